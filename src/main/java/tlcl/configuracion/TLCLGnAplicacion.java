package tlcl.configuracion;

import com.ibm.dse.base.Settings;

/**
 * Datos generales de la aplicación, tomados de la configuración (dse.properties).
 */
public class TLCLGnAplicacion {

	/** Carpeta del fichero INI de impresión, terminada en '/'. */
	public static String RUTA_IMPRESION = valor("impresion.ruta");

	/** Nombre del fichero INI de impresión. */
	public static String FICHERO_IMPRESION = valor("impresion.fichero");

	/**
	 * Read once at class load. A missing key or any error gives null, so both paths can be null.
	 */
	private static String valor(String clave) {
		try {
			Object valor = Settings.getSettings().getValueAt(clave);
			return valor == null ? null : valor.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
