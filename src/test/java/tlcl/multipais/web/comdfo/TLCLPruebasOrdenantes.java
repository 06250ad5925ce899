package tlcl.multipais.web.comdfo;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;

import tlcl.multipais.web.ordenes.PeticionesWeb;

/**
 * Ayuda de las pruebas de ordenantes y destinatarios: la sesión de PeticionesWeb con acceso a los
 * datos fijos de sus tipos de orden, y sus filas.
 */
public class TLCLPruebasOrdenantes {

	/** Bancos de los ordenantes de las pruebas */
	public static final String[] BANCOS = {
			"INSERT INTO BANCO VALUES (82, 'BANCO ARGENTINO', 'AR', 'AR', '0017', NULL)",
			"INSERT INTO BANCO VALUES (94, 'BANCOMER', 'MX', 'MX', '012', 'BANCO_BANCOMER')"};

	/**
	 * Abre una base de datos nueva con las filas dadas y una sesión del servlet sobre ella.
	 */
	public static OperacionCBTFServlet sesion(String[]... filas) throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(filas);
		// Set after the base session is built, so the value lands on the session this servlet
		// returns; the order types are comma-separated with no spaces.
		servlet.getSesion().setValueAt("datosFijos", "TRA,TRD,TIN,MT1");
		return servlet;
	}

	/** Fila de ORDENANTE */
	public static String ordenante(String clase, String origen, int banco, String pais) {
		// Always for client 0000000001, the client of the session. The description is derived from
		// the origin, e.g. "ORI1" gives "ORDENANTE ORI1". Arguments go into the SQL as typed, so
		// they must not contain single quotes.
		return "INSERT INTO ORDENANTE (CODIGO_CLIENTE, CLASE_ORDEN, CODIGO_ORIGEN, DESCRIPCION_ORIGEN, CODIGO_BANCO,"
				+ " PAIS_ORDENANTE) VALUES ('0000000001', '" + clase + "', '" + origen + "', 'ORDENANTE " + origen
				+ "', " + banco + ", '" + pais + "')";
	}

	/** Fila de LITERAL_MULTIIDIOMA en el idioma 1 */
	public static String literal(String catalogo, String codigo, String texto) {
		// The same text fills both text columns of the literal.
		return "INSERT INTO LITERAL_MULTIIDIOMA VALUES ('" + catalogo + "', 1, '" + codigo + "', '" + texto + "', '"
				+ texto + "')";
	}
}
