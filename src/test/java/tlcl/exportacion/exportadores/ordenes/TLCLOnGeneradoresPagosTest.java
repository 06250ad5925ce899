/*
 * Checks the payment-order export generators end to end against an in-memory H2 database loaded
 * fresh for each test. Each test calls bd first to open the connection service, then datos to
 * build the Hashtable the generators read, since datos stores the service bd created. The exporter
 * configured under a given id is obtained from TLCLOnExportadoresFactory, and the text of the file
 * it writes is checked. The final test runs the same path through the command-line entry point
 * main.
 */
package tlcl.exportacion.exportadores.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

import com.ibm.dse.base.Settings;

import tlcl.exportacion.nucleo.TLCLOnExportadoresFactory;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * Generadores de pagos AR, MX, CL y VE: cada uno escribe su fichero, por la factoría y
 * generarFichero, con datos de una base en memoria.
 */
class TLCLOnGeneradoresPagosTest {

	/**
	 * JUnit gives each test its own empty folder, and NombreFichero points inside it, so output
	 * files never meet across tests.
	 */
	@TempDir
	Path carpeta;

	private TLCLControlServicio cs;

	@AfterEach
	void cerrar() throws Exception {
		// Closes the connection that bd opened, so it relies on the test having called bd.
		cs.eliminarConexionBD();
	}

