package tlcl.multipais.web.comdfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;
import com.ibm.dse.base.Settings;

/**
 * Ayuda de las pruebas de ordenantes y destinatarios: una base de datos en memoria nueva con las
 * filas dadas, una sesión del servlet y consultas de comprobación.
 */
public class TLCLPruebasOrdenantes {

	private static int contador;

	private static String url;

	/** Bancos de los ordenantes de las pruebas */
	public static final String[] BANCOS = {
			"INSERT INTO BANCO VALUES (82, 'BANCO ARGENTINO', 'AR', 'AR', '0017', NULL)",
			"INSERT INTO BANCO VALUES (94, 'BANCOMER', 'MX', 'MX', '012', 'BANCO_BANCOMER')"};

	/**
	 * Abre una base de datos nueva con las filas dadas y una sesión del servlet sobre ella.
	 */
	public static OperacionCBTFServlet sesion(String[]... filas) throws Exception {
		url = "jdbc:h2:mem:ordenantes" + (++contador) + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
				+ "'classpath:tlcl/bd/esquema.sql'\\;RUNSCRIPT FROM 'classpath:catalogo/catalogo.sql'";
		Settings.getSettings().setValueAt("bd.CashLatam.url", url);
		Settings.getSettings().setValueAt("bd.GlobalComun.url", url);
		try (Connection con = DriverManager.getConnection(url); Statement st = con.createStatement()) {
			for (String[] grupo : filas) {
				for (String sql : grupo) {
					st.execute(sql);
				}
			}
		}
		OperacionCBTFServlet servlet = new OperacionCBTFServlet();
		servlet.getSesion().setValueAt("datosFijos", "TRA,TRD,TIN,MT1");
		return servlet;
	}

	/** @return la primera columna de las filas de la consulta, separadas por comas */
	public static String consultar(String sql) throws Exception {
		StringBuffer sb = new StringBuffer();
		try (Connection con = DriverManager.getConnection(url); Statement st = con.createStatement();
				ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				sb.append(sb.length() == 0 ? "" : ",").append(rs.getString(1));
			}
		}
		return sb.toString();
	}

	/** Fila de ORDENANTE */
	public static String ordenante(String clase, String origen, int banco, String pais) {
		return "INSERT INTO ORDENANTE (CODIGO_CLIENTE, CLASE_ORDEN, CODIGO_ORIGEN, DESCRIPCION_ORIGEN, CODIGO_BANCO,"
				+ " PAIS_ORDENANTE) VALUES ('0000000001', '" + clase + "', '" + origen + "', 'ORDENANTE " + origen
				+ "', " + banco + ", '" + pais + "')";
	}

	/** Fila de LITERAL_MULTIIDIOMA en el idioma 1 */
	public static String literal(String catalogo, String codigo, String texto) {
		return "INSERT INTO LITERAL_MULTIIDIOMA VALUES ('" + catalogo + "', 1, '" + codigo + "', '" + texto + "', '"
				+ texto + "')";
	}
}
