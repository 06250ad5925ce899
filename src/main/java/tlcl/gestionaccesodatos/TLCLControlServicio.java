package tlcl.gestionaccesodatos;

import java.sql.Connection;
import java.sql.DriverManager;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Settings;

import tlcl.utilidades.TLCLTrace;

/**
 * Control de servicio: abre y cierra la conexión a la base de datos de un recurso y la entrega
 * a los servicios. La URL JDBC del recurso es la clave <code>bd.&lt;recurso&gt;.url</code> de la
 * configuración.
 */
public class TLCLControlServicio {

	/**
	 * Holds one connection per instance, shared by the services that use this control.
	 */
	private Connection conexion;

	/**
	 * Abre la conexión del recurso.
	 *
	 * @param recurso nombre del recurso (CashLatam, GlobalComun)
	 * @param autoCommit modo de confirmación automática
	 */
	public void crearConexionBD(String recurso, boolean autoCommit) throws BbvaARQException {
		try {
			// For example, the recurso "GlobalComun" reads the key "bd.GlobalComun.url".
			Object url = Settings.getSettings().getValueAt("bd." + recurso + ".url");
			if (url == null) {
				// Thrown inside the try, so an unconfigured recurso is reported with the same code
				// as a connection failure.
				throw new IllegalArgumentException("Recurso de base de datos no configurado: " + recurso);
			}
			// DriverManager picks the driver from the URL prefix, so that driver must be on the
			// classpath.
			conexion = DriverManager.getConnection(url.toString());
			conexion.setAutoCommit(autoCommit);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLControlServicio", "crearConexionBD", "", e);
			// Every failure is wrapped with code GGE9900001.
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * Cierra la conexión abierta, si la hay.
	 */
	public void eliminarConexionBD() throws BbvaARQException {
		try {
			if (conexion != null) {
				conexion.close();
			}
			// Reached only when close succeeds, so calling this again does nothing; a failed close
			// leaves the reference set.
			conexion = null;
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLControlServicio", "eliminarConexionBD", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * Deshace los cambios pendientes de la conexión.
	 */
	public void rollbackBD() throws BbvaARQException {
		try {
			// Undoes changes only when the connection was opened with autoCommit false.
			conexion.rollback();
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLControlServicio", "rollbackBD", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * @return la conexión abierta, que usan los servicios
	 */
	public Connection getConexionBD() {
		// null before crearConexionBD and after eliminarConexionBD.
		return conexion;
	}
}
