package tlcl.ar.modelo.inf.pap;

/**
 * Fechas de emisión, entrega y pago de una orden de pago a proveedores (Argentina).
 */
public class TLCLNeInfFechasOrden {

	/**
	 * The dates are plain Strings, and no date format is enforced here.
	 */
	public String fecEmision;

	public String fecEntrega;

	public String fecPago;
}
