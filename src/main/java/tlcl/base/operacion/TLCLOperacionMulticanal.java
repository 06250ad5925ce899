package tlcl.base.operacion;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OperacionMulticanal;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Operación multicanal (OM) de la aplicación. Cada OM es una clase del paquete
 * <code>tlcl.multipais.om</code> que implementa <code>execute()</code>: lee
 * <code>entrada.*</code>, hace el trabajo con los servicios y deja el resultado en
 * <code>salida.*</code>.
 * <p>El trabajo sobre la base de datos va en <code>ejecutarEnBD</code>, que
 * <code>execute()</code> lanza con <code>ejecutarConConexion</code>.</p>
 */
public abstract class TLCLOperacionMulticanal extends OperacionMulticanal {

	/** Recurso de base de datos de las OM */
	private static final String RECURSO_BD = "CashLatam";

	/**
	 * Trabajo de la OM sobre la conexión abierta con CashLatam.
	 *
	 * @param control control de servicio con la conexión abierta
	 */
	protected abstract void ejecutarEnBD(TLCLControlServicio control) throws Exception;

	/**
	 * Abre la conexión con CashLatam, ejecuta <code>ejecutarEnBD</code> y cierra la conexión. Un
	 * error se traza con el nombre corto de la clase; sin confirmación automática se deshacen los
	 * cambios; una BbvaNGException sigue tal cual y cualquier otra se tipifica con GGE9900001. El
	 * error al deshacer o al cerrar solo se traza.
	 *
	 * @param autoCommit modo de confirmación automática de la conexión
	 */
	protected void ejecutarConConexion(boolean autoCommit) throws BbvaNGException {
		// The simple name is used in traces so each OM's errors appear under its own class.
		String clase = getClass().getSimpleName();
		TLCLControlServicio control = new TLCLControlServicio();
		try {
			control.crearConexionBD(RECURSO_BD, autoCommit);
			ejecutarEnBD(control);
		} catch (Exception e) {
			TLCLTrace.trace(8, clase, "execute", "", e);
			try {
				// Rolls back only in manual-commit mode and only if a connection exists, since
				// crearConexionBD itself may have failed.
				if (!autoCommit && control.getConexionBD() != null) {
					control.rollbackBD();
				}
			} catch (BbvaARQException ex) {
				TLCLTrace.trace(8, clase, "execute", "", ex);
			}
			// A BbvaNGException keeps its own code. Every other exception is typed GGE9900001.
			if (e instanceof BbvaNGException) {
				throw (BbvaNGException) e;
			}
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		} finally {
			try {
				// Runs on success and after a rethrow. A close failure is only traced and never
				// replaces the result or the original error.
				control.eliminarConexionBD();
			} catch (BbvaARQException e) {
				TLCLTrace.trace(8, clase, "execute", "", e);
			}
		}
	}

	/**
	 * Ejecuta una consulta con los parámetros dados y devuelve sus filas: una KeyedCollection por
	 * fila con el texto de cada columna, sin blancos a los lados ("" si es nulo), bajo el campo de
	 * su posición.
	 *
	 * @param control control de servicio con la conexión abierta
	 * @param sql consulta con un <code>?</code> por parámetro
	 * @param parametros valores de los parámetros, en orden
	 * @param campos nombres de los campos, en el orden de las columnas
	 * @return las filas de la consulta
	 */
	protected IndexedCollection consultarFilas(TLCLControlServicio control, String sql, Object[] parametros,
			String[] campos) throws Exception {
		// JDBC parameters are 1-based, hence i + 1.
		PreparedStatement ps = control.getConexionBD().prepareStatement(sql);
		for (int i = 0; i < parametros.length; i++) {
			ps.setObject(i + 1, parametros[i]);
		}
		IndexedCollection filas = new IndexedCollection();
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			KeyedCollection fila = new KeyedCollection();
			// Columns are read by position, so campos must follow the column order of the SELECT
			// and must not outnumber the columns.
			for (int i = 0; i < campos.length; i++) {
				String valor = rs.getString(i + 1);
				fila.setValueAt(campos[i], valor == null ? "" : valor.trim());
			}
			filas.addElement(fila);
		}
		return filas;
	}
}
