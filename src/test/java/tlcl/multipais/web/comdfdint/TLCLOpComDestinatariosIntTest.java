/*
 * Tests the international recipients process through the same servlet harness: payer choice,
 * listing, create, edit, delete, country choice, SWIFT lookup and screen literals. Most tests
 * start from conOrdenanteElegido, which seeds the data and picks payer OB, who has two recipients.
 * The operation keeps field values across requests, so later calls only send what changes.
 */
package tlcl.multipais.web.comdfdint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.BANCOS;
import static tlcl.multipais.web.ordenes.PeticionesWeb.consultar;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.literal;
import static tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes.ordenante;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;

import tlcl.multipais.web.comdfo.TLCLPruebasOrdenantes;

/**
 * Destinatarios internacionales por el servlet (proceso tlcl_com_destinatarios_int_pr_multipais):
 * elección del ordenante, listado, alta, modificación, baja, país, búsqueda SWIFT, literales.
 */
class TLCLOpComDestinatariosIntTest {

	/**
	 * Each prefix ends in "accion=" so an action name and its parameters can be appended directly.
	 */
	private static final String PR = "proceso=tlcl_com_destinatarios_int_pr_multipais&operacion=";

	private static final String OG = PR + "tlcl_com_ordenantes_global_op&accion=";

	private static final String DI = PR + "tlcl_com_destinatarios_int_op_multipais&accion=";

	/**
	 * Payer OA (mx) has no recipients and payer OB (ar) has D1 and D2. There is one SWIFT code
	 * with its ABA, and two destination countries, ES and US.
	 */
	private static final String[] DATOS = {ordenante("TIN", "OA", 94, "mx"), ordenante("TIN", "OB", 82, "ar"),
			destinatario("D1", "PROVEEDOR UNO"), destinatario("D2", "PROVEEDOR DOS"),
			"INSERT INTO CODIGO_SWIFT VALUES ('BBVAUS33', '026001122', 'BBVA NEW YORK')",
			"INSERT INTO PAIS_DESTINO VALUES ('US', 'ESTADOS UNIDOS')", "INSERT INTO PAIS_DESTINO VALUES ('ES', 'ESPAÑA')"};

	/**
	 * Every row is a TIN recipient of payer OB in the US, with account 123456, SWIFT BBVAUS33,
	 * type 01 and BANC_SB 7; the edit test reads back that 7.
	 */
	private static String destinatario(String codigo, String nombre) {
		return "INSERT INTO DESTINATARIO (COD_CLIENTE, CLASE_ORDEN, COD_ORIGEN, COD_DESTINO, DESC_DESTINO, DOMICILIO1,"
				+ " PAIS, CUENTA_DESTINO, COD_SWIFT, TIPO_CUENTA, BANC_SB) VALUES ('0000000001', 'TIN', 'OB', '" + codigo
				+ "', '" + nombre + "', 'CALLE 1', 'US', '123456', 'BBVAUS33', '01', 7)";
	}

	private static OperacionPresentacion op(OperacionCBTFServlet servlet) throws Exception {
		return servlet.getProceso("tlcl_com_destinatarios_int_pr_multipais").getOperacion("tlcl_com_destinatarios_int_op_multipais");
	}

	/** Sesión con el ordenante OB (dos destinatarios) ya elegido */
	private static OperacionCBTFServlet conOrdenanteElegido(String[]... mas) throws Exception {
		// Banks go first, then DATOS, and any extra insert arrays are copied in from index 2.
		// Selecting index 1 chooses OB, as eligeOrdenanteYEncadena shows.
		String[][] filas = new String[mas.length + 2][];
		filas[0] = BANCOS;
		filas[1] = DATOS;
		System.arraycopy(mas, 0, filas, 2, mas.length);
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(filas);
		servlet.atender(OG + "consultarOrdenantes&tipoOrden=TIN&piTipoOrden=T&paisEspecifico=mx");
		servlet.atender(OG + "seleccionarOrdenante&ordenanteSeleccionado=1");
		return servlet;
	}

	/** elegir el ordenante encadena su lista de destinatarios (o el alta si no tiene) */
	@Test
	void eligeOrdenanteYEncadena() throws Exception {
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, DATOS);
		String salida = servlet.atender(OG + "consultarOrdenantes&tipoOrden=TIN&piTipoOrden=T&paisEspecifico=mx");
		// With two TIN payers nothing is chosen automatically, and the selection list is shown in
		// state 1 with its seleccionarOrdenante link.
		assertTrue(salida.contains("estado 1\njsp tlcl_com_destinatarios_sel_ordenante_mx\nurlData\n  seleccionarOrdenante = "), salida);

