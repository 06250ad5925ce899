package tlcl.modelo.inf.or;

/**
 * Total de propinas de las operaciones de un punto de venta (Venezuela).
 */
public class TLCLNeInfMovimientosPosPropina {

	/**
	 * The tip total starts at 0.0 until set.
	 */
	public double montoPropina;
}
