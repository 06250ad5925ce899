package tlcl.exportacion.util;

/**
 * Nombres de las plantillas de los informes por idioma: la plantilla de un idioma lleva el
 * literal del idioma detrás de la raíz del nombre, <code>xslt/TLCLImpresionOrdenes.xsl</code> en
 * español es <code>xslt/TLCLImpresionOrdenes_es.xsl</code>.
 */
public class TLCLOnNomenclaturaInformes {

	/**
	 * @param raizNombre nombre de la plantilla sin idioma; puede ser null
	 * @param litIdioma literal del idioma (es, en, pt...)
	 * @return el nombre de la plantilla del idioma, o null si la raíz es null
	 */
	public static String getNomXLSTTraducido(String raizNombre, String litIdioma) {
		if (raizNombre == null) {
			return null;
		}
		// Only '/' counts as a folder separator when looking for the extension.
		int punto = raizNombre.lastIndexOf('.');
		// With no dot, or a dot only in a folder name, the suffix goes at the end:
		// "cfg.v1/plantilla" gives "cfg.v1/plantilla_es".
		if (punto < 0 || punto < raizNombre.lastIndexOf('/')) {
			return raizNombre + "_" + litIdioma;
		}
		// For example, "informe.xsl" with "en" gives "informe_en.xsl".
		return raizNombre.substring(0, punto) + "_" + litIdioma + raizNombre.substring(punto);
	}
}
