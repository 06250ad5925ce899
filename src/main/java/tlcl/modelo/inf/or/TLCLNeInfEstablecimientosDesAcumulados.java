package tlcl.modelo.inf.or;

/**
 * Totales acumulados de los movimientos de un establecimiento de un comercio (Venezuela).
 */
public class TLCLNeInfEstablecimientosDesAcumulados {

	/**
	 * Establishment number is text; the totals below are sums over its operations and start at
	 * 0.0.
	 */
	public String numEstablecimiento;

	public String desEstablecimiento;

	public String numContrato;

	/** Suma de los importes de las operaciones. */
	public double totalMontoBrutoEstablec;

	/** Suma de las comisiones de las operaciones. */
	public double totalComisionEstablec;

	/** Suma del impuesto sobre la renta retenido. */
	public double totalIslrEstablec;
}
