/*
 * Checks the link table the international recipients process builds for its operations. Each call
 * opens a fresh session, shows a do-nothing operation of the given name in a given state with
 * tipoOrden TIN, and compares the returned links with the expected servlet queries.
 */
package tlcl.multipais.web.comdfdint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import tlcl.multipais.web.ordenes.PeticionesWeb;

/**
 * Enlaces del proceso de destinatarios internacionales.
 */
class TLCLPrDestinatariosIntTest {

	@Test
	void destinatariosInternacionales() throws Exception {
		String pr = "tlcl_com_destinatarios_int_pr_multipais";
		String di = "OperacionCBTFServlet?proceso=" + pr + "&operacion=tlcl_com_destinatarios_int_op_multipais&accion=";
		String sw = "OperacionCBTFServlet?proceso=" + pr + "&operacion=tlcl_com_pi_codigo_swift_op&accion=";
		Hashtable h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_destinatarios_int_op_multipais", "4", "tipoOrden", "TIN");
		assertEquals(di + "buscarSwift", h.get("buscarSwift"));
		// The buscarPais key leads to the consultarPaises action, so the key and action names
		// differ here.
		assertEquals(di + "consultarPaises", h.get("buscarPais"));
		assertNull(h.get("confirmarFormulario"));
		String[] paises = { "5", "6" };
		// States 5 and 6 must give the same back link and the same country-data link.
		for (int i = 0; i < paises.length; i++) {
			h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_destinatarios_int_op_multipais", paises[i], "tipoOrden", "TIN");
			assertEquals(di + "volverCrearEditarPaises", h.get("volver"));
			assertEquals(di + "seleccionarPais", h.get("datosPais"));
		}
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_pi_codigo_swift_op", "3", "tipoOrden", "TIN");
		assertEquals(sw + "criteriosCodSwift", h.get("criteriosCodSwift"));
		assertEquals(di + "volverCrearEditar", h.get("volver"));
	}
}
