/*
 * Drives the ordenantes process through the servlet with requests built as query strings. Each
 * test runs against a fresh in-memory database holding the banks and ordenante rows below. It
 * checks the returned text (the operation, state and JSP lines, plus link lines), the values left
 * in the operation or process context, and what the database holds afterwards. Requests in one
 * test share a servlet session, so each later action works on the list or selection that earlier
 * actions left. The database URL sits in global settings, which lets a test swap the data under a
 * live session.
 */
package tlcl.multipais.web.comdfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.BANCOS;
import static tlcl.multipais.web.ordenes.PeticionesWeb.consultar;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.ordenante;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;
import com.ibm.dse.base.IndexedCollection;

/**
 * Ordenantes por el servlet: listado, selección con la regla de líneas PE, elección del asunto,
 * baja y literales de pantalla (proceso tlcl_com_ordenantes_pr).
 */
class TLCLOpComOrdenantesGlobalTest {

	/**
	 * Query prefix for the global operation; each test appends the action and its parameters.
	 */
	private static final String PR = "proceso=tlcl_com_ordenantes_pr&operacion=tlcl_com_ordenantes_global_op&accion=";

	/**
	 * Five ordenantes of client 0000000001: two TRA rows in different banks, one NOM, and two TRD.
	 * Both TRD rows get a LINEA_PLS row, the two differing only in the last column, and the tests
	 * expect only T1 to count as having PE lines.
	 */
	private static final String[] ORDENANTES = {ordenante("TRA", "O1", 82, "ar"), ordenante("TRA", "O2", 94, "mx"),
			ordenante("NOM", "O3", 82, "ar"), ordenante("TRD", "T1", 82, "ar"), ordenante("TRD", "T2", 82, "ar"),
			"INSERT INTO LINEA_PLS VALUES ('0000000001', 'TRD', 'T1', 'L1', 1)",
			"INSERT INTO LINEA_PLS VALUES ('0000000001', 'TRD', 'T2', 'L2', 8)"};

	/**
	 * Reads the global operation back from the servlet's process so a test can inspect its context
	 * after a request.
	 */
	private static OperacionPresentacion global(OperacionCBTFServlet servlet) throws Exception {
		return servlet.getProceso("tlcl_com_ordenantes_pr").getOperacion("tlcl_com_ordenantes_global_op");
	}

	/** los ordenantes del cliente para el tipo, todos o los de un banco */
	@Test
	void listaOrdenantes() throws Exception {
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, ORDENANTES);
		// The order type is sent in lower case, yet both TRA rows are listed, and index 1 is O2
		// from bank 94.
		String salida = servlet.atender(PR + "consultarOrdenantes&tipoOrden=tra");
		assertTrue(salida.contains("operacion tlcl_com_ordenantes_global_op estado 1\njsp tlcl_com_ordenantes_listado\n"), salida);
		assertTrue(salida.contains("crearOrdenante = OperacionCBTFServlet?proceso=tlcl_com_ordenantes_pr&operacion=tlcl_com_ordenantes_global_op&accion=consultarAsuntosGlobales"));
		assertEquals("2", global(servlet).getValueAt("numeroRegistros"));
		assertEquals("O2", global(servlet).getValueAt("tlcl_com_ordenantes_om-data.salida.listadoOrdenantes.1.codigoOrigen"));
		assertEquals("94", global(servlet).getValueAt("tlcl_com_ordenantes_om-data.salida.listadoOrdenantes.1.codigoBanco"));

