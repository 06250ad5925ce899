package tlcl.multipais.web.comdfd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import tlcl.multipais.web.ordenes.PeticionesWeb;

/**
 * Enlaces del proceso de destinatarios por país.
 */
class TLCLPrDestinatariosTest {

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
