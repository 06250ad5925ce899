package tlcl.servicios.ordenes.incorporacion.utilidades;

/**
 * Utilidades de cadenas de la incorporación de órdenes.
 */
public class TLCLOnUtilidades {

	/**
	 * Añade el carácter por la derecha hasta la longitud dada.
	 *
	 * @param cadena cadena de partida
	 * @param longitud longitud final
	 * @param caracter carácter de relleno
	 * @return la cadena rellena; la de partida si ya tiene esa longitud o más
	 */
	public String anadirChar(String cadena, int longitud, char caracter) {
		StringBuffer resultado = new StringBuffer(cadena);
		// This only pads; a longer string is never cut, and a zero or negative length leaves it
		// unchanged. Example: "AB", 5, '0' gives "AB000". A null string throws.
		while (resultado.length() < longitud) {
			resultado.append(caracter);
		}
		return resultado.toString();
	}
}
