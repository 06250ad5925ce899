/*
 * Checks the link tables of the ordenantes process, for the global operation and for the
 * per-country ones. Each check shows a do-nothing operation of that name in a chosen state with
 * chosen data, then compares the links returned.
 */
package tlcl.multipais.web.comdfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import tlcl.multipais.web.ordenes.PeticionesWeb;

/**
 * Enlaces del proceso de ordenantes: operación global y operaciones por país.
 */
class TLCLPrOrdenantesTest {

	private static final String PR = "tlcl_com_ordenantes_pr";

	private static final String G = "OperacionCBTFServlet?proceso=tlcl_com_ordenantes_pr&operacion=tlcl_com_ordenantes_global_op&accion=";

	@Test
	void operacionGlobal() throws Exception {
		Hashtable h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, "tlcl_com_ordenantes_global_op", "1", "tipoOrden", "TRA");
		assertEquals(G + "consultarAsuntosGlobales", h.get("crearOrdenante"));
		assertEquals(G + "borrarOrdenantes", h.get("borrarOrdenantes"));
		assertEquals(G + "modificarOrdenante", h.get("modificarOrdenante"));
		// In state 2 the back link carries the order type, and the subject choice carries
		// existeOrdenante.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, "tlcl_com_ordenantes_global_op", "2", "tipoOrden", "TRA", "existeOrdenante", "S");
		assertEquals(G + "consultarOrdenantes&tipoOrden=TRA", h.get("volver"));
		assertEquals(G + "seleccionarAsuntoAUsar&existeOrdenante=S", h.get("seleccionarAsunto"));
		// When piTipoOrden is set, it is carried in the back link as well.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, "tlcl_com_ordenantes_global_op", "2", "tipoOrden", "TIN", "piTipoOrden", "T");
		assertEquals(G + "consultarOrdenantes&tipoOrden=TIN&piTipoOrden=T", h.get("volver"));
		// State 6 gives a single link, the one back to the list.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, "tlcl_com_ordenantes_global_op", "6", "tipoOrden", "TRA");
		assertEquals(G + "volverOrdenantes", h.get("volverOrdenantes"));
		assertEquals(1, h.size());
	}

	@Test
	void operacionesPorPais() throws Exception {
		String ar = "OperacionCBTFServlet?proceso=tlcl_com_ordenantes_pr&operacion=tlcl_com_ordenantes_op_ar&accion=confirmarFormulario";
		// The ar operation in state 2 returns to the list without parameters and confirms through
		// its own operation.
		Hashtable h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, "tlcl_com_ordenantes_op_ar", "2", "tipoOrden", "PAP");
		assertEquals(G + "volverOrdenantes", h.get("volverOrdenantes"));
		assertEquals(ar, h.get("confirmarFormulario"));
		// In state 4 the return relists the order type instead.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, "tlcl_com_ordenantes_op_ar", "4", "tipoOrden", "PAP");
		assertEquals(G + "consultarOrdenantes&tipoOrden=PAP", h.get("volverOrdenantes"));
		// The mx operation in state 1 behaves like ar in state 2.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, "tlcl_com_ordenantes_op_mx", "1", "tipoOrden", "TRA");
		assertEquals(G + "volverOrdenantes", h.get("volverOrdenantes"));
		assertTrue(((String) h.get("confirmarFormulario")).contains("&operacion=tlcl_com_ordenantes_op_mx&accion=confirmarFormulario"));
		// The mx operation in state 2 offers no links at all.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, "tlcl_com_ordenantes_op_mx", "2", "tipoOrden", "TRA");
		assertTrue(h.isEmpty());
	}
}
