/*
 * Builds, for one order, the DOM document that the export's stylesheet transformation takes as
 * input. It also supplies that transformation with its destination file name, its stylesheet
 * parameters and a language-specific template name. getDocXML chains service lookups: two header
 * queries fill a "cabecera" element, and a detail listing plus an export detail query yield three
 * parallel vectors that become one "orden" element each. Header totals, plus optional per-category
 * sums, become "totales" under the root "remesa". Which optional elements appear depends on the
 * PaisISOAsunto and ClaseOrden entries of the input table, and descriptions come from multilingual
 * literal catalogues only when an "idioma" entry is present. initParams is the only code that
 * assigns litIdioma and idSession, which getPlantillaXSLT and the alias lookup read, so both are
 * null until it runs.
 */
package tlcl.exportacion.exportadores.ordenes;

import com.grupobbva.tl.ne.modelo.general.ast.BancoAba;
import com.grupobbva.tl.ne.modelo.general.ast.BancoSwift;
import com.grupobbva.tl.ne.modelo.general.ast.Provincia;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;
import com.grupobbva.tl.ne.modelo.general.usuario.AliasAsunto;
import com.ibm.dse.base.Settings;

import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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

import tlcl.ar.modelo.inf.pap.TLCLNeInfFechasOrden;
import tlcl.ar.servicios.pap.TLCLSvFechasOrden;
import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.exportacion.nucleo.TLCLConfiguracionXml;
import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.exportacion.nucleo.TLCLOnGeneradorFicheros;
import tlcl.exportacion.util.TLCLOnNomenclaturaInformes;
import tlcl.exportacion.util.TLCLOnTraductorFormatos;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.ic.TLCLNeInfTipoDocumentosIdLegal;
import tlcl.modelo.inf.online.TLCLNeInfOnLineTTLCLBSP;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfComuna;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.inf.or.TLCLNeInfPlazas;
import tlcl.modelo.inf.or.TLCLNeInfServicio;
import tlcl.multipais.web.ordenes.TLCLOnTiposCuenta;
import tlcl.pr.comun.validaciones.TLCLOnBcoPagosPAS_PFE_PHA;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.servicios.general.TLCLSvConsultaTipoDocumentoIdLegal;
import tlcl.servicios.online.TLCLSvListadoConceptosNoTraducibles;
import tlcl.servicios.online.TLCLSvOnLineTTLCLBSP;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrden;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenFinalizadaTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaDetalle;
import tlcl.servicios.ordenes.TLCLSvConsultaListaComunas;
import tlcl.servicios.ordenes.TLCLSvConsultaListaPlazas;
import tlcl.servicios.ordenes.TLCLSvConsultaServicio;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.servicios.web.TLCLAliasAsunto;
import tlcl.utilidades.Ordenar;
import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase que genera el documento XML de entrada para las opciones de exportación de impresión de pantalla de las órdenes.
 * Se encarga también de devolver el nombre de la plantilla XSLT asociada a dichas opciones, traducido al idioma.
 * 
 * @see DocumentBuilderFactory
 * @see DocumentBuilder
 * @see TLCLConfiguracionXml
 * @see TLCLOnExportador
 */
public class TLCLOnGeneradorOrdenesImpresion extends TLCLOnGeneradorFicheros implements TLCLConfiguracionXml, TLCLOnExportador {

   /**
    * Idioma en el que se está ejecutando la aplicación.
    * 
    */
   String litIdioma = null;

   /**
    * El identificador de la sesión actual.
    */
   private String idSession = null;

   
   
    /**
    * Método núcleo para las exportaciones. Se encarga de calcular el nombre del fichero destino
    *
    * @param   entrada     Parámetros de entrada al módulo.
    * @param   salida      Parámetros de salida asociados al módulo.
    * @throws  TLCLOnExportacionException       Se produce al no localizar algún parámetro de entrada que debiera existir.
    */
   protected String calcularNomFicheroDestino(Hashtable entrada, Hashtable salida) throws TLCLOnExportacionException {
      // Reads only the NombreFichero entry and returns it exactly as supplied, with no trimming or
      // format check. getDocXML later cuts characters 4 to 25 out of the same entry, so a name
      // accepted here can still make getDocXML fail if it is shorter than 26 characters.
      log.debug("Entrando en calcularNomficheroDestino...");
      //  Tomamos el nombre del fichero

      String fichDestino = (String)entrada.get("NombreFichero");

      // Only a missing (null) entry is rejected here, with error code 30007; any non-null string
      // passes through unchanged.
      if (fichDestino==null) throw new TLCLOnExportacionException("30007", "No se ha localizado el parámetro de entrada "+"NombreFichero");
      
      log.debug("Saliendo de calcularNomFicheroDestino");      

      return fichDestino;

   }   

   /**
    * Este método se encarga de generar el documento de entrada al proceso de transformación. 
    * La lógica de generación está basada en una invocación de servicios.
    *
    * @param   datosExportacion        Hashtable con los datos relativos a la orden.<BR>
    *          datosExportacion.CodigoCliente      String con el código del cliente.<BR>
    *          datosExportacion.ClaseOrden         String con el códido de la clase de la orden.<BR>
    *          datosExportacion.Orden              String con el número de la orden.<BR>
    * @return    el documento en formato xml de entrada al módulo de transformación.
    * @throws   tlcl.exportacion.excepciones.TLCLOnExportacionException  Genéricamente, cualquier error que se produzca en el código se genera esta excepción, con un código de error asociado
    *         y el texto de la causa original del error.
    */

