package tlcl.impresion;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.configuracion.TLCLGestorFicherosConfiguracion;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.ficheros.TLCLNeInfCaracterFicheroAutomata;
import tlcl.modelo.TLCLNeInfParametros;
import tlcl.utilidades.TLCLTrace;

/**
 * Sección de un documento de impresión (cabecera, cuerpo o pie), generada a partir de una
 * plantilla HTML. La plantilla de cada sección es la entrada <code>entrada</code> de la sección
 * <code>seccion</code> del fichero INI de impresión, relativa a la ruta de impresión.
 * <p>
 * La plantilla se lee carácter a carácter: el texto se copia tal cual y el texto entre dos
 * delimitadores ([Formato] Delimitador) es una marca, que se compara con los valores de
 * <code>Campos</code> y se sustituye por su contenido.
 */
public abstract class TLCLGnComponentesImpresion {

	/** Código HTML de un salto de línea. */
	protected static final String SALTOLINEAHTML = "<br>";

	/** Sección de la plantilla en el INI: Cabecera, Cuerpo o Pie. */
	protected String seccion;

	/** Entrada de la plantilla dentro de la sección. */
	protected String entrada;

	/** Ruta del fichero INI de impresión. */
	protected String FicheroINI;

	/** Marcas de la plantilla: nombre lógico -> texto de la marca en el INI. */
	protected Hashtable Campos;

	/** Código HTML generado por la sección. */
	protected StringBuffer CodigoHTML;

	/** Texto de la última marca leída ("" si ya se ha tratado). */
	protected String IdentificadorDeCampo;

	/** Datos de la llamada a generar en curso. */
	protected Vector vDatos;

	/** Índice del siguiente dato que sustituye una marca de campo. */
	protected int indicedatos = 0;

	/** Estado de la paginación. */
	protected TLCLNeInfParamImpresion paramimpresion;

	/** Líneas por página. */
	protected int lineaspagina;

	/** Si es true, deja de leerse la plantilla. */
	protected boolean finimpresion = false;

	/** Parámetros del documento. */
	protected TLCLNeInfParametros infParametros;

	/** Carácter que abre y cierra las marcas de la plantilla. */
	private char delimitador;

