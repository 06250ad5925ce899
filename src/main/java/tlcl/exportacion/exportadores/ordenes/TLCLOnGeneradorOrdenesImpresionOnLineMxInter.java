/*
 * Builds an XML DOM receipt for online payment orders from a parameter table, and also picks the
 * name of the file the export is written to. Both methods read the Hashtable stored as element 0
 * of the parametrosAdicionales Vector, and its tipoComprobante entry chooses the output. DET
 * yields a detailed receipt in which each order carries a table of Banxico states fetched from the
 * database. BRE and EXC yield a summary receipt with totals and numbered orders, and EXC also
 * switches the destination name to an .xls extension. Failures leave both methods as
 * TLCLOnExportacionException: code 30007 for a missing file name and 30008 for any failure while
 * building the document.
 */
package tlcl.exportacion.exportadores.ordenes;

import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;

import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

import tlcl.constantes.TLCLGnTipoOrdenes;
import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfEstadosBanxico;
import tlcl.servicios.ordenes.TLCLSvEstadosBanxico;
import tlcl.utilidades.TLCLTrace;

/**
 * Adds to TLCLOnGeneradorOrdenesImpresion a destination file name rule and the DOM builder for
 * online receipts. Both methods expect parametrosAdicionales to be a Vector whose element 0 is a
 * Hashtable of string parameters keyed tipoComprobante, tipoOperacion, tipoServicio and so on.
 */
public class TLCLOnGeneradorOrdenesImpresionOnLineMxInter extends  TLCLOnGeneradorOrdenesImpresion
{
	/**
	 * Calcula el nombre del fichero de destino donde realizar la exportación.
	 * @param  entrada el hashtable de entrada.
	 * @param  salida el hashtable de salida.
	 * @return el nombre del fichero destino.
	 * @exception TLCLOnExportacionException se produce si no se ha localizado el nombre del fichero.
	 */
	protected String calcularNomFicheroDestino(Hashtable entrada, Hashtable salida) throws TLCLOnExportacionException
	{
		// Resolves the name in two steps: the NombreFichero entry is mandatory, and then the
		// extension is replaced only for Excel receipts.
		log.debug ("Entrando en calcularNomficheroDestino...");
		String fichDestino = (String) entrada.get("NombreFichero");
		// A missing NombreFichero aborts with error code 30007 before the additional parameters
		// are read, so such a call never reaches the extension logic.
		if (fichDestino == null)
			throw new TLCLOnExportacionException("30007", new StringBuffer("No se ha localizado el parámetro de entrada ").
					append("NombreFichero").toString());
		log.debug ("Saliendo de calcularNomFicheroDestino");
		//Obtenemos tipo de exportación
		Vector vParametrosAdicionales = (Vector) entrada.get("parametrosAdicionales");
		//Se obtiene el hashtable interno del Vector.
		Hashtable hParametros = (Hashtable) vParametrosAdicionales.get(0);
		// tipoComprobante must be present in the first parameter table; for DET and BRE the given
		// name is returned unchanged.
		String tipoComprobante = (String)hParametros.get("tipoComprobante");
		if (tipoComprobante.equals("EXC")) {
			// The name is cut at its first dot and .xls is appended, so anything after the first
			// dot is dropped. For example, informe.pdf becomes informe.xls and lote.2.pdf becomes
			// lote.xls.
			String fichDestinoExt = fichDestino.substring(0,fichDestino.indexOf("."));
			fichDestino = fichDestinoExt.concat(".xls");
		}
		  
		return fichDestino;
	}
  
