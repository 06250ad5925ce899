package tlcl.multipais.web.ordenes;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;
import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import tlcl.base.operacion.TLCLOperacionPresentacion;

/**
 * Ayuda de las pruebas de la capa web: una sesión del servlet sobre una base de datos en memoria
 * nueva con las filas de la prueba, consultas de comprobación, los campos de las filas de una
 * colección y la tabla urlData de un proceso para una operación de cualquier nombre en un estado.
 */
public class PeticionesWeb {

	/**
	 * Numbers the in-memory databases. Each call to sesion takes the next value, so no two
	 * sessions share rows.
	 */
	private static int contador;

	/** Operación con una acción que no hace nada, para recorrer el ciclo de un proceso. */
	public static class OpPrueba extends TLCLOperacionPresentacion {
		public OpPrueba(String nombre, Context padre) throws Exception {
			super(nombre, padre);
		}

		public void mostrar() {
		}
	}

	/**
	 * Una sesión nueva (datos sesion.* de dse.properties) sobre una base de datos en memoria nueva
	 * con las filas dadas: grupos de sentencias SQL (las vacías no cuentan).
	 */
	public static OperacionCBTFServlet sesion(String[]... filas) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the database alive after the connection below closes; without it
		// the rows would be gone before the servlet connects. H2 runs INIT on every connection,
		// and the escaped "\;" keeps the two RUNSCRIPT commands inside INIT instead of ending the
		// URL setting.
		String url = "jdbc:h2:mem:web" + (++contador) + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
				+ "'classpath:tlcl/bd/esquema.sql'\\;RUNSCRIPT FROM 'classpath:catalogo/catalogo.sql'";
		// Both logical databases point at the same URL, so reads through either one see the test
		// rows. This must happen before the servlet is created.
		Settings.getSettings().setValueAt("bd.CashLatam.url", url);
		Settings.getSettings().setValueAt("bd.GlobalComun.url", url);
		try (Connection con = DriverManager.getConnection(url); Statement st = con.createStatement()) {
			for (String[] grupo : filas) {
				for (String sql : grupo) {
					// Blank statements are skipped, including the empty piece left between two
					// ';'.
					if (sql.trim().length() > 0) {
						st.execute(sql);
					}
				}
			}
		}
		return new OperacionCBTFServlet();
	}

	/** Una sesión nueva con las filas dadas: sentencias SQL separadas por ';'. */
	public static OperacionCBTFServlet sesion(String filas) throws Exception {
		// A ';' inside a quoted literal would split the statement, so rows passed this way must
		// not contain one.
		return sesion(filas.split(";"));
	}

	/** @return la primera columna de las filas de la consulta, separadas por comas */
	public static String consultar(String sql) throws Exception {
		StringBuffer sb = new StringBuffer();
		// Reads whatever database the last sesion call set up, so call it after sesion.
		try (Connection con = DriverManager.getConnection(Settings.getSettings().getValueAt("bd.CashLatam.url").toString());
				Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				// Commas go only between rows, and an empty result gives "".
				sb.append(sb.length() == 0 ? "" : ",").append(rs.getString(1));
			}
		}
		return sb.toString();
	}

	/** Número de filas que devuelve una consulta COUNT(*) en la base de datos de la prueba. */
	public static int contar(String sql) throws Exception {
		// The query must return exactly one numeric row. An empty result gives "", which makes
		// parseInt throw.
		return Integer.parseInt(consultar(sql));
	}

	/** La operación del proceso de la sesión. */
	public static OperacionPresentacion op(OperacionCBTFServlet servlet, String proceso, String operacion) throws Exception {
		return servlet.getProceso(proceso).getOperacion(operacion);
	}

	/** Valor de un campo de una fila de una colección indexada de la operación. */
	public static Object fila(OperacionPresentacion op, String coleccion, int fila, String campo) throws Exception {
		// The row index is 0-based, and the element must be an IndexedCollection of
		// KeyedCollections or the casts throw.
		return ((KeyedCollection) ((IndexedCollection) op.getElementAt(coleccion)).getElementAt(fila)).getValueAt(campo);
	}

	/**
	 * @param datos pares clave, valor que se ponen en el contexto de la operación
	 * @return la urlData del proceso tras atender la acción "mostrar" de la operación en el estado
	 */
	public static Hashtable urls(OperacionCBTFServlet sesion, String proceso, String operacion, String estado,
			String... datos) throws Exception {
		Proceso pr = sesion.getProceso(proceso);
		// The operation is built here rather than by the servlet, so any name works. It hangs off
		// the process context.
		OpPrueba op = new OpPrueba(operacion, pr.getContext());
		op.setEstado(estado);
		// datos must have an even length; with an odd count the last key reads past the end and
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < datos.length; i += 2) {
			op.setValueAt(datos[i], datos[i + 1]);
		}
		pr.atenderPeticion(op, "mostrar");
		return pr.getUrlData();
	}
}
