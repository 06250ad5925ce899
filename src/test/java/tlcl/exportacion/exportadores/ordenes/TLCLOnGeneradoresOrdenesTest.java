/*
 * Runs the order export generators through DatosExportacion.generar, which builds each one with
 * the factory and the application configuration, calls generarFichero and reads back the written
 * file. Each test builds a Hashtable of input keys, writes into a JUnit temporary directory and
 * checks the text for expected fields, mostly HTML "<th>key</th><td>value</td>" pairs in the
 * printed documents. The order rows live in one in-memory H2 database. It is filled once before
 * all tests, shared by them and closed after the last one. The last test checks the error codes of
 * TLCLOnExportacionException for missing or wrong input.
 */
package tlcl.exportacion.exportadores.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * Trabajos de los generadores de exportación de órdenes, por la factoría y generarFichero.
 */
class TLCLOnGeneradoresOrdenesTest {

	/**
	 * Used as both codCliente and codClieCash of the inserted headers and passed as CodigoCliente
	 * by orden(), so every order the tests generate is looked up under this client. The header
	 * line of the exchange file is expected to start with it.
	 */
	private static final String CLIENTE = "0023000221100000";

	private static TLCLControlServicio cs;

	/**
	 * Injected new for each test method, so each test's output files start in an empty directory.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void datos() throws Exception {
		// The database gets a name of its own, so its rows are kept apart from the in-memory
		// databases opened by other test classes under other names.
		cs = DatosExportacion.abrir("generadoresOrdenes");
		// First batch: order CLA1 has two details, 150000.25 and 200000.25, whose sum 350000.50 is
		// the header's sumImportes, and only detail 1 has a concept and a subdetail. Order ARA1
		// has one detail whose destination has bank 285, branch 0590 and account 1234567. The
		// remaining rows give the descriptions the listing shows for service S01, comuna 13101,
		// plaza 1, bank 1 of bank 117 and account class CC.
		DatosExportacion.ejecutar(cs,
				"INSERT INTO TTLBHCAB (codCliente, claseOrden, idOrden, codEstado, codClieCash, codigoOrigen, desDocIdent, descOrigen, cuenta,"
						+ " codDivisa, codServicio, numeroRemesa, bancSb, numeroOrdenes, sumImportes, usuario) VALUES"
						+ " ('" + CLIENTE + "', 'TRA', 'CLA1', '001', '" + CLIENTE + "', 'EMI01', '76123456-7', 'Empresa SA', '00230002210012345678',"
						+ " 'CLP', 'S01', 15, 117, 2, 350000.50, 'usuario01'),"
						+ " ('" + CLIENTE + "', 'TRA', 'ARA1', '002', '" + CLIENTE + "', 'EMI02', '30-1234', 'Empresa AR', '0017', 'ARS', '', 1, 17, 1, 10, 'usuario01')",
				"INSERT INTO DETALLE_ORDEN (idDetalle, codCliente, claseOrden, idOrden, importe, formaPago, codPlazaPag) VALUES"
						+ " (1, '" + CLIENTE + "', 'TRA', 'CLA1', 150000.25, 'S', 1), (2, '" + CLIENTE + "', 'TRA', 'CLA1', 200000.25, 'N', 1),"
						+ " (3, '" + CLIENTE + "', 'TRA', 'ARA1', 10, 'S', 0)",
				"INSERT INTO DESTINO_ORDEN (idDetalle, codDestino, nomBeneficiario, cuentaDestino, iCodBanCsb, codComuna, sClaseAsu, codBanco, codSucurent) VALUES"
						+ " (1, 'BEN1', 'Juan Pérez', '11112222', 1, '13101', 'CC', '', ''), (2, 'BEN2', 'Ana Núñez', '33334444', 37, '13102', 'CV', '', ''),"
						+ " (3, 'BEN3', 'Luis Gómez', '1234567', 285, '40', '', '285', '0590')",
				"INSERT INTO CONCEPTO_DETALLE (idDetalle, numConcepto, descConcepto, importeConcepto) VALUES (1, 1, 'Pago factura 1', 150000.25)",
				"INSERT INTO SUBDETALLE (idDetalle, numSubDetalle, xtiConcep, fecDoc, codNumDoc, descDoc, impConcep) VALUES"
						+ " (1, 1, 1, DATE '2024-12-01', 'F001-1', 'Factura uno', 100000.25)",
				"INSERT INTO SERVICIO_ORDEN VALUES ('TRA', 'S01', 'Transferencias', 'Transferencias a terceros')",
				"INSERT INTO COMUNA VALUES ('117', '13101', 'Santiago Centro')",
				"INSERT INTO PLAZAS VALUES ('117', '1', 'Santiago')",
				"INSERT INTO TTLCLBSP VALUES ('117', '1', 'Banco de Chile')",
				"INSERT INTO LITERAL_MULTIIDIOMA VALUES ('CODESTCH', 1, 'CC', 'Cuenta corriente', 'Cuenta corriente')");
		// Second batch: order PR1, of class TRD, has one detail paying a SWIFT bank and one paying
		// an ABA bank, plus a concept whose text maps to subtype 0210. Order MX1 has a detail with
		// province 9, document type RFC and plaza 180, and an alias row for its account under user
		// usu.
		DatosExportacion.ejecutar(cs,
				"INSERT INTO TTLBHCAB (codCliente, claseOrden, idOrden, codEstado, codClieCash, cuenta, bancSb, usuario) VALUES"
						+ " ('" + CLIENTE + "', 'TRD', 'PR1', '001', '" + CLIENTE + "', '00801234567890', 80, 'usu'),"
						+ " ('" + CLIENTE + "', 'TRA', 'MX1', '001', '0094000200000002', '00940001112223', 94, 'usu')",
				"INSERT INTO DETALLE_ORDEN (idDetalle, codCliente, claseOrden, idOrden, importe) VALUES"
						+ " (11, '" + CLIENTE + "', 'TRD', 'PR1', 100), (12, '" + CLIENTE + "', 'TRD', 'PR1', 200), (21, '" + CLIENTE + "', 'TRA', 'MX1', 500)",
				"INSERT INTO DESTINO_ORDEN (idDetalle, tipoBancoTransferencia, codSwift, codigoAba, codProvincia, tipoDocumento, iCodOficPlaz) VALUES"
						+ " (11, 'S', 'BBVAPRSJ', '', 0, '', 0), (12, 'A', '', '021000021', 0, '', 0), (21, '', '', '', 9, 'RFC', 180)",
				"INSERT INTO CONCEPTO_DETALLE (idDetalle, numConcepto, descConcepto) VALUES (11, 1, 'Contribucion sobre ingresos')",
				"INSERT INTO BANCO_SWIFT VALUES ('BBVAPRSJ', 'BBVA Puerto Rico')", "INSERT INTO BANCO_ABA VALUES ('021000021', 'JPMorgan Chase')",
				"INSERT INTO SUBTIPO_CONTRIBUCION VALUES ('Contribucion sobre ingresos', '0210')",
				"INSERT INTO PROVINCIA VALUES (52, 9, 'Ciudad de Mexico')",
				"INSERT INTO TIPO_DOCUMENTO_ID_LEGAL VALUES ('94', 'RFC', 'Registro Federal de Contribuyentes')",
				"INSERT INTO PLAZAS VALUES ('94', '180', 'Plaza Centro')",
				"INSERT INTO ALIAS_ASUNTO VALUES ('00000002', 94, 2, 'usu', '00940001112223', 'Cuenta nomina')");
	}

	@AfterAll
	static void cerrar() throws Exception {
		// Runs once after every test, since the connection is shared.
		cs.eliminarConexionBD();
	}

	/**
	 * Builds the keys common to all generators: the shared connection under both control-service
	 * keys, the client, class TRA (some tests override it), the order id, user, country and an
	 * output path inside the temporary directory.
	 */
	private Hashtable orden(String orden, String pais, String fichero) {
		Hashtable datos = new Hashtable();
		datos.put("ControlServicio", cs);
		datos.put("ControlServicioGlobal", cs);
		datos.put("CodigoCliente", CLIENTE);
		datos.put("ClaseOrden", "TRA");
		datos.put("Orden", orden);
		datos.put("Usuario", "usuario01");
		datos.put("PaisISOAsunto", pais);
		datos.put("NombreFichero", dir.resolve(fichero).toString());
		return datos;
	}

