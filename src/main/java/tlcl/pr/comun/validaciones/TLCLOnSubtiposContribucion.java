package tlcl.pr.comun.validaciones;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Subtipos de contribución de los pagos de Puerto Rico (tabla SUBTIPO_CONTRIBUCION de la base de
 * datos GlobalComun).
 */
public class TLCLOnSubtiposContribucion {

	/**
	 * @param descConcepto descripción del concepto pagado
	 * @return el código del subtipo de contribución, o "0" si la descripción no tiene subtipo
	 */
	public String obtenCodigoSubtipoContribucion(String descConcepto) throws BbvaARQException {
		TLCLControlServicio cs = new TLCLControlServicio();
		// Each call opens its own GlobalComun connection. The finally block releases it on every
		// path, including errors.
		cs.crearConexionBD("GlobalComun", true);
		try (PreparedStatement ps = cs.getConexionBD().prepareStatement(
				"SELECT codSubtipo FROM SUBTIPO_CONTRIBUCION WHERE descConcepto = ?")) {
			ps.setString(1, descConcepto);
			try (ResultSet rs = ps.executeQuery()) {
				// A description with no row gives "0", not null. If several rows match, the first
				// one the database returns is used.
				return rs.next() ? rs.getString(1) : "0";
			}
		} catch (Exception e) {
			// Any SQL or connection error inside the try reaches the caller as GGE9900001.
			TLCLTrace.trace(8, "TLCLOnSubtiposContribucion", "obtenCodigoSubtipoContribucion", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		} finally {
			cs.eliminarConexionBD();
		}
	}
}
