package tlcl.ar.servicios.pap;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.ar.modelo.inf.pap.TLCLNeInfFechasOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta las fechas de emisión, entrega y pago de una orden (tabla FECHAS_ORDEN).
 */
public class TLCLSvFechasOrden extends TLCLSvServicioGenerico {

	/**
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] orden
	 * @return las fechas de la orden (TLCLNeInfFechasOrden), o null si la orden no las tiene
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		try {
			// Elements are cast directly, so the first three must be Strings. Any other type
			// throws ClassCastException, which is then typed.
			Vector salida = consultarLista("SELECT fecEmision, fecEntrega, fecPago FROM FECHAS_ORDEN"
					+ " WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?", new Object[] {(String) entrada.elementAt(0),
							(String) entrada.elementAt(1), (String) entrada.elementAt(2)}, TLCLNeInfFechasOrden.class);
			// An empty result becomes null, so callers must test for null rather than isEmpty.
			return salida.isEmpty() ? null : salida;
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvFechasOrden", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
