package tlcl.exportacion.nucleo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.utilidades.TLCLTrace;

/**
 * Generador de ficheros de exportación. {@link #generarFichero(Hashtable)} sigue siempre los mismos
 * pasos, que cada generador concreta:
 * <ol>
 * <li>{@link #initParams(Hashtable)}: lee los parámetros propios del generador;</li>
 * <li>{@link #calcularNomFicheroDestino(Hashtable, Hashtable)}: nombre del fichero, que se escribe en
 * la carpeta configurada si no es una ruta absoluta;</li>
 * <li>{@link #getDocXML(Hashtable)}: el documento XML (un <code>org.w3c.dom.Document</code> o un
 * String con el XML);</li>
 * <li>{@link #getParametrosHojaEstilo(Hashtable)}: los parámetros de la hoja de estilo;</li>
 * <li>{@link #getPlantillaXSLT(String)}: la plantilla del formato configurado, con la que se
 * transforma el documento; sin plantilla el documento se escribe tal cual.</li>
 * </ol>
 * El fichero se escribe en ISO-8859-1.
 */
public abstract class TLCLOnGeneradorFicheros implements TLCLOnExportador {

	/**
	 * Uses getClass(), so the log is named after the concrete generator.
	 */
	protected Log log = LogFactory.getLog(getClass());

	private TLCLOnCfgExportacion cfgExportacion;

	/**
	 * @param datosExportacion datos de entrada
	 * @param salida datos de salida que devuelve la exportación
	 * @return nombre del fichero destino
	 */
	protected abstract String calcularNomFicheroDestino(Hashtable datosExportacion, Hashtable salida)
			throws TLCLOnExportacionException;

	/**
	 * @param datosExportacion datos de entrada
	 * @return el documento XML: <code>org.w3c.dom.Document</code> o String
	 */
	protected abstract Object getDocXML(Hashtable datosExportacion) throws TLCLOnExportacionException;

	/**
	 * @param datosExportacion datos de entrada
	 * @return parámetros de la hoja de estilo; ninguno por defecto
	 */
	protected Properties getParametrosHojaEstilo(Hashtable datosExportacion) throws TLCLOnExportacionException {
		return new Properties();
	}

	/**
	 * @param sFormato formato de salida
	 * @return la plantilla XSLT configurada para el formato, o null si no tiene
	 */
	protected String getPlantillaXSLT(String sFormato) throws TLCLOnExportacionException {
		return cfgExportacion.getPlantilla(sFormato);
	}

	/**
	 * Lee los parámetros propios del generador. No hace nada por defecto.
	 *
	 * @param datosExportacion datos de entrada
	 */
	protected void initParams(Hashtable datosExportacion) throws TLCLOnExportacionException {
	}

	/**
	 * @return la configuración de este exportador
	 */
	protected TLCLOnCfgExportacion getCfgExportacion() {
		return cfgExportacion;
	}

	/**
	 * Package-private and set by the factory. generarFichero needs it set first.
	 */
	void setCfgExportacion(TLCLOnCfgExportacion cfgExportacion) {
		this.cfgExportacion = cfgExportacion;
	}

	/**
	 * Genera el fichero de exportación.
	 *
	 * @param datosExportacion datos de entrada
	 * @return datos de salida, con la ruta del fichero escrito en <b>FicheroGenerado</b>
	 * @throws TLCLOnExportacionException el error del paso que falla; 30010 si la plantilla no se
	 *         encuentra, 30011 si falla la transformación o la escritura
	 */
	public Hashtable generarFichero(Hashtable datosExportacion) throws TLCLOnExportacionException {
		Hashtable salida = new Hashtable();
		// The order is fixed: initParams runs first, so the later steps can use what it reads.
		initParams(datosExportacion);
		// The subclass may add entries to salida here; they are returned with FicheroGenerado.
		String nombre = calcularNomFicheroDestino(datosExportacion, salida);
		Object documento = getDocXML(datosExportacion);
		Properties parametros = getParametrosHojaEstilo(datosExportacion);
		// The plantilla is chosen by the exporter's own formato. No formato or no plantilla means
		// the document is copied untransformed.
		String plantilla = getPlantillaXSLT(cfgExportacion.getFormato());

		File fichero = new File(nombre);
		// Absolute names ignore the configured folder. Relative names with no folder are resolved
		// against the working directory.
		if (!fichero.isAbsolute() && cfgExportacion.getDirectorio() != null) {
			fichero = new File(cfgExportacion.getDirectorio(), nombre);
		}

		Transformer transformer;
		InputStream xsl = null;
		try {
			if (plantilla == null) {
				// The identity transformer writes the source document unchanged.
				transformer = TransformerFactory.newInstance().newTransformer();
			} else {
				// Resolved against the configuration URL, e.g. ".../cfg/TLCLCfgExportacion.xml"
				// with "xslt/TLCLOrdenes.xsl" gives ".../cfg/xslt/TLCLOrdenes.xsl".
				URL url = new URL(cfgExportacion.getBase(), plantilla);
				xsl = url.openStream();
				// The system id lets xsl:include and xsl:import resolve relative to the plantilla
				// itself.
				transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(xsl, url.toString()));
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "generarFichero", "", e);
			// Any failure here, including a stylesheet that does not compile, becomes 30010.
			throw new TLCLOnExportacionException("30010", e.toString());
		}

		try {
			Source origen;
			if (documento instanceof Document) {
				// Only the first child of the document is checked for the "xml" instruction.
				Node primero = ((Document) documento).getFirstChild();
				// La instrucción "xml" del documento ya declara la codificación.
				if (plantilla == null && primero instanceof ProcessingInstruction
						&& "xml".equals(((ProcessingInstruction) primero).getTarget())) {
					transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
				}
				origen = new DOMSource((Document) documento);
			} else {
				// Any result that is not a Document is cast to String. Another type fails here and
				// becomes 30011.
				origen = new StreamSource(new StringReader((String) documento));
			}
			// Parameters are passed as strings, one per property name.
			for (Enumeration e = parametros.propertyNames(); e.hasMoreElements();) {
				String clave = (String) e.nextElement();
				transformer.setParameter(clave, parametros.getProperty(clave));
			}
			// Set on the transformer, so it overrides any encoding declared in the plantilla's
			// xsl:output.
			transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
			// Missing folders are created. The result of mkdirs is not checked; a folder that
			// cannot be created fails when the file is opened.
			if (fichero.getAbsoluteFile().getParentFile() != null) {
				fichero.getAbsoluteFile().getParentFile().mkdirs();
			}
			try (OutputStream out = new FileOutputStream(fichero)) {
				transformer.transform(origen, new StreamResult(out));
			}
			if (xsl != null) {
				xsl.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "generarFichero", "", e);
			throw new TLCLOnExportacionException("30011", e.toString());
		}

		if (log.isInfoEnabled()) {
			log.info("Fichero generado: " + fichero.getPath());
		}
		// The path is stored as built, so it stays relative when the name and folder were
		// relative.
		salida.put("FicheroGenerado", fichero.getPath());
		return salida;
	}
}
