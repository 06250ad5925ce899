package tlcl.ar.modelo.inf.pap;

/**
 * Retención aplicada a un comprobante de una orden de pago a proveedores (Argentina): IVA ("IV"),
 * ingresos brutos ("IB") o especial ("ES").
 */
public class TLCLNeInfRetencionesComprobante {

	/** Código interno del comprobante retenido. */
	public String codCompInt;

	/** Tipo de retención: "IV", "IB" o "ES". */
	public String tipoRetencion;

	/** Alícuota de IVA facturado. */
	public String alicuotaIVAFac;

	/** Alícuota de IVA retenido. */
	public String alicuotaIVARet;

	/** Número del certificado de retención. */
	public String numCertificado;

	/** Número de inscripción en ingresos brutos. */
	public String numIngresosBrutos;

	/** Alícuotas de las minutas 1 a 3. */
	public String alicuota1;

	/**
	 * Rate of minuta 2, paired with importe2.
	 */
	public String alicuota2;

	/**
	 * Rate of minuta 3, paired with importe3.
	 */
	public String alicuota3;

	/** Número de matrícula. */
	public String numMatricula;

	/** Código de la retención. */
	public String codRetencion;

	/** Importe de IVA facturado. */
	public double importeIVAFac;

	/** Importe de IVA retenido. */
	public double importeIVARet;

	/** Base imponible. */
	public double baseImponible;

	/** Importes de las minutas 1 a 3. */
	public double importe1;

	/**
	 * Amount of minuta 2, paired with alicuota2.
	 */
	public double importe2;

	/**
	 * Amount of minuta 3, paired with alicuota3.
	 */
	public double importe3;

	/** Provincia de la retención. */
	public int codProvincia;
}