		// Another process's operation, given a bank code, keeps only that bank's ordenantes: of O1
		// (bank 82) and O2 (bank 94), only O2 is left.
		salida = servlet.atender("proceso=tlcl_inc_tra_incorporacion_pr_co&operacion=tlcl_inc_ordenantes_op"
				+ "&accion=consultarOrdenantes&tipoOrden=tra&datosPr.codBanco=94");
		IndexedCollection porBanco = (IndexedCollection) servlet.getProceso("tlcl_inc_tra_incorporacion_pr_co")
				.getOperacion("tlcl_inc_ordenantes_op").getValueAt("tlcl_com_ordenantes_om-data.salida.listadoOrdenantes");
		assertTrue(salida.contains("operacion tlcl_inc_ordenantes_op estado 1"), salida);
		assertEquals(1, porBanco.size());
		assertEquals("O2", porBanco.getElementAt("0.codigoOrigen").getValue());
	}

	/** Sin acceso a los datos fijos del tipo no se consulta nada: estado 13 */
	@Test
	void sinAccesoADatosFijos() throws Exception {
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, ORDENANTES);
		// NOM is not in the session's datosFijos list, so the request ends in state 13 and no om
		// data is set.
		String salida = servlet.atender(PR + "consultarOrdenantes&tipoOrden=NOM");
		assertTrue(salida.contains("estado 13\njsp tlcl_com_ordenantes_permiso_ko"), salida);
		assertEquals(null, global(servlet).getValueAt("tlcl_com_ordenantes_om-data"));
	}

	/** el ordenante elegido pasa al filtro con su banco; un TRD con líneas PE activas lo avisa */
	@Test
	void seleccionaOrdenante() throws Exception {
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, ORDENANTES);
		servlet.atender(PR + "consultarOrdenantes&tipoOrden=TRD");
		// Index 0 of the TRD list is T1, which has PE lines, so tieneLineasPLS is S and its bank
		// 82 becomes bancoAsunto.
		servlet.atender(PR + "seleccionarOrdenante&ordenanteSeleccionado=0");
		OperacionPresentacion op = global(servlet);
		assertEquals("T1", op.getValueAt("datosOrdenante.codigoOrigen"));
		assertEquals("S", op.getValueAt("tieneLineasPLS"));
		assertEquals("82", String.valueOf(op.getDato("bancoAsunto")));
		assertEquals("1", servlet.getProceso("tlcl_com_ordenantes_pr").getEstado());

		// The same operation object is read after the second request; index 1 is T2, whose
		// LINEA_PLS row does not count, so the flag is N.
		servlet.atender(PR + "modificarOrdenante&ordenanteSeleccionado=1");
		assertEquals("T2", op.getValueAt("datosOrdenante.codigoOrigen"));
		assertEquals("N", op.getValueAt("tieneLineasPLS"));
	}

	/** alta de ordenante, primer paso: los asuntos globales del usuario y el elegido */
	@Test
	void eligeAsunto() throws Exception {
		// Two global subjects belong to USUARIO1 and one to OTRO; the listing expects two, so
		// OTRO's row is not shown.
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, ORDENANTES, new String[] {
				"INSERT INTO ASUNTO_GLOBAL VALUES ('USUARIO1', 'TRA', '0017-01-0001', 82, 'ARS', '01', 'PESOS')",
				"INSERT INTO ASUNTO_GLOBAL VALUES ('USUARIO1', 'TRA', '0012-01-0002', 94, 'MXN', '40', 'MEXICO')",
				"INSERT INTO ASUNTO_GLOBAL VALUES ('OTRO', 'TRA', '0017-01-0003', 82, 'ARS', '01', 'AJENO')"});
		servlet.atender(PR + "consultarOrdenantes&tipoOrden=TRA");
		String salida = servlet.atender(PR + "consultarAsuntosGlobales");
		assertTrue(salida.contains("estado 2\njsp tlcl_com_ordenantes_listado_asuntos"), salida);
		assertTrue(salida.contains("volver = OperacionCBTFServlet?proceso=tlcl_com_ordenantes_pr&operacion=tlcl_com_ordenantes_global_op&accion=consultarOrdenantes&tipoOrden=TRA\n"));
		assertEquals(2, ((IndexedCollection) global(servlet).getValueAt("tlcl_com_consultar_asuntos_om-data.salida.listadoAsuntos")).size());

		// Index 0 picks the 0012-01-0002 subject from bank 94 even though it was inserted second,
		// and the chosen subject lands in the process context, not the operation's.
		servlet.atender(PR + "seleccionarAsuntoAUsar&asuntoSeleccionado=0&existeOrdenante=N");
		OperacionPresentacion pr = servlet.getProceso("tlcl_com_ordenantes_pr");
		assertEquals("0012-01-0002", pr.getValueAt("datosAsuntoSeleccionado.descAsunto"));
		assertEquals("MEXICO", pr.getValueAt("datosAsuntoSeleccionado.aliasAsunto"));
		assertEquals("94", String.valueOf(pr.getDato("bancoAsunto")));
		assertEquals("1", pr.getEstado());
	}

	/** baja de los marcados; un TRD con líneas PE activas se salta y se avisa (estado 6) */
	@Test
	void borraOrdenantes() throws Exception {
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, ORDENANTES);
		servlet.atender(PR + "consultarOrdenantes&tipoOrden=TRD");
		// Each character of seleccionadosABorrar marks one listed row, so 11 marks T1 and T2. T1
		// has PE lines and is kept, T2 is deleted, and state 6 shows the error page.
		String salida = servlet.atender(PR + "borrarOrdenantes&seleccionadosABorrar=11");
		assertTrue(salida.contains("estado 6\njsp tlcl_com_ordenantes_error_borrado"), salida);
		assertTrue(salida.contains("volverOrdenantes = OperacionCBTFServlet?proceso=tlcl_com_ordenantes_pr&operacion=tlcl_com_ordenantes_global_op&accion=volverOrdenantes"));
		assertEquals("T1", consultar("SELECT CODIGO_ORIGEN FROM ORDENANTE WHERE CLASE_ORDEN = 'TRD'"));

		salida = servlet.atender(PR + "volverOrdenantes");
		assertTrue(salida.contains("estado 1\njsp tlcl_com_ordenantes_listado"), salida);
		assertEquals("1", global(servlet).getValueAt("numeroRegistros"));

		servlet.atender(PR + "consultarOrdenantes&tipoOrden=TRA");
		// The value 10 marks only the first TRA row, O1; with nothing skipped, the listing comes
		// back directly in state 1.
		salida = servlet.atender(PR + "borrarOrdenantes&seleccionadosABorrar=10");
		assertTrue(salida.contains("estado 1\njsp tlcl_com_ordenantes_listado"), salida);
		assertEquals("O2", consultar("SELECT CODIGO_ORIGEN FROM ORDENANTE WHERE CLASE_ORDEN = 'TRA'"));
		assertEquals("1", global(servlet).getValueAt("numeroRegistros"));
	}

	/** La baja de un ordenante que ya no existe no borra ninguno y da el mensaje de la OM */
	@Test
	void bajaDeOrdenanteInexistente() throws Exception {
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, ORDENANTES);
		servlet.atender(PR + "consultarOrdenantes&tipoOrden=TRA");
		// Opening a second session creates a new database holding only O2 and points the shared
		// URL at it. The first servlet's list still shows O1 and O2, but O1 no longer exists.
		TLCLPruebasOrdenantes.sesion(BANCOS, new String[] {ordenante("TRA", "O2", 94, "mx")});
		// Both rows are marked; because O1 is missing, nothing is deleted, the request ends in
		// state 6, the message names O1, and O2 stays in place.
		String salida = servlet.atender(PR + "borrarOrdenantes&seleccionadosABorrar=11");
		assertTrue(salida.contains("estado 6"), salida);
		assertEquals("No existen los ordenantes: O1", global(servlet).getValueAt("mensajeErrorBorrado"));
		assertEquals("O2", consultar("SELECT CODIGO_ORIGEN FROM ORDENANTE"));
	}

	/** literales del listado de ordenantes, en el orden de sus códigos */
	@Test
	void literalesDePantalla() throws Exception {
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, ORDENANTES, new String[] {
				TLCLPruebasOrdenantes.literal("LITERALD", "55", "Ordenante"),
				TLCLPruebasOrdenantes.literal("LITERALD", "1", "Datos fijos"),
				TLCLPruebasOrdenantes.literal("LITERALD", "2", "Transferencias"),
				TLCLPruebasOrdenantes.literal("LITERALD", "3", "Otro")});
		String salida = servlet.atender(PR + "consultarOrdenantes&tipoOrden=TRA");
		assertFalse(salida.contains("\nerror "), salida);
		// Only codes 1, 2 and 55 appear in vLiterales, in that order rather than insertion order,
		// and code 3 is left out.
		assertEquals("[{literal=Datos fijos}, {literal=Transferencias}, {literal=Ordenante}]",
				String.valueOf(servlet.getProceso("tlcl_com_ordenantes_pr").getValueAt("vLiterales")));
	}
}
