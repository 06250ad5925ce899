package tlcl.co.web.prenot;

import java.util.Hashtable;

/**
 * Prenotificaciones de Colombia: los tipos de orden que son prenotificación de otro (PTR de
 * transferencias, PRD de recibos, PNM de nóminas, PPE de pagos) y el código de la página de la
 * familia de órdenes a la que pertenecen.
 */
public class TLCOnRecuperarPrenot {

	/** Tipo de orden de prenotificación → tipo de orden de su familia. */
	private static final Hashtable PRENOT = new Hashtable();

	static {
		// Keys match exactly after trimming, so case matters: "ptr" is not a prenotification.
		PRENOT.put("PTR", "TRA");
		PRENOT.put("PRD", "REC");
		PRENOT.put("PNM", "NOM");
		PRENOT.put("PPE", "PNS");
	}

	/**
	 * @param tipoOrden tipo de orden
	 * @return si es un tipo de orden de prenotificación
	 */
	public static boolean esPrenot(String tipoOrden) {
		return tipoOrden != null && PRENOT.containsKey(tipoOrden.trim());
	}

	/**
	 * @param tipoOrden tipo de orden de prenotificación
	 * @return el código de la página (segundo título) de la prenotificación: el tipo de orden de su
	 *         familia, p. ej. TRA para PTR; null si no es prenotificación
	 */
	public static String getCodigoJsp(String tipoOrden) {
		// A null type and an unknown type both give null.
		return tipoOrden == null ? null : (String) PRENOT.get(tipoOrden.trim());
	}
}
