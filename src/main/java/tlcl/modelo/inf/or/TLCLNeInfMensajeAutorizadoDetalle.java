package tlcl.modelo.inf.or;

/**
 * Mensaje de formato libre (MSF) autorizado de una orden.
 */
public class TLCLNeInfMensajeAutorizadoDetalle {

	public String DES_EMISORMA;
	public String DES_TFNEMIMA;
	public String DES_EMAILEMI;
	public String FEC_PROCESO;
	public String COD_DIISOALF;
	public String DES_REFMA;
	public String DES_DESTMA;
	public String DES_TEXTMA;
	/**
	 * The total amount is the only numeric field; the date FEC_PROCESO is text.
	 */
	public double QTY_TOTIMPOR;
}
