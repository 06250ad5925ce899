package tlcl.ar.modelo.inf.pap;

/**
 * Retención aplicada a un detalle de una orden de pago a proveedores (Argentina): ganancias
 * ("GA") o IVA.
 */
public class TLCLNeInfRetencionesOrden {

	/** Tipo de retención: "GA" ganancias; otro valor, IVA. */
	public String tipoRetencion;

	/** Número del certificado de retención. */
	public String numCertificado;

	/** Régimen del impuesto. */
	public String regimenImpuesto;

	/** Importe retenido. */
	public double importeRetencion;
}
