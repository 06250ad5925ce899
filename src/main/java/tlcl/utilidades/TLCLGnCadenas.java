package tlcl.utilidades;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Utilidades de cadenas.
 */
public class TLCLGnCadenas {

	/**
	 * Rellena por la izquierda hasta la longitud pedida; una cadena más larga no se corta.
	 *
	 * @param longitud longitud final
	 * @param cadena cadena de partida (null se trata como vacía)
	 * @param relleno carácter de relleno
	 */
	public static String rellenarIzq(int longitud, String cadena, char relleno) {
		StringBuffer sb = new StringBuffer();
		String valor = cadena == null ? "" : cadena;
		// Pads longitud minus length characters and none if the text is already longer;
		// rellenarIzq(5, "42", '0') gives "00042".
		for (int i = valor.length(); i < longitud; i++) {
			sb.append(relleno);
		}
		return sb.append(valor).toString();
	}

	/**
	 * Cambia los blancos por espacios HTML no separables para que se conserven al mostrar.
	 *
	 * @param cadena texto, puede ser null (devuelve "")
	 */
	public static String cambiarBlancosEnHTML(String cadena) {
		// Every space is replaced, so runs of blanks survive: "a  b" becomes "a&nbsp;&nbsp;b".
		return cadena == null ? "" : cadena.replace(" ", "&nbsp;");
	}

	/**
	 * Trata los campos de texto de un objeto de modelo: quita los blancos de los extremos y
	 * cambia los nulos por cadena vacía.
	 *
	 * @param objeto objeto de modelo
	 * @return el mismo objeto, tratado
	 */
	public static Object tratarCadenasObjeto(Object objeto) throws IllegalAccessException {
		// Walks up the superclasses to include inherited fields and stops before Object. A null
		// objeto comes back as null.
		for (Class c = objeto == null ? null : objeto.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			Field[] campos = c.getDeclaredFields();
			for (int i = 0; i < campos.length; i++) {
				int mod = campos[i].getModifiers();
				// Static fields are not per object and final ones are not reassigned, so both are
				// skipped.
				if (campos[i].getType() == String.class && !Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
					// Needed to read and write private fields.
					campos[i].setAccessible(true);
					String valor = (String) campos[i].get(objeto);
					campos[i].set(objeto, valor == null ? "" : valor.trim());
				}
			}
		}
		return objeto;
	}
}
