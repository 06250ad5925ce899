package tlcl.modelo.inf.or;

/**
 * Estado por el que pasa una operación interbancaria en Banxico (México).
 */
public class TLCLNeInfEstadosBanxico {

	/** Tipo de operación ("01", "02"). */
	public String codTrsc;

	/** Código del estado. */
	public String codEstado;

	/** Descripción del estado. */
	public String descEstado;
}
