package tlcl.servicios.online;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta en línea de las plazas bancarias de un banco (tabla PLAZA_BANCARIA), p. ej. la plaza de
 * una CLABE.
 */
public class TLCLSvOnLineTTLCLOBS extends TLCLSvServicioGenerico {

	/**
	 * Igual que detalle: el vector lleva la descripción de la plaza, o va vacío si no existe.
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		Object plaza = detalle(entrada);
		// A missing plaza gives an empty vector, never null.
		if (plaza != null) {
			salida.addElement(plaza);
		}
		return salida;
	}

	/**
	 * @param entrada código de cliente, clase de orden, clave de la plaza (Vector: banco global,
	 *            tipo de plaza p. ej. "AB", código de plaza) y usuario
	 * @return la descripción de la plaza, o null si no existe
	 */
	public Object detalle(Vector entrada) throws BbvaNGException {
		String sql = "SELECT DES_PLAZA FROM PLAZA_BANCARIA WHERE COD_BANCO = ? AND TIPO_PLAZA = ? AND COD_PLAZA = ?";
		try {
			Vector clave = (Vector) entrada.elementAt(2);
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				// The bank is trimmed and parsed as an int. A non-numeric value raises
				// NumberFormatException, which is reported as GGE9900001.
				ps.setInt(1, Integer.parseInt(((String) clave.elementAt(0)).trim()));
				// The plaza type and code are not trimmed, so any padding must match the stored
				// values exactly.
				ps.setString(2, (String) clave.elementAt(1));
				ps.setString(3, (String) clave.elementAt(2));
				ResultSet rs = ps.executeQuery();
				// If several rows match, only the first one is used.
				return rs.next() ? rs.getString(1) : null;
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvOnLineTTLCLOBS", "detalle", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
