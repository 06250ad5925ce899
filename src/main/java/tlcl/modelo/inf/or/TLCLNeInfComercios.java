package tlcl.modelo.inf.or;

/**
 * Comercio afiliado a puntos de venta (Venezuela).
 */
public class TLCLNeInfComercios {

	/**
	 * Merchant code; desComercio holds the matching description.
	 */
	public String codComercio;

	public String desComercio;
}
