package tlcl.servicios.online;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.online.TLCLNeInfConceptosNoTraducibles;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta la descripción de los valores de los conceptos no traducibles de un banco.
 */
public class TLCLSvConceptosNoTraducibles extends TLCLSvServicioGenerico {

	/**
	 * Igual que obtenDescripcion.
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		return obtenDescripcion(entrada);
	}

	/**
	 * @param entrada código de cliente, clase de orden, banco (Integer), concepto (p. ej.
	 *            "INDDIR1"), valor y usuario
	 * @return Vector con el TLCLNeInfConceptosNoTraducibles del valor; vacío si no existe
	 */
	public Vector obtenDescripcion(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		String sql = "SELECT sDesValorDec FROM CONCEPTOS_NO_TRADUCIBLES"
				+ " WHERE codBanco = ? AND codConcepto = ? AND valor = ?";
		try {
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				// The bank is bound as given, with no conversion. The concept and the value are
				// trimmed.
				ps.setObject(1, entrada.elementAt(2));
				ps.setString(2, leerCadena(entrada, 3));
				ps.setString(3, leerCadena(entrada, 4));
				ResultSet rs = ps.executeQuery();
				// Only sDesValorDec is filled in. Every matching row is added, so duplicates in
				// the table give several elements.
				while (rs.next()) {
					TLCLNeInfConceptosNoTraducibles concepto = new TLCLNeInfConceptosNoTraducibles();
					concepto.setSDesValorDec(rs.getString(1));
					salida.addElement(concepto);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			// Any failure, including a bad position in entrada, is reported as GGE9900001.
			TLCLTrace.trace(8, "TLCLSvConceptosNoTraducibles", "obtenDescripcion", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
