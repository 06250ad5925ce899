package tlcl.ar.servicios.pap;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.ar.modelo.inf.pap.TLCLNeInfDetalleComprobante;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta los comprobantes pagados por un detalle de una orden de pago a proveedores.
 */
public class TLCLSvDetalleComprobante extends TLCLSvServicioGenerico {

	/**
	 * @param entrada código de cliente, clase de orden, orden, detalle y "0" (no filtra)
	 * @return Vector de TLCLNeInfDetalleComprobante, por código interno
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		String sql = "SELECT COD_COMP_INT, FEC_COMPROBANTE, DES_COMPROBANTE, SIGNO, COD_COMPROBANTE,"
				+ " TIPO_COMPROBANTE, FLAG_IVA_GANANCIAS, FLAG_IMP_BRUTO, FLAG_IMP_ESPECIAL, IMP_COMPROBANTE"
				+ " FROM DETALLE_COMPROBANTE WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ? AND ID_ORDEN = ?"
				+ " AND ID_DETALLE = ? ORDER BY COD_COMP_INT";
		try {
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				for (int i = 0; i < 4; i++) {
					ps.setObject(i + 1, entrada.elementAt(i));
				}
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					TLCLNeInfDetalleComprobante comprobante = new TLCLNeInfDetalleComprobante();
					comprobante.codCompInt = rs.getString(1);
					comprobante.fecComprobante = rs.getString(2);
					comprobante.desComprobante = rs.getString(3);
					comprobante.signo = rs.getString(4);
					comprobante.codComprobante = rs.getString(5);
					comprobante.tipoComprobante = rs.getString(6);
					comprobante.flagIVAGanancias = rs.getString(7);
					comprobante.flagImpBruto = rs.getString(8);
					comprobante.flagImpEspecial = rs.getString(9);
					comprobante.impComprobante = rs.getDouble(10);
					salida.addElement(comprobante);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvDetalleComprobante", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
