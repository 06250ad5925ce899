package tlcl.exportacion.nucleo;

import java.util.Hashtable;

import tlcl.exportacion.excepciones.TLCLOnExportacionException;

/**
 * Exportador: genera un fichero a partir de unos datos de exportación. Las instancias las crea
 * {@link TLCLOnExportadoresFactory} a partir de la configuración de exportación.
 */
public interface TLCLOnExportador {

	/**
	 * Genera el fichero de exportación.
	 *
	 * @param datosExportacion datos de entrada de la exportación
	 * @return datos de salida; la clave <b>FicheroGenerado</b> lleva la ruta del fichero escrito
	 * @throws TLCLOnExportacionException si falla cualquier paso de la exportación
	 */
	public Hashtable generarFichero(Hashtable datosExportacion) throws TLCLOnExportacionException;
}
