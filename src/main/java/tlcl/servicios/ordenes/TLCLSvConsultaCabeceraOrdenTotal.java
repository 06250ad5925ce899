package tlcl.servicios.ordenes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta de la cabecera de una orden (tabla TTLBHCAB) con los datos del ordenante y los totales
 * de la orden (número de órdenes e importe total).
 */
public class TLCLSvConsultaCabeceraOrdenTotal extends TLCLSvServicioGenerico {

	private static final String SQL_CABECERA =
		"SELECT * FROM TTLBHCAB WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?";

	/**
	 * Consulta la cabecera de la orden.
	 *
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] identificador de la orden,
	 *        [3] Integer (0, no se usa), [4] usuario
	 * @return [0] importe total (Double), [1] TLCLNeInfConsultaCabeceraOrdenTotal; null si la
	 *         orden no existe
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		return consultarCabecera(entrada, SQL_CABECERA, TLCLNeInfConsultaCabeceraOrdenTotal.class);
	}

	/**
	 * Consulta una cabecera con la sentencia dada (parámetros cliente, clase y orden).
	 */
	protected Vector consultarCabecera(Vector entrada, String sql, Class claseModelo) throws BbvaNGException {
		Vector salida = new Vector();
		try {
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				ps.setString(1, leerCadena(entrada, 0));
				ps.setString(2, leerCadena(entrada, 1));
				ps.setString(3, leerCadena(entrada, 2));
				ResultSet rs = ps.executeQuery();
				// A missing order gives null, not an empty vector, so callers must test for null.
				if (!rs.next()) {
					return null;
				}
				// Every SQL passed in must select sumImportes, because it is read by name from the
				// same row before the model is loaded.
				salida.addElement(new Double(rs.getDouble("sumImportes")));
				salida.addElement(cargarModelo(rs, claseModelo.getDeclaredConstructor().newInstance()));
			} finally {
				// The statement is closed here on every path, including the early return of null.
				ps.close();
			}
		} catch (Exception e) {
			// The trace always names "execute", whichever subclass or method made the call.
			TLCLTrace.trace(8, getClass().getName(), "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
