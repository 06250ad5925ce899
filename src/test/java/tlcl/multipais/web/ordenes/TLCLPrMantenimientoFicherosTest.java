/*
 * Checks the url tables that the file maintenance processes give each operation state, across the
 * ten order families and their country variants. Most tests ask PeticionesWeb.urls for the table
 * of a process, operation and state, sometimes with a process value such as tipoOrdenPr. They
 * compare entries by exact value or by prefix, since many links end with trailing parameters such
 * as numOPRequest. The first test goes through the servlet to show that the process keeps
 * tipoOrdenPr between requests of one session. Sign links carry the order type and a service code
 * chosen per process, and for some processes per session country.
 */
package tlcl.multipais.web.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;

/**
 * Tablas de url de los diez procesos de mantenimiento de ficheros.
 */
class TLCLPrMantenimientoFicherosTest {

	/**
	 * Common prefix of every generated link.
	 */
	private static final String S = "OperacionCBTFServlet?proceso=";

	/**
	 * Sign link up to numTipFich=, so each test appends the order type and the rest of the
	 * expected parameters.
	 */
	private static final String FIRMA = "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=";

	@Test
	void elServletAtiendeUnaPeticionDeMantenimientoEnUnaSesion() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion();
		// The first request passes tipoOrdenPr=PTR with the full servlet path; the later ones omit
		// both.
		String primera = servlet.atender("OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr"
				+ "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&estado=4&tipoOrdenPr=PTR");
		assertTrue(primera.contains("operacion tlcl_tra_mantenimiento_ordenes_op_co estado 4\n"), primera);
		// At state 4 the sign link carries PTR and service code 8552.
		assertTrue(primera.contains("  firmar = " + FIRMA + "PTR&codTipDivisa=&estadoFich=&codigoServicio=8552&numOPRequest=\n"), primera);
		// El tipo de orden del proceso sigue en la sesión para la petición siguiente.
		String segunda = servlet.atender("proceso=tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_tra_mantenimiento_ordenes_op_co&estado=3");
		assertTrue(segunda.contains("  aceptar = " + S + "tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=terminarRemesa&numOPRequest=\n"), segunda);
		assertEquals("PTR", servlet.getProceso("tlcl_tra_mantenimiento_ficheros_pr").getValueAt("tipoOrdenPr"));
		String tercera = servlet.atender("proceso=tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_tra_mantenimiento_ordenes_op_co&estado=4");
		// The third request gives no type, yet the sign link still uses PTR from the process.
		assertTrue(tercera.contains("numTipFich=PTR&"), tercera);
	}

	@Test
	void listaDeFicheros() throws Exception {
		// proceso, enlaces de detalle del estado 1 con su operación (sufijo de país)
		String[][] casos = {
				{ "cfc", "Prc:pr", "Ven:ve", "Col:co" },
				{ "cnf", "Ven:ve" },
				{ "fac", "Ven:ve" },
				{ "fid", "Ven:ve" },
				{ "noc", "Arg:ar" },
				{ "nom", "Col:co", "Mex:mx", "Chi:cl", "Prc:pr", "Ven:ve", "Per:pe", "Arg:ar" },
				{ "pap", "Chi:cl", "Per:pe", "Ven:ve", "Col:co" },
				{ "pns", "Col:co" },
				{ "rec", "Col:co", "Chi:cl", "Prc:pr", "Per:pe", "Ven:ve", "Arg:ar" },
				{ "tra", "Col:co", "Mex:mx", "Chi:cl", "Prc:pr", "Ven:ve", "Per:pe", "Arg:ar" } };
		// A new session for each process, so no state carries over between cases.
		for (int i = 0; i < casos.length; i++) {
			OperacionCBTFServlet servlet = PeticionesWeb.sesion();
			String pr = "tlcl_" + casos[i][0] + "_mantenimiento_ficheros_pr";
			Hashtable h = PeticionesWeb.urls(servlet, pr, "tlcl_com_lista_ficheros_op", "1");
			assertEquals(S + pr + "&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros", h.get("borrar"), pr);
			for (int j = 1; j < casos[i].length; j++) {
				// Splits into the url key suffix and the operation's country suffix; for example
				// Mex:mx checks urlDetalleMex against the ..._mantenimiento_ordenes_op_mx
				// operation.
				String[] enlace = casos[i][j].split(":");
				String url = (String) h.get("urlDetalle" + enlace[0]);
				assertTrue(url.startsWith(S + pr + "&operacion=tlcl_" + casos[i][0] + "_mantenimiento_ordenes_op_" + enlace[1]
						+ "&accion=consultarRemesaInicio"), pr + " " + url);
				// Detail links end with an empty registroOrden.
				assertTrue(url.endsWith("&registroOrden="), url);
			}
			h = PeticionesWeb.urls(servlet, pr, "tlcl_com_lista_ficheros_op", "3");
			// N.O.C. da la vuelta al listado en el estado 3 de cualquier otra operación.
			h = casos[i][0].equals("noc") ? PeticionesWeb.urls(servlet, pr, "tlcl_com_impresion_op_multipais", "3") : h;
			// Every process offers volverFicheros as the way back to the list.
			assertEquals(S + pr + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros", h.get("volver"), pr);
		}
		Hashtable h = PeticionesWeb.urls(PeticionesWeb.sesion(), "tlcl_cnf_mantenimiento_ficheros_pr", "tlcl_com_lista_ficheros_op", "1");
		// In the cnf process the Col entry is not a servlet link, unlike the other entries.
		assertFalse(((String) h.get("urlDetalleCol")).startsWith(S), "Colombia aún sin desarrollar");
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), "tlcl_rec_mantenimiento_ficheros_pr", "tlcl_com_lista_ficheros_op", "1");
		// The rec process sends Mexican details to a different operation, with the mostrarOrdenes
		// action.
		assertEquals(S + "tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_fc_ficherosconfeccion_op_mx&accion=mostrarOrdenes&registroOrden=", h.get("urlDetalleMex"));
	}

	@Test
	void estadosDeLasOrdenes() throws Exception {
		String[] ops = { "cfc:co", "cfc:pr", "cfc:ve", "cnf:ve", "fac:ve", "fid:ve", "noc:ar", "nom:co", "nom:mx", "nom:cl",
				"nom:pr", "nom:pe", "nom:ve", "nom:ar", "pap:cl", "pap:pe", "pap:ve", "pap:co", "pns:co", "rec:co", "rec:cl",
				"rec:pr", "rec:pe", "rec:ve", "rec:ar", "tra:co", "tra:mx", "tra:cl", "tra:pr", "tra:pe", "tra:ve", "tra:ar" };
		// Each entry is family:country, expanded into the process and operation names and their
		// common link base.
		for (int i = 0; i < ops.length; i++) {
			String[] x = ops[i].split(":");
			String pr = "tlcl_" + x[0] + "_mantenimiento_ficheros_pr";
			String op = "tlcl_" + x[0] + "_mantenimiento_ordenes_op_" + x[1];
			String base = S + pr + "&operacion=" + op + "&accion=";
			OperacionCBTFServlet servlet = PeticionesWeb.sesion();
			Hashtable h = PeticionesWeb.urls(servlet, pr, op, "1");
			// Prefix checks, because these links may carry trailing parameters.
			assertTrue(((String) h.get("anyadir")).startsWith(base + "anyadir"), op);
			assertTrue(((String) h.get("finalizar")).startsWith(base + "finalizarRemesa"), op);
			assertTrue(((String) h.get("volver")).startsWith(S + pr + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros"), op);
			h = PeticionesWeb.urls(servlet, pr, op, "3");
			assertTrue(((String) h.get("aceptar")).startsWith(base + "terminarRemesa"), op);
			assertTrue(((String) h.get("volver")).startsWith(base + "consultarRemesa"), op);
			h = PeticionesWeb.urls(servlet, pr, op, "8");
			assertTrue(((String) h.get("aceptar")).startsWith(S + pr + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros"), op);
			h = PeticionesWeb.urls(servlet, pr, op, "9");
			assertTrue(((String) h.get("si")).startsWith(base + "si"), op);
			assertTrue(((String) h.get("no")).startsWith(base + "no"), op);
			h = PeticionesWeb.urls(servlet, pr, op, "11");
			assertEquals(S + pr + "&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton", h.get("lanzarBoton"), op);
			// A state with no entries yields an empty table, not null.
			h = PeticionesWeb.urls(servlet, pr, op, "99");
			assertTrue(h.isEmpty(), op);
		}
		// State 10 gives plain values, the operation name and the back action, instead of links.
		Hashtable h = PeticionesWeb.urls(PeticionesWeb.sesion(), "tlcl_cfc_mantenimiento_ficheros_pr", "tlcl_cfc_mantenimiento_ordenes_op_co", "10");
		assertEquals("tlcl_cfc_mantenimiento_ordenes_op_co", h.get("operacion"));
		assertEquals("consultarRemesa", h.get("accionVolver"));
		// México en transferencias: sin numOPRequest.
		h = PeticionesWeb.urls(PeticionesWeb.sesion(), "tlcl_tra_mantenimiento_ficheros_pr", "tlcl_tra_mantenimiento_ordenes_op_mx", "1");
		// Exact match: the Mexican TRA operation adds no numOPRequest to anyadir.
		assertEquals(S + "tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=anyadir", h.get("anyadir"));
	}

	@Test
	void firmaConElCodigoDeServicioDelPais() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion();
		// CFC signs with 8550, while REC with type PRD signs with 8552.
		Hashtable h = PeticionesWeb.urls(servlet, "tlcl_cfc_mantenimiento_ficheros_pr", "tlcl_cfc_mantenimiento_ordenes_op_co", "4");
		assertEquals(FIRMA + "CFC&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=", h.get("firmar"));
		h = PeticionesWeb.urls(servlet, "tlcl_rec_mantenimiento_ficheros_pr", "tlcl_rec_mantenimiento_ordenes_op_co", "4", "tipoOrdenPr", "PRD");
		assertEquals(FIRMA + "PRD&codTipDivisa=&estadoFich=&codigoServicio=8552&numOPRequest=", h.get("firmar"));
		// In the PNS process, type PPE gets no volver link and type PNS does.
		h = PeticionesWeb.urls(servlet, "tlcl_pns_mantenimiento_ficheros_pr", "tlcl_pns_mantenimiento_ordenes_op_co", "4", "tipoOrdenPr", "PPE");
		assertEquals(FIRMA + "PPE&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=", h.get("firmar"));
		assertNull(h.get("volver"));
		h = PeticionesWeb.urls(servlet, "tlcl_pns_mantenimiento_ficheros_pr", "tlcl_pns_mantenimiento_ordenes_op_co", "4", "tipoOrdenPr", "PNS");
		assertEquals(FIRMA + "PNS&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=", h.get("firmar"));
		assertEquals(S + "tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=", h.get("volver"));

		// Sin fichero de códigos para el país de la sesión el código queda vacío; los procesos
		// con el código fijo no dependen del país.
		servlet = PeticionesWeb.sesion();
		// A country with no code table leaves codigoServicio empty for NOM, while CNF keeps its
		// fixed 8550.
		servlet.getSesion().setValueAt("pais", "ZZ");
		h = PeticionesWeb.urls(servlet, "tlcl_nom_mantenimiento_ficheros_pr", "tlcl_nom_mantenimiento_ordenes_op_pe", "4");
		assertEquals(FIRMA + "NOM&codTipDivisa=&estadoFich=&codigoServicio=&numOPRequest=", h.get("firmar"));
		h = PeticionesWeb.urls(servlet, "tlcl_cnf_mantenimiento_ficheros_pr", "tlcl_cnf_mantenimiento_ordenes_op_ve", "4");
		assertEquals(FIRMA + "CNF&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=", h.get("firmar"));
	}

	@Test
	void impresionSegunElBancoDelAsunto() throws Exception {
		String[][] casos = { { "81", "tlcl_tra_mantenimiento_ordenes_op_pe" }, { "94", "tlcl_tra_mantenimiento_ordenes_op_mx" },
				{ "85", "tlcl_tra_mantenimiento_ordenes_op_ar" }, { "82", null } };
		for (int i = 0; i < casos.length; i++) {
			OperacionCBTFServlet servlet = PeticionesWeb.sesion();
			// The bank of the account picks the printing operation: 81 maps to the _pe operation,
			// 94 to _mx, 85 to _ar, and 82 to none.
			servlet.getSesion().setValueAt("bancoAsunto", casos[i][0]);
			Hashtable h = PeticionesWeb.urls(servlet, "tlcl_tra_mantenimiento_ficheros_pr", "tlcl_com_impresion_op_multipais", "1");
			assertEquals(casos[i][1], h.get("operacion"), casos[i][0]);
			assertEquals("generarDocumentoGuardar", h.get("accion"));
			// The action and the back link are the same for every bank.
			assertEquals(S + "tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros", h.get("volver"));
		}
		OperacionCBTFServlet servlet = PeticionesWeb.sesion();
		servlet.getSesion().setValueAt("bancoAsunto", "94");
		Hashtable h = PeticionesWeb.urls(servlet, "tlcl_rec_mantenimiento_ficheros_pr", "tlcl_com_impresion_op_multipais", "1");
		// The rec process maps bank 94 to the mx file-making operation instead.
		assertEquals("tlcl_fc_ficherosconfeccion_op_mx", h.get("operacion"));
	}

	@Test
	void tiposDePrenotificacion() throws Exception {
		// Base TRA detail link; the cases add tipoOrden and registroOrden to it.
		String tra = S + "tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio";
		String[][] casos = {
				{ "tra", "PTR", tra + "&tipoOrden=PTR&registroOrden=" },
				{ "tra", "PRD", S + "tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=" },
				{ "tra", null, tra + "&registroOrden=" },
				{ "rec", "PRD", S + "tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&tipoOrden=PRD&registroOrden=" },
				{ "nom", "PNM", S + "tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&tipoOrden=PNM&registroOrden=" },
				{ "pns", "PPE", S + "tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&tipoOrden=PPE&registroOrden=" },
				{ "pns", "PNS", S + "tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=" } };
		for (int i = 0; i < casos.length; i++) {
			String pr = "tlcl_" + casos[i][0] + "_mantenimiento_ficheros_pr";
			// A null type means the table is requested without setting tipoOrdenPr.
			Hashtable h = casos[i][1] == null ? PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_lista_ficheros_op", "1")
					: PeticionesWeb.urls(PeticionesWeb.sesion(), pr, "tlcl_com_lista_ficheros_op", "1", "tipoOrdenPr", casos[i][1]);
			// PTR, PRD under rec, PNM and PPE add tipoOrden to the Col link. PRD under tra points
			// to the rec process without it, and PNS and an unset type add none.
			assertEquals(casos[i][2], h.get("urlDetalleCol"), casos[i][0] + " " + casos[i][1]);
		}
	}
}
