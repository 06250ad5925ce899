/*
 * Builds the XML voucher ("comprobante") for a single order straight from the values in the input
 * table, without calling any service. Each input value is copied into a child element of the root,
 * in a fixed order that starts with "pais". The debited account is split into entity, branch and
 * account parts, and the current date and time are added, with the date reformatted to the pattern
 * named by "formatoFecha". It overrides getDocXML of TLCLOnGeneradorOrdenesImpresion, and any
 * failure is traced and rethrown as error 30008.
 */
package tlcl.exportacion.exportadores.ordenes;

import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.exportacion.nucleo.TLCLOnXsltUtil;
import tlcl.utilidades.TLCLTrace;

/**
 * Exportador de XML de comprobantes de \u00f3rdenes.<br>
 * <p>Realiza la exportaci\u00f3n a XML del comprobante de una orden.</p>
 * @see TLCLOnGeneradorOrdenesImpresion
 */
public class TLCLOnGeneradorOrdenesImpresionComprobante extends TLCLOnGeneradorOrdenesImpresion
{	
	
/**
 * <p>Genera XML para el fichero de ordenes.<br>
 * Espera aparecer el tag &lt;pais&gt; al inicio del XML.</p>	
 */
public Object getDocXML(Hashtable datosExportacion) throws TLCLOnExportacionException {
	
	String pais 								= null;
	String ruta 								= null;
	String idOrigen 								= null;

	// This catch takes every Exception, including any TLCLOnExportacionException raised inside,
	// and rethrows it as code 30008 after tracing it.
	try {
		TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Inicio del m\u00e9todo getDocXML", null);		
					
		Vector vCabecera                                              = null;	
		Vector vConsultaDetalleOrden                                  = null;
		
		//Formatos num\u00e9ricos con separador decimal '.'
		DecimalFormatSymbols decCfg = new DecimalFormatSymbols();
		// With '.' as the decimal separator and the pattern "##0.00", a value such as 1234.5
		// formats as "1234.50" whatever the default locale is.
		decCfg.setDecimalSeparator('.');
		DecimalFormat df = new DecimalFormat("##0.00", decCfg);
		
		LiteralMultiidioma formatoLiteral = new LiteralMultiidioma();
				
		//Construcci\u00f3n del documento XML
		DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
		org.w3c.dom.Document documento = docBuilder.newDocument();
				
		ProcessingInstruction encodePI =
		    documento.createProcessingInstruction("xml", "version=\"1.0\"  encoding=\"ISO-8859-1\"");
		// The encoding declaration is appended before the root element so that it comes first in
		// the document.
		documento.appendChild(encodePI);
		
		//Declaraci\u00f3n del root element
		Element raiz;
			
		//Tratamiento para un formato de comprobante DETALLADO
		TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Comprobar tipoComprobante=DET", null);		
		TLCLTrace.trace(2, this.getClass().getName(),"getDocXML","Inicio comprobantes detallados", null);
		
		// Every data element below is a direct child of this single root; there is no nesting.
		raiz = documento.createElement("comprobante");
		documento.appendChild(raiz);

		// Each key is read as-is from the table; a value that is not a String fails the cast and
		// becomes error 30008.
		pais 											= (String)datosExportacion.get("pais");
		ruta 											= (String)datosExportacion.get("ruta");
		idOrigen 										= (String)datosExportacion.get("origen");
		String referencia						 		= (String)datosExportacion.get("referencia");
		String nombre 									= (String)datosExportacion.get("nombre");
		String codServicio 							    = (String)datosExportacion.get("codServicio");
		String importe 									= (String)datosExportacion.get("importe");
		String concepto 								= (String)datosExportacion.get("concepto");
		String numCuenta 								= (String)datosExportacion.get("numCuenta");
		String beneficiario 							= (String)datosExportacion.get("beneficiario");
		String codTransferencia 						= (String)datosExportacion.get("codTransferencia");
		String cuentaDebitada 							= (String)datosExportacion.get("cuentaDebitada");
		String codTransferenciaCorto 					= (String)datosExportacion.get("codTransferenciaCorto");
		String banco 									= (String)datosExportacion.get("banco");
		String descTipoCuenta 							= (String)datosExportacion.get("descTipoCuenta");
		String descBanco 								= (String)datosExportacion.get("descBanco");
		String sucursal 								= (String)datosExportacion.get("sucursal");
		
		String formatoFecha							 	= (String)datosExportacion.get("formatoFecha");
		
		///////////////  COMPROBANTES  //////////////////////////
		Element aux;
		
		// "pais" is appended first, which keeps the tag at the start of the XML as the method's
		// contract states.
		aux = documento.createElement("pais");
		aux.appendChild(documento.createTextNode(pais));
		raiz.appendChild(aux);
		
		aux = documento.createElement("ruta");
		aux.appendChild(documento.createTextNode(ruta));
		raiz.appendChild(aux);
		
		aux = documento.createElement("idOrigen");
		aux.appendChild(documento.createTextNode(idOrigen));
		raiz.appendChild(aux);
		
		aux = documento.createElement("referencia");
		aux.appendChild(documento.createTextNode(referencia));
		raiz.appendChild(aux);
		
		aux = documento.createElement("nombre");
		aux.appendChild(documento.createTextNode(nombre));
		raiz.appendChild(aux);
		
		aux = documento.createElement("codServicio");
		aux.appendChild(documento.createTextNode(codServicio));
		raiz.appendChild(aux);
		
		aux = documento.createElement("importe");
		aux.appendChild(documento.createTextNode(importe));
		raiz.appendChild(aux);
		
		aux = documento.createElement("concepto");
		aux.appendChild(documento.createTextNode(concepto));
		raiz.appendChild(aux);
		
		aux = documento.createElement("numCuenta");
		aux.appendChild(documento.createTextNode(numCuenta));
		raiz.appendChild(aux);
		
		aux = documento.createElement("beneficiario");
		aux.appendChild(documento.createTextNode(beneficiario));
		raiz.appendChild(aux);
		
		aux = documento.createElement("codTransferencia");
		aux.appendChild(documento.createTextNode(codTransferencia));
		raiz.appendChild(aux);
		
		aux = documento.createElement("cuentaDebitada");
		aux.appendChild(documento.createTextNode(cuentaDebitada));
		raiz.appendChild(aux);
		
		aux = documento.createElement("codTransferenciaCorto");
		aux.appendChild(documento.createTextNode(codTransferenciaCorto));
		raiz.appendChild(aux);
		
		aux = documento.createElement("banco");
		aux.appendChild(documento.createTextNode(banco));
		raiz.appendChild(aux);
		
		aux = documento.createElement("descTipoCuenta");
		aux.appendChild(documento.createTextNode(descTipoCuenta));
		raiz.appendChild(aux);
		
		aux = documento.createElement("descBanco");
		aux.appendChild(documento.createTextNode(descBanco));
		raiz.appendChild(aux);
		
		aux = documento.createElement("sucursal");
		aux.appendChild(documento.createTextNode(sucursal));
		raiz.appendChild(aux);
		
		aux = documento.createElement("entidad");
		// The debited account is split by position: for "AAAABBBBCCDDDDDDDDDD" the entity is
		// "AAAA", the issuing branch is "BBBB" and the account is "DDDDDDDDDD", while characters 8
		// and 9 ("CC") are dropped. An account shorter than 10 characters or a null value throws
		// here and becomes error 30008.
		aux.appendChild(documento.createTextNode(cuentaDebitada.substring(0,4)));
		raiz.appendChild(aux);
		
		aux = documento.createElement("sucursalEmisor");
		aux.appendChild(documento.createTextNode(cuentaDebitada.substring(4,8)));
		raiz.appendChild(aux);
		
		aux = documento.createElement("cuentaDeb");
		aux.appendChild(documento.createTextNode(cuentaDebitada.substring(10)));
		raiz.appendChild(aux);
		
		aux = documento.createElement("formatoFecha");
		aux.appendChild(documento.createTextNode(formatoFecha));
		raiz.appendChild(aux);
		
		// The current time is taken from the JVM default time zone and formatted once, so the date
		// and the hour below come from the same instant.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    	Date date 		      = new Date();
    	
    	String strFechaHora   = new String(dateFormat.format(date));
    	
    	// The first 10 characters are the "dd/MM/yyyy" part, which is translated into the Java
    	// pattern derived from formatoFecha.
    	String fechaSinFormato = strFechaHora.substring(0, 10);
    	String formatoFechaJava = TLCLOnXsltUtil.formatoFechaCashLatamAFormatoFechaJava(formatoFecha);
    	String fechaFormateada = TLCLOnXsltUtil.traduceFecha(fechaSinFormato, "dd/MM/yyyy", formatoFechaJava);
		
		aux = documento.createElement("fecha");
		aux.appendChild(documento.createTextNode(fechaFormateada));
		raiz.appendChild(aux);
		
		aux = documento.createElement("hora");
		// Characters 11 to 15 are "HH:mm"; index 10 is the space that separates the date from the
		// time.
		aux.appendChild(documento.createTextNode(strFechaHora.substring(11,16)));
		raiz.appendChild(aux);	
		
		// Traced at level 32 under this class's literal name, so a subclass would still be
		// reported as this class at this point.
		TLCLTrace.trace(32, "TLCLOnGeneradorOrdenesImpresionComprobante", "getDocXML", "fin", null);
		return documento;
	} catch (Exception ex) {
		// The trace at level 8 receives the exception itself, so its details are logged before it
		// is wrapped as code 30008.
		TLCLTrace.trace(8, this.getClass().getName(),"getDocXML", ex.getMessage(), ex);
		throw new TLCLOnExportacionException("30008", ex.toString());
	}
}		
}
