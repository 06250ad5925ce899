package tlcl.modelo.inf.or;

import java.util.Date;

/**
 * Subdetalle (documento) de un detalle de orden: 1 factura, 2 nota de crédito, otro nota de débito.
 */
public class TLCLNeInfSubDetalle {

	/**
	 * Any value other than 1 or 2, including the default 0, means a debit note.
	 */
	public int xtiConcep;
	public Date fecDoc;
	public String codNumDoc;
	public String descDoc;
	public double impConcep;
}
