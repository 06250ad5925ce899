package tlcl.modelo.inf.ic;

/**
 * Instrucción de un pago MT101.
 */
public class TLCLNeInfInstruccion {

	/** Código de la instrucción (p. ej. OTHR) */
	public String sIdInstruccion;

	/** Indicador de descripción obligatoria (S/N) */
	public String sDesOblig;

	public String getSIdInstruccion() {
		return sIdInstruccion;
	}

	/**
	 * Returns the S/N flag as stored, or null if it was never set.
	 */
	public String getSDesOblig() {
		return sDesOblig;
	}
}
