/*
 * Builds the DOM document for exporting one payment order, and supplies the target file name and a
 * stylesheet property to the export framework it extends. getDocXML reads the order's status to
 * pick a header query and writes a cabecera element. It then lists the order's details and fetches
 * parallel detail, destination and concept vectors, emitting one orden element per index with
 * nested concepto elements; country codes and order classes decide several fields. All queries use
 * the ControlServicio connection and the client, class, order and user keys of datosExportacion,
 * and any failure inside getDocXML surfaces as export error 30008. A main method and its recursive
 * argument parser run an exporter from the command line against test connections.
 */
package tlcl.exportacion.exportadores.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;

import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

import tlcl.ar.comun.validaciones.TLCLOnValidacionAsuntos;
import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.exportacion.nucleo.TLCLConfiguracionXml;
import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.exportacion.nucleo.TLCLOnExportadoresFactory;
import tlcl.exportacion.nucleo.TLCLOnGeneradorFicheros;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.gestionaccesodatos.TLCLControlServicioTest;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.pr.comun.validaciones.TLCLOnSubtiposContribucion;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.servicios.comun.TLCLOnCodigosABA;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrden;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenFinalizadaTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaDetalle;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.servicios.ordenes.incorporacion.utilidades.TLCLOnUtilidades;
import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase se usa para generar el XML resultante de exportar una orden.
 */
