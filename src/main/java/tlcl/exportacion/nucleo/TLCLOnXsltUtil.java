package tlcl.exportacion.nucleo;

import java.text.SimpleDateFormat;

/**
 * Utilidades de fechas de las exportaciones.
 */
public class TLCLOnXsltUtil {

	/**
	 * Traduce un código de formato de fecha de la aplicación (D día, M mes, A año, y cualquier
	 * otro carácter como separador) al patrón de Java: <code>DD/MM/AAAA</code> da
	 * <code>dd/MM/yyyy</code>.
	 *
	 * @param formatoFecha código de formato de la aplicación
	 * @return el patrón de Java
	 */
	public static String formatoFechaCashLatamAFormatoFechaJava(String formatoFecha) {
		// Only D and A change, because M already means month in Java. Every other character passes
		// through, e.g. DDMMAAAA gives ddMMyyyy.
		return formatoFecha.replace('D', 'd').replace('A', 'y');
	}

	/**
	 * Cambia el formato de una fecha.
	 *
	 * @param fecha fecha en el formato de origen
	 * @param formatoOrigen patrón de Java de la fecha recibida
	 * @param formatoDestino patrón de Java de la fecha devuelta
	 * @return la fecha en el formato de destino
	 * @throws java.text.ParseException si la fecha no tiene el formato de origen
	 */
	public static String traduceFecha(String fecha, String formatoOrigen, String formatoDestino) throws java.text.ParseException {
		// A new SimpleDateFormat is created on each call because instances are not thread-safe.
		// Parsing is lenient by default.
		return new SimpleDateFormat(formatoDestino).format(new SimpleDateFormat(formatoOrigen).parse(fecha));
	}
}