	/** Abre una base en memoria nueva para los dos recursos, con los datos de ejemplo de pagos.sql. */
	private void bd(String nombre) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, and INIT
		// runs the schema and then the catalog script. The backslash-escaped semicolon separates
		// the two INIT commands inside the URL, and each test passes its own name so databases
		// never share rows.
		String url = "jdbc:h2:mem:" + nombre + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:tlcl/bd/esquema.sql'"
				+ "\\;RUNSCRIPT FROM 'classpath:catalogo/catalogo.sql'";
		// Both resource names get the same URL, so the local and the global service see identical
		// data.
		Settings.getSettings().setValueAt("bd.CashLatam.url", url);
		Settings.getSettings().setValueAt("bd.GlobalComun.url", url);
		cs = new TLCLControlServicio();
		cs.crearConexionBD("CashLatam", true);
		// The sample rows load through the open connection, after the schema and catalog scripts
		// have already run.
		cs.getConexionBD().createStatement().execute("RUNSCRIPT FROM 'classpath:tlcl/exportacion/pagos.sql'");
	}

	/** Datos comunes de la exportación de la orden 7 del cliente C1. */
	private Hashtable datos(String clase, String fichero) {
		// The same service goes under both keys, and every test exports order 7 of client C1 as
		// user USU1.
		Hashtable datos = new Hashtable();
		datos.put("ControlServicio", cs);
		datos.put("ControlServicioGlobal", cs);
		datos.put("CodigoCliente", "C1");
		datos.put("ClaseOrden", clase);
		datos.put("Orden", "7");
		datos.put("Usuario", "USU1");
		datos.put("NombreFichero", new File(carpeta.toFile(), fichero).getPath());
		datos.put("litIdioma", "es");
		datos.put("idioma", "1");
		return datos;
	}

	/** Genera el fichero con el exportador de la configuración y devuelve su texto. */
	private static String generar(String id, Hashtable datos) throws Exception {
		// The returned Hashtable's FicheroGenerado entry is the path actually written, which may
		// differ from NombreFichero.
		Hashtable salida = TLCLOnExportadoresFactory.getInstance(id, "tlcl/exportacion/TLCLCfgExportacion.xml")
				.generarFichero(datos);
		// The file is decoded as ISO-8859-1, so accented text such as Pérez compares as written.
		return new String(Files.readAllBytes(new File((String) salida.get("FicheroGenerado")).toPath()),
				StandardCharsets.ISO_8859_1);
	}

	@Test
	void altaMasivaEscribeElFicheroDeLosClientesDeLaCabecera() throws Exception {
		bd("altaMasiva");

		String texto = generar("ORD_ALTA_MASIVA", datos("MNO", "alta.txt"));

		// The expected file has one semicolon-separated header line and then one orden line per
		// client, each ending in a newline.
		assertEquals("cabecera;76543210-K;Empresa Uno;20260315;ALTA01;OI7;CASH;0101;S;0;E01;NOM;RUT\n"
				+ "orden;111;Ana;CTE;;K1;0001;Pérez;Gil;Sur 1;E1;CA;COL;Mun;Pob;13101;5;EJ1;0101;00;\n"
				+ "orden;222;Luisa;CTE;;K2;0002;Soto;Rey;Norte 2;E2;AV;CEN;Mun;Pob;13101;5;EJ1;0101;00;\n", texto);
		// getDocXML exposes the intermediate XML, checked for one altaSucursal element and RUT,
		// the same value that ends the header line.
		Document doc = (Document) new TLCLOnGeneradorOrdenesAltaMasiva().getDocXML(datos("MNO", "alta.txt"));
		assertEquals(1, doc.getElementsByTagName("altaSucursal").getLength());
		assertEquals("RUT", doc.getElementsByTagName("tipodocemisor").item(0).getTextContent());
	}

	@Test
	void altaMasivaImpresionDescribeCuentaIndicadoresComunaYCiudad() throws Exception {
		bd("altaMasivaImpresion");
		Hashtable datos = datos("MNO", "alta.html");
		datos.put("PaisISOAsunto", "CL");
		datos.put("ClaveBanco", "001");
		datos.put("bancoGlobal", "117");
		datos.put("formatoFecha", "DDMMAAAA");

		String html = generar("IMP_ALTA_MASIVA", datos);

		// Accented values appear as HTML entities, so Valparaíso is matched as Valpara&iacute;so.
		for (String valor : new String[] { "Cuenta corriente", "Calle", "Colonia", "Avenida", "Santiago Centro",
				"Valpara&iacute;so", "Luisa" }) {
			assertTrue(html.contains("<td>" + valor + "</td>"), valor);
		}
	}

	@Test
	void devolucionesMxListaLosChequesPorReferenciaConSusTotales() throws Exception {
		bd("devolucionesMx");

		String html = generar("IMP_DEVOLUCIONES_MX", datos("DEV", "devoluciones.html"));

		// The index comparison proves REF-A is listed before REF-B, and 1,500.50 shows comma
		// thousands with a point for decimals.
		assertTrue(html.indexOf("REF-A") < html.indexOf("REF-B"), html);
		assertTrue(html.contains("<td>1,500.50</td>") && html.contains("<td>2.00</td>")
				&& html.contains("<td>Firma no coincide</td>"), html);
	}

	@Test
	void gpvLiquidaLosEstablecimientosYUnEstablecimientoPorTipoDeTarjeta() throws Exception {
		bd("gpv");
		Hashtable datos = datos("GPV", "gpv.html");
		datos.put("formatoFecha", "DDMMAAAA");
		datos.put("formatoImporte", "#.###,##");
		datos.put("esNominasCiegas", "N");
		// These parameters are positional: start date, end date, sort column and direction, with
		// the establishment and card type later appended at indices 4 and 5.
		Vector parametros = new Vector();
		parametros.add("20260101");
		parametros.add("20261231");
		parametros.add("totalMontoBrutoEstablec");
		parametros.add("DESC");
		datos.put("parametrosAdicionales", parametros);

		String lista = generar("IMP_GPV", datos);

		// Amounts follow formatoImporte, so 350 prints as 350,00, while rates such as 8.5 and 3.0
		// are printed unformatted.
		assertTrue(lista.contains("<td>Comercio Uno</td>") && lista.contains("<td>350,00</td>")
				&& lista.contains("<td>8.5</td>") && lista.contains("<td>3.0</td>"), lista);
		assertTrue(lista.indexOf("Tienda Centro") < lista.indexOf("Tienda Este"), lista);

		// The same Vector and datos are reused; adding EST1 and CR turns the listing into the
		// summary for one establishment and card type.
		parametros.set(2, "fechaTransaccion");
		parametros.set(3, "ASC");
		parametros.add("EST1");
		parametros.add("CR");
		String resumen = generar("IMP_GPV", datos);

		// Crédito: 100 propia + 200 de otros bancos, comisiones 2 + 6, ISLR 3: 300 - 8 - 3 = 289.
		for (String valor : new String[] { "Tarjeta de Cr&eacute;dito", "300,00", "8.00", "289.00", "0108-0001" }) {
			assertTrue(resumen.contains("<td>" + valor + "</td>"), valor);
		}
		// This asserts the row order under the new ascending sort and that one card is absent
		// under the CR filter.
		assertTrue(resumen.indexOf("5222") < resumen.indexOf("4111") && !resumen.contains("6333"), resumen);

		// Todos: debe lleva lo propio (100 + 50), haber lo de otros bancos (200), como los apuntes.
		parametros.set(5, "TODOS");
		String todos = generar("IMP_GPV", datos);
		assertTrue(todos.contains("<th>numapuntesdebe</th><td>2</td>") && todos.contains("<th>totalimpdebe</th><td>150.00</td>")
				&& todos.contains("<th>totalimphaber</th><td>200.00</td>"), todos);
	}

	@Test
	void papArEscribeProveedorConCbuRetencionesAutorizadosYComprobantes() throws Exception {
		bd("papAr");
		// una retención de ingresos brutos sin provincia (0) abre su propio grupo
		cs.getConexionBD().createStatement().execute("INSERT INTO RETENCIONES_COMPROBANTE (codCompInt, numRetencion, tipoRetencion,"
				+ " numCertificado, numIngresosBrutos, baseImponible, alicuota1, importe1, codProvincia) VALUES ('CI2', 2, 'IB', 'CIB-2', 'IB-98', 200, '2', 4, 0)");
		Hashtable datos = datos("PAP", "pap.txt");
		datos.put("PaisISOAsunto", "AR");

		String texto = generar("ORD_PAP_AR", datos);

		// The header carries the order total 1000.00, the same value as the closing totales line.
		assertTrue(texto.startsWith("cabecera;E01;Empresa AR;ARS;1000.00;TRA;0017-1;1;PAP07;20260315;20260310;20260312;"
				+ "20260315\n"), texto);
		// Cuenta de 7 cifras: CBU de banco, sucursal y dígitos de control; domicilio partido por '|'.
		assertTrue(texto.contains("\ncabdetalle;P1;Proveedor Uno;0123;20260312;20260315;CUIT;30-1;Proveedor Uno;0017;"
				+ "0170123030000012345675;Mitre;123;A;4;CABA;1000;1;p@x.ar;F1;1000.00;CG-1;RG830;12.50;;;"
				+ "Juan Autorizado;DNI;20111;;;;;;\n"), texto);
		// Each retencion60 line heads a gross-income group with certificate, province and number,
		// followed by its retencion70 detail. Worked amounts: 800 at 3 gives 24.00, and the
		// inserted 200 at 2 gives 4.00.
		assertTrue(texto.contains("\nretencion40;20260302;Factura B;+;FB-2;FAC;200.00;GA;;0.00;;0.00\n")
				&& texto.contains("\nretencion40;20260301;Factura A;+;FA-1;FAC;800.00;;21;168.00;10.5;16.80\n")
				&& texto.contains("\nretencion60;CIB-1;2;IB-99\nretencion70;20260301;Factura A;+;FAC;FA-1;800.00;800.00;3;24.00")
				&& texto.contains("\nretencion60;CIB-2;0;IB-98\nretencion70;20260302;Factura B;+;FAC;FB-2;200.00;200.00;2;4.00")
				&& texto.contains("\nretencion80;20260302;Factura B;+;FAC;FB-2;200.00;0.00;;4.00;;0.00;;0.00;;1;SUSS;CES-1\n")
				&& texto.endsWith("\ntotales;1000.00\n"), texto);
	}

	@Test
	void papArImpresionListaComprobantesConSusImpuestos() throws Exception {
		bd("papArImpresion");
		Hashtable datos = datos("PAP", "pap.html");
		datos.put("PaisISOAsunto", "AR");
		datos.put("formatoFecha", "DDMMAAAA");
		datos.put("formatoImporte", "#.###,##");
		datos.put("esNominasCiegas", "N");

		String html = generar("IMP_ORDENES_PAP_AR", datos);

		// Amount cells such as 1.000,00 and 24,00 follow formatoImporte, while 10.5 and 16.80
		// appear unformatted.
		for (String valor : new String[] { "Juan Autorizado", "1234567", "FA-1", "10.5", "16.80",
				"24,00", "SUSS", "4,00", "1.000,00" }) {
			assertTrue(html.contains("<td>" + valor + "</td>"), valor);
		}
	}

	@Test
	void mxInterComprobanteDetalladoConEstadosBanxicoYExcelResumido() throws Exception {
		bd("mxInter");
		// One order row is positional: seventeen plain values V0 to V16, a Vector of times, a
		// status code, and a return reason.
		Vector orden = new Vector();
		for (int i = 0; i < 17; i++) {
			orden.add("V" + i);
		}
		Vector horas = new Vector();
		horas.add("10:01");
		horas.add("10:05");
		orden.add(horas);
		orden.add("00");
		orden.add("Sin devolución");
		Vector ordenes = new Vector();
		ordenes.add(orden);
		// The receipt parameters go by name inside a one-element Vector passed as
		// parametrosAdicionales.
		Hashtable parametros = new Hashtable();
		parametros.put("tipoComprobante", "DET");
		parametros.put("tipoOperacion", "01");
		parametros.put("tipoServicio", "CONS");
		parametros.put("refCodClieCash", "0074C1");
		parametros.put("nombreEmpresa", "Empresa MX");
		parametros.put("datosComprobante", ordenes);
		Vector adicionales = new Vector();
		adicionales.add(parametros);
		Hashtable datos = datos("TEO", "comprobante.html");
		datos.put("parametrosAdicionales", adicionales);
		datos.put("esNominasCiegas", "N");

		String html = generar("IMP_ONLINE_MX_INTER", datos);

		// This checks that Enviada precedes Liquidada, that the second time 10:05 and field V14
		// are printed, and that Otra clase is absent.
		assertTrue(html.indexOf("<td>Enviada</td>") < html.indexOf("<td>Liquidada</td>") && html.contains("<td>10:05</td>")
				&& !html.contains("Otra clase") && html.contains("<td>V14</td>"), html);

		// Switching tipoComprobante to EXC on the same datos yields a file whose name ends in .xls
		// although NombreFichero ends in .html.
		parametros.put("tipoComprobante", "EXC");
		Hashtable salida = TLCLOnExportadoresFactory.getInstance("IMP_ONLINE_MX_INTER",
				"tlcl/exportacion/TLCLCfgExportacion.xml").generarFichero(datos);
		assertTrue(((String) salida.get("FicheroGenerado")).endsWith("comprobante.xls"));
	}

	/** El arranque manual lee las listas de sus argumentos con sus valores vacíos: [..,00,] acaba en un motivo vacío. */
	@Test
	void arranqueManualConUltimoValorVacioDeUnaLista() throws Exception {
		bd("mxInterArranque");
		File fichero = new File(carpeta.toFile(), "comprobante.html");
		// The arguments are the exporter id, a dash, then key=value pairs, with square brackets
		// for lists and braces for maps. The trailing comma after 00 yields an empty last element,
		// the return reason, and no ControlServicio entries are passed.
		TLCLOnGeneradorOrdenes.main(new String[] {"IMP_ONLINE_MX_INTER", "-", "CodigoCliente=C1", "ClaseOrden=TEO", "Orden=7",
				"Usuario=USU1", "NombreFichero=" + fichero.getPath(), "litIdioma=es", "esNominasCiegas=N",
				"parametrosAdicionales=[{tipoComprobante=DET,tipoOperacion=01,tipoServicio=CONS,refCodClieCash=0074C1,nombreEmpresa=E,"
						+ "datosComprobante=[[V0,V1,V2,V3,V4,V5,V6,V7,V8,V9,V10,V11,V12,V13,V14,V15,V16,[10:01,10:05],00,]]}]"});
		assertTrue(new String(Files.readAllBytes(fichero.toPath()), StandardCharsets.ISO_8859_1).contains("<td>V14</td>"));
	}
}
