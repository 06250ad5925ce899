/*
 * Builds an in-memory DOM document rooted at "remesa" for printing one order: a "cabecera" block,
 * an "ordenes" block with one "orden" per beneficiary detail, and a "totales" block. The order
 * header is queried first only to read its status, and that status selects which full-header
 * service to run. The header's detail list is then expanded into three index-aligned vectors
 * (detail, destination, concepts). For Peru, those vectors may be re-sorted before each detail is
 * written with bank descriptions and multi-language literals looked up per row. Every failure,
 * including the explicit size and null checks, leaves the method as a TLCLOnExportacionException
 * with code "30008".
 */
package tlcl.exportacion.exportadores.ordenes;

import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;

import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.exportacion.nucleo.TLCLConfiguracionXml;
import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.online.TLCLNeInfOnLineTTLCLBSP;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.inf.or.TLCLNeInfServicio;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalle;
import tlcl.multipais.web.ordenes.TLCLOnTiposCuenta;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.servicios.online.TLCLSvOnLineTTLCLBSP;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrden;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenFinalizadaTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaDetalle;
import tlcl.servicios.ordenes.TLCLSvConsultaServicio;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.utilidades.Ordenar;
import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase para la exportacion de las cabeceras con detalles de las órdenes para
 * Impresión
 */

public class TLCLOnGeneradorOrdenesImpresionConDetalles extends TLCLOnGeneradorOrdenesImpresion implements TLCLConfiguracionXml,TLCLOnExportador {

