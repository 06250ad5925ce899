/*
 * Plain holder for one concept of an order detail: public fields with no logic, with strings null
 * and numbers zero until a caller sets them.
 */
package tlcl.modelo.inf.or;

/**
 * Concepto de un detalle de orden.
 */
public class TLCLNeInfConceptoDetalle {

	public String codCIBene;
	public String codCtaBene;
	public String codNumDocumento;
	public String desApellido;
	public String descConcepto;
	public String fecDocumento;
	public String montoAjuste;
	public String montoFactura;
	public String montoNeto;
	public String tipoConcepto;
	public double importeConcepto;
	public double porTpcPago;
}
