package tlcl.exportacion.nucleo;

/**
 * Nombres de la configuración de exportación (fichero TLCLCfgExportacion.xml):
 * <pre>
 * &lt;exportadores&gt;
 *   &lt;exportador id="ORD_TRA_CL" clase="..." extension="txt" formato="TXT" directorio="exportacion"&gt;
 *     &lt;plantilla formato="TXT" fichero="xslt/TLCLOrdenes.xsl"/&gt;
 *   &lt;/exportador&gt;
 * &lt;/exportadores&gt;
 * </pre>
 * Los ficheros de las plantillas se buscan junto al fichero de configuración.
 */
public interface TLCLConfiguracionXml {

	/** Elemento de cada exportador */
	public static final String ETIQUETA_EXPORTADOR = "exportador";

	/** Elemento de cada plantilla XSLT de un exportador */
	public static final String ETIQUETA_PLANTILLA = "plantilla";

	/** Identificador del exportador */
	public static final String ATRIBUTO_ID = "id";

	/** Clase que genera el fichero */
	public static final String ATRIBUTO_CLASE = "clase";

	/** Extensión del fichero generado */
	public static final String ATRIBUTO_EXTENSION = "extension";

	/** Formato de salida del exportador, y formato de cada plantilla */
	public static final String ATRIBUTO_FORMATO = "formato";

	/** Carpeta donde se escribe el fichero */
	public static final String ATRIBUTO_DIRECTORIO = "directorio";

	/** Fichero de la plantilla, relativo al fichero de configuración */
	public static final String ATRIBUTO_FICHERO = "fichero";
}