	String litIdioma;
	
	
    /** 
     * Método que genera la exportación de cabecera y sus detalles de una orden
     * @param datosExportacion Hashtable con la informacion para proceder a la exportacion
     * @return <b>Object</b> - Objeto de tipo pedido (Document)
     * @exception <b>TLCLOnExportacionException</b> - Exportacion Exception, cuando se produce alguna anomalia 
     */    
    public Object getDocXML(Hashtable datosExportacion) throws TLCLOnExportacionException {

      // Everything below runs inside this try, so the explicit checks and any runtime failure all
      // reach the single catch at the end. Examples are a null field before trim(), a bad cast, or
      // a non-numeric "idioma".
      try {
        TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Inicio del método getDocXML", null);
        
        // Starts empty and is replaced at the start of each detail iteration by that detail's
        // concept vector.
        Vector vSubDetalle = new Vector();
        Vector cabecera = null;
        
       	// Fixing the decimal separator to '.' keeps amounts independent of the default locale.
       	// With "##0.00" there is no grouping and always two decimals, so 1234.5 prints as
       	// "1234.50" and 0 as "0.00".
       	DecimalFormatSymbols decCfg = new DecimalFormatSymbols();
		decCfg.setDecimalSeparator('.');	
		DecimalFormat df = new DecimalFormat("##0.00",decCfg);
        
		TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Se obtiene el código de estado de la tabla TTLBHCAB", null);
        
        /* Se obtiene el código de estado de la tabla TTLBHCAB*/
        TLCLSvConsultaCabeceraOrden svConsultaCabeceraOrden = new TLCLSvConsultaCabeceraOrden();
        // This first query is only used to read the order's status code and, for Mexico, its file
        // description. The header data written to the XML comes from the second query built
        // further down.
        svConsultaCabeceraOrden.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicio"));
        
        Vector vDatos = new Vector();
        vDatos.addElement(datosExportacion.get("CodigoCliente"));
        vDatos.addElement(datosExportacion.get("ClaseOrden"));
        vDatos.addElement(datosExportacion.get("Orden"));  
        vDatos.addElement(datosExportacion.get("Usuario")); 
        Vector salidaCabeceraOrden = svConsultaCabeceraOrden.execute(vDatos);        
        
        // Element 1 of the result is taken as the order header. A result with fewer than two
        // elements throws here and is wrapped as "30008".
        TLCLNeInfCabeceraOrden tlclNeInfCabeceraOrden = (TLCLNeInfCabeceraOrden)salidaCabeceraOrden.elementAt(1);
        String codEstado = tlclNeInfCabeceraOrden.codEstado;
        
        /*Servicio de consulta de cabecera según el estado de la orden (001 o finalizada)*/
        Object svCabecera;
        // The comparison is written constant-first, so a null status does not throw. Anything
        // other than exactly "001", including null, selects the finalized-order header service.
        if("001".equals(codEstado))
        	svCabecera = new TLCLSvConsultaCabeceraOrdenTotal();
        else
        	svCabecera = new TLCLSvConsultaCabeceraOrdenFinalizadaTotal();
        
        /*Vector con los datos de entrada para la obtención de la cabecera*/
        Vector entradaCabecera = new Vector();        
        
        /*Servicio para la obtención de la lista de detalles asociados a una orden*/
        TLCLSvListaDetalles svListaDetalles = new TLCLSvListaDetalles();
        Vector vEntradaListaDetalles=new Vector();
        Vector vSalidaListaDetalles =new Vector();
        
        /*Servicio para la obtención de los detalles de una lista*/
        TLCLSvConsultaDetalle svConsultaDetalle = new TLCLSvConsultaDetalle();
        Vector vEntradaConsultaDetalle = new Vector();
        Vector vSalidaConsultaDetalle = new Vector();
        
        /*Servicio para obtener los datos de un determinado servicio*/
        TLCLSvConsultaServicio svConsultaServicio = new TLCLSvConsultaServicio();
        Vector vEntradaServicio = new Vector();
        Vector vSalidaServicio = new Vector();
        
        /*Servicio para obtener la descripción de los bancos*/
        TLCLSvOnLineTTLCLBSP svOnLineTTLCLBSP = new TLCLSvOnLineTTLCLBSP();
        Vector vEntradaOnLine = new Vector();
        Vector vSalidaOnline = new Vector();
        
        Vector vSalidaTipoTransferencia = new Vector();
        LiteralMultiidioma literalMultiidioma = new LiteralMultiidioma();       
                        
	    /** Objetos necesarios para la construcción del documento XML **/

        /* Crear un nuevo documento */
        DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
        Document documento = docBuilder.newDocument();
    
        /* Instrucción de versión (PI) */
        ProcessingInstruction encodePI = documento.createProcessingInstruction("xml","version=\"1.0\"  encoding=\"ISO-8859-1\""); 
        documento.appendChild(encodePI);
    
        /* Elemento raíz */
        Element raiz = documento.createElement("remesa");
        documento.appendChild(raiz);

        // Generación del documento XML

		TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Inicio de la cabecera", null);
		
		/*
		 * 3.1 carga de datos en el vector de entrada de consulta de cabecera
		 */ 
	    entradaCabecera.addElement((String) datosExportacion.get("CodigoCliente")); //entradaCabecera.elementAt(0)
	    // The input positions are fixed: 0 client code, 1 order class, 2 order, 3 a constant
	    // Integer 0, and 4 user. The service reads them by index, so the order of these additions
	    // must not change.
	    entradaCabecera.addElement((String) datosExportacion.get("ClaseOrden")); //entradaCabecera.elementAt(1)
	    entradaCabecera.addElement((String) datosExportacion.get("Orden")); //entradaCabecera.elementAt(2)
	    entradaCabecera.addElement( new Integer("0") ); //entradaCabecera.elementAt(3)
	    entradaCabecera.addElement((String) datosExportacion.get("Usuario")); //entradaCabecera.elementAt(4)
	    ((TLCLSvServicioGenerico) svCabecera).setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicio"));
	    // Both possible services are driven through the common TLCLSvServicioGenerico type, so the
	    // choice made above only affects which implementation runs here.
	    cabecera = ((TLCLSvServicioGenerico) svCabecera).execute( entradaCabecera );
	    
		// A usable result has exactly two elements, and only the second one is read. The first is
		// consumed by nextElement() and discarded. A null result or any other size ends in the
		// exception at the bottom of this branch.
		if (cabecera != null && cabecera.size()==2 ){ // la cabecera esta completa
			Enumeration enumCabeceraFichero = cabecera.elements();
			enumCabeceraFichero.nextElement();
			TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal)enumCabeceraFichero.nextElement();
			
			/* Se almacena el código del banco de la orden*/
	        String codBancoGlobal = String.valueOf(infCabecera.bancSb).trim();			
			
			// Each header field below is trimmed before being written. A null field therefore
			// raises a NullPointerException, which reaches the catch and becomes "30008".
			Element nodeCabecera = documento.createElement("cabecera");
            raiz.appendChild(nodeCabecera);          
            
            Element aux = documento.createElement("numdocidentemisor");
            aux.appendChild(documento.createTextNode(infCabecera.desDocIdent.trim()));
            nodeCabecera.appendChild(aux);
            
            aux = documento.createElement("nombreemisor");
            aux.appendChild(documento.createTextNode(infCabecera.descOrigen.trim()));
            nodeCabecera.appendChild(aux);
            
            aux = documento.createElement("asuntoemisor");
            aux.appendChild(documento.createTextNode(infCabecera.cuenta.trim()));
            nodeCabecera.appendChild(aux);

            aux = documento.createElement("coddivisaasunto");
            aux.appendChild(documento.createTextNode(infCabecera.codDivisa.trim()));
            nodeCabecera.appendChild(aux);
            
            aux = documento.createElement("codservicio");
            aux.appendChild(documento.createTextNode(infCabecera.codServicio.trim()));
            nodeCabecera.appendChild(aux);
            
            aux = documento.createElement("claveemisor");
            aux.appendChild(documento.createTextNode(infCabecera.codigoOrigen.trim()));
            nodeCabecera.appendChild(aux);

            aux = documento.createElement("tipodocemisor");
            aux.appendChild(documento.createTextNode(infCabecera.xtiDocIdent.trim()));
            nodeCabecera.appendChild(aux);
            
            aux = documento.createElement("validacionpertenencia");
            aux.appendChild(documento.createTextNode(infCabecera.validaPertenencia.trim()));
            nodeCabecera.appendChild(aux);            
            
            /*Es necesario realizar la consulta del servicio para mostrar la descripción en la cabecera*/
            if(infCabecera.codServicio != null && !"".equals(infCabecera.codServicio.trim()) ){
            	
				/*Se proceden a cargar los datos en el vector de entrada*/
            	vEntradaServicio.addElement((String) datosExportacion.get("CodigoCliente")); // 0
            	// This input is only filled when the header carries a non-blank service code.
            	// Positions are 0 client, 1 class, 2 the header document number, 3 the service
            	// code, and 4 user.
            	vEntradaServicio.addElement((String) datosExportacion.get("ClaseOrden")); // 1
            	vEntradaServicio.addElement(infCabecera.desDocIdent.trim()); // 2
            	vEntradaServicio.addElement(infCabecera.codServicio.trim()); // 3
            	vEntradaServicio.addElement((String) datosExportacion.get("Usuario")); // 4
            
				/*Se realiza la consulta de los datos del servicio*/        
            	svConsultaServicio.setControlServicio( (TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
            	// This service is given the "ControlServicioGlobal" entry, not the
            	// "ControlServicio" used by the order queries. The bank-description lookup further
            	// down uses the same global entry.
            	vSalidaServicio = svConsultaServicio.execute(vEntradaServicio);
            }           

            aux = documento.createElement("textocodigoservicio");
            
            // When no service code was present, vSalidaServicio is still the empty vector created
            // at its declaration. The "textocodigoservicio" element is then written with no text
            // instead of being omitted.
            if(vSalidaServicio != null && vSalidaServicio.size() > 0)
	        	aux.appendChild(documento.createTextNode( ((TLCLNeInfServicio)vSalidaServicio.get(0)).descripcionBreveServicio ));
            
            nodeCabecera.appendChild(aux);
            
			aux = documento.createElement("tiposervicio");
            aux.appendChild(documento.createTextNode(infCabecera.tipoServicio.trim()));
            nodeCabecera.appendChild(aux);

            aux = documento.createElement("fechaproceso");
            aux.appendChild(documento.createTextNode(infCabecera.fechProceso.trim()));
            nodeCabecera.appendChild(aux);            	

            aux = documento.createElement("nombrefichero");
            aux.appendChild(documento.createTextNode(infCabecera.nombreFichero.trim()));
            nodeCabecera.appendChild(aux);
            
            TLCLDateFormat dateFormat = new TLCLDateFormat();
            dateFormat.setPattern("yyyyMMdd");
            
            aux = documento.createElement("fechafichero");
            // The file date is the current date at generation time, formatted with the "yyyyMMdd"
            // pattern set just above. It is not a date taken from the order.
            aux.appendChild(documento.createTextNode(dateFormat.format(new GregorianCalendar().getTime())));
            nodeCabecera.appendChild(aux);   
	
			// The Mexico check below casts and calls equalsIgnoreCase on "PaisISOAsunto" directly.
			// That key must therefore be present, or the call throws and the export fails with
			// "30008".
			TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Comprobando en la cabecera ID_PAIS=MX", null);
    
			/*Si es México, se carga el campo 'nombre de fichero' del campo devuelto desFichero de la tabla TTLBHCAB en el
			 nodeCabecera, si la clase de orden es DVN, con etiqueta 'referenciaNumerica'*/
			if( ((String)datosExportacion.get("PaisISOAsunto")).equalsIgnoreCase("MX") ){
				TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Campos específicos de cabecera para México", null);
				if( ((String)datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVN") ){
					
		            aux = documento.createElement("referenciaNumerica");
		            // For Mexican DVN orders, "referenciaNumerica" is read from the first header
		            // query (its desFichero), not from the full header used for the other fields.
		            aux.appendChild(documento.createTextNode(tlclNeInfCabeceraOrden.desFichero.trim()));
		            nodeCabecera.appendChild(aux);
				}
			}
	            
            aux = documento.createElement("referenciafichero");
            aux.appendChild(documento.createTextNode(infCabecera.referencia.trim()));
            nodeCabecera.appendChild(aux);

			TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Fin de la cabecera", null);									
			
	        /*3.2 información de las OR´s (añadir tantas ordenes como datos se tenga)*/	
			
			TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Inicio de las órdenes", null);		
			            
            /*Se obtiene la lista de detalles de la orden en base al código, clase y orden*/            
            vEntradaListaDetalles.addElement((String) datosExportacion.get("CodigoCliente")); //0
            // Positions are 0 client, 1 class, 2 order, 3 Boolean.FALSE, and 4 user. The same
            // client, class and user keys feed every service call in this method.
            vEntradaListaDetalles.addElement((String) datosExportacion.get("ClaseOrden")); //1
            vEntradaListaDetalles.addElement((String) datosExportacion.get("Orden")); //2
            vEntradaListaDetalles.addElement( Boolean.FALSE); // 3
            vEntradaListaDetalles.addElement((String) datosExportacion.get("Usuario")); //4
            
            /*Realizamos la invocación al servicio de lista de detalles*/
            svListaDetalles.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
            vSalidaListaDetalles = svListaDetalles.execute(vEntradaListaDetalles);
            
            TLCLNeInfPresentacion salidaInfPres = new TLCLNeInfPresentacion();
            // The object created on the line above is immediately replaced by element 0 of the
            // list result. That element is the presentation holding the detail list in vContenido.
            salidaInfPres = (TLCLNeInfPresentacion)vSalidaListaDetalles.elementAt(0);
            
            // A null presentation or an empty vContenido means the order has no details. The
            // export is then aborted with the exception in this branch's else, rather than
            // producing an empty "ordenes" block.
            if( salidaInfPres != null && salidaInfPres.vContenido.size() != 0 ) { 		
				
		    	/*Vector donde se cargarán los datos de entrada para la realización de la consulta*/	
				vEntradaConsultaDetalle.addElement((String) datosExportacion.get("CodigoCliente")); //0
        			vEntradaConsultaDetalle.addElement((String) datosExportacion.get("ClaseOrden")); //1
        			// The whole presentation object, not a list of keys, is passed at position 2.
        			// The detail consultation works from that listing.
        			vEntradaConsultaDetalle.addElement(salidaInfPres); //2
        			vEntradaConsultaDetalle.addElement( (String) datosExportacion.get("PaisISOAsunto")); //3
        			// The country code is copied once here and reused for the Peru reordering, the
        			// Peru pie-node choice and the Peru totals. A null value makes those
        			// equalsIgnoreCase calls throw.
        			String pais = (String) datosExportacion.get("PaisISOAsunto");
        			vEntradaConsultaDetalle.addElement((String) datosExportacion.get("Usuario")); //4 
        			
        			/*Datos de salida de la llamada al servicio anterior*/
        			svConsultaDetalle.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
        			// This call returns a null result in its failure case, and the next check
        			// turns that null into an exception. Without the check, the elementAt calls
        			// below would throw a less descriptive error.
        			vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);
        			
        			if(vSalidaConsultaDetalle == null)
					throw new Exception("Error -> vSalidaConsultaDetalle es null");
				
				// The result holds three parallel vectors: details, destinations and per-detail
				// concept vectors. Index i in each refers to the same beneficiary row, and that
				// alignment is what the rest of the method relies on.
				Vector vDetalleOrden = (Vector)vSalidaConsultaDetalle.elementAt(0);
				Vector vDestinoOrden = (Vector)vSalidaConsultaDetalle.elementAt(1);
				Vector vConceptoOrden = (Vector)vSalidaConsultaDetalle.elementAt(2);

				// Equal sizes are required because the loops index all three vectors with the same
				// i. A mismatch aborts the export instead of pairing a detail with another row's
				// destination.
				if(vDetalleOrden.size() == vDestinoOrden.size() && 
				   vDetalleOrden.size() == vConceptoOrden.size()) {
				   					//Inicio loop general de detalles
					
					/* ###################################### */
					/* # Reordenación para Órdenes Perú ##### */
					/* ###################################### */
					TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Comprobando ID_PAIS=PE", null);
					// Reordering applies only when the country is PE and the order class is PAP,
					// TRA, DVT or DVP, compared case-insensitively. The same condition gates the
					// Peru counters and Peru totals further down.
					if ( ( pais.equalsIgnoreCase("PE")) &&
						 (((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("PAP") 
						|| ((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("TRA") 
						|| ((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVT") 
						|| ((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVP")) ){ //PAP,TRA,DVT y DVP
					
							TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Inicio ordenar campos para órdenes PAP,TRA,DVT y DVP de Perú", null);	
							
	    					/*DESCENDENTE*/
	    					com.ibm.dse.base.Vector elemen2 = new com.ibm.dse.base.Vector(vDetalleOrden.size());   						    						
	    					// Each row becomes a small hashtable holding its original index as a
	    					// string in "posicion", plus the two sort keys. The two sort keys are
	    					// the beneficiary name and the payment form.
	    					for(int i=0; i< vDetalleOrden.size(); i++){	
	    						//Crear objeto Hashtable
	    						com.ibm.dse.base.Hashtable hash = new com.ibm.dse.base.Hashtable();
	    						
	    						//Obtener datos en inf.
	    						TLCLNeInfDestinoOrden infDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);
	    						TLCLNeInfDetalleOrden infDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
	    						
	    						//cargar inf en objeto hash
	    						hash.put("posicion",String.valueOf(i));	
	    						hash.put("nombre",infDestino.descDestino);
	    				    	hash.put("tipotransferencia",infDetalle.formaPago);
	    						elemen2.add(i,hash);
	    					}
	    							    					
	    					/*Ordena descendente las ordenes de Peru (Ordena por formaPago) */
	    					elemen2= Ordenar.bubleStringDescend(elemen2 , "tipotransferencia");
	    					/*Ordena ascendente las ordenes de Peru (Ordena por nombre beneficiario)*/
	    					elemen2 = Ordenar.bubleString(elemen2, "nombre");
	    						
	    					/*Inicializar vectores a utilizar*/
	    					Vector vDetalleOrden2 = new Vector(vDetalleOrden.size()); 
	    					Vector vDestinoOrden2 = new Vector(vDetalleOrden.size()); 	
	    					Vector vConceptoOrden2 = new Vector(vDetalleOrden.size());		    						    					
	    					// After both Ordenar calls, "posicion" maps each sorted slot back to
	    					// the original row. For example, if the sorted list starts with the
	    					// entry whose posicion is "2", then slot 0 of all three new vectors
	    					// takes element 2, so the rows stay aligned.
	    					int posicion=-1;
	    					//Ordena los vectores			
	    					for(int i=0; i< vDetalleOrden.size(); i++){
	    						com.ibm.dse.base.Hashtable hash = (com.ibm.dse.base.Hashtable)elemen2.elementAt(i);
	    						posicion = Integer.parseInt((String)hash.get("posicion"));
	    								    						
	    						vDetalleOrden2.add(i, vDetalleOrden.elementAt(posicion));
	    						vDestinoOrden2.add(i, vDestinoOrden.elementAt(posicion));
	    						vConceptoOrden2.add(i, vConceptoOrden.elementAt(posicion));
	    					}				    						
	    	
	    					// Swapping in the reordered vectors makes the detail loop below write
	    					// rows in sorted order without any other code change.
	    					vDetalleOrden	= vDetalleOrden2; 	    							
	    					vDestinoOrden	= vDestinoOrden2; 
	    					vConceptoOrden	= vConceptoOrden2;
	    			
	    					TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Fin ordenar campos para órdenes PAP,TRA,DVT y DVP de Perú", null);
					}	  // End reordenación Perú
					
					// The "ordenes" block is appended after "cabecera" and before "totales", which
					// gives the root its fixed child order.
					Element nodeOrdenes = documento.createElement("ordenes");
        				raiz.appendChild(nodeOrdenes);
        				
        				// These counters and sums run across all details and are read only in the
        				// Peru totals section. For any other country or class they stay at zero.
        				int contInterbancaria =0;
        				int contOrden = 0;
        				int contPropio = 0;
        				
        				double impInterbancaria=0;
        				double impOrden = 0;
        				double impPropio = 0;
        					
    					TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Inicio del procesamiento de los detalles", null);
    					// One "orden" element is written per row. Each holds a "cabdetalle", a
    					// second block with the amount, "subDetalles", "conceptos" and
    					// "totalesSubdetalles", in that order.
    					for(int i=0; i<vDetalleOrden.size();i++) {			
    						TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Inicio del detalle "+i, null);
    						
    						TLCLNeInfDetalleOrden auxDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
    						TLCLNeInfDestinoOrden auxDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);		
    						// The row's concept vector can mix TLCLNeInfSubDetalle and
    						// TLCLNeInfConceptoDetalle entries. The inner loop separates them by
    						// type.
    						vSubDetalle = (Vector)vConceptoOrden.elementAt(i);
    							
    						Element nodeOrden =  documento.createElement("orden");
    						nodeOrdenes.appendChild(nodeOrden);
    							
    						Element nodecabOrden =  documento.createElement("cabdetalle");
    						nodeOrden.appendChild(nodecabOrden);
    						
    						aux = documento.createElement("clavebeneficiario");
    						// Destination fields are trimmed like the header fields, so each must
    						// be non-null for the export to succeed.
    						aux.appendChild(documento.createTextNode(auxDestino.codDestino.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						//Corresponde al campo numero de documento del beneficiario
    					 	aux = documento.createElement("numdocidentbenef");
            					aux.appendChild(documento.createTextNode(auxDestino.nifDestino.trim()));
            					nodecabOrden.appendChild(aux);
    							
    						aux = documento.createElement("nombrebeneficiario");
    						aux.appendChild(documento.createTextNode(auxDestino.descDestino.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						aux = documento.createElement("direccionbeneficiario");
    						aux.appendChild(documento.createTextNode(auxDestino.domiDestino1.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						aux = documento.createElement("des_cplaza");
    						aux.appendChild(documento.createTextNode(auxDestino.plaza.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						aux = documento.createElement("telefonocontacto");
    						aux.appendChild(documento.createTextNode(auxDestino.telefono.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						aux = documento.createElement("personacontacto");
    						aux.appendChild(documento.createTextNode(auxDestino.sDesPresentadorCont.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						aux = documento.createElement("codbancobeneficiario");
    						// The numeric bank code is written as its plain decimal text, with no
    						// padding, so a code of 11 becomes "11".
    						aux.appendChild(documento.createTextNode(new Integer(auxDestino.iCodBanCsb).toString().trim() ));
    						nodecabOrden.appendChild(aux);
    						
    						/*Obtención de la descripción del banco respecto al código del BSP*/
    						aux = documento.createElement("textocodbancobeneficiario");
    						
				        	/*Se realiza la invocación de la llamada al servicio*/
				        	vEntradaOnLine.addElement((String) datosExportacion.get("CodigoCliente")); //0
			            		// The lookup key combines the order header's bank (position 2)
			            		// with this beneficiary's bank code (position 3), plus client,
			            		// class and user.
			            		vEntradaOnLine.addElement((String) datosExportacion.get("ClaseOrden")); //1
			            		vEntradaOnLine.addElement(codBancoGlobal);  // 2
			            		vEntradaOnLine.addElement(String.valueOf(auxDestino.iCodBanCsb)); //3
			            		vEntradaOnLine.addElement((String) datosExportacion.get("Usuario")); //4
				        		svOnLineTTLCLBSP.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
				        		vSalidaOnline = svOnLineTTLCLBSP.obtenerDescripBanco(vEntradaOnLine);
				        		// The input vector is shared across loop iterations, so it is
				        		// cleared after each call. Without this, the next row's parameters
				        		// would be appended after this row's, and positions 0 to 4 would
				        		// keep the first row's values.
				        		vEntradaOnLine.clear();

				        		// The result is a vector whose first element is itself a vector of
				        		// bank records. Only when both levels are non-empty is the first
				        		// record's description written; otherwise the element stays empty.
				        		if(vSalidaOnline != null && vSalidaOnline.size() > 0 && ((Vector)vSalidaOnline.get(0)) != null && ((Vector)vSalidaOnline.get(0)).size() > 0) {
				        			vSalidaOnline = (Vector)vSalidaOnline.get(0);
				        			aux.appendChild(documento.createTextNode( ((TLCLNeInfOnLineTTLCLBSP)vSalidaOnline.get(0)).sDesBanco ));
				        		}
						
    						nodecabOrden.appendChild(aux);
    						
    						aux = documento.createElement("tipocuentabenef");
    						aux.appendChild(documento.createTextNode(auxDestino.sClaseAsu.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						aux = documento.createElement("tipodocdocdestino");
    						aux.appendChild(documento.createTextNode(auxDestino.tipoDocumento.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						aux = documento.createElement("direccionbeneficiario2");
    						aux.appendChild(documento.createTextNode(auxDestino.domiDestino2.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						aux = documento.createElement("direccionbeneficiario3");
    						aux.appendChild(documento.createTextNode(auxDestino.domiDestino3.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						//correo electrónico
    						aux = documento.createElement("correoelectronico");
    						aux.appendChild(documento.createTextNode(auxDestino.eMail.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						/* --- Cambios para Perú  --- */
    						// txtformapagoPeru
    						aux = documento.createElement("txtformapagoPeru");
    						//Se obtiene el literal indicándole el código y el valor
    						LiteralMultiidioma lm = new LiteralMultiidioma();
    						// The catalog is queried in the language from "idioma" and filtered by
    						// this row's payment form, and the first match's long description is
    						// used. "idioma" is parsed here without a null check, so a missing or
    						// non-numeric value fails the export.
    						vSalidaTipoTransferencia = lm.listaLiteralMultiidioma("XTIPAGPE",new Integer((String)datosExportacion.get("idioma")).intValue(),auxDetalle.formaPago.trim());
    						String stxttipotransferencia ="";
    						if(vSalidaTipoTransferencia!=null && vSalidaTipoTransferencia.size() >0 ){
    						stxttipotransferencia = ((LiteralMultiidioma)vSalidaTipoTransferencia.get(0)).getDesLarga().trim();	
    						}
    						aux.appendChild(documento.createTextNode(stxttipotransferencia));
    						nodecabOrden.appendChild(aux);
    						
    						// txtconfirmacion
    						aux = documento.createElement("txtconfirmacion");
    						lm = new LiteralMultiidioma();
    						vSalidaTipoTransferencia = lm.listaLiteralMultiidioma("XTICPAGPE",new Integer((String)datosExportacion.get("idioma")).intValue());
    						String stxtconfirmacion = "";
    						if(vSalidaTipoTransferencia!=null && vSalidaTipoTransferencia.size() >0 ){
    						// The whole catalog for the language is scanned, and the entry whose
    						// short description equals the row's delivery code supplies the long
    						// description. If several entries match, the last one wins; if none
    						// match, the text stays empty.
    						for(int k=0; k<vSalidaTipoTransferencia.size();k++) {
    							if(auxDestino.codEntrega.trim().equals(((LiteralMultiidioma)vSalidaTipoTransferencia.elementAt(k)).getDesCorta().trim())){
    							stxtconfirmacion = ((LiteralMultiidioma)vSalidaTipoTransferencia.elementAt(k)).getDesLarga().trim();
    							}
    						}
    						}
    						aux.appendChild(documento.createTextNode( stxtconfirmacion ));
    						nodecabOrden.appendChild(aux);
    						
    						// Incluir el tipo de la cuenta traducido
    						aux = documento.createElement("textotipocuenta");							
    						// The translated account type is only looked up when "idioma" is
    						// present and non-empty. Otherwise, or when no catalog or translation
    						// is found, an empty "textotipocuenta" element is still written.
    						if (datosExportacion.get("idioma")!=null && !"".equals(datosExportacion.get("idioma"))) {
    							TLCLOnTiposCuenta obtentipocuenta = new TLCLOnTiposCuenta();
    							// The catalog depends on the order header's bank code, so the same
    							// account-type code can translate differently for different banks.
    							String catalagoCuenta = obtentipocuenta.obtenerCatalagoTiposCuenta(codBancoGlobal);
    							if (catalagoCuenta!=null) {
									Vector vTraducionTipoCuenta = literalMultiidioma.listaLiteralMultiidioma(catalagoCuenta,new Integer((String)datosExportacion.get("idioma")).intValue(),auxDestino.sClaseAsu.trim());
									if ( (vTraducionTipoCuenta != null) && (vTraducionTipoCuenta.size()>0) ){ 							
										String txtTipoCuenta=((LiteralMultiidioma)vTraducionTipoCuenta.elementAt(0)).getDesCorta();
										aux.appendChild(documento.createTextNode(txtTipoCuenta.trim()));
									}
    							}
							}
    						nodecabOrden.appendChild(aux);
    						
    						// Incluir el Indicador actualizado del beneficiario 
    						aux = documento.createElement("modotipopago");
    						if (datosExportacion.get("idioma")!=null && !"".equals(datosExportacion.get("idioma"))) {
    							Vector vTraducionTipoIndicador = literalMultiidioma.listaLiteralMultiidioma("XTIITFPE",new Integer((String)datosExportacion.get("idioma")).intValue(),auxDetalle.modoTipoPago.trim());
    							if ( (vTraducionTipoIndicador != null) && (vTraducionTipoIndicador.size()>0) ){
    								// With a translation, the text is the code, " - " and the
    								// short description, so "01" with "X" gives "01 - X". Without
    								// one, "00" yields empty text and any other code is written as
    								// is.
    								String txtTipoIndicador = new StringBuffer(auxDetalle.modoTipoPago.trim()).append(" - ").append(((LiteralMultiidioma)vTraducionTipoIndicador.elementAt(0)).getDesCorta()).toString();
    								aux.appendChild(documento.createTextNode(txtTipoIndicador.trim()));
    							}else if (auxDetalle.modoTipoPago.trim().equalsIgnoreCase("00")){
    								String txtSinIndicador = "";
    								aux.appendChild(documento.createTextNode(txtSinIndicador.trim()));
    							}else {
    								aux.appendChild(documento.createTextNode(auxDetalle.modoTipoPago.trim()));
    							}
    							
							}
    						nodecabOrden.appendChild(aux);
    						
    						// Incluir el Código de Entrega
    						aux = documento.createElement("codentrega");
    						aux.appendChild(documento.createTextNode(auxDestino.codEntrega.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						// Incluir la descripción del Código de Entrega
    						aux = documento.createElement("desentrega"); 
    						if (datosExportacion.get("idioma")!=null && !"".equals(datosExportacion.get("idioma"))) {
								// The delivery-code description follows the same pattern as the
								// account type: it is only filled when "idioma" is set and the
								// catalog returns at least one entry.
								Vector vTraducionCodigoEntrega = literalMultiidioma.listaLiteralMultiidioma("CODENTCH",new Integer((String)datosExportacion.get("idioma")).intValue(),auxDestino.codEntrega.trim());
								if ( (vTraducionCodigoEntrega != null) && (vTraducionCodigoEntrega.size()>0) ){
									String txtCodigoEntrega = ((LiteralMultiidioma)vTraducionCodigoEntrega.elementAt(0)).getDesCorta();
									aux.appendChild(documento.createTextNode(txtCodigoEntrega.trim()));
								}
							}
    						nodecabOrden.appendChild(aux);
    						
    						
    						// Incluir el Código de la Oficina de la Entrega
    						aux = documento.createElement("codsucrentrega");
    						aux.appendChild(documento.createTextNode(auxDestino.codSucurent.trim()));
    						nodecabOrden.appendChild(aux);
    						/* --- Cambios para Perú  --- */
    						
    						Element nodepieOrden = null;
    						// For Peru the amount goes into a second element also named
    						// "cabdetalle"; for every other country it goes into "piedetalle".
    						// This choice depends only on the country, not on the order class.
    						if (pais.equalsIgnoreCase("PE")){
    							nodepieOrden = documento.createElement("cabdetalle"); // Piedetalle Perú
    							nodeOrden.appendChild(nodepieOrden);	
    						}else{
    							nodepieOrden = documento.createElement("piedetalle");
    							nodeOrden.appendChild(nodepieOrden);	
    						}
    			
    						
    						aux = documento.createElement("importe");
    						// The detail amount uses the same two-decimal, dot-separated format as
    						// every other amount in the document.
    						aux.appendChild(documento.createTextNode(df.format( new Double(auxDetalle.importe) ).trim()));
    						nodepieOrden.appendChild(aux);
    						
    						aux = documento.createElement("numerocuentabenef");
    						aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
    						// The account number and payment form are appended to the first
    						// "cabdetalle", after the amount node was created. They therefore come
    						// last among that block's children.
    						nodecabOrden.appendChild(aux);
    							
    						
    						// Incluir la Forma de Pago				
    						aux = documento.createElement("formapagoPeru");
    						aux.appendChild(documento.createTextNode(auxDetalle.formaPago.trim()));
    						nodecabOrden.appendChild(aux);
    						
    						/* Sumatoria y globales para Perú */
    						if ( ( pais.equalsIgnoreCase("PE")) &&
    								 (((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("PAP") 
    								|| ((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("TRA") 
    								|| ((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVT") 
    								|| ((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVP")) ){ //PAP,TRA,DVT y DVP
    					
    							// Only payment forms "I", "O" and "P" are counted,
    							// case-insensitively after trimming. A row with any other form
    							// adds to neither the counters nor the sums.
    							if (auxDetalle.formaPago.trim().equalsIgnoreCase("I")){ //Sumatoria de Interbancaria
    								contInterbancaria++;
    								impInterbancaria=impInterbancaria+auxDetalle.importe;
    							}else if (auxDetalle.formaPago.trim().equalsIgnoreCase("O")){ //Sumatoria de Ordeneras
    								contOrden++;
    								impOrden=impOrden+auxDetalle.importe;
    							}else if (auxDetalle.formaPago.trim().equalsIgnoreCase("P")){ //Sumatoria de Propias
    								contPropio++;
    								impPropio=impPropio+auxDetalle.importe;
    							}	
    						}
    						/* Sumatoria y globales para Perú */
    						
    						
    	    				double importeTot = 0;
    	    				// These accumulate only this row's subdetails. They are reset for
    	    				// every detail, so "totalesSubdetalles" never carries over values from
    	    				// a previous row.
    	    				int cont =  0;
    						
    						/*Se procede a realizar la inserción del/los subdetalle/s asociado/s a la orden*/
    						Element nodeSubdetalles = documento.createElement("subDetalles");
        						nodeOrden.appendChild(nodeSubdetalles);
						
    						//Elemento para conceptos
    						Element nodeConceptos = documento.createElement("conceptos");
        						nodeOrden.appendChild(nodeConceptos);

    						TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Inicio del procesamiento de los subdetalles", null);
    						for(int k=0; k<vSubDetalle.size(); k++) {    							
    							// Entries that are not TLCLNeInfSubDetalle are cast to
    							// TLCLNeInfConceptoDetalle and written under "conceptos". Any
    							// other type makes the cast throw and fails the export.
    							if(vSubDetalle.get(k) instanceof TLCLNeInfSubDetalle) {
    								Element nodeSubDetalle = documento.createElement("subdetalle");
        								nodeSubdetalles.appendChild(nodeSubDetalle);
        						
        							TLCLNeInfSubDetalle auxSubDetalle = null;
        							auxSubDetalle = (TLCLNeInfSubDetalle)vSubDetalle.elementAt(k);
        							
        							aux = documento.createElement("tipoDocuSubDetalle");
        							String tipoDocumento="";
        							// Type 1 is labelled as an invoice and type 2 as a credit
        							// note. Every other value, including 0, falls into the
        							// debit-note label, so 3 becomes "3 - Nota de Débito".
        							if(auxSubDetalle.xtiConcep==1)
        								tipoDocumento=new StringBuffer(String.valueOf(auxSubDetalle.xtiConcep)).append(" - Factura").toString();
        							else if(auxSubDetalle.xtiConcep==2)
        								tipoDocumento=new StringBuffer(String.valueOf(auxSubDetalle.xtiConcep)).append(" - Nota de Crédito").toString();
        							else
        								tipoDocumento=new StringBuffer(String.valueOf(auxSubDetalle.xtiConcep)).append(" - Nota de Débito").toString();
        								
    	        					aux.appendChild(documento.createTextNode(tipoDocumento.trim()));
    							    	nodeSubDetalle.appendChild(aux);
    							    	
    							    	dateFormat.setPattern("yyyyMMdd");
    									// A subdetail without a document date gets no
    									// "fechaDocuSubDetalle" element at all, unlike most
    									// fields, which are written even when empty.
    									if(auxSubDetalle.fecDoc!=null){
    									     aux = documento.createElement("fechaDocuSubDetalle");
    									     aux.appendChild(documento.createTextNode(dateFormat.format(auxSubDetalle.fecDoc)));
    									     nodeSubDetalle.appendChild(aux);
    									}
    					        	
    							    aux = documento.createElement("numDocuSubDetalle");
    							    aux.appendChild(documento.createTextNode(auxSubDetalle.codNumDoc.trim()));
    							    nodeSubDetalle.appendChild(aux);
    							    
    							    aux = documento.createElement("descripcionSubDetalle");
    							    aux.appendChild(documento.createTextNode(auxSubDetalle.descDoc.trim()));
    						        nodeSubDetalle.appendChild(aux);
    						        
    						        aux = documento.createElement("importeSubDetalle");
    						        aux.appendChild(documento.createTextNode(df.format( new Double(auxSubDetalle.impConcep) ).trim()));
    						        nodeSubDetalle.appendChild(aux);
    						        
    						        // Only subdetails contribute to the row totals, and concept
    						        // entries are ignored. Two subdetails of 100.5 and 20 plus one
    						        // concept give "120.50" and a count of "2".
    						        importeTot += auxSubDetalle.impConcep;
    								cont++;
    							}else{    								    							    						
    								Element nodeConcepto = documento.createElement("concepto");
    								nodeConceptos.appendChild(nodeConcepto);					

    								TLCLNeInfConceptoDetalle auxConcepto = null;
			  						auxConcepto = (TLCLNeInfConceptoDetalle)vSubDetalle.elementAt(k);
			  						
			  						aux = documento.createElement("cptotextoconcepto");
			  						aux.appendChild(documento.createTextNode(auxConcepto.descConcepto.trim()));
			  						nodeConcepto.appendChild(aux);
    							}
    						}//fin for de subdetalles
    						
						TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Fin de los subdetalles", null);
    							
    						Element nodeTotalSubDetalle = documento.createElement("totalesSubdetalles");
        						nodeOrden.appendChild(nodeTotalSubDetalle);
						
        					aux = documento.createElement("importeTotalSubDetalle");
        					// The row total is formatted after the inner loop, so a row with no
        					// subdetails writes "0.00" and a count of "0".
        					aux.appendChild(documento.createTextNode(df.format( new Double(importeTot) ).trim()));
        					nodeTotalSubDetalle.appendChild(aux);
        					
        					aux = documento.createElement("numTotalSubDetalle");
        					aux.appendChild(documento.createTextNode(String.valueOf(cont)));
						    nodeTotalSubDetalle.appendChild(aux);
		      
  						TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Fin del detalle "+i, null);
    					}//fin for de detalles

					TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Fin de las órdenes", null);
						
	    			TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Inicio de los totales", null);		
						
					/*
	        			 * 3.3 información de los totales (sumatorios de información de los datos insertados)
	        			 */
					Element nodeTotales = documento.createElement("totales");
						raiz.appendChild(nodeTotales);
												
					aux = documento.createElement("importetotal");
					// The overall total comes from the header's own sumImportes, not from adding
					// up the detail amounts written above.
					aux.appendChild(documento.createTextNode(df.format( new Double(infCabecera.sumImportes) ).toString().trim() ));
					nodeTotales.appendChild(aux);
					
				
					TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Comprobando en totales ID_PAIS=PE", null);
					
					/*GLOBALES PARA PERÚ*/			
					if ( ( pais.equalsIgnoreCase("PE")) &&
						 (((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("PAP") 
						|| ((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("TRA") 
						|| ((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVT") 
						|| ((String) datosExportacion.get("ClaseOrden")).equalsIgnoreCase("DVP")) ){  //PAP,TRA,DVT y DVP
				
						// These six extra totals are written only under the same country and class
						// condition as the reordering and the counters, so they are consistent
						// with what was accumulated.
						TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Cambios en totales para Perú", null);
								
						aux = documento.createElement("totalImporteInterbancaria");
						aux.appendChild(documento.createTextNode(df.format( new Double(impInterbancaria) ).toString().trim()));
						nodeTotales.appendChild(aux);
						
						aux = documento.createElement("totalImporteOrden");
						aux.appendChild(documento.createTextNode(df.format( new Double(impOrden) ).toString().trim()));
						nodeTotales.appendChild(aux);
						
						aux = documento.createElement("totalImportePropio");
						aux.appendChild(documento.createTextNode(df.format( new Double(impPropio) ).toString().trim()));
						nodeTotales.appendChild(aux);
						
						aux = documento.createElement("totalInterbancaria");
						// Counts are written as plain integers, while the three sums above use the
						// two-decimal format.
						aux.appendChild(documento.createTextNode(new StringBuffer().append(contInterbancaria).toString()));
						nodeTotales.appendChild(aux);
						
						aux = documento.createElement("totalOrden");
						aux.appendChild( documento.createTextNode(new StringBuffer().append(contOrden).toString()));
						nodeTotales.appendChild(aux);
						
						aux = documento.createElement("totalPropio");
						aux.appendChild( documento.createTextNode(new StringBuffer().append(contPropio).toString()));
						nodeTotales.appendChild(aux);
					}
					/*GLOBALES PARA PERÚ*/
								
					TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Fin de los totales", null);
					// Normalizing merges adjacent text nodes and drops empty ones across the whole
					// tree before the document is logged and returned.
					TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Inicio de la normalización del documento", null);
					
					/*4. Normalización del documento*/
					documento.normalize();
					
					TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Fin de la normalización del documento", null);
		
					if (log.isDebugEnabled()){
						// Serialization is only done when debug logging is on, using the same
						// ISO-8859-1 encoding as the declaration and indentation enabled. The
						// returned document is not affected.
						OutputFormat format = new OutputFormat(documento,"ISO-8859-1",true);
						StringWriter stringOut = new StringWriter();
						XMLSerializer serial = new XMLSerializer(stringOut,format);
						serial.asDOMSerializer();
						serial.serialize(documento.getDocumentElement()); 
						log.debug(stringOut.toString());
					}
					
					TLCLTrace.trace(2,getClass().getName(),"getDocXML", "Fin del método getDocXML", null);		
					// The DOM document itself is returned as an Object. Turning it into bytes is
					// left to the caller.
					return documento;
				}  // fin loop general de detalles 
				else{	
					// Reached when the three vectors from the detail consultation differ in size.
					throw new Exception("Error -> vectores vDetalleOrden,vDestinoOrden,vDetalleOrden con tamaño incorrecto");
				}		
			}else{
				throw new Exception("Error -> salidaInfPres es null o vacío");
			}
		}else{
			throw new Exception("Error - la cabecera es null o el tamaño es distinto a 2");
		}	
      }catch(Exception e) {    
     	// Every exception in the try, including the explicit ones thrown above, is replaced by
     	// this one. It carries code "30008" and the original exception's toString() text, which
     	// includes its class name and message.
     	throw new TLCLOnExportacionException("30008",e.toString());     	
      }
    }
}
