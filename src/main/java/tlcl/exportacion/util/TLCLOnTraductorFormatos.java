package tlcl.exportacion.util;

/**
 * Traduce los formatos de presentación del usuario a los parámetros de las hojas de estilo.
 * <ul>
 * <li>Fecha: código con las letras D (día), M (mes) y A (año), por ejemplo <code>DDMMAAAA</code> o
 * <code>AAAAMMDD</code>.</li>
 * <li>Importe: muestra con '#' por cifra, por ejemplo <code>#.###,##</code> o <code>#,###.##</code>:
 * con dos separadores el primero es el de miles y el último el decimal; con uno solo, es el
 * decimal.</li>
 * </ul>
 */
public class TLCLOnTraductorFormatos {

	/**
	 * @param formatoFecha código del formato de fecha; puede ser null
	 * @param separadorFecha separador entre día, mes y año; puede ser null
	 * @return el formato con el separador entre sus partes (<code>DD/MM/AAAA</code>), o null si no
	 *         hay formato
	 */
	public static String getformatofecha(String formatoFecha, String separadorFecha) {
		if (formatoFecha == null) {
			return null;
		}
		StringBuffer formato = new StringBuffer();
		for (int i = 0; i < formatoFecha.length(); i++) {
			char c = formatoFecha.charAt(i);
			// Characters other than D, M and A are dropped, so the separators in the input are
			// replaced by separadorFecha.
			if (c != 'D' && c != 'M' && c != 'A') {
				continue;
			}
			// A separator goes only where the letter changes, never first. "DDMMAAAA" with "/"
			// gives "DD/MM/AAAA"; with a null separator the letters are just joined.
			if (i > 0 && formatoFecha.charAt(i - 1) != c && formato.length() > 0 && separadorFecha != null) {
				formato.append(separadorFecha);
			}
			formato.append(c);
		}
		// A code with none of D, M or A gives "", not null.
		return formato.toString();
	}

	/**
	 * @param formatoImporte muestra del formato de importe; puede ser null
	 * @return [0] patrón de <code>format-number</code> con ',' de miles y '.' decimal, [1] separador
	 *         de miles, [2] separador decimal; null o vacíos si no se conocen
	 */
	public static String[] getformatoImporte(String formatoImporte) {
		String[] formato = new String[3];
		if (formatoImporte == null) {
			return formato;
		}
		int ultimo = -1;
		int primero = -1;
		// Only the first and last non-'#' characters matter; separators between them are ignored.
		for (int i = 0; i < formatoImporte.length(); i++) {
			if (formatoImporte.charAt(i) != '#') {
				if (primero < 0) {
					primero = i;
				}
				ultimo = i;
			}
		}
		// Two separator positions mean grouping. "#.###,##" gives {"#,##0.00", ".", ","}; "#,##"
		// gives {"##0.00", "", ","}.
		StringBuffer patron = new StringBuffer(primero >= 0 && primero != ultimo ? "#,##0" : "##0");
		formato[1] = primero >= 0 && primero != ultimo ? String.valueOf(formatoImporte.charAt(primero)) : "";
		formato[2] = ultimo >= 0 ? String.valueOf(formatoImporte.charAt(ultimo)) : "";
		// A separator in last place, or no separator at all, adds no decimals. "####" gives
		// {"##0", "", ""}.
		if (ultimo >= 0 && ultimo < formatoImporte.length() - 1) {
			patron.append('.');
			for (int i = ultimo + 1; i < formatoImporte.length(); i++) {
				patron.append('0');
			}
		}
		formato[0] = patron.toString();
		return formato;
	}
}
