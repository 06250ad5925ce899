/*
 * Drives the destinatarios process through an in-process servlet built by
 * TLCLPruebasOrdenantes.sesion from bank rows and SQL inserts. Each atender call takes a query
 * string and returns a text trace of process and operation states and the chosen JSP, which the
 * tests match by substring; the stored rows are read back with consultar. Link tables are checked
 * separately through PeticionesWeb.urls.
 */
package tlcl.multipais.web.comdfd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.BANCOS;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.literal;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.ordenante;
import static tlcl.multipais.web.ordenes.PeticionesWeb.consultar;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;

import tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes;
import tlcl.multipais.web.ordenes.PeticionesWeb;

/**
 * Proceso de destinatarios por país: página y literales de la elección del ordenante, destinatarios
 * nacionales, enlaces.
 */
class TLCLPrDestinatariosTest {

	@Test
	void eleccionDelOrdenanteConSuPaginaYSusLiterales() throws Exception {
		// There are two TRA payers, one in ar and one in mx, plus LITERALD rows 1 and 2.
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, new String[] {ordenante("TRA", "O1", 82, "ar"),
				ordenante("TRA", "O2", 94, "mx"), literal("LITERALD", "1", "Fijos"), literal("LITERALD", "2", "Transferencias")});
		String salida = servlet.atender("proceso=tlcl_com_destinatarios_pr&operacion=tlcl_com_ordenantes_global_op"
				+ "&accion=consultarOrdenantes&tipoOrden=TRA&paisEspecifico=mx");
		assertTrue(salida.contains("\njsp tlcl_com_destinatarios_sel_ordenante_mx\n"), salida);
		// The page keeps four literal slots; the two without a matching literal row come back as
		// {literal=null}.
		assertEquals("[{literal=Fijos}, {literal=Transferencias}, {literal=null}, {literal=null}]",
				String.valueOf(servlet.getProceso("tlcl_com_destinatarios_pr").getValueAt("vLiterales")));
	}

	/** MX, TRA: el único ordenante se elige solo y, sin destinatarios, se abre el alta; alta, edición, baja */
	@Test
	void destinatariosNacionales() throws Exception {
		// With a single mx payer and no recipients, consulting jumps straight to the creation
		// screen in state 2.
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, new String[] {ordenante("TRA", "O1", 94, "mx"),
				"INSERT INTO CODIGO_SWIFT VALUES ('BCMRMXMM', '', 'BANCOMER')"});
		String op = "proceso=tlcl_com_destinatarios_pr&operacion=tlcl_com_destinatarios_op_mx&accion=";
		String salida = servlet.atender("proceso=tlcl_com_destinatarios_pr&operacion=tlcl_com_ordenantes_global_op"
				+ "&accion=consultarOrdenantes&tipoOrden=TRA&paisEspecifico=mx");
		assertTrue(salida.contains("operacion tlcl_com_destinatarios_op_mx estado 2\njsp tlcl_com_destinatarios_crear_mx\n"), salida);
		assertEquals("1111011000", servlet.getProceso("tlcl_com_destinatarios_pr").getValueAt("desgloseJsp"));
		// SWIFT lookup round trip: open the picker, search BCMRMXMM, select row 0, and return to
		// creation with codSwift filled in.
		servlet.atender(op + "buscarSwift");
		servlet.atender("proceso=tlcl_com_destinatarios_pr&operacion=tlcl_com_pi_codigo_swift_op&accion=criteriosCodSwift&codSwift=BCMRMXMM");
		salida = servlet.atender("proceso=tlcl_com_destinatarios_pr&operacion=tlcl_com_pi_codigo_swift_op&accion=seleccionarCodSwift&registro=0");
		assertTrue(salida.contains("operacion tlcl_com_destinatarios_op_mx estado 2\njsp tlcl_com_destinatarios_crear_mx\n"), salida);
		assertEquals("BCMRMXMM", servlet.getProceso("tlcl_com_destinatarios_pr").getOperacion("tlcl_com_destinatarios_op_mx").getValueAt("datosDestinatario.codSwift"));

		// A 4-digit account under type 01 raises the CUENTA alarm.
		salida = servlet.atender(op + "altaDestinatario&datosDestinatario.codDestino=N1&datosDestinatario.tipoCuenta=01"
				+ "&datosDestinatario.bancSB=72&datosDestinatario.codSwift=BCMRMXMM&datosDestinatario.cuentaDestino=1234");
		assertTrue(salida.contains("alarma=CUENTA"), salida);
		// Only the account is resent. The other fields from the rejected request are still held by
		// the operation, so the row is stored with origin O1 and code N1.
		salida = servlet.atender(op + "altaDestinatario&datosDestinatario.cuentaDestino=12345678901");
		assertTrue(salida.contains("estado 1\njsp tlcl_com_destinatarios_listado_mx\n"), salida);
		assertEquals("O1|N1|12345678901", consultar("SELECT COD_ORIGEN || '|' || COD_DESTINO || '|' || CUENTA_DESTINO FROM DESTINATARIO"));

		// Record 0 is the first listed recipient, and editing opens in state 4.
		salida = servlet.atender(op + "seleccionarDestinatario&registro=0");
		assertTrue(salida.contains("estado 4\njsp tlcl_com_destinatarios_editar_mx\n"), salida);
		servlet.atender(op + "modificacionDestinatario&datosDestinatario.descDestino=NACIONAL");
		assertEquals("NACIONAL", consultar("SELECT DESC_DESTINO FROM DESTINATARIO"));
		// seleccionados holds one flag per listed row; "1" marks the only recipient.
		servlet.atender(op + "borrarDestinatarios&seleccionados=1");
		assertEquals("0", consultar("SELECT COUNT(*) FROM DESTINATARIO"));
		salida = servlet.atender(op + "volverOrdenantes");
		assertTrue(salida.contains("operacion tlcl_com_ordenantes_global_op estado 1\njsp tlcl_com_destinatarios_sel_ordenante_mx\n"), salida);
	}

	@Test
	void destinatariosDelPais() throws Exception {
		String pr = "tlcl_com_destinatarios_pr";
		String mx = "OperacionCBTFServlet?proceso=" + pr + "&operacion=tlcl_com_destinatarios_op_mx&accion=";
		// The trailing arguments are name and value pairs put into the session before the links
		// for that operation and state are built.
		Hashtable h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_destinatarios_op_mx", "2", "paisEspecifico", "mx", "tipoOrden", "TRA");
		assertEquals(mx + "altaDestinatario", h.get("altaDestinatario"));
		assertEquals(mx + "confirmarFormulario", h.get("confirmarFormulario"));
		// The link key verBancos maps to the buscarSwift action, and verPaises maps to
		// consultarPaises.
		assertEquals(mx + "buscarSwift", h.get("verBancos"));
		assertEquals(mx + "consultarPaises", h.get("verPaises"));
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_destinatarios_op_mx", "5", "paisEspecifico", "mx");
		assertEquals(mx + "volverCrearEditarPaises", h.get("volver"));
		// La operación de otro país que el elegido no tiene enlaces.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_destinatarios_op_cl", "1", "paisEspecifico", "mx");
		assertTrue(h.isEmpty());
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_ordenantes_global_op", "1", "paisEspecifico", "mx");
		assertEquals("OperacionCBTFServlet?proceso=" + pr + "&operacion=tlcl_com_ordenantes_global_op&accion=seleccionarOrdenante", h.get("seleccionarOrdenante"));
	}
}
