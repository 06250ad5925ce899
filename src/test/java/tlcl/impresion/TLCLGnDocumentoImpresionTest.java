/*
 * Tests HTML print documents by loading a document class by name, feeding it header, body and
 * footer vectors, and splitting the result on the page-break marker. Most assertions check page
 * capacity: rows fit after the header, body-header and footer lines are deducted from 66 portrait
 * or 46 landscape lines, and a tall logo, an in-data break marker or orientation -1 change that
 * capacity. One test goes through main with a sectioned data file instead of vectors.
 */
package tlcl.impresion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.impresion.componentes.TLCLGnSinCabecera;
import tlcl.impresion.componentes.TLCLGnSinPieXLS;
import tlcl.impresion.componentes.TLCLGnCueImpLisRecFisOrdRecDev;
import tlcl.modelo.TLCLNeInfParametros;

/**
 * Documentos de impresión con las plantillas de src/main/resources/impresion (66 líneas en vertical;
 * la cabecera de ficheros ocupa 3 y su pie 1).
 */
class TLCLGnDocumentoImpresionTest {

	/**
	 * Fresh per-test directory for the data file, the HTML output and the generated logo.
	 */
	@TempDir
	Path dir;

	/** Genera el documento (clase de tlcl.impresion.documentos) y lo devuelve partido en páginas. */
	static String[] paginas(String documento, int orientacion, Vector cabecera, Vector cuerpo, Vector pie) throws Exception {
		// Only the orientation is set on the parameters. The document class must have a public
		// constructor taking TLCLNeInfParametros. The -1 limit keeps trailing empty pieces, so the
		// array length is always the number of separators plus one.
		TLCLNeInfParametros p = new TLCLNeInfParametros();
		p.iOrientacionPapel = orientacion;
		TLCLGnDocumentoImpresion doc = (TLCLGnDocumentoImpresion) Class.forName("tlcl.impresion.documentos." + documento)
				.getConstructor(TLCLNeInfParametros.class).newInstance(p);
		return doc.generarDocumento(cabecera, cuerpo, pie).split(TLCLGnDocumentoImpresion.SALTOPAGINAHTML, -1);
	}

	/**
	 * Nested calls build the body: a header vector followed by a vector of cells, repeated once
	 * per block, as in the signature test with FIC1 and FIC2.
	 */
	static Vector v(Object... valores) {
		Vector r = new Vector();
		for (Object o : valores)
			r.addElement(o);
		return r;
	}

	/** Bloque de n filas de c columnas: "<prefijo>-<fila>.<columna>". */
	static Vector filas(String prefijo, int n, int c) {
		Vector r = new Vector();
		for (int i = 1; i <= n; i++)
			for (int j = 1; j <= c; j++)
				r.addElement(prefijo + "-" + i + "." + j);
		return r;
	}

	/**
	 * Header order is logo path, bank, company, date; the tests pass "" when no image should
	 * appear.
	 */
	static Vector cab(String logo) {
		return v(logo, "Banco X", "Empresa Y", "12/12/2026");
	}

	static Vector pie() {
		return v("usuario01", "12/12/2026 10:30");
	}

	/**
	 * Counts literal occurrences through a quoted split; the -1 limit keeps a match at the very
	 * end. For example, cuenta("a<b<", "<") splits into three pieces and returns 2.
	 */
	static int cuenta(String texto, String parte) {
		return texto.split(java.util.regex.Pattern.quote(parte), -1).length - 1;
	}

	@Test
	void listadoBreveDesdeFicheroDeDatos() throws Exception {
		Path datos = dir.resolve("datos.txt");
		Path salida = dir.resolve("salida.html");
		// Sections are [Cabecera], [Pie], [Plantilla] and [Bloque]. The blank line after
		// [Cabecera] is the empty logo, and each [Bloque] line is one pipe-separated row. The
		// assertions show that spaces inside a cell become &nbsp; and that no "$" is left in the
		// output.
		Files.writeString(datos, "[Cabecera]\n\nBanco X\nEmpresa Y\n12/12/2026\n[Pie]\nusuario01\n12/12/2026\n"
				+ "[Plantilla]\nDIE0001.txt\n14/12/2026\n0012-3456\n[Bloque]\n1|Juan Pérez|0012-01|1.500,00|Pendiente\n2|Ana|0012-02|820,50|Pagada\n",
				StandardCharsets.UTF_8);
		// The arguments are document class name, orientation, data path and output path.
		TLCLGnDocumentoImpresion.main(new String[] { "TLCLGnLisBreFicOrdDIE", "0", datos.toString(), salida.toString() });
		String html = Files.readString(salida, StandardCharsets.UTF_8);
		assertTrue(html.contains("Banco: Banco X<br>"));
		assertFalse(html.contains("<img"));
		assertTrue(html.contains("Fichero: DIE0001.txt<br>"));
		assertTrue(html.contains("<tr><td>1</td><td>Juan&nbsp;Pérez</td><td>0012-01</td><td>1.500,00</td><td>Pendiente</td></tr>"));
		assertTrue(html.contains("<td>820,50</td><td>Pagada</td></tr>\n</table>"));
		assertTrue(html.contains("Usuario: usuario01"));
		assertFalse(html.contains("$"));
	}

