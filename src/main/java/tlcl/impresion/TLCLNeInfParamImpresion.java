package tlcl.impresion;

/**
 * Estado de la paginación que se pasan el documento y sus secciones al generar cada página.
 */
public class TLCLNeInfParamImpresion {

	/** Índice de los datos de la plantilla del cuerpo desde el que se retoma la generación. */
	public int indicecabecera;

	/** Índice (par) de los datos de la plantilla en curso dentro de los datos del cuerpo. */
	public int indicePlantilla;

	/** Bloque en curso dentro de los datos de la plantilla. */
	public int numbloque;

	/** Índice del siguiente dato del bloque en curso. */
	public int indicebloque;

	/** Líneas añadidas en la página en curso por la sección que se genera. */
	public int lininternas;

	/** Líneas ya ocupadas en la página antes de la sección que se genera. */
	public int linprev;

	/** Número de página dentro de la plantilla en curso. */
	public int pagina;

	/**
	 * Every counter starts at 0, so a new instance begins at the first template, block and page,
	 * with no lines used yet.
	 */
	public TLCLNeInfParamImpresion() {
	}
}
