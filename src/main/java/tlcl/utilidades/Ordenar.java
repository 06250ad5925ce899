package tlcl.utilidades;

import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Vector;

/**
 * Ordenación por burbuja (estable) de vectores de tablas hash por el texto de una clave.
 */
public class Ordenar {

	/** Ordena ascendentemente por la clave dada, en el mismo vector. */
	public static Vector bubleString(Vector v, String clave) {
		return ordenar(v, clave, 1);
	}

	/** Ordena descendentemente por la clave dada, en el mismo vector. */
	public static Vector bubleStringDescend(Vector v, String clave) {
		return ordenar(v, clave, -1);
	}

	/**
	 * Bubble sort in place. It swaps only on strict inequality, so rows with equal keys keep their
	 * order. Every element must be a Hashtable, or the cast throws.
	 */
	private static Vector ordenar(Vector v, String clave, int sentido) {
		for (int i = v.size() - 1; i > 0; i--) {
			for (int j = 0; j < i; j++) {
				String a = texto((Hashtable) v.elementAt(j), clave);
				String b = texto((Hashtable) v.elementAt(j + 1), clave);
				if (a.compareTo(b) * sentido > 0) {
					Object aux = v.elementAt(j);
					v.setElementAt(v.elementAt(j + 1), j);
					v.setElementAt(aux, j + 1);
				}
			}
		}
		return v;
	}

	private static String texto(Hashtable h, String clave) {
		Object valor = h.get(clave);
		// A missing key compares as empty text, so those rows sort first ascending and last
		// descending.
		return valor == null ? "" : valor.toString();
	}
}
