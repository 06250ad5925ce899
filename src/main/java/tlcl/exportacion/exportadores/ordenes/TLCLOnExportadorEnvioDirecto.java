package tlcl.exportacion.exportadores.ordenes;

import java.util.Hashtable;
import java.util.Properties;

import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.exportacion.nucleo.TLCLOnGeneradorFicheros;
import tlcl.exportacion.util.TLCLOnNomenclaturaInformes;
import tlcl.exportacion.util.TLCLOnTraductorFormatos;

/**
 * Genera el fichero de exportación a partir del documento XML recibido en los datos de exportación.
 */

public class TLCLOnExportadorEnvioDirecto extends TLCLOnGeneradorFicheros {
	/**
	 * Set by initParams and read by getPlantillaXSLT, so initParams must run before the template
	 * name is resolved or the language passed on is null.
	 */
	private String idioma = null;
	
	/**
	 * Crea un nombre de fichero concatenando el valor de la entrada "NombreFichero" con la extensi&oacute;n.
	 *
	 * @param datosExportacion Datos de entrada para la operación. La clave <b>NombreFichero</b> con el nombre del fichero sin extensión.
	 * @param valoresDevueltos Datos de salida devueltos por el método. No parametrizado para esta implementación.
	 * @throws TLCLOnExportacionException Error al calcular el nombre del fichero.
	 * @return String Nombre del fichero con extensión incluida.
	 */
	protected String calcularNomFicheroDestino(Hashtable datosExportacion, Hashtable valoresDevueltos) throws TLCLOnExportacionException{
		// With no extension configured the name ends in "html"; a base name "informe" gives
		// "informe.html".
		String fichExtension = this.getCfgExportacion().getExtension();
		if (fichExtension == null) fichExtension = "html";

		String fichDestino = (String)datosExportacion.get("NombreFichero");
		// An empty string is accepted here and yields a name made only of "." plus the extension.
		if (fichDestino == null) {
			throw new TLCLOnExportacionException("30007","No se ha localizado el parámetro de entrada "+"NombreFichero");
		}
		StringBuffer valorDevuelto = new StringBuffer();
		valorDevuelto.append(fichDestino);
		valorDevuelto.append(".");
		valorDevuelto.append(fichExtension);
		return valorDevuelto.toString();
	}
	


	/**
	 * Devuelve el documento XML de origen recibido en los datos de exportación.
	 * 
	 * @param datosExportacion Datos de entrada con la clave <b>documentoxmlorigen</b>.
	 * @return Object Copia del documento XML de origen.
	 * @throws TLCLOnExportacionException Si no se ha recibido el documento XML de origen.
	 */
	protected Object getDocXML(Hashtable datosExportacion) throws TLCLOnExportacionException{
		
		String fichXML = (String)datosExportacion.get("documentoxmlorigen");
		if (fichXML == null) {
			throw new TLCLOnExportacionException("30008","No se ha localizado el parámetro de entrada "+"documentoxmlorigen");
		}
		// A new String is returned, so callers never receive the exact instance held in the input
		// table.
		return new String(fichXML);
	}

	/**
	 * Recopila los parámetros de la hoja de estilo actual.
	 * 
	 * @param datosExportacion Propiedades de exportación con los parámetros de entrada necesarios para la obtención del
	 * 				conjunto de parámetros de hoja de estilo.
	 * @return Properties 
	 * @throws TLCLOnExportacionException En caso de alguna excepción recuperable durante la obtención de los parámetros.
	 */
	protected Properties getParametrosHojaEstilo(Hashtable datosExportacion) throws TLCLOnExportacionException{
		try {
			Properties prop = new Properties();

			// Parámetros de formato de presentación de los datos
			String separadorFecha = (String)datosExportacion.get("separadorFecha");
			// The date format and the amount format are both derived from input keys; a missing
			// key is passed on as null to the translator.
			String frmFecha = TLCLOnTraductorFormatos.getformatofecha((String)datosExportacion.get("formatoFecha"),separadorFecha);
			String[] frmImporte	= TLCLOnTraductorFormatos.getformatoImporte((String)datosExportacion.get("formatoImporte"));

			if (frmFecha != null) {
				prop.setProperty("pformatofechaoutput", frmFecha);	
			}
			// Each amount part is set only when non-null and non-empty, so the stylesheet keeps
			// its own default for any part left out; the array must have at least three entries.
			if (frmImporte[0]!=null&&!"".equals(frmImporte[0])) {
				prop.setProperty("pformatoimporte",frmImporte[0]);
			}
			if (frmImporte[1]!=null&&!"".equals(frmImporte[1])) {
				prop.setProperty("pseparadormiles",frmImporte[1]);
			}
			if (frmImporte[2] !=null&&!"".equals(frmImporte[2])) {
				prop.setProperty("pseparadordecimal",frmImporte[2]);
			}

			// Parámetro de ciegas.
			prop.setProperty("pesnominasciegas",(String)datosExportacion.get("esNominasCiegas"));

			// A null "esNominasCiegas" makes setProperty throw, which the catch below turns into
			// error 30009.
			return prop;
		}
		catch (Exception e) {
			// Any failure, including a runtime one, is reported as 30009 with only the text of the
			// original exception.
			throw new TLCLOnExportacionException("30009",e.toString());
		}
	}
	

	/**
	 * Devuelve el nombre de la plantilla XSLT del formato especificado como parámetro en el formato traducido
	 * @param sFormato Formato para el que se requiere la plantilla XSLT
	 * @return String Nombre de la plantilla XSLT. 
	 * @throws TLCLOnExportacionException En caso de error al establecer el nombre del fichero XSLT.
	 */
	protected String getPlantillaXSLT(String sFormato) throws TLCLOnExportacionException{
		// The base template name comes from the parent and is then adapted to the language read in
		// initParams.
		String raizNombre = super.getPlantillaXSLT(sFormato);
		return TLCLOnNomenclaturaInformes.getNomXLSTTraducido(raizNombre,this.idioma);
	}
	
	/**
	 * Recupera el idioma de los datos de exportación.
	 * @param datosExportacion Datos de entrada para la operación. 
	 * @throws TLCLOnExportacionException en el caso de que el idioma no venga cargado.
	 */
	protected void initParams(Hashtable datosExportacion) throws TLCLOnExportacionException{
		// obtengo el idioma
		this.idioma = (String)datosExportacion.get("litIdioma");
		// A missing language stops the export here, before any template lookup can use a null
		// language.
		if (this.idioma == null)
			throw new TLCLOnExportacionException("30017","No se ha localizado el parámetro de entrada "+"litIdioma");
	}
	
}