	/**
	 * Adds the keys the print generators need. The errores test shows that without esNominasCiegas
	 * generation fails with 30009, and with an unknown language "xx" it fails with 30010.
	 */
	private Hashtable impresion(Hashtable datos) {
		datos.put("litIdioma", "es");
		datos.put("idioma", "1");
		datos.put("esNominasCiegas", "N");
		datos.put("formatoImporte", "#.###,##");
		datos.put("formatoFecha", "DDMMAAAA");
		return datos;
	}

	/** Trabajo 1: fichero de intercambio de una remesa (CL), con subdetalles (PE) y CBU rehecha (AR). */
	@Test
	void ficheroIntercambioRemesa() throws Exception {
		// Generates the exchange file of remesa CLA1 for country CL.
		String fichero = DatosExportacion.generar("ORD_TRA_CL", orden("CLA1", "CL", "remesa.txt"));
		// Lines end in "\n", which the later contains checks also rely on.
		String[] lineas = fichero.split("\n");
		// The header line carries the client and, from the TTLBHCAB row, the origin code, document
		// and name. Amounts keep a plain dot and two decimals, so sumImportes shows as 350000.50.
		assertTrue(lineas[0].startsWith("cabecera;;" + CLIENTE + ";EMI01;76123456-7;Empresa SA;"), lineas[0]);
		assertTrue(lineas[0].contains(";350000.50;"), lineas[0]);
		assertTrue(lineas[1].startsWith("orden;BEN1;") && lineas[1].contains(";150000.25;") && lineas[1].contains(";Juan Pérez;"), lineas[1]);
		assertTrue(lineas[2].startsWith("concepto;") && lineas[2].contains(";Pago factura 1;150000.25;"), lineas[2]);
		assertTrue(lineas[3].startsWith("orden;BEN2;") && lineas[3].contains(";200000.25;"), lineas[3]);

		// The PE generator with tieneSubdetalle "S" adds a subdetail line. The subdetail's date
		// 2024-12-01 is expected as 01122024, and its amount as a signed, zero-padded field. The
		// file ends with a totales line holding the header sum.
		Hashtable datos = orden("CLA1", "PE", "remesa-pe.txt");
		datos.put("tieneSubdetalle", "S");
		fichero = DatosExportacion.generar("ORD_PAP_PE", datos);
		assertTrue(fichero.contains("\nsubdetalle;1;01122024;F001-1;Factura uno;+00000000100000.25;00000000100000.251\n"), fichero);
		assertTrue(fichero.endsWith("totales;350000.50\n"), fichero);

		// For ARA1 with country AR, the generator is expected to build a 22-digit account field
		// from the destination's bank 285, branch 0590 and account 1234567. The test matches that
		// whole value.
		fichero = DatosExportacion.generar("ORD_TRA_CL", orden("ARA1", "AR", "remesa-ar.txt"));
		assertTrue(fichero.contains(";2850590940000012345672;"), fichero);
	}

