package tlcl.ar.servicios.pap;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.ar.modelo.inf.pap.TLCLNeInfRetencionesOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta las retenciones (ganancias, IVA) de un detalle de una orden de pago a proveedores.
 */
public class TLCLSvRetencionesOrden extends TLCLSvServicioGenerico {

	/**
	 * @param entrada código de cliente, clase de orden, orden, detalle (Integer) y 0 (no filtra)
	 * @return Vector de TLCLNeInfRetencionesOrden, por tipo de retención
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		try {
			// Only indices 0 to 3 are bound, and index 4 is never read. The rows come ordered by
			// tipoRetencion.
			return consultarLista("SELECT * FROM RETENCIONES_ORDEN WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?"
					+ " AND idDetalle = ? ORDER BY tipoRetencion",
					new Object[] { leerCadena(entrada, 0), leerCadena(entrada, 1), leerCadena(entrada, 2), leerCadena(entrada, 3) }, TLCLNeInfRetencionesOrden.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvRetencionesOrden", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
