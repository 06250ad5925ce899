package tlcl.mx.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleFicheroConfeccion;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Lista los registros de un fichero de confección (alta masiva).
 */
public class TLCLSvListaOrdenesFC extends TLCLSvServicioGenerico {

	/**
	 * @param entrada filtro TLCLNeInfDetalleFicheroConfeccion (codigoCliente, claseOrden, idOrden,
	 *            idOrigen) y usuario
	 * @return Vector de TLCLNeInfDetalleFicheroConfeccion, por número de registro
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		// This read is outside the try, so a missing or wrongly typed element 0 fails with the
		// plain Java exception, not GGE9900001.
		TLCLNeInfDetalleFicheroConfeccion filtro = (TLCLNeInfDetalleFicheroConfeccion) entrada.elementAt(0);
		try {
			// The filter fields are bound in this order: client, order class, order and origin.
			return consultarLista("SELECT * FROM DETALLE_FICHERO_CONFECCION WHERE codigoCliente = ? AND claseOrden = ?"
					+ " AND idOrden = ? AND idOrigen = ? ORDER BY numRegistro",
					new Object[] { filtro.codigoCliente, filtro.claseOrden, filtro.idOrden, filtro.idOrigen },
					TLCLNeInfDetalleFicheroConfeccion.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaOrdenesFC", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
