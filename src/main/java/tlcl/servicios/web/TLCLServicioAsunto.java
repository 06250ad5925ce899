package tlcl.servicios.web;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.usuario.ServicioAsunto;

/**
 * Servicio web de consulta de los asuntos contratados para un servicio de una referencia
 * (catálogo de servicios por asunto).
 */
public class TLCLServicioAsunto {

	/** Sesión del usuario que consulta. */
	private String idSesion;

	/**
	 * @param idSesion identificador de la sesión del usuario
	 */
	public TLCLServicioAsunto(String idSesion) {
		this.idSesion = idSesion;
	}

	/**
	 * Lista los asuntos de un servicio.
	 *
	 * @param canal canal
	 * @param bancoInterno banco interno
	 * @param referencia referencia de la empresa
	 * @param bancoProducto banco del producto
	 * @param producto producto
	 * @param subproducto subproducto
	 * @param servicio servicio; Integer.MIN_VALUE para todos
	 * @param tipoAsunto tipo de asunto; vacío para todos
	 * @param claseAsunto clase de asunto; vacía para todas
	 * @param bancoAsunto banco del asunto
	 * @return Vector de ServicioAsunto
	 */
	public Vector listaServicioAsunto(int canal, int bancoInterno, String referencia, int bancoProducto, int producto,
			int subproducto, int servicio, String tipoAsunto, String claseAsunto, int bancoAsunto) throws BbvaNGException {
		// A new ServicioAsunto is built per call, and the arguments go through in declared order.
		// Six adjacent parameters are int, so a reordering in either signature still compiles and
		// only gives wrong results.
		return new ServicioAsunto().listaServicioAsunto(canal, bancoInterno, referencia, bancoProducto, producto,
				subproducto, servicio, tipoAsunto, claseAsunto, bancoAsunto);
	}
}
