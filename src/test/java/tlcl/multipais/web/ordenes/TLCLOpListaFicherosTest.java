/*
 * Exercises the file-list operation of the file maintenance processes through the servlet. It
 * covers listing order files for the session's client with bank and country, and deleting the
 * files a selection mask picks along with their order details. It also covers listing and deleting
 * returned receipt files. Each test seeds rows and sends consultarFicheros or
 * consultarFicherosDevueltos first so the operation has a list. It then sends a delete whose
 * seleccionados mask is matched by position against that list. After a delete the list is
 * reloaded, so later masks refer to the remaining rows.
 */
package tlcl.multipais.web.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;

/**
 * Ficheros de órdenes y de recibos devueltos (tlcl_com_lista_ficheros_op) a través del servlet.
 */
class TLCLOpListaFicherosTest {

	/**
	 * Request prefix for the TRA file process; tests append the action and its parameters.
	 */
	private static final String PR = "proceso=tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=";

	/**
	 * The two banks the file rows point to through bancSb: 82 gives country CO and 74 gives MX.
	 */
	private static final String BANCOS = "INSERT INTO BANCO VALUES (82, 'BBVA Colombia', 'CO', 'CO', '013', NULL);"
			+ "INSERT INTO BANCO VALUES (74, 'BBVA Bancomer', 'MX', 'MX', '012', 'BANCO_BANCOMER');";

	/** Tres ficheros TRA del cliente de la sesión (el segundo con una orden), uno NOM, uno TINT y uno de otro cliente. */
	private static final String FICHEROS = BANCOS
			+ "INSERT INTO TTLBHCAB (codCliente, claseOrden, idOrden, codigoOrigen, cuenta, bancSb, nombreFichero, numeroOrdenes, sumImportes)"
			+ " VALUES ('0000000001', 'TRA', 'F1', 'ORI1', '00820001', 82, 'PAGOS1', 2, 150.50),"
			+ " ('0000000001', 'TRA', 'F2', 'ORI2', '00740002', 74, 'PAGOS2', 1, 100),"
			+ " ('0000000001', 'TRA', 'F3', 'ORI1', '00820001', 82, 'PAGOS3', 0, 0),"
			+ " ('0000000001', 'NOM', 'N1', 'ORI1', '00820001', 82, 'NOMINA', 0, 0),"
			+ " ('0000000001', 'TINT', 'T1', 'ORI1', '00820001', 82, 'INTER', 0, 0),"
			+ " ('0000000002', 'TRA', 'F1', 'ORI1', '00820001', 82, 'OTRO', 0, 0);"
			+ "INSERT INTO DETALLE_ORDEN (idDetalle, codCliente, claseOrden, idOrden, importe) VALUES (1, '0000000001', 'TRA', 'F2', 100);"
			+ "INSERT INTO DESTINO_ORDEN (idDetalle, codDestino) VALUES (1, 'D1');"
			+ "INSERT INTO CONCEPTO_DETALLE (idDetalle, numConcepto, descConcepto) VALUES (1, 1, 'FACTURA');";

