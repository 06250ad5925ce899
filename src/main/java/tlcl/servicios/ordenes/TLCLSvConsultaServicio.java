package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfServicio;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta un servicio de una clase de orden (tabla SERVICIO_ORDEN).
 */
public class TLCLSvConsultaServicio extends TLCLSvServicioGenerico {

	/**
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] documento de identidad, [3] código
	 *        de servicio, [4] usuario
	 * @return el servicio (TLCLNeInfServicio), o vacío si no existe
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		try {
			// Only the order class and service code filter the query. The client and document are
			// not read, so every client gets the same service.
			return consultarLista("SELECT descripcionBreveServicio, descripcionDetalladaServicio FROM SERVICIO_ORDEN"
					+ " WHERE claseOrden = ? AND codServicio = ?",
					new Object[] {(String) entrada.elementAt(1), (String) entrada.elementAt(3)}, TLCLNeInfServicio.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaServicio", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
