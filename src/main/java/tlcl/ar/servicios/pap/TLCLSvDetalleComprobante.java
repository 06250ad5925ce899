package tlcl.ar.servicios.pap;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.ar.modelo.inf.pap.TLCLNeInfDetalleComprobante;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta los comprobantes pagados por un detalle de una orden de pago a proveedores.
 */
public class TLCLSvDetalleComprobante extends TLCLSvServicioGenerico {

	/**
	 * @param entrada código de cliente, clase de orden, orden, detalle y "0" (no filtra)
	 * @return Vector de TLCLNeInfDetalleComprobante, por código interno
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		try {
			// Only indices 0 to 3 are bound, and entrada[4] is never read. The rows come ordered
			// by codCompInt, the key of their retentions.
			return consultarLista("SELECT * FROM DETALLE_COMPROBANTE WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?"
					+ " AND idDetalle = ? ORDER BY codCompInt",
					new Object[] { leerCadena(entrada, 0), leerCadena(entrada, 1), leerCadena(entrada, 2), leerCadena(entrada, 3) }, TLCLNeInfDetalleComprobante.class);
		} catch (Exception e) {
			// Any failure is traced, then rethrown typed as GGE9900001.
			TLCLTrace.trace(8, "TLCLSvDetalleComprobante", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
