package tlcl.servicios.online;

/**
 * Listado de los conceptos no traducibles.
 */
public class TLCLSvListadoConceptosNoTraducibles {
}
