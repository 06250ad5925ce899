package tlcl.multipais.web.comdfd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.BANCOS;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.literal;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.ordenante;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;

import tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes;
import tlcl.multipais.web.ordenes.PeticionesWeb;

/**
 * Proceso de destinatarios por país: página y literales de la elección del ordenante, enlaces.
 */
class TLCLPrDestinatariosTest {

	@Test
	void eleccionDelOrdenanteConSuPaginaYSusLiterales() throws Exception {
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, new String[] {ordenante("TRA", "O1", 82, "ar"),
				ordenante("TRA", "O2", 94, "mx"), literal("LITERALD", "1", "Fijos"), literal("LITERALD", "2", "Transferencias")});
		String salida = servlet.atender("proceso=tlcl_com_destinatarios_pr&operacion=tlcl_com_ordenantes_global_op"
				+ "&accion=consultarOrdenantes&tipoOrden=TRA&paisEspecifico=mx");
		assertTrue(salida.contains("\njsp tlcl_com_destinatarios_sel_ordenante_mx\n"), salida);
		assertEquals("[{literal=Fijos}, {literal=Transferencias}, {literal=null}, {literal=null}]",
				String.valueOf(servlet.getProceso("tlcl_com_destinatarios_pr").getValueAt("vLiterales")));
	}

	@Test
	void destinatariosDelPais() throws Exception {
		String pr = "tlcl_com_destinatarios_pr";
		String mx = "OperacionCBTFServlet?proceso=" + pr + "&operacion=tlcl_com_destinatarios_op_mx&accion=";
		Hashtable h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_destinatarios_op_mx", "2", "paisEspecifico", "mx", "tipoOrden", "TRA");
		assertEquals(mx + "altaDestinatario", h.get("altaDestinatario"));
		assertEquals(mx + "confirmarFormulario", h.get("confirmarFormulario"));
		assertEquals(mx + "buscarSwift", h.get("verBancos"));
		assertEquals(mx + "consultarPaises", h.get("verPaises"));
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_destinatarios_op_mx", "5", "paisEspecifico", "mx");
		assertEquals(mx + "volverPaises", h.get("volver"));
		// La operación de otro país que el elegido no tiene enlaces.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_destinatarios_op_cl", "1", "paisEspecifico", "mx");
		assertTrue(h.isEmpty());
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_ordenantes_global_op", "1", "paisEspecifico", "mx");
		assertEquals("OperacionCBTFServlet?proceso=" + pr + "&operacion=tlcl_com_ordenantes_global_op&accion=seleccionarOrdenante", h.get("seleccionarOrdenante"));
	}
}