	@Test
	void listaLosFicherosDelClienteConSuBancoYPais() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FICHEROS);
		String salida = servlet.atender(PR + "consultarFicheros&tipoOrden=TRA");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_tra_mantenimiento_ficheros_pr", "tlcl_com_lista_ficheros_op");
		assertTrue(salida.contains("operacion tlcl_com_lista_ficheros_op estado 1\n"), salida);
		assertTrue(salida.contains("  borrar = OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros\n"), salida);
		// Three TRA rows of client 0000000001; the NOM, TINT and other-client rows are filtered
		// out.
		assertEquals("3", op.getValueAt("numeroRegistros"));
		assertEquals("true", op.getValueAt("flujoAuditoria"));
		assertEquals("F2", PeticionesWeb.fila(op, "ficheros", 1, "idOrden"));
		assertEquals("00740002", PeticionesWeb.fila(op, "ficheros", 1, "codCuentaOrigen"));
		// descBanco and pais come from the BANCO row that matches F2's bancSb of 74.
		assertEquals("BBVA Bancomer", PeticionesWeb.fila(op, "ficheros", 1, "descBanco"));
		assertEquals("MX", PeticionesWeb.fila(op, "ficheros", 1, "pais"));
		// The total keeps two decimals as stored: 150.50.
		assertEquals("150.50", PeticionesWeb.fila(op, "ficheros", 0, "importeTotal"));
		// The process-level list holds the bank code as an Integer, not as a string.
		assertEquals(Integer.valueOf(74), PeticionesWeb.fila(op, "listaFicherosPr", 1, "codBancoCsb"));
		// Una prenotificación (PTR) deja el título de su familia y su tipo en el proceso.
		servlet.atender(PR + "volverFicheros&tipoOrden=PTR");
		// No PTR rows exist, so volverFicheros with PTR lists nothing. It still maps the
		// prenotification to its family title TRA and stores PTR on the process as tipoOrdenPr.
		assertEquals("0", op.getValueAt("numeroRegistros"));
		assertEquals("TRA", op.getValueAt("titulo2Jsp"));
		assertEquals("PTR", servlet.getProceso("tlcl_tra_mantenimiento_ficheros_pr").getValueAt("tipoOrdenPr"));
		// La clase de un tipo con subtipo lleva el subtipo: TIN + T es TINT.
		servlet.atender(PR + "consultarFicheros&tipoOrden=TIN&piTipoOrden=T");
		// Only T1 has class TINT.
		assertEquals("1", op.getValueAt("numeroRegistros"));
		assertEquals("T1", PeticionesWeb.fila(op, "ficheros", 0, "idOrden"));
	}

	@Test
	void borraLosFicherosSeleccionadosConSusOrdenesYVuelveALaLista() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FICHEROS);
		servlet.atender(PR + "consultarFicheros&tipoOrden=TRA");
		// Mask 110 marks F1 and F2 of the three listed rows; F3 stays.
		String salida = servlet.atender(PR + "borrarFicheros&seleccionados=110");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_tra_mantenimiento_ficheros_pr", "tlcl_com_lista_ficheros_op");
		assertTrue(salida.contains("operacion tlcl_com_lista_ficheros_op estado 1\n"), salida);
		assertEquals("1", op.getValueAt("numeroRegistros"));
		assertEquals("F3", PeticionesWeb.fila(op, "ficheros", 0, "idOrden"));
		// F2's order detail and its destination and concept rows, all keyed by idDetalle 1, are
		// removed along with the file.
		assertEquals(0, PeticionesWeb.contar("SELECT COUNT(*) FROM DETALLE_ORDEN"));
		assertEquals(0, PeticionesWeb.contar("SELECT COUNT(*) FROM DESTINO_ORDEN"));
		assertEquals(0, PeticionesWeb.contar("SELECT COUNT(*) FROM CONCEPTO_DETALLE"));
		// Los del otro cliente y los de otro tipo siguen.
		assertEquals(4, PeticionesWeb.contar("SELECT COUNT(*) FROM TTLBHCAB"));
	}

	@Test
	void laMascaraSeleccionaPorPosicionYNoPuedeSerMasLargaQueLaLista() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FICHEROS);
		servlet.atender(PR + "consultarFicheros&tipoOrden=TRA");
		// Más corta que la lista: solo la fila 1.
		servlet.atender(PR + "borrarFicheros&seleccionados=01");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_tra_mantenimiento_ficheros_pr", "tlcl_com_lista_ficheros_op");
		// Only F2 was deleted; the missing third position counts as not selected.
		assertEquals("2", op.getValueAt("numeroRegistros"));
		assertEquals("F1", PeticionesWeb.fila(op, "ficheros", 0, "idOrden"));
		assertEquals("F3", PeticionesWeb.fila(op, "ficheros", 1, "idOrden"));
		// Más larga: error, y no se borra nada.
		String salida = servlet.atender(PR + "borrarFicheros&seleccionados=111");
		// Three positions against a two-row list: the response ends with the error code, and the
		// table keeps five rows (six minus F2).
		assertTrue(salida.endsWith("error GGE9900001\n"), salida);
		assertEquals(5, PeticionesWeb.contar("SELECT COUNT(*) FROM TTLBHCAB"));
	}

	@Test
	void elAsuntoOrdenanteEsElOrigenSoloEnPapConReferencia0085() throws Exception {
		// Two PAP files and one TRA file, each with its own origin code and account.
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(BANCOS
				+ "INSERT INTO TTLBHCAB (codCliente, claseOrden, idOrden, codigoOrigen, cuenta, bancSb)"
				+ " VALUES ('0000000001', 'PAP', 'P1', 'ORI1', '00820001', 82), ('0000000001', 'PAP', 'P2', 'ORI2', '00820002', 82),"
				+ " ('0000000001', 'TRA', 'T1', 'ORI3', '00820003', 82);");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_tra_mantenimiento_ficheros_pr", "tlcl_com_lista_ficheros_op");
		// Input vector that the delete passes to the delete-files service; each step reads what
		// the last delete put there.
		String asuntos = "tlcl_com_borrar_ficheros_om-data.entrada.vAsuntosOrdenantes";
		servlet.atender(PR + "consultarFicheros&tipoOrden=PAP");
		// With no ASTReferencia set, the PAP delete sends P1's account, 00820001.
		servlet.atender(PR + "borrarFicheros&seleccionados=10");
		assertEquals(new Vector(java.util.Arrays.asList("00820001")), op.getValueAt(asuntos));
		// With reference 0085 the next PAP delete sends the origin code instead. The list now
		// holds only P2, so mask 1 picks it.
		servlet.getSesion().setValueAt("ASTReferencia", "0085");
		servlet.atender(PR + "borrarFicheros&seleccionados=1");
		assertEquals(new Vector(java.util.Arrays.asList("ORI2")), op.getValueAt(asuntos));
		// Back to TRA with 0085 still set, the account 00820003 is sent, so the origin code is
		// used only for PAP.
		servlet.atender(PR + "consultarFicheros&tipoOrden=TRA");
		servlet.atender(PR + "borrarFicheros&seleccionados=1");
		assertEquals(new Vector(java.util.Arrays.asList("00820003")), op.getValueAt(asuntos));
		// All three files are gone by the end.
		assertEquals(0, PeticionesWeb.contar("SELECT COUNT(*) FROM TTLBHCAB"));
	}

	@Test
	void listaYBorraLosFicherosDeRecibosDevueltos() throws Exception {
		// Three REC returned files and one TRA file; only the REC rows belong to this list.
		OperacionCBTFServlet servlet = PeticionesWeb.sesion("INSERT INTO FICHERO_DEVUELTO VALUES"
				+ " ('EMPRESA1', 'REC', 'D1', 'DEV1', '20240301', 3, 30.00), ('EMPRESA1', 'REC', 'D2', 'DEV2', '20240302', 1, 10.00),"
				+ " ('EMPRESA1', 'REC', 'D3', 'DEV3', '20240303', 2, 20.00), ('EMPRESA1', 'TRA', 'D1', 'DEV4', '20240303', 2, 20.00);");
		String rec = "proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=";
		String salida = servlet.atender(rec + "consultarFicherosDevueltos&tipoOrden=REC");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_rec_mantenimiento_ficheros_pr", "tlcl_com_lista_ficheros_op");
		assertTrue(salida.contains("operacion tlcl_com_lista_ficheros_op estado 1\n"), salida);
		assertEquals("3", op.getValueAt("numeroRegistros"));
		assertEquals("DEV2", PeticionesWeb.fila(op, "ficherosDevueltos", 1, "nombreFichero"));
		// Mask 011 removes DEV2 and DEV3 (rows 1 and 2), leaving D1; the table keeps that row and
		// the TRA one.
		servlet.atender(rec + "borrarFicherosDevoluciones&seleccionados=011");
		assertEquals("1", op.getValueAt("numeroRegistros"));
		assertEquals("D1", PeticionesWeb.fila(op, "ficherosDevueltos", 0, "idOrden"));
		assertEquals(2, PeticionesWeb.contar("SELECT COUNT(*) FROM FICHERO_DEVUELTO"));
	}
}