   public Object getDocXML (Hashtable datosExportacion) throws TLCLOnExportacionException {
         
      // Everything below runs inside one try block. Any exception is caught at the end and
      // rethrown as TLCLOnExportacionException with code 30008 and the exception's toString text.
      // That includes the explicit Exception throws, NullPointerException from trimming a null
      // field, ClassCastException from a wrongly typed input entry and index errors on short
      // vectors or strings. Callers therefore see a single exception type, and no partial document
      // is ever returned.
      try
      {
            	
         TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio del método getDocXML", null);
                 	       	
         // Reassigned inside the order loop to the concept vector found at the same index as the
         // current detail, so it always holds the concepts of the order being written.
         Vector vConcepto    = new Vector();        
         Vector cabecera		= null;

	
		/* Apartado para la cabecera del fichero */
               
         DecimalFormatSymbols decCfg = new DecimalFormatSymbols();
         // Forcing '.' as the decimal separator makes the output independent of the JVM's default
         // locale. The pattern has no grouping and two fixed decimals, so 1234.5 becomes "1234.50"
         // and -3 becomes "-3.00". The same formatter is used for order amounts, concept amounts,
         // percentages and all monetary totals.
         decCfg.setDecimalSeparator('.');
         DecimalFormat df = new DecimalFormat("##0.00",decCfg);            
         TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Se obtiene el código de estado de la tabla TTLBHCAB", null);
         // This first header query takes client code, order class, order number and user, in that
         // position order. The header object is read from element 1 of its result, so the result
         // must have at least two elements. That object is used both to choose the second header
         // service and, for DVN orders in MX, as the source of referenciaNumerica.
         TLCLSvConsultaCabeceraOrden svConsultaCabeceraOrden = new TLCLSvConsultaCabeceraOrden ();         
         svConsultaCabeceraOrden.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicio"));         
         Vector vDatos = new Vector();
         vDatos.addElement(datosExportacion.get("CodigoCliente"));
         vDatos.addElement(datosExportacion.get("ClaseOrden"));
         vDatos.addElement(datosExportacion.get("Orden"));
         vDatos.addElement(datosExportacion.get("Usuario"));
         TLCLNeInfCabeceraOrden tlclNeInfCabeceraOrden = (TLCLNeInfCabeceraOrden)svConsultaCabeceraOrden.execute(vDatos).elementAt(1);
         // The status code only selects which detailed header service runs. Comparing with the
         // literal on the left means a null status does not throw and simply falls to the second
         // service. Both services are driven through the TLCLSvServicioGenerico type with the same
         // input vector.
         String codEstado = tlclNeInfCabeceraOrden.codEstado;                                
         //Según el código de estado de la orden se elige el servicio de consulta de la cabecera.
         TLCLSvServicioGenerico svConsultaCabecera = null;
         //Comparamos el codigo de estado con uno concreto
         if("001".equals(codEstado)){
            svConsultaCabecera = new TLCLSvConsultaCabeceraOrdenTotal ();
         } else {
            //Resto de códigos de estado
            svConsultaCabecera = new TLCLSvConsultaCabeceraOrdenFinalizadaTotal ();
         }   
         // Filled further down once the document has been created; the header service result is
         // assigned to cabecera rather than to salidaCabecera.
         Vector entradaCabecera = new Vector();
         Vector salidaCabecera  = new Vector();
		
        /* Apartado para las órdenes del fichero */
         TLCLSvListaDetalles svListaDetalles = new TLCLSvListaDetalles();
         //SV de la transaccion de consulta de detalles
         Vector vEntradaListaDetalles = new Vector();
         // The service objects and vectors declared from here on are created once and shared by
         // every iteration of the order loop. The loop replaces or clears each input vector it
         // refills right after the call, so positional values from one order never leak into the
         // next order's request.
         Vector vSalidaListaDetalles = new Vector();
			
         TLCLSvConsultaDetalle svConsultaDetalle = new TLCLSvConsultaDetalle();
         //SV de la transaccion de consulta de detalle
         Vector vEntradaConsultaDetalle = new Vector();
         Vector vSalidaConsultaDetalle = new Vector();
			
         /* Servicio con el que se va a consultar el descripcion del servicio.
                *  Para que en los formatos de salida se saque tanto el código como la 
                *  descripción del tipo de servicio.
                */
        TLCLSvConsultaServicio svConsultaServicio = new TLCLSvConsultaServicio();
        //SV de la transaccion de consulta de servicios
        Vector vEntradaServicio = new Vector();
        // Starts as an empty vector so that, when no service code is present and no lookup runs,
        // the size test later leaves textocodigoservicio as an empty element.
        Vector vSalidaServicio = new Vector();

        /*Servicio con el que se va a consultar el descripcion de comuna.
                *  Para que en los formatos de salida se saque tanto el código como la 
                *  descripción de la comuna .
                */
        TLCLSvConsultaListaComunas svConsultaListaComunas = new TLCLSvConsultaListaComunas();
        //SV de la transaccion de consulta de comunas
        Vector vEntradaComuna = new Vector();
        // Used only for orders of an account whose PaisISOAsunto is exactly "CL". The input vector
        // is replaced by a fresh one after every call.
        Vector vSalidaComuna = new Vector();

        /*Servicio con el que se va a consultar el descripcion de plazas.
                *  Para que en los formatos de salida se saque tanto el código como la 
                *  descripción de la plaza.
                */
        TLCLSvConsultaListaPlazas svConsultaListaPlazas = new TLCLSvConsultaListaPlazas();
        //SV de la transaccion de consulta de plazas
        Vector vEntradaPlaza = new Vector();
        // Used for the per-order payment-place description when the country is "CL". The MX branch
        // uses the same plaza service object but builds its own local input vectors.
        Vector vSalidaPlaza = new Vector();

        /* Servicio para obtener la descripción del banco.
         */

         TLCLSvOnLineTTLCLBSP svOnLineTTLCLBSP = new TLCLSvOnLineTTLCLBSP();
         //SV de la transacción que obtiene la descripción del banco	 	
         Vector vEntradaOnLine = new Vector();
         // vEntradaOnLine is refilled for each order and cleared right after the bank-description
         // call. The next order's five values therefore start again at position 0.
         Vector vSalidaOnline  = new Vector();

        /* Servicio para obtener el aba.
         */
        BancoAba svBancoAba = new BancoAba();
        // These instances act only as lookup objects: their listaBancoAba and listaBancoSwift
        // methods are called in the PR branch, and the first element of each returned list is
        // read.
        Vector vEntradaBancoAba = new Vector();
        Vector vBancoAba = new Vector();
        BancoSwift svBancoSwift = new BancoSwift();
        Vector vEntradaBancoSwift = new Vector();
        Vector salidaBancoSwift = new Vector();
        TLCLSvListadoConceptosNoTraducibles srvConcepto = new TLCLSvListadoConceptosNoTraducibles();
        Vector vEntradaConceptoPhpagos = new Vector();
        // Replaced with a new empty vector for each order before the optional translation lookup,
        // so an earlier order's transfer-type text cannot carry over.
        Vector vSalidaTipoTransferencia = new Vector();

        // One shared instance serves every catalogue lookup. listaLiteralMultiidioma takes a
        // catalogue name, the numeric language and usually a code, and the first returned entry
        // supplies a short or long description. Each such lookup is guarded by a non-null,
        // non-empty "idioma" entry, and "idioma" must parse as a decimal integer: a value such as
        // "es" throws NumberFormatException, which ends up as error 30008.
        LiteralMultiidioma literalMultiidioma = new LiteralMultiidioma();
        
		//Inicializamos el documento XML.
		 DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();

		 //Y obtenemos el builder
		 DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
        //Creación del documento y elemento raíz
        Document documento = docBuilder.newDocument();

        // Appended to the document before the root element, so it precedes "remesa" in document
        // order. It names ISO-8859-1, the same encoding used by the debug serialization at the
        // end.
        ProcessingInstruction encodePI = documento.createProcessingInstruction("xml","version=\"1.0\"  encoding=\"ISO-8859-1\"");
        documento.appendChild(encodePI);

        // The root receives three children in this order: "cabecera", "ordenes" and "totales". The
        // order holds because each child is appended right after it is created and filled.
        Element raiz  = documento.createElement("remesa");
        documento.appendChild(raiz);

      
        //
        // Inicio de la cabecera
        //
        TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio de la cabecera", null);
                 	  		 	
        //Se rellena el vector con los datos necesarios para la consulta de la cabecera
        entradaCabecera.addElement((String)datosExportacion.get("CodigoCliente"));
        // The values are positional. Unlike the first header query, this vector carries an Integer
        // zero between the order number and the user, so the five positions are client, class,
        // order, zero and user.
        entradaCabecera.addElement((String)datosExportacion.get("ClaseOrden"));
        entradaCabecera.addElement((String)datosExportacion.get("Orden"));
        entradaCabecera.addElement(new Integer("0"));
        entradaCabecera.addElement((String)datosExportacion.get("Usuario"));
        // The header query uses the per-export ControlServicio entry. Lookups of descriptions
        // (service, plazas, comunas, document types, bank names) use ControlServicioGlobal
        // instead.
        svConsultaCabecera.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicio"));
         
        // Realizamos la consulta
        cabecera = svConsultaCabecera.execute(entradaCabecera);
        // Exactly two result elements are required; anything else, including null, jumps to the
        // else branch and fails with 30008. All remaining work, including the orders and totals,
        // lives inside this branch, so the document is only produced when the header is valid.
        if (cabecera != null && cabecera.size() == 2) {
				
            Enumeration enumCabeceraFichero = cabecera.elements();
				
            enumCabeceraFichero.nextElement();
				
            // Element 0 was skipped just above and element 1 is cast to the header type. A
            // different object type here throws ClassCastException, which is wrapped as 30008.
            TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal)enumCabeceraFichero.nextElement();

            // Converted with String.valueOf and trimmed once. It is then reused as the bank code
            // for document types, MX and CL plazas, the beneficiary bank description and the
            // account-type catalogue choice.
            String codBancoGlobal = String.valueOf(infCabecera.bancSb).trim();
           
           // Cabecera
				
            Element nodeCabecera = documento.createElement("cabecera");
            raiz.appendChild(nodeCabecera);
				
            // Header fields are trimmed before being written, so any of them being null throws
            // NullPointerException and aborts the whole export with 30008 rather than producing an
            // empty element.
            Element aux = documento.createElement("claveemisor");
            aux.appendChild(documento.createTextNode(infCabecera.codigoOrigen.trim()));
            nodeCabecera.appendChild(aux);
 

            aux = documento.createElement("numdocidentemisor");
            aux.appendChild(documento.createTextNode(infCabecera.desDocIdent.trim()));
            nodeCabecera.appendChild(aux);
				
            aux = documento.createElement("nombreemisor");
            aux.appendChild(documento.createTextNode(infCabecera.descOrigen.trim()));
            nodeCabecera.appendChild(aux);
				
            aux = documento.createElement("asuntoemisor");
            aux.appendChild(documento.createTextNode(infCabecera.cuenta.trim()));
            nodeCabecera.appendChild(aux);
				
            aux = documento.createElement("numremesa");
            // Boxing through Long gives the plain decimal form with no padding or grouping; a
            // value of 42 becomes "42".
            Long numeroRemesa = new Long(infCabecera.numeroRemesa);
            String numRemesa = numeroRemesa.toString(); 
            aux.appendChild(documento.createTextNode(numRemesa));
            nodeCabecera.appendChild(aux);
				
            aux = documento.createElement("aliasasunto");
            // The alias service is built with the session id stored by initParams; if initParams
            // has not run, it receives null.
            TLCLAliasAsunto aa = new TLCLAliasAsunto(idSession);
            String codCliente = infCabecera.codClieCash;
            // The cash client code is split by position: the first four characters and the next
            // four are parsed as integers, and the rest is passed as a string. For example,
            // "00011234REST" gives "REST", 1 and 1234. A code shorter than eight characters, or
            // with non-digits in the first eight, throws and fails the export.
            Vector vaa = aa.listaAliasAsunto(
            codCliente.substring(8,codCliente.length()), 
           Integer.parseInt(codCliente.substring(0,4)),
           Integer.parseInt(codCliente.substring(4,8)),
           infCabecera.usuario, 
					  infCabecera.cuenta);
            // Only the first alias returned is used. With no aliases the element is still
            // appended, but empty.
            if (vaa!=null && vaa.size()>0) {
               AliasAsunto aa2=(AliasAsunto)vaa.firstElement();
               aux.appendChild(documento.createTextNode(aa2.getSAlias().trim()));
            }            
            nodeCabecera.appendChild(aux);
				
            aux = documento.createElement("coddivisaasunto");
            aux.appendChild(documento.createTextNode(infCabecera.codDivisa.trim()));
            nodeCabecera.appendChild(aux);
				
            aux = documento.createElement("codservicio");
            
            // The service code is always written as a header element. The description lookup below
            // runs only when that code is non-blank after trimming.
            aux.appendChild(documento.createTextNode(infCabecera.codServicio.trim()));
            nodeCabecera.appendChild(aux);           
            
            // Se consulta el código.
            
            if(infCabecera.codServicio!=null && !"".equals(infCabecera.codServicio.trim())){
					
                 // Se rellena el vector con los datos necesarios para la consulta del servicio				
               vEntradaServicio.addElement((String)datosExportacion.get("CodigoCliente"));
               vEntradaServicio.addElement((String)datosExportacion.get("ClaseOrden"));
               vEntradaServicio.addElement(infCabecera.desDocIdent.trim());
               vEntradaServicio.addElement(infCabecera.codServicio.trim());						
               vEntradaServicio.addElement((String)datosExportacion.get("Usuario"));
               //Y se prepara el servicio con el control de servicio del entorno global.
               svConsultaServicio.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
               // The request carries client, class, the emitter's document id, the service code
               // and the user, and runs under the global service control. The result replaces the
               // initially empty vSalidaServicio.
               vSalidaServicio = svConsultaServicio.execute(vEntradaServicio);
            }
            //Se inserta el texto del tipo de servicio y el tipo de servicio.
            aux = documento.createElement("textocodigoservicio");
               
           // Only the first returned entry's short service description is used; an empty or null
           // result leaves textocodigoservicio empty but present.
           if (vSalidaServicio != null && vSalidaServicio.size() > 0) {
               aux.appendChild(documento.createTextNode(((TLCLNeInfServicio)vSalidaServicio.get(0)).descripcionBreveServicio));  
            }
            nodeCabecera.appendChild(aux);
	
				
        // Campos para Puerto Rico
				
        TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de cabecera para Puerto Rico", null);

        // Despite the country labels, the header sections for PR, PE, VE and AR are written for
        // every country. Only the MX block and the AR PAP date block depend on PaisISOAsunto.
        aux = documento.createElement("tipoemisor");
        aux.appendChild(documento.createTextNode(infCabecera.tipoEmisor.trim()));
        nodeCabecera.appendChild(aux);

        // Se obtiene la descripción del tipoemisor.
        aux = documento.createElement("textotipoemisor");
        // Description elements follow one pattern: the element is created, a text node is added
        // only if "idioma" is set and the catalogue returns at least one entry, and the element is
        // appended either way. Templates therefore always find the element, possibly empty.
        if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

           // Catalogue XTIEMIPR is queried with the trimmed emitter type, and only the first
           // entry's short description is used.
           Vector vTraducionTipoEmisor=literalMultiidioma.listaLiteralMultiidioma("XTIEMIPR", new Integer((String)datosExportacion.get("idioma")).intValue(), infCabecera.tipoEmisor.trim());

		if(vTraducionTipoEmisor!=null&&vTraducionTipoEmisor.size()>0){
				
		  String txtTipoEmisor=((LiteralMultiidioma)vTraducionTipoEmisor.elementAt(0)).getDesCorta();
		  	
		  aux.appendChild(documento.createTextNode(txtTipoEmisor.trim()));
		    }
	}			  			
        // Appended outside the language test, so textotipoemisor exists even when no translation
        // was found.
        nodeCabecera.appendChild(aux);

        aux = documento.createElement("codsubproducto");
        aux.appendChild(documento.createTextNode(infCabecera.codSubProd.trim()));
        nodeCabecera.appendChild(aux);
				
        // Se añade la descripción corta del código del susproducto.	
        aux = documento.createElement("textocodigosubproducto");
        if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){
        			  	
        // Catalogue PRCARTCH is keyed by the trimmed subproduct code; the first entry's short
        // description becomes textocodigosubproducto.
        Vector vTraducionCodSubproducto=literalMultiidioma.listaLiteralMultiidioma("PRCARTCH", new Integer((String)datosExportacion.get("idioma")).intValue(), infCabecera.codSubProd.trim());

		if(vTraducionCodSubproducto!=null&&vTraducionCodSubproducto.size()>0){
				
		  String txtCodSubproducto=((LiteralMultiidioma)vTraducionCodSubproducto.elementAt(0)).getDesCorta();
		  	
		  aux.appendChild(documento.createTextNode(txtCodSubproducto.trim()));
		}
	}
      	
        nodeCabecera.appendChild(aux);

        aux = documento.createElement("tiposervicio");
        aux.appendChild(documento.createTextNode(infCabecera.tipoServicio.trim()));
        nodeCabecera.appendChild(aux);
					
         // The processing date is copied as stored in the header, trimmed, with no reformatting;
         // only fechafichero below is generated here.
         aux = documento.createElement("fechaproceso");
         aux.appendChild(documento.createTextNode(infCabecera.fechProceso.trim()));
         nodeCabecera.appendChild(aux);

         aux = documento.createElement("nombrefichero");
         String nombreArch = (String)datosExportacion.get("NombreFichero");
         // The file name element keeps the 22 characters at indices 4 through 25 of NombreFichero.
         // For a 30-character name, the first four and last four characters are dropped. A name
         // shorter than 26 characters throws StringIndexOutOfBoundsException, and a missing entry
         // throws NullPointerException; both become error 30008.
         String nuevoNombre = nombreArch.substring(4,26);
         aux.appendChild(documento.createTextNode(nuevoNombre.trim()));
         nodeCabecera.appendChild(aux);
                 
         TLCLDateFormat dateFormat = new TLCLDateFormat();
         // fechafichero is not taken from the order. It is the JVM's current date at the moment
         // the document is built, written as eight digits in year, month, day order.
         dateFormat.setPattern("yyyyMMdd");
				
         aux = documento.createElement("fechafichero");
         aux.appendChild(documento.createTextNode(dateFormat.format(new GregorianCalendar().getTime())));
         nodeCabecera.appendChild(aux);
				
         aux = documento.createElement("referenciafichero");
         aux.appendChild(documento.createTextNode(infCabecera.referencia.trim()));
         nodeCabecera.appendChild(aux);

