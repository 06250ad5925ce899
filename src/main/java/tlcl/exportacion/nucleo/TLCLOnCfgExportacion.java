package tlcl.exportacion.nucleo;

import java.net.URL;
import java.util.Hashtable;

/**
 * Configuración de un exportador, leída de su entrada del fichero de configuración de exportación.
 */
public class TLCLOnCfgExportacion {

	private String extension;

	private String formato;

	private String directorio;

	/** Plantilla XSLT por formato */
	private Hashtable plantillas = new Hashtable();

	/** Ubicación del fichero de configuración, base de las plantillas */
	private URL base;

	/**
	 * Package-private, so only classes in this package, such as the factory, build a
	 * configuration.
	 */
	TLCLOnCfgExportacion(String extension, String formato, String directorio, URL base) {
		this.extension = extension;
		this.formato = formato;
		this.directorio = directorio;
		this.base = base;
	}

	/**
	 * A second plantilla with the same formato replaces the earlier one.
	 */
	void addPlantilla(String formato, String fichero) {
		plantillas.put(formato, fichero);
	}

	/**
	 * @return extensión del fichero generado, o null si no está configurada
	 */
	public String getExtension() {
		return extension;
	}

	/**
	 * @return formato de salida del exportador
	 */
	public String getFormato() {
		return formato;
	}

	/**
	 * @return carpeta del fichero generado, o null para la carpeta actual
	 */
	public String getDirectorio() {
		return directorio;
	}

	/**
	 * @param formato formato de salida
	 * @return nombre de la plantilla XSLT del formato, o null si no tiene
	 */
	public String getPlantilla(String formato) {
		// The null check is needed because Hashtable.get(null) throws NullPointerException; a null
		// formato means no plantilla.
		return formato == null ? null : (String) plantillas.get(formato);
	}

	/**
	 * @return ubicación del fichero de configuración
	 */
	public URL getBase() {
		return base;
	}
}
