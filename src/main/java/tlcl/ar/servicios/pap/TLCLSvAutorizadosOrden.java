package tlcl.ar.servicios.pap;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.ar.modelo.inf.pap.TLCLNeInfAutorizadosOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta las personas autorizadas a cobrar un detalle de una orden de pago a proveedores.
 */
public class TLCLSvAutorizadosOrden extends TLCLSvServicioGenerico {

	/**
	 * @param entrada código de cliente, clase de orden, orden, detalle, código de origen y código
	 *            de destino
	 * @return Vector de TLCLNeInfAutorizadosOrden, por nombre
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		String sql = "SELECT DES_AUTORIZADO, TIPO_DOCUMENTO, NUM_DOCUMENTO FROM AUTORIZADOS_ORDEN"
				+ " WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ? AND ID_ORDEN = ? AND ID_DETALLE = ?"
				+ " AND COD_ORIGEN = ? AND COD_DESTINO = ? ORDER BY DES_AUTORIZADO";
		try {
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				for (int i = 0; i < 6; i++) {
					ps.setObject(i + 1, entrada.elementAt(i));
				}
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					TLCLNeInfAutorizadosOrden autorizado = new TLCLNeInfAutorizadosOrden();
					autorizado.desAutorizado = rs.getString(1);
					autorizado.tipoDocumento = rs.getString(2);
					autorizado.numDocumento = rs.getString(3);
					salida.addElement(autorizado);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvAutorizadosOrden", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
