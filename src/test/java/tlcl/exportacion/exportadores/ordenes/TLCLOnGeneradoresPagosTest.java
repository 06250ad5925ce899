package tlcl.exportacion.exportadores.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.dse.base.Settings;

import tlcl.exportacion.nucleo.TLCLOnExportadoresFactory;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * Generadores de pagos AR, MX, CL y VE: cada uno escribe su fichero, por la factoría y
 * generarFichero, con datos de una base en memoria.
 */
class TLCLOnGeneradoresPagosTest {

	@TempDir
	Path carpeta;

	private TLCLControlServicio cs;

	@AfterEach
	void cerrar() throws Exception {
		cs.eliminarConexionBD();
	}

	/** Abre una base en memoria nueva para los dos recursos y ejecuta las sentencias dadas. */
	private void bd(String nombre, String... sentencias) throws Exception {
		String url = "jdbc:h2:mem:" + nombre + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:tlcl/bd/esquema.sql'"
				+ "\\;RUNSCRIPT FROM 'classpath:catalogo/catalogo.sql'";
		Settings.getSettings().setValueAt("bd.CashLatam.url", url);
		Settings.getSettings().setValueAt("bd.GlobalComun.url", url);
		cs = new TLCLControlServicio();
		cs.crearConexionBD("CashLatam", true);
		Statement st = cs.getConexionBD().createStatement();
		for (int i = 0; i < sentencias.length; i++) {
			st.execute(sentencias[i]);
		}
		st.close();
	}

	/** Datos comunes de la exportación de la orden 7 del cliente C1. */
	private Hashtable datos(String clase, String fichero) {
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
		Hashtable salida = TLCLOnExportadoresFactory.getInstance(id, "tlcl/exportacion/TLCLCfgExportacion.xml")
				.generarFichero(datos);
		return new String(Files.readAllBytes(new File((String) salida.get("FicheroGenerado")).toPath()),
				StandardCharsets.ISO_8859_1);
	}

	private static final String CABECERA_ALTA = "INSERT INTO TTLBHCAB (codCliente, claseOrden, idOrden, codEstado,"
			+ " desDocIdent, descOrigen, fechProceso, nombreFichero, codIdOrden, sucursal, actaUtde, codigoOrigen,"
			+ " codServicio, xtiDocIdent, referencia, bancSb) VALUES ('C1', 'MNO', '7', '001', '76543210-K',"
			+ " 'Empresa Uno', '20260315', 'ALTA01', 'OI7', '0101', 'S', 'E01', 'NOM', 'RUT', 'REF7', 117)";

	private static final String REGISTRO_ALTA = "INSERT INTO DETALLE_FICHERO_CONFECCION (codigoCliente, claseOrden,"
			+ " idOrden, idOrigen, numRegistro, desDocident, nombre, apellidoPaterno, apellidoMaterno, xtiClaseAsu,"
			+ " codClientIn, desCuenta, desUbicacion, claveEmpleado, calle, colonia, municipio, poblacion, codComuna,"
			+ " codCiudad, ejecutivoAsignado, codSucuCrea) VALUES ('C1', 'MNO', '7', 'E01', ";

	@Test
	void altaMasivaEscribeElFicheroDeLosClientesDeLaCabecera() throws Exception {
		bd("altaMasiva", CABECERA_ALTA,
				REGISTRO_ALTA + "2, '222', 'Luisa', 'Soto', 'Rey', 'CTE', 'K2', '0002', 'Norte 2', 'E2', 'AV', 'CEN',"
						+ " 'Mun', 'Pob', '13101', 5, 'EJ1', '0101')",
				REGISTRO_ALTA + "1, '111', 'Ana', 'Pérez', 'Gil', 'CTE', 'K1', '0001', 'Sur 1', 'E1', 'CA', 'COL',"
						+ " 'Mun', 'Pob', '13101', 5, 'EJ1', '0101')",
				"INSERT INTO DETALLE_FICHERO_CONFECCION (codigoCliente, claseOrden, idOrden, idOrigen, numRegistro)"
						+ " VALUES ('C1', 'MNO', '7', 'OTRO', 1)");

		String texto = generar("ORD_ALTA_MASIVA", datos("MNO", "alta.txt"));

		assertEquals("cabecera;76543210-K;Empresa Uno;20260315;ALTA01;OI7;CASH;0101;S;0;E01;NOM;RUT\n"
				+ "orden;111;Ana;CTE;;K1;0001;Pérez;Gil;Sur 1;E1;CA;COL;Mun;Pob;13101;5;EJ1;0101;00;\n"
				+ "orden;222;Luisa;CTE;;K2;0002;Soto;Rey;Norte 2;E2;AV;CEN;Mun;Pob;13101;5;EJ1;0101;00;\n", texto);
	}

