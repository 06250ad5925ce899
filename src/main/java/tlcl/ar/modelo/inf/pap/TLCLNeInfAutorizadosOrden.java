package tlcl.ar.modelo.inf.pap;

/**
 * Persona autorizada a cobrar un detalle de una orden de pago a proveedores (Argentina).
 */
public class TLCLNeInfAutorizadosOrden {

	/** Nombre del autorizado. */
	public String desAutorizado;

	/** Tipo de documento del autorizado. */
	public String tipoDocumento;

	/** Número de documento del autorizado. */
	public String numDocumento;
}
