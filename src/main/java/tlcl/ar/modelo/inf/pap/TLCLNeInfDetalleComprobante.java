package tlcl.ar.modelo.inf.pap;

/**
 * Comprobante (factura, nota de crédito o débito) pagado por un detalle de una orden de pago a
 * proveedores (Argentina).
 */
public class TLCLNeInfDetalleComprobante {

	/** Código interno del comprobante; clave de sus retenciones. */
	public String codCompInt;

	/** Fecha del comprobante. */
	public String fecComprobante;

	/** Descripción del comprobante. */
	public String desComprobante;

	/** Signo del importe. */
	public String signo;

	/** Código (número) del comprobante. */
	public String codComprobante;

	/** Tipo de comprobante. */
	public String tipoComprobante;

	/** Indicador de retención de IVA o ganancias ("GA"); puede ser null. */
	public String flagIVAGanancias;

	/** Indicador de retención de ingresos brutos ("0" sin retención). */
	public String flagImpBruto;

	/** Indicador de retención especial ("0" sin retención). */
	public String flagImpEspecial;

	/** Importe del comprobante. */
	public double impComprobante;
}
