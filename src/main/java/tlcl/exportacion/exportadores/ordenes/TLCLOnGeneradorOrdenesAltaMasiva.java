/*
 * Builds the XML document for a mass-registration export of one order: it reads the client code,
 * order class, order and user from the input table and queries the header service. It writes a
 * "cabecera" element from the header the service returns. It then queries the order-list service
 * with those same keys plus the header's origin code, and writes one "orden" element for each
 * order returned, all under a root "remesa". calcularNomFicheroDestino supplies the output file
 * name from the same input table, and getDocXML returns the finished DOM tree for writing. Both
 * services share the "ControlServicio" object taken from the input, and every failure surfaces as
 * TLCLOnExportacionException with code 30007 or 30008.
 */
package tlcl.exportacion.exportadores.ordenes;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.exportacion.nucleo.TLCLConfiguracionXml;
import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.exportacion.nucleo.TLCLOnGeneradorFicheros;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleFicheroConfeccion;
import tlcl.mx.servicios.ordenes.TLCLSvListaOrdenesFC;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.utilidades.TLCLTrace;

/**
 * Exportador de \u00f3rdenes de alta masiva.<br>
 * Realiza la exportaci\u00f3n de las \u00f3rdenes asociadas a un fichero de entrada de cabecera. <br>
 */