	/** Trabajo 2: listado de impresión de una remesa, con descripciones y formatos, y con subdetalles. */
	@Test
	void listadoImpresionRemesa() throws Exception {
		// Codes are expected to come out as descriptions from the rows inserted above: S01 as
		// Transferencias, comuna 13101 as Santiago Centro, bank 1 of bank 117 as Banco de Chile,
		// CC as Cuenta corriente and plaza 1 as Santiago. With "#.###,##", 150000.25 shows as
		// 150.000,25.
		String listado = DatosExportacion.generar("IMP_ORDENES", impresion(orden("CLA1", "CL", "listado-de-la-remesa-CLA1.html")));
		assertTrue(listado.contains("<th>textocodigoservicio</th><td>Transferencias</td>"), listado);
		assertTrue(listado.contains("<th>textocodcomunabenef</th><td>Santiago Centro</td>"), listado);
		assertTrue(listado.contains("<th>textocodbancobeneficiario</th><td>Banco de Chile</td>"), listado);
		assertTrue(listado.contains("<th>textotipocuenta</th><td>Cuenta corriente</td>"), listado);
		assertTrue(listado.contains("<th>textoplazapago</th><td>Santiago</td>"), listado);
		assertTrue(listado.contains("<th>importe</th><td>150.000,25</td>"), listado);

		// The PE detail listing of a blind payroll still shows the subdetail text, but the amount
		// becomes "*****". The order total is 0,00, and the formatted amount appears nowhere.
		Hashtable datos = impresion(orden("CLA1", "PE", "listado-de-la-remesa-PE-1.html"));
		datos.put("esNominasCiegas", "S");
		listado = DatosExportacion.generar("IMP_ORDENES_DETALLES", datos);
		assertTrue(listado.contains("Factura uno"), listado);
		assertTrue(listado.contains("<th>importe</th><td>*****</td>") && !listado.contains("150.000,25</td>"), listado);
		assertTrue(listado.contains("<th>totalImporteOrden</th><td>0,00</td>"), listado);
		// ciega: tampoco los importes de los conceptos ni la cuota
		datos = impresion(orden("CLA1", "CL", "listado-de-la-remesa-ciega-CLA1.html"));
		// Blind mode on the plain listing also masks the concept amounts and the cuota. The test
		// asserts that neither the raw nor the formatted amount appears anywhere.
		datos.put("esNominasCiegas", "S");
		listado = DatosExportacion.generar("IMP_ORDENES", datos);
		assertTrue(listado.contains("<th>cptoimporte</th><td>*****</td>") && listado.contains("<th>valorcuota</th><td>*****</td>")
				&& !listado.contains("150000.25") && !listado.contains("150.000,25"), listado);
	}