public class TLCLOnGeneradorOrdenes extends TLCLOnGeneradorFicheros implements
    TLCLConfiguracionXml, TLCLOnExportador {

  /**
   * Obtiene el nombre del fichero destino del parámetro de entrada NombreFichero.
   * 
   * @param entrada
   * @param salida
   * @return
   * @throws TLCLOnExportacionException
   */
  protected String calcularNomFicheroDestino(Hashtable entrada, Hashtable salida)
      throws TLCLOnExportacionException {
	   	// Returns the name exactly as supplied, without trimming; getParametrosHojaEstilo trims
	   	// the same key, so leading or trailing blanks survive only in the value returned here.
	   	String fichDestino = (String) entrada.get("NombreFichero");
	   	// A missing key is reported as 30007 instead of returning null, so callers always receive
	   	// a non-null name.
	   	if(fichDestino == null)
	   		throw new TLCLOnExportacionException("30007", 
	   				"No se ha localizado el parámetro de entrada " + "NombreFichero");
	   	return fichDestino;
  }

  /* (non-Javadoc)
   * @see tlcl.exportacion.nucleo.TLCLOnGeneradorFicheros#getDocXML(java.util.Hashtable)
   */
  public Object getDocXML(Hashtable datosExportacion)
      throws TLCLOnExportacionException {

    // Everything in the method runs inside this try. The BbvaNGException and BbvaARQException
    // raised for empty results reach the catch at the end, and so do runtime errors such as a
    // failed substring or a null field. All of them are rewrapped there as code 30008.
    try {
    	TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Inicio del método getDocXML", null);
    	// util is used only in the PE account branch, and the multilingual literal only for
    	// descformapagodestino.
    	TLCLOnUtilidades util = new TLCLOnUtilidades();
      Vector vConcepto = new Vector();
      Vector cabecera = null;
      LiteralMultiidioma literalMultiidioma = new LiteralMultiidioma();
      // The format forces '.' as the decimal separator whatever the default locale, and always
      // shows two decimals with no grouping. 1234.5 becomes "1234.50", and 0.125 becomes "0.12"
      // under DecimalFormat's default half-even rounding. It is shared by the header total, each
      // order amount, concept amounts and percentages.
      DecimalFormatSymbols decCfg= new DecimalFormatSymbols();
		  decCfg.setDecimalSeparator('.');
		  DecimalFormat df = new DecimalFormat("##0.00",decCfg);
		  
		  TLCLTrace.trace(2, getClass().getName(), "getDocXML",
			"Se obtiene el código de estado de la tabla TTLBHCAB", null);
		  
		  	// This first query only reads the order's status code. Its result vector must carry
		  	// the header record at index 1; a shorter result throws and ends the export as 30008.
		  	TLCLSvConsultaCabeceraOrden svConsultaCabeceraOrden = new TLCLSvConsultaCabeceraOrden();
		    svConsultaCabeceraOrden.setControlServicio((TLCLControlServicio) datosExportacion
		        .get("ControlServicio"));
		    
		    // The four inputs are positional: client code, order class, order number and user, in
		    // that order.
		    Vector vDatos = new Vector();
			    vDatos.addElement(datosExportacion.get("CodigoCliente"));
			    vDatos.addElement(datosExportacion.get("ClaseOrden"));
			    vDatos.addElement(datosExportacion.get("Orden"));
			    vDatos.addElement(datosExportacion.get("Usuario"));
		    
		    TLCLNeInfCabeceraOrden tlclNeInfCabeceraOrden = (TLCLNeInfCabeceraOrden)svConsultaCabeceraOrden.execute(vDatos).elementAt(1);
		    
		    String codEstado = tlclNeInfCabeceraOrden.codEstado;

		  TLCLSvServicioGenerico servicioCabecera;
		  // Status "001" selects TLCLSvConsultaCabeceraOrdenTotal, and any other status, including
		  // null, selects the Finalizada variant. Both receive the same five-element input built
		  // below and must return a vector of size 2 for the export to continue.
		  if("001".equals(codEstado)){
			  servicioCabecera = new TLCLSvConsultaCabeceraOrdenTotal();
		  } else {
			  servicioCabecera = new TLCLSvConsultaCabeceraOrdenFinalizadaTotal();
		  }
		  
		  Vector entradaCabecera = new Vector();
		  Vector salidaCabecera = new Vector();
		  
		  // The detail list and detail query services and their vectors are created here but used
		  // only after the header has been written.
		  TLCLSvListaDetalles svListaDetalles = new TLCLSvListaDetalles();
	      Vector vEntradaListaDetalles = new Vector();
	      Vector vSalidaListaDetalles = new Vector();
	      TLCLSvConsultaDetalle svConsultaDetalle = new TLCLSvConsultaDetalle();
	      Vector vEntradaConsultaDetalle = new Vector();
	      Vector vSalidaConsultaDetalle = new Vector();

		    // crea el documento XML
		  DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
		  DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
		  Document documento = docBuilder.newDocument();
		  
		  // The declaration is added as a processing instruction naming ISO-8859-1, the same
		  // encoding the debug serializer below uses.
		  ProcessingInstruction encodePI = documento.createProcessingInstruction("xml",
		      "version=\"1.0\"  encoding=\"ISO-8859-1\"");
		  documento.appendChild(encodePI);
		  // remesa is the single root; cabecera and later ordenes are appended to it in that
		  // order.
		  Element raiz = documento.createElement("remesa");
		  documento.appendChild(raiz);
		    
		  TLCLTrace.trace(2, getClass().getName(), "getDocXML",
				"Inicio de la cabecera", null);
		    // 1.CABECERA
		  entradaCabecera.addElement((String) datosExportacion
		      .get("CodigoCliente"));
		  entradaCabecera.addElement((String) datosExportacion
		      .get("ClaseOrden"));
		  entradaCabecera.addElement((String) datosExportacion
		      .get("Orden"));
		  // Unlike the status query, the header query takes a fifth positional value, Integer 0,
		  // placed between the order number and the user.
		  entradaCabecera.addElement(new Integer("0"));
		  entradaCabecera.addElement((String) datosExportacion
		      .get("Usuario"));
		    //Recupera la cabecera y la añade al Documento
		  servicioCabecera.setControlServicio((TLCLControlServicio) datosExportacion
				  .get("ControlServicio"));
		  cabecera = servicioCabecera
		      .execute(entradaCabecera);
		  // Only a two-element result is accepted: the first element is skipped unread and the
		  // second is cast to the header record. Any other shape falls through to the GGE9900009
		  // exception at the end of the try.
		  if (cabecera != null && cabecera.size() == 2) {
		    Enumeration enumCabeceraFichero = cabecera.elements();
		    enumCabeceraFichero.nextElement();
		    TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal) enumCabeceraFichero.nextElement();

		    Element nodeCabecera = documento.createElement("cabecera");
		    raiz.appendChild(nodeCabecera);
		    Element aux = documento.createElement("estadoLinea");
		    // Header text fields are trimmed before writing, so each must be non-null or trim
		    // throws and the export fails as 30008.
		    aux.appendChild(documento.createTextNode(infCabecera.estadoLinea.trim()));
		    nodeCabecera.appendChild(aux);
		      
		    aux = documento.createElement("codigoempresa");
		    aux.appendChild(documento.createTextNode(infCabecera.codClieCash.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("claveemisor");
		    aux.appendChild(documento.createTextNode(infCabecera.codigoOrigen.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("numdocidentemisor");
		    aux.appendChild(documento.createTextNode(infCabecera.desDocIdent.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("nombreemisor");
		    aux.appendChild(documento.createTextNode(infCabecera.descOrigen.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("indmodalidad");
		    aux.appendChild(documento.createTextNode(infCabecera.actaUtde.trim()));
		    nodeCabecera.appendChild(aux);
	      
		    String sTipoCuentaCBU = "";
		    aux = documento.createElement("asuntoemisor");
		    // For TRD and PLS orders the issuer account drops its first four characters and the
		    // two at positions 8 and 9. A trimmed account "AAAABBBBCCDDDDDD" becomes "BBBBDDDDDD".
		    // The trimmed account must be at least ten characters long or substring throws, and
		    // for these classes tipocuentacbu stays empty.
		    if ((infCabecera.codClaseOrd.trim()).equalsIgnoreCase("TRD") || 
		    		(infCabecera.codClaseOrd.trim()).equalsIgnoreCase("PLS")){
		    	// TRADING Y PLANILLAS DE SUELDOS ARGENTINA
		    	String sCbu = "";
		    	sCbu = infCabecera.cuenta.trim().substring(4,8) + infCabecera.cuenta.trim().substring(10);
		    	aux.appendChild(documento.createTextNode(sCbu));
		    }else{
		    	aux.appendChild(documento.createTextNode(infCabecera.cuenta.trim()));
		            // 10,11 TIPO CUENTA 
		            if (infCabecera.cuenta.length() > 12 && infCabecera.cuenta.trim().length() >= 12){
		            	sTipoCuentaCBU = infCabecera.cuenta.trim().substring(10,12);
		            }
		    }
		    nodeCabecera.appendChild(aux);

		    aux = documento.createElement("coddivisaasunto");
		    aux.appendChild(documento.createTextNode(infCabecera.codDivisa.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("codservicio");
		    aux.appendChild(documento.createTextNode(infCabecera.codServicio.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("codsubproducto");
		    aux.appendChild(documento.createTextNode(infCabecera.codSubProd.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("tiposervicio");
		    aux.appendChild(documento.createTextNode(infCabecera.tipoServicio.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("fechaproceso");
		    aux.appendChild(documento.createTextNode(infCabecera.fechProceso.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("nombrefichero");
		    aux.appendChild(
		        documento.createTextNode(infCabecera.nombreFichero.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("numremesa");
		    // The remesa number passes through Long and back to text, so it is written in plain
		    // decimal form with no padding or separators.
		    Long numeroRemesa = new Long(infCabecera.numeroRemesa);
		    String numRemesa = numeroRemesa.toString();
		    aux.appendChild(
		        documento.createTextNode(numRemesa));

		    nodeCabecera.appendChild(aux);
		    // One timestamp feeds both fechafichero and horafichero, so date and time cannot
		    // straddle midnight. The pattern is switched between the two format calls on the same
		    // formatter.
		    Date fechaHora=new GregorianCalendar().getTime();
		    TLCLDateFormat dateFormat=new TLCLDateFormat();
		    dateFormat.setPattern("yyyyMMdd");
		    aux = documento.createElement("fechafichero");
		    aux.appendChild(documento.createTextNode(dateFormat.format(fechaHora)));
		    nodeCabecera.appendChild(aux);
		    dateFormat.setPattern("HHmm");
		    aux = documento.createElement("horafichero");
		    aux.appendChild(documento.createTextNode(dateFormat.format(fechaHora)));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("referenciafichero");
		    aux.appendChild(
		        documento.createTextNode(infCabecera.referencia.trim()));
		    nodeCabecera.appendChild(aux);
		    // Uses the shared two-decimal format, so a sum of 1500 is written as "1500.00".
		    aux = documento.createElement("importetotal");
		    aux.appendChild(
		        documento.createTextNode(
		            df.format(new Double(infCabecera.sumImportes)).trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("tipoemisor");
		    aux.appendChild(
		        documento.createTextNode(
		            infCabecera.tipoEmisor.trim()));
		    nodeCabecera.appendChild(aux);
		    
		    // This holds the country ISO code of the order. It drives
		    // the PR, AR, CO and PE branches throughout, and a missing entry throws a
		    // NullPointerException that is reported as 30008.
		    String sPaisAsunto = (String) datosExportacion.get("PaisISOAsunto");
		    // Only PR orders get firmacodigoabapr, derived by TLCLOnCodigosABA from the trimmed
		    // account and the header's bank code. AR, CO, PE and every other value skip it.
		    if (sPaisAsunto.equalsIgnoreCase("PR")){
		    	TLCLOnCodigosABA tLCLOnCodigosABA = new TLCLOnCodigosABA();
			    aux = documento.createElement("firmacodigoabapr");
			    aux.appendChild(
			    		documento.createTextNode(
			    				tLCLOnCodigosABA.convertCCC2ABA(infCabecera.cuenta.trim(), new Integer(infCabecera.bancSb))));
			    nodeCabecera.appendChild(aux);
		    }

		    // ------------------------------------------------------
		    // CAMPOS ESPECIFICOS PERU
		    // ------------------------------------------------------
		    TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Campos específicos de cabecera para Perú", null);

		    
		    // Despite the section markers, these Peru, Venezuela and Colombia header fields are
		    // written for every country; only explicit comparisons against sPaisAsunto restrict
		    // output.
		    aux = documento.createElement("tipodocemisor");
		    aux.appendChild(
		        documento.createTextNode(
		            infCabecera.xtiDocIdent.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("validacionpertenencia");
		    aux.appendChild(
		        documento.createTextNode(
		            infCabecera.validaPertenencia.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("domicilioemisor1");
		    aux.appendChild(
		        documento.createTextNode(
		            infCabecera.desDomiOri1.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("domicilioemisor2");
		    aux.appendChild(
		        documento.createTextNode(
		            infCabecera.desDomiOri2.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("domicilioemisor3");
		    aux.appendChild(
		        documento.createTextNode(
		            infCabecera.desDomiOri3.trim()));
		    nodeCabecera.appendChild(aux);
		    aux = documento.createElement("localidademisor");
		    aux.appendChild(
		        documento.createTextNode(
		            infCabecera.desLocali.trim()));
		    nodeCabecera.appendChild(aux);
		    
		// ------------------------------------------------------
		    // CAMPOS ESPECIFICOS VENEZUELA
		    // ------------------------------------------------------
			TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Campos específicos de cabecera para Venezuela", null);

		    
		    aux = documento.createElement("ordenpago");
		    aux.appendChild(
		        documento.createTextNode(
		            infCabecera.desOrdPago.trim()));
		    nodeCabecera.appendChild(aux);
		    // descinstruccion repeats codServicio, which is also written under codservicio above.
		    aux = documento.createElement("descinstruccion");
		    aux.appendChild(documento
		        .createTextNode(infCabecera.codServicio.trim()));
		    nodeCabecera.appendChild(aux);
		    
		    // ------------------------------------------------------
		    // CAMPOS ESPECIFICOS COLOMBIA
		    // ------------------------------------------------------
			TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Campos específicos de cabecera para Colombia", null);

		    
		    aux = documento.createElement("sufijo");
		    aux.appendChild(documento
		        .createTextNode(infCabecera.codSociedad.trim()));
		    nodeCabecera.appendChild(aux);
		    // Each postal code appears twice under different names: cdiPos as codigopostalemisor
		    // and codigopostal1, and codOCp2 as codigopostalemisor2 and codigopostal2. For
		    // object-typed fields, String.valueOf turns null into the text "null" instead of
		    // throwing.
		    aux = documento.createElement("codigopostalemisor2");
		    aux.appendChild(
		            documento.createTextNode(
		                String.valueOf(infCabecera.codOCp2).trim()));
		    nodeCabecera.appendChild(aux);
		    
		    aux = documento.createElement("codigopostalemisor");
		    aux.appendChild(
		            documento.createTextNode(
		                String.valueOf(infCabecera.cdiPos).trim()));
		        nodeCabecera.appendChild(aux);
		    aux = documento.createElement("nombrelargo");
		    aux.appendChild(documento.createTextNode(String.valueOf(infCabecera.desONombre).trim()));
	    	nodeCabecera.appendChild(aux);
	    	aux = documento.createElement("direccionlarga");
		    aux.appendChild(documento.createTextNode(String.valueOf(infCabecera.desODirecc).trim()));
	    	nodeCabecera.appendChild(aux);
	    	// Campos para formación de CUIT (codigopostal2, codigopostal1)
	    	aux = documento.createElement("codigopostal1");
		    aux.appendChild(documento.createTextNode(String.valueOf(infCabecera.cdiPos).trim()));
	    	nodeCabecera.appendChild(aux);
	    	aux = documento.createElement("codigopostal2");
		    aux.appendChild(documento.createTextNode(String.valueOf(infCabecera.codOCp2).trim()));
	    	nodeCabecera.appendChild(aux);
    		aux = documento.createElement("codigotransaccion");
		    aux.appendChild(documento.createTextNode(String.valueOf(infCabecera.tipoLinea).trim()));
	    	nodeCabecera.appendChild(aux);
	    	aux = documento.createElement("codBanaba");
		    // codBanaba is the one header field written without trimming.
		    aux.appendChild(documento.createTextNode(infCabecera.codBanaba));
	    	nodeCabecera.appendChild(aux);
		    // ------------------------------------------------------
		    // CAMPOS ESPECIFICOS ARGENTINA
		    // ------------------------------------------------------
			TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Campos específicos de cabecera para Argentina", null);
		
			// Carries the type computed in the asuntoemisor branch. It is empty for TRD and PLS or
			// when the account is too short.
			aux = documento.createElement("tipocuentacbu");
			aux.appendChild(
					documento.createTextNode(
							sTipoCuentaCBU.trim()));
			nodeCabecera.appendChild(aux);
			aux = documento.createElement("codigoservicioarg");
			aux.appendChild(
					documento.createTextNode(
							String.valueOf(infCabecera.descLinea).trim()));
			nodeCabecera.appendChild(aux);

			// longitud de la clave del beneficiario para Argentina
			int longitudArgentina = 22;
			if (infCabecera.codClaseOrd.trim().equalsIgnoreCase("NOM")) {
				longitudArgentina = 18;
			}
			if (sPaisAsunto.equalsIgnoreCase("AR")) {
				int longitudNuevaArgentina = (int) infCabecera.importeFinanciar;
				if (longitudNuevaArgentina > 0) {
					longitudArgentina = longitudNuevaArgentina;
				}
			}

		    // ------------------------------------------------------
		    // FIN CAMPOS CABECERA ORDEN
		    // ------------------------------------------------------
			TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Fin de la cabecera", null);
		    
	        // 2.LISTADO DE OPERACIONES
		    TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Inicio de las órdenes", null);
			
		    // The detail list takes client, class, order, Boolean.FALSE and user as positional
		    // inputs. Its result must hold a TLCLNeInfPresentacion at index 0 whose content list
		    // is non-empty for any orders to be exported.
		    vEntradaListaDetalles.addElement((String) datosExportacion.get("CodigoCliente"));
			vEntradaListaDetalles.addElement((String) datosExportacion.get("ClaseOrden"));
			vEntradaListaDetalles.addElement((String) datosExportacion.get("Orden"));
			vEntradaListaDetalles.addElement(Boolean.FALSE);
			vEntradaListaDetalles.addElement((String) datosExportacion.get("Usuario"));
			
			svListaDetalles.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
	        vSalidaListaDetalles = svListaDetalles.execute(vEntradaListaDetalles);

	        TLCLNeInfPresentacion salidaInfPres = new TLCLNeInfPresentacion();
	        salidaInfPres = (TLCLNeInfPresentacion) vSalidaListaDetalles.elementAt(0);
	        Vector vDetalleOrden = new Vector();
	        Vector vDestinoOrden = new Vector();
	        Vector vConceptoOrden = new Vector();

	        if (salidaInfPres != null && salidaInfPres.vContenido.size() != 0) {

	        	// 3.CONSULTA DETALLE
	        	vEntradaConsultaDetalle.addElement((String) datosExportacion.get("CodigoCliente"));
	        	vEntradaConsultaDetalle.addElement((String) datosExportacion.get("ClaseOrden"));
	        	vEntradaConsultaDetalle.addElement(salidaInfPres);
	        	vEntradaConsultaDetalle.addElement((String) datosExportacion.get("tieneSubdetalle"));
	        	vEntradaConsultaDetalle.addElement((String) datosExportacion.get("Usuario"));
				
	        	svConsultaDetalle.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
	        	vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);

	        // A null detail result raises GMO9900011, which the outer catch turns into 30008.
	        if (vSalidaConsultaDetalle == null) {
	        		TLCLTrace.trace( 2, "TLCLOnGeneradorOrdenes", "getDocXML", "excepcion -> vSalidaConsultaDetalle == null", null);
	        		throw new BbvaNGException("GMO9900011", "99", null, null);
	        	}
	        	// The result holds three vectors at positions 0, 1 and 2: detail records,
	        	// destination records, and for each detail a Vector of concept records.
	        	vDetalleOrden = (Vector) vSalidaConsultaDetalle.elementAt(0);
	        	vDestinoOrden = (Vector) vSalidaConsultaDetalle.elementAt(1);
	        	vConceptoOrden = (Vector) vSalidaConsultaDetalle.elementAt(2);

	        // The three vectors are parallel by index, so detail i, destination i and concept list
	        // i describe one order line. If their sizes differ, nothing more is written and
	        // GMO9900011 is raised after this block. Equal sizes of zero produce an empty ordenes
	        // element.
	        if (vDetalleOrden.size() == vDestinoOrden.size()
	            && vDetalleOrden.size() == vConceptoOrden.size()) {

	            //Recorrer el detalle
		        Element nodeOrdenes = documento.createElement("ordenes");
		        raiz.appendChild(nodeOrdenes);
		        Element nodeConcepto = documento.createElement("concepto");
		        
		        // The timestamp is taken once before the loop, so every orden gets the same
		        // referenciaorden. With kk, hours run from 1 to 24, so a time just after midnight
		        // shows 24 instead of 00. S writes milliseconds unpadded (7 ms as "7"), so the
		        // string length varies.
		        SimpleDateFormat formatofecha = new SimpleDateFormat("yyyyMMddkkmmssS");
	    		String timeStampAhora = formatofecha.format(new Date());
		        TLCLTrace.trace(2, getClass().getName(), "getDocXML",
							"Inicio del procesamiento de los detalles", null);
				
	            for (int i = 0; i < vDetalleOrden.size(); i++) {
	            	TLCLTrace.trace(2, getClass().getName(), "getDocXML",
									"Inicio del detalle "+i, null);
	            	// The casts require a TLCLNeInfDetalleOrden and a TLCLNeInfDestinoOrden at
	            	// each index; anything else fails the export as 30008.
	            	TLCLNeInfDetalleOrden auxDetalle = (TLCLNeInfDetalleOrden) vDetalleOrden.elementAt(i);
	            	TLCLNeInfDestinoOrden auxDestino = (TLCLNeInfDestinoOrden) vDestinoOrden.elementAt(i);
				  	// vConcepto is replaced for each line; an empty list writes no concepto for
				  	// that orden.
				  	vConcepto = (Vector) vConceptoOrden.elementAt(i);
			                
				  	Element nodeOrden = documento.createElement("orden");
				  	nodeOrdenes.appendChild(nodeOrden);
			                
				  	aux = documento.createElement("clavebeneficiario");
				  	
				  	// For AR the destination code is padded with '0' by rellenarIzq to
				  	// longitudArgentina characters, so with the default 22 the code "12345" gains
				  	// 17 leading zeros. Other countries write the trimmed code unchanged.
				  	if(sPaisAsunto.equalsIgnoreCase("AR")) {
				  		String aRellenar = TLCLGnCadenas.rellenarIzq(longitudArgentina, auxDestino.codDestino.trim(), '0');
				  		aux.appendChild(documento.createTextNode(aRellenar.trim()));
				  	} else {
				  		aux.appendChild(
				          documento.createTextNode(auxDestino.codDestino.trim()));
				  	}
				  	
				  	nodeOrden.appendChild(aux);

				  	
				  	aux = documento.createElement("numdocidentbenef");
				  	aux.appendChild(
				        documento.createTextNode(auxDestino.nifDestino.trim()));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("nombrebeneficiario");
				  	aux.appendChild(
				        documento.createTextNode(auxDestino.descDestino.trim()));
				  	nodeOrden.appendChild(aux);
				  			                
				  	// ------------------------------------------------------
				  	// CAMPOS ESPECIFICOS ARGENTINA
				  	// ------------------------------------------------------
				  	TLCLTrace.trace(2, getClass().getName(), "getDocXML",
						"Campos específicos de órdenes para Argentina", null);

				 	
				  	// AR writes its own direccionbeneficiario from domBeneficiario and a
				  	// personacontacto from idPersonaContacto. The AR account block below writes
				  	// direccionbeneficiario again, and a personacontacto from sDesPresentadorCont
				  	// follows for all countries, so AR orders carry both elements twice.
				  	if(sPaisAsunto.equalsIgnoreCase("AR")) {
				  		aux = documento.createElement("direccionbeneficiario");
				  		aux.appendChild(documento.createTextNode(String.valueOf(auxDestino.domBeneficiario).trim()));
				  		nodeOrden.appendChild(aux);
				  		
				  		aux = documento.createElement("personacontacto");
				  		aux.appendChild(documento.createTextNode(auxDestino.idPersonaContacto.trim()));
				  		nodeOrden.appendChild(aux);
				  			
				  	} else {
				  		aux = documento.createElement("direccionbeneficiario");
				  		aux.appendChild(documento.createTextNode(auxDestino.domiDestino1.trim()));
				  		nodeOrden.appendChild(aux);
				  	}
				  			                
				  	// ------------------------------------------------------
				  	// CAMPOS COMUNES
				  	// ------------------------------------------------------

				  	aux = documento.createElement("ciudadbeneficiario");
				  	// ciudadbeneficiario and des_cplaza both carry plaza.
				  	aux.appendChild(documento.createTextNode(auxDestino.plaza.trim()));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("codcomunabenef");
				  	aux.appendChild(documento.createTextNode(auxDestino.codComuna.trim()));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("des_cplaza");
				  	aux.appendChild(documento.createTextNode(auxDestino.plaza.trim()));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("telefonocontacto");
				  	// For FID orders, a telephone whose untrimmed value has a hyphen after
				  	// position 0 is split at the first hyphen, and the part after it is padded
				  	// with '0' to 8 characters. "11-1234567" becomes "11" plus "01234567", giving
				  	// "1101234567". Without such a hyphen, or for other classes, the trimmed value
				  	// is written as is.
				  	if (infCabecera.codClaseOrd.trim().equalsIgnoreCase("FID")){
				  		if(auxDestino.telefono.indexOf("-") > 0){
				  			String sprefijo=auxDestino.telefono.trim().substring(0,auxDestino.telefono.trim().indexOf("-"));
				  			String stelefono=auxDestino.telefono.trim().substring(auxDestino.telefono.trim().indexOf("-") + 1);
				  			String relleno = TLCLGnCadenas.rellenarIzq(8, stelefono, '0');
				  			String nuevoTelefono=sprefijo + relleno;
				  			aux.appendChild(
						          documento.createTextNode(nuevoTelefono.trim()));
				  		}else{
				  			aux.appendChild(documento.createTextNode(auxDestino.telefono.trim()));
				  		}	
				  	}else {
				  		aux.appendChild(documento.createTextNode(auxDestino.telefono.trim()));	
				  	}
				  				
				  	nodeOrden.appendChild(aux);
				  	aux = documento.createElement("personacontacto");
				  	aux.appendChild(documento.createTextNode(auxDestino.sDesPresentadorCont.trim()));
				  	nodeOrden.appendChild(aux);				  	 
				  	
			  		aux = documento.createElement("codbancobeneficiario");
			  		// The bank code is an int written as plain decimal, so 7 gives "7" with no
			  		// padding; the Colombia branch below compares this same text against "13".
			  		aux.appendChild(documento.createTextNode(new Integer(auxDestino.iCodBanCsb).toString().trim()));
			  		nodeOrden.appendChild(aux);
			  		
			  		aux = documento.createElement("tipocuentabenef");
			  		aux.appendChild(
			          documento.createTextNode(auxDestino.sClaseAsu.trim()));
			  		nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("codentrega");
				  	aux.appendChild(documento.createTextNode(auxDestino.codEntrega.trim()));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("codsucrentrega");
				  	aux.appendChild(documento.createTextNode(auxDestino.codSucurent.trim()));
				  	nodeOrden.appendChild(aux);
				  	
				  	// Amounts use the shared two-decimal format, while the instalment fields below
				  	// use Double.toString, so 150 becomes "150.00" here but "150.0" there.
				  	aux = documento.createElement("importe");
				  	aux.appendChild(
				        documento.createTextNode(
				            df.format(new Double(auxDetalle.importe)).trim()));
				  				 
				  	nodeOrden.appendChild(aux);	  			                
				  	
				  	aux = documento.createElement("numdocumento");
				  	aux.appendChild(documento.createTextNode(auxDetalle.referenciaDocumento.trim()));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("plazapago");
				  	aux.appendChild(
				        documento.createTextNode(
				            String.valueOf(auxDetalle.codPlazaPag).trim()));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("fechaemision");
				  	aux.appendChild(
				        documento.createTextNode(						
				            auxDetalle.fechaOrigen.trim()));
				  				                
				  	nodeOrden.appendChild(aux);	
				  	aux = documento.createElement("fechavencimiento");
				  	aux.appendChild(
				            documento.createTextNode(						
				                auxDetalle.fechaVencimiento.trim()));
				  	nodeOrden.appendChild(aux);
				  	aux = documento.createElement("valorcuota");
				  	// Double.toString writes a whole number with a trailing ".0", so 12
				  	// instalments appear as "12.0". Values of ten million or more switch to
				  	// exponent form such as "1.0E7".
				  	aux.appendChild(documento.createTextNode(new Double(auxDetalle.impCuota).toString().trim()));
				  	nodeOrden.appendChild(aux);
					  		  
				  	aux = documento.createElement("numerocuotas");
				  	aux.appendChild(documento.createTextNode(new Double(auxDetalle.qtyCuota).toString().trim()));
				  	nodeOrden.appendChild(aux);
					  		  
				  	aux = documento.createElement("primeracuota");
				  	aux.appendChild(documento.createTextNode(new Double(auxDetalle.qtyPrimCuota).toString().trim()));
				  	nodeOrden.appendChild(aux);
					  		  
				  	aux = documento.createElement("indaceleracion");
				  	aux.appendChild(documento.createTextNode(auxDetalle.xtiInaceler.trim()));
				  	nodeOrden.appendChild(aux);
					
				  	aux = documento.createElement("impuestotimbre");
				  	aux.appendChild(documento.createTextNode(new Double(auxDetalle.iva).toString().trim()));
				  	nodeOrden.appendChild(aux);
					  
				  	
				  	// ------------------------------------------------------
				  	// CAMPOS ESPECIFICOS PUERTO RICO
				  	// ------------------------------------------------------
				  	TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Campos específicos de órdenes para Puerto Rico", null);

				  	
					// These invoice fields are written here and again after fax, so each orden
					// carries two codigofactura and two fechafactura elements with the same text.
					aux = documento.createElement("codigofactura");
					aux.appendChild(documento.createTextNode(auxDetalle.codFactura.trim()));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("fechafactura");
					aux.appendChild(documento.createTextNode(auxDetalle.fecFactura.trim()));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("codigobancoaba");
					aux.appendChild(documento.createTextNode(auxDestino.codigoAba.trim()));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("tipocontribucion");
					aux.appendChild(documento.createTextNode(auxDetalle.referenciaDetalle.trim()));
					nodeOrden.appendChild(aux);
					
					// PR orders take the value date from each detail record; every other country
					// uses the header's processing date for all lines.
					if(sPaisAsunto.equalsIgnoreCase("PR")) {
						aux = documento.createElement("expfechavalor");
						aux.appendChild(documento.createTextNode(auxDetalle.fechaValor.trim()));
						nodeOrden.appendChild(aux);
					} else {
						aux = documento.createElement("expfechavalor");
						aux.appendChild(documento.createTextNode(infCabecera.fechProceso.trim()));
						nodeOrden.appendChild(aux);											
					}
					
					aux = documento.createElement("codpresentador");
					aux.appendChild(documento.createTextNode(auxDestino.codPresentador.trim()));
					nodeOrden.appendChild(aux);
				
					aux = documento.createElement("codestado");
					aux.appendChild(documento.createTextNode(auxDestino.codEstadis.trim()));
					nodeOrden.appendChild(aux);
				  	
					// indgasto and formapago map "S", in either case, to "Y" and pass every other
					// trimmed value through, so "s" becomes "Y" and "N" stays "N".
					String sPlanMedico=auxDetalle.indGasto.trim(); 
					if(sPlanMedico.equalsIgnoreCase("S")) {
						sPlanMedico= "Y";
					}
					aux = documento.createElement("indgasto");
					aux.appendChild(documento.createTextNode(sPlanMedico));
				  	nodeOrden.appendChild(aux);
										
					String sDesempleado=auxDetalle.formaPago.trim(); 
					if(sDesempleado.equalsIgnoreCase("S")) {
						sDesempleado= "Y";
					}
					aux = documento.createElement("formapago");
		  			aux.appendChild(documento.createTextNode(sDesempleado));
					nodeOrden.appendChild(aux);

					// formapagoPeru writes the same detail field untrimmed and unmapped, so it
					// keeps "S" where formapago shows "Y".
					aux = documento.createElement("formapagoPeru");
					aux.appendChild(documento.createTextNode(auxDetalle.formaPago));
				  	nodeOrden.appendChild(aux);
					
					aux = documento.createElement("numerocaso");
					aux.appendChild(documento.createTextNode(auxDetalle.referenciaSeguro.trim()));

					nodeOrden.appendChild(aux);
					
					// ------------------------------------------------------
				  	// CAMPOS ESPECIFICOS PERU
				  	// ------------------------------------------------------
					TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Campos específicos de órdenes para Parú", null);

					
					aux = documento.createElement("tipodocdocdestino");
					aux.appendChild(documento.createTextNode(auxDestino.tipoDocumento.trim()));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("direccionbeneficiario2");
					aux.appendChild(documento.createTextNode(auxDestino.domiDestino2.trim()));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("direccionbeneficiario3");
					aux.appendChild(documento.createTextNode(auxDestino.domiDestino3.trim()));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("modotipopago");
					aux.appendChild(documento.createTextNode(auxDetalle.modoTipoPago.trim()));
				  	nodeOrden.appendChild(aux);
					
					
					// ------------------------------------------------------
				  	// CAMPOS ESPECIFICOS VENEZUELA
				  	// ------------------------------------------------------
					TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Campos específicos de órdenes para Venezuela", null);

					
					// numinstruccion takes codRefInterna, which FID orders also write under
					// descinstruccion below.
					aux = documento.createElement("numinstruccion");
					aux.appendChild(documento.createTextNode(auxDetalle.codRefInterna.trim()));
					nodeOrden.appendChild(aux);
	
					aux = documento.createElement("idpersonacontacto");
					aux.appendChild(
					        documento.createTextNode(
					            auxDestino.idPersonaContacto.trim()));		        
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("email");
					aux.appendChild(	documento.createTextNode(auxDestino.eMail.trim()));		        
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("fax");
					// Same hyphen split and 8-character padding as the telephone, applied to fax
					// for FID orders only.
					if (infCabecera.codClaseOrd.trim().equalsIgnoreCase("FID")){
				  		if(auxDestino.fax.indexOf("-") > 0){
				  			String sprefijofax=auxDestino.fax.trim().substring(0,auxDestino.fax.trim().indexOf("-"));
				  			String sfax=auxDestino.fax.trim().substring(auxDestino.fax.trim().indexOf("-") + 1);
				  			String rellenofax = TLCLGnCadenas.rellenarIzq(8, sfax, '0');
				  			String nuevoFax=sprefijofax + rellenofax;
				  			aux.appendChild(
						          documento.createTextNode(nuevoFax.trim()));
				  		}else{
				  			aux.appendChild(documento.createTextNode(auxDestino.fax.trim()));		        
				  		}
				  	}else {
				  		aux.appendChild(documento.createTextNode(auxDestino.fax.trim()));		        
				  	}
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("codigofactura");
					aux.appendChild(
					        documento.createTextNode(
					            auxDetalle.codFactura.trim()));		        
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("fechafactura");
					aux.appendChild(
					        documento.createTextNode(
					            auxDetalle.fecFactura.trim()));		        
					nodeOrden.appendChild(aux);
				
			/*******************************************************************************
             * DATOS EXCLUSIVOS AL ASUNTO FID.
             *******************************************************************************/
					
				if (infCabecera.codClaseOrd.trim().equalsIgnoreCase("FID")){
							
						// FID orders get extra beneficiary elements filled from destination fields
						// stored under other names, for example sexobenef from
						// tipoBancoIntermediario and formapagobenef from idFiscal.
						// idpersonacontacto is written a second time here.
						TLCLTrace.trace(2, getClass().getName(), "getDocXML",
								"Campos específicos de la orden FID", null);

						
						aux = documento.createElement("descinstruccion");
						aux.appendChild(documento.createTextNode(auxDetalle.codRefInterna.trim()));
						nodeOrden.appendChild(aux);
						aux = documento.createElement("numinstruccionfid");
						aux.appendChild(documento.createTextNode(auxDestino.descInstruccionDest.trim()));
						nodeOrden.appendChild(aux);
						aux = documento.createElement("idpersonacontacto");
						aux.appendChild(
						        documento.createTextNode(											
						            auxDestino.idPersonaContacto.trim()));		        
						nodeOrden.appendChild(aux);
						aux = documento.createElement("apellidobenef");
						aux.appendChild(
					            documento.createTextNode(
					                auxDestino.referenciaLibrado.trim()));		        
					    nodeOrden.appendChild(aux);
						aux = documento.createElement("sexobenef");
						aux.appendChild(
					            documento.createTextNode(
					                auxDestino.tipoBancoIntermediario.trim()));		        
					    nodeOrden.appendChild(aux);
						aux = documento.createElement("estadocivilbenef");
						aux.appendChild(
					            documento.createTextNode(
					                auxDestino.tipoBancoTransferencia.trim()));		        
					    nodeOrden.appendChild(aux);
						aux = documento.createElement("fechanacimientobenef");
				  		aux.appendChild(
						            documento.createTextNode(											
						                auxDestino.fecnacimtit.trim()));		        
				  		nodeOrden.appendChild(aux);
				   		aux = documento.createElement("tiponominabenef");
				  		aux.appendChild(
						            documento.createTextNode(											
						                auxDestino.codClasifProve.trim()));		        
				  		nodeOrden.appendChild(aux);
				  		aux = documento.createElement("indicadorpagobenef");
				  		aux.appendChild(
						            documento.createTextNode(											
						                auxDestino.tipoPago.trim()));		        
				  		nodeOrden.appendChild(aux);
						aux = documento.createElement("formapagobenef");
						aux.appendChild(
					            documento.createTextNode(
					                auxDestino.idFiscal.trim()));		        
					    nodeOrden.appendChild(aux);
						aux = documento.createElement("urbanizacionbenef");
						aux.appendChild(
					            documento.createTextNode(
					                auxDestino.nomBancoIntermediario.trim()));		        
					    nodeOrden.appendChild(aux);
						aux = documento.createElement("descestado");
						aux.appendChild(
					            documento.createTextNode(
					                auxDestino.descPlazaBancInt.trim()));		        
					    nodeOrden.appendChild(aux);
						aux = documento.createElement("codseccionbenef");
						aux.appendChild(
					            documento.createTextNode(
					                auxDestino.idInstruccion.trim()));		        
					    nodeOrden.appendChild(aux);
						aux = documento.createElement("coddistritobenef");
						aux.appendChild(
					            documento.createTextNode(
					                auxDestino.codPaisEstadis.trim()));		        
					    nodeOrden.appendChild(aux);	    	    
		    	    }
					
					// ------------------------------------------------------
				  	// CAMPOS ESPECIFICOS COLOMBIA
				  	// ------------------------------------------------------
					TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Campos específicos de órdenes para Colombia", null);

					
					// formapagodestino is written for every country. The branches below decide how
					// the destination account is split between numerocuentabenef and cuentanacham,
					// and each branch emits a different set of elements.
					aux = documento.createElement("formapagodestino");
					aux.appendChild(
					        documento.createTextNode(
					            auxDestino.formaPago.trim()));		        
					nodeOrden.appendChild(aux);
				
					// In CO, payment form "1" with bank code 13 puts the account in
					// numerocuentabenef and leaves cuentanacham empty. Any other combination, such
					// as form "1" with bank 7, does the reverse.
					if(sPaisAsunto.equalsIgnoreCase("CO")) {
						if(auxDestino.formaPago.trim().equalsIgnoreCase("1") && new Integer(auxDestino.iCodBanCsb).toString().trim().equalsIgnoreCase("13")) {
							//numerocuentabenef = cuentadestino, cuentanacham = ""
				  			aux = documento.createElement("numerocuentabenef");
				  			aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
				  			nodeOrden.appendChild(aux);
				  			
				  			aux = documento.createElement("cuentanacham");
				  			aux.appendChild(documento.createTextNode(""));
				  			nodeOrden.appendChild(aux);
				  		} else {			
				  			//numerocuentabenef = "", cuentanacham = cuentadestino 
				  			
				  			aux = documento.createElement("numerocuentabenef");
				  			aux.appendChild(documento.createTextNode(""));
				  			nodeOrden.appendChild(aux);
				  			
				  			aux = documento.createElement("cuentanacham");
				  			aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
				  			nodeOrden.appendChild(aux);
				  		}
					} else if(sPaisAsunto.equalsIgnoreCase("AR")) {
						// Campos para formación de CUIT (codigopostalbenef, codprovinciabenef)
						aux = documento.createElement("codigopostalbenef");
				  		// For AR the third and second address lines are reused as postal code and
				  		// province code, and no cuentanacham element is written.
				  		aux.appendChild(documento.createTextNode(String.valueOf(auxDestino.domiDestino3).trim()));
				  		nodeOrden.appendChild(aux);
				  		
				  		aux = documento.createElement("codprovinciabenef");
				  		aux.appendChild(documento.createTextNode(String.valueOf(auxDestino.domiDestino2).trim()));
				  		nodeOrden.appendChild(aux);
				  		
				  		aux = documento.createElement("direccionbeneficiario");
				  		aux.appendChild(documento.createTextNode(String.valueOf(auxDestino.domBeneficiario).trim()));
				  		nodeOrden.appendChild(aux);
				  		     	   
				    	aux = documento.createElement("referenciadocumento");
				  		aux.appendChild(documento.createTextNode(auxDetalle.referenciaDocumento.trim()));
				  		nodeOrden.appendChild(aux);
				  		
				    	// A seven-character AR account is expanded into a full number. Bank code
				    	// and branch form part one, followed by its first check digit, then the
				    	// commune code and the account padded with '0' to 11 characters, and
				    	// finally a second check digit over all of that. Account "1234567" thus
				    	// contributes "00001234567". Accounts of any other length are written
				    	// unchanged.
				    	if(auxDestino.cuentaDestino.trim().length() == 7){
				    		String parte1Cuenta = auxDestino.codBanco.trim() 
				    								+ auxDestino.codSucurent.trim();
				    		//primer digito de control
				    		TLCLOnValidacionAsuntos digito1;
				    		digito1= new  TLCLOnValidacionAsuntos();
				    		int iDigito1=digito1.digitoControl1(parte1Cuenta);
				    		String sDigito1=String.valueOf(iDigito1).trim();
				    		
				    		//parte2
				    		String parte2Cuenta = parte1Cuenta + sDigito1
				    								+ auxDestino.codComuna.trim() 
				    								+ TLCLGnCadenas.rellenarIzq(11, 
				    										  auxDestino.cuentaDestino.trim(),'0');
				    		
				    		//ultimo digito de control
				    		TLCLOnValidacionAsuntos digito2;
				    		digito2= new  TLCLOnValidacionAsuntos();
				    		int iDigito2=digito2.digitoControl2(parte2Cuenta);
				    		
				    		String formarCuenta = parte2Cuenta + iDigito2;
				    		
				    		aux = documento.createElement("numerocuentabenef");
				    		aux.appendChild(documento.createTextNode(formarCuenta.trim()));
				    		nodeOrden.appendChild(aux);
				    		
				    	} else {
					  		aux = documento.createElement("numerocuentabenef");
					  		aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
					  		nodeOrden.appendChild(aux);
				    	}
				    			    	
				  	} else if(sPaisAsunto.equals("PE")) {
				  		// PE is matched with a case-sensitive equals, unlike the other country
				  		// checks, so "pe" takes the default branch. For bank code 11, a detail
				  		// payment form of exactly "O" pads the account to 20 characters with
				  		// anadirChar; any other form prefixes the bank code, so account "123"
				  		// becomes "11123". Other banks keep the trimmed account.
				  		if (auxDestino.iCodBanCsb == new Integer(11).intValue()) {
				  			aux = documento.createElement("numerocuentabenef");
					  		if (auxDetalle.formaPago.equals("O")) {
					  			String cuentaDestino = util.anadirChar(auxDestino.cuentaDestino.trim(), 20, '0');
					  			aux.appendChild(documento.createTextNode(cuentaDestino));
					  		} else {
					  			String sBancoCuenta = new Integer(auxDestino.iCodBanCsb).toString() + auxDestino.cuentaDestino.trim();
					  			aux.appendChild(documento.createTextNode(sBancoCuenta));
					  		}
					  		nodeOrden.appendChild(aux);
				  		} else {
				  			aux = documento.createElement("numerocuentabenef");
				  			aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
				  			nodeOrden.appendChild(aux);
				  		}
				  	} else {
				  		// Countries without their own branch, PR included, write the same account
				  		// to both numerocuentabenef and cuentanacham.
				  		aux = documento.createElement("numerocuentabenef");
				  		aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
				  		nodeOrden.appendChild(aux);
				  				                
				  		aux = documento.createElement("cuentanacham");
				  		aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
				  		nodeOrden.appendChild(aux);
				  	}
					
					// tipocuentanacham carries the intermediary bank country, the same value later
					// written untrimmed under codpaisbancointermediario.
					aux = documento.createElement("tipocuentanacham");
					aux.appendChild(documento.createTextNode(auxDestino.paisBancoIntermediario.trim()));
					nodeOrden.appendChild(aux);
					
				  	aux = documento.createElement("plazapagodestino");
				  	aux.appendChild(documento.createTextNode(String.valueOf(auxDestino.iCodOficPlaz).trim()));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("referenciaorden");
				  	aux.appendChild(documento.createTextNode(timeStampAhora));				  
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("descformapagodestino");
				  	// A non-empty idioma is parsed as an integer language code; non-numeric text,
				  	// or a value stored as Integer, fails the export as 30008. The first XTI_FPCOL
				  	// literal for the payment form then supplies the short description. Without
				  	// idioma, or with no literal found, descformapagodestino is still written, but
				  	// empty.
				  	if((datosExportacion.get("idioma") != null) 
						  &&  (!"".equals(datosExportacion.get("idioma")))){
					  	Vector vTraducionFormaPago = 
						  	  literalMultiidioma.listaLiteralMultiidioma("XTI_FPCOL",  (new Integer((String) datosExportacion.get("idioma")).intValue()),
						  			  auxDestino.formaPago.trim());
					  	
					  	if ((vTraducionFormaPago != null) && (vTraducionFormaPago.size() > 0)) {
			                 String descripcionFormaPago = 
			                   ((LiteralMultiidioma)vTraducionFormaPago.elementAt(0)).getDesCorta();
			                 aux.appendChild(documento.createTextNode(descripcionFormaPago.trim()));
					  	}
				  	}
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("nombrebeneflargo");
				  	aux.appendChild(documento.createTextNode(auxDestino.nomBeneficiario.trim()));
				  	nodeOrden.appendChild(aux);
				  	
		            //-- Para saber si es una exportacion de reexportacion
		            //-- si es una reexportacion el tipo de estado será 4   		    
				  	
				  	if (infCabecera.estadoLinea != null && !infCabecera.estadoLinea.equals("")) { 
				  	
					  	// Only estadoLinea exactly "4", compared untrimmed, takes the header's
					  	// descLinea. Null, empty or any other status writes the detail's own
					  	// numLinea, so both else branches give the same output.
					  	if(infCabecera.estadoLinea.equals("4")) {
					  		//-- id tipo de fichero que corresponde a una reexportación
					  		aux = documento.createElement("numlinea");
						  	aux.appendChild(documento.createTextNode(infCabecera.descLinea));
						  	nodeOrden.appendChild(aux);
					  	} else {
					  		aux = documento.createElement("numlinea");
						  	aux.appendChild(documento.createTextNode(auxDetalle.numLinea));
						  	nodeOrden.appendChild(aux);
					  	}
				  	
				  	} else {
					  	
					  	aux = documento.createElement("numlinea");
					  	aux.appendChild(documento.createTextNode(auxDetalle.numLinea));
					  	nodeOrden.appendChild(aux);
						
				  	}
				  	// The remaining destination and detail fields are written without trimming, so
				  	// any stored padding reaches the XML as is.
				  	aux = documento.createElement("gastos");
				  	aux.appendChild(documento.createTextNode(auxDestino.codGastos));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("codswiftdestino");
				  	aux.appendChild(documento.createTextNode(auxDestino.codSwift));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("codabadestino");
				  	aux.appendChild(documento.createTextNode(auxDestino.codigoAba));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("codpaisdestino");
				  	aux.appendChild(documento.createTextNode(auxDestino.codPais));
				  	nodeOrden.appendChild(aux);
					
					aux = documento.createElement("nombrebancobenef");
					aux.appendChild(documento.createTextNode(auxDestino.descBanco));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("direccionbanco");
					aux.appendChild(documento.createTextNode(auxDestino.dirBancoTransferencia));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("direccionlarga");
					aux.appendChild(documento.createTextNode(auxDestino.domBeneficiario));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("conceptolargo");
					aux.appendChild(documento.createTextNode(auxDetalle.desCpto144));
					nodeOrden.appendChild(aux);
					
					aux = documento.createElement("codswiftbancointermediario");
				  	aux.appendChild(documento.createTextNode(auxDestino.codBancoIntermediario));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("codpaisbancointermediario");
				  	aux.appendChild(documento.createTextNode(auxDestino.paisBancoIntermediario));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("cuentaintermediaria");
				  	aux.appendChild(documento.createTextNode(auxDestino.cuentaBcoIntermediario));
				  	nodeOrden.appendChild(aux);
					
				  	aux = documento.createElement("nombrebancointermediario");
				  	aux.appendChild(documento.createTextNode(auxDestino.nomBancoIntermediario));
				  	nodeOrden.appendChild(aux);
				  	
				  	aux = documento.createElement("direccionbancointermediario");
				  	aux.appendChild(documento.createTextNode(auxDestino.dirBancoIntermediario));
				  	nodeOrden.appendChild(aux);
					
					// ------------------------------------------
					// codigo de transferencia
					// ------------------------------------------
			     	
					aux = documento.createElement("codigoTransferencia");
				  	// codigoTransferencia always uses the detail's numLinea, even when numlinea
				  	// above took the header value for status 4.
				  	aux.appendChild(documento.createTextNode(auxDetalle.numLinea));
				  	nodeOrden.appendChild(aux);
				  	
				  	
				  	// ------------------------------------------------------
				  	// FIN CAMPOS ORDENES (NORMAL)
				  	// ------------------------------------------------------
				 
				  	
				  	// ------------------------------------------------------
				  	// CAMPOS CONCEPTOS
				  	// ------------------------------------------------------
				  	TLCLTrace.trace(2, getClass().getName(), "getDocXML",
							"Inicio del procesamiento de conceptos", null);

			          
			        // Each concept of this line's list becomes a concepto child of the orden, not
			        // of ordenes.
			        for (int j = 0; j < vConcepto.size(); j++) {
			        	TLCLNeInfConceptoDetalle auxConcepto = (TLCLNeInfConceptoDetalle) vConcepto
			                    .elementAt(j);
			                

			        	// A concept is skipped only when the country is PR, the class is REC, NOM
			        	// or TRA, and its trimmed description is empty. A PR REC concept with a
			        	// blank description is dropped, while the same blank concept in an AR
			        	// order, or a PR concept of class FID, is kept.
			        	if( !sPaisAsunto.equalsIgnoreCase("PR")
			        			|| ( !infCabecera.codClaseOrd.trim().equalsIgnoreCase("REC")
			        					&& !infCabecera.codClaseOrd.trim().equalsIgnoreCase("NOM")
			        					&& !infCabecera.codClaseOrd.trim().equalsIgnoreCase("TRA") )
			        			|| !auxConcepto.descConcepto.trim().equalsIgnoreCase("")
		        	 		) {
			        		nodeConcepto = documento.createElement("concepto");
			        		nodeOrden.appendChild(nodeConcepto);
			        		
			        		aux = documento.createElement("cptofechadocumento");
			        		aux.appendChild(documento.createTextNode(auxConcepto.fecDocumento.trim()));
			        		nodeConcepto.appendChild(aux);
			        		
			        		aux = documento.createElement("cptonumerodocumento");
			        		aux.appendChild(documento.createTextNode(auxConcepto.codNumDocumento.trim()));
			        		nodeConcepto.appendChild(aux);
			        		
			        		aux = documento.createElement("cptotipodocumento");
			        		aux.appendChild(documento.createTextNode(auxConcepto.tipoConcepto.trim()));
			        		nodeConcepto.appendChild(aux);
			        		
			        		aux = documento.createElement("cptotextoconcepto");
			        		aux.appendChild(documento.createTextNode(auxConcepto.descConcepto.trim()));
			        		nodeConcepto.appendChild(aux);
			        		
			        		aux = documento.createElement("cptoimporte");
			        		aux.appendChild(documento.createTextNode(df.format(new Double(auxConcepto.importeConcepto)).trim()));
			        		nodeConcepto.appendChild(aux);
			        
			        		// When the subtype lookup on the trimmed description returns "0", the
			        		// detail's referenciaDetalle is written instead; any other result is
			        		// written trimmed.
			        		TLCLOnSubtiposContribucion codigoSubtipoContribucion = new TLCLOnSubtiposContribucion();
					  		String resultadoSubtipoContrib = codigoSubtipoContribucion.obtenCodigoSubtipoContribucion(auxConcepto.descConcepto.trim());
					  					  		
					  		aux = documento.createElement("codigosubtipocontrib");
					  		if (resultadoSubtipoContrib.equalsIgnoreCase("0")){
					  			aux.appendChild(documento.createTextNode(auxDetalle.referenciaDetalle.trim()));
					  		}else {
					  			aux.appendChild(documento.createTextNode(resultadoSubtipoContrib.trim()));
					  		}					  		
					  		nodeConcepto.appendChild(aux);
				  		
					  		// Several concept values repeat under other names. codNumDocumento
					  		// appears twice, and tipoConcepto three times (with
					  		// cptofidformapagobenef and titularidadCuenta). codCtaBene is repeated
					  		// as tipoCuentaDestino, codCIBene as cuitCuentaDestino, and
					  		// descConcepto as cptofidnombrebenef.
					  		aux = documento.createElement("cptonumerodocumento");
					  		aux.appendChild(documento.createTextNode(auxConcepto.codNumDocumento.trim()));
					  		nodeConcepto.appendChild(aux);	
					  		
					  		// The three amounts are copied as trimmed text, without the
					  		// two-decimal format used for cptoimporte.
					  		aux = documento.createElement("cptomontobruto");
					  		aux.appendChild(documento.createTextNode(auxConcepto.montoFactura.trim()));
					  		nodeConcepto.appendChild(aux);
					  		
					    	aux = documento.createElement("cptomontoajuste");
				            aux.appendChild(documento.createTextNode(auxConcepto.montoAjuste.trim()));
				            nodeConcepto.appendChild(aux);
				            
				            aux = documento.createElement("cptomontoneto");
				            aux.appendChild(documento.createTextNode(auxConcepto.montoNeto.trim()));
				            nodeConcepto.appendChild(aux);
				            
			         		aux = documento.createElement("cptofidcibenef");
		             		aux.appendChild(documento.createTextNode(auxConcepto.codCIBene.trim()));
		             		nodeConcepto.appendChild(aux);
		             		
		             		aux = documento.createElement("cptofidnombrebenef");
		             		aux.appendChild(documento.createTextNode(auxConcepto.descConcepto.trim()));
		             		nodeConcepto.appendChild(aux);
		             		
		             		aux = documento.createElement("cptofidapellidobenef");
		             		aux.appendChild(documento.createTextNode(auxConcepto.desApellido.trim()));
		             		nodeConcepto.appendChild(aux);
		             		
		             		aux = documento.createElement("cptofidformapagobenef");
		             		aux.appendChild(documento.createTextNode(auxConcepto.tipoConcepto.trim()));
		             		nodeConcepto.appendChild(aux);
		             		
		             		aux = documento.createElement("cptofidcuentanbenef");
		             		aux.appendChild(documento.createTextNode(auxConcepto.codCtaBene.trim()));
		             		nodeConcepto.appendChild(aux);
		             		
		             		aux = documento.createElement("cptofidporcentajebenef");
		             		// The payment percentage uses the shared two-decimal format, so 33.333
		             		// is written as "33.33".
		             		aux.appendChild(documento.createTextNode(df.format(new Double(auxConcepto.porTpcPago)).trim()));
		             		nodeConcepto.appendChild(aux);
		             		
		             		aux = documento.createElement("titularidadCuenta");
		             		aux.appendChild(documento.createTextNode(auxConcepto.tipoConcepto.trim()));
		             		nodeConcepto.appendChild(aux);
		             		
		             		aux = documento.createElement("tipoCuentaDestino");
		             		aux.appendChild(documento.createTextNode(auxConcepto.codCtaBene.trim()));
		             		nodeConcepto.appendChild(aux);
		             		
		             		aux = documento.createElement("cuitCuentaDestino");
		             		aux.appendChild(documento.createTextNode(auxConcepto.codCIBene.trim()));
		             		nodeConcepto.appendChild(aux);
		             	}
			         }//for
		             	
		             TLCLTrace.trace(2, getClass().getName(), "getDocXML",
							"Fin del detalle "+i, null);
		         }
			             
	            TLCLTrace.trace(2, getClass().getName(), "getDocXML",
							"Inicio de la normalización del documento", null);
		        
	            // normalize merges adjacent text nodes and removes empty ones throughout the tree
	            // before it is returned.
	            documento.normalize();
		        
			    TLCLTrace.trace(2, getClass().getName(), "getDocXML",
							"Fin de la normalización del documento", null);	
			    
			    // The document is serialized, indented and in ISO-8859-1, only when debug logging
			    // is on and only for the log; the caller receives the DOM Document itself.
			    if (log.isDebugEnabled()) {
				  	OutputFormat format = new OutputFormat(documento, "ISO-8859-1", true);
				  	StringWriter stringOut = new StringWriter();
				  	XMLSerializer serial = new XMLSerializer(stringOut,
				      format);
				  	serial.asDOMSerializer();
				  	serial.serialize(documento.getDocumentElement());
				  	log.debug(stringOut.toString());
			  	}


				  	TLCLTrace.trace(2, getClass().getName(), "getDocXML",
							"Fin del método getDocXML", null);	
			    
			  	return documento;
		      			      
		      }
		      // Reached when the detail, destination and concept vectors differ in size.
		      throw BbvaARQException.tipificarExcepcion("GMO9900011", null);   
		      }
		  else
		    {
			  // Reached when the detail list returned no presentation object or one with empty
			  // content.
			  TLCLTrace.trace(2, "TLCLOnGeneradorOrdenes",
		        "getDocXML", "excepcion -> salidaInfPres es null o vacío",
		        null);
	          throw new BbvaNGException("GGE9900009", "99", null, null);
	          }
		  }
			// Reached when the header query returned null or a vector of any size other than 2.
			TLCLTrace.trace(2, "TLCLOnGeneradorOrdenes", "getDocXML",
					    "Error - la cabecera es null o el tamaño es distinto a 2", null);
			throw new BbvaNGException("GGE9900009", "99", null, null);
    }       
    catch (Exception e )
    {
      // Every exception raised above, including the service-level ones, is replaced by 30008,
      // passing on only the original exception's toString text.
      throw new TLCLOnExportacionException("30008",e.toString());
    }
    
	  }
	
	  /* (non-Javadoc)
	   * @see tlcl.exportacion.nucleo.TLCLOnGeneradorFicheros#getParametrosHojaEstilo(java.util.Hashtable)
	   */
	  protected Properties getParametrosHojaEstilo(Hashtable datosExportacion) throws TLCLOnExportacionException{
	    Properties prop = null;
	    try
	    {
	      prop = new Properties();
	      // The trimmed NombreFichero becomes the single property pnombreficherolargo. A missing
	      // key makes toString throw, which is reported as 30009.
	      String nombreficherolargo = datosExportacion.get("NombreFichero").toString().trim();
	      if(nombreficherolargo != null)
	        prop.setProperty("pnombreficherolargo",nombreficherolargo);     
	    } 
	    
	    catch (Exception e )
	    {
	    	throw new TLCLOnExportacionException("30009",e.toString()); 
	    }
	    return prop;
	  }

	  /**
	   * This is a manual run against a test connection. The finally block always tries to release
	   * the connection and ignores any error while doing so.
	   *
	   * Argumentos: identificador del exportador, ruta de la configuración ("-" para la de la clave
	   * exportacion.configuracion de Settings) y los datos de exportación como clave=valor. Un valor
	   * [a,b,...] es un Vector y {k=v,...} un Hashtable, anidables; clave:int=n da un Integer.
	   */
	  public static void main (String[] args) {  
	    TLCLControlServicioTest cs = null;
	    TLCLControlServicioTest csGlobal = null;
	    try{
	      // Two test connections are opened: one is stored as ControlServicio, which every query
	      // in getDocXML uses, and the other as ControlServicioGlobal.
	      cs = new TLCLControlServicioTest();
	      cs.crearConexionBD("CashLatam",true);
	      csGlobal = new TLCLControlServicioTest();
	      csGlobal.crearConexionBD("GlobalComun",true);
	      Hashtable parametros = new Hashtable();
	      parametros.put("ControlServicio",cs);
	      parametros.put("ControlServicioGlobal",csGlobal);
	      // Arguments from the third on are key=value pairs split at the first '='. An argument
	      // without '=' makes substring throw, which ends the run in the catch below.
	      for (int i = 2; i < args.length; i++) {
	        String clave = args[i].substring(0, args[i].indexOf('='));
	        String[] valor = { args[i].substring(args[i].indexOf('=') + 1) };
	        // A key ending in ":int" loses that suffix and its value is parsed as an Integer, so
	        // "n:int=5" stores Integer 5 under n.
	        if (clave.endsWith(":int")) {
	          parametros.put(clave.substring(0, clave.length() - 4), new Integer(valor[0]));
	        } else if (valor[0].startsWith("[") || valor[0].startsWith("{")) {
	          parametros.put(clave, leerValor(valor));
	        } else {
	          // Any other value is stored as plain text, so "Orden=123" stores the String "123".
	          parametros.put(clave, valor[0]);
	        }
	      }
	      String cfg = "-".equals(args[1]) ? (String) com.ibm.dse.base.Settings.getSettings().getValueAt("exportacion.configuracion") : args[1];
	      // args[0] selects the exporter from the factory, and the printed output is whatever
	      // generarFichero returns for the collected parameters.
	      TLCLOnExportador exportador = TLCLOnExportadoresFactory.getInstance(args[0], cfg);
	      System.out.println(exportador.generarFichero(parametros));
	    }catch(Exception e){ 
	      // Errors are only printed; the run continues to the finally block.
	      e.printStackTrace();
	    }finally{
	      try{
	        cs.eliminarConexionBD();
	        csGlobal.eliminarConexionBD();
	      }catch(Exception ex){}
	    }
	  }

	  /**
	   * Lee un valor de argumento del principio de texto[0] y deja en texto[0] lo que sigue: una
	   * lista [v,...] (Vector), una tabla {k=v,...} (Hashtable) o un texto hasta ',', ']' o '}'.
	   */
	  private static Object leerValor(String[] texto) {
	    // texto[0] is both input and output. On return it holds the unread remainder, which lets
	    // nested calls and the caller's loop resume where the last value ended.
	    String t = texto[0];
	    if (t.startsWith("[") || t.startsWith("{")) {
	      boolean lista = t.startsWith("[");
	      Vector vector = new Vector();
	      Hashtable tabla = new Hashtable();
	      // The opening bracket is consumed and values are read until the matching closer, so
	      // every opening bracket must be matched by its closer.
	      texto[0] = t.substring(1);
	      boolean otro = false;
	      while (otro || !texto[0].startsWith(lista ? "]" : "}")) {
	        if (lista) {
	          vector.addElement(leerValor(texto));
	        } else {
	          // In a table each entry needs '=' before its value: "{k=v,m=[1]}" maps k to "v" and
	          // m to a Vector holding "1". The key is the raw text before the first '='.
	          String clave = texto[0].substring(0, texto[0].indexOf('='));
	          texto[0] = texto[0].substring(clave.length() + 1);
	          tabla.put(clave, leerValor(texto));
	        }
	        // en una lista, tras una coma viene otro valor, aunque esté vacío: [a,,] tiene tres
	        otro = lista && texto[0].startsWith(",");
	        // One separating comma is consumed after each value, so a trailing comma before the
	        // closer is allowed, as in "{k=v,}" or "[a,]". In a list it yields one final empty
	        // string, so "[a,]" gives "a" and "".
	        if (texto[0].startsWith(",")) {
	          texto[0] = texto[0].substring(1);
	        }
	      }
	      // Drops the closing ']' or '}' and returns whichever of the two collections the opening
	      // bracket selected; the other stays empty.
	      texto[0] = texto[0].substring(1);
	      return lista ? (Object) vector : tabla;
	    }
	    // A plain value runs up to the first ',', ']' or '}', or to the end, and may be empty:
	    // "abc]x" returns "abc" and leaves "]x" for the caller. Values are not trimmed, so spaces
	    // around items stay part of them.
	    int fin = 0;
	    while (fin < t.length() && ",]}".indexOf(t.charAt(fin)) < 0) {
	      fin++;
	    }
	    texto[0] = t.substring(fin);
	    return t.substring(0, fin);
	  }
	}
