package tlcl.servicios.ordenes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
		Vector salida = new Vector();
		String sql = "SELECT COD_COMERCIO, DES_COMERCIO FROM COMERCIOS WHERE CODIGO_CLIENTE = ? ORDER BY COD_COMERCIO";
		try {
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				ps.setObject(1, entrada.elementAt(0));
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					TLCLNeInfComercios comercio = new TLCLNeInfComercios();
					comercio.codComercio = rs.getString(1);
					comercio.desComercio = rs.getString(2);
					salida.addElement(comercio);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaComercios", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
