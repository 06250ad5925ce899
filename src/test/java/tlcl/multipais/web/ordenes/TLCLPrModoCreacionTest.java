/*
 * Checks the table of links that the mode-creation process builds for each order type. Each case
 * sends one request through PeticionesWeb.urls and gets back a Hashtable keyed by link name. It
 * pins the full URLs for REC only. For the other types it checks URL fragments, table sizes or
 * absent keys.
 */
package tlcl.multipais.web.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/**
 * Enlaces de los modos de creación por tipo de orden.
 */
class TLCLPrModoCreacionTest {

	private static final String PR = "tlcl_tra_modo_creacion_pr";

	private static final String OP = "tlcl_com_modo_creacion_op";

	@Test
	void modosPorTipoDeOrden() throws Exception {
		// For REC every link ends in codigoServicio=8458. urlINCo and historico also carry
		// tipoOrden=REC, while urlCMCo and urlADCo do not.
		Hashtable h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, OP, "1", "tipoOrden", "REC");
		assertEquals("OperacionCBTFServlet?proceso=tlcl_rec_creacion_manual_pr_co&operacion=tlcl_com_creacion_manual_datos_cabecera_op_co&accion=datosCabecera&codigoServicio=8458", h.get("urlCMCo"));
		assertEquals("OperacionCBTFServlet?proceso=tlcl_inc_rec_incorporacion_pr_co&operacion=tlcl_inc_rec_incorporacion_op_co&accion=incorporarFichero&tipoOrden=REC&codigoServicio=8458", h.get("urlINCo"));
		assertEquals("OperacionCBTFServlet?proceso=tlcl_rec_incorporacion_his_pr_multipais&operacion=tlcl_rem_lista_ficheros_his_op_multipais&accion=consultarFicheros&tipoOrden=REC&codigoServicio=8458", h.get("historico"));
		assertEquals("OperacionCBTFServlet?proceso=tlcl_adt_creacion_pr_multipais&operacion=tlcl_adt_datos_cabecera_op_cl&accion=datosCabecera&codigoServicio=8458", h.get("urlADCo"));

		// Passed with "2" instead of "1", each of these types gives 4 links. Its urlCMCo process
		// name follows the order type in lower case, e.g. PAP gives
		// proceso=tlcl_pap_creacion_manual_pr_co&. The trailing & proves the name ends there.
		String[] tipos = { "TRA", "NOM", "PAP", "PNS" };
		for (int i = 0; i < tipos.length; i++) {
			h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, OP, "2", "tipoOrden", tipos[i]);
			assertEquals(4, h.size(), tipos[i]);
			assertTrue(((String) h.get("urlCMCo")).contains("proceso=tlcl_" + tipos[i].toLowerCase() + "_creacion_manual_pr_co&"), tipos[i]);
		}
		// MSF gives only 2 links, and its urlCMCo points to the authorised-message process instead
		// of a manual-creation one.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, OP, "1", "tipoOrden", "MSF");
		assertTrue(((String) h.get("urlCMCo")).contains("proceso=tlcl_msa_crear_mensaje_autorizado_pr_multipais&"));
		assertEquals(2, h.size());
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, OP, "1", "tipoOrden", "MT1");
		assertTrue(((String) h.get("urlCMCo")).contains("proceso=tlcl_pi_mt101_creacion_manual_pr_mx&operacion=tlcl_com_creacion_manual_datos_cabecera_op&"));
		assertTrue(((String) h.get("historico")).contains("proceso=tlcl_imt_incorporacion_his_pr_multipais&"));
		// For TIN, piTipoOrden is appended to the order type in urlINCo (TIN plus C gives TINC).
		// It also picks the history process: C leads to tlcl_ich, T to tlcl_itr.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, OP, "1", "tipoOrden", "TIN", "piTipoOrden", "C");
		assertTrue(((String) h.get("urlINCo")).contains("&tipoOrden=TINC&"));
		assertTrue(((String) h.get("historico")).contains("proceso=tlcl_ich_incorporacion_his_pr_multipais&"));
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, OP, "1", "tipoOrden", "TIN", "piTipoOrden", "T");
		assertTrue(((String) h.get("historico")).contains("proceso=tlcl_itr_incorporacion_his_pr_multipais&"));
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, OP, "1", "tipoOrden", "CFC");
		assertEquals(1, h.size());
	}

	@Test
	void servicioYaContratadoYOtrasOperaciones() throws Exception {
		// Requested through the CFC process itself with "3", the table offers boton1, which points
		// back to the TRA mode-creation process with the consultarModoCreacionGlobal action. It
		// has no manual-creation link.
		Hashtable h = PeticionesWeb.urls(PeticionesWeb.sesion(), "tlcl_cfc_modo_creacion_pr", OP, "3", "tipoOrden", "CFC");
		assertEquals("OperacionCBTFServlet?proceso=tlcl_tra_modo_creacion_pr&operacion=tlcl_com_modo_creacion_op&accion=consultarModoCreacionGlobal&tipoOrden=CFC&codigoServicio=8458", h.get("boton1"));
		assertNull(h.get("urlCMCo"));
		// The same process with another operation yields an empty table, so the links depend on
		// the operation as well as the process.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), PR, "tlcl_com_lista_ficheros_op", "1", "tipoOrden", "REC");
		assertTrue(h.isEmpty());
	}
}
