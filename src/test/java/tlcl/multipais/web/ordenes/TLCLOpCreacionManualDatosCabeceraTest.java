/*
 * Drives the manual-order header operation through the servlet and through its process, then
 * checks the values it leaves for each order type. Each test builds a session from the FILAS rows
 * and sends actions as query strings: datosCabecera, altaOrdenante, confirmarFormulario,
 * confirmarCuenta, borrarCuenta, volverCuenta and tipoInforme. It then reads the operation's
 * fields, collections and state number. Later requests in a test depend on what earlier ones
 * stored, so the order of calls inside each test matters. A nested subclass makes account
 * validation always fail, and one test drives the process with it directly.
 */
package tlcl.multipais.web.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.operacion.OperacionCBTFServlet;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;
import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

/**
 * Cabecera de la creación manual de una orden, ordenante y cuentas
 * (tlcl_com_creacion_manual_datos_cabecera_op_co) a través del servlet.
 */
class TLCLOpCreacionManualDatosCabeceraTest {

	/**
	 * Query-string tail shared by every request: callers put the proceso parameter in front and
	 * the action name after it, so this text must come just before the action.
	 */
	private static final String OP = "&operacion=tlcl_com_creacion_manual_datos_cabecera_op_co&accion=";

	/** Cuentas del ordenante ORI1 (TRA y NOM) del cliente de la sesión y la ventana de fechas de su banco. */
	private static final String FILAS = "INSERT INTO CUENTA_ORDENANTE VALUES"
			+ " ('0000000001', 'TRA', 'ORI1', '00820001000000000002', 'USD', '0082', 'BBVACOBB', 'DOLARES', '01'),"
			+ " ('0000000001', 'TRA', 'ORI1', '00820001000000000001', 'COP', '0082', 'BBVACOBB', 'PESOS', '01'),"
			+ " ('0000000001', 'NOM', 'ORI1', '00740001000000000001', 'MXN', '0074', 'BCMRMXMM', 'NOMINA', '40'),"
			+ " ('0000000001', 'TRA', 'ORI2', '00820001000000000009', 'COP', '0085', 'BBVACOBB', 'OTRO', '01');"
			+ "INSERT INTO FECHA_LIMITE VALUES ('TRA', '0082', 30, 2), ('TRA', '0085', 5, 1), ('NOM', '0074', 10, 0);"
			+ "INSERT INTO LITERAL_MULTIIDIOMA VALUES ('XTIPAGMX', 2, '01', 'EFECTIVO', 'PAGO EN EFECTIVO'),"
			+ " ('XTIPAGMX', 2, '02', 'CHEQUE', 'PAGO CON CHEQUE'), ('XTIPAGMX', 1, '01', 'EFECTIVO', 'EN EFECTIVO');"
			+ "INSERT INTO ORDENANTE (CODIGO_CLIENTE, CLASE_ORDEN, CODIGO_ORIGEN, CODIGO_BANCO) VALUES ('EMPRESA1', 'REM', 'ORI1', 82);";