	/** Trabajos 1 y 2 en Puerto Rico (ABA del ordenante, subtipo de contribución, bancos SWIFT/ABA) y México (alias, provincia, documento, plaza). */
	@Test
	void remesaPuertoRicoYMexico() throws Exception {
		// Same helper data, but class TRD, to reach order PR1.
		Hashtable datos = orden("PR1", "PR", "remesa-pr.txt");
		datos.put("ClaseOrden", "TRD");
		String fichero = DatosExportacion.generar("ORD_TRA_CL", datos);
		// The file is expected to hold the field 008012346 for the ordering side. The concept line
		// carries subtype 0210, found by the concept text in SUBTIPO_CONTRIBUCION, and 0.00
		// because the concept row has no amount.
		assertTrue(fichero.contains(";008012346;") && fichero.contains("\nconcepto;;;;Contribucion sobre ingresos;0.00;0210;"), fichero);
		// The same map is reused for the listing, so only the file name changes before impresion
		// adds the print keys. Both detail banks are described: the SWIFT one from BANCO_SWIFT and
		// the ABA one from BANCO_ABA.
		datos.put("NombreFichero", dir.resolve("listado-de-la-remesa-PR1.html").toString());
		String listado = DatosExportacion.generar("IMP_ORDENES", impresion(datos));
		assertTrue(listado.contains("<th>desbancoaba</th><td>BBVA Puerto Rico</td>") && listado.contains("<th>codswiftdestino</th><td>BBVAPRSJ</td>")
				&& listado.contains("<th>desbancoaba</th><td>JPMorgan Chase</td>"), listado);

		// paisbbvasunto 52 matches the first column of the PROVINCIA row for province 9. The alias
		// comes from ALIAS_ASUNTO for account 00940001112223 and user usu. The document type and
		// plaza descriptions come from rows keyed by 94.
		datos = impresion(orden("MX1", "MX", "listado-de-la-remesa-MX1.html"));
		datos.put("paisbbvasunto", Integer.valueOf(52));
		listado = DatosExportacion.generar("IMP_ORDENES", datos);
		assertTrue(listado.contains("<th>aliasasunto</th><td>Cuenta nomina</td>") && listado.contains("<th>desprovinciamx</th><td>Ciudad de Mexico</td>")
				&& listado.contains("<th>destipodocumento</th><td>Registro Federal de Contribuyentes</td>")
				&& listado.contains("<th>desplazamx</th><td>Plaza Centro</td>"), listado);
	}

