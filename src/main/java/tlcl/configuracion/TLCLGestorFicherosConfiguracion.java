package tlcl.configuracion;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.utilidades.TLCLTrace;

/**
 * Lectura de ficheros de configuración INI: secciones <code>[Seccion]</code> con líneas
 * <code>clave=valor</code>; las líneas que empiezan por ';' o '#' son comentarios. El fichero se
 * busca en disco y, si no está, en el classpath. Cada fichero se lee una sola vez.
 */
public class TLCLGestorFicherosConfiguracion {

	/**
	 * Cache keyed by the exact path string and shared by all instances. A file is never re-read,
	 * so edits take effect only after a restart.
	 */
	private static final Hashtable FICHEROS = new Hashtable();

	/**
	 * @param fichero ruta del fichero INI
	 * @param seccion nombre de la sección, sin corchetes
	 * @param clave clave dentro de la sección
	 * @return el valor, o null si la sección o la clave no existen
	 * @throws BbvaARQException si el fichero no se puede leer
	 */
	public String getValorINI(String fichero, String seccion, String clave) throws BbvaARQException {
		Hashtable secciones = (Hashtable) FICHEROS.get(fichero);
		if (secciones == null) {
			// A read failure throws before anything is stored, so the next call tries the file
			// again.
			secciones = leerINI(fichero);
			FICHEROS.put(fichero, secciones);
		}
		Hashtable claves = (Hashtable) secciones.get(seccion);
		return claves == null ? null : (String) claves.get(clave);
	}

	private Hashtable leerINI(String fichero) throws BbvaARQException {
		Hashtable secciones = new Hashtable();
		try {
			File f = new File(fichero);
			// Disk first, then the classpath. A leading '/' is dropped because ClassLoader
			// resource names have no leading slash.
			InputStream in = f.isFile() ? new FileInputStream(f)
					: TLCLGestorFicherosConfiguracion.class.getClassLoader().getResourceAsStream(fichero.startsWith("/") ? fichero.substring(1) : fichero);
			if (in == null) {
				throw new java.io.FileNotFoundException(fichero);
			}
			try (BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
				Hashtable actual = null;
				for (String linea = br.readLine(); linea != null; linea = br.readLine()) {
					linea = linea.trim();
					// A repeated section name replaces the earlier section entirely.
					if (linea.startsWith("[") && linea.endsWith("]")) {
						actual = new Hashtable();
						secciones.put(linea.substring(1, linea.length() - 1).trim(), actual);
					} else if (actual != null && linea.indexOf('=') > 0 && !linea.startsWith(";") && !linea.startsWith("#")) {
						int igual = linea.indexOf('=');
						actual.put(linea.substring(0, igual).trim(), linea.substring(igual + 1).trim());
					}
				}
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLGestorFicherosConfiguracion", "leerINI", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return secciones;
	}
}
