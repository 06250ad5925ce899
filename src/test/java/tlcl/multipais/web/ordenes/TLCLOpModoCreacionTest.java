/*
 * Checks the creation-mode operation through the servlet. For an order type it gathers the
 * client's creation modes in the session's bank, a route built from the service's accounts, the
 * banks where the user has accounts, and whether cash payment is available. Each test seeds the
 * FILAS rows, sends consultarModoCreacionGlobal with a type, and reads the operation's fields and
 * its icBancos list. For CFC, a service already contracted ends in a different state with no bank
 * list.
 */
package tlcl.multipais.web.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;
import com.ibm.dse.base.IndexedCollection;

/**
 * Modos de creación de órdenes (tlcl_com_modo_creacion_op) a través del servlet.
 */
class TLCLOpModoCreacionTest {

	/**
	 * Bancos; la ruta (asuntos RA y RC del servicio 8458); modos del cliente de la sesión en su banco
	 * 82 y en otro; asuntos del usuario en tres bancos, uno con el servicio 3489 (abono en efectivo).
	 */
	private static final String FILAS = "INSERT INTO BANCO VALUES (82, 'BBVA Colombia', 'CO', 'CO', '013', NULL),"
			+ " (74, 'BBVA Bancomer', 'MX', 'MX', '012', 'BANCO_BANCOMER'), (85, 'BBVA Frances', 'AR', 'AR', '017', NULL);"
			+ "INSERT INTO SERVICIO_ASUNTO (CANAL, BANCO_INTERNO, REFERENCIA, BANCO_PRODUCTO, PRODUCTO, SUBPRODUCTO, SERVICIO,"
			+ " BANCO_ASUNTO, DATASOTR, CLASE_ASUN) VALUES (26, 82, 'EMPRESA1', 82, 1380, 0, 8458, 82, '0033', 'RC'),"
			+ " (26, 82, 'EMPRESA1', 82, 1380, 0, 8458, 82, '0011', 'RA'), (26, 82, 'EMPRESA1', 82, 1380, 0, 9999, 82, '0022', 'RB');"
			+ "INSERT INTO MODO_CREACION VALUES ('0000000001', 'TRA', 82, 'M'), ('0000000001', 'TRA', 82, 'I'),"
			+ " ('0000000001', 'TRA', 74, 'H'), ('0000000001', 'SPE', 82, 'M');"
			+ "INSERT INTO SERVICIO_ASUNTO_USUARIO_EMPRESA VALUES (26, 82, 'EMPRESA1', 82, 1380, 0, 'USUARIO1', 'ADMIN', 82, 100),"
			+ " (26, 82, 'EMPRESA1', 82, 1380, 0, 'USUARIO1', 'ADMIN', 85, 3489), (26, 82, 'EMPRESA1', 82, 1380, 0, 'USUARIO1', 'ADMIN', 74, 200),"
			+ " (26, 82, 'EMPRESA1', 82, 1380, 0, 'OTRO', 'ADMIN', 81, 200);";

	/**
	 * The order type is appended last; the CFC tests also swap the process prefix from tra to cfc.
	 */
	private static final String PETICION = "proceso=tlcl_tra_modo_creacion_pr&operacion=tlcl_com_modo_creacion_op"
			+ "&accion=consultarModoCreacionGlobal&tipoOrden=";

