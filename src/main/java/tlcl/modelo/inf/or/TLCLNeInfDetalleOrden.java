/*
 * Holds the payment data of one line of an order as public fields with no logic; strings start as
 * null and numbers as zero.
 */
package tlcl.modelo.inf.or;

/**
 * Detalle (línea) de una orden: datos del pago.
 */
public class TLCLNeInfDetalleOrden {

	public String codDevolucion;
	public String codDivisa;
	public String codFactura;
	public String codOrigen;
	public String codRefInterna;
	public String desCpto144;
	/**
	 * Every date in this class (fecFactura, fechaExpedicion, fechaOrigen, fechaValor,
	 * fechaVencimiento) is a String, so its format is whatever the code that fills it uses.
	 */
	public String fecFactura;
	public String fechaExpedicion;
	public String fechaOrigen;
	public String fechaValor;
	public String fechaVencimiento;
	public String formaPago;
	public String indGasto;
	public String modoTipoPago;
	public String numLinea;
	public String referenciaDetalle;
	public String referenciaDocumento;
	public String referenciaSeguro;
	public String sMotivoDevolucionLatam;
	public String tipoInstruccion;
	public String xtiInaceler;
	public int idDetalle;
	public int codPlazaPag;
	public double importe;
	public double impCuota;
	public double iva;
	public double qtyCuota;
	public double qtyPrimCuota;
	public double tipoCambio;
}
