package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Lista de los detalles (líneas) de una orden, como presentación de una lista.
 */
public class TLCLSvListaDetalles extends TLCLSvServicioGenerico {

	private static final String SQL_DETALLES =
		"SELECT * FROM DETALLE_ORDEN WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?"
			+ " ORDER BY idDetalle";

	/**
	 * Lista los detalles de la orden.
	 *
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] identificador de la orden,
	 *        [3] opcional (indicador de los llamadores, no cambia la lista), último usuario
	 * @return [0] TLCLNeInfPresentacion cuyo vContenido tiene un TLCLNeInfDetalleOrden por
	 *         detalle, en el orden de idDetalle
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		try {
			TLCLNeInfPresentacion presentacion = new TLCLNeInfPresentacion();
			// Elements [3] and the user do not affect the query. With no details, vContenido is
			// empty.
			presentacion.vContenido = consultarLista(SQL_DETALLES,
				new Object[] { leerCadena(entrada, 0), leerCadena(entrada, 1), leerCadena(entrada, 2) },
				TLCLNeInfDetalleOrden.class);
			// The output always holds exactly one presentation, even for an order with no details.
			salida.addElement(presentacion);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaDetalles", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
