package tlcl.mx.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.mx.modelo.inf.or.TLCLNeInfCabeceraChequesDevueltos;
import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleChequesDevueltos;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta los ficheros de cheques devueltos (México): su cabecera y sus cheques.
 */
public class TLCLSvConsultaChequesDevueltos extends TLCLSvServicioGenerico {

	/**
	 * Igual que obtenerOrdenesFichero.
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		return obtenerOrdenesFichero(entrada);
	}

	/**
	 * @param entrada código de cliente, clase de orden, orden, usuario y campo de ordenación (un
	 *            campo de TLCLNeInfDetalleChequesDevueltos)
	 * @return Vector de TLCLNeInfDetalleChequesDevueltos
	 */
	public Vector obtenerOrdenesFichero(Vector entrada) throws BbvaNGException {
		try {
			// El campo de ordenación ha de ser un campo del modelo (getField falla si no).
			String orden = TLCLNeInfDetalleChequesDevueltos.class.getField(leerCadena(entrada, 4)).getName();
			// COD_DETALLED breaks ties, so rows with the same sort value come back in a fixed
			// order.
			return consultarLista("SELECT * FROM DETALLE_CHEQUES_DEVUELTOS WHERE codCliente = ? AND claseOrden = ?"
					+ " AND idOrden = ? ORDER BY " + orden + ", COD_DETALLED", claves(entrada),
					TLCLNeInfDetalleChequesDevueltos.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaChequesDevueltos", "obtenerOrdenesFichero", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * @param entrada código de cliente, clase de orden, orden, usuario y campo de ordenación (sin
	 *            uso en la cabecera)
	 * @return la cabecera del fichero; GGE9900009 si no existe
	 */
	public TLCLNeInfCabeceraChequesDevueltos obtenerCabeceraCheque(Vector entrada) throws BbvaNGException {
		Vector cabecera;
		try {
			cabecera = consultarLista("SELECT * FROM CABECERA_CHEQUES_DEVUELTOS WHERE codCliente = ? AND claseOrden = ?"
					+ " AND idOrden = ?", claves(entrada), TLCLNeInfCabeceraChequesDevueltos.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaChequesDevueltos", "obtenerCabeceraCheque", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		// A missing header raises GGE9900009. It is thrown outside the try, so it is not rewrapped
		// as GGE9900001.
		if (cabecera.isEmpty()) {
			throw new BbvaNGException("GGE9900009", "99", null, null);
		}
		// If several rows match, only the first one is returned.
		return (TLCLNeInfCabeceraChequesDevueltos) cabecera.elementAt(0);
	}

	private static Object[] claves(Vector entrada) {
		// Only positions 0 to 2 are bound, trimmed. The user (3) and the sort field (4) are not
		// used here.
		return new Object[] { leerCadena(entrada, 0), leerCadena(entrada, 1), leerCadena(entrada, 2) };
	}
}
