package tlcl.exportacion.nucleo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.utilidades.TLCLTrace;

/**
 * Crea los exportadores a partir de la configuración de exportación (TLCLCfgExportacion.xml,
 * formato en {@link TLCLConfiguracionXml}).
 */
public class TLCLOnExportadoresFactory implements TLCLConfiguracionXml {

	/**
	 * Devuelve el exportador de un identificador, con su configuración.
	 *
	 * @param idExportador identificador del exportador en la configuración
	 * @param rutaCfg ruta del fichero de configuración, en disco o, si no está, en el classpath
	 * @return el exportador
	 * @throws TLCLOnExportacionException 30001 si la configuración no se puede leer, 30002 si el
	 *         exportador no está definido, 30003 si su clase no se puede crear
	 */
	public static TLCLOnExportador getInstance(String idExportador, String rutaCfg) throws TLCLOnExportacionException {
		Element entrada = null;
		URL base = null;
		try {
			File fichero = new File(rutaCfg);
			// A file on disk takes precedence over the classpath. ClassLoader resource names take
			// no leading slash, so it is stripped.
			base = fichero.isFile() ? fichero.toURI().toURL()
					: TLCLOnExportadoresFactory.class.getClassLoader().getResource(rutaCfg.startsWith("/") ? rutaCfg.substring(1) : rutaCfg);
			// getResource returns null for a missing resource. Throwing here turns that into 30001
			// like any other read failure.
			if (base == null) {
				throw new java.io.FileNotFoundException(rutaCfg);
			}
			Document cfg;
			try (InputStream in = base.openStream()) {
				cfg = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			}
			NodeList exportadores = cfg.getElementsByTagName(ETIQUETA_EXPORTADOR);
			// The first exportador with a matching id wins; later entries with the same id are
			// ignored.
			for (int i = 0; i < exportadores.getLength() && entrada == null; i++) {
				// Inside the try, so a null idExportador also ends as 30001.
				if (idExportador.equals(((Element) exportadores.item(i)).getAttribute(ATRIBUTO_ID))) {
					entrada = (Element) exportadores.item(i);
				}
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLOnExportadoresFactory", "getInstance", "", e);
			// Any failure, from a missing file to malformed XML, is reported as 30001.
			throw new TLCLOnExportacionException("30001", e.toString());
		}
		if (entrada == null) {
			throw new TLCLOnExportacionException("30002", "No se ha localizado el exportador " + idExportador);
		}

		// Empty attributes become null through valor, so the getters can report "not configured".
		TLCLOnCfgExportacion cfgExportacion = new TLCLOnCfgExportacion(valor(entrada, ATRIBUTO_EXTENSION),
				valor(entrada, ATRIBUTO_FORMATO), valor(entrada, ATRIBUTO_DIRECTORIO), base);
		// getElementsByTagName searches all descendants of the entry, not only its direct
		// children.
		NodeList plantillas = entrada.getElementsByTagName(ETIQUETA_PLANTILLA);
		for (int i = 0; i < plantillas.getLength(); i++) {
			Element plantilla = (Element) plantillas.item(i);
			// A missing attribute is read as "", so it is stored under that key rather than
			// skipped.
			cfgExportacion.addPlantilla(plantilla.getAttribute(ATRIBUTO_FORMATO), plantilla.getAttribute(ATRIBUTO_FICHERO));
		}

		TLCLOnGeneradorFicheros generador;
		try {
			// The class needs a no-argument constructor and must extend TLCLOnGeneradorFicheros. A
			// failed cast is also reported as 30003.
			generador = (TLCLOnGeneradorFicheros) Class.forName(entrada.getAttribute(ATRIBUTO_CLASE)).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLOnExportadoresFactory", "getInstance", "", e);
			throw new TLCLOnExportacionException("30003", e.toString());
		}
		// Must be set before returning, because generarFichero reads the configuration.
		generador.setCfgExportacion(cfgExportacion);
		return generador;
	}

	/**
	 * @return el valor del atributo, o null si no está o está vacío
	 */
	private static String valor(Element elemento, String atributo) {
		String valor = elemento.getAttribute(atributo);
		return "".equals(valor) ? null : valor;
	}
}