	@Test
	void listadosDeFicherosUnaPaginaPorFamilia() throws Exception {
		// detalle (documento base NOM), resumen (sin pie), devoluciones MX, cheques MX, alta masiva MNO
		String det = paginas("TLCLGnLisDetFicOrdNOM", 0, cab(""), v(v("N1", "F", "C", "3", "30"), v(filas("n", 3, 8))), pie())[0];
		assertTrue(det.contains("Listado detallado del fichero de nómina") && det.contains("<td>n-3.8</td></tr>\n</table>")
				&& det.contains("Importe total: 30<br>") && det.contains("Usuario: usuario01"));

		// The summary takes an empty header vector, and because it has no footer no <hr> appears.
		String res = paginas("TLCLGnLisResFicOrdMT1", 0, cab(""), v(v(), v(filas("r", 2, 5))), pie())[0];
		assertTrue(res.contains("Resumen de ficheros de órdenes MT101") && res.contains("<td>r-2.5</td>"));
		assertFalse(res.contains("<hr>"));

		String dvn = paginas("TLCLGnDvnMxLisBreFicOrd", 0, cab(""), v(v("N1", "F", "C"), v(filas("d", 2, 5))), pie())[0];
		assertTrue(dvn.contains("Devoluciones del fichero de nómina (breve)") && dvn.contains("Empresa: Empresa Y")
				&& dvn.contains("<td>d-2.5</td>") && dvn.contains("Usuario: usuario01"));

		String chq = paginas("TLCLGnChequesMxLisBreFicOrd", 0, cab(""), v(v("CHQ", "F", "C"), v(filas("q", 2, 5))), pie())[0];
		assertTrue(chq.contains("<th>Cheque</th>") && chq.contains("<td>q-2.5</td>") && chq.contains("Banco: Banco X"));

		// For this document the footer vector starts with the total of registrations ("2") and
		// then the user.
		String mno = paginas("TLCLGnLisDetOrdMNO", 0, cab(""), v(v("MNO1", "12/12/2026"), v(filas("m", 2, 5))), v("2", "usuario01"))[0];
		assertTrue(mno.contains("Detalle del alta masiva de cuentas") && mno.contains("<td>m-2.5</td>")
				&& mno.contains("Total de altas: 2"));
	}

	@Test
	void ordenesFisicasSinCabeceraNiPie() throws Exception {
		// Empty header and footer vectors give a single page that is a complete HTML document from
		// <html> to </html>.
		String[] p = paginas("TLCLGnLisRecFisOrdRecDev", 0, v(), v(v("12/12/2026"), v(filas("f", 2, 5))), v());
		assertEquals(1, p.length);
		assertTrue(p[0].startsWith("<html>\n<head><meta charset=\"UTF-8\"></head>\n<body>\n<b>Órdenes físicas recibidas a devolver</b>"));
		assertTrue(p[0].endsWith("</table>\n\n</body>\n</html>\n"));
	}

	@Test
	void firmasPaginadasRepitenLaCabeceraDelBloque() throws Exception {
		// sin pie: 66 - 3 de cabecera - 4 del cuerpo = 59 líneas, caben 58 filas
		String[] p = paginas("TLCLGnLisDetFirmFicOrdMT1", 0, cab(""),
				v(v("FIC1", "14/12/2026", "100"), v(filas("a", 60, 5)), v("FIC2", "15/12/2026", "200"), v(filas("b", 1, 5))), v());
		assertEquals(2, p.length);
		assertTrue(p[0].contains("<td>a-58.5</td>") && !p[0].contains("a-59.1"));
		assertTrue(p[1].contains("Fichero: FIC1<br>") && p[1].contains("<tr><td>a-59.1</td>") && !p[1].contains("a-58.1"));
		assertTrue(p[1].indexOf("Fichero: FIC2<br>") > p[1].indexOf("a-60.5"));
	}

