package tlcl.utilidades;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Utilidades de fechas.
 */
public class TLCLGnFecha {

	/**
	 * Suma días naturales a una fecha.
	 *
	 * @param fecha fecha en formato yyyyMMdd
	 * @param dias días que se suman (o restan, si es negativo)
	 * @return la fecha resultante en formato yyyyMMdd
	 */
	public static String sumarDias(String fecha, int dias) throws ParseException {
		SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing throws ParseException for a month 13 or a day 32 instead of rolling
		// them into the next month.
		formato.setLenient(false);
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(formato.parse(fecha));
		// Calendar.DATE carries over month and year ends, so the last day of December plus 1 gives
		// the first of January.
		calendario.add(Calendar.DATE, dias);
		return formato.format(calendario.getTime());
	}
}
