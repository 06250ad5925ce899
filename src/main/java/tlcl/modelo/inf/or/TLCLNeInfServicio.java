package tlcl.modelo.inf.or;

/**
 * Servicio de una clase de orden, con sus descripciones.
 */
public class TLCLNeInfServicio {

	public String descripcionBreveServicio;

	public String descripcionDetalladaServicio;
}