	/**
	 * Returns today plus n days as yyyyMMdd, since BASIC_ISO_DATE on a LocalDate has no offset
	 * part. This is the format the operation uses for fechaMaxima and fechaMinima, and the tests
	 * read day, month and year back out of it by substring.
	 */
	private static String dias(int n) {
		return LocalDate.now().plusDays(n).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	@Test
	void cabeceraConCuentasYVentanaDeFechas() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FILAS);
		// codOrigen=ORI1 picks the origin, so of the TRA rows only the USD and COP accounts of
		// ORI1 count. The ORI2 row on bank 0085 shares the order type and would change both the
		// account count and the date window.
		String salida = servlet.atender("proceso=tlcl_tra_creacion_manual_pr_co" + OP + "datosCabecera&tipoOrden=TRA&codOrigen=ORI1");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_tra_creacion_manual_pr_co", "tlcl_com_creacion_manual_datos_cabecera_op_co");
		assertTrue(salida.contains("operacion tlcl_com_creacion_manual_datos_cabecera_op_co estado 1\n"), salida);
		String hoy = dias(0);
		// diaProceso is the day part: characters 6 and 7 of yyyyMMdd.
		assertEquals(hoy.substring(6), op.getValueAt("diaProceso"));
		// The TRA reference is the order type, two spaces, and the date as dd-mm-yyyy rebuilt from
		// the yyyyMMdd string.
		assertEquals("TRA  " + hoy.substring(6) + "-" + hoy.substring(4, 6) + "-" + hoy.substring(0, 4), op.getValueAt("referencia"));
		assertEquals(2, ((IndexedCollection) op.getElementAt("cuentas")).size());
		// Row 0 is the COP account although it was inserted after the USD one; its number ends in
		// 1 and the USD one in 2.
		assertEquals("00820001000000000001", PeticionesWeb.fila(op, "cuentas", 0, "cuentaCargo"));
		assertEquals("PESOS", PeticionesWeb.fila(op, "cuentas", 0, "aliasCuenta"));
		// Ventana del banco de la primera cuenta (0082): 30 días naturales; mínimo 2 días, en día laborable.
		assertEquals(dias(30), op.getValueAt("fechaMaxima"));
		// The minimum is today plus the bank's 2 days, moved to Monday when it lands on a weekend:
		// a Saturday gets 2 more days and a Sunday 1. A run on Thursday or on Friday therefore
		// expects the following Monday.
		LocalDate minima = LocalDate.now().plusDays(2);
		minima = minima.plusDays(minima.getDayOfWeek() == DayOfWeek.SATURDAY ? 2 : minima.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : 0);
		assertEquals(minima.format(DateTimeFormatter.BASIC_ISO_DATE), op.getValueAt("fechaMinima"));
		// With no s_idioma set, the date order is day first; compare mm/dd/yyyy with language 2 in
		// the next test.
		assertEquals("dd/mm/aaaa", op.getValueAt("ordenFecha"));
		assertEquals("false", op.getValueAt("nominasCiegas"));
		// tipoOrdenacion and the payment types stay empty for a TRA header; only the NOM request
		// with pais=MX below fills them.
		assertNull(op.getValueAt("tipoOrdenacion"));
		assertEquals(0, ((IndexedCollection) op.getElementAt("tiposPago")).size());
	}

	@Test
	void nominaMexicanaConTiposDePagoYNominasCiegas() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FILAS);
		// Language 2 selects the two XTIPAGMX literals of that language and leaves out the
		// language 1 row, hence two payment types.
		servlet.getSesion().setValueAt("s_idioma", "2");
		servlet.getSesion().setValueAt("nominasCiegas", "true");
		// la cabecera de otro tipo de orden en la misma sesión no cambia el permiso del canal
		servlet.atender("proceso=tlcl_tra_creacion_manual_pr_co" + OP + "datosCabecera&tipoOrden=TRA&codOrigen=ORI1");
		// A second header request in the same session, now NOM for MX. The operation is looked up
		// after it, so it holds the NOM values.
		servlet.atender("proceso=tlcl_nom_creacion_manual_pr_co" + OP + "datosCabecera&tipoOrden=NOM&pais=MX&codOrigen=ORI1");
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_nom_creacion_manual_pr_co", "tlcl_com_creacion_manual_datos_cabecera_op_co");
		assertEquals("1", op.getEstado());
		// For this NOM header the reference is a plain number, not the type-and-date text of the
		// TRA case.
		assertEquals("8000001", op.getValueAt("referencia"));
		// Ten days, from the NOM row for bank 0074.
		assertEquals(dias(10), op.getValueAt("fechaMaxima"));
		assertEquals(2, ((IndexedCollection) op.getElementAt("tiposPago")).size());
		assertEquals("CHEQUE", PeticionesWeb.fila(op, "tiposPago", 1, "descripcionCortaPago"));
		assertEquals("mm/dd/yyyy", op.getValueAt("ordenFecha"));
		assertEquals("true", op.getValueAt("nominasCiegas"));
		// The session flag is still true after both headers, matching the copy on the operation.
		assertEquals("true", servlet.getSesion().getValueAt("nominasCiegas"));
		assertEquals("1", op.getValueAt("tipoOrdenacion"));
	}

	@Test
	void altaDeOrdenanteYEdicionDeSusCuentas() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FILAS);
		String pr = "proceso=tlcl_rem_creacion_manual_pr_co" + OP;
		// The operation is looked up once, before the first request, and read after each later
		// one. The test therefore expects the process to keep the same instance across its
		// requests.
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_rem_creacion_manual_pr_co", "tlcl_com_creacion_manual_datos_cabecera_op_co");
		// altaOrdenante opens a blank holder form: state 2, maintenance mode A, no accounts and an
		// empty origin code.
		servlet.atender(pr + "altaOrdenante&tipoOrden=REM");
		assertEquals("2", op.getEstado());
		assertEquals("A", op.getValueAt("mantenimiento"));
		assertEquals("0", op.getValueAt("numeroCuentas"));
		assertEquals("", ((KeyedCollection) op.getElementAt("datosOrdenante")).getValueAt("codOrigen"));
		// Un código de origen que ya existe no se da de alta.
		servlet.atender(pr + "confirmarFormulario&codOrigen=ORI1&botonPulsado=A");
		// State 8 with existe OK: ORI1 is already in ORDENANTE, so it is not created again.
		assertEquals("8", op.getEstado());
		assertEquals("OK", op.getValueAt("tlbhgen_existe_origen_om-data.salida.existe"));
		// Alta de dos cuentas; el ordenante pasa a modificación.
		servlet.atender(pr + "confirmarCuenta&mantenimientoCuenta=A&banco=0182&oficina=0001&dc=11&numCuenta=1111111111");
		servlet.atender(pr + "confirmarCuenta&mantenimientoCuenta=A&banco=0182&oficina=0002&dc=22&numCuenta=2222222222");
		assertEquals("3", op.getEstado());
		assertEquals("M", op.getValueAt("mantenimiento"));
		assertEquals("2", op.getValueAt("numeroCuentas"));
		// Con un origen nuevo, el botón M lleva a modificar la cuenta elegida.
		servlet.atender(pr + "confirmarFormulario&codOrigen=ORI9&botonPulsado=M&registroCuenta=1");
		assertEquals("5", op.getEstado());
		assertEquals("NO", op.getValueAt("tlbhgen_existe_origen_om-data.salida.existe"));
		assertEquals("2222222222", ((KeyedCollection) op.getElementAt("datosCuenta")).getValueAt("numCuenta"));
		// No mantenimientoCuenta here: the confirmation edits the row selected by the previous
		// request, so only row 1 gets office 0003.
		servlet.atender(pr + "confirmarCuenta&oficina=0003&numCuenta=3333333333");
		assertEquals("3", op.getEstado());
		assertEquals("0003", PeticionesWeb.fila(op, "cuentasOrdenante", 1, "oficina"));
		// Deleting row 0 shifts the edited account to index 0 and leaves numeroCuentas at 1.
		servlet.atender(pr + "borrarCuenta&registroCuenta=0");
		assertEquals("3", op.getEstado());
		assertEquals("1", op.getValueAt("numeroCuentas"));
		assertEquals("3333333333", PeticionesWeb.fila(op, "cuentasOrdenante", 0, "numCuenta"));
		// volverCuenta returns to form state 5, and tipoInforme then moves to state 10.
		servlet.atender(pr + "volverCuenta");
		assertEquals("5", op.getEstado());
		servlet.atender(pr + "tipoInforme");
		assertEquals("10", op.getEstado());
	}

	@Test
	void cuentaUnicaDeRemCnfFacDuplicadaYCuentasPorSeleccionEnLosDemasTipos() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FILAS);
		String pr = "proceso=tlcl_fac_creacion_manual_pr_co" + OP;
		OperacionPresentacion op = PeticionesWeb.op(servlet, "tlcl_fac_creacion_manual_pr_co", "tlcl_com_creacion_manual_datos_cabecera_op_co");
		// Two distinct accounts on the same bank; cuenta1 is sent again later to provoke
		// duplicates.
		String cuenta1 = "&banco=0182&oficina=0001&dc=11&numCuenta=1111111111";
		String cuenta2 = "&banco=0182&oficina=0002&dc=22&numCuenta=2222222222";
		servlet.atender(pr + "altaOrdenante&tipoOrden=FAC");
		servlet.atender(pr + "confirmarCuenta&mantenimientoCuenta=A" + cuenta1);
		servlet.atender(pr + "confirmarCuenta&mantenimientoCuenta=A" + cuenta2);
		// Alta de una cuenta que ya tiene: 7, sin añadirla.
		servlet.atender(pr + "confirmarCuenta&mantenimientoCuenta=A" + cuenta1);
		assertEquals("7", op.getEstado());
		assertEquals("2", op.getValueAt("numeroCuentas"));
		// Modificar la fila 1 con la cuenta de la fila 0: duplicada; con sus propios datos, no.
		servlet.atender(pr + "confirmarCuenta&mantenimientoCuenta=M&registroCuenta=1" + cuenta1);
		assertEquals("7", op.getEstado());
		// Re-confirming row 1 with its own data gives state 3, which shows the duplicate
		// comparison skips the row being edited.
		servlet.atender(pr + "confirmarCuenta&mantenimientoCuenta=M&registroCuenta=1" + cuenta2);
		assertEquals("3", op.getEstado());
		// En los demás tipos las cuentas son los asuntos válidos marcados en la máscara.
		servlet.atender(pr + "altaOrdenante&tipoOrden=TRA");
		// asuntosValidos is filled by hand with three accounts whose office and number end in 0, 1
		// and 2, so each row can be told apart by its index.
		IndexedCollection asuntos = (IndexedCollection) op.getElementAt("asuntosValidos");
		for (int i = 0; i < 3; i++) {
			KeyedCollection asunto = new KeyedCollection();
			asunto.setValueAt("banco", "0182");
			asunto.setValueAt("oficina", "000" + i);
			asunto.setValueAt("dc", "00");
			asunto.setValueAt("numCuenta", "000000000" + i);
			asuntos.addElement(asunto);
		}
		// Mask 101 selects rows 0 and 2, giving two holder accounts; the second one has office
		// 0002.
		servlet.atender(pr + "confirmarCuenta&seleccionados=101");
		assertEquals("3", op.getEstado());
		assertEquals("2", op.getValueAt("numeroCuentas"));
		assertEquals("0002", PeticionesWeb.fila(op, "cuentasOrdenante", 1, "oficina"));
	}

	/** La operación con una validación de cuentas que las rechaza todas. */
	public static class OpCuentaNoValida extends TLCLOpCreacionManualDatosCabecera {
		/**
		 * Passes the name and parent context straight through, so the operation is built like the
		 * real one.
		 */
		public OpCuentaNoValida(String nombre, Context padre) throws Exception {
			super(nombre, padre);
		}

		/**
		 * Rejects every account, so any path that consults the validation would refuse the
		 * account.
		 */
		public boolean isCuentaValida() {
			return false;
		}
	}

	/**
	 * Rama de cuenta no válida (9) de REM/CNF/FAC: la validación de confirmarCuenta está guardada por
	 * la condición contraria a la de su rama, así que una cuenta que la validación rechaza se acepta.
	 */
	@Test
	void laCuentaUnicaDeRemCnfFacNoPasaPorLaValidacion() throws Exception {
		OperacionCBTFServlet servlet = PeticionesWeb.sesion(FILAS);
		// The operation is created directly under the CNF process context and driven with
		// atenderPeticion. Its fields are set on it instead of sent as request parameters, so the
		// subclass is the instance the process works on.
		Proceso pr = servlet.getProceso("tlcl_cnf_creacion_manual_pr_co");
		OpCuentaNoValida op = new OpCuentaNoValida("tlcl_com_creacion_manual_datos_cabecera_op_co", pr.getContext());
		op.setValueAt("tipoOrden", "CNF");
		pr.atenderPeticion(op, "altaOrdenante");
		op.setValueAt("mantenimientoCuenta", "A");
		op.setValueAt("banco", "0182");
		op.setValueAt("oficina", "0001");
		op.setValueAt("dc", "11");
		op.setValueAt("numCuenta", "1111111111");
		pr.atenderPeticion(op, "confirmarCuenta");
		assertEquals("3", op.getEstado());
		assertEquals("1", op.getValueAt("numeroCuentas"));
	}
}
