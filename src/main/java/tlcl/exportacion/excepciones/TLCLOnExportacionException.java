package tlcl.exportacion.excepciones;

/**
 * Error de una exportación. Lleva el código de error de exportación (300xx) y el texto que lo
 * explica.
 * <ul>
 * <li>30001: no se puede leer la configuración de exportación</li>
 * <li>30002: el exportador no está definido en la configuración</li>
 * <li>30003: no se puede crear la clase del exportador</li>
 * <li>30007: falta el nombre del fichero destino</li>
 * <li>30008: error al construir el documento XML</li>
 * <li>30009: error al obtener los parámetros de la hoja de estilo</li>
 * <li>30010: no se encuentra la plantilla XSLT</li>
 * <li>30011: error al transformar o escribir el fichero</li>
 * <li>30015: error al leer el fichero de origen</li>
 * <li>30017: falta el idioma</li>
 * </ul>
 */
public class TLCLOnExportacionException extends Exception {

	/**
	 * Kept apart from the message so callers can branch on the code without parsing the text.
	 */
	private String codigo;

	/**
	 * @param codigo código del error
	 * @param mensaje texto del error
	 */
	public TLCLOnExportacionException(String codigo, String mensaje) {
		// The message starts with the code, e.g. "30010: " followed by the cause, so logs show
		// both.
		super(codigo + ": " + mensaje);
		this.codigo = codigo;
	}

	/**
	 * @return el código del error
	 */
	public String getCodigo() {
		return codigo;
	}
}