public class TLCLOnGeneradorOrdenesAltaMasiva extends TLCLOnGeneradorFicheros 
	implements TLCLConfiguracionXml,TLCLOnExportador {

	/**
	 * Obtiene el nombre del fichero destino a partir de los detalles de la transacci\u00f3n.
	 * @param entrada	Estrcutura de datos conteniendo la entrada de la transacci\u00f3n
	 * @param salida	Estructura de datos conteniendo la salida de la transacci\u00f3n
	 * @return	el nombre del fichero a generar
	 */
	protected String calcularNomFicheroDestino(Hashtable entrada, Hashtable salida) 
		throws TLCLOnExportacionException
	{
		// The value under "NombreFichero" is returned exactly as given; no path, extension or
		// trimming is applied here.
		String fichDestino = (String) entrada.get("NombreFichero");
		// A missing name is reported as error 30007 instead of returning null, so a successful
		// call always yields a non-null name.
		if (fichDestino == null)
			throw new TLCLOnExportacionException("30007","No se ha localizado el par\u00e1metro de entrada "+"NombreFichero");
		return fichDestino;
	}

/**
 * Genera un Object a partir de los detalles de la transacci\u00f3n.<br>
 * En este caso el Object es un documento XML del estandard DOM<br>
 * @param	datosExportacion conteniendo los datos de entrada de la transacci\u00f3n
 * @return	Object conteniendo el XML generado, listo para escribir al fichero 
 */
public Object getDocXML(Hashtable datosExportacion) throws TLCLOnExportacionException {

	// Everything runs inside this try: a TLCLOnExportacionException passes through unchanged, and
	// any other exception becomes code 30008 carrying its toString text. That includes a parser
	// configuration failure, a ClassCastException from the input table or a NullPointerException
	// from trimming a null field.
	try {
		TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Inicio del m\u00e9todo getDocXML", null);		

		//Variable para la cabecera y orden
		Vector vCabecera                                              = null;	

		//Variable para la cabecera	
		TLCLSvConsultaCabeceraOrdenTotal   svConsultaCabeceraOrdenTotal    = new TLCLSvConsultaCabeceraOrdenTotal();	
		// The header service takes its arguments by position, so the order in which values are
		// added below matters.
		Vector vEntradaCabecera                                       = new Vector();	

		//Variables para la orden
		TLCLSvListaOrdenesFC   svListaOrdenesFC                      = new TLCLSvListaOrdenesFC();
		Vector vEntradaListaOrdenes                                   = new Vector();	
		Vector vSalidaListaOrdenes                                    = new Vector();

		// A fresh, empty DOM document is built on every call, so no XML state is shared between
		// exports.
		DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
		org.w3c.dom.Document documento = docBuilder.newDocument();
		
		// The declaration naming version 1.0 and ISO-8859-1 is appended before the root so that it
		// comes first among the document's children.
		ProcessingInstruction encodePI =
		    documento.createProcessingInstruction("xml", "version=\"1.0\"  encoding=\"ISO-8859-1\"");
		    
		documento.appendChild(encodePI);	//creaci\u00f3n del XML	    	
		
		Element raiz = documento.createElement("remesa");
		documento.appendChild(raiz);
		
		// CABECERA DEL FICHERO
		TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Inicio de la cabecera", null);		
		
		// Positional input for the header query: client code, order class, order, a literal
		// Integer 0 and the user. Values stored in the table as any type other than String fail
		// the cast and end up as error 30008.
		vEntradaCabecera.addElement((String)datosExportacion.get("CodigoCliente"));
		vEntradaCabecera.addElement((String)datosExportacion.get("ClaseOrden"));
		vEntradaCabecera.addElement((String)datosExportacion.get("Orden"));
		vEntradaCabecera.addElement(new Integer("0"));
		vEntradaCabecera.addElement((String)datosExportacion.get("Usuario"));
		
		TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Se obtiene el c\u00f3digo de estado de la tabla TTLBHCAB", null);
		// The shared ControlServicio must be set before execute is called; the order-list service
		// below receives the same object.
		svConsultaCabeceraOrdenTotal.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
		vCabecera = svConsultaCabeceraOrdenTotal.execute(vEntradaCabecera);
		
		// Only a result of exactly two elements is accepted. The first element is skipped without
		// being inspected and the second is read as the header; any other shape falls to the else
		// branch and raises 30008.
		if ((vCabecera != null) && (vCabecera.size() == 2)) {
			Enumeration e1 = vCabecera.elements();
			e1.nextElement();
			TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal) e1.nextElement();
			
			TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Inicio de la cabecera", null);		
			// The header element is appended to the root before "ordenes" is, so in the output the
			// header always precedes the orders.
			Element nodeCabecera = documento.createElement("cabecera");
			raiz.appendChild(nodeCabecera);
			
			///////////////////////  CABECERA DEL FICHERO ///////////////////////////////////////////
			Element aux = documento.createElement("numdocidentemisor");		
			// Each header field is trimmed before being written; a null field throws
			// NullPointerException, which the outer catch turns into error 30008.
			aux.appendChild(documento.createTextNode(
								infCabecera.desDocIdent.trim()));
			nodeCabecera.appendChild(aux);
			
			aux = documento.createElement("nomOrdenante");
			aux.appendChild(documento.createTextNode(infCabecera.descOrigen.trim()));
			nodeCabecera.appendChild(aux);
								
			aux = documento.createElement("fechaFichero");
			aux.appendChild(documento.createTextNode(infCabecera.fechProceso.trim()));
			nodeCabecera.appendChild(aux);
			
			aux = documento.createElement("nomFichero");
			aux.appendChild(documento.createTextNode(infCabecera.nombreFichero.trim()));
			nodeCabecera.appendChild(aux); 
			
			aux = documento.createElement("codInternoOrden");
			aux.appendChild(documento.createTextNode(infCabecera.codIdOrden.trim()));
			nodeCabecera.appendChild(aux);
			
			aux = documento.createElement("canalCodInterno");
			// The channel code is the fixed text "CASH" and the return indicator the fixed text
			// "0", whatever the header contains.
			aux.appendChild(documento.createTextNode("CASH"));
			nodeCabecera.appendChild(aux);
			
			aux = documento.createElement("altaSucursal");
			aux.appendChild(documento.createTextNode(infCabecera.sucursal.trim()));
			nodeCabecera.appendChild(aux);
			
			aux = documento.createElement("actualizarDatosFijos");
			aux.appendChild(documento.createTextNode(infCabecera.actaUtde.trim()));
			nodeCabecera.appendChild(aux);
			
			aux = documento.createElement("indicadorDev");
			aux.appendChild(documento.createTextNode("0"));
			nodeCabecera.appendChild(aux);
			
			aux = documento.createElement("claveemisor");
			aux.appendChild(documento.createTextNode(infCabecera.codigoOrigen.trim()));
			nodeCabecera.appendChild(aux);
			
			aux = documento.createElement("codservicio");
			aux.appendChild(documento.createTextNode(infCabecera.codServicio.trim()));
			nodeCabecera.appendChild(aux);
			
			aux = documento.createElement("tipodocemisor");
			aux.appendChild(documento.createTextNode(infCabecera.xtiDocIdent.trim()));
			nodeCabecera.appendChild(aux);
			
			TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Fin de la cabecera", null);

			// CUERPO DEL FICHERO
			TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Inicio de las \u00f3rdenes", null);
			
			// The order query reuses the three input keys and adds the trimmed origin code read
			// from the header, which is why the header query must succeed first.
			TLCLNeInfDetalleFicheroConfeccion infOrden = new TLCLNeInfDetalleFicheroConfeccion();
			infOrden.codigoCliente = ((String)datosExportacion.get("CodigoCliente"));
			infOrden.claseOrden    = ((String)datosExportacion.get("ClaseOrden"));
			infOrden.idOrden       = ((String)datosExportacion.get("Orden"));
			infOrden.idOrigen      = infCabecera.codigoOrigen.trim();
			
			// Positional input for the order-list service: the detail object first, then the user.
			vEntradaListaOrdenes.addElement(infOrden);
			vEntradaListaOrdenes.addElement(((String)datosExportacion.get("Usuario")));		
			svListaOrdenesFC.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
			vSalidaListaOrdenes = svListaOrdenesFC.execute(vEntradaListaOrdenes);
			
			// A null result is an error, but an empty vector is not: it produces an empty
			// "ordenes" element and the document is still returned.
			if(vSalidaListaOrdenes == null) {
				throw new TLCLOnExportacionException("30008","excepcion -> vSalidaConsultaDetalle == null");
			}
			
			Element nodeOrdenes = documento.createElement("ordenes");
			raiz.appendChild(nodeOrdenes);
			
			TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Inicio del procesamiento de \u00f3rdenes", null);
			
			for(int i=0;i<vSalidaListaOrdenes.size();i++) {
									
				TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Inicio de la orden "+i, null);
				
				// Each result element is cast to the detail type, and the infOrden variable that
				// held the query key is reused for it.
				infOrden = (TLCLNeInfDetalleFicheroConfeccion)vSalidaListaOrdenes.get(i);
								
				Element nodeOrden = documento.createElement("orden");
				nodeOrdenes.appendChild(nodeOrden);
				
				///////////////   ORDENES  //////////////////////////
				aux = documento.createElement("rutClienteDomi");
				aux.appendChild(documento.createTextNode(infOrden.desDocident.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("nomClienteDomi");
				aux.appendChild(documento.createTextNode(infOrden.nombre.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("identCuentaDest");
				aux.appendChild(documento.createTextNode(infOrden.xtiClaseAsu.trim()));
				nodeOrden.appendChild(aux);
		
				// textoCuentaDest and motivoDev are always written empty and codDev is always
				// "00"; they are fixed values, not read from the order.
				aux = documento.createElement("textoCuentaDest");
				aux.appendChild(documento.createTextNode(""));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("identCliente");
				aux.appendChild(documento.createTextNode(infOrden.codClientIn.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("cuentaDomi");
				aux.appendChild(documento.createTextNode(infOrden.desCuenta.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("primerApellido");
				aux.appendChild(documento.createTextNode(infOrden.apellidoPaterno.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("segundoApellido");
				aux.appendChild(documento.createTextNode(infOrden.apellidoMaterno.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("ubicacion");
				aux.appendChild(documento.createTextNode(infOrden.desUbicacion.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("numero");
				aux.appendChild(documento.createTextNode(infOrden.claveEmpleado.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("indicadorDirec1");
				aux.appendChild(documento.createTextNode(infOrden.calle.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("indicadorDirec2");
				aux.appendChild(documento.createTextNode(infOrden.colonia.trim()));
				nodeOrden.appendChild(aux);
				
				aux = documento.createElement("literalDetalle1");
				aux.appendChild(documento.createTextNode(infOrden.municipio.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("literalDetalle2");
				aux.appendChild(documento.createTextNode(infOrden.poblacion.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("comuna");
				aux.appendChild(documento.createTextNode(infOrden.codComuna.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("ciudad");
				// Unlike the other fields, codCiudad is first converted with String.valueOf before
				// being trimmed.
				aux.appendChild(documento.createTextNode(String.valueOf(infOrden.codCiudad).trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("numEmpresa");
				aux.appendChild(documento.createTextNode(infOrden.ejecutivoAsignado.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("sucurCreacion");
				aux.appendChild(documento.createTextNode(infOrden.codSucuCrea.trim()));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("codDev");
				aux.appendChild(documento.createTextNode("00"));
				nodeOrden.appendChild(aux);
		
				aux = documento.createElement("motivoDev");
				aux.appendChild(documento.createTextNode(""));
				nodeOrden.appendChild(aux);
					
				TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Fin de la orden "+i, null);
			}

			TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Fin de la cabecera", null);
			
			TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Inicio de la normalizaci\u00f3n del documento", null);
			// Per DOM, normalize merges adjacent text nodes and removes empty ones, so elements
			// created with "" end up with no child text at all.
			documento.normalize();
			TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Fin de la normalizaci\u00f3n del documento", null);
	    
			TLCLTrace.trace(2, this.getClass().getName(),"getDocXML", "Fin del m\u00e9todo getDocXML", null);
			// The DOM Document is returned typed as Object; the caller has to cast it back to
			// Document before writing it.
			return documento;
			} else {
				// Reached when the header result is null or its size is not exactly 2.
				throw new  TLCLOnExportacionException ("30008","Error - la cabecera es null o el tama\u00f1o es distinto a 2");
			}
		} catch (TLCLOnExportacionException toee) {
			throw toee;
		} catch (Exception e) {
			throw new TLCLOnExportacionException("30008", e.toString());
		}
	} 
}
