package tlcl.pr.comun.validaciones;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Bancos de los pagos PAS, PFE y PHA de Puerto Rico (tabla BANCO_PAGO de la base de datos
 * GlobalComun).
 */
public class TLCLOnBcoPagosPAS_PFE_PHA {

	/**
	 * @param claseOrden clase de orden (PAS, PFE, PHA)
	 * @param codigoAba código ABA del banco
	 * @return la descripción del banco para la clase, o "" si no está
	 */
	public String obtenerDescBanco(String claseOrden, String codigoAba) throws BbvaARQException {
		TLCLControlServicio cs = new TLCLControlServicio();
		// Each call opens its own GlobalComun connection. The finally block releases it on every
		// path, including errors.
		cs.crearConexionBD("GlobalComun", true);
		try (PreparedStatement ps = cs.getConexionBD().prepareStatement(
				"SELECT desBanco FROM BANCO_PAGO WHERE claseOrden = ? AND codigoAba = ?")) {
			ps.setString(1, claseOrden);
			ps.setString(2, codigoAba);
			try (ResultSet rs = ps.executeQuery()) {
				// If several rows match, the first one the database returns is used. If none
				// match, the result is "".
				return rs.next() ? rs.getString(1) : "";
			}
		} catch (Exception e) {
			// Any SQL or connection error inside the try reaches the caller as GGE9900001.
			TLCLTrace.trace(8, "TLCLOnBcoPagosPAS_PFE_PHA", "obtenerDescBanco", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		} finally {
			cs.eliminarConexionBD();
		}
	}
}
