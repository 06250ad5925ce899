/*
 * Runs each exporter on its sample order from ordenes.sql. BdOrdenesPrueba opens a fresh database
 * for every test and keeps it in cs. Output goes to a temporary folder, and comprobar checks the
 * line prefixes and widths and that the size returned by exportar matches the file. Later tests
 * change rows to reach large amounts and error paths, expecting BbvaNGException codes and no file
 * left behind.
 */
package tlcl.ficheros.exportacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

/**
 * Cada exportador sobre su orden de ejemplo (ordenes.sql): códigos de registro, anchos, totales
 * y número de líneas; después, los caminos de error.
 */
class TLCLExportadoresTest extends BdOrdenesPrueba {

	/**
	 * New for each test, and given to each exporter as its full output path.
	 */
	@TempDir
	File carpeta;

	/**
	 * Wires the test's connection and folder into the exporter and returns it, so the export call
	 * can follow directly.
	 */
	private TLCLComExportador preparar(TLCLComExportador exportador) {
		exportador.setControlServicio(cs);
		exportador.setRutaCompleta(carpeta.getPath());
		return exportador;
	}

	/** Comprueba el código (comienzo) y el ancho de cada línea, y el tamaño devuelto. */
	private List<String> comprobar(String fichero, long tam, String[] codigos, int[] anchos) throws Exception {
		List<String> lineas = BdOrdenesPrueba.lineas(carpeta, fichero);
		assertEquals(codigos.length, lineas.size());
		long total = 0;
		for (int i = 0; i < codigos.length; i++) {
			assertTrue(lineas.get(i).startsWith(codigos[i]), lineas.get(i));
			assertEquals(anchos[i], lineas.get(i).length(), codigos[i]);
			total += anchos[i] + System.lineSeparator().length();
		}
		assertEquals(total, tam);
		return lineas;
	}

	/**
	 * An array of n equal widths, for files whose records all have the same length.
	 */
	private static int[] anchos(int n, int ancho) {
		int[] a = new int[n];
		java.util.Arrays.fill(a, ancho);
		return a;
	}

	@Test
	void die() throws Exception {
		// Produces four 500-character records: the header, two details and the trailer.
		long tam = preparar(new TLCLMXDIEExportador()).exportar("CLI001 ", "DIE.txt", "1", "DIE", "USU001");
		List<String> l = comprobar("DIE.txt", tam, new String[] { "A110", "A21011REF101      FACTURA 1", "A21022REF102", "A910" },
			anchos(4, 500));
		assertEquals("1234567PAGOSDIE    ORDDIE001    ", l.get(0).substring(12, 44));
		// importe 1000.25, fechas AAAAMMDD -> DDMMAAAA; sin cuenta: banco, oficina y cuenta a cero
		assertEquals("0000000000100025", l.get(1).substring(31, 47));
		assertEquals("0101122026" + "31122026", l.get(1).substring(77, 95));
		assertEquals("  " + "0000" + "00000" + "00000000000000000000" + "PROVEEDOR UNO", l.get(1).substring(95, 139));
		// CLABE: tipo 40, banco 012, oficina 180; "N/A" se escribe en blanco
		assertEquals("4000120018000012180001234567890", l.get(2).substring(95, 126));
		assertEquals("", l.get(2).substring(126, 161).trim());
		// forma de pago 1: órdenes e importe, ceros, órdenes e importe, líneas
		assertEquals("A910" + "00000002" + "0000000000150075" + "000000000000000000000000" + "00000002" + "0000000000150075"
			+ "0000000004", l.get(3).substring(0, 86));
	}

	@Test
	void nominaConYSinConcepto() throws Exception {
		Vector vNomCiega = new Vector();
		vNomCiega.addElement("N");
		TLCLComExportador nom = preparar(new TLCLMXNOMExportador());
		assertEquals(0, nom.exportar("CLI001", "NOM5.txt", "2", "NOM", "USU001"));
		long tam = nom.exportar("CLI001", "NOM.txt", "2", "NOM", vNomCiega, "USU001");
		List<String> l = comprobar("NOM.txt", tam, new String[] { "2110ORDNOM002", "2210EMP1         0199", "2210EMP2         0240", "2910" },
			anchos(4, 500));
		// cuenta 99: banco 0074, oficina 0123, DC 45, cuenta 0012345678
		assertEquals("          00740123450012345678MXP0", l.get(0).substring(33, 67));
		assertEquals("001" + "000000000180000" + "2", l.get(1).substring(126, 145));
		// The trailer's last field, 0000000004, is the line count, matching the four lines checked
		// above; 00000002 is the number of details.
		assertEquals("2910ORDNOM002    000000000300000" + "000000000000000" + "00000002" + "0000000004", l.get(3).substring(0, 65));
	}