	/** Trabajo 3: comprobante de una transferencia con los datos de la pantalla. */
	@Test
	void comprobanteTransferencia() throws Exception {
		// The voucher takes its data from the map, not from an order. Each key gets "v" plus its
		// own name, so the output shows which key fed each field.
		Hashtable datos = new Hashtable();
		String[] claves = { "pais", "ruta", "origen", "referencia", "nombre", "codServicio", "importe", "concepto", "numCuenta",
				"beneficiario", "codTransferencia", "codTransferenciaCorto", "banco", "descTipoCuenta", "descBanco", "sucursal" };
		for (int i = 0; i < claves.length; i++) {
			datos.put(claves[i], "v" + claves[i]);
		}
		// Split by position: entidad 0023, sucursalEmisor 0002, and cuentaDeb is the last six
		// digits, 001234.
		datos.put("cuentaDebitada", "0023000221001234");
		datos.put("formatoFecha", "DDMMAAAA");
		datos.put("NombreFichero", dir.resolve("comprobante-de-transferencia.html").toString());
		datos.put("litIdioma", "es");
		datos.put("esNominasCiegas", "N");
		String comprobante = DatosExportacion.generar("IMP_COMPROBANTE", datos);
		assertTrue(comprobante.contains("<th>beneficiario</th><td>vbeneficiario</td>"), comprobante);
		assertTrue(comprobante.contains("<th>entidad</th><td>0023</td>") && comprobante.contains("<th>sucursalEmisor</th><td>0002</td>")
				&& comprobante.contains("<th>cuentaDeb</th><td>001234</td>"), comprobante);
		// The expected date is built at run time, because the voucher shows the current date in
		// the ddMMyyyy form that DDMMAAAA asks for.
		assertTrue(comprobante.contains("<th>fecha</th><td>" + new SimpleDateFormat("ddMMyyyy").format(new Date()) + "</td>"), comprobante);
	}

	/** Trabajo 5: consulta en línea de órdenes CDO. */
	@Test
	void consultaEnLinea() throws Exception {
		// parametrosAdicionales holds ten strings, p0 to p9, followed at index 10 by the vector of
		// result lines. The test expects p6 as estadoOrden and p9 as ordIdentificacion.
		Vector parametros = new Vector();
		for (int i = 0; i < 10; i++) {
			parametros.addElement("p" + i);
		}
		Hashtable linea = new Hashtable();
		String[] claves = { "nOrden", "nIdentificacion", "nomBeneficiario", "entidad", "cuenta", "estado", "importe" };
		for (int i = 0; i < claves.length; i++) {
			linea.put(claves[i], "v" + claves[i]);
		}
		// Overrides the placeholder so the amount can be formatted: 1500.5 with "#.###,##" becomes
		// 1.500,50.
		linea.put("importe", "1500.5");
		Vector lineas = new Vector();
		lineas.addElement(linea);
		parametros.addElement(lineas);
		// An empty order id and class CDO, since this generator lists the given lines.
		Hashtable datos = impresion(orden("", "CL", "consulta-en-linea-CDO.html"));
		datos.put("ClaseOrden", "CDO");
		datos.put("parametrosAdicionales", parametros);
		String consulta = DatosExportacion.generar("IMP_ONLINE", datos);
		assertTrue(consulta.contains("<th>estadoOrden</th><td>p6</td>") && consulta.contains("<th>ordIdentificacion</th><td>p9</td>"), consulta);
		assertTrue(consulta.contains("<th>nombrebeneficiario</th><td>vnomBeneficiario</td>") && consulta.contains("<th>importe</th><td>1.500,50</td>"),
				consulta);
	}

