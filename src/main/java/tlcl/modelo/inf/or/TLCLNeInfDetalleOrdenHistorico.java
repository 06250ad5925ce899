package tlcl.modelo.inf.or;

/**
 * Detalle de una orden en el histórico.
 */
public class TLCLNeInfDetalleOrdenHistorico {

	/**
	 * The amount is the only field of the class and starts at 0.0.
	 */
	public double importe;
}