	@Test
	void cobrosDelHistorico() throws Exception {
		long tam = preparar(new TLCLMXRECExportador()).exportar("CLI001", "REC.txt", "3", "REC", "USU001");
		List<String> l = comprobar("REC.txt", tam, new String[] { "4110ORDREC003", "4210ORDREC003    CUOTA ENERO", "4210ORDREC003    CUOTA FEBRERO", "4910" },
			anchos(4, 500));
		// The header carries the date 15122026 followed by the account split into bank 0074,
		// office 0123, DC 45 and account 0012345678.
		assertEquals("15122026" + "0074" + "0123" + "45" + "0012345678" + "MXP0", l.get(0).substring(97, 129));
		assertEquals("000000000025000CLI2   TITULAR DOS", l.get(2).substring(57, 90));
		assertEquals("0001218000123456789040DEUDOR DOS", l.get(2).substring(119, 151));
		// Trailer: total 000000000035000, two details and four lines.
		assertEquals("4910ORDREC003    000000000035000" + "00000002" + "0000000004", l.get(3).substring(0, 50));
	}

	@Test
	void transferenciaSpei() throws Exception {
		// Records here are 200 wide. The trailer's last field, 0000000005, matches the five lines.
		long tam = preparar(new TLCLMXSPEExportador()).exportar("CLI001", "SPE.txt", "4", "SPE", "USU001");
		List<String> l = comprobar("SPE.txt", tam, new String[] { "5110", "5210", "5220", "5230ORDSPE004    BEN1         PAGO FACTURA 77", "5910" },
			anchos(5, 200));
		// fecha valor en MMDDAAAA
		assertTrue(l.get(1).contains("001200180000121800012345678901216202" + "6  40"), l.get(1));
		assertEquals("000000000250010MXP", l.get(2).substring(30, 48));
		assertEquals("5910ORDSPE004    0000000000250010" + "00000001" + "0000000005", l.get(4).substring(0, 51));
	}

	@Test
	void transferenciaConDomicilios() throws Exception {
		// Three header records, four detail records and a trailer, so the trailer's line count is
		// 0000000008.
		long tam = preparar(new TLCLMXTRAExportador()).exportar("CLI001", "TRA.txt", "5", "TRA", "USU001");
		List<String> l = comprobar("TRA.txt", tam,
			new String[] { "1110", "1120", "1130ORDTRA005    MEXICO DF", "1210", "1220", "1230", "1240", "1910" }, anchos(8, 200));
		assertEquals("0906000RFC990101BBB", l.get(2).substring(53, 72));
		assertEquals("0000000000075000", l.get(3).substring(59, 75));
		assertEquals("GUADALAJARA                         1444100", l.get(5).substring(30, 73));
		// concepto de más de 36 caracteres en dos campos
		assertEquals("PAGO DE SERVICIOS DE CONSULTORIA DELMES DE DICIEMBRE 2026", l.get(6).substring(30).trim());
		assertEquals("1910ORDTRA005    0000000000075000" + "00000001" + "0000000008", l.get(7).substring(0, 51));
	}

	@Test
	void mensajeLibreMexicoYComun() throws Exception {
		long tam = preparar(new TLCLMXMSFExportador()).exportar("CLI001", "MSFMX.txt", "6", "MSF", "USU001");
		// Both message exporters write the same order. The common one's file is only compared line
		// by line with the Mexican one, and its returned size is not used.
		preparar(new TLCLCOMMSFExportador()).exportar("CLI001", "MSFCOM.txt", "6", "MSF", "USU001");
		List<String> l = comprobar("MSFMX.txt", tam,
			new String[] { "+100+EMPRESA", "+110+5551234567", "+120+tesoreria", "+130+15122026", "+140+000000000123456MXN", "+20+", "+30+", "+70+",
				"Texto", "el exportador", "+80+" }, anchos(11, 80));
		assertEquals(l, BdOrdenesPrueba.lineas(carpeta, "MSFCOM.txt"));
	}