        // Campos para México 
        if(((String)datosExportacion.get("PaisISOAsunto")).equalsIgnoreCase("MX")){
           // This block runs for PaisISOAsunto "MX" in any letter case. The cast-and-compare
           // requires PaisISOAsunto to be present: a missing entry throws NullPointerException
           // before any order is written.
           TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de cabecera para México", null);
           // NOM orders take referenciaNumerica from the detailed header, while DVN orders take it
           // from the first header query's result. Any other class adds no referenciaNumerica
           // element.
           if(((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("NOM")) {
              aux = documento.createElement("referenciaNumerica");
              aux.appendChild(documento.createTextNode(infCabecera.desFichero.trim()));
              nodeCabecera.appendChild(aux);
           } else if(((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVN")) {
              aux = documento.createElement("referenciaNumerica");
              aux.appendChild(documento.createTextNode(tlclNeInfCabeceraOrden.desFichero.trim()));
              nodeCabecera.appendChild(aux);
            }
         }

         // Campos para Perú

         TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de cabecera para Perú", null);
				
         // Written for every country, not only PE, from the emitter document type and the
         // membership-validation flag in the header.
         aux = documento.createElement("tipodocemisor");
         aux.appendChild(documento.createTextNode(infCabecera.xtiDocIdent.trim()));
         nodeCabecera.appendChild(aux);
				
         aux = documento.createElement("validacionpertenencia");
         aux.appendChild(documento.createTextNode(infCabecera.validaPertenencia.trim()));
         nodeCabecera.appendChild(aux);

         // Campos para Venezuela

         TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de cabecera para Venezuela", null);
				
         // Written for every country. descinstruccion repeats the header's service code, the same
         // value already written as codservicio.
         aux = documento.createElement("ordenpago");
         aux.appendChild(documento.createTextNode(infCabecera.desOrdPago.trim()));
         nodeCabecera.appendChild(aux);
				
         aux = documento.createElement("descinstruccion");
         aux.appendChild(documento.createTextNode(infCabecera.codServicio.trim()));
         nodeCabecera.appendChild(aux);	
				
         aux = documento.createElement("importefinanciar");
         // Double.toString is used instead of the two-decimal formatter, so 1500 becomes "1500.0"
         // and values of ten million or more appear in exponent form, such as "1.0E7".
         Double importeFinanaciar = new Double(infCabecera.importeFinanciar);
         String imporFinanciar = importeFinanaciar.toString(); 
         aux.appendChild(documento.createTextNode(imporFinanciar));
         nodeCabecera.appendChild(aux);
	
         // Se añade la descripción corta del código de servicio.	
         aux = documento.createElement("textotipotransaccion");
         if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){
				
           // Catalogue XTITRAVE is keyed by the header service code, the same code used for the
           // service description query.
           Vector vTraducionTipoTransaccion=literalMultiidioma.listaLiteralMultiidioma("XTITRAVE", new Integer((String)datosExportacion.get("idioma")).intValue(), infCabecera.codServicio.trim());

           if(vTraducionTipoTransaccion!=null&&vTraducionTipoTransaccion.size()>0){
				
              String txtTipoTransaccion=((LiteralMultiidioma)vTraducionTipoTransaccion.elementAt(0)).getDesCorta();
		  	
              aux.appendChild(documento.createTextNode(txtTipoTransaccion.trim()));
            }
	 }
         nodeCabecera.appendChild(aux);

		 aux = documento.createElement("nombrelargo");
         aux.appendChild(documento.createTextNode(infCabecera.desONombre.trim()));
         nodeCabecera.appendChild(aux);
				
         aux = documento.createElement("direccionlarga");
         aux.appendChild(documento.createTextNode(infCabecera.desODirecc.trim()));
         nodeCabecera.appendChild(aux);

         aux = documento.createElement("localidademisor");
         aux.appendChild(documento.createTextNode(infCabecera.desLocali.trim()));
         nodeCabecera.appendChild(aux);

         aux = documento.createElement("codigopostal1");	
         // Both postal codes pass through Long, so they are written as plain integers and leading
         // zeros are not reproduced.
         aux.appendChild(documento.createTextNode(new Long(infCabecera.cdiPos).toString()));
         nodeCabecera.appendChild(aux);
				
         aux = documento.createElement("codigopostal2");
         aux.appendChild(documento.createTextNode(new Long(infCabecera.codOCp2).toString()));
         nodeCabecera.appendChild(aux);
				
         aux = documento.createElement("codigotransaccion");
         // tipoLinea is written without trimming, unlike the other header fields, so any padding
         // it carries reaches the document.
         aux.appendChild(documento.createTextNode(infCabecera.tipoLinea));
         nodeCabecera.appendChild(aux);

        // Campos para Argentina	
        TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de cabecera para Argentina", null);

        aux = documento.createElement("codigoservicioarg");
        // String.valueOf accepts a non-String field before the trim.
        aux.appendChild(documento.createTextNode(String.valueOf(infCabecera.descLinea).trim()));
        nodeCabecera.appendChild(aux);			
				
        //se carga el rastreo de ordenes de pago
    
        if(datosExportacion.get("PaisISOAsunto").equals("AR")&&((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("PAP")){
					
         // This date block runs only when PaisISOAsunto equals "AR" exactly (case-sensitive) and
         // ClaseOrden is PAP in any case.
         TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de cabecera para PAP Argentina", null);
         // The dates query takes client, class and order only, under the per-export control. Its
         // first result entry supplies emission, delivery and payment dates.
         TLCLSvFechasOrden fechas = new TLCLSvFechasOrden();
         TLCLNeInfFechasOrden infFechas = new TLCLNeInfFechasOrden();
         Vector datos = new Vector();
         datos.add((String)datosExportacion.get("CodigoCliente"));
         datos.add((String)datosExportacion.get("ClaseOrden"));
         datos.add((String)datosExportacion.get("Orden"));
         fechas.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
         //ejecuta el servicio que obtiene las fechas de la orden
         Vector consulta = fechas.execute(datos);

         if (consulta != null){
            // Only null is tested. An empty result vector makes get(0) throw
            // ArrayIndexOutOfBoundsException, which fails the export with 30008.
            infFechas = (TLCLNeInfFechasOrden)consulta.get(0);

            aux = documento.createElement("fechaemision");
            aux.appendChild(documento.createTextNode(infFechas.fecEmision.trim()));
            nodeCabecera.appendChild(aux);
				
            aux = documento.createElement("fechaentrega");
            aux.appendChild(documento.createTextNode(infFechas.fecEntrega.trim()));
            nodeCabecera.appendChild(aux);
				
            aux = documento.createElement("fechapago");
            aux.appendChild(documento.createTextNode(infFechas.fecPago.trim()));
            nodeCabecera.appendChild(aux);
         }
       }

        TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Fin de la cabecera", null);   	     

        //
        // Fin de la cabecera
        //
                 	
        //
        // Inicio de las órdenes
        //
        TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio de las órdenes", null);   	     
        // The detail listing takes client, class, order, Boolean.FALSE and user, in that order.
        // Its first result element is expected to be a TLCLNeInfPresentacion describing the
        // order's lines.
        vEntradaListaDetalles.addElement((String)datosExportacion.get("CodigoCliente"));
        vEntradaListaDetalles.addElement((String)datosExportacion.get("ClaseOrden"));
        vEntradaListaDetalles.addElement((String)datosExportacion.get("Orden"));
        vEntradaListaDetalles.addElement(Boolean.FALSE);	
        vEntradaListaDetalles.addElement((String)datosExportacion.get("Usuario"));
        svListaDetalles.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicio"));
        vSalidaListaDetalles = svListaDetalles.execute(vEntradaListaDetalles);

        TLCLNeInfPresentacion salidaInfPres = new TLCLNeInfPresentacion();
								
        // The object created just above is discarded; the listing's first element replaces it.
        salidaInfPres = (TLCLNeInfPresentacion)vSalidaListaDetalles.elementAt(0);
        Vector auxivOrden = new Vector();
			
        // A null presentation or one with an empty vContenido stops the export. An order with no
        // detail lines therefore never produces a document.
        if ((salidaInfPres == null) || (salidaInfPres.vContenido.size()==0)) {
				
		       throw new Exception("Error -> salidaInfPres es null o vacío");
				
        } else {
				
		       // The export detail query receives the whole presentation object in the third
		       // position, between the class and the country code. The country is passed so the
		       // service gets the account's PaisISOAsunto.
		       vEntradaConsultaDetalle.addElement((String)datosExportacion.get("CodigoCliente"));
		       vEntradaConsultaDetalle.addElement((String)datosExportacion.get("ClaseOrden"));
		       vEntradaConsultaDetalle.addElement(salidaInfPres);			
		       vEntradaConsultaDetalle.addElement((String)datosExportacion.get("PaisISOAsunto"));
		       vEntradaConsultaDetalle.addElement((String)datosExportacion.get("Usuario"));			
		       svConsultaDetalle.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicio"));
		       // consultaExportacion must return a vector whose first three elements are
		       // themselves vectors: details, destinations and concept lists.
		       vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);
		
		       if (vSalidaConsultaDetalle==null) {
				
                     throw new Exception("Error -> vSalidaConsultaDetalle es null");
                    }
							
                     //se obtienen los tres vectores que componen el objeto
                    Vector vDetalleOrden = (Vector) vSalidaConsultaDetalle.elementAt(0);
                    // The three vectors are parallel: index i in each belongs to the same order.
                    // Element i of the third vector is itself a vector holding that order's
                    // concepts.
                    Vector vDestinoOrden = (Vector) vSalidaConsultaDetalle.elementAt(1);
                    Vector vConceptoOrden = (Vector) vSalidaConsultaDetalle.elementAt(2);
			
                    // The three vectors must have equal length; a mismatch aborts the export
                    // before any "ordenes" element is created, keeping later index-based access
                    // aligned.
                    if(!(vDetalleOrden.size()==vDestinoOrden.size()&&vDetalleOrden.size()==vConceptoOrden.size()))
                    {
				
                        throw new Exception("Error -> vectores vDetalleOrden,vDestinoOrden,vDetalleOrden con tamaño incorrecto");
                    }
            
								
                //Comprobamos si tenemos que ordenar para Perú para PAP,TRA,DVT y DVP
            TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Comprobando ID_PAIS=PE", null);
                    
            // PE accounts with class PAP, TRA, DVT or DVP (any case) are reordered before writing.
            // The same condition is tested again when accumulating and when writing the
            // per-category totals.
            if((((String)datosExportacion.get("PaisISOAsunto")).equalsIgnoreCase("PE"))&&(((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("PAP")||((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("TRA")|| ((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVT")|| ((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVP")))
            {					
               TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio ordenar campos para órdenes PAP,TRA,DVT y DVP de Perú", null);

               // Each order becomes a small hashtable holding its original index as a string, its
               // beneficiary name and its detail payment form. The sort therefore moves keys
               // around without touching the three parallel vectors.
               com.ibm.dse.base.Vector elemen = new com.ibm.dse.base.Vector(vDetalleOrden.size());
               Vector vDetalleOrden2 = new Vector(vDetalleOrden.size());
               Vector vDestinoOrden2 = new Vector(vDetalleOrden.size());
               Vector vConceptoOrden2 = new Vector(vDetalleOrden.size());
                           
               for(int i=0;i<vDetalleOrden.size();i++)
               {
                        com.ibm.dse.base.Hashtable hash= new com.ibm.dse.base.Hashtable();
                        TLCLNeInfDestinoOrden infDestino=(TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);
                        TLCLNeInfDetalleOrden infDetalle=(TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);

                        // The index is stored as text because the table values are read back and
                        // parsed with Integer.parseInt once sorting is done.
                        hash.put("posicion",""+i);
                        hash.put("nombre",infDestino.descDestino);
                        hash.put("tipotransferencia",infDetalle.formaPago);
                        elemen.add(i,hash);
                    }
                    
                    //se ordena por tipo de transferencia (descendente) y por nombre
                    elemen=Ordenar.bubleStringDescend(elemen, "tipotransferencia");
                    // A second pass by beneficiary name follows the descending pass on payment
                    // form, and the order left by this last pass is the one applied.
                    elemen=Ordenar.bubleString(elemen, "nombre");

               //Se recoge la posicion ordenada y se mete en el vector
                    for(int i=0;i<vDetalleOrden.size();i++)
                    {
                        // Each sorted entry's stored index picks the same element from all three
                        // vectors. With three orders sorted to positions "2", "0", "1", the new
                        // vectors hold the old elements 2, 0 and 1 at indices 0, 1 and 2, so
                        // detail, destination and concepts stay aligned.
                        com.ibm.dse.base.Hashtable hash=(com.ibm.dse.base.Hashtable)elemen.elementAt(i);
                        int posicion=Integer.parseInt((String)hash.get("posicion"));
                        vDetalleOrden2.add(i,vDetalleOrden.elementAt(posicion));
                        vDestinoOrden2.add(i,vDestinoOrden.elementAt(posicion));
                        vConceptoOrden2.add(i,vConceptoOrden.elementAt(posicion));
                    }
                    
                    // The reordered copies replace the originals, so the writing loop below sees
                    // the sorted order without knowing whether sorting took place.
                    vDetalleOrden=vDetalleOrden2;
                    vDestinoOrden=vDestinoOrden2;
                    vConceptoOrden=vConceptoOrden2;
            	
            	
              TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Fin ordenar campos para órdenes PAP,TRA,DVT y DVP de Perú", null);
               }
               		
               //Creamos el nodo de las órdenes
                 Element nodeOrdenes = documento.createElement("ordenes");
                 // "ordenes" is appended to the root after "cabecera" and before "totales", and
                 // holds one "orden" child per detail index.
                 raiz.appendChild(nodeOrdenes);
                        
                 TLCLNeInfDetalleOrden auxDetalle = null;
                 TLCLNeInfDestinoOrden auxDestino = null;
                 TLCLNeInfConceptoDetalle auxConcepto = null;
                 //Variables que se obtienen para el totales para el ID_PAIS = PE
                 int contInterbancaria = 0;
                 int contOrden = 0;
                 int contPropio  = 0;
                 double impInterbancaria = 0;
                 double impOrden = 0;
                 double impPropio = 0;
					
                 TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio del procesamiento de los detalles", null);
                       
                
                 // One "orden" element per index of the aligned vectors. Within it the element
                 // order is fixed by the sequence of appends below, with country and class blocks
                 // inserted at set points.
                 for(int i=0;i<vDetalleOrden.size();i++){
                    TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio del detalle "+i, null);
                    auxDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
                    auxDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);
                    vConcepto = (Vector)vConceptoOrden.elementAt(i);
				
                    Element nodeOrden = documento.createElement("orden");                                        
                    nodeOrdenes.appendChild(nodeOrden);

                    //Campos específicos PARA MÉXICO
                    //ID_PAIS = MX
                    TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Comprobando ID_PAIS=MX", null);
                    // This per-order MX block uses a case-sensitive equals on PaisISOAsunto,
                    // unlike the header's equalsIgnoreCase, so "mx" adds the header reference but
                    // not these order fields.
                    if(datosExportacion.get("PaisISOAsunto").equals("MX")){
            		
                        TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio campos específicos de órdenes para México", null);            	
                        aux=documento.createElement("codprovinciamx");
                        // The numeric province code is boxed to Integer and written in plain
                        // decimal form.
                        aux.appendChild(documento.createTextNode(new Integer(auxDestino.codProvincia).toString().trim()));               
                        nodeOrden.appendChild(aux);
                        aux=documento.createElement("tipoinstruccion");
                        aux.appendChild(documento.createTextNode(auxDetalle.tipoInstruccion.trim()));
                        nodeOrden.appendChild(aux);                
                        //se toma el código de la provincia y se obtiene la descripción
                        Provincia provincia = new Provincia ();
                        // The province list for the account's country is fetched again for every
                        // order. paisbbvasunto must already be an Integer in the input table, or
                        // the cast throws ClassCastException.
                        provincia.setDescripcion(true);
                        Integer paisAsunto=(Integer)datosExportacion.get("paisbbvasunto");
                        Vector vResultadoProv = provincia.listaProvinciasPorPais(paisAsunto);
                        Provincia prov = new Provincia ();
                        for(int j=0; j < vResultadoProv.size(); j++){
                            prov = (Provincia)vResultadoProv.get(j);
                            // One desprovinciamx element is appended per matching province; with
                            // no match the element is omitted entirely rather than left empty.
                            if(prov.getCodProvincia() == auxDestino.codProvincia){
                        	aux=documento.createElement("desprovinciamx");
                                aux.appendChild(documento.createTextNode(prov.getDesProvincia()));               
                        	nodeOrden.appendChild(aux);	
                            }
                        }
                
                        aux=documento.createElement("codpostalmx");
                        aux.appendChild(documento.createTextNode(new Integer(auxDestino.numeroPostal).toString().trim()));
                        nodeOrden.appendChild(aux);            
                        aux=documento.createElement("titularidadCuenta");
                        aux.appendChild(documento.createTextNode(auxDestino.titularCuenta.trim()));
                        nodeOrden.appendChild(aux);            
                        aux=documento.createElement("tipodocumento");
                        aux.appendChild(documento.createTextNode(auxDestino.tipoDocumento.trim()));            
                        nodeOrden.appendChild(aux);
                        aux=documento.createElement("referenciaorden");
                        aux.appendChild(documento.createTextNode(auxDetalle.referenciaDetalle.trim()));
                        nodeOrden.appendChild(aux);
                        aux=documento.createElement("fechaexpedicion");
                        aux.appendChild(documento.createTextNode(auxDetalle.fechaExpedicion.trim()));
                        nodeOrden.appendChild(aux);
                        
                        //Descripción del tipo de documento	               
                        TLCLSvConsultaTipoDocumentoIdLegal tLCLSvConsultaTipoDocumentoIdLegal = new TLCLSvConsultaTipoDocumentoIdLegal ();
                        // The legal document type lookup runs per order with client, class and the
                        // global bank code, under the global control.
                        Vector vEntradaTipoDoc = new Vector();
                        Vector vSalidaTipoDoc =new Vector();
                        Vector vSalidaTipoDoc1 =new Vector();
                        vEntradaTipoDoc.addElement((String)datosExportacion.get("CodigoCliente"));
                        vEntradaTipoDoc.addElement((String)datosExportacion.get("ClaseOrden"));
                        vEntradaTipoDoc.addElement(codBancoGlobal);
                        tLCLSvConsultaTipoDocumentoIdLegal.setControlServicio( (TLCLControlServicio)datosExportacion.get("ControlServicioGlobal"));
                        vSalidaTipoDoc = tLCLSvConsultaTipoDocumentoIdLegal.execute(vEntradaTipoDoc);
                        // The list of document types is read from element 1 of the result, which
                        // must itself be a vector.
                        vSalidaTipoDoc1 = (Vector)vSalidaTipoDoc.get(1);
                        TLCLNeInfTipoDocumentosIdLegal tLCLNeInfTipoDocumentosIdLega = new TLCLNeInfTipoDocumentosIdLegal ();
            
                        // Every type whose code equals the trimmed beneficiary document type adds
                        // a destipodocumento element, so zero matches add none.
                        for(int m=0; m < vSalidaTipoDoc1.size(); m++){
                            tLCLNeInfTipoDocumentosIdLega = (TLCLNeInfTipoDocumentosIdLegal)vSalidaTipoDoc1.get(m);
                            if(auxDestino.tipoDocumento.trim().equals(tLCLNeInfTipoDocumentosIdLega.sTipoDoc)){					
                                aux=documento.createElement("destipodocumento");
                                aux.appendChild(documento.createTextNode(tLCLNeInfTipoDocumentosIdLega.sNombreDoc.trim()));
                        	nodeOrden.appendChild(aux);	
                            }
                        }
            
                        // Se añade la descripción del modo de tipo del pago.	
                        aux = documento.createElement("destipopago");
                            // Unlike most description elements, destipopago is appended only
                            // inside this language test, so without "idioma" the element is
                            // missing.
                            if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

            	            // Catalogue MOTPAGOD is fetched in full, without a code argument, and
            	            // scanned for the entry matching the detail's payment mode.
            	            Vector vTraducionTipoPago=literalMultiidioma.listaLiteralMultiidioma("MOTPAGOD", new Integer((String)datosExportacion.get("idioma")).intValue());
		    
		            if(vTraducionTipoPago!=null&&vTraducionTipoPago.size()>0){
            	
			       for(int n=0;n<vTraducionTipoPago.size();n++){
            					
					String codTipoPago=((LiteralMultiidioma)vTraducionTipoPago.elementAt(n)).getCodigoLiteral();
					    // Each entry whose code matches adds a text node with its long
					    // description, untrimmed. Several matches leave several adjacent text
					    // nodes, which the final normalize call merges into one.
					    if (codTipoPago.trim().equals(auxDetalle.modoTipoPago.trim())) {
					       String desTipoPago=((LiteralMultiidioma)vTraducionTipoPago.elementAt(n)).getDesLarga();
					       aux.appendChild(documento.createTextNode(desTipoPago));
					    }	    
      
		                }
             	                    }
			nodeOrden.appendChild(aux);
                            }
                        // Descripción de la plaza
                        Vector vSalidaPlazaMx = new Vector();
                        // The MX plaza request carries the global bank code, an empty string, the
                        // destination's office code and the user. It uses the shared plaza service
                        // under the global control.
                        Vector vEntradaPlazaMx = new Vector();
                        vEntradaPlazaMx.addElement(codBancoGlobal);
                        vEntradaPlazaMx.addElement("");
                        vEntradaPlazaMx.addElement(String.valueOf(auxDestino.iCodOficPlaz).trim());
                        vEntradaPlazaMx.addElement((String)datosExportacion.get("Usuario"));
                        svConsultaListaPlazas.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
                        // Only the first returned plaza's name is written; a null or empty result
                        // leaves desplazamx empty but present.
                        vSalidaPlazaMx = svConsultaListaPlazas.obtenerDesPlaza(vEntradaPlazaMx);
                        vEntradaPlazaMx = new Vector ();
                        aux = documento.createElement("desplazamx");
                           if (vSalidaPlazaMx != null && vSalidaPlazaMx.size() > 0) {
                               aux.appendChild(documento.createTextNode(((TLCLNeInfPlazas)vSalidaPlazaMx.get(0)).nomPlaza));
                           }
                        nodeOrden.appendChild(aux);
                	    
                        // The header's payment form is repeated inside every MX order.
                        aux=documento.createElement("cabformapago");
                        aux.appendChild(documento.createTextNode(String.valueOf(infCabecera.formPago).trim()));
                        nodeOrden.appendChild(aux);
            		
                        TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Fin campos específicos de órdenes para México", null);
                    }
                
                    //Campos comunes del bloque de beneficiario
                    aux=documento.createElement("clavebeneficiario");
                    // The beneficiary block from here on is written for every country and trims
                    // each destination field, so a null field aborts the export.
                    aux.appendChild(documento.createTextNode(auxDestino.codDestino.trim()));
                    nodeOrden.appendChild(aux);                
                    aux=documento.createElement("numdocidentbenef");
                    aux.appendChild(documento.createTextNode(auxDestino.nifDestino.trim()));
                    nodeOrden.appendChild(aux);                
                    aux=documento.createElement("nombrebeneficiario");
                    aux.appendChild(documento.createTextNode(auxDestino.descDestino.trim()));
                    nodeOrden.appendChild(aux);                
                    aux=documento.createElement("direccionbeneficiario");
                    aux.appendChild(documento.createTextNode(auxDestino.domiDestino1.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("ciudadbeneficiario");
                    aux.appendChild(documento.createTextNode(auxDestino.domiDestino2.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("codcomunabenef");
                    aux.appendChild(documento.createTextNode(auxDestino.codComuna.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("des_cplaza");
                    aux.appendChild(documento.createTextNode(auxDestino.plaza.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("nombrebeneflargo");
                    aux.appendChild(documento.createTextNode(auxDestino.nomBeneficiario.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("direccionlarga");
                    aux.appendChild(documento.createTextNode(auxDestino.domBeneficiario.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("gastos");
                    String sGastos = "";
                    // Expense bearer: "BEN" in any case gives "Beneficiario"; any other value,
                    // blank included, gives "Ordenante".
                    if (auxDestino.codGastos.trim().equalsIgnoreCase("BEN")) {
                	sGastos = "Beneficiario";
                    } else {
                	sGastos = "Ordenante";
                    }
                    aux.appendChild(documento.createTextNode(sGastos));
                    nodeOrden.appendChild(aux);            
                    // The same fechaValor value is written here and again as impfechavalor further
                    // down.
                    aux=documento.createElement("expfechavalor");
                    aux.appendChild(documento.createTextNode(auxDetalle.fechaValor.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("codpaisdestino");
                    aux.appendChild(documento.createTextNode(auxDestino.codPais.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("nombrebancobenef");
                    aux.appendChild(documento.createTextNode(auxDestino.descBanco.trim()));
                    nodeOrden.appendChild(aux);
            	
                    aux=documento.createElement("direccionbanco");
                    aux.appendChild(documento.createTextNode(auxDestino.dirBancoTransferencia.trim()));
                    nodeOrden.appendChild(aux);
           
                    // Número de línea
                    aux=documento.createElement("numlinea");
                    aux.appendChild(documento.createTextNode(auxDetalle.numLinea.trim()));
                    nodeOrden.appendChild(aux);
      
                    aux=documento.createElement("codswiftbancointermediario");
                    aux.appendChild(documento.createTextNode(auxDestino.codBancoIntermediario.trim()));
                    nodeOrden.appendChild(aux);    
                    aux=documento.createElement("codpaisbancointermediario");
                    aux.appendChild(documento.createTextNode(auxDestino.paisBancoIntermediario.trim()));
                    nodeOrden.appendChild(aux);    
                    aux=documento.createElement("nombrebancointermediario");
                    aux.appendChild(documento.createTextNode(auxDestino.descBancInt.trim()));
                    nodeOrden.appendChild(aux);    
                    aux=documento.createElement("direccionbancointermediario");
                    aux.appendChild(documento.createTextNode(auxDestino.dirBancoIntermediario.trim()));
                    nodeOrden.appendChild(aux);    
                    aux=documento.createElement("cuentaintermediaria");
                    aux.appendChild(documento.createTextNode(auxDestino.cuentaBcoIntermediario.trim()));
                    nodeOrden.appendChild(aux);
                    aux=documento.createElement("conceptolargo");
                    // The detail's long concept is written untrimmed. Each concept of the order
                    // later adds another conceptolargo directly under the same "orden" element.
                    aux.appendChild(documento.createTextNode(auxDetalle.desCpto144));
                    nodeOrden.appendChild(aux);
                    
                    //Para Chile
                    if (datosExportacion.get("PaisISOAsunto").equals("CL")) {
                	// Chile comuna lookup with eight positional values: client, class, two nulls,
                	// the trimmed comuna code, two nulls and the user. The input vector is
                	// replaced right after the call.
                	vEntradaComuna.addElement((String)datosExportacion.get("CodigoCliente"));
                	vEntradaComuna.addElement((String)datosExportacion.get("ClaseOrden"));
                	vEntradaComuna.addElement(null);
                	vEntradaComuna.addElement(null);
                	vEntradaComuna.addElement(auxDestino.codComuna.trim());
                	vEntradaComuna.addElement(null);
                	vEntradaComuna.addElement(null);
			vEntradaComuna.addElement((String)datosExportacion.get("Usuario"));
                	svConsultaListaComunas.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
                	vSalidaComuna = svConsultaListaComunas.execute(vEntradaComuna);
                	vEntradaComuna = new Vector ();
                
                	aux = documento.createElement("textocodcomunabenef");           
      
                	// Only the first comuna's desDistrit is used. The textocodcomunabenef element
                	// exists only for CL orders, appended empty when nothing is found.
                	if (vSalidaComuna != null && vSalidaComuna.size() > 0) {
                	   aux.appendChild(documento.createTextNode(((TLCLNeInfComuna)vSalidaComuna.get(0)).desDistrit));
                        }
                        nodeOrden.appendChild(aux);
                    }
                    
                    aux=documento.createElement("telefonocontacto");
                    aux.appendChild(documento.createTextNode(auxDestino.telefono.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("personacontacto");
                    aux.appendChild(documento.createTextNode(auxDestino.sDesPresentadorCont.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("impfechavalor");
                    aux.appendChild(documento.createTextNode(auxDetalle.fechaValor.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("codigobancoaba");
                    // Written for every order, independently of the PR block below, which may look
                    // up the same ABA code.
                    aux.appendChild(documento.createTextNode(auxDestino.codigoAba.trim()));
                    nodeOrden.appendChild(aux);
                    
                    //Campos específicos de las órdenes PAS,PFE y PHA de Puerto Rico
                    //ID_PAIS = PR
                    TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Comprobando ID_PAIS=PR", null);
                    String sPaisAsunto = (String)datosExportacion.get("PaisISOAsunto");
                    // sPaisAsunto holds the country of the account for any country. It is
                    // reused for the Venezuela test below.
                    if (sPaisAsunto.equalsIgnoreCase("PR")){
                        // PR block: the ClaseOrden comparisons below use case-sensitive equals.
                        // The desbancoaba element created next is attached only on the paths that
                        // actually find a description.
                        TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio campos específicos de las órdenes PAS,PFE y PHA de Puerto Rico", null);
                        aux=documento.createElement("desbancoaba");
                        if(!(datosExportacion.get("ClaseOrden").equals("PAS"))&& !(datosExportacion.get("ClaseOrden").equals("PFE")) && !(datosExportacion.get("ClaseOrden").equals("PHA")))
                        {

                           // TRD and PLS orders choose the bank register by the destination's
                           // transfer-bank type. "S" selects the SWIFT register and writes
                           // codswiftdestino; any other value selects the ABA register and writes
                           // codabadestino.
                           if((datosExportacion.get("ClaseOrden").equals("TRD"))|| (datosExportacion.get("ClaseOrden").equals("PLS")))
                           {
                        	if (auxDestino.tipoBancoTransferencia.trim().equals("S")) {
                        	    // The first list entry is read without a size check, so an unknown
                        	    // SWIFT or ABA code throws and fails the export with 30008.
                        	    BancoSwift miBancoSwift = (BancoSwift) (svBancoSwift.listaBancoSwift(auxDestino.codSwift.trim()).elementAt(0));
                                    String sDesSwift =miBancoSwift.getSDesBancInte();
                                    aux.appendChild(documento.createTextNode(sDesSwift.trim()));
                                    nodeOrden.appendChild(aux);
                                    aux=documento.createElement("codswiftdestino");
                                    aux.appendChild(documento.createTextNode(auxDestino.codSwift.trim()));
                                    nodeOrden.appendChild(aux);
                            	} else {
                            	    BancoAba miBancoAba = (BancoAba) (svBancoAba.listaBancoAba(auxDestino.codigoAba.trim()).elementAt(0));
                            	    String sDesAba =miBancoAba.getSDesBancInte();
                            	    aux.appendChild(documento.createTextNode(sDesAba.trim()));
                                    nodeOrden.appendChild(aux);
                                    aux=documento.createElement("codabadestino");
                                    aux.appendChild(documento.createTextNode(auxDestino.codigoAba.trim()));
                                    nodeOrden.appendChild(aux);
                            	}
                            	
                            	
                            } else if(!(datosExportacion.get("ClaseOrden").equals("CFC"))) {
                            
                                // Other classes except CFC add desbancoaba only when the ABA code
                                // is found, and the list is requested twice for this. CFC orders
                                // get neither element.
                                if (svBancoAba.listaBancoAba(auxDestino.codigoAba.trim()).size()>0){
                                BancoAba miBancoAba = (BancoAba) (svBancoAba.listaBancoAba(auxDestino.codigoAba.trim()).elementAt(0));
                                String sDesAba =miBancoAba.getSDesBancInte();
                                aux.appendChild(documento.createTextNode(sDesAba.trim()));
                                nodeOrden.appendChild(aux);
				}
			  log.info("elena no entra en el bucle...");
                        }
                        
                        }else{
            			// PAS, PFE and PHA take the bank description from
            			// TLCLOnBcoPagosPAS_PFE_PHA using the class and ABA code. PAS and PHA also
            			// add numerocaso, and only PAS adds fips.
            			TLCLOnBcoPagosPAS_PFE_PHA bancos = new TLCLOnBcoPagosPAS_PFE_PHA();
            			String resultadoBanco = bancos.obtenerDescBanco((String)datosExportacion.get("ClaseOrden"), auxDestino.codigoAba.trim());
            			aux.appendChild(documento.createTextNode(resultadoBanco.trim()));
            			nodeOrden.appendChild(aux);

            			if((datosExportacion.get("ClaseOrden").equals("PAS"))|| (datosExportacion.get("ClaseOrden").equals("PHA")))
            			{
					aux=documento.createElement("numerocaso");
		    		aux.appendChild(documento.createTextNode(auxDetalle.referenciaSeguro.trim()));
            				nodeOrden.appendChild(aux);
            			
                                }
                        
            			if(datosExportacion.get("ClaseOrden").equals("PAS"))
            			{
				        aux=documento.createElement("fips");
            				aux.appendChild(documento.createTextNode(auxDetalle.codRefInterna.trim()));
            				nodeOrden.appendChild(aux);
            			
                                }
                            }	 
                    //Fin campos específicos de las órdenes PAS,PFE y PHA de Puerto Rico
                      TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Fin campos específicos de las órdenes PAS,PFE y PHA de Puerto Rico", null);
                        }
                    //Fin Campos específicos PARA PUERTO RICO
                    
                    //Campos específicos PARA VENEZUELA
                    //ID_PAIS = VE
                    TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Comprobando ID_PAIS=VE", null);
                    // Venezuela: DEM and DVB orders add fips from the detail's internal reference;
                    // other classes add nothing here.
                    if (sPaisAsunto.equalsIgnoreCase("VE")){
                        TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de órdenes para Venezuela", null);
                        if(datosExportacion.get("ClaseOrden").equals("DEM")|| (datosExportacion.get("ClaseOrden").equals("DVB"))){
                            aux=documento.createElement("fips");
                            aux.appendChild(documento.createTextNode(auxDetalle.codRefInterna.trim()));
                            nodeOrden.appendChild(aux);            
                         }
                    }
            	
                    //Fin campos específicos PARA VENEZUELA
                    
                    //Campos del banco y la cuenta del beneficiario
                    aux=documento.createElement("codbancobeneficiario");
                    // The beneficiary bank code is numeric and written in plain decimal form. The
                    // same number, as a string, keys the description lookup that follows.
                    aux.appendChild(documento.createTextNode(new Integer(auxDestino.iCodBanCsb).toString().trim()));
                    nodeOrden.appendChild(aux);
                    aux=documento.createElement("textocodbancobeneficiario");
                    
                    // Se añade la descripción del banco beneficiario.	
            	            		
                    vEntradaOnLine.addElement((String)datosExportacion.get("CodigoCliente"));
                    // The bank description request is client, class, global bank code, beneficiary
                    // bank code and user, under the global control.
                    vEntradaOnLine.addElement((String)datosExportacion.get("ClaseOrden"));
                    vEntradaOnLine.addElement(codBancoGlobal);
                    vEntradaOnLine.addElement(String.valueOf(auxDestino.iCodBanCsb));
                    vEntradaOnLine.addElement((String)datosExportacion.get("Usuario"));
                    svOnLineTTLCLBSP.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicioGlobal"));
                    vSalidaOnline = svOnLineTTLCLBSP.obtenerDescripBanco(vEntradaOnLine);
                    vEntradaOnLine.clear();
            	
                    // The result nests a vector inside a vector. vSalidaOnline is reassigned to
                    // the inner one, and its first entry's sDesBanco becomes the text; the next
                    // order's call assigns it afresh.
                    if (vSalidaOnline !=null && vSalidaOnline.size() > 0 ) { 
                        if((Vector)vSalidaOnline.get(0)!=null&& ((Vector)vSalidaOnline.get(0)).size() > 0){
                            vSalidaOnline = (Vector)vSalidaOnline.get(0);
                            aux.appendChild(documento.createTextNode(((TLCLNeInfOnLineTTLCLBSP)vSalidaOnline.get(0)).sDesBanco));	                    	
                        }
                    }
            	 
                    nodeOrden.appendChild(aux);
                    
                    // numerocuentabenef is written here and again in the Argentina block, so every
                    // order carries two such elements with the same account.
                    aux=documento.createElement("numerocuentabenef");
                    aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
                    nodeOrden.appendChild(aux);
                    
                    // cuentanacham repeats the destination account, and tipocuentanacham reuses
                    // the intermediary-bank country field as its source.
                    aux=documento.createElement("cuentanacham");
                    aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
                    nodeOrden.appendChild(aux);            
                    aux=documento.createElement("tipocuentanacham");
                    aux.appendChild(documento.createTextNode(auxDestino.paisBancoIntermediario.trim()));
                    nodeOrden.appendChild(aux);    
                    aux=documento.createElement("tipocuentabenef");
                    aux.appendChild(documento.createTextNode(auxDestino.sClaseAsu.trim()));
                    nodeOrden.appendChild(aux);    

                    //Se añade la descripción del tipocuentabenef.	
             		
                    aux=documento.createElement("desctipocuenta");
                    // Catalogue XTI_TCCOL is keyed by the same intermediary-bank country field
                    // written as tipocuentanacham; the entry's long description is used.
                    if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){
				
                        Vector vTraducionTipoCuenta=literalMultiidioma.listaLiteralMultiidioma("XTI_TCCOL", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.paisBancoIntermediario.trim());
		    
			if(vTraducionTipoCuenta!=null&&vTraducionTipoCuenta.size()>0){
            				
			   String descripcionTipoCuenta=((LiteralMultiidioma)vTraducionTipoCuenta.elementAt(0)).getDesLarga();
			   aux.appendChild(documento.createTextNode(descripcionTipoCuenta.trim()));
			}
	            }
                    nodeOrden.appendChild(aux);
                            
                    // The detail payment form is written raw here. The same field also feeds the
                    // PE counters, txtformapagoPeru and the Si/No formapago element below.
                    aux=documento.createElement("formapagoPeru");
                    aux.appendChild(documento.createTextNode(auxDetalle.formaPago.trim()));
                    nodeOrden.appendChild(aux);
                    
                    //Comprobamos si tenemos el ID_PAIS=PERÚ para realizar los cómputos de los totales.
                    TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Comprobando ID_PAIS=PE", null);
                    // Per-category accumulation runs for each order only under the PE class
                    // condition also used for sorting and totals.
                    if((((String)datosExportacion.get("PaisISOAsunto")).equalsIgnoreCase("PE"))&&(((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("PAP")||((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("TRA")|| ((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVT")|| ((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVP")))
                    {
                    	TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de las órdenes PAP,TRA,DVT y DVP de Perú", null);
            		// Forms "I", "O" and "P", in any case, are counted and summed separately;
            		// other forms are ignored. For orders "I" 100.0, "i" 50.5 and "P" 20.0, this
            		// gives two interbank orders totalling 150.5, one own-bank order of 20.0 and
            		// zero for "O".
            		if(auxDetalle.formaPago.trim().equalsIgnoreCase("I"))                                  {
            			contInterbancaria++;
            			impInterbancaria+=auxDetalle.importe;
            		}  
            		else if(auxDetalle.formaPago.trim().equalsIgnoreCase("O"))                          {            			
            			contOrden++;
            			impOrden+=auxDetalle.importe;
            		} 
            		else if(auxDetalle.formaPago.trim().equalsIgnoreCase("P"))                          {            			
            			contPropio++;
            			impPropio+=auxDetalle.importe;
            		}
                    }
                    //Fin campos específicos PARA PERÚ.

                    aux=documento.createElement("modotipopago");
                    // modotipopago is appended regardless of language, but without "idioma" it
                    // carries no text.
                    if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

                      Vector vTraducionTipoIndicador=literalMultiidioma.listaLiteralMultiidioma("XTIITFPE", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDetalle.modoTipoPago.trim());
		    
		      if(vTraducionTipoIndicador!=null&&vTraducionTipoIndicador.size()>0){
			 // With a translation from catalogue XTIITFPE the text is the code, " - " and the
			 // short description, for example "05 - " followed by that description.
			 String txtTipoIndicador=auxDetalle.modoTipoPago.trim() + " - " + ((LiteralMultiidioma)vTraducionTipoIndicador.elementAt(0)).getDesCorta();
			 aux.appendChild(documento.createTextNode(txtTipoIndicador.trim()));
		      }else if (auxDetalle.modoTipoPago.trim().equalsIgnoreCase("00")){
           		   String txtSinIndicador = "";
           		aux.appendChild(documento.createTextNode(txtSinIndicador.trim()));
           	      }else{
           	 	   aux.appendChild(documento.createTextNode(auxDetalle.modoTipoPago.trim()));
           	        }    
		   }
	           nodeOrden.appendChild(aux);

                    //TIPO TRANSFERENCIA PARA PERÚ
                    aux=documento.createElement("txtformapagoPeru");
                    // A new LiteralMultiidioma is created for each order here instead of the
                    // shared instance. The lookup uses catalogue XTITRAPE keyed by the detail
                    // payment form.
                    LiteralMultiidioma lm= new LiteralMultiidioma();
                    // Without an idioma or without a translation, txtformapagoPeru is
                    // attached empty.
                    vSalidaTipoTransferencia = new Vector();
                    if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){
                       vSalidaTipoTransferencia= lm.listaLiteralMultiidioma("XTITRAPE", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDetalle.formaPago.trim());	
                    }
                    String stxttipotransferencia="";                 	
						
                       if (vSalidaTipoTransferencia != null && vSalidaTipoTransferencia.size() > 0) {
                     	   // Only the first entry's long description is used, trimmed; otherwise
                     	   // the empty default string is written.
                     	   stxttipotransferencia=((LiteralMultiidioma)vSalidaTipoTransferencia.get(0)).getDesLarga().trim();
                     	   
                       }
                    aux.appendChild(documento.createTextNode(stxttipotransferencia));
                    nodeOrden.appendChild(aux);

                    // Se añade la descripción del tipo cuenta.
					
                    aux=documento.createElement("textotipocuenta");
                    if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){
				
                        // The account-type catalogue name depends on the global bank code. A null
                        // catalogue skips the lookup, leaving textotipocuenta empty but present.
                        TLCLOnTiposCuenta obtentipocuenta = new  TLCLOnTiposCuenta();
                        String catalagoCuenta = obtentipocuenta.obtenerCatalagoTiposCuenta(codBancoGlobal);

                        if (catalagoCuenta != null) {
                	    
               	            Vector vTraducionTipoCuenta=literalMultiidioma.listaLiteralMultiidioma(catalagoCuenta, new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.sClaseAsu.trim());
		            if(vTraducionTipoCuenta!=null&&vTraducionTipoCuenta.size()>0){
            				
			       String txtTipoCuenta=((LiteralMultiidioma)vTraducionTipoCuenta.elementAt(0)).getDesCorta();
			       	
			       aux.appendChild(documento.createTextNode(txtTipoCuenta.trim()));
               	            }
                        }
	            }
                    nodeOrden.appendChild(aux);

                    // Código de la entrega.	
                    aux=documento.createElement("codentrega");
                    // The delivery code is written raw, and desentrega translates it through
                    // catalogue CODENTCH.
                    aux.appendChild(documento.createTextNode(auxDestino.codEntrega.trim()));
                    nodeOrden.appendChild(aux);

                    // Se añade la descripción del código de la entrega.	
					
                    aux=documento.createElement("desentrega");
                    if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

                    	Vector vTraducionCodigoEntrega=literalMultiidioma.listaLiteralMultiidioma("CODENTCH", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.codEntrega.trim());
                   		
        			if(vTraducionCodigoEntrega!=null&&vTraducionCodigoEntrega.size()>0){
            				
                               String txtCodigoEntrega=((LiteralMultiidioma)vTraducionCodigoEntrega.elementAt(0)).getDesCorta();
                               
                               aux.appendChild(documento.createTextNode(txtCodigoEntrega.trim()));
                        }
                   }
                   nodeOrden.appendChild(aux);
             
                   aux=documento.createElement("codsucrentrega");
                   aux.appendChild(documento.createTextNode(auxDestino.codSucurent.trim()));
                   nodeOrden.appendChild(aux);            
                   aux=documento.createElement("importe");
                   // Order amounts use the two-decimal formatter, so 250 becomes "250.00".
                   aux.appendChild(documento.createTextNode(df.format(new Double(auxDetalle.importe)).trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("numdocumento");
                   aux.appendChild(documento.createTextNode(auxDetalle.referenciaDocumento.trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("plazapago");
                   // The detail's payment place is converted with String.valueOf. For CL the same
                   // value keys the textoplazapago lookup below.
                   aux.appendChild(documento.createTextNode(String.valueOf(auxDetalle.codPlazaPag).trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("textocodigofactura");
                   aux.appendChild(documento.createTextNode(auxDetalle.codFactura.trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("textofechafactura");
                   aux.appendChild(documento.createTextNode(auxDetalle.fecFactura.trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("codpresentador");
                   aux.appendChild(documento.createTextNode(auxDestino.codPresentador.trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("codestado");
                   aux.appendChild(documento.createTextNode(auxDestino.codEstadis.trim()));
                   nodeOrden.appendChild(aux);
                   
                   aux=documento.createElement("indgasto");
                   aux.appendChild(documento.createTextNode(auxDetalle.indGasto.trim()));
                   nodeOrden.appendChild(aux);
                   // Se indica "Si" cuando la forma de pago es 'S' y "No" en otro caso.
                   aux=documento.createElement("formapago");
                   String formaPago = "";
                   // Because formapago only tests for "S", a PE form such as "I" produces "No"
                   // here while being counted as interbank above.
                   if (auxDetalle.formaPago.trim().equalsIgnoreCase("S")) {
                       formaPago = "Si";	
                   } else {
                       formaPago = "No";	
                   }
                   aux.appendChild(documento.createTextNode(formaPago));
                   nodeOrden.appendChild(aux);
                   
                   // Se añaden los elementos para devoluciones
                   TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos para devoluciones", null);
                   aux=documento.createElement("motivoDev");
                   // Return reason and return code are converted with String.valueOf before
                   // trimming, so non-String fields are accepted.
                   aux.appendChild(documento.createTextNode(String.valueOf(auxDetalle.sMotivoDevolucionLatam).trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("codDev");
                   aux.appendChild(documento.createTextNode(String.valueOf(auxDetalle.codDevolucion).trim()));
                   nodeOrden.appendChild(aux);
                   
                   // Se carga la descripción de plaza para Chile
                   if (datosExportacion.get("PaisISOAsunto").equals("CL")) {
                	    // Descripción de la plaza                 
                            vEntradaPlaza.addElement(codBancoGlobal);
                            // CL plaza lookup uses the detail's payment place, whereas the MX
                            // branch uses the destination office code. Both go through the same
                            // plaza service under the global control.
                            vEntradaPlaza.addElement("");
                            vEntradaPlaza.addElement(String.valueOf(auxDetalle.codPlazaPag).trim());
                            vEntradaPlaza.addElement((String)datosExportacion.get("Usuario"));
                            svConsultaListaPlazas.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
                            vSalidaPlaza = svConsultaListaPlazas.obtenerDesPlaza(vEntradaPlaza);
                            vEntradaPlaza = new Vector ();

                            aux = documento.createElement("textoplazapago");
                            // Only the first plaza name is used; textoplazapago exists only for CL
                            // orders.
                            if (vSalidaPlaza != null && vSalidaPlaza.size() > 0) {
               			aux.appendChild(documento.createTextNode(((TLCLNeInfPlazas)vSalidaPlaza.get(0)).nomPlaza));
            		    }

                            nodeOrden.appendChild(aux);
                   }
            	
                   aux=documento.createElement("fechaemision");
                   aux.appendChild(documento.createTextNode(auxDetalle.fechaOrigen.trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("fechavencimiento");
                   aux.appendChild(documento.createTextNode(auxDetalle.fechaVencimiento.trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("valorcuota");
                   // Instalment values go through Double.toString, so a count of 12 is written
                   // "12.0", unlike amounts formatted to two decimals.
                   aux.appendChild(documento.createTextNode(new Double(auxDetalle.impCuota).toString().trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("numerocuotas");
                   aux.appendChild(documento.createTextNode(new Double(auxDetalle.qtyCuota).toString().trim()));
                   nodeOrden.appendChild(aux);
                   aux=documento.createElement("primeracuota");
                   aux.appendChild(documento.createTextNode(new Double(auxDetalle.qtyPrimCuota).toString().trim()));                        
                   nodeOrden.appendChild(aux);                        
                   
                   aux=documento.createElement("indaceleracion");
                   aux.appendChild(documento.createTextNode(auxDetalle.xtiInaceler.trim()));
                   nodeOrden.appendChild(aux);

                   // Se añade la descripción del indicador de aceleración.	
                   aux=documento.createElement("textoindaceleracion");
                   if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

                       Vector vTraducionIndAceleracion=literalMultiidioma.listaLiteralMultiidioma("INACELER", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDetalle.xtiInaceler.trim());
                   		
			if(vTraducionIndAceleracion!=null&&vTraducionIndAceleracion.size()>0){
            				
                           String txtIndAceleracion=((LiteralMultiidioma)vTraducionIndAceleracion.elementAt(0)).getDesCorta();
		  	
                           aux.appendChild(documento.createTextNode(txtIndAceleracion.trim()));  
                       }
                   }
                            
                   nodeOrden.appendChild(aux);
                   
                   // Impuesto de timbre
                   aux=documento.createElement("impuestotimbre");
                   // The iva field is written with Double.toString, for example 19 becomes "19.0".
                   aux.appendChild(documento.createTextNode(new Double(auxDetalle.iva).toString().trim()));
                   nodeOrden.appendChild(aux);
                   
                   // Tipo del documento del beneficiario
                   aux=documento.createElement("tipodocdocdestino");
                   aux.appendChild(documento.createTextNode(auxDestino.tipoDocumento.trim()));
                   nodeOrden.appendChild(aux);
                   
                   aux=documento.createElement("direccionbeneficiario2");
                   aux.appendChild(documento.createTextNode(auxDestino.domiDestino2.trim()));
                   nodeOrden.appendChild(aux);            
                   
                   aux=documento.createElement("direccionbeneficiario3");
                   aux.appendChild(documento.createTextNode(auxDestino.domiDestino3.trim()));
                   nodeOrden.appendChild(aux);            
            	   
                   //CAMPOS ESPECIFICOS DE PAGOS DE VENEZUELA
                   aux=documento.createElement("numinstruccion");
                   aux.appendChild(documento.createTextNode(auxDetalle.codRefInterna.trim()));
                   nodeOrden.appendChild(aux);
            	 
                   TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos para PAP de Venezuela", null);            	
                   // Written for every order; FID and DVI orders receive a second
                   // idpersonacontacto element from the same field.
                   aux=documento.createElement("idpersonacontacto");
                   aux.appendChild(documento.createTextNode(auxDestino.idPersonaContacto.trim()));
                   nodeOrden.appendChild(aux);
                
                   aux=documento.createElement("email");
                   aux.appendChild(documento.createTextNode(auxDestino.eMail.trim()));
                   nodeOrden.appendChild(aux);            
                   aux=documento.createElement("fax");
                   aux.appendChild(documento.createTextNode(auxDestino.fax.trim()));
                   nodeOrden.appendChild(aux);            
                   // codigofactura and fechafactura repeat the values already written as
                   // textocodigofactura and textofechafactura.
                   aux=documento.createElement("codigofactura");
                   aux.appendChild(documento.createTextNode(auxDetalle.codFactura.trim()));
                   nodeOrden.appendChild(aux);      
                   aux=documento.createElement("fechafactura");
                   aux.appendChild(documento.createTextNode(auxDetalle.fecFactura.trim()));
                   nodeOrden.appendChild(aux);
                   TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Comprobando TIPO_ORDEN=FID o DVI", null);            	
                   // The test uses the header's stored order class, trimmed and in any case, not
                   // the ClaseOrden input, and applies to every country.
                   if(infCabecera.codClaseOrd.trim().equalsIgnoreCase("FID") || infCabecera.codClaseOrd.trim().equalsIgnoreCase("DVI") ){
                   
                   TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos para FID de Venezuela", null);            	 
                       // This order-level descinstruccion carries the detail's internal reference,
                       // while the header's descinstruccion carries the service code.
                       aux=documento.createElement("descinstruccion");
                       aux.appendChild(documento.createTextNode(auxDetalle.codRefInterna.trim()));
                       nodeOrden.appendChild(aux);

                       aux=documento.createElement("textodescintrucc");
                       if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

                          // Catalogue XTICPTOVE is keyed by the internal reference; the first
                          // entry's short description fills textodescintrucc.
                          Vector vTraducionCodigoConcepto=literalMultiidioma.listaLiteralMultiidioma("XTICPTOVE", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDetalle.codRefInterna.trim());
		    		   	
                           if(vTraducionCodigoConcepto!=null&&vTraducionCodigoConcepto.size()>0){
            				
                              String txtCodgioConcepto=((LiteralMultiidioma)vTraducionCodigoConcepto.elementAt(0)).getDesCorta();
                              
                              aux.appendChild(documento.createTextNode(txtCodgioConcepto.trim()));
                           }
                       }
                       nodeOrden.appendChild(aux);                        
                       
                       aux=documento.createElement("numinstruccionfid");
                       aux.appendChild(documento.createTextNode(auxDestino.descInstruccionDest.trim()));
                       nodeOrden.appendChild(aux);
                       
                       aux=documento.createElement("idpersonacontacto");
                       aux.appendChild(documento.createTextNode(auxDestino.idPersonaContacto.trim()));
                       nodeOrden.appendChild(aux);
                       
                       // Several destination fields are written under different element names
                       // here. apellidobenef comes from referenciaLibrado, sexobenef from
                       // tipoBancoIntermediario and estadocivilbenef from tipoBancoTransferencia.
                       aux=documento.createElement("apellidobenef");
                       aux.appendChild(documento.createTextNode(auxDestino.referenciaLibrado.trim()));
                       nodeOrden.appendChild(aux);
                       
                       aux=documento.createElement("sexobenef");
                       aux.appendChild(documento.createTextNode(auxDestino.tipoBancoIntermediario.trim()));
                       nodeOrden.appendChild(aux);


                       
                       // Se añade la descripción del sexobenef.	
	        	      
                       aux=documento.createElement("textosexobenef");
                       if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

                           // Catalogue XTISEXVE translates the same field written as sexobenef.
                           Vector vTraducionSexo=literalMultiidioma.listaLiteralMultiidioma("XTISEXVE", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.tipoBancoIntermediario.trim());
		    
		
			   if(vTraducionSexo!=null&&vTraducionSexo.size()>0){
            				
			   	String txtSexo=((LiteralMultiidioma)vTraducionSexo.elementAt(0)).getDesCorta();
                         		
                                aux.appendChild(documento.createTextNode(txtSexo.trim()));
			   }
		    }
		    nodeOrden.appendChild(aux);
				
                       
                       aux=documento.createElement("estadocivilbenef");
                       aux.appendChild(documento.createTextNode(auxDestino.tipoBancoTransferencia.trim()));
                       nodeOrden.appendChild(aux);
                       
                       // Se añade la descripción del estadocivilbenef.	
                       aux=documento.createElement("textoestadocivilbenef");
                       if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){
	
			   // Catalogue XTICEVE translates the field written as estadocivilbenef.
			   Vector vTraducionEstadoCivil=literalMultiidioma.listaLiteralMultiidioma("XTICEVE", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.tipoBancoTransferencia.trim());
				
			   if(vTraducionEstadoCivil!=null&&vTraducionEstadoCivil.size()>0){
            				
				String txtEstadoCivil=((LiteralMultiidioma)vTraducionEstadoCivil.elementAt(0)).getDesCorta();
			
				aux.appendChild(documento.createTextNode(txtEstadoCivil.trim()));
			   }
		    }			
                       nodeOrden.appendChild(aux);
            	
                       aux=documento.createElement("fechanacimientobenef");
                       aux.appendChild(documento.createTextNode(auxDestino.fecnacimtit.trim()));
                       nodeOrden.appendChild(aux);
                       
                       aux=documento.createElement("tiponominabenef");
                       aux.appendChild(documento.createTextNode(auxDestino.codClasifProve.trim()));
                       nodeOrden.appendChild(aux);
                       
                       aux=documento.createElement("indicadorpagobenef");
                       aux.appendChild(documento.createTextNode(auxDestino.tipoPago.trim()));
                       nodeOrden.appendChild(aux);
                       
                       // Se añade la descripción del indicadorpagobenef.	
                       
                       aux=documento.createElement("textoindicadorpago");
                       if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

		       	   // Catalogue XTIINDPAVE translates the destination payment type written as
		       	   // indicadorpagobenef.
		       	   Vector vTraducionIndicadorPago=literalMultiidioma.listaLiteralMultiidioma("XTIINDPAVE", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.tipoPago.trim());
		    		
		           if(vTraducionIndicadorPago!=null&&vTraducionIndicadorPago.size()>0){
            				
	       		      String txtIndicadorPago=((LiteralMultiidioma)vTraducionIndicadorPago.elementAt(0)).getDesCorta();
                         		
       		              aux.appendChild(documento.createTextNode(txtIndicadorPago.trim()));
		           }
		       }			
                       nodeOrden.appendChild(aux);
                       
       
                       aux=documento.createElement("formapagobenef");
                       aux.appendChild(documento.createTextNode(auxDestino.idFiscal.trim()));
                       nodeOrden.appendChild(aux);
                       // Se añade la descripción del idFiscal.	
	
                       aux=documento.createElement("textoformapagobenef");
                       if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

			   // Catalogue XTIFORPAVE translates idFiscal, the field written as formapagobenef.
			   Vector vTraducionFormaPago=literalMultiidioma.listaLiteralMultiidioma("XTIFORPAVE", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.idFiscal.trim());
			   
			   if(vTraducionFormaPago!=null&&vTraducionFormaPago.size()>0){
            				
				String txtFormaPago=((LiteralMultiidioma)vTraducionFormaPago.elementAt(0)).getDesCorta();
			
				aux.appendChild(documento.createTextNode(txtFormaPago.trim()));
			   }
		        }			
                        nodeOrden.appendChild(aux);
                       
                        // The remaining FID and DVI elements also come from differently named
                        // destination fields: nomBancoIntermediario, descPlazaBancInt,
                        // idInstruccion and codPaisEstadis.
                        aux=documento.createElement("urbanizacionbenef");
                        aux.appendChild(documento.createTextNode(auxDestino.nomBancoIntermediario.trim()));
                        nodeOrden.appendChild(aux);
                       
                       aux=documento.createElement("descestado");
                       aux.appendChild(documento.createTextNode(auxDestino.descPlazaBancInt.trim()));
                       nodeOrden.appendChild(aux);
                                              
                       aux=documento.createElement("codseccionbenef");
                       aux.appendChild(documento.createTextNode(auxDestino.idInstruccion.trim()));
                       nodeOrden.appendChild(aux);
                       
                       aux=documento.createElement("coddistritobenef");
                       aux.appendChild(documento.createTextNode(auxDestino.codPaisEstadis.trim()));
                       nodeOrden.appendChild(aux);
                       
                   }
           
              //Fin CAMPOS ESPECIFICOS DE PAGOS DE VENEZUELA
                TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de órdenes para Colombia", null);
                
                //Se añade el campo plazapagodestino para Colombia
                   aux = documento.createElement("plazapagodestino");
                   // Written for every order, not only Colombia: the destination office code goes
                   // through Integer in plain decimal form.
                   Integer OficinaPagadora=new Integer(auxDestino.iCodOficPlaz);  
                   String codOficPlazaPag = OficinaPagadora.toString();
                   aux.appendChild(documento.createTextNode(codOficPlazaPag));
                   nodeOrden.appendChild(aux);
                
                   aux = documento.createElement("formapagodestino");
                   aux.appendChild(documento.createTextNode(auxDestino.formaPago.trim()));
                   nodeOrden.appendChild(aux);
                
                   aux=documento.createElement("descformapagodestino");
                   if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){
	                   
			   // Catalogue XTI_FPCOL translates the destination payment form, which is distinct
			   // from the detail payment form used for PE.
			   Vector vTraducionFormaPago=literalMultiidioma.listaLiteralMultiidioma("XTI_FPCOL", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.formaPago.trim());
		   
		           if(vTraducionFormaPago!=null&&vTraducionFormaPago.size()>0){
            				
	                      String descripcionFormaPago=((LiteralMultiidioma)vTraducionFormaPago.elementAt(0)).getDesCorta();
        	         
                              aux.appendChild(documento.createTextNode(descripcionFormaPago.trim()));
		           }
	                }			
                   nodeOrden.appendChild(aux);
		    
		    //CAMPOS PARA ARGENTINA
		   TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Campos específicos de órdenes para Argentina", null);            	 
                   // Written for every order from the third address line, which is also written as
                   // direccionbeneficiario3.
                   aux=documento.createElement("codigopostalbenef");
                   aux.appendChild(documento.createTextNode(String.valueOf(auxDestino.domiDestino3).trim()));
                   nodeOrden.appendChild(aux);  
		   // For AR PAP orders the province element carries the numeric province code. For every
		   // other case it carries the second address line.
		   if((((String)datosExportacion.get("PaisISOAsunto")).equalsIgnoreCase("AR"))&&(((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("PAP"))){
                        aux=documento.createElement("codprovinciabenef");
                        aux.appendChild(documento.createTextNode(String.valueOf(auxDestino.codProvincia).trim()));
                        nodeOrden.appendChild(aux);                       
		    }else{
                        aux=documento.createElement("codprovinciabenef");
                        aux.appendChild(documento.createTextNode(String.valueOf(auxDestino.domiDestino2).trim()));
                        nodeOrden.appendChild(aux);                       
		    }
		    // The long beneficiary address is written a second time under this name, after
		    // direccionlarga.
		    aux=documento.createElement("direccionbeneficiarioarg");
                    aux.appendChild(documento.createTextNode(String.valueOf(auxDestino.domBeneficiario).trim()));
                    nodeOrden.appendChild(aux);  
		    aux=documento.createElement("referenciadocumento");
                    aux.appendChild(documento.createTextNode(auxDetalle.referenciaDocumento.trim()));
                    nodeOrden.appendChild(aux);   

		    // Second numerocuentabenef for the order, with the same destination account as the
		    // first.
		    aux=documento.createElement("numerocuentabenef");
                    aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
                    nodeOrden.appendChild(aux); 
		    aux=documento.createElement("sucursalarg");
                    aux.appendChild(documento.createTextNode(auxDestino.codSucurent.trim()));
                    nodeOrden.appendChild(aux);
                    aux=documento.createElement("bancoarg");
                    aux.appendChild(documento.createTextNode(auxDestino.codBanco.trim()));
                    nodeOrden.appendChild(aux);
                    // cuentacredilogros reuses the contact person id field, and localidadArg
                    // reuses the plaza text.
                    aux=documento.createElement("cuentacredilogros");
                    aux.appendChild(documento.createTextNode(auxDestino.idPersonaContacto.trim()));
                    nodeOrden.appendChild(aux);
                    aux=documento.createElement("localidadArg");
                    aux.appendChild(documento.createTextNode(auxDestino.plaza.trim()));
                    nodeOrden.appendChild(aux);
                    
                    aux=documento.createElement("desbancoarg");
                        if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){
	                   
			    // Catalogue BCOSAR is keyed by the destination bank code written as bancoarg.
			    Vector vTraducionBancos=literalMultiidioma.listaLiteralMultiidioma("BCOSAR", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.codBanco.trim());
		   
		            if(vTraducionBancos!=null&&vTraducionBancos.size()>0){
            				
	                       String txtBanco=((LiteralMultiidioma)vTraducionBancos.elementAt(0)).getDesCorta();
        	         
                               aux.appendChild(documento.createTextNode(txtBanco.trim()));
		            }
	                }			
                    nodeOrden.appendChild(aux);
                    
                    aux=documento.createElement("tipocuentaarg");
                    aux.appendChild(documento.createTextNode(auxDestino.codComuna.trim()));
                    nodeOrden.appendChild(aux);
                    
                    aux=documento.createElement("destipocuentaarg");
                    if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

                       // Catalogue TCNOMAR translates the comuna field, which this block writes as
                       // tipocuentaarg.
                       Vector vTraducionTipoCuenta=literalMultiidioma.listaLiteralMultiidioma("TCNOMAR", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDestino.codComuna.trim());

                       if(vTraducionTipoCuenta!=null&&vTraducionTipoCuenta.size()>0){
            				
                          String txtTipoCuenta=((LiteralMultiidioma)vTraducionTipoCuenta.elementAt(0)).getDesCorta();
                               
                          aux.appendChild(documento.createTextNode(txtTipoCuenta.trim()));
                       }
                    }
                    nodeOrden.appendChild(aux);
		    //FIN CAMPOS PARA ARGENTINA
		    
                    TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio del procesamiento de conceptos", null);
                    
                    // Each concept adds one "concepto" child with its own fields. It also appends
                    // conceptolargo, titularidad, destitularidad, tipocuentades, destipocuentades,
                    // cuit and desNumLinea directly under the order. An order with three concepts
                    // therefore gets three of each, and an order with none gets none.
                    for(int j=0;j<vConcepto.size();j++){             	

                        Element nodeConcepto = documento.createElement("concepto");
                        nodeOrden.appendChild(nodeConcepto);
                        // Elements of the concept vector must be TLCLNeInfConceptoDetalle; another
                        // type fails the export through ClassCastException.
                        auxConcepto = (TLCLNeInfConceptoDetalle)vConcepto.elementAt(j);
					
                        aux=documento.createElement("cptofechadocumento");
                        aux.appendChild(documento.createTextNode(auxConcepto.fecDocumento.trim()));
                        nodeConcepto.appendChild(aux);
					
                        aux=documento.createElement("cptonumerodocumento");
                        aux.appendChild(documento.createTextNode(auxConcepto.codNumDocumento.trim()));
                        nodeConcepto.appendChild(aux);

                        aux=documento.createElement("cptotipodocumento");
                        aux.appendChild(documento.createTextNode(auxConcepto.tipoConcepto.trim()));
                        nodeConcepto.appendChild(aux);
	
                        aux=documento.createElement("cptotextoconcepto");
                        aux.appendChild(documento.createTextNode(auxConcepto.descConcepto.trim()));
                        nodeConcepto.appendChild(aux);

                        aux=documento.createElement("cptoimporte");
                        // The concept amount uses the same two-decimal formatter as order amounts.
                        aux.appendChild(documento.createTextNode(df.format(new Double(auxConcepto.importeConcepto)).trim()));

                        nodeConcepto.appendChild(aux);
	
                        aux=documento.createElement("cptonumerodocumento");
                        aux.appendChild(documento.createTextNode(auxConcepto.codNumDocumento.trim()));
                        nodeConcepto.appendChild(aux);

                        aux=documento.createElement("cptomontobruto");
                        // The gross, adjustment and net amounts are stored as strings and written
                        // trimmed, without numeric formatting.
                        aux.appendChild(documento.createTextNode(auxConcepto.montoFactura.trim()));
                        nodeConcepto.appendChild(aux);
	
                        aux=documento.createElement("cptomontoajuste");
                        aux.appendChild(documento.createTextNode(auxConcepto.montoAjuste.trim()));
                        nodeConcepto.appendChild(aux);
	
                        aux=documento.createElement("cptomontoneto");
                        aux.appendChild(documento.createTextNode(auxConcepto.montoNeto.trim()));
                        nodeConcepto.appendChild(aux);
	
                        aux=documento.createElement("cptofidcibenef");
                        aux.appendChild(documento.createTextNode(auxConcepto.codCIBene.trim()));
                        nodeConcepto.appendChild(aux);
	
                        aux=documento.createElement("cptofidnombrebenef");
                        aux.appendChild(documento.createTextNode(auxConcepto.descConcepto.trim()));
                        nodeConcepto.appendChild(aux);
	
                        aux=documento.createElement("cptofidapellidobenef");
                        aux.appendChild(documento.createTextNode(auxConcepto.desApellido.trim()));
                        nodeConcepto.appendChild(aux);
	
                        aux=documento.createElement("cptofidformapagobenef");
                        aux.appendChild(documento.createTextNode(auxConcepto.tipoConcepto.trim()));
                        nodeConcepto.appendChild(aux);
	
			aux=documento.createElement("cptofidcuentanbenef");
                        aux.appendChild(documento.createTextNode(auxConcepto.codCtaBene.trim()));
                        nodeConcepto.appendChild(aux);

			
                        aux=documento.createElement("cptofidporcentajebenef");
                        // The payment percentage also goes through the two-decimal formatter, so
                        // 33.333 becomes "33.33".
                        aux.appendChild(documento.createTextNode(df.format(new Double(auxConcepto.porTpcPago)).trim()));
                        nodeConcepto.appendChild(aux);

                        // This conceptolargo and the following elements go to the order, not to
                        // the concepto child, one set per concept.
                        aux=documento.createElement("conceptolargo");
                        aux.appendChild(documento.createTextNode(auxConcepto.descConcepto.trim()));
                        nodeOrden.appendChild(aux);
			
                        aux=documento.createElement("titularidad");
                        aux.appendChild(documento.createTextNode(auxConcepto.tipoConcepto.trim()));
                        nodeOrden.appendChild(aux);
                        aux=documento.createElement("destitularidad");
                        if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

                           // Catalogue TITTRA translates the concept type, which is written as
                           // titularidad.
                           Vector vTraducionTitularidad=literalMultiidioma.listaLiteralMultiidioma("TITTRA", new Integer((String)datosExportacion.get("idioma")).intValue(), auxConcepto.tipoConcepto.trim());

                           if(vTraducionTitularidad!=null&&vTraducionTitularidad.size()>0){
            				
                              String txtTitularidad=((LiteralMultiidioma)vTraducionTitularidad.elementAt(0)).getDesCorta();
                               
                              aux.appendChild(documento.createTextNode(txtTitularidad.trim()));
                           }
                        }
                        nodeOrden.appendChild(aux);
                        aux=documento.createElement("tipocuentades");
                        aux.appendChild(documento.createTextNode(auxConcepto.codCtaBene.trim()));
                        nodeOrden.appendChild(aux);
                        aux=documento.createElement("destipocuentades");
                        if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

                            // Catalogue TCDTRA translates the beneficiary account code written as
                            // tipocuentades.
                            Vector vTraducionTipoCuendaDes=literalMultiidioma.listaLiteralMultiidioma("TCDTRA", new Integer((String)datosExportacion.get("idioma")).intValue(), auxConcepto.codCtaBene.trim());

                            if(vTraducionTipoCuendaDes!=null&&vTraducionTipoCuendaDes.size()>0){
            				
                               String txtTipoCuentaDes=((LiteralMultiidioma)vTraducionTipoCuendaDes.elementAt(0)).getDesCorta();
                               
                               aux.appendChild(documento.createTextNode(txtTipoCuentaDes.trim()));
                            }
                        }
                        nodeOrden.appendChild(aux);
                        // cuit repeats the beneficiary id also written as cptofidcibenef.
                        aux=documento.createElement("cuit");
                        aux.appendChild(documento.createTextNode(auxConcepto.codCIBene.trim()));
                        nodeOrden.appendChild(aux);
                        
                        //Número de linea
                        aux=documento.createElement("desNumLinea");
                        if((datosExportacion.get("idioma")!=null)&&(!"".equals(datosExportacion.get("idioma")))){

                           // Catalogue CODTRA is keyed by the detail's line number, so every
                           // concept of one order gets the same desNumLinea text.
                           Vector vTraducionNumLinea=literalMultiidioma.listaLiteralMultiidioma("CODTRA", new Integer((String)datosExportacion.get("idioma")).intValue(), auxDetalle.numLinea.trim());

                           if(vTraducionNumLinea!=null&&vTraducionNumLinea.size()>0){
            				
                              String txtDesNumLinea=((LiteralMultiidioma)vTraducionNumLinea.elementAt(0)).getDesCorta();
                               
                              aux.appendChild(documento.createTextNode(txtDesNumLinea.trim()));
                           }
                        }
                        nodeOrden.appendChild(aux);

                    }
                                         
                    
                    TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Fin del detalle "+i, null);            	
    	
                 }

                 TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Fin de las órdenes", null);
                 TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio de los totales", null);            	
                		
            //Creamos el nodo de totales
            Element nodeTotales  = documento.createElement("totales");
            // "totales" is appended last under the root, after all orders have been written.
            raiz.appendChild(nodeTotales);
					
            aux=documento.createElement("importetotal");
            // The overall total comes from the header's stored sum, not from adding the order
            // amounts written above, and is formatted to two decimals.
            aux.appendChild(documento.createTextNode(df.format(new Double(infCabecera.sumImportes)).toString().trim()));
            nodeTotales.appendChild(aux);            
            
	    //Se añaden los totales interbancaria y demás para PERÚ por si es PAP,TRA,DVT y DVP  
            
             TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Comprobando en totales ID_PAIS=PE", null);            	
	    // Per-category totals are added only under the same PE class condition used for sorting
	    // and counting, so counters that were never updated are never written.
	    if((((String)datosExportacion.get("PaisISOAsunto")).equalsIgnoreCase("PE"))&&(((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("PAP")||((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("TRA")|| ((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVT")|| ((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVP")))
            {
			TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Cambios en totales para Perú", null);
				
			aux=documento.createElement("totalImporteInterbancaria");
			aux.appendChild(documento.createTextNode(df.format(new Double(impInterbancaria)).toString().trim()));
			nodeTotales.appendChild(aux);   

			aux=documento.createElement("totalImporteOrden");
			aux.appendChild(documento.createTextNode(df.format(new Double(impOrden)).toString().trim()));
			nodeTotales.appendChild(aux); 

			aux=documento.createElement("totalImportePropio");
			aux.appendChild(documento.createTextNode(df.format(new Double(impPropio)).toString().trim()));
			nodeTotales.appendChild(aux); 

			// Counts are written as plain integers. With the earlier example this gives "2", "0"
			// and "1", alongside amounts "150.50", "0.00" and "20.00".
			aux=documento.createElement("totalInterbancaria");
			aux.appendChild(documento.createTextNode(new StringBuffer().append(contInterbancaria).toString()));
			nodeTotales.appendChild(aux);
	
			aux=documento.createElement("totalOrden");
			aux.appendChild(documento.createTextNode(new StringBuffer().append(contOrden).toString()));
			nodeTotales.appendChild(aux);
	                    
			aux=documento.createElement("totalPropio");
			aux.appendChild(documento.createTextNode(new StringBuffer().append(contPropio).toString()));
			nodeTotales.appendChild(aux);
					
    		}
		
                TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Fin de los totales", null);
                TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Inicio de la normalización del documento", null);             	        		
                //Se normaliza el documento
                documento.normalize();                         
                TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Fin de la normalización del documento", null);
                                     
                // Serialization happens only when debug logging is enabled. The indented text is
                // logged and also printed to standard output, and does not affect the returned
                // document.
                if (log.isDebugEnabled()) {
                               	                               		
                   OutputFormat format = new OutputFormat(documento, "ISO-8859-1", true);
                   StringWriter stringOut = new StringWriter(); 
                   XMLSerializer serial = new XMLSerializer(stringOut, format);
                   serial.asDOMSerializer();                                  
                   serial.serialize(documento.getDocumentElement());
                   
                   log.debug(stringOut.toString());
                   System.out.println(stringOut.toString());
                              
                }		
       
        
                TLCLTrace.trace(2,this.getClass().getName(), "getDocXML", "Fin del método getDocXML", null);
                		
                // The DOM Document itself is returned as an Object, with the processing
                // instruction first and then the "remesa" root.
                return documento;

        }
			
        } else {
           // Reached when the header query returned null or a vector whose size is not two.
           throw new Exception("Error - la cabecera es null o el tamaño es distinto a 2");
        }
			
	} catch (Exception e) {

            // The original exception's toString, which includes its class name and message,
            // becomes the text of the 30008 error.
            throw new TLCLOnExportacionException("30008" , e.toString());
	}
   }


   /**
    * Este método es el encargado de obtener los parámetros a incluir en el fichero .xsl relativos al formato a utilizar para las fechas y los importes.
    * También se obtienen los parámetros de las nóminas ciegas
    * 
    * @param   datosExportacion        Datos de entrada de la exportación, con el formato de fecha, el formato de importe
    *          y el indicador de nóminas ciegas.
    *                                            
    * @return    <I>Properties</I> para incluir en la hoja de estilo usada en la transformación.
    * @throws   tlcl.exportacion.excepciones.TLCLOnExportacionException  Este método lanzará una excepción si se produce cualquier error al obtener los parámetros.
    */

   protected Properties getParametrosHojaEstilo(Hashtable datosExportacion) throws TLCLOnExportacionException {

      try {

         // Only parameters that have a usable value are set, so the stylesheet keeps its own
         // defaults for the rest.
         Properties prop = new Properties();  

         // Se obtiene el separador de fecha
         String separadorFecha = (String)Settings.getSettings().getValueAt("HTMLClient.separadorFecha");
         
         // The date format from formatoFecha is combined with the separator read from the
         // HTMLClient.separadorFecha setting. A null result leaves pformatofechaoutput unset.
         String frmFecha = TLCLOnTraductorFormatos.getformatofecha((String)datosExportacion.get("formatoFecha"), separadorFecha);
         // The amount format is expected as an array with at least three positions: pattern,
         // thousands separator and decimal separator. A shorter array throws and is reported as
         // 30009.
         String[] frmImporte = TLCLOnTraductorFormatos.getformatoImporte((String)datosExportacion.get("formatoImporte"));

         if (frmFecha != null) {
         
            prop.setProperty("pformatofechaoutput", frmFecha);
         
         }
         
         // Each amount part is set only when it is non-null and non-empty.
         if (frmImporte[0] != null && !"".equals(frmImporte[0])) {
         
            prop.setProperty("pformatoimporte", frmImporte[0]);
                  
         }

         if (frmImporte[1] != null && !"".equals(frmImporte[1])) {
         
            prop.setProperty("pseparadormiles", frmImporte[1]);
                  
         }

         if (frmImporte[2] != null && !"".equals(frmImporte[2])) {
         
            prop.setProperty("pseparadordecimal", frmImporte[2]);
                  
         }
               
         // Properties rejects null values, so a missing esNominasCiegas entry throws
         // NullPointerException and the method fails with 30009.
         prop.setProperty("pesnominasciegas", (String)datosExportacion.get("esNominasCiegas"));

         return prop;

      } catch (Exception e) {

         throw new TLCLOnExportacionException("30009", e.toString());
      
      }

   }

   /**
    * Devuelve el nombre de la plantilla XSLT traducido al idioma de la exportación.
    */
   protected String getPlantillaXSLT(String sFormato) throws TLCLOnExportacionException {

      // The base template name comes from the superclass and is then translated using litIdioma.
      // litIdioma is null unless initParams has already run.
      String raizNombre = super.getPlantillaXSLT(sFormato);

      return TLCLOnNomenclaturaInformes.getNomXLSTTraducido(raizNombre, litIdioma);



   }
   
   /**
    * Stores the template language, which is required and otherwise fails with 30017. It also
    * stores the session id, which is optional and stays null when absent. Both are instance
    * fields, so later calls to getPlantillaXSLT and getDocXML on this instance use the values from
    * the last call to this method.
    */
   protected void initParams(Hashtable datosExportacion) throws TLCLOnExportacionException {

      litIdioma = (String)datosExportacion.get("litIdioma");

      //Si no se ha podido encontrar indicamos el error
      if (litIdioma==null) throw new TLCLOnExportacionException("30017", "No se ha localizado el parámetro de entrada "+"litIdioma");

      if (log.isDebugEnabled()) {

         log.debug("Idioma: " + litIdioma);

      }   
 
      
      // Se obtiene el id de la sesión.
      
      idSession = (String)datosExportacion.get("idSession");

   }


}
