package tlcl.modelo.inf.or;

/**
 * Totales de un establecimiento desglosados por tipo de tarjeta (crédito, débito, Provimillas) y
 * por banco emisor (propio: Provincial; otros bancos) (Venezuela).
 */
public class TLCLNeInfTotEstablecDesAcumulados {

	public String numEstablecimiento;

	public String desEstablecimiento;

	public String numContrato;

	/** Cuenta de abono de las operaciones con tarjeta de crédito. */
	public String ctaAbonoTarjetaCredito;

	/** Número de operaciones. */
	public int totalTransacProvinCredito;

	/**
	 * Counts come in pairs for each card type (credit, debit, Provimillas): Provincial as issuer
	 * first, then other banks.
	 */
	public int totalTransacOtrosBancosCredito;

	public int totalTransacProvinDebito;

	public int totalTransacOtrosBancosDebito;

	public int totalTransacProvinProvimillas;

	public int totalTransacOtrosBancosProvimillas;

	/** Importe de las operaciones. */
	public double totalMontoProvincialCredito;

	/**
	 * Amounts follow the same order as the counts, with Provincial first and then other banks for
	 * each card type.
	 */
	public double totalMontoOtrosBancosCredito;

	public double totalMontoProvincialDebito;

	public double totalMontoOtrosBancosDebito;

	public double totalMontoProvincialProvimillas;

	public double totalMontoOtrosBancosProvimillas;

	/** Comisiones de las operaciones. */
	public double comisionProvincialCredito;

	/**
	 * Commissions follow the same pairing, card type by card type.
	 */
	public double comisionOtrosBancosCredito;

	public double comisionProvincialDebito;

	public double comisionOtrosBancosDebito;

	public double comisionProvincialProvimillas;

	public double comisionOtrosBancosProvimillas;

	/** Impuesto sobre la renta retenido. */
	public double totalIslrEstablec;
}
