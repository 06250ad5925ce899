package tlcl.ar.servicios.pap;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
		try (PreparedStatement ps = getConexion().prepareStatement(
				"SELECT fecEmision, fecEntrega, fecPago FROM FECHAS_ORDEN WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?")) {
			ps.setString(1, (String) entrada.elementAt(0));
			ps.setString(2, (String) entrada.elementAt(1));
			ps.setString(3, (String) entrada.elementAt(2));
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					return null;
				}
				TLCLNeInfFechasOrden fechas = new TLCLNeInfFechasOrden();
				fechas.fecEmision = rs.getString(1);
				fechas.fecEntrega = rs.getString(2);
				fechas.fecPago = rs.getString(3);
				Vector salida = new Vector();
				salida.addElement(fechas);
				return salida;
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvFechasOrden", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
