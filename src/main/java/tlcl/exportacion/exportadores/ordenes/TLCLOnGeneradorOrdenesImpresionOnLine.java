/*
 * Builds an in-memory XML DOM that describes a batch of orders for on-line printing, using the
 * export data map passed in. The caller's Hashtable gives the order class under "ClaseOrden" and a
 * positional Vector under "parametrosAdicionales". The class decides which header fields are read
 * and where in that Vector the per-order list sits. The result is a Document with root "remesa"
 * holding a "cabecera" header and an "ordenes" list. It is returned as a tree and turned into text
 * only for the debug log. Any failure along the way comes out as a TLCLOnExportacionException with
 * code "30008".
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

import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.utilidades.TLCLTrace;

/**
 * Supplies the on-line variant of the print-order document; getDocXML is the only method defined
 * here.
 */
public class TLCLOnGeneradorOrdenesImpresionOnLine extends TLCLOnGeneradorOrdenesImpresion {
  
  /**
   * Returns an org.w3c.dom.Document typed as Object. For "CDO" the Vector must hold at least 11
   * entries: Strings at positions 0 to 9 and a Vector of Hashtables at 10. For "CMX" it needs at
   * least 4: Strings at 0 to 2 and the Vector at 3. Any other class value yields a document whose
   * cabecera and ordenes are empty elements.
   */
  public Object getDocXML(Hashtable datosExportacion)
    throws TLCLOnExportacionException {
      
    try {
      /* Escribe la traza de entrada */
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio del método getDocXML", null);
        
      Vector<Object>    vParametrosAdicionales = null;
      String            strClaseOrden = null;
        
      /* Instancia los campos necesarios para formatear números */
      DecimalFormatSymbols oDecimalFormatSymbols = new DecimalFormatSymbols();
      oDecimalFormatSymbols.setDecimalSeparator('.');
      DecimalFormat        oFormatoImporte = new DecimalFormat("##0.00", oDecimalFormatSymbols);
      LiteralMultiidioma   literalMultiidioma = new LiteralMultiidioma();
    
      /* Creación del documento XML de salida */
      DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
      Document documento = docBuilder.newDocument();
        
      /* Declaración del documento */
      ProcessingInstruction encodePI = documento.createProcessingInstruction("xml", "version=\"1.0\"  encoding=\"ISO-8859-1\"");
      // Appended before the root, so the declaration node comes first among the document's
      // children.
      documento.appendChild(encodePI);
        
      /* Elemento raiz del documento */
      Element raiz = documento.createElement("remesa");
      documento.appendChild(raiz);
        
      /* Obtiene los parámetros extraordinarios del método */
      vParametrosAdicionales = (Vector) datosExportacion.get("parametrosAdicionales");
      // A missing "ClaseOrden" leaves this null, so the equals call below throws and the catch
      // wraps it as "30008". A missing "parametrosAdicionales" fails only once a branch reads from
      // the Vector.
      strClaseOrden = (String) datosExportacion.get("ClaseOrden");
        
      /* Datos de la cabecera */
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio de la cabecera", null);
      Element nodeCabecera = documento.createElement("cabecera");
      raiz.appendChild(nodeCabecera);
        
      // Header elements follow the Vector positions 0 to 9 in order. For example, position 3
      // becomes importetotal and position 6 becomes estadoOrden. Values are inserted exactly as
      // given, with no number formatting.
      if (strClaseOrden.equals("CDO")) {
    	  
    	  TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Campos para la orden CDO", null);
        
    	  String fecha = (String) vParametrosAdicionales.elementAt(0);
    	  String tproducto = (String) vParametrosAdicionales.elementAt(1);
    	  String ftpago = (String) vParametrosAdicionales.elementAt(2);
    	  String importeTotal = (String) vParametrosAdicionales.elementAt(3);
    	  String nordenes = (String) vParametrosAdicionales.elementAt(4);
    	  String estado = (String) vParametrosAdicionales.elementAt(5);
    	  String idm = (String) vParametrosAdicionales.elementAt(6);
    	  String identifec = (String) vParametrosAdicionales.elementAt(7);
    	  String ordbeneficiario = (String) vParametrosAdicionales.elementAt(8);
    	  String ordidentifiaf = (String) vParametrosAdicionales.elementAt(9);

    	  // 1- Fecha de la remesa
    	  Element aux = documento.createElement("fechaproceso");
    	  aux.appendChild(documento.createTextNode(fecha));
    	  nodeCabecera.appendChild(aux);
        
    	  // 2- Tipo de producto
    	  aux = documento.createElement("codsubproducto");
    	  aux.appendChild(documento.createTextNode(tproducto));
    	  nodeCabecera.appendChild(aux);
        
    	  // 3- Forma de Pago
    	  aux = documento.createElement("destipopago");
    	  aux.appendChild(documento.createTextNode(ftpago));
    	  nodeCabecera.appendChild(aux);
        
    	  // 4- Importe total
    	  aux = documento.createElement("importetotal");
    	  aux.appendChild(documento.createTextNode(importeTotal));
    	  nodeCabecera.appendChild(aux);
        
    	  // 5- Número de órdenes
    	  aux = documento.createElement("nOrdenes");
    	  aux.appendChild(documento.createTextNode(nordenes));
    	  nodeCabecera.appendChild(aux);
        
    	  // 6- Estado del Proceso
    	  aux = documento.createElement("estadoProceso");
    	  aux.appendChild(documento.createTextNode(estado));
    	  nodeCabecera.appendChild(aux);

    	  // 7- Estado de la Orden
    	  aux = documento.createElement("estadoOrden");
    	  aux.appendChild(documento.createTextNode(idm));
    	  nodeCabecera.appendChild(aux);
        
    	  // 8- Identificación de la orden
    	  aux = documento.createElement("identificacion");
    	  aux.appendChild(documento.createTextNode(identifec));
    	  nodeCabecera.appendChild(aux);
        
    	  // 9- Beneficiario de la orden
    	  aux = documento.createElement("ordBeneficiario");
    	  aux.appendChild(documento.createTextNode(ordbeneficiario));
    	  nodeCabecera.appendChild(aux);
        
    	  // 10- Identificación de la orden
    	  aux = documento.createElement("ordIdentificacion");
    	  aux.appendChild(documento.createTextNode(ordidentifiaf));
    	  nodeCabecera.appendChild(aux);
        
      } else if (strClaseOrden.equals("CMX")) {
    	  
    	  TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Campos para la orden CMX", null);
        
    	  // For CMX only three header values are read, at positions 0, 1 and 2.
    	  String cuentaDestino = (String) vParametrosAdicionales.elementAt(0);
    	  String numDocumento = (String) vParametrosAdicionales.elementAt(1);
    	  String importeOrden = (String) vParametrosAdicionales.elementAt(2);

    	  // 1- CUIT de la cuenta destino
    	  Element aux = documento.createElement("cuitCuentaDestino");
    	  aux.appendChild(documento.createTextNode(cuentaDestino));
    	  nodeCabecera.appendChild(aux);
        
    	  // 2- Número del documento
    	  aux = documento.createElement("numdocumento");
    	  aux.appendChild(documento.createTextNode(numDocumento));
    	  nodeCabecera.appendChild(aux);
        
    	  // 3- Importe
    	  aux = documento.createElement("importe");
    	  aux.appendChild(documento.createTextNode(importeOrden));
    	  nodeCabecera.appendChild(aux);
        
      }
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Fin de la cabecera", null);
        
      /* Datos detallados de cada orden */
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio de las órdenes", null);
      Element nodeOrdenes = documento.createElement("ordenes");
      raiz.appendChild(nodeOrdenes);
        
      if (strClaseOrden.equals("CDO")) {
    	  
    	  TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Campos para la orden CDO", null);
        
    	  // Position 10 sits right after the ten header strings. A shorter Vector throws
    	  // ArrayIndexOutOfBoundsException, which is wrapped as "30008".
    	  Vector vOrdenes = (Vector)vParametrosAdicionales.elementAt(10);
        
    	  for (int i = 0; i < vOrdenes.size(); i++) {
        	  
    		  Hashtable detallesOrden = (Hashtable)vOrdenes.elementAt(i);
    		  Element nodeOrden = documento.createElement("orden");
    		  nodeOrdenes.appendChild(nodeOrden);
            
    		  // Every key must be present, because toString on a missing entry throws and aborts
    		  // the whole document. Non-String values are written in their toString form. The keys
    		  // "nomBeneficiario" and "cuenta" are written under the element names
    		  // "nombrebeneficiario" and "cuentanacham".
    		  String nOrden = detallesOrden.get("nOrden").toString();
    		  String nidentificacion = detallesOrden.get("nIdentificacion").toString();
    		  String nombrebeneficiario = detallesOrden.get("nomBeneficiario").toString();
    		  String entidad = detallesOrden.get("entidad").toString();
    		  String cuentanacham = detallesOrden.get("cuenta").toString();
    		  String estado = detallesOrden.get("estado").toString();
    		  String importe = detallesOrden.get("importe").toString();
            
    		  // Número de orden
    		  Element aux = documento.createElement("nOrden");
    		  aux.appendChild(documento.createTextNode(nOrden));
    		  nodeOrden.appendChild(aux);
    		  // Under DOM rules, appending a node that is already a child moves it to the end.
    		  // Since nodeOrden is already the last child, these repeated calls still leave one
    		  // orden per loop pass, in the same place.
    		  nodeOrdenes.appendChild(nodeOrden);
            
    		  // Identificación de la orden
    		  aux = documento.createElement("nIdentificacion");
    		  aux.appendChild(documento.createTextNode(nidentificacion));
    		  nodeOrden.appendChild(aux);
    		  nodeOrdenes.appendChild(nodeOrden);
            
    		  // Nombre del beneficiario
    		  aux = documento.createElement("nombrebeneficiario");
    		  aux.appendChild(documento.createTextNode(nombrebeneficiario));
    		  nodeOrden.appendChild(aux);
    		  nodeOrdenes.appendChild(nodeOrden);
            
    		  // Entidad
    		  aux = documento.createElement("entidad");
    		  aux.appendChild(documento.createTextNode(entidad));
    		  nodeOrden.appendChild(aux);
    		  nodeOrdenes.appendChild(nodeOrden);
            
    		  // Cuenta
    		  aux = documento.createElement("cuentanacham");
    		  aux.appendChild(documento.createTextNode(cuentanacham));
    		  nodeOrden.appendChild(aux);
            
    		  // Estado
    		  aux = documento.createElement("estado");
    		  aux.appendChild(documento.createTextNode(estado));
    		  nodeOrden.appendChild(aux);
    		  nodeOrdenes.appendChild(nodeOrden);
            
    		  // Importe
    		  aux = documento.createElement("importe");
    		  aux.appendChild(documento.createTextNode(importe));
    		  nodeOrden.appendChild(aux);
    	  }
      } else if (strClaseOrden.equals("CMX")) {
    	  
    	  TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Campos para la orden CMX", null);
        
    	  // For CMX the order list follows the three header strings, at position 3.
    	  Vector vOrdenes = (Vector)vParametrosAdicionales.elementAt(3);
        
    	  for (int i = 0; i < vOrdenes.size(); i++) {
    		  Hashtable detallesOrden = (Hashtable)vOrdenes.elementAt(i);
    		  Element nodeOrden = documento.createElement("orden");
    		  nodeOrdenes.appendChild(nodeOrden);
            
    		  // Each CMX order contributes only its "detalle" text, written as a descripcion
    		  // element.
    		  String descripcion = detallesOrden.get("detalle").toString();
            
    		  // Descripción
    		  Element aux = documento.createElement("descripcion");
    		  aux.appendChild(documento.createTextNode(descripcion));
    		  nodeOrden.appendChild(aux);
    		  nodeOrdenes.appendChild(nodeOrden);
    	  }
    	  
      }
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Fin de las órdenes", null);
    
      /* Normalización del documento */
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio de la normalización del documento", null);
      // Merges adjacent text nodes and drops empty ones, so each field element ends up with at
      // most one text child.
      documento.normalize();
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Fin de la normalización del documento", null);
        
      /* Escribe el documento a la traza */
      if (log.isDebugEnabled()) {
        
        // The serializer runs only when debug logging is on, so normal calls skip this cost. The
        // true flag asks for indented output.
        OutputFormat format = new OutputFormat(documento,"ISO-8859-1",true);
        StringWriter stringOut = new StringWriter();
        XMLSerializer serial = new XMLSerializer(stringOut,format);
        serial.asDOMSerializer();
        serial.serialize(documento.getDocumentElement());
        log.debug(stringOut.toString());
      }
		
      /* Escribe la traza de salida */
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Fin del método getDocXML", null);        
      return documento;
	 
    } catch(Exception oEx) {
      // Every failure, including parser setup, bad casts and missing entries, is reduced to code
      // "30008". Only the original exception's toString text is carried as the message.
      throw new TLCLOnExportacionException("30008", oEx.toString());
    }
  }
}
