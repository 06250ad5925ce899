package tlcl.modelo.inf.or;

/**
 * Filtro de líneas PE (PLS) de un origen.
 */
public class TLCLNeInfLineas {

	/** Código del origen al que pertenecen las líneas */
	public String codIdOrigen;

	/**
	 * Estado de línea: un valor negativo pide las líneas en cualquier estado distinto de su valor
	 * absoluto ("-8": las no dadas de baja); uno positivo, las de ese estado.
	 */
	public String codEstadoLineaACT;
}
