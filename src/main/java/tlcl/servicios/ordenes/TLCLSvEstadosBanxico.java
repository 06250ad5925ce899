package tlcl.servicios.ordenes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfEstadosBanxico;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Lista los estados Banxico de un tipo de operación interbancaria (México), en su orden.
 */
public class TLCLSvEstadosBanxico extends TLCLSvServicioGenerico {

	/** Código de respuesta de una consulta correcta. */
	public static final String RESPUESTA_OK = "00";

	/**
	 * @param entrada "", la clase de orden ("TEO", "TRO"; puede faltar), un
	 *            TLCLNeInfEstadosBanxico con codTrsc y "". La clase y el filtro se buscan por
	 *            tipo, no por posición.
	 * @return el código de respuesta y, tras él, los TLCLNeInfEstadosBanxico
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		String claseOrden = null;
		TLCLNeInfEstadosBanxico filtro = null;
		for (int i = 1; i < entrada.size(); i++) {
			if (entrada.elementAt(i) instanceof TLCLNeInfEstadosBanxico) {
				filtro = (TLCLNeInfEstadosBanxico) entrada.elementAt(i);
			} else if (filtro == null && entrada.elementAt(i) instanceof String) {
				claseOrden = (String) entrada.elementAt(i);
			}
		}
		Vector salida = new Vector();
		salida.addElement(RESPUESTA_OK);
		String sql = "SELECT COD_ESTADO, DESC_ESTADO FROM ESTADOS_BANXICO WHERE COD_TRSC = ?"
				+ (claseOrden != null ? " AND CLASE_ORDEN = ?" : "") + " ORDER BY NUM_SECUENCIA";
		try {
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				ps.setString(1, filtro.codTrsc);
				if (claseOrden != null) {
					ps.setString(2, claseOrden);
				}
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					TLCLNeInfEstadosBanxico estado = new TLCLNeInfEstadosBanxico();
					estado.codTrsc = filtro.codTrsc;
					estado.codEstado = rs.getString(1);
					estado.descEstado = rs.getString(2);
					salida.addElement(estado);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvEstadosBanxico", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