	@Test
	void muestraLosModosLaRutaYLosBancosDelUsuario() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FILAS);
		String salida = servlet.atender(PETICION + "TRA");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_tra_modo_creacion_pr", "tlcl_com_modo_creacion_op");
		assertTrue(salida.contains("operacion tlcl_com_modo_creacion_op estado 1\n"), salida);
		// The manual-creation link passes service code 8458, the service of the route rows.
		assertTrue(salida.contains("  urlCMCo = OperacionCBTFServlet?proceso=tlcl_tra_creacion_manual_pr_co"
				+ "&operacion=tlcl_com_creacion_manual_datos_cabecera_op_co&accion=datosCabecera&codigoServicio=8458\n"), salida);
		// RUTA is the RA row's value followed by the RC row's (0011 then 0033), though RC was
		// inserted first. The RB row belongs to service 9999 and is not used.
		assertEquals("00110033", op.getValueAt("RUTA"));
		assertEquals("CO", op.getValueAt("pais"));
		assertEquals("M", op.getValueAt("sManualNuevo"));
		assertEquals("I", op.getValueAt("sIncorporacionNuevo"));
		assertNull(op.getValueAt("sHistoricoNuevo"));
		// OK because one of the user's rows, on bank 85, has service 3489.
		assertEquals("OK", op.getValueAt("abono_efectivo"));
		Calendar hoy = Calendar.getInstance();
		// Day, month and year are concatenated as plain ints, so they have no leading zeros;
		// Calendar.MONTH is zero-based, hence the +1.
		assertEquals(hoy.get(Calendar.DATE) + "-" + (hoy.get(Calendar.MONTH) + 1) + "-" + hoy.get(Calendar.YEAR), op.getValueAt("fecha_actual"));
		// The user's three banks, 82, 85 and 74, are expected in ascending code order, and bank 81
		// belongs to another user. The country comes back in lower case.
		assertEquals(3, ((IndexedCollection) op.getElementAt("icBancos")).size());
		assertEquals("74", PeticionesWeb.fila(op, "icBancos", 0, "codBanco"));
		assertEquals("mx", PeticionesWeb.fila(op, "icBancos", 0, "paisBanco"));
		assertEquals("BBVA Colombia", PeticionesWeb.fila(op, "icBancos", 1, "descBanco"));
		assertEquals("85", PeticionesWeb.fila(op, "icBancos", 2, "codBanco"));
	}

	@Test
	void cfcYaContratadoTerminaEnEstado3() throws Exception {
		// An extra SERVICIO_CONTRATADO row for 8458 marks the service as already contracted.
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FILAS + "INSERT INTO SERVICIO_CONTRATADO VALUES ('8458');");
		String salida = servlet.atender(PETICION.replace("tlcl_tra_", "tlcl_cfc_") + "CFC");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_cfc_modo_creacion_pr", "tlcl_com_modo_creacion_op");
		// State 3 with a button back to the TRA mode process; contratado is S and no banks are
		// loaded.
		assertTrue(salida.contains("operacion tlcl_com_modo_creacion_op estado 3\n"), salida);
		assertTrue(salida.contains("  boton1 = OperacionCBTFServlet?proceso=tlcl_tra_modo_creacion_pr"), salida);
		assertEquals("S", op.getValueAt("tlcl_com_referencia_servicio_om-data.salida.contratado"));
		assertEquals(0, ((IndexedCollection) op.getElementAt("icBancos")).size());
		// Sin contratar sigue con los modos; con otro modo de envío, estado 2.
		servlet = PeticionesWeb.sesion(FILAS);
		// A fresh session without the contracted row; with s_modo_envio set to M the operation
		// stops in state 2 and contratado is N.
		servlet.getSesion().setValueAt("s_modo_envio", "M");
		salida = servlet.atender(PETICION.replace("tlcl_tra_", "tlcl_cfc_") + "CFC");
		assertTrue(salida.contains("operacion tlcl_com_modo_creacion_op estado 2\n"), salida);
		assertEquals("N", servlet.getProceso("tlcl_cfc_modo_creacion_pr").getOperacion("tlcl_com_modo_creacion_op")
				.getValueAt("tlcl_com_referencia_servicio_om-data.salida.contratado"));
	}

	@Test
	void speSoloAdmiteElBancoBancomer() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FILAS);
		// Only bank 74 is offered for SPE, although the SPE mode row is on bank 82; cash payment
		// stays unset.
		servlet.atender(PETICION + "SPE");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_tra_modo_creacion_pr", "tlcl_com_modo_creacion_op");
		assertEquals(1, ((IndexedCollection) op.getElementAt("icBancos")).size());
		assertEquals("74", PeticionesWeb.fila(op, "icBancos", 0, "codBanco"));
		assertNull(op.getValueAt("abono_efectivo"));
	}
}
