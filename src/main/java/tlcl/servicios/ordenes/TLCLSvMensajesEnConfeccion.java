package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizadoDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Mensajes de formato libre (MSF) de las órdenes de un cliente (tabla MENSAJE_AUTORIZADO).
 */
public class TLCLSvMensajesEnConfeccion extends TLCLSvServicioGenerico {

	private static final String SQL_MENSAJES =
		"SELECT * FROM MENSAJE_AUTORIZADO WHERE codCliente = ? AND claseOrden = ? ORDER BY idOrden";

	private static final String SQL_MENSAJE =
		"SELECT * FROM MENSAJE_AUTORIZADO WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?";

	/**
	 * Lista los mensajes del cliente.
	 *
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] usuario
	 * @return Vector de TLCLNeInfMensajeAutorizadoDetalle, en el orden de idOrden
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		try {
			// The user element is not read.
			return consultarLista(SQL_MENSAJES, new Object[] { leerCadena(entrada, 0), leerCadena(entrada, 1) },
				TLCLNeInfMensajeAutorizadoDetalle.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvMensajesEnConfeccion", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * Consulta el mensaje de una orden para exportarlo.
	 *
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] identificador de la orden,
	 *        [3] usuario
	 * @return [0] TLCLNeInfMensajeAutorizadoDetalle, o null si la orden no tiene mensaje
	 */
	public Vector detalleRegistroExportar(Vector entrada) throws BbvaNGException {
		try {
			Vector salida = consultarLista(SQL_MENSAJE, new Object[] { leerCadena(entrada, 0),
				leerCadena(entrada, 1), leerCadena(entrada, 2) }, TLCLNeInfMensajeAutorizadoDetalle.class);
			// No message gives null, not an empty vector, so callers must check for null. Several
			// rows are all returned.
			return (salida.size() == 0) ? null : salida;
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvMensajesEnConfeccion", "detalleRegistroExportar", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
