package tlcl.utilidades;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formato de fechas con un patrón de SimpleDateFormat.
 */
public class TLCLDateFormat {

	private SimpleDateFormat formato = new SimpleDateFormat();

	/**
	 * Until this is called, format uses SimpleDateFormat's default pattern for the default locale.
	 */
	public void setPattern(String patron) {
		formato = new SimpleDateFormat(patron);
	}

	public String format(Date fecha) {
		return formato.format(fecha);
	}
}