	@Test
	void pagosInternacionalesConSubtotalesPorDivisa() throws Exception {
		// Beneficiaries come grouped by currency, and each group closes with a 0301 subtotal. EUR
		// holds one beneficiary of 300050; USD holds two adding up to 300000. The 0401 grand total
		// is 300050 + 300000 = 600050, with 3 beneficiaries and 21 lines.
		long tam = preparar(new TLCLCOMMT1Exportador()).exportar("CLI001", "MT1.txt", "7", "MT1", "USU001");
		List<String> l = comprobar("MT1.txt", tam, new String[] { "0101MT101ORDMT1007      15122026", "0102", "0103",
			"0201BENEU1", "0202", "0203", "0204EUR000000300050SEG702          000000001910BEN", "0205", "0207",
			"0301ORDMT1007      EUR00000000000300050000000000001",
			"0201BENUS1", "0202", "0203CHASUS33XXX", "0204USD000000100000SEG701          000000001725OUR", "0205",
			"0201BENUS2", "0202", "0203026009593  CORT", "0204USD000000200000SEG703          000000001725SHA",
			"0301ORDMT1007      USD00000000000300000000000000002",
			"0401ORDMT1007      00000000000600050" + "000000000003" + "000000000021" }, anchos(21, 150));
		assertEquals("PAGOS EXTERIOR", l.get(2).substring(39, 74).trim());

		// importes de diez millones o más, sin notación científica; céntimos sumados sin pérdida
		ejecutar(cs, "UPDATE DETALLE_ORDEN SET importe = 12345678.91 WHERE idDetalle = 701");
		ejecutar(cs, "UPDATE DETALLE_ORDEN SET importe = 0.29 WHERE idDetalle = 703");
		ejecutar(cs, "UPDATE TTLBHCAB SET sumImportes = 12348679.70 WHERE idOrden = '7'");
		preparar(new TLCLCOMMT1Exportador()).exportar("CLI001", "MT1.txt", "7", "MT1", "USU001");
		l = BdOrdenesPrueba.lineas(carpeta, "MT1.txt");
		// The USD amount 12345678.91 is written as the 12-digit field 001234567891.
		assertEquals("0204USD001234567891", l.get(13).substring(0, 19));
		// The USD subtotal is 12345678.91 + 0.29 = 12345679.20, expected as 1234567920 zero-padded
		// to 17 digits. The grand total adds the EUR 3000.50 to give 12348679.70, which matches
		// the sumImportes set above.
		assertEquals("0301ORDMT1007      USD00000001234567920", l.get(19).substring(0, 39));
		assertEquals("0401ORDMT1007      00000001234867970", l.get(20).substring(0, 36));
	}

	@Test
	void cabeceraQueNoTieneDosElementos() throws Exception {
		// Order 99 has no rows. DIE, MSF and REC report GGE9900009, while SPE reports GMO9900011.
		BbvaNGException e = assertThrows(BbvaNGException.class,
			() -> preparar(new TLCLMXDIEExportador()).exportar("CLI001", "NO.txt", "99", "DIE", "USU001"));
		assertEquals("GGE9900009", e.getCodeError());
		// SPE da otro código a la misma falta
		e = assertThrows(BbvaNGException.class,
			() -> preparar(new TLCLMXSPEExportador()).exportar("CLI001", "NO.txt", "99", "SPE", "USU001"));
		assertEquals("GMO9900011", e.getCodeError());
		e = assertThrows(BbvaNGException.class,
			() -> preparar(new TLCLMXMSFExportador()).exportar("CLI001", "NO.txt", "99", "MSF", "USU001"));
		assertEquals("GGE9900009", e.getCodeError());
		e = assertThrows(BbvaNGException.class,
			() -> preparar(new TLCLMXRECExportador()).exportar("CLI001", "NO.txt", "99", "REC", "USU001"));
		assertEquals("GGE9900009", e.getCodeError());
		// No output file may remain after these failures.
		assertFalse(new File(carpeta, "NO.txt").exists());
		// cabecera sin detalles: presentación vacía
		BdOrdenesPrueba.ejecutar(cs, "INSERT INTO TTLBHCAB(codCliente, claseOrden, idOrden) VALUES ('CLI001', 'DIE', '8')");
		e = assertThrows(BbvaNGException.class,
			() -> preparar(new TLCLMXDIEExportador()).exportar("CLI001", "NO.txt", "8", "DIE", "USU001"));
		assertEquals("GGE9900009", e.getCodeError());
		assertFalse(new File(carpeta, "NO.txt").exists());
	}

	@Test
	void transferenciaSinDomicilioObligatorio() throws Exception {
		// A blank origin address on the header makes TRA fail with a BbvaARQException carrying
		// GMO9900011.
		BdOrdenesPrueba.ejecutar(cs, "UPDATE TTLBHCAB SET desDomiOri1 = ' ' WHERE idOrden = '5'");
		BbvaNGException e = assertThrows(BbvaARQException.class,
			() -> preparar(new TLCLMXTRAExportador()).exportar("CLI001", "TRA.txt", "5", "TRA", "USU001"));
		assertEquals("GMO9900011", e.getCodeError());
		BdOrdenesPrueba.ejecutar(cs, "UPDATE TTLBHCAB SET desDomiOri1 = 'AV REFORMA 1' WHERE idOrden = '5'");
		// With the header restored, a null address on destination 501 gives the same exception and
		// code.
		BdOrdenesPrueba.ejecutar(cs, "UPDATE DESTINO_ORDEN SET domiDestino1 = NULL WHERE idDetalle = 501");
		e = assertThrows(BbvaARQException.class,
			() -> preparar(new TLCLMXTRAExportador()).exportar("CLI001", "TRA.txt", "5", "TRA", "USU001"));
		assertEquals("GMO9900011", e.getCodeError());
	}

	@Test
	void mt101ConvierteLosErroresDeNegocio() throws Exception {
		// For a missing order, MT1 is expected to throw BbvaARQException with GMO9900011, where
		// DIE reports GGE9900009.
		BbvaNGException e = assertThrows(BbvaARQException.class,
			() -> preparar(new TLCLCOMMT1Exportador()).exportar("CLI001", "NO.txt", "99", "MT1", "USU001"));
		assertEquals("GMO9900011", e.getCodeError());
	}
}