  /*
  
  * @param  datosExportacion los datos de la exportación. Se espera la clave "parametrosAdicionales"
  * con un vector cuyo primer elemento es el hashtable de parámetros.
  * @exception TLCLOnExportacionException se produce si se produce algun error en la exportación.
  * @return Object el objeto a exportar.

  */  public Object getDocXML(Hashtable datosExportacion) throws TLCLOnExportacionException {

       	// Everything below runs inside one try. Any failure, whether from XML setup, a missing
       	// parameter, a bad cast or the state query, leaves the method as a
       	// TLCLOnExportacionException with code 30008 carrying the original exception's text.
       	try 
		{
        
          TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio del método getDocXML",null);

	      Vector datosComprobante = null;
	      Vector datosOrden = null;
	      // The state service and its control object are created once per call and reused for
	      // every order in the DET loop, where a connection is opened on them each time round.
	      TLCLSvEstadosBanxico estadosBanxico = new TLCLSvEstadosBanxico();
		  TLCLControlServicio controlServicio = new TLCLControlServicio();
	      String tipoOperacion = null;
		  
		  
		  
	      TLCLGnTipoOrdenes tlcltipos = new TLCLGnTipoOrdenes();
	  		DecimalFormatSymbols decCfg = new DecimalFormatSymbols();
			decCfg.setDecimalSeparator('.');
			DecimalFormat decForm = new DecimalFormat("##0.00",decCfg);
			LiteralMultiidioma literalMulti = new LiteralMultiidioma();
			
	        // A fresh empty DOM is built on each call. The processing instruction is appended
	        // first so that it precedes the comprobante root added later, and it names the same
	        // ISO-8859-1 encoding used by the debug serializer at the end.
	        DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
	        DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
	        Document documento = docBuilder.newDocument();
	        ProcessingInstruction encodePI = documento.createProcessingInstruction("xml","version=\"1.0\"  encoding=\"ISO-8859-1\"");
	        documento.appendChild(encodePI);
			
			//Obtenemos tipo de exportación
			Vector vParametrosAdicionales = (Vector) datosExportacion.get("parametrosAdicionales");
			//Se obtiene el hashtable interno del Vector.
			Hashtable hParametros = (Hashtable) vParametrosAdicionales.get(0);
			// All five parameters are read up front from element 0 of parametrosAdicionales.
			// tipoComprobante selects the branch, while the other four may be null and are then
			// written as empty text.
			String tipoComprobante = (String)hParametros.get("tipoComprobante");
			String tipoOperacionServicio = (String)hParametros.get("tipoOperacion");
			String tiposervicio = (String)hParametros.get("tipoServicio");
			String refCodClieCash = (String)hParametros.get("refCodClieCash");
			String nombreEmpresa = (String)hParametros.get("nombreEmpresa");
			
           TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Comprobar tipoComprobante=DET",null);
			 
			// DET builds a detailed receipt: header fields under comprobante, then one orden node
			// per entry of datosComprobante, each with its own table of Banxico states. DET, BRE
			// and EXC are mutually exclusive, so at most one root is appended; for any other value
			// no root is added and only the processing instruction remains.
			if (tipoComprobante.equals("DET")) 
			{
	           TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio comprobantes detallados",null);
				// datosComprobante is a Vector of per-order Vectors and its size drives the loop,
				// so an empty vector yields a root holding only the four header elements.
				datosComprobante = (Vector)hParametros.get("datosComprobante");
	        	// Creamos el elemento raiz del documento.
	         	Element raiz = documento.createElement("comprobante");
	         	documento.appendChild(raiz);
			
	        	tipoOperacion = tipoOperacionServicio;
	        	if (tipoOperacion == null) tipoOperacion = new String("");
	        	Element aux = documento.createElement("tipoOperacion");
	        	aux.appendChild(documento.createTextNode(tipoOperacion));
	        	raiz.appendChild(aux);

				if (tiposervicio == null) tiposervicio = new String("");
	        	aux = documento.createElement("tiposervicio");
	        	aux.appendChild(documento.createTextNode(tiposervicio));
	        	raiz.appendChild(aux);
				
				if (refCodClieCash == null) refCodClieCash = new String("");
	        	aux = documento.createElement("refCodClieCash");
	        	// Only the characters after the first four are shown, so 12345678 becomes 5678. A
	        	// value of four characters or fewer becomes empty text instead of being passed to
	        	// substring.
	        	aux.appendChild(documento.createTextNode(refCodClieCash.length() > 4 ? refCodClieCash.substring(4) : ""));
	        	raiz.appendChild(aux);

				if (nombreEmpresa == null) nombreEmpresa = new String("");
	        	aux = documento.createElement("nombreEmpresa");
	        	aux.appendChild(documento.createTextNode(nombreEmpresa));
	        	raiz.appendChild(aux);
				
				TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio del procesamiento de los comprobantes",null);
	        	for (int i=0; i<datosComprobante.size(); i++)
	        	{
	            	Element nodeOrden = documento.createElement("orden");
	            	raiz.appendChild(nodeOrden);

	            	// Each order vector is positional. Indices 0 to 16 hold the ordering account
	            	// through the operation time, in the order read below. For the CONS service,
	            	// index 17 also holds a Vector of state times, 18 the return code and 19 the
	            	// return reason.
	            	datosOrden = (Vector)datosComprobante.elementAt(i);
					String cuentaOrdenante = (String)datosOrden.elementAt(0);
					String nombreOrdenante = (String)datosOrden.elementAt(1);
					String nombrebancobenef = (String)datosOrden.elementAt(2);
					String numerocuentabenef = "";
					String tipocuentabenef = "";
					if (tiposervicio.equalsIgnoreCase("CONS")) {
						numerocuentabenef = (String)datosOrden.elementAt(3);
						tipocuentabenef = (String)datosOrden.elementAt(4);
					} else {
						numerocuentabenef = (String)datosOrden.elementAt(3);
						tipocuentabenef = (String)datosOrden.elementAt(4);
					}
	            	String nombrebeneficiario = (String)datosOrden.elementAt(5);
	            	String importe = (String)datosOrden.elementAt(6);
	            	String divisa = (String)datosOrden.elementAt(7);
	            	String RFC = (String)datosOrden.elementAt(8);
	            	String importeIVA = (String)datosOrden.elementAt(9);
	            	String referenciaNumerica = (String)datosOrden.elementAt(10);
	            	String motivoPago = (String)datosOrden.elementAt(11);
	            	String folioTRA = (String)datosOrden.elementAt(12);
	            	String folioInternet = (String)datosOrden.elementAt(13);
	            	String claveRastreo = (String)datosOrden.elementAt(14);
	            	String fechaoperacion = (String)datosOrden.elementAt(15);
	            	String horaOperacion   = (String)datosOrden.elementAt(16);


					// Outside CONS the state-time vector stays empty and both return fields stay a
					// single space, so codDevolucion and motivoDevolucion are still written for
					// every order. This test is case-sensitive, so only the exact value CONS reads
					// the extra positions.
					Vector hEstados = new Vector();
					String codDevolucion = " ";
					String motivoDevolucion = " ";
					if (tiposervicio.equals("CONS")) {
						hEstados = (Vector)datosOrden.elementAt(17);
						codDevolucion  = (String)datosOrden.elementAt(18);
						motivoDevolucion = (String)datosOrden.elementAt(19);
					}



	            	// Each field follows the same rule: a null becomes an empty string, so every
	            	// order carries the same set of child elements in this fixed sequence whatever
	            	// data is missing.
	            	if (cuentaOrdenante == null) cuentaOrdenante = new String("");
	            	aux = documento.createElement("cuentaOrdenante");
	            	aux.appendChild(documento.createTextNode(cuentaOrdenante));
	            	nodeOrden.appendChild(aux);
	            
	            	if (nombreOrdenante == null) nombreOrdenante = new String("");
	            	aux = documento.createElement("nombreOrdenante");
	            	aux.appendChild(documento.createTextNode(nombreOrdenante));
	            	nodeOrden.appendChild(aux);
					
	            	if (nombrebancobenef == null) nombrebancobenef= new String("");
	            	aux = documento.createElement("nombrebancobenef");
	            	aux.appendChild(documento.createTextNode(nombrebancobenef));
	            	nodeOrden.appendChild(aux);
					if (tipocuentabenef == null) tipocuentabenef = new String("");
					// A beneficiary account type of 40.0 is shown as 40 - CLABE; any other value,
					// including an empty one, is written as received. The BRE branch writes this
					// field without the mapping.
					if (tipocuentabenef.equalsIgnoreCase("40.0")) tipocuentabenef = "40 - CLABE";
					aux = documento.createElement("tipocuentabenef");
					aux.appendChild(documento.createTextNode(tipocuentabenef));
					nodeOrden.appendChild(aux);
					
	            	if (numerocuentabenef == null) numerocuentabenef = new String("");
	            	aux = documento.createElement("numerocuentabenef");
	            	aux.appendChild(documento.createTextNode(numerocuentabenef));
	            	nodeOrden.appendChild(aux);
	            
	            	if (nombrebeneficiario == null) nombrebeneficiario = new String("");
	            	aux = documento.createElement("nombrebeneficiario");
	            	aux.appendChild(documento.createTextNode(nombrebeneficiario));
	            	nodeOrden.appendChild(aux);
	            
	            	if (importe == null) importe = new String("");
	            	aux = documento.createElement("importe");
	            	aux.appendChild(documento.createTextNode(importe));
	            	nodeOrden.appendChild(aux);
	            
	            	if (divisa == null) divisa = new String("");
	            	aux = documento.createElement("divisa");
	            	aux.appendChild(documento.createTextNode(divisa));
	            	nodeOrden.appendChild(aux);
	            
	            	if (RFC == null) RFC = new String("");
	            	aux = documento.createElement("RFC");
	            	aux.appendChild(documento.createTextNode(RFC));
	            	nodeOrden.appendChild(aux);
					
					if (importeIVA == null) importeIVA = new String("");
					aux = documento.createElement("importeIVA");
					aux.appendChild(documento.createTextNode(importeIVA));
					nodeOrden.appendChild(aux);
				
					if (referenciaNumerica == null) referenciaNumerica = new String("");
					aux = documento.createElement("referenciaNumerica");
					aux.appendChild(documento.createTextNode(referenciaNumerica));
					nodeOrden.appendChild(aux);
				
					if (motivoPago == null) motivoPago = new String("");
					aux = documento.createElement("motivoPago");
					aux.appendChild(documento.createTextNode(motivoPago));
					nodeOrden.appendChild(aux);
				
	            	if (folioTRA == null) folioTRA = new String("");
	            	aux = documento.createElement("folioTRA");
	            	aux.appendChild(documento.createTextNode(folioTRA));
	            	nodeOrden.appendChild(aux);
	            
	            	if (folioInternet == null) folioInternet = new String("");
	            	aux = documento.createElement("folioInternet");
	            	aux.appendChild(documento.createTextNode(folioInternet));
	            	nodeOrden.appendChild(aux);
	            
	            	if (claveRastreo == null) claveRastreo = new String("");
	            	aux = documento.createElement("claveRastreo");
	            	aux.appendChild(documento.createTextNode(claveRastreo));
	            	nodeOrden.appendChild(aux);
	            
	            	if (fechaoperacion == null) fechaoperacion = new String("");
	            	aux = documento.createElement("fechaoperacion");
	            	aux.appendChild(documento.createTextNode(fechaoperacion));
	            	nodeOrden.appendChild(aux);
	            
	            	if (horaOperacion == null) horaOperacion = new String("");
	            	aux = documento.createElement("horaOperacion");
	            	aux.appendChild(documento.createTextNode(horaOperacion));
	            	nodeOrden.appendChild(aux);
					
					TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio de la tabla de estados de la operación",null);
				 	// The state table is looked up per order. The request vector is built as an
				 	// empty string, a transaction label, the filter bean and another empty string,
				 	// and is then passed to the Banxico states service.
				 	Vector vDatos      = new Vector();
					Vector vRespuesta   = new Vector();
					
					TLCLNeInfEstadosBanxico infEstadosBanxico = new TLCLNeInfEstadosBanxico();
			    
			    	// The filter bean carries the operation code from the header, so every order
			    	// in one receipt queries with the same code.
			    	infEstadosBanxico.codTrsc = tipoOperacion;
					vDatos.add("");
				
					// Code 01 maps to TEO and 02 maps to TRO. For any other code nothing is
					// inserted, which leaves a three-element request with the bean at index 1
					// instead of 2.
					if (tipoOperacion.equals("01"))
						vDatos.add("TEO");
					else if (tipoOperacion.equals("02"))
						vDatos.add("TRO");
						
					vDatos.add(infEstadosBanxico);
			
					vDatos.add("");
					
					// The control object gets a database connection named CashLatam before it is
					// handed to the service, and this happens again for every order.
					controlServicio.crearConexionBD("CashLatam", true);
					estadosBanxico.setControlServicio(controlServicio);
			    	vRespuesta = estadosBanxico.execute(vDatos);
				
					vRespuesta.removeElementAt(0); //elimino el codi de la respuesta
					//realizo una copia de los estados restantes
					Vector vEstadosBanxico = new Vector();
					// Every element left after the response code must be a
					// TLCLNeInfEstadosBanxico; anything else raises a ClassCastException, which
					// the outer catch turns into error 30008.
					for(int k=0;k<vRespuesta.size();k++){
						vEstadosBanxico.add((TLCLNeInfEstadosBanxico)vRespuesta.get(k));				
					}	
				 
					TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio del procesamiento de los estados Banxico",null);
				
					// One estado element per returned state is appended to the orden node, after
					// horaOperacion and before the return fields. Each one holds a code, a
					// description and a time.
					for (int j=0; j<vEstadosBanxico.size(); j++) {
						Element nodeEstado = documento.createElement("estado");
						nodeOrden.appendChild(nodeEstado);

						TLCLNeInfEstadosBanxico infEstado = (TLCLNeInfEstadosBanxico)vEstadosBanxico.get(j);
						
						String codigoEstado = infEstado.codEstado;
						String descripcionEstado = infEstado.descEstado;
						String horaEstado = " ";
						// For CONS, the j-th time is paired with the j-th returned state. Element
						// 17 of the order must therefore list times in the same order and hold at
						// least as many entries as there are states; outside CONS the time is a
						// single space.
						if (tiposervicio.equals("CONS")) {
							horaEstado = (String)hEstados.get(j);
						}
								
						if (codigoEstado == null) codigoEstado = new String("");
						aux = documento.createElement("codigoEstado");
						aux.appendChild(documento.createTextNode(codigoEstado));
						nodeEstado.appendChild(aux);

						if (descripcionEstado == null) descripcionEstado = new String("");
						aux = documento.createElement("descripcionEstado");
						aux.appendChild(documento.createTextNode(descripcionEstado));
						nodeEstado.appendChild(aux);
				
						if (horaEstado == null) horaEstado = new String("");
						aux = documento.createElement("horaEstado");
						aux.appendChild(documento.createTextNode(horaEstado));
						nodeEstado.appendChild(aux);
					
					} //end for
					TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Fin de la tabla de estados de la operación",null);	
			
					// These two fields are written after the state table, so they close each orden
					// node; outside CONS they hold the single-space defaults.
					if (codDevolucion == null) codDevolucion  = new String("");
	            	aux = documento.createElement("codDevolucion");
	            	aux.appendChild(documento.createTextNode(codDevolucion));
	            	nodeOrden.appendChild(aux);
	            
					if (motivoDevolucion == null) motivoDevolucion = new String("");
	            	aux = documento.createElement("motivoDevolucion");
	            	aux.appendChild(documento.createTextNode(motivoDevolucion));
	            	nodeOrden.appendChild(aux);
				
	        	} //for i
			
			} //end-if-det
			TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Fin comprobantes detallados",null);

	           TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Comprobar tipoComprobante=BRE",null);

	        // BRE and EXC share one summary layout. The header adds totals of sent and successful
	        // orders and amounts, taken as strings from the parameter table, and is followed by
	        // one orden node per entry.
	        if (tipoComprobante.equals("BRE") || tipoComprobante.equals("EXC")) 
	        {
	           TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio comprobantes breves",null);
	        	String 	cuentaOrdenante	= (String)hParametros.get("cuentaOrdenante");
				String 	nombreOrdenante	= (String)hParametros.get("nombreOrdenante");
				String 	ordenesEnviadas	= (String)hParametros.get("ordenesEnviadas");
				String 	ordenesExitosas	= (String)hParametros.get("ordenesExitosas");
				String 	importeEnviado	= (String)hParametros.get("importeEnviado");
				String 	importeExitoso	= (String)hParametros.get("importeExitoso");
				// Here datosComprobante uses the same positional layout as in DET for indices 0 to
				// 16; positions 17 to 19 are never read.
				datosComprobante = (Vector)hParametros.get("datosComprobante");
			
		    	// Creamos el elemento raiz del documento.
		        Element raiz = documento.createElement("comprobante");
		        documento.appendChild(raiz);
				
		        tipoOperacion = tipoOperacionServicio;
		        if (tipoOperacion == null) tipoOperacion = new String("");
		        Element aux = documento.createElement("tipoOperacion");
		        aux.appendChild(documento.createTextNode(tipoOperacion));
		        raiz.appendChild(aux);
				
				//Se almacena el tipo de exportación
		        aux = documento.createElement("tipoExportacion");
		        aux.appendChild(documento.createTextNode(tipoComprobante));
		        raiz.appendChild(aux);	
		        
		        
		        if (tiposervicio == null) tiposervicio = new String("");
	        	aux = documento.createElement("tiposervicio");
	        	aux.appendChild(documento.createTextNode(tiposervicio));
	        	raiz.appendChild(aux);
				
				if (refCodClieCash == null) refCodClieCash = new String("");
	        	aux = documento.createElement("refCodClieCash");
	        	aux.appendChild(documento.createTextNode(refCodClieCash.length() > 4 ? refCodClieCash.substring(4) : ""));
	        	raiz.appendChild(aux);

				if (nombreEmpresa == null) nombreEmpresa = new String("");
	        	aux = documento.createElement("nombreEmpresa");
	        	aux.appendChild(documento.createTextNode(nombreEmpresa));
	        	raiz.appendChild(aux);
		        	        
		        if (cuentaOrdenante == null) cuentaOrdenante = new String("");
		        aux = documento.createElement("cuentaOrdenante");
		        aux.appendChild(documento.createTextNode(cuentaOrdenante));
		        raiz.appendChild(aux);
		        
				if (nombreOrdenante == null) nombreOrdenante = new String("");
		        aux = documento.createElement("nombreOrdenante");
		        aux.appendChild(documento.createTextNode(nombreOrdenante));
		        raiz.appendChild(aux);
		        
		        if (ordenesEnviadas == null) ordenesEnviadas = new String("");
		        aux = documento.createElement("ordenesEnviadas");
		        aux.appendChild(documento.createTextNode(ordenesEnviadas));
		        raiz.appendChild(aux);
		        
		        if (ordenesExitosas == null) ordenesExitosas = new String("");
		        aux = documento.createElement("ordenesExitosas");
		        aux.appendChild(documento.createTextNode(ordenesExitosas));
		        raiz.appendChild(aux);		        
		        
		        if (importeEnviado == null) importeEnviado = new String("");
		        aux = documento.createElement("importeEnviado");
		        aux.appendChild(documento.createTextNode(importeEnviado));
		        raiz.appendChild(aux);
		        			
		        if (importeExitoso == null) importeExitoso = new String("");
		        aux = documento.createElement("importeExitoso");
		        aux.appendChild(documento.createTextNode(importeExitoso));
		        raiz.appendChild(aux);
		        
	           	TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio del procesamiento de los comprobantes",null);
		        for (int i=0; i<datosComprobante.size(); i++)
		        {
		            Element nodeOrden = documento.createElement("orden");
		            raiz.appendChild(nodeOrden);
	
		            datosOrden = (Vector)datosComprobante.elementAt(i);
		            // The S suffix keeps the per-order ordering account and name apart from the
		            // summary-level values of the same meaning read from the parameter table
		            // above.
		            String cuentaOrdenanteS = (String)datosOrden.elementAt(0);
		            String nombreOrdenanteS = (String)datosOrden.elementAt(1);
		            String nombrebancobenef = (String)datosOrden.elementAt(2);
					String numerocuentabenef = (String)datosOrden.elementAt(3);
					String tipocuentabenef = (String)datosOrden.elementAt(4);
		            String nombrebeneficiario = (String)datosOrden.elementAt(5);
		            String importe = (String)datosOrden.elementAt(6);
		            String divisa = (String)datosOrden.elementAt(7);
		            String RFC = (String)datosOrden.elementAt(8);
		            String importeIVA = (String)datosOrden.elementAt(9);
		            String referenciaNumerica = (String)datosOrden.elementAt(10);
		            String motivoPago = (String)datosOrden.elementAt(11);
		            String folioTRA = (String)datosOrden.elementAt(12);
		            String folioInternet = (String)datosOrden.elementAt(13);
		            String claveRastreo = (String)datosOrden.elementAt(14);
		            String fechaoperacion = (String)datosOrden.elementAt(15);
		            String horaOperacion   = (String)datosOrden.elementAt(16);
		             
		                  
					// Orders are numbered from 1 in the order of datosComprobante, so the third
					// entry gets idOrden 3. DET output has no such element.
					Integer id_ord = new Integer(i+1);
					String id_orden = id_ord.toString();
					aux = documento.createElement("idOrden");
                    aux.appendChild(documento.createTextNode(id_orden));
                    nodeOrden.appendChild(aux);
                 
                
                    if (cuentaOrdenanteS == null) cuentaOrdenanteS = new String("");
                    aux = documento.createElement("cuentaOrdenante");
                    aux.appendChild(documento.createTextNode(cuentaOrdenanteS));
                    nodeOrden.appendChild(aux);
                
                    if (nombreOrdenanteS == null) nombreOrdenanteS = new String("");
                    aux = documento.createElement("nombreOrdenante");
                    aux.appendChild(documento.createTextNode(nombreOrdenanteS));
                    nodeOrden.appendChild(aux);
			
			        if (nombrebancobenef == null) nombrebancobenef= new String("");
					aux = documento.createElement("nombrebancobenef");
					aux.appendChild(documento.createTextNode(nombrebancobenef));
					nodeOrden.appendChild(aux);
					if (tipocuentabenef == null) tipocuentabenef = new String("");
	            	aux = documento.createElement("tipocuentabenef");
	            	aux.appendChild(documento.createTextNode(tipocuentabenef));
	            	nodeOrden.appendChild(aux);
	            	
                    if (numerocuentabenef == null) numerocuentabenef = new String("");
	            	aux = documento.createElement("numerocuentabenef");
	            	aux.appendChild(documento.createTextNode(numerocuentabenef));
	            	nodeOrden.appendChild(aux);       
	            
	            	if (nombrebeneficiario == null) nombrebeneficiario = new String("");
	            	aux = documento.createElement("nombrebeneficiario");
	            	aux.appendChild(documento.createTextNode(nombrebeneficiario));
	            	nodeOrden.appendChild(aux);
	            
	            	if (importe == null) importe = new String("");
	            	aux = documento.createElement("importe");
	            	aux.appendChild(documento.createTextNode(importe));
	            	nodeOrden.appendChild(aux);
	            
	            	if (divisa == null) divisa = new String("");
	            	aux = documento.createElement("divisa");
	            	aux.appendChild(documento.createTextNode(divisa));
	            	nodeOrden.appendChild(aux);
	            
	            	if (RFC == null) RFC = new String("");
	            	aux = documento.createElement("RFC");
	            	aux.appendChild(documento.createTextNode(RFC));
	            	nodeOrden.appendChild(aux);
					
					if (importeIVA == null) importeIVA = new String("");
	            	aux = documento.createElement("importeIVA");
	            	aux.appendChild(documento.createTextNode(importeIVA));
	            	nodeOrden.appendChild(aux);
					
					if (referenciaNumerica == null) referenciaNumerica = new String("");
	            	aux = documento.createElement("referenciaNumerica");
	            	aux.appendChild(documento.createTextNode(referenciaNumerica));
	            	nodeOrden.appendChild(aux);
					
					if (motivoPago == null) motivoPago = new String("");
	            	aux = documento.createElement("motivoPago");
	            	aux.appendChild(documento.createTextNode(motivoPago));
	            	nodeOrden.appendChild(aux);
					
	            	if (folioTRA == null) folioTRA = new String("");
	            	aux = documento.createElement("folioTRA");
	            	aux.appendChild(documento.createTextNode(folioTRA));
	            	nodeOrden.appendChild(aux);
	            
	            	if (folioInternet == null) folioInternet = new String("");
	            	aux = documento.createElement("folioInternet");
	            	aux.appendChild(documento.createTextNode(folioInternet));
	            	nodeOrden.appendChild(aux);
	            
	            	if (claveRastreo == null) claveRastreo = new String("");
	            	aux = documento.createElement("claveRastreo");
	            	aux.appendChild(documento.createTextNode(claveRastreo));
	            	nodeOrden.appendChild(aux);
	            
	            	if (fechaoperacion == null) fechaoperacion = new String("");
	            	aux = documento.createElement("fechaoperacion");
	            	aux.appendChild(documento.createTextNode(fechaoperacion));
	            	nodeOrden.appendChild(aux);
	            
	            	if (horaOperacion == null) horaOperacion = new String("");
	            	aux = documento.createElement("horaOperacion");
	            	aux.appendChild(documento.createTextNode(horaOperacion));
	            	nodeOrden.appendChild(aux);
					  
		        	} //for i
					
	        } //end-if
	        TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Fin comprobantes breves",null);
	        
	   TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio de la normalización del documento",null);
       // When debug logging is on, the document is pretty-printed with indentation into a string
       // and logged. Only the document element is serialized, so the processing instruction does
       // not appear in the log, and the value returned is still the DOM rather than this text.
       if (log.isDebugEnabled())
       {
           OutputFormat format = new OutputFormat(documento,"ISO-8859-1",true);
           StringWriter stringOut = new StringWriter();                //Writer will be a String
           XMLSerializer serial = new XMLSerializer(stringOut,format);
           serial.asDOMSerializer();                      // As a DOM Serializer
           serial.serialize( documento.getDocumentElement() );
           log.debug(stringOut.toString());
       }
	   // normalize merges adjacent text nodes across the tree before the Document is returned to
	   // the caller as a plain Object.
	   documento.normalize();
	   TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Fin de la normalización del documento",null);
	   TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Fin del método getDocXML",null);
       return (documento);		
		} //try
		catch (Exception e) {throw new TLCLOnExportacionException("30008", e.toString());}
  }

} // TLCLOnGeneradorOrdenesImpresionOnLineMxInter
