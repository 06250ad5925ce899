package tlcl.ar.servicios.pap;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.ar.modelo.inf.pap.TLCLNeInfAutorizadosOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta las personas autorizadas a cobrar un detalle de una orden de pago a proveedores.
 */
public class TLCLSvAutorizadosOrden extends TLCLSvServicioGenerico {

	/**
	 * @param entrada código de cliente, clase de orden, orden, detalle, código de origen y código
	 *            de destino
	 * @return Vector de TLCLNeInfAutorizadosOrden, en su orden
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		try {
			// Parameters bind by position, so entrada must hold the six keys at indices 0 to 5 in
			// this order. ORDER BY numAutorizado gives the order promised to callers.
			return consultarLista("SELECT * FROM AUTORIZADOS_ORDEN WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?"
					+ " AND idDetalle = ? AND codOrigen = ? AND codDestino = ? ORDER BY numAutorizado",
					new Object[] { leerCadena(entrada, 0), leerCadena(entrada, 1), leerCadena(entrada, 2), leerCadena(entrada, 3),
							leerCadena(entrada, 4), leerCadena(entrada, 5) }, TLCLNeInfAutorizadosOrden.class);
		} catch (Exception e) {
			// Any failure is traced, then rethrown typed as GGE9900001.
			TLCLTrace.trace(8, "TLCLSvAutorizadosOrden", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