	@Test
	void altaMasivaImpresionDescribeCuentaIndicadoresComunaYCiudad() throws Exception {
		bd("altaMasivaImpresion", CABECERA_ALTA,
				REGISTRO_ALTA + "1, '111', 'Ana', 'Pérez', 'Gil', 'CTE', 'K1', '0001', 'Sur 1', 'E1', 'CA', 'COL',"
						+ " 'Mun', 'Pob', '13101', 5, 'EJ1', '0101')",
				"INSERT INTO LITERAL_MULTIIDIOMA VALUES ('CODESTCH', 1, 'CTE', 'Cte.', 'Cuenta corriente')",
				"INSERT INTO CONCEPTOS_NO_TRADUCIBLES VALUES (117, 'INDDIR1', 'CA', 'Calle')",
				"INSERT INTO CONCEPTOS_NO_TRADUCIBLES VALUES (117, 'INDDIR2', 'COL', 'Colonia')",
				"INSERT INTO COMUNA VALUES ('001', '13101', 'Santiago Centro')",
				"INSERT INTO PLAZA VALUES (117, 5, 'Valparaíso')");
		Hashtable datos = datos("MNO", "alta.html");
		datos.put("PaisISOAsunto", "CL");
		datos.put("ClaveBanco", "001");
		datos.put("bancoGlobal", "117");
		datos.put("formatoFecha", "DDMMAAAA");

		String html = generar("IMP_ALTA_MASIVA", datos);

		for (String valor : new String[] { "Cuenta corriente", "Calle", "Colonia", "Santiago Centro", "Valpara&iacute;so", "Ana" }) {
			assertTrue(html.contains("<td>" + valor + "</td>"), valor);
		}
	}

	@Test
	void devolucionesMxListaLosChequesPorReferenciaConSusTotales() throws Exception {
		String detalle = "INSERT INTO DETALLE_CHEQUES_DEVUELTOS (codCliente, claseOrden, idOrden, COD_DETALLED,"
				+ " DES_REFERENC, IMP_CHEQUEDE, DES_MOTIVDEV) VALUES ('C1', 'DEV', '7', ";
		bd("devolucionesMx",
				"INSERT INTO CABECERA_CHEQUES_DEVUELTOS (codCliente, claseOrden, idOrden, COD_IDDEVCHE, DES_NOMFICH,"
						+ " QTY_TOTIMPOR, QNU_TOTREGIS) VALUES ('C1', 'DEV', '7', 'D1', 'DEVOL.TXT', 1500.5, 2)",
				detalle + "1, 'REF-B', 1000, 'Fondos insuficientes')",
				detalle + "2, 'REF-A', 500.5, 'Firma no coincide')");

		String html = generar("IMP_DEVOLUCIONES_MX", datos("DEV", "devoluciones.html"));

		assertTrue(html.indexOf("REF-A") < html.indexOf("REF-B"), html);
		assertTrue(html.contains("<td>1,500.50</td>") && html.contains("<td>2.00</td>")
				&& html.contains("<td>Firma no coincide</td>"), html);
	}

