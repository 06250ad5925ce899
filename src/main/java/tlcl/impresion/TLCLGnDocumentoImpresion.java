package tlcl.impresion;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.impresion.componentes.TLCLGnCabeceraImpresion;
import tlcl.impresion.componentes.TLCLGnCuerpoImpresion;
import tlcl.impresion.componentes.TLCLGnPieImpresion;
import tlcl.modelo.TLCLNeInfParametros;
import tlcl.utilidades.TLCLTrace;

/**
 * Documento de impresión: compone en páginas HTML la cabecera, el cuerpo y el pie que da cada
 * documento concreto.
 */
public abstract class TLCLGnDocumentoImpresion {

	/** Código HTML que separa dos páginas. */
	protected static final String SALTOPAGINAHTML = "<div style=\"page-break-after: always\"></div>\n";

	/** Parámetros con los que se generará el documento. */
	protected TLCLNeInfParametros infParametros;

	/**
	 * Constructor.
	 * @param infParametros Parámetros con los que se generará el documento.
	 */
	public TLCLGnDocumentoImpresion(TLCLNeInfParametros infParametros) {
		this.infParametros = infParametros;
	}

	/**
	 * @return Una cabecera nueva del documento.
	 * @throws BbvaARQException Si no se puede crear.
	 */
	protected abstract TLCLGnCabeceraImpresion getCabecera() throws BbvaARQException;

	/**
	 * @return Un cuerpo nuevo del documento.
	 * @throws BbvaARQException Si no se puede crear.
	 */
	protected abstract TLCLGnCuerpoImpresion getCuerpo() throws BbvaARQException;

	/**
	 * @return Un pie nuevo del documento.
	 * @throws BbvaARQException Si no se puede crear.
	 */
	protected abstract TLCLGnPieImpresion getPie() throws BbvaARQException;

	/**
	 * Genera el documento. Cada página lleva una cabecera, un cuerpo y un pie nuevos; las líneas
	 * de la cabecera y del pie se descuentan de la página antes de generar el cuerpo, que sigue en
	 * la página siguiente mientras queden datos.
	 * @param datosCabecera Datos de la cabecera, en el orden de sus campos.
	 * @param datosCuerpo Datos del cuerpo: pares (datos de la plantilla, vector de bloques de filas).
	 * @param datosPie Datos del pie, en el orden de sus campos.
	 * @return El código HTML del documento.
	 * @throws BbvaARQException Si falla la generación.
	 */
	public String generarDocumento(Vector datosCabecera, Vector datosCuerpo, Vector datosPie) throws BbvaARQException {
		try {
			// The charset meta matches the UTF-8 that main writes.
			StringBuffer html = new StringBuffer("<html>\n<head><meta charset=\"UTF-8\"></head>\n<body>\n");
			TLCLNeInfParamImpresion param = new TLCLNeInfParamImpresion();
			int paginas = 0;
			// A do-while, so at least one page is produced even when the body has no data.
			do {
				// The page separator goes between pages, never before the first one.
				if (paginas++ > 0)
					html.append(SALTOPAGINAHTML);
				// Incremented before the header is generated, so the header sees the current page
				// number.
				param.pagina++;
				param.linprev = 0;
				param.lininternas = 0;

				// New components on each page, because CodigoHTML keeps growing inside an
				// instance.
				TLCLGnCabeceraImpresion cabecera = getCabecera();
				param = cabecera.generar(datosCabecera, param);
				TLCLGnPieImpresion pie = getPie();
				// The footer is generated before the body so its lines are already counted, but it
				// is still appended last.
				param = pie.generar(datosPie, param);

				// Header and footer lines become linprev, so the body knows how many lines of the
				// page are already taken.
				param.linprev = param.lininternas;
				param.lininternas = 0;
				TLCLGnCuerpoImpresion cuerpo = getCuerpo();
				param = cuerpo.generar(datosCuerpo, param);

				html.append(cabecera.CodigoHTML).append(cuerpo.CodigoHTML).append(pie.CodigoHTML);
			} while (param.indicePlantilla < datosCuerpo.size());
			return html.append("</body>\n</html>\n").toString();
		} catch (BbvaARQException ARQEx) {
			throw ARQEx;
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLGnDocumentoImpresion", "generarDocumento", "", e);
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	/**
	 * Ejecución manual: genera un documento a partir de un fichero de datos.
	 * <p>
	 * Argumentos: clase del documento (sin paquete, se toma tlcl.impresion.documentos),
	 * orientación del papel (0 vertical, 1 horizontal, -1 una sola página sin límite), fichero de
	 * datos y fichero HTML de salida.
	 * <p>
	 * Fichero de datos (UTF-8), un valor por línea: tras <code>[Cabecera]</code> los datos de la
	 * cabecera, tras <code>[Pie]</code> los del pie; cada <code>[Plantilla]</code> abre un par del
	 * cuerpo con los datos de su plantilla y cada <code>[Bloque]</code> abre un bloque de ese par,
	 * con una fila por línea y sus valores separados por '|'.
	 */
	public static void main(String[] args) throws Exception {
		// Exits with status 1 unless exactly four arguments are given.
		if (args.length != 4) {
			System.err.println("Uso: TLCLGnDocumentoImpresion <documento> <orientación> <datos.txt> <salida.html>");
			System.exit(1);
		}
		// A name without a dot gets the documentos package prefix.
		String clase = args[0].indexOf('.') < 0 ? "tlcl.impresion.documentos." + args[0] : args[0];
		TLCLNeInfParametros parametros = new TLCLNeInfParametros();
		parametros.iOrientacionPapel = Integer.parseInt(args[1]);
		// The document class needs a public constructor taking TLCLNeInfParametros.
		TLCLGnDocumentoImpresion documento = (TLCLGnDocumentoImpresion) Class.forName(clase)
				.getConstructor(TLCLNeInfParametros.class).newInstance(parametros);

		Vector cabecera = new Vector();
		Vector cuerpo = new Vector();
		Vector pie = new Vector();
		Vector actual = null;
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(args[2]), "UTF-8"))) {
			boolean filas = false;
			for (String linea = br.readLine(); linea != null; linea = br.readLine()) {
				if (linea.equals("[Cabecera]") || linea.equals("[Pie]")) {
					// Both section headers end any rows mode.
					actual = linea.equals("[Pie]") ? pie : cabecera;
					filas = false;
				} else if (linea.equals("[Plantilla]")) {
					// Each plantilla adds two entries: its data vector and an empty vector for its
					// blocks, so cuerpo always holds pairs.
					actual = new Vector();
					cuerpo.addElement(actual);
					cuerpo.addElement(new Vector());
					filas = false;
				} else if (linea.equals("[Bloque]")) {
					actual = new Vector();
					((Vector) cuerpo.lastElement()).addElement(actual);
					// Must follow a [Plantilla], since it adds to the last vector in cuerpo.
					filas = true;
				} else if (filas) {
					// A limit of -1 keeps trailing empty values: "a||" gives "a", "", "".
					String[] valores = linea.split("\\|", -1);
					for (int i = 0; i < valores.length; i++)
						actual.addElement(valores[i]);
				} else if (actual != null) {
					// Blank lines are kept as empty values. Lines before any section are ignored.
					actual.addElement(linea);
				}
			}
		}

		String html = documento.generarDocumento(cabecera, cuerpo, pie);
		try (Writer w = new OutputStreamWriter(new FileOutputStream(args[3]), "UTF-8")) {
			w.write(html);
		}
		// Reports characters, not bytes written.
		System.out.println(args[3] + ": " + html.length() + " caracteres");
	}
}
