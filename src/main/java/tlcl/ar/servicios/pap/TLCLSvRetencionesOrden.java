package tlcl.ar.servicios.pap;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.ar.modelo.inf.pap.TLCLNeInfRetencionesOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta las retenciones (ganancias, IVA) de un detalle de una orden de pago a proveedores.
 */
public class TLCLSvRetencionesOrden extends TLCLSvServicioGenerico {

	/**
	 * @param entrada código de cliente, clase de orden, orden, detalle (Integer) y 0 (no
	 *            filtra)
	 * @return Vector de TLCLNeInfRetencionesOrden, por tipo de retención
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		String sql = "SELECT TIPO_RETENCION, NUM_CERTIFICADO, REGIMEN_IMPUESTO, IMPORTE_RETENCION"
				+ " FROM RETENCIONES_ORDEN WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ? AND ID_ORDEN = ?"
				+ " AND ID_DETALLE = ? ORDER BY TIPO_RETENCION";
		try {
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				for (int i = 0; i < 4; i++) {
					ps.setObject(i + 1, entrada.elementAt(i));
				}
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					TLCLNeInfRetencionesOrden retencion = new TLCLNeInfRetencionesOrden();
					retencion.tipoRetencion = rs.getString(1);
					retencion.numCertificado = rs.getString(2);
					retencion.regimenImpuesto = rs.getString(3);
					retencion.importeRetencion = rs.getDouble(4);
					salida.addElement(retencion);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvRetencionesOrden", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