	/**
	 * Constructor. Lee del INI las marcas comunes a todas las secciones y las líneas por página
	 * según la orientación del papel (sin límite si es -1).
	 * @param infParametros Parámetros con los que se generará el documento.
	 * @throws BbvaARQException Si no se puede leer el INI o falta algún valor.
	 */
	public TLCLGnComponentesImpresion(TLCLNeInfParametros infParametros) throws BbvaARQException {
		try {
			this.infParametros = infParametros;
			Campos = new Hashtable();
			CodigoHTML = new StringBuffer();
			IdentificadorDeCampo = "";
			// Plain concatenation, so RUTA_IMPRESION must end with a path separator.
			FicheroINI = new StringBuffer().append(TLCLGnAplicacion.RUTA_IMPRESION).append(TLCLGnAplicacion.FICHERO_IMPRESION).toString();

			TLCLGestorFicherosConfiguracion fConfiguracion = new TLCLGestorFicherosConfiguracion();
			// Keys are the logical names used in sustituirDatos; the values are the mark texts as
			// written in the INI.
			Campos.put("CAMPO", fConfiguracion.getValorINI(FicheroINI, "Formato", "Campo"));
			Campos.put("SALTODELINEA", fConfiguracion.getValorINI(FicheroINI, "Formato", "SaltoDeLinea"));
			Campos.put("SaltoDePagina", fConfiguracion.getValorINI(FicheroINI, "Formato", "SaltoDePagina"));
			// Only the first character of Delimitador is used. An empty or missing value throws
			// and is wrapped below.
			delimitador = fConfiguracion.getValorINI(FicheroINI, "Formato", "Delimitador").charAt(0);

			// -1 means no page limit, 1 means horizontal, and any other value means vertical.
			if (infParametros.iOrientacionPapel == -1)
				lineaspagina = Integer.MAX_VALUE;
			else if (infParametros.iOrientacionPapel == 1)
				lineaspagina = Integer.parseInt(fConfiguracion.getValorINI(FicheroINI, "Formato", "LineasHorizontal"));
			else
				lineaspagina = Integer.parseInt(fConfiguracion.getValorINI(FicheroINI, "Formato", "LineasVertical"));
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLGnComponentesImpresion", "TLCLGnComponentesImpresion", "", e);
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	/**
	 * Genera la sección según su plantilla. Se detiene al final de la plantilla, cuando
	 * finimpresion pasa a true o en una marca de salto de página.
	 * @param datos Datos a imprimir.
	 * @param param Parámetros de la paginación.
	 * @return Los parámetros de la paginación, actualizados.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public TLCLNeInfParamImpresion generar(Vector datos, TLCLNeInfParamImpresion param) throws BbvaARQException {
		try {
			paramimpresion = param;
			vDatos = datos;
			// Reset on each call, but indicedatos is not, so repeated calls on the same instance
			// go on consuming data from where they stopped.
			finimpresion = false;

			// The template is read from file on every call.
			String plantilla = leerPlantilla();
			StringBuffer marca = null;
			// marca is null outside a mark and collects the mark text between delimiters.
			for (int i = 0; i < plantilla.length() && !finimpresion; i++) {
				char c = plantilla.charAt(i);
				if (c != delimitador) {
					if (marca == null)
						anadirCaracter(new TLCLNeInfCaracterFicheroAutomata(c));
					else
						marca.append(c);
				} else if (marca == null) {
					// An opening delimiter. A mark still open at the end of the template is
					// dropped without output.
					marca = new StringBuffer();
				} else {
					// A closing delimiter: the collected text is the mark to substitute.
					IdentificadorDeCampo = marca.toString();
					marca = null;
					sustituirDatos();
					// Stops at a page break, leaving the rest of the template unread.
					if (IdentificadorDeCampo.equals(Campos.get("SaltoDePagina")))
						break;
				}
			}
			return paramimpresion;
		} catch (BbvaARQException ARQEx) {
			// Rethrown as is, so it is not wrapped a second time below.
			throw ARQEx;
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLGnComponentesImpresion", "generar", "", e);
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	/**
	 * Añade a la sección un carácter literal de la plantilla.
	 * @param caracter Carácter leído.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public void anadirCaracter(TLCLNeInfCaracterFicheroAutomata caracter) throws BbvaARQException {
		CodigoHTML.append(caracter.caracter);
	}

	/**
	 * Obtiene el código del campo: escribe el siguiente dato.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public void recuperarValor() throws BbvaARQException {
		try {
			// Each CAMPO mark takes the next element, which must be a String. Running out of data
			// fails here and is wrapped.
			CodigoHTML.append((String) vDatos.elementAt(indicedatos));
			indicedatos++;
			IdentificadorDeCampo = "";
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLGnComponentesImpresion", "recuperarValor", "", e);
			throw BbvaARQException.tipificarExcepcion(null, e);
		}
	}

	/**
	 * Sustituye la marca leída por su contenido: un campo por su dato y un salto de línea por
	 * su código HTML (se cuenta como línea de la página). Una marca de salto de página se deja en
	 * IdentificadorDeCampo para que termine la generación; cualquier otra no escribe nada.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public void sustituirDatos() throws BbvaARQException {
		// Checked in this order, so if two mark texts in the INI are equal, CAMPO wins.
		if (IdentificadorDeCampo.equals(Campos.get("CAMPO"))) {
			recuperarValor();
		} else if (IdentificadorDeCampo.equals(Campos.get("SALTODELINEA"))) {
			CodigoHTML.append(SALTOLINEAHTML);
			// Each line break counts toward the page so rellenarFilasVacias can fill the rest.
			paramimpresion.lininternas++;
			IdentificadorDeCampo = "";
		} else if (!IdentificadorDeCampo.equals(Campos.get("SaltoDePagina"))) {
			// Unknown marks are cleared and write nothing.
			IdentificadorDeCampo = "";
		}
	}

	/**
	 * Completa la página con líneas vacías (no en un documento sin límite de página).
	 * @throws BbvaARQException Si algún método falla.
	 */
	protected void rellenarFilasVacias() throws BbvaARQException {
		if (infParametros.iOrientacionPapel == -1)
			return;
		// Lines left on the page. With 40 per page, linprev 6 and lininternas 30, it adds 4
		// breaks; a full or overflowing page adds none.
		int lineas = lineaspagina - (paramimpresion.linprev + paramimpresion.lininternas);
		for (int i = 0; i < lineas; i++)
			CodigoHTML.append(SALTOLINEAHTML);
		if (lineas > 0)
			paramimpresion.lininternas += lineas;
	}

	/**
	 * Lee la plantilla de la sección, en disco o, si no está, en el classpath.
	 * @return El texto de la plantilla.
	 * @throws Exception Si la entrada no está en el INI o la plantilla no se puede leer.
	 */
	private String leerPlantilla() throws Exception {
		// getValorINI gives null when the entry is not in the INI.
		String nombre = new TLCLGestorFicherosConfiguracion().getValorINI(FicheroINI, seccion, entrada);
		if (nombre == null)
			throw new FileNotFoundException(FicheroINI + " [" + seccion + "] " + entrada);
		String ruta = TLCLGnAplicacion.RUTA_IMPRESION + nombre;
		File f = new File(ruta);
		// Disk first, then the classpath, with any leading slash stripped for the class loader.
		InputStream in = f.isFile() ? new FileInputStream(f)
				: TLCLGnComponentesImpresion.class.getClassLoader().getResourceAsStream(ruta.startsWith("/") ? ruta.substring(1) : ruta);
		if (in == null)
			throw new FileNotFoundException(ruta);
		// try-with-resources closes the stream from either source.
		try (InputStream is = in) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			is.transferTo(bytes);
			// Templates are always read as UTF-8.
			return bytes.toString("UTF-8");
		}
	}
}