	@Test
	void gpvLiquidaLosEstablecimientosYUnEstablecimientoPorTipoDeTarjeta() throws Exception {
		String movimiento = "INSERT INTO MOVIMIENTOS_POS (codCliente, numEstablecimiento, fechaTransaccion,"
				+ " horaTransaccion, numTarjeta, autorizacion, serialPos, tipoTarjeta, propia, montoOperacion,"
				+ " porcentajeComision, montoIslr, montoPropina) VALUES ('C1', ";
		bd("gpv", "INSERT INTO COMERCIOS VALUES ('C1', 'COM1', 'Comercio Uno')",
				"INSERT INTO ESTABLECIMIENTOS_POS VALUES ('C1', 'EST1', 'Tienda Centro', 'CT1', '0108-0001')",
				"INSERT INTO ESTABLECIMIENTOS_POS VALUES ('C1', 'EST2', 'Tienda Este', 'CT2', '0108-0002')",
				movimiento + "'EST1', '2026-03-02', '10:00', '4111', 'A1', 'P1', 'CR', 'S', 100, 2, 1, 5)",
				movimiento + "'EST1', '2026-03-01', '09:00', '5222', 'A2', 'P1', 'CR', 'N', 200, 3, 2, 0)",
				movimiento + "'EST1', '2026-03-03', '11:00', '6333', 'A3', 'P1', 'DB', 'S', 50, 1, 0, 0)",
				movimiento + "'EST1', '2025-12-31', '11:00', '6333', 'A4', 'P1', 'DB', 'S', 999, 1, 0, 0)",
				movimiento + "'EST2', '2026-03-05', '12:00', '7444', 'A5', 'P2', 'CR', 'S', 40, 2.5, 0, 0)");
		Hashtable datos = datos("GPV", "gpv.html");
		datos.put("formatoFecha", "DDMMAAAA");
		datos.put("formatoImporte", "#.###,##");
		datos.put("esNominasCiegas", "N");
		Vector parametros = new Vector();
		parametros.add("20260101");
		parametros.add("20261231");
		parametros.add("totalMontoBrutoEstablec");
		parametros.add("DESC");
		datos.put("parametrosAdicionales", parametros);

		String lista = generar("IMP_GPV", datos);

		assertTrue(lista.contains("<td>Comercio Uno</td>") && lista.contains("<td>350,00</td>")
				&& lista.contains("<td>8.5</td>") && lista.contains("<td>3.0</td>"), lista);
		assertTrue(lista.indexOf("Tienda Centro") < lista.indexOf("Tienda Este"), lista);

		parametros.set(2, "fechaTransaccion");
		parametros.set(3, "ASC");
		parametros.add("EST1");
		parametros.add("CR");
		String resumen = generar("IMP_GPV", datos);

		// Crédito: 100 propia + 200 de otros bancos, comisiones 2 + 6, ISLR 3: 300 - 8 - 3 = 289.
		for (String valor : new String[] { "Tarjeta de Cr&eacute;dito", "300,00", "8.00", "289.00", "0108-0001" }) {
			assertTrue(resumen.contains("<td>" + valor + "</td>"), valor);
		}
		assertTrue(resumen.indexOf("5222") < resumen.indexOf("4111") && !resumen.contains("6333"), resumen);
	}

	/** Orden de pago a proveedores AR finalizada: un proveedor con retenciones, autorizado y comprobantes. */
	private void bdPap(String nombre) throws Exception {
		bd(nombre, "INSERT INTO TTLBHCAB (codCliente, claseOrden, idOrden, codEstado, idOrigen, descOrigen, codDivisa,"
				+ " formPago, cuenta, numeroOrdenes, nombreFichero, fechProceso, referencia, sumImportes) VALUES ('C1',"
				+ " 'PAP', '7', '002', 'E01', 'Empresa AR', 'ARS', 'TRA', '0017-1', 1, 'PAP07', '20260315', 'R7', 1000)",
				"INSERT INTO FECHAS_ORDEN VALUES ('C1', 'PAP', '7', '20260310', '20260312', '20260315')",
				"INSERT INTO DETALLE_ORDEN (idDetalle, codCliente, claseOrden, idOrden, importe, codFactura,"
						+ " fechaExpedicion, fecFactura, codOrigen) VALUES (1, 'C1', 'PAP', '7', 1000, 'F1', '20260312',"
						+ " '20260315', 'E01')",
				"INSERT INTO DESTINO_ORDEN (idDetalle, codDestino, descDestino, oficinaBancoDestino, tipoDocumento,"
						+ " nifDestino, codBanco, codSucurent, cuentaDestino, codComuna, domiDestino1, plaza, domiDestino3,"
						+ " eMail, codProvincia) VALUES (1, 'P1', 'Proveedor Uno', '0123', 'CUIT', '30-1', '0017', '0123',"
						+ " '1234567', '30', 'Mitre|123|A|4', 'CABA', '1000', 'p@x.ar', 1)",
				"INSERT INTO RETENCIONES_ORDEN VALUES ('C1', 'PAP', '7', 1, 'GA', 'CG-1', 'RG830', 12.5)",
				"INSERT INTO AUTORIZADOS_ORDEN VALUES ('C1', 'PAP', '7', 1, 'E01', 'P1', 1, 'Juan Autorizado', 'DNI', '20111')",
				"INSERT INTO DETALLE_COMPROBANTE VALUES ('CI1', 'C1', 'PAP', '7', 1, '20260301', 'Factura A', '+', 'FA-1',"
						+ " 'FAC', NULL, '1', '0', 800)",
				"INSERT INTO DETALLE_COMPROBANTE VALUES ('CI2', 'C1', 'PAP', '7', 1, '20260302', 'Factura B', '+', 'FB-2',"
						+ " 'FAC', 'GA', '0', '1', 200)",
				"INSERT INTO RETENCIONES_COMPROBANTE (codCompInt, numRetencion, tipoRetencion, alicuotaIVAFac,"
						+ " alicuotaIVARet, importeIVAFac, importeIVARet) VALUES ('CI1', 1, 'IV', '21', '10.5', 168, 16.8)",
				"INSERT INTO RETENCIONES_COMPROBANTE (codCompInt, numRetencion, tipoRetencion, numCertificado,"
						+ " numIngresosBrutos, baseImponible, alicuota1, importe1, codProvincia) VALUES ('CI1', 2, 'IB',"
						+ " 'CIB-1', 'IB-99', 800, '3', 24, 2)",
				"INSERT INTO RETENCIONES_COMPROBANTE (codCompInt, numRetencion, tipoRetencion, numCertificado,"
						+ " codRetencion, importe1, codProvincia) VALUES ('CI2', 1, 'ES', 'CES-1', 'SUSS', 4, 1)");
	}

