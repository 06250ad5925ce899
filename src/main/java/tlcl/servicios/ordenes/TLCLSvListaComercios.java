package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfComercios;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Lista los comercios de puntos de venta de un cliente (Venezuela).
 */
public class TLCLSvListaComercios extends TLCLSvServicioGenerico {

	/**
	 * @param entrada código de cliente, clase de orden, orden y usuario; los comercios son del
	 *            cliente
	 * @return Vector de TLCLNeInfComercios, por código
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		try {
			// Only the client code is bound; the order class and order do not narrow the list.
			return consultarLista("SELECT * FROM COMERCIOS WHERE codCliente = ? ORDER BY codComercio",
					new Object[] { leerCadena(entrada, 0) }, TLCLNeInfComercios.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaComercios", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
