package tlcl.servicios.ordenes;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Base de las consultas del histórico de una orden: una fila por detalle, en el orden de
 * idDetalle, de modo que las consultas de detalles, destinos y conceptos se emparejan por índice.
 */
public abstract class TLCLSvConsultaOrdenHistorico extends TLCLSvServicioGenerico {

	private final String tabla;
	private final Class claseModelo;

	protected TLCLSvConsultaOrdenHistorico(String tabla, Class claseModelo) {
		this.tabla = tabla;
		this.claseModelo = claseModelo;
	}

	/**
	 * Consulta el histórico de la orden, o de uno de sus detalles.
	 *
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] identificador de la orden,
	 *        [3] idDetalle, o null para todos los detalles, [4] usuario
	 * @return Vector de modelos del histórico
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		String idDetalle = leerCadena(entrada, 3);
		// A null idDetalle lists every detail of the order; any other value must parse as an
		// integer.
		if (idDetalle == null) {
			return consultar(entrada, "", new Object[0]);
		}
		return consultar(entrada, " AND idDetalle = ?", new Object[] { new Integer(idDetalle) });
	}

	/**
	 * Consulta el histórico de todos los detalles de la orden, para la exportación.
	 *
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] identificador de la orden,
	 *        [3] Integer (0, no se usa), [4] usuario
	 * @return Vector de modelos del histórico, en el orden de idDetalle
	 */
	public Vector executeExportacion(Vector entrada) throws BbvaNGException {
		return consultar(entrada, "", new Object[0]);
	}

	private Vector consultar(Vector entrada, String condicion, Object[] masParametros) throws BbvaNGException {
		try {
			// The three order keys fill the first placeholders, and the extra parameters follow in
			// the order of the condition's placeholders. Example: idDetalle "7" gives {cliente,
			// clase, orden, 7}.
			Object[] parametros = new Object[3 + masParametros.length];
			parametros[0] = leerCadena(entrada, 0);
			parametros[1] = leerCadena(entrada, 1);
			parametros[2] = leerCadena(entrada, 2);
			System.arraycopy(masParametros, 0, parametros, 3, masParametros.length);
			// The table name goes in as text. ORDER BY idDetalle is what keeps detail, destination
			// and concept history rows at matching indexes.
			return consultarLista("SELECT * FROM " + tabla
				+ " WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?" + condicion + " ORDER BY idDetalle",
				parametros, claseModelo);
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