	/** Trabajo 6: extracto de facturación ELC de un fichero recibido. */
	@Test
	void extractoELC() throws Exception {
		// Fixed-width input: a 1110 header, a 1210 detail and a 1910 totals record. The expected
		// output reads amount fields with two implied decimals. In the header, 000000012000000
		// becomes cuotaanual 120000.00 and 000000000020825 becomes totalcobro 208.25. In the
		// detail, 000010 becomes 10 operations and 000000150000000 becomes 1500000.00. In the
		// totals, 000000000250050 becomes 2500.50.
		String cero = "000000000000000";
		Files.write(dir.resolve("elc.txt"), ("1110" + "0152" + "REF00001" + String.format("%-30s", "Empresa SA") + "00230002210012345678" + "202411"
				+ "T001" + "000000012000000" + cero + cero + cero + cero + cero + "000000000020825\n"
				+ "1210" + "000001" + "000010" + String.format("%-30s", "Transferencias") + "000000150000000" + "000000000000150" + cero + "\n"
				+ "1910" + "000003" + "000015" + "000000230000000" + "000000000250050" + "          \n").getBytes(StandardCharsets.ISO_8859_1));
		Hashtable datos = impresion(orden("", "CL", "extracto-de-facturacion-ELC.html"));
		// The source file is found by its bare name together with PathFicheroorigen.
		datos.put("NombreFicheroorigen", "elc.txt");
		datos.put("PathFicheroorigen", dir.toString());
		String extracto = DatosExportacion.generar("IMP_ELC", datos);
		assertTrue(extracto.contains("<th>cuotaanual</th><td>120000.00</td>") && extracto.contains("<th>totalcobro</th><td>208.25</td>"), extracto);
		assertTrue(extracto.contains("<th>operrealizada</th><td>10</td>") && extracto.contains("<th>montooperado</th><td>1500000.00</td>"), extracto);
		assertTrue(extracto.contains("<th>totalcobros</th><td>2500.50</td>"), extracto);
	}

	/** Trabajo 10: documento XML recibido, con la hoja de estilo del idioma y los formatos del usuario. */
	@Test
	void envioDirecto() throws Exception {
		// The name is given without extension, and the test expects informe.html to be written.
		// The XML date 20241231 with DDMMAAAA and separator "-" becomes 31-12-2024. The amount
		// 1234.5 becomes 1.234,50.
		Hashtable datos = new Hashtable();
		datos.put("NombreFichero", dir.resolve("informe").toString());
		datos.put("documentoxmlorigen", "<informe><cabecera><fecha>20241231</fecha><importetotal>1234.5</importetotal></cabecera></informe>");
		datos.put("litIdioma", "es");
		datos.put("formatoFecha", "DDMMAAAA");
		datos.put("separadorFecha", "-");
		datos.put("formatoImporte", "#.###,##");
		datos.put("esNominasCiegas", "N");
		String informe = DatosExportacion.generar("ENVIO_DIRECTO", datos);
		assertTrue(new File(dir.toFile(), "informe.html").isFile());
		assertTrue(informe.contains("<th>fecha</th><td>31-12-2024</td>") && informe.contains("<th>importetotal</th><td>1.234,50</td>"), informe);
	}

	/** Errores de los generadores (30007, 30008, 30009, 30017) y del núcleo (30002, 30010). */
	@Test
	void errores() throws Exception {
		Hashtable datos = orden("CLA1", "CL", "x.txt");
		// Without NombreFichero the generator fails with 30007.
		datos.remove("NombreFichero");
		assertEquals("30007", error("ORD_TRA_CL", datos));
		// An order id with no rows gives 30008.
		assertEquals("30008", error("ORD_TRA_CL", orden("NOEXISTE", "CL", "x.txt")));
		datos = impresion(orden("CLA1", "CL", "listado-de-la-remesa-CLA1.html"));
		datos.remove("esNominasCiegas");
		assertEquals("30009", error("IMP_ORDENES", datos));
		datos = impresion(orden("CLA1", "CL", "listado-de-la-remesa-CLA1.html"));
		// With both litIdioma and NombreFichero missing, the code expected is 30017, not the 30007
		// seen above.
		datos.remove("litIdioma");
		datos.remove("NombreFichero");
		assertEquals("30017", error("IMP_ORDENES", datos));
		// An exporter id absent from the configuration gives 30002 with the same data.
		assertEquals("30002", error("NO_DEFINIDO", datos));
		datos = impresion(orden("CLA1", "CL", "listado-de-la-remesa-CLA1.html"));
		datos.put("litIdioma", "xx");
		assertEquals("30010", error("IMP_ORDENES", datos));
	}

	/**
	 * Fails unless generation throws TLCLOnExportacionException, and returns its code for
	 * comparison.
	 */
	private String error(String id, Hashtable datos) {
		return assertThrows(TLCLOnExportacionException.class, () -> DatosExportacion.generar(id, datos)).getCodigo();
	}
}
