package tlcl.servicios.ordenes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfPlazas;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta las plazas de los bancos (tabla PLAZAS).
 */
public class TLCLSvConsultaListaPlazas extends TLCLSvServicioGenerico {

	/**
	 * Igual que {@link #obtenerDesPlaza(Vector)}.
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		return obtenerDesPlaza(entrada);
	}

	/**
	 * @param entrada [0] código del banco, [1] sin uso, [2] código de la plaza, [3] usuario
	 * @return la plaza (TLCLNeInfPlazas), o vacío si no existe
	 */
	public Vector obtenerDesPlaza(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		try (PreparedStatement ps = getConexion().prepareStatement(
				"SELECT nomPlaza FROM PLAZAS WHERE codBanco = ? AND codPlaza = ?")) {
			ps.setString(1, ((String) entrada.elementAt(0)).trim());
			ps.setString(2, ((String) entrada.elementAt(2)).trim());
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					TLCLNeInfPlazas plaza = new TLCLNeInfPlazas();
					plaza.nomPlaza = rs.getString(1);
					salida.addElement(plaza);
				}
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaListaPlazas", "obtenerDesPlaza", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