		// Index 0 is OA, who has no recipients, so choosing OA jumps to the creation screen and
		// sets saltoPantalla2.
		salida = servlet.atender(OG + "seleccionarOrdenante&ordenanteSeleccionado=0");
		assertTrue(salida.contains("proceso tlcl_com_destinatarios_int_pr_multipais estado 1\n"
				+ "operacion tlcl_com_destinatarios_int_op_multipais estado 2\njsp tlcl_com_destinatarios_crear_int_mx"), salida);
		assertEquals("SI", op(servlet).getValueAt("saltoPantalla2"));

		salida = servlet.atender(DI + "volverOrdenantes");
		assertTrue(salida.contains("estado 0\noperacion tlcl_com_ordenantes_global_op estado 1"), salida);

		salida = servlet.atender(OG + "seleccionarOrdenante&ordenanteSeleccionado=1");
		assertTrue(salida.contains("operacion tlcl_com_destinatarios_int_op_multipais estado 1\njsp tlcl_com_destinatarios_listado_mx"), salida);
		assertEquals("OB", op(servlet).getValueAt("claveOrdenante"));
		assertEquals("2", op(servlet).getValueAt("numeroRegistrosDest"));
		// presentacion0.1 is the second listed row, D2.
		assertEquals("D2", op(servlet).getValueAt("tlcl_com_destinatarios_consultar_om_multipais-data.salida.datosPresentacion.presentacion0.1.codDestino"));
	}

	/** un único ordenante MT1 se elige solo; sus destinatarios y las instrucciones MT101, OTHR al final */
	@Test
	void listaDestinatariosConInstrucciones() throws Exception {
		// The replace moves the recipient insert from class TIN and payer OB to class MT1 and
		// payer OM. The instructions are inserted as OTHR, CHQB, INTC.
		OperacionCBTFServlet servlet = TLCLPruebasOrdenantes.sesion(BANCOS, new String[] {ordenante("MT1", "OM", 94, "mx"),
				destinatario("D1", "PROVEEDOR").replace("'TIN', 'OB'", "'MT1', 'OM'"),
				"INSERT INTO INSTRUCCION_MT101 VALUES ('MT1', 'OTHR', 'S')",
				"INSERT INTO INSTRUCCION_MT101 VALUES ('MT1', 'CHQB', 'N')",
				"INSERT INTO INSTRUCCION_MT101 VALUES ('MT1', 'INTC', 'N')",
				literal("DES_INS", "OTHR", "Otras"), literal("DES_INS", "CHQB", "Cheque"), literal("DES_INS", "INTC", "Intragrupo")});
		String salida = servlet.atender(OG + "consultarOrdenantes&tipoOrden=MT1&paisEspecifico=mx");
		assertTrue(salida.contains("operacion tlcl_com_destinatarios_int_op_multipais estado 1\njsp tlcl_com_destinatarios_listado_mx"), salida);
		OperacionPresentacion op = op(servlet);
		assertEquals("SI", op.getValueAt("saltoPantalla"));
		assertEquals("1", op.getValueAt("numeroRegistrosDest"));
		// They come back as CHQB, INTC, OTHR, each with its DES_INS description; only OTHR has
		// indObligatDescrip S.
		assertEquals("[{idInstruccion=CHQB, descInstruccion=Cheque, indObligatDescrip=N}, "
				+ "{idInstruccion=INTC, descInstruccion=Intragrupo, indObligatDescrip=N}, "
				+ "{idInstruccion=OTHR, descInstruccion=Otras, indObligatDescrip=S}]", String.valueOf(op.getValueAt("datosInstrucciones")));
	}

	/** alta con las alarmas de cuenta, SWIFT y duplicado; el domicilio se parte en líneas */
	@Test
	void altaDestinatario() throws Exception {
		OperacionCBTFServlet servlet = conOrdenanteElegido();
		servlet.atender(DI + "crearDestinatario");
		// Fields build up across the three rejected calls: no account gives CUENTA, an unknown
		// SWIFT gives CODSWIFT, and the existing code D1 gives EXISTEDES. The table stays at 2
		// rows.
		servlet.atender(DI + "altaDestinatario&datosDestinatario.codDestino=D3&datosDestinatario.descDestino=NUEVO");
		assertEquals("CUENTA", op(servlet).getValueAt("alarma"));
		servlet.atender(DI + "altaDestinatario&datosDestinatario.cuentaDestino=999&datosDestinatario.codSwift=XXXXUS33");
		assertEquals("CODSWIFT", op(servlet).getValueAt("alarma"));
		servlet.atender(DI + "altaDestinatario&datosDestinatario.codDestino=D1&datosDestinatario.codAba=026001122");
		assertEquals("EXISTEDES", op(servlet).getValueAt("alarma"));
		assertEquals("2", consultar("SELECT COUNT(*) FROM DESTINATARIO"));

		String domicilio = "AVENIDA DE LAS AMERICAS 1234 PISO 5 OFICINA 12 NUEVA YORK";
		// The fourth call only changes the code back to D3 and adds the address. The description
		// NUEVO from the first call is still held, and the address is stored split at 36
		// characters into DOMICILIO1 and DOMICILIO2.
		String salida = servlet.atender(DI + "altaDestinatario&datosDestinatario.codDestino=D3&datosDestinatario.domicilio=" + domicilio);
		assertTrue(salida.contains("operacion tlcl_com_destinatarios_int_op_multipais estado 1\n"), salida);
		assertEquals("NO", op(servlet).getValueAt("alarma"));
		assertEquals("3", op(servlet).getValueAt("numeroRegistrosDest"));
		assertEquals("NUEVO|OB|" + domicilio.substring(0, 36) + "|" + domicilio.substring(36) + "|USUARIO1",
				consultar("SELECT DESC_DESTINO || '|' || COD_ORIGEN || '|' || DOMICILIO1 || '|' || DOMICILIO2 || '|' || S_USUARIO_MODIF"
						+ " FROM DESTINATARIO WHERE COD_DESTINO = 'D3'"));
	}

	/** el destinatario elegido se edita y se guarda sobre su clave */
	@Test
	void modificaDestinatario() throws Exception {
		OperacionCBTFServlet servlet = conOrdenanteElegido();
		// Record 1 is D2. Its original values are kept under datosDestinatarioAntiguo, next to the
		// editable copy.
		String salida = servlet.atender(DI + "seleccionarDestinatario&registro=1");
		assertTrue(salida.contains("estado 4\njsp tlcl_com_destinatarios_editar_int_mx"), salida);
		assertEquals("D2", op(servlet).getValueAt("datosDestinatarioAntiguo.codDestino"));
		assertEquals("7", op(servlet).getValueAt("datosDestinatario.bancSB"));

		salida = servlet.atender(DI + "modificacionDestinatario&datosDestinatario.descDestino=CAMBIADO&datosDestinatario.cuentaDestino=555");
		assertTrue(salida.contains("estado 1\njsp tlcl_com_destinatarios_listado_mx"), salida);
		// Only D2 changes; D1 keeps its seeded description and account.
		assertEquals("D1:PROVEEDOR UNO:123456,D2:CAMBIADO:555", consultar(
				"SELECT COD_DESTINO || ':' || DESC_DESTINO || ':' || CUENTA_DESTINO FROM DESTINATARIO ORDER BY COD_DESTINO"));
	}

	/** baja de los destinatarios marcados de la última lista */
	@Test
	void borraDestinatarios() throws Exception {
		OperacionCBTFServlet servlet = conOrdenanteElegido();
		// "01" carries one flag per listed row, so only the second row, D2, is deleted.
		String salida = servlet.atender(DI + "borrarDestinatarios&seleccionados=01");
		assertTrue(salida.contains("estado 1\njsp tlcl_com_destinatarios_listado_mx"), salida);
		assertEquals("1", op(servlet).getValueAt("numeroRegistrosDest"));
		assertEquals("D1", consultar("SELECT COD_DESTINO FROM DESTINATARIO"));
	}

	/** país elegido de la lista y vuelta a alta o edición */
	@Test
	void eligePaisYSwift() throws Exception {
		OperacionCBTFServlet servlet = conOrdenanteElegido();
		servlet.atender(DI + "crearDestinatario");
		// From creation (state 2) the country list opens in state 5.
		String salida = servlet.atender(DI + "consultarPaises");
		assertTrue(salida.contains("estado 5\njsp tlcl_com_destinatarios_paises_int"), salida);
		assertEquals("2", op(servlet).getValueAt("numeroRegistrosPaises"));
		// Row 1 is US, so ES is listed first. Choosing a country returns to state 2 with the
		// country set.
		servlet.atender(DI + "seleccionarPais&registroPais=1");
		assertEquals("US", op(servlet).getValueAt("datosDestinatario.pais"));
		assertEquals("2", op(servlet).getEstado());

		servlet.atender(DI + "seleccionarDestinatario&registro=0");
		// From editing (state 4) the country list opens in state 6, and going back returns to 4.
		servlet.atender(DI + "consultarPaises");
		assertEquals("6", op(servlet).getEstado());
		servlet.atender(DI + "volverCrearEditarPaises");
		assertEquals("4", op(servlet).getEstado());
	}

	/** Búsqueda SWIFT: criterios, bancos del código (ninguno si no existe), el elegido vuelve al alta */
	@Test
	void buscaCodigoSwift() throws Exception {
		// The picker shows criteria in state 3 and results in state 4. An unknown code gives an
		// empty vCodSwift, and volverCrearEditar on the recipient operation returns to creation in
		// state 2.
		String sw = PR + "tlcl_com_pi_codigo_swift_op&accion=";
		OperacionCBTFServlet servlet = conOrdenanteElegido();
		servlet.atender(DI + "crearDestinatario");
		String salida = servlet.atender(DI + "buscarSwift");
		assertTrue(salida.contains("operacion tlcl_com_pi_codigo_swift_op estado 3\njsp tlcl_com_pi_codigo_swift_criterios\n"), salida);
		salida = servlet.atender(sw + "criteriosCodSwift&codSwift=XXXXUS33");
		assertTrue(salida.contains("estado 4\njsp tlcl_com_pi_codigo_swift_listado\n") && salida.contains("vCodSwift=[]"), salida);
		assertTrue(servlet.atender(sw + "volverCriterios").contains("swift_op estado 3\n"));
		assertTrue(servlet.atender(DI + "volverCrearEditar").contains("int_op_multipais estado 2\n"));

		servlet.atender(DI + "buscarSwift");
		salida = servlet.atender(sw + "criteriosCodSwift&codSwift=BBVAUS33");
		assertTrue(salida.contains("vCodSwift=[{codSwift=BBVAUS33, codAba=026001122, desBanco=BBVA NEW YORK}]"), salida);
		// Selecting row 0 fills the bank name, and the next create stores both the SWIFT code and
		// its ABA.
		salida = servlet.atender(sw + "seleccionarCodSwift&registro=0");
		assertTrue(salida.contains("operacion tlcl_com_destinatarios_int_op_multipais estado 2\njsp tlcl_com_destinatarios_crear_int_mx\n"), salida);
		assertEquals("BBVA NEW YORK", op(servlet).getValueAt("nombreBanco"));
		servlet.atender(DI + "altaDestinatario&datosDestinatario.codDestino=D3&datosDestinatario.cuentaDestino=555");
		assertEquals("BBVAUS33|026001122", consultar("SELECT COD_SWIFT || '|' || COD_ABA FROM DESTINATARIO WHERE COD_DESTINO = 'D3'"));
	}

	/** literales y desglose de la pantalla de alta */
	@Test
	void literalesDePantalla() throws Exception {
		// The extra literal rows are passed as the third insert array.
		OperacionCBTFServlet servlet = conOrdenanteElegido(new String[] {literal("LITERALD", "2", "Transferencia"),
				literal("LITERALD", "45", "Destinatarios"), literal("LITERALD", "8", "Cuenta")});
		servlet.atender(DI + "crearDestinatario");
		OperacionPresentacion pr = servlet.getProceso("tlcl_com_destinatarios_int_pr_multipais");
		// The literals fill eight slots in the screen's own order, 45, 2, 8, which differs from
		// the insertion order; slots without a literal row are null.
		assertEquals("[{literal=Destinatarios}, {literal=Transferencia}, {literal=Cuenta}, {literal=null}, {literal=null}, {literal=null}, {literal=null},"
				+ " {literal=null}]", String.valueOf(pr.getValueAt("vLiterales")));
		assertEquals("101011", pr.getValueAt("desgloseJsp"));
	}
}
