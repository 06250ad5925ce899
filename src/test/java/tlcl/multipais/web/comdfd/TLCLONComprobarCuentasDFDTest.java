/*
 * Tests destination-account validation by country and order class against an in-memory H2
 * database, which the setup seeds with one bank-plaza row. Mexican checks send an eight-element
 * positional vector, while the international checks send only the first two elements.
 */
package tlcl.multipais.web.comdfd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Settings;

/**
 * Reglas de validación de cuentas de destinatarios.
 */
class TLCLONComprobarCuentasDFDTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the merged
	 * plaza row survives. The escaped semicolon separates the two RUNSCRIPT commands, which H2
	 * runs each time a connection opens.
	 */
	private static final String URL_BD = "jdbc:h2:mem:cuentasdfd;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:tlcl/bd/esquema.sql'\\;RUNSCRIPT FROM 'classpath:catalogo/catalogo.sql'";

	private final TLCLONComprobarCuentasDFD dfd = new TLCLONComprobarCuentasDFD();

	@BeforeAll
	static void plazas() throws Exception {
		Settings.getSettings().setValueAt("bd.GlobalComun.url", URL_BD);
		try (Connection con = DriverManager.getConnection(URL_BD); Statement st = con.createStatement()) {
			// MERGE by key inserts or updates, so repeating the setup never duplicates the row.
			// Plaza 180 of bank 94 is the one the valid CLABE carries in digits 4 to 6.
			st.executeUpdate("MERGE INTO PLAZA_BANCARIA KEY (COD_BANCO, TIPO_PLAZA, COD_PLAZA) VALUES (94, 'AB', '180', 'MONTERREY')");
		}
	}

	/** formato, cuenta, banco, banco propio, banco propio global, cliente, clase de orden, usuario */
	private static Vector datos(String formato, String cuenta, String banco, String bancoPropio, String claseOrden) {
		// Index 4 is the global own bank, fixed at "94". The CLABE test overwrites exactly that
		// position.
		Vector v = new Vector();
		v.addElement(formato);
		v.addElement(cuenta);
		v.addElement(banco);
		v.addElement(bancoPropio);
		v.addElement("94");
		v.addElement("C1");
		v.addElement(claseOrden);
		v.addElement("U1");
		return v;
	}

	private boolean mx(String formato, String cuenta, String banco, String bancoPropio, String claseOrden) throws Exception {
		// Points the settings at the seeded database before every Mexican check.
		Settings.getSettings().setValueAt("bd.GlobalComun.url", URL_BD);
		return dfd.compruebaCuentas("mx", claseOrden, datos(formato, cuenta, banco, bancoPropio, claseOrden));
	}

	@Test
	void tiposInternacionalesYPaises() throws Exception {
		// Two-element vectors: index 1 is the account, which is blank in vacia and "12345" in
		// conCuenta.
		Vector vacia = new Vector();
		vacia.addElement("");
		vacia.addElement(" ");
		Vector conCuenta = new Vector();
		conCuenta.addElement("");
		conCuenta.addElement("12345");
		// TINC in Chile passes even with a blank account, while TINT in Mexico needs one. A full
		// vector under Chilean TRA fails, and so does a blank account under Mexican TRA.
		assertTrue(dfd.compruebaCuentas("cl", "TINC", vacia));
		assertFalse(dfd.compruebaCuentas("mx", "TINT", vacia));
		assertTrue(dfd.compruebaCuentas("mx", "TINT", conCuenta));
		assertTrue(dfd.compruebaCuentas("pe", "MT1", conCuenta));
		assertFalse(dfd.compruebaCuentas("cl", "TRA", datos("01", "12345678901", "72", "12", "TRA")));
		assertFalse(dfd.compruebaCuentas("mx", "TRA", datos("01", " ", "72", "12", "TRA")));
	}

	@Test
	void formatosDeMexicoPorClaseDeOrdenYBanco() throws Exception {
		// 01 cuenta de cheques: 11 dígitos, banco distinto del propio en TRA, no admitida en REC.
		assertTrue(mx("01", "12345678901", "72", "12", "TRA"));
		assertFalse(mx("01", "12345678901", "12", "12", "TRA"));
		assertFalse(mx("01", "1234567890", "72", "12", "TRA"));
		assertFalse(mx("01", "12345678901", "72", "12", "REC"));
		assertFalse(mx("01", "00000000000", "72", "12", "TRA"));
		// 03 tarjeta de débito: 16 dígitos con dígito de control; SPE no la admite.
		assertTrue(mx("03", "4000000000000002", "72", "12", "TRA"));
		assertFalse(mx("03", "4000000000000001", "72", "12", "TRA"));
		assertFalse(mx("03", "4000000000000002", "72", "12", "SPE"));
		// 99 cuenta del propio banco: 10 dígitos.
		assertTrue(mx("99", "1234567890", "12", "12", "NOM"));
		assertFalse(mx("99", "1234567890", "72", "12", "NOM"));
		assertFalse(mx("99", "12345678901", "12", "12", "NOM"));
		// 98 tarjeta de pago: 16 dígitos sin los ceros de la izquierda, empieza por 4413.
		assertTrue(mx("98", "0004413123456789012", "12", "12", "NOM"));
		assertFalse(mx("98", "4414123456789012", "12", "12", "NOM"));
		assertFalse(mx("98", "4413123456789012", "72", "12", "NOM"));
	}

	@Test
	void digitoDeControlDeLosBancos2Y7() throws Exception {
		// Banks 2 and 7 check a control digit: "...19" passes and "...18" fails for both. Bank 72
		// accepts "...18" because it applies no such digit.
		assertTrue(mx("01", "00000000019", "2", "12", "TRA"));
		assertFalse(mx("01", "00000000018", "2", "12", "TRA"));
		assertFalse(mx("01", "00000000018", "7", "12", "TRA"));
		assertTrue(mx("01", "00000000018", "72", "12", "TRA"));
		// Both helpers return an int: 0 on a valid digit, -1 on an invalid one.
		assertEquals(0, dfd.validarBanamex("00000000019"));
		assertEquals(-1, dfd.validarCitybank2("00000000018"));
	}

	@Test
	void clabeConSuPlaza() throws Exception {
		// A valid CLABE needs 18 digits, bank digits "072" equal to the given bank 72, plaza 180
		// present in PLAZA_BANCARIA and a correct last digit.
		assertTrue(mx("40", "072180001183597196", "72", "12", "TRA"));
		// dígito de control, banco de la CLABE y plaza inexistente
		assertFalse(mx("40", "072180001183597195", "72", "12", "TRA"));
		assertFalse(mx("40", "072180001183597196", "73", "12", "TRA"));
		assertFalse(mx("40", "072181001183597195", "72", "12", "TRA"));
		Vector mal = datos("40", "072180001183597196", "72", "12", "TRA");
		// A non-numeric global bank makes the check throw BbvaNGException with code GGE9900001
		// instead of returning false.
		mal.setElementAt("X", 4);
		BbvaNGException e = assertThrows(BbvaNGException.class, () -> dfd.compruebaCuentas("mx", "TRA", mal));
		assertEquals("GGE9900001", e.getCodeError());
	}

	@Test
	void pruebaManual() throws Exception {
		// Passes as long as main with no arguments completes without throwing.
		TLCLONComprobarCuentasDFD.main(new String[0]);
	}
}
