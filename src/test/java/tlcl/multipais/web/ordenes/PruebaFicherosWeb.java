package tlcl.multipais.web.ordenes;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.Settings;

/**
 * Ayuda de las pruebas de ficheros, modos de creación y creación manual: una base de datos en
 * memoria propia de cada prueba con las filas que inserta, y una sesión del servlet sobre ella.
 */
public class PruebaFicherosWeb {

	private static int contador;

	/** Filas de la prueba: sentencias SQL, separadas por ';'. */
	public static OperacionCBTFServlet sesion(String filas) throws Exception {
		String url = "jdbc:h2:mem:webficheros" + (++contador) + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM"
				+ " 'classpath:tlcl/bd/esquema.sql'\\;RUNSCRIPT FROM 'classpath:catalogo/catalogo.sql'";
		Settings.getSettings().setValueAt("bd.CashLatam.url", url);
		Settings.getSettings().setValueAt("bd.GlobalComun.url", url);
		try (Connection con = DriverManager.getConnection(url); Statement st = con.createStatement()) {
			String[] sentencias = filas.split(";");
			for (int i = 0; i < sentencias.length; i++) {
				if (sentencias[i].trim().length() > 0) {
					st.execute(sentencias[i]);
				}
			}
		}
		return new OperacionCBTFServlet();
	}

	/** Número de filas que devuelve una consulta COUNT(*) en la base de datos de la prueba. */
	public static int contar(String sql) throws Exception {
		try (Connection con = DriverManager.getConnection(Settings.getSettings().getValueAt("bd.CashLatam.url").toString());
				Statement st = con.createStatement()) {
			java.sql.ResultSet rs = st.executeQuery(sql);
			rs.next();
			return rs.getInt(1);
		}
	}

	/** La operación del proceso de la sesión. */
	public static OperacionPresentacion op(OperacionCBTFServlet servlet, String proceso, String operacion) throws Exception {
		return servlet.getProceso(proceso).getOperacion(operacion);
	}

	/** Valor de un campo de una fila de una colección indexada de la operación. */
	public static Object fila(OperacionPresentacion op, String coleccion, int fila, String campo) throws Exception {
		return ((com.ibm.dse.base.KeyedCollection) ((IndexedCollection) op.getElementAt(coleccion)).getElementAt(fila))
				.getValueAt(campo);
	}
}