	@Test
	void filaQueNoCabePasaALaPaginaSiguiente() throws Exception {
		// 66 - 3 - 1 - 4 = 58 líneas para filas; la condición estricta deja 57
		String[] una = paginas("TLCLGnLisBreFicOrdDIE", 0, cab(""), v(v("F", "F", "C"), v(filas("x", 57, 5))), pie());
		// The same arithmetic in landscape gives 46 - 8 = 38 lines, and the strict condition
		// leaves 37, which is what the final assertion counts.
		assertEquals(1, una.length);
		String[] p = paginas("TLCLGnLisBreFicOrdDIE", 0, cab(""), v(v("F", "F", "C"), v(filas("x", 58, 5))), pie());
		assertEquals(2, p.length);
		assertEquals(57, cuenta(p[0], "<tr><td>x-"));
		// The footer closes every page, including pages that break in the middle of a block.
		assertTrue(p[0].endsWith("</table>\n<br><hr>\nUsuario: usuario01 &nbsp; Fecha de impresión: 12/12/2026 10:30<br>\n"));
		assertEquals(1, cuenta(p[1], "<tr><td>x-"));
		assertTrue(p[1].contains("Banco: Banco X") && p[1].contains("<td>x-58.1</td>") && p[1].contains("Usuario: usuario01"));
		// horizontal: 46 líneas
		assertEquals(37, cuenta(paginas("TLCLGnLisBreFicOrdDIE", 1, cab(""), v(v("F", "F", "C"), v(filas("x", 58, 5))), pie())[0], "<tr><td>x-"));
	}

	@Test
	void datoDeSaltoDePaginaAbreUnaPaginaNueva() throws Exception {
		// The marker cell at the end of the first block is not printed. It closes the table and
		// sends the next block, T2, to a new page.
		Vector bloque = filas("s", 2, 5);
		bloque.addElement("--SALTOPAGINA--");
		String[] p = paginas("TLCLGnLisBreFicOrdTRA", 0, cab(""),
				v(v("T1", "F", "C"), v(bloque), v("T2", "F", "C"), v(filas("t", 1, 5))), pie());
		assertEquals(2, p.length);
		assertEquals(2, cuenta(p[0], "<tr><td>s-"));
		assertFalse(p[0].contains("SALTOPAGINA") || p[0].contains("T2"));
		assertTrue(p[0].contains("</table>\n<br><br>"));
		assertTrue(p[1].contains("Fichero: T2<br>") && p[1].contains("<td>t-1.1</td>"));
	}

	@Test
	void logotipoAltoOcupaLineasDeMas() throws Exception {
		File logo = dir.resolve("logo.png").toFile();
		// A 96-pixel-tall image cuts page 1 from 57 rows to 54, so the 58 rows split 54 and 4.
		ImageIO.write(new BufferedImage(10, 96, BufferedImage.TYPE_INT_RGB), "png", logo);
		String[] p = paginas("TLCLGnLisBreFicOrdDIE", 0, cab(logo.getPath()), v(v("F", "F", "C"), v(filas("x", 58, 5))), pie());
		assertTrue(p[0].contains("<img src=\"" + logo.getPath() + "\">"));
		assertEquals(54, cuenta(p[0], "<tr><td>x-"));
		assertEquals(4, cuenta(p[1], "<tr><td>x-"));
	}

	@Test
	void orientacionMenosUnoDejaTodasLasFilasEnUnaPagina() throws Exception {
		// Orientation -1 turns off paging: all 300 rows of 8 cells stay on one page.
		String[] p = paginas("TLCLGnDvvMxLisDetFicOrd", -1, cab(""), v(v("D", "F", "C", "300", "1"), v(filas("z", 300, 8))), pie());
		assertEquals(1, p.length);
		assertEquals(300, cuenta(p[0], "<tr><td>z-"));
		assertTrue(p[0].contains("<td>z-300.8</td></tr>\n</table>\n\n<hr>"));
	}

	@Test
	void entradaSinPlantillaEnElIniFalla() {
		TLCLNeInfParametros p = new TLCLNeInfParametros();
		// The anonymous document wires a no-header component, the physical-orders body and a
		// no-footer component onto parameters that have nothing set.
		TLCLGnDocumentoImpresion doc = new TLCLGnDocumentoImpresion(p) {
			protected TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException {
				return new TLCLGnSinCabecera(infParametros);
			}

			protected TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException {
				return new TLCLGnCueImpLisRecFisOrdRecDev(infParametros);
			}

			protected TLCLGnPieImpresion getPie() throws BbvaARQException {
				return new TLCLGnSinPieXLS(infParametros);
			}
		};
		// Only the exception type is checked, not its code or message.
		assertThrows(BbvaARQException.class, () -> doc.generarDocumento(v(), v(v("F"), v(filas("f", 1, 5))), v()));
	}
}