	@Test
	void papArEscribeProveedorConCbuRetencionesAutorizadosYComprobantes() throws Exception {
		bdPap("papAr");
		Hashtable datos = datos("PAP", "pap.txt");
		datos.put("PaisISOAsunto", "AR");

		String texto = generar("ORD_PAP_AR", datos);

		assertTrue(texto.startsWith("cabecera;E01;Empresa AR;ARS;1000.00;TRA;0017-1;1;PAP07;20260315;20260310;20260312;"
				+ "20260315\n"), texto);
		// Cuenta de 7 cifras: CBU de banco, sucursal y dígitos de control; domicilio partido por '|'.
		assertTrue(texto.contains("\ncabdetalle;P1;Proveedor Uno;0123;20260312;20260315;CUIT;30-1;Proveedor Uno;0017;"
				+ "0170123030000012345675;Mitre;123;A;4;CABA;1000;1;p@x.ar;F1;1000.00;CG-1;RG830;12.50;;;"
				+ "Juan Autorizado;DNI;20111;;;;;;\n"), texto);
		assertTrue(texto.contains("\nretencion40;20260302;Factura B;+;FB-2;FAC;200.00;GA;;0.00;;0.00\n")
				&& texto.contains("\nretencion40;20260301;Factura A;+;FA-1;FAC;800.00;;21;168.00;10.5;16.80\n")
				&& texto.contains("\nretencion60;CIB-1;2;IB-99\nretencion70;20260301;Factura A;+;FAC;FA-1;800.00;800.00;3;24.00")
				&& texto.contains("\nretencion80;20260302;Factura B;+;FAC;FB-2;200.00;0.00;;4.00;;0.00;;0.00;;1;SUSS;CES-1\n")
				&& texto.endsWith("\ntotales;1000.00\n"), texto);
	}

	@Test
	void papArImpresionListaComprobantesConSusImpuestos() throws Exception {
		bdPap("papArImpresion");
		Hashtable datos = datos("PAP", "pap.html");
		datos.put("PaisISOAsunto", "AR");
		datos.put("formatoFecha", "DDMMAAAA");
		datos.put("formatoImporte", "#.###,##");
		datos.put("esNominasCiegas", "N");

		String html = generar("IMP_ORDENES_PAP_AR", datos);

		for (String valor : new String[] { "Juan Autorizado", "1234567", "FA-1", "10.5", "16.80",
				"24,00", "SUSS", "4,00", "1.000,00" }) {
			assertTrue(html.contains("<td>" + valor + "</td>"), valor);
		}
	}

	@Test
	void mxInterComprobanteDetalladoConEstadosBanxicoYExcelResumido() throws Exception {
		bd("mxInter", "INSERT INTO ESTADOS_BANXICO VALUES ('01', 'TEO', 2, 'LIQ', 'Liquidada')",
				"INSERT INTO ESTADOS_BANXICO VALUES ('01', 'TEO', 1, 'ENV', 'Enviada')",
				"INSERT INTO ESTADOS_BANXICO VALUES ('01', 'TRO', 1, 'OTR', 'Otra clase')");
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

		assertTrue(html.indexOf("<td>Enviada</td>") < html.indexOf("<td>Liquidada</td>") && html.contains("<td>10:05</td>")
				&& !html.contains("Otra clase") && html.contains("<td>V14</td>"), html);

		parametros.put("tipoComprobante", "EXC");
		Hashtable salida = TLCLOnExportadoresFactory.getInstance("IMP_ONLINE_MX_INTER",
				"tlcl/exportacion/TLCLCfgExportacion.xml").generarFichero(datos);
		assertTrue(((String) salida.get("FicheroGenerado")).endsWith("comprobante.xls"));
	}
}
