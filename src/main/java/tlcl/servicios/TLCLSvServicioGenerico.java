package tlcl.servicios;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * Servicio genérico: recibe el control de servicio que le da la conexión a la base de datos y se
 * ejecuta con un vector de entrada leído por posición.
 */
public abstract class TLCLSvServicioGenerico {

	private TLCLControlServicio controlServicio;

	public void setControlServicio(TLCLControlServicio controlServicio) {
		this.controlServicio = controlServicio;
	}

	/**
	 * @return la conexión abierta del control de servicio
	 */
	protected Connection getConexion() {
		// setControlServicio must be called before any query. Until then, this call fails with a
		// NullPointerException.
		return controlServicio.getConexionBD();
	}

	/**
	 * Ejecuta el servicio.
	 *
	 * @param entrada datos de entrada, por posición
	 * @return datos de salida, por posición
	 */
	public abstract Vector execute(Vector entrada) throws BbvaNGException;

	/**
	 * Lee como texto sin blancos el elemento de una posición de la entrada.
	 *
	 * @param entrada datos de entrada
	 * @param posicion posición
	 * @return el texto, o null si el elemento es null
	 */
	protected static String leerCadena(Vector entrada, int posicion) {
		// A position beyond the size of the vector throws ArrayIndexOutOfBoundsException.
		Object valor = entrada.elementAt(posicion);
		return (valor == null) ? null : valor.toString().trim();
	}

	/**
	 * Carga en los campos públicos de un modelo las columnas de la fila actual que se llaman como
	 * ellos (sin distinguir mayúsculas).
	 *
	 * @param rs resultado situado en una fila
	 * @param modelo objeto TLCLNeInf* a cargar
	 * @return el mismo modelo
	 */
	protected static Object cargarModelo(ResultSet rs, Object modelo) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		Hashtable columnas = new Hashtable();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			// Labels are upper-cased so that matching ignores case. If two columns share a label,
			// the later one wins.
			columnas.put(md.getColumnLabel(i).toUpperCase(), new Integer(i));
		}
		Field[] campos = modelo.getClass().getFields();
		for (int i = 0; i < campos.length; i++) {
			Field campo = campos[i];
			Integer columna = (Integer) columnas.get(campo.getName().toUpperCase());
			// Static fields are never written. A field with no matching column keeps its current
			// value.
			if (columna == null || Modifier.isStatic(campo.getModifiers())) {
				continue;
			}
			int c = columna.intValue();
			try {
				Class tipo = campo.getType();
				if (tipo == String.class) {
					campo.set(modelo, rs.getString(c));
				} else if (tipo == int.class) {
					// For SQL NULL, getInt, getShort, getLong and getDouble give 0. Only String
					// and Date fields can hold null, and fields of any other type are left
					// untouched.
					campo.setInt(modelo, rs.getInt(c));
				} else if (tipo == short.class) {
					campo.setShort(modelo, rs.getShort(c));
				} else if (tipo == long.class) {
					campo.setLong(modelo, rs.getLong(c));
				} else if (tipo == double.class) {
					campo.setDouble(modelo, rs.getDouble(c));
				} else if (tipo == java.util.Date.class) {
					campo.set(modelo, rs.getDate(c));
				}
			} catch (IllegalAccessException e) {
				// The exception is wrapped so that callers only ever see SQLException.
				throw new SQLException(e);
			}
		}
		return modelo;
	}

	/**
	 * Ejecuta una consulta con sus parámetros y devuelve una fila cargada en un modelo nuevo de la
	 * clase dada por cada fila del resultado.
	 *
	 * @param sql consulta con parámetros '?'
	 * @param parametros valores de los parámetros, por orden
	 * @param claseModelo clase TLCLNeInf* de las filas
	 * @return Vector de modelos, vacío si no hay filas
	 */
	protected Vector consultarLista(String sql, Object[] parametros, Class claseModelo) throws SQLException {
		Vector lista = new Vector();
		PreparedStatement ps = getConexion().prepareStatement(sql);
		try {
			for (int i = 0; i < parametros.length; i++) {
				// JDBC parameter indexes start at 1.
				ps.setObject(i + 1, parametros[i]);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// The model class needs an accessible no-argument constructor. Any reflective
				// failure reaches the caller as SQLException.
				lista.addElement(cargarModelo(rs, claseModelo.getDeclaredConstructor().newInstance()));
			}
		} catch (ReflectiveOperationException e) {
			throw new SQLException(e);
		} finally {
			// Closing the statement also closes its ResultSet.
			ps.close();
		}
		return lista;
	}
}
