/*
 * Builds an in-memory XML DOM, rooted at "remesa", for one payment order by calling a chain of
 * data services and copying their fields into elements. getDocXML first reads the order header
 * only to get its state code, which picks the header-total service. It then writes the header and
 * the order dates, followed by one "orden" element per detail. Each "orden" holds beneficiary
 * data, an account string derived from digits, withholding certificates, three authorized-person
 * slots and voucher-based withholding groups. Every service gets the same "ControlServicio" object
 * from the input table, and any failure in getDocXML reaches the caller as
 * TLCLOnExportacionException code 30008. calcularNomFicheroDestino supplies the target file name
 * from an input table of the same kind.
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
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

import tlcl.ar.modelo.inf.pap.TLCLNeInfAutorizadosOrden;
import tlcl.ar.modelo.inf.pap.TLCLNeInfDetalleComprobante;
import tlcl.ar.modelo.inf.pap.TLCLNeInfFechasOrden;
import tlcl.ar.modelo.inf.pap.TLCLNeInfRetencionesComprobante;
import tlcl.ar.modelo.inf.pap.TLCLNeInfRetencionesOrden;
import tlcl.ar.servicios.pap.TLCLSvAutorizadosOrden;
import tlcl.ar.servicios.pap.TLCLSvDetalleComprobante;
import tlcl.ar.servicios.pap.TLCLSvFechasOrden;
import tlcl.ar.servicios.pap.TLCLSvRetencionesComprobante;
import tlcl.ar.servicios.pap.TLCLSvRetencionesOrden;
import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.exportacion.nucleo.TLCLConfiguracionXml;
import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrden;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenFinalizadaTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaDetalle;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.utilidades.TLCLTrace;

/**
 * Implementación de operación de negocio asociada a la exportación de órdenes
 * con detalles en formato XML.
 *
 */
public class TLCLOnGeneradorOrdenesConDetallesPAPARG extends TLCLOnGeneradorOrdenes
implements TLCLConfiguracionXml, TLCLOnExportador
{
/**
 * Método que devuelve el nombre del fichero de destino
 * 
 * @param entrada Parámetros de entrada de la exportación.
 * @param salida Parámetros de salida de la exportación.
 * @return String con el nombre del fichero de exportación.
 * 
 */
	protected String calcularNomFicheroDestino(Hashtable entrada, Hashtable salida)
	throws TLCLOnExportacionException
	{
		// The target name is taken verbatim from the "NombreFichero" entry, with no path or
		// extension added; an empty string passes the check below because only null is rejected.
		String fichDestino = (String)entrada.get("NombreFichero");
		// A missing key fails with code 30007 naming the parameter, so callers must put this entry
		// in the input table before the export runs.
		if (fichDestino == null)
			throw new TLCLOnExportacionException("30007", "No se ha localizado el parámetro de entrada " + "NombreFichero");

		return fichDestino;
	}					

/**
 * Realiza la generación del documento XML a partir de un Hashtable de datos
 *
 * @return Document documento que contendrá el XML como DOM.
 */

	public Object getDocXML (Hashtable datosExportacion)
	throws TLCLOnExportacionException
	{

		//Inicialización de variables a usar
		try{
		// All the work up to the end of the method runs inside one try block, so any Exception
		// raised by a service, a cast, a number parse or a substring is rethrown as
		// TLCLOnExportacionException code 30008.
		TLCLTrace.trace(2,getClass().getName(),"getDocXML","Inicio del método getDocXML",null);
		float totalImporte = 0;
		Vector vConcepto = new Vector();
		Vector cabecera = null;
		LiteralMultiidioma xLit = new LiteralMultiidioma();
        // Crear un formateador con cierta configuración regional
        DecimalFormatSymbols decCfg = new DecimalFormatSymbols();
        // DecimalFormatSymbols starts from the default locale, and only the decimal separator is
        // forced to '.', so amounts do not change with the server's regional settings.
        decCfg.setDecimalSeparator('.');
        // Pattern "##0.00" always prints two decimals and no grouping separator, so 7 becomes
        // "7.00" and 1234.5 becomes "1234.50"; this one formatter is reused for every amount in
        // the document.
        DecimalFormat df = new DecimalFormat("##0.00", decCfg);

		//Se obtiene el código de estado de la tabla TLBHCAB
		TLCLTrace.trace(2,getClass().getName(),"getDocXML","Se obtiene el código de estado de la tabla TTLBHCAB",null);

		// This first header query is used only to read the order's state code, which decides which
		// header service runs below.
		TLCLSvConsultaCabeceraOrden svConsultaCabeceraOrden = new TLCLSvConsultaCabeceraOrden();
		svConsultaCabeceraOrden.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));

		// The service reads its input by position: client code, order class, order and user, in
		// exactly this order.
		Vector vDatos = new Vector();
		vDatos.addElement(datosExportacion.get("CodigoCliente"));   // codigoCliente
		vDatos.addElement(datosExportacion.get("ClaseOrden"));   // claseOrden
		vDatos.addElement(datosExportacion.get("Orden"));          // orden
		vDatos.addElement(datosExportacion.get("Usuario"));        // usuario
		// The header object is expected at index 1 of the result; a null or shorter result, or
		// another type at that index, throws here and ends as code 30008.
		TLCLNeInfCabeceraOrden tlclNeInfCabeceraOrden = (TLCLNeInfCabeceraOrden)(svConsultaCabeceraOrden.execute(vDatos)).elementAt(1);
		String codEstado = tlclNeInfCabeceraOrden.codEstado; // Estado de la cabecera

		//Si está en estado inicial (001) se consulta la cabecera total de la orden,
		//en otro caso se consulta la cabecera de la orden finalizada
        TLCLSvServicioGenerico svCabecera;
    	// The literal is on the left, so a null state code does not throw; it is treated like any
    	// non-initial state and selects the finalized-order service.
    	if ("001".equals(codEstado))
    		svCabecera = new TLCLSvConsultaCabeceraOrdenTotal();
    	else
    		svCabecera = new TLCLSvConsultaCabeceraOrdenFinalizadaTotal();

    	//Creación de variables específicas para el servicio de consulta de la cabecera
    	Vector entradaCabecera = new Vector();

		Vector vExtra = new Vector();
		TLCLSvListaDetalles svListaDetalles = new TLCLSvListaDetalles();
		Vector vEntradaListaDetalles = new Vector();
		Vector vSalidaListaDetalles = new Vector();
		TLCLSvConsultaDetalle svConsultaDetalle = new TLCLSvConsultaDetalle();
		Vector vEntradaConsultaDetalle = new Vector();
		Vector vSalidaConsultaDetalle = new Vector();


		//Creación de variables necesarias para crear el documento XML
		DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder;

		// newDocumentBuilder can throw ParserConfigurationException, which the outer catch also
		// turns into code 30008.
		docBuilder = dbFfactory.newDocumentBuilder();
		Document documento = docBuilder.newDocument();
		// The processing instruction is appended to the document before the root element, so it is
		// the document's first child node and every later element hangs from "remesa".
		ProcessingInstruction encodePI = documento.createProcessingInstruction( "xml", "version=\"1.0\"  encoding=\"ISO-8859-1\"");
		documento.appendChild(encodePI);
		Element raiz = documento.createElement("remesa");
		documento.appendChild(raiz);

		//Inserta la parte de la cabecera
		TLCLTrace.trace(2,getClass().getName(),"getDocXML","Inicio de la cabecera",null);
		// Same keys as the state query, plus a fixed Integer 0 in the fourth slot labelled tipo;
		// the String casts mean a non-String value under any of these keys throws
		// ClassCastException.
		entradaCabecera.addElement((String) datosExportacion.get("CodigoCliente"));   // codigoCliente
		entradaCabecera.addElement((String) datosExportacion.get("ClaseOrden"));   // claseOrden
		entradaCabecera.addElement((String) datosExportacion.get("Orden"));          // orden
		entradaCabecera.addElement(new Integer(0));                    //tipo
		entradaCabecera.addElement((String) datosExportacion.get("Usuario"));        // usuario


		svCabecera.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
    	// The result is checked just below: when it is null or its size is not exactly 2, the else
    	// branch at the end throws GGE9900009, which the outer catch wraps again.
    	cabecera = svCabecera.execute(entradaCabecera);

    	//Una vez ejecutado el servicio el Vector tendrá un número de orden y un tipo de información
    	//irrelevante para la construcción del fichero y a posición 1, donde está el tipo información
    	//se obtiene la información de la cabecera y se construye el fichero
		if(cabecera != null && cabecera.size() == 2)
		{
			// The first element is skipped with nextElement, so the second call returns the header
			// info object.
			Enumeration enumCabeceraFichero = cabecera.elements();
			enumCabeceraFichero.nextElement();
			TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal)enumCabeceraFichero.nextElement();
			Element nodeCabecera = documento.createElement("cabecera");
			raiz.appendChild(nodeCabecera);
			Element aux = documento.createElement("claveemisor");
			// Header text fields are trimmed before they are written, so a null field throws
			// NullPointerException; numeroOrdenes further down is concatenated with "" instead and
			// is not trimmed.
			aux.appendChild(documento.createTextNode((infCabecera.idOrigen).trim()));
			nodeCabecera.appendChild(aux);
			aux = documento.createElement("nombreemisor");
			aux.appendChild(documento.createTextNode(infCabecera.descOrigen.trim()));
			nodeCabecera.appendChild(aux);
			aux = documento.createElement("divisa");
			aux.appendChild(documento.createTextNode(infCabecera.codDivisa.trim()));
			nodeCabecera.appendChild(aux);
			aux = documento.createElement("importetotal");
			// sumImportes is boxed into a Double and formatted with df, so a total of 1500 is
			// written as "1500.00"; the same value appears again under "totales" after all the
			// orders.
			aux.appendChild(documento.createTextNode((df.format(new Double(infCabecera.sumImportes))).trim()));
			nodeCabecera.appendChild(aux);
			aux = documento.createElement("cabformapago");
			aux.appendChild(documento.createTextNode(infCabecera.formPago.trim()));
			nodeCabecera.appendChild(aux);
			aux = documento.createElement("numcuenta");
			aux.appendChild(documento.createTextNode(infCabecera.cuenta.trim()));
			nodeCabecera.appendChild(aux);
			aux = documento.createElement("nOrdenes");
			aux.appendChild(documento.createTextNode(""+infCabecera.numeroOrdenes));
			nodeCabecera.appendChild(aux);

			aux = documento.createElement("nombrefichero");
			aux.appendChild(documento.createTextNode(infCabecera.nombreFichero.trim()));
			nodeCabecera.appendChild(aux);

			aux = documento.createElement("fechaproceso");
			aux.appendChild(documento.createTextNode(infCabecera.fechProceso.trim()));
			nodeCabecera.appendChild(aux);

			// The dates query takes only the client, order class and order, with no user.
			TLCLSvFechasOrden fechas = new TLCLSvFechasOrden();
			TLCLNeInfFechasOrden infFechas = new TLCLNeInfFechasOrden();
			Vector datos = new Vector();
			datos.add((String)datosExportacion.get("CodigoCliente"));
			datos.add((String)datosExportacion.get("ClaseOrden"));
			datos.add((String)datosExportacion.get("Orden"));

			fechas.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
			Vector consulta = fechas.execute(datos);


			// When the dates service returns null, the three date elements are left out of the
			// header; a non-null but empty Vector makes get(0) throw instead.
			if (consulta != null)
			{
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

			TLCLTrace.trace(2,getClass().getName(),"getDocXML","Fin de la cabecera",null);

			
			
			//Inicio de datos de las Ordenes
			TLCLTrace.trace(2,getClass().getName(),"getDocXML","Inicio de las órdenes",null);
			// The list query input is positional; Boolean.FALSE fills the "marcar" slot, between
			// the order and the user.
			vEntradaListaDetalles.addElement((String) datosExportacion.get("CodigoCliente"));   // codigoCliente
			vEntradaListaDetalles.addElement((String) datosExportacion.get("ClaseOrden"));   // claseOrden
			vEntradaListaDetalles.addElement((String) datosExportacion.get("Orden"));          // orden
			vEntradaListaDetalles.addElement(Boolean.FALSE);                    //marcar
			vEntradaListaDetalles.addElement((String) datosExportacion.get("Usuario"));        // usuario

			svListaDetalles.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
			vSalidaListaDetalles = svListaDetalles.execute(vEntradaListaDetalles);
			TLCLNeInfPresentacion salidaInfPres = new TLCLNeInfPresentacion();
			// Only element 0 of the list result is used, as the presentation object that is handed
			// to the detail query below.
			salidaInfPres = (TLCLNeInfPresentacion)vSalidaListaDetalles.elementAt(0);

			Vector parrainDatos = new Vector();

			// An absent or empty presentation stops the export with GGE9900009; a presentation
			// whose vContenido is null throws NullPointerException, which also ends as 30008.
			if (salidaInfPres == null ||  salidaInfPres.vContenido.size() == 0)
			{
				TLCLTrace.trace(2,"TLCLOnGeneradorOrdenes","getDocXML","excepcion -> salidaInfPres es null o vacío",null);
				throw new BbvaNGException("GGE9900009","99",null,null);
			} else {
				vEntradaConsultaDetalle.addElement((String) datosExportacion.get("CodigoCliente"));	// Codigo cliente
				vEntradaConsultaDetalle.addElement((String) datosExportacion.get("ClaseOrden"));		// Clase orden
				// The whole presentation object from the list query goes in as the third argument,
				// so this query works on the details that the list query found.
				vEntradaConsultaDetalle.addElement(salidaInfPres);										// TLCLNeInfPresentacion
				// The fourth slot holds the "tieneSubdetalle" entry when the table has one;
				// otherwise the "PaisISOAsunto" entry fills the same slot.
				if(datosExportacion.get("tieneSubdetalle") != null)
					vEntradaConsultaDetalle.addElement((String) datosExportacion.get("tieneSubdetalle"));
				else
					vEntradaConsultaDetalle.addElement((String) datosExportacion.get("PaisISOAsunto"));  	// Det.con subdetall
				vEntradaConsultaDetalle.addElement((String) datosExportacion.get("Usuario"));				// Usuario

				svConsultaDetalle.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
				// consultaExportacion is called here, not execute; a null result stops the export
				// with GMO9900011.
				vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);
				if (vSalidaConsultaDetalle == null)
				{
					TLCLTrace.trace(2,"TLCLOnGeneradorOrdenes","getDocXML","excepcion -> vSalidaConsultaDetalle == null",null);
					throw new BbvaNGException("GMO9900011","99",null,null);
				}
			}

			// The result holds three parallel Vectors at fixed positions: detail rows, destination
			// rows and one concept Vector per detail.
			Vector vDetalleOrden = (Vector)vSalidaConsultaDetalle.elementAt(0); //Información general del detalle
			Vector vDestinoOrden = (Vector)vSalidaConsultaDetalle.elementAt(1); //Información sobre el destino de la orden
			Vector vConceptoOrden = (Vector)vSalidaConsultaDetalle.elementAt(2); //Información de los conceptos de la orden

			// The loop below reads all three lists with one index i, so element i of each must
			// describe the same detail; unequal sizes stop the export with GMO9900011 before any
			// order is written.
			if (vDetalleOrden.size() != vDestinoOrden.size() ||
				vDetalleOrden.size() != vConceptoOrden.size() )
			{
				throw BbvaARQException.tipificarExcepcion("GMO9900011", null);
			}

			// "ordenes" is appended after "cabecera" and before "totales", which fixes the order
			// of the three top-level sections under the root.
			Element nodeOrdenes = documento.createElement("ordenes");
			raiz.appendChild(nodeOrdenes);
            Element nodeConcepto =  documento.createElement("concepto");
		    SimpleDateFormat formatofecha = new SimpleDateFormat("yyyyMMddkkmmssS");
		    formatofecha.format(new Date());
		    int numRegistros = 0;
			TLCLTrace.trace(2,getClass().getName(),"getDocXML","Inicio del procesamiento de los detalles",null);
			// One "orden" element is written per detail, in the order the detail query returned
			// them; an empty detail list leaves "ordenes" empty while "totales" is still written.
			for (int i = 0; i < vDetalleOrden.size(); i++)
			{
			  TLCLTrace.trace(2,getClass().getName(),"getDocXML","Inicio del detalle " + i,null);

			  //Para cada detalle hay tres tipos de datos con la misma estructura
			  TLCLNeInfDetalleOrden auxDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
			  TLCLNeInfDestinoOrden auxDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);
			  vConcepto = (Vector)vConceptoOrden.elementAt(i);
			  Element nodeOrden = documento.createElement("orden");
			  nodeOrdenes.appendChild(nodeOrden);

			  // Every per-order scalar field goes into "cabdetalle", while the withholding groups
			  // go into the sibling "retenciones" and "piedetalle" closes the order.
			  Element nodeCabOrden = documento.createElement("cabdetalle");
			  nodeOrden.appendChild(nodeCabOrden);

			  aux = documento.createElement("clavebeneficiario");
			  aux.appendChild(documento.createTextNode((auxDestino.codDestino).trim()));
			  nodeCabOrden.appendChild(aux);
			  // descDestino is written twice, here and again further down as
			  // "denominacionproveedor".
			  aux = documento.createElement("nombrebeneficiario");
			  aux.appendChild(documento.createTextNode((auxDestino.descDestino).trim()));
			  nodeCabOrden.appendChild(aux);

			  aux = documento.createElement("codsucrentrega");
			  aux.appendChild(documento.createTextNode((auxDestino.oficinaBancoDestino).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("fechaentrega");
			  // The order's delivery and payment dates come from the detail's fechaExpedicion and
			  // fecFactura, not from the header dates query above.
			  aux.appendChild(documento.createTextNode((auxDetalle.fechaExpedicion).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("fechapago");
			  aux.appendChild(documento.createTextNode((auxDetalle.fecFactura).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("tipodocumento");
			  aux.appendChild(documento.createTextNode((auxDestino.tipoDocumento).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("numdocidentbenef");
			  aux.appendChild(documento.createTextNode((auxDestino.nifDestino).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("denominacionproveedor");
			  aux.appendChild(documento.createTextNode((auxDestino.descDestino).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("codbancobeneficiario");
			  aux.appendChild(documento.createTextNode((auxDestino.codBanco).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("tipocuentacbu");
			  // cuentaDestino is written as it is unless it has exactly 7 characters; in that case
			  // the block below builds a longer string from the bank code, the branch, a type
			  // code, the 7 characters and two computed digits.
			  String cuentacbu = (auxDestino.cuentaDestino).trim();
			  
			  if (cuentacbu.length() == 7)
			  {
				  // CALCULO TIPO DE CUENTA CBU SI EXISTE
				  String bancode = (auxDestino.codBanco).trim();
				  String sucur = (auxDestino.codSucurent).trim();
				  int suma = 0;
				  String cuen ="";
				  // With a 4-character bank code the first character is dropped and the last three
				  // are weighted 7, 1, 3; any other length uses the first three characters, so a
				  // code shorter than three characters throws.
				  if (bancode.length() == 4)
				  {
					cuen = bancode.substring(1) +sucur;
					suma = (new Integer(""+bancode.charAt(1))).intValue()*7 + (new Integer(""+bancode.charAt(2))).intValue()*1 +		
						   (new Integer(""+bancode.charAt(3))).intValue()*3;
				  } else {
					
					cuen = bancode +sucur;
					
					suma = (new Integer(""+bancode.charAt(0))).intValue()*7 + (new Integer(""+bancode.charAt(1))).intValue()*1 +		
						   (new Integer(""+bancode.charAt(2))).intValue()*3;
				  }
				  
				  // The 4 branch characters are weighted 9, 7, 1, 3 and added to the bank sum;
				  // each character must be a digit, since new Integer throws NumberFormatException
				  // otherwise. Example: bank "0017" and branch "0124" give 0*7+1*1+7*3 = 22 plus
				  // 0*9+1*7+2*1+4*3 = 21, so suma is 43.
				  suma = suma + (new Integer(""+sucur.charAt(0))).intValue()*9 + (new Integer(""+sucur.charAt(1))).intValue()*7 +
						(new Integer(""+sucur.charAt(2))).intValue()*1 + (new Integer(""+sucur.charAt(3))).intValue()*3; 
				  String valor = ""+suma;
				  String tipo = auxDestino.codComuna.trim();
				  int valint = 0;
				  // The digit is 10 minus the last decimal digit of suma, or 0 when that digit is
				  // 0: suma 43 gives 10-3 = 7, and suma 40 gives 0.
				  String x = ""+valor.charAt(valor.length()-1);
				  if (x.equals("0"))
					valint = 0;
				  else
					valint = 10 - (new Integer(""+valor.charAt(valor.length()-1))).intValue();
				  // codComuna supplies the type code and must have at least two digit characters;
				  // with tipo "12" and account "1234567" the string is now "0170124" + "7" + "12"
				  // + "0000" + "1234567".
				  cuen += valint + tipo +"0000"+cuentacbu;
				  
				  // The second sum weights the two type characters 3, 9 and the seven account
				  // characters 7, 1, 3, 9, 7, 1, 3. For "12" and "1234567" that is 3+18 = 21 plus
				  // 7+2+9+36+35+6+21 = 116, giving 137 and a second digit of 10-7 = 3.
				  suma = (new Integer(""+tipo.charAt(0))).intValue()*3 + (new Integer(""+tipo.charAt(1))).intValue()*9;
				  suma = suma + (new Integer(""+cuentacbu.charAt(0))).intValue()*7 + (new Integer(""+cuentacbu.charAt(1))).intValue()*1 +		
					   (new Integer(""+cuentacbu.charAt(2))).intValue()*3 + 
					   (new Integer(""+cuentacbu.charAt(3))).intValue()*9 + (new Integer(""+cuentacbu.charAt(4))).intValue()*7 +
					   (new Integer(""+cuentacbu.charAt(5))).intValue()*1 + (new Integer(""+cuentacbu.charAt(6))).intValue()*3;
				  valor = ""+suma;
				  String y = ""+valor.charAt(valor.length()-1);
				  if (y.equals("0"))
					valint = 0;
				  else
					valint = 10 - (new Integer(""+valor.charAt(valor.length()-1))).intValue();
				  cuen += valint;
				  
				  // In the example the result is the 22-character "0170124712000012345673", which
				  // replaces the 7-character value written to "tipocuentacbu".
				  cuentacbu = cuen;
			  }
			    
			  aux.appendChild(documento.createTextNode(cuentacbu));
			  nodeCabOrden.appendChild(aux);

			  // El domicilio viene como calle|numero|dpto|piso
			  String domicilio = (auxDestino.domiDestino1).trim();
			  
			  // domiDestino1 must hold at least three "|" separators, because with fewer of them
			  // indexOf returns -1 and substring throws. For example "S|100|A|2" gives calle "S",
			  // numero "100", dpto "A" and piso "2"; any further "|" stays inside piso.
			  String calle = domicilio.substring(0,domicilio.indexOf("|"));
			  domicilio = domicilio.substring(domicilio.indexOf("|")+1);
			  String numero = domicilio.substring(0,domicilio.indexOf("|"));
			  domicilio = domicilio.substring(domicilio.indexOf("|")+1);
			  String dpto = domicilio.substring(0,domicilio.indexOf("|"));
			  String piso = domicilio.substring(domicilio.indexOf("|")+1);
			  		  
			  // Only the whole address was trimmed, so spaces around the separators stay inside
			  // the four parts written below.
			  aux = documento.createElement("domiciliodestino1");
			  aux.appendChild(documento.createTextNode(calle));
			  nodeCabOrden.appendChild(aux);
			  
			  
			  aux = documento.createElement("direccionbeneficiario");
			  aux.appendChild(documento.createTextNode(numero));
			  nodeCabOrden.appendChild(aux);
			  
			  aux = documento.createElement("direccionbeneficiario2");
			  aux.appendChild(documento.createTextNode(dpto));
			  nodeCabOrden.appendChild(aux);
			  
			  aux = documento.createElement("direccionbeneficiario3");
			  aux.appendChild(documento.createTextNode(piso));
			  nodeCabOrden.appendChild(aux);
			  
			  aux = documento.createElement("desplazamx");
			  aux.appendChild(documento.createTextNode((auxDestino.plaza).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("codigopostal1");
			  aux.appendChild(documento.createTextNode((auxDestino.domiDestino3).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("codprovinciamx");
			  // codProvincia is written by string concatenation, without trim, unlike the text
			  // fields around it.
			  aux.appendChild(documento.createTextNode(""+auxDestino.codProvincia));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("email");
			  aux.appendChild(documento.createTextNode((auxDestino.eMail).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("orden");
			  // The element name "orden" is reused here inside "cabdetalle" for codFactura, so
			  // each order element contains a nested element of the same name.
			  aux.appendChild(documento.createTextNode((auxDetalle.codFactura).trim()));
			  nodeCabOrden.appendChild(aux);
			  aux = documento.createElement("importe");
			  aux.appendChild(documento.createTextNode((df.format(new Double(auxDetalle.importe))).trim()));
			  nodeCabOrden.appendChild(aux);

			  //Se obtienen los datos referentes a la retención (si la hay) para una orden
			  TLCLSvRetencionesOrden retenciones = new TLCLSvRetencionesOrden();
			  TLCLNeInfRetencionesOrden infRetenciones = new TLCLNeInfRetencionesOrden();
			  Vector datosEntrada = new Vector();
			  datosEntrada.add((String)datosExportacion.get("CodigoCliente"));
			  datosEntrada.add((String)datosExportacion.get("ClaseOrden"));
			  datosEntrada.add((String)datosExportacion.get("Orden"));
			  // The retention query is keyed by the detail's idDetalle as an Integer, followed by
			  // a fixed Integer 0 after the client, class and order.
			  Integer entero = new Integer(auxDetalle.idDetalle);
			  datosEntrada.add(entero);
			  entero = new Integer("0");
			  datosEntrada.add(entero);

			  
			  retenciones.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
			  Vector consulta2 = retenciones.execute(datosEntrada);

			  boolean okGA = false;
			  boolean okIVA = false;

			  TLCLTrace.trace(2,getClass().getName(),"getDocXML","Inicio del procesamiento de las retenciones",null);
			  // Each "GA" row, compared without case, appends certificate, regime and amount;
			  // every other type is treated as IVA and gets certificate and regime but no amount.
			  // Several rows of one type append repeated groups.
			  if (consulta2 != null)
			  {
				for (int k = 0; k < consulta2.size(); k++)
				{
				  infRetenciones = (TLCLNeInfRetencionesOrden)consulta2.get(k);
				  if (infRetenciones.tipoRetencion.equalsIgnoreCase("GA"))
				  {
				    aux = documento.createElement("numCertificadoGA");
				    aux.appendChild(documento.createTextNode((infRetenciones.numCertificado).trim()));
				    nodeCabOrden.appendChild(aux);
				    aux = documento.createElement("regimenGA");
				    aux.appendChild(documento.createTextNode((infRetenciones.regimenImpuesto).trim()));
				    nodeCabOrden.appendChild(aux);
					aux = documento.createElement("importeRetencionGA");
					aux.appendChild(documento.createTextNode((df.format(new Double(infRetenciones.importeRetencion))).trim()));
					nodeCabOrden.appendChild(aux);
					okGA = true;
				  } else {
					aux = documento.createElement("numCertificadoIVA");
					aux.appendChild(documento.createTextNode((infRetenciones.numCertificado).trim()));
					nodeCabOrden.appendChild(aux);
					aux = documento.createElement("regimenIVA");
					aux.appendChild(documento.createTextNode((infRetenciones.regimenImpuesto).trim()));
					nodeCabOrden.appendChild(aux);
					okIVA = true;
				  }
				}
			  }

			  // When no GA row or no IVA row came back, empty elements with the same names are
			  // appended, so every "cabdetalle" carries both sets. These placeholders come after
			  // any real rows, so the element order depends on the data.
			  if (!okGA)
			  {
	    		  aux = documento.createElement("numCertificadoGA");
	    		  aux.appendChild(documento.createTextNode(""));
	    		  nodeCabOrden.appendChild(aux);
	    		  aux = documento.createElement("regimenGA");
	    		  aux.appendChild(documento.createTextNode(""));
	    		  nodeCabOrden.appendChild(aux);
				  aux = documento.createElement("importeRetencionGA");
				  aux.appendChild(documento.createTextNode(""));
				  nodeCabOrden.appendChild(aux);
			  }

			  if (!okIVA)
			  {
				  aux = documento.createElement("numCertificadoIVA");
				  aux.appendChild(documento.createTextNode(""));
				  nodeCabOrden.appendChild(aux);
				  aux = documento.createElement("regimenIVA");
				  aux.appendChild(documento.createTextNode(""));
				  nodeCabOrden.appendChild(aux);
			  }
				

			  TLCLTrace.trace(2,getClass().getName(),"getDocXML","Campos para autorizados",null);

			  TLCLSvAutorizadosOrden autorizados = new TLCLSvAutorizadosOrden();
			  TLCLNeInfAutorizadosOrden infAutorizados = new TLCLNeInfAutorizadosOrden();
			  Vector vDatosAutorizados = new Vector();

				vDatosAutorizados.add((String)datosExportacion.get("CodigoCliente"));
				vDatosAutorizados.add((String)datosExportacion.get("ClaseOrden"));
				vDatosAutorizados.add((String)datosExportacion.get("Orden"));
				// Unlike the retention query, idDetalle goes in here as a String, followed by the
				// detail's origin code and the destination code.
				vDatosAutorizados.add(""+auxDetalle.idDetalle);
				vDatosAutorizados.add(auxDetalle.codOrigen);
				vDatosAutorizados.add(auxDestino.codDestino);

				autorizados.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
				Vector consultaAutorizados = autorizados.execute(vDatosAutorizados);
				int j = 0;
				int sizeAut = 0;
				if (consultaAutorizados != null)
					sizeAut = consultaAutorizados.size();

				// Siempre se generan tres autorizados, vacíos si no existen
				while (j < 3)
				{
				  String des_aut ="";
				  String xti_doc ="";
				  String num_doc ="";
				  // Rows beyond the third returned are ignored, and missing rows leave all three
				  // values empty. The index is appended to each element name, which gives
				  // "nombreautorizado0" through "nombreautorizado2".
				  if (j<sizeAut)
				  {
					infAutorizados = (TLCLNeInfAutorizadosOrden)consultaAutorizados.get(j);
				  	des_aut = ((infAutorizados.desAutorizado).trim());
				  	xti_doc = ((infAutorizados.tipoDocumento).trim());
				  	num_doc = ((infAutorizados.numDocumento).trim());
				  }
				  aux = documento.createElement("nombreautorizado" + j);
				  aux.appendChild(documento.createTextNode(des_aut));
				  nodeCabOrden.appendChild(aux);
				  aux = documento.createElement("tipodocautorizado" + j);
				  aux.appendChild(documento.createTextNode(xti_doc));
				  nodeCabOrden.appendChild(aux);
				  aux = documento.createElement("numdocautorizado" + j);
				  aux.appendChild(documento.createTextNode(num_doc));
				  nodeCabOrden.appendChild(aux);
				  j = j+1;
				}

				  TLCLSvDetalleComprobante comprobantes = new TLCLSvDetalleComprobante();
				  TLCLSvRetencionesComprobante retComprobante = new TLCLSvRetencionesComprobante();
				  TLCLSvRetencionesOrden infRet = new TLCLSvRetencionesOrden();
				  TLCLNeInfDetalleComprobante detalleComprobante = new TLCLNeInfDetalleComprobante();
				  new TLCLNeInfRetencionesOrden();

				  Vector datosEntradaComp = new Vector();
				  datosEntradaComp.add((String)datosExportacion.get("CodigoCliente"));
				  datosEntradaComp.add((String)datosExportacion.get("ClaseOrden"));
				  datosEntradaComp.add((String)datosExportacion.get("Orden"));
				  // The voucher query also takes idDetalle as a String, followed by a fixed "0".
				  datosEntradaComp.add(""+auxDetalle.idDetalle);
				  datosEntradaComp.add("0");


				  comprobantes.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
				  Vector consultaComprobantes = comprobantes.execute(datosEntradaComp);
				  // hComprobantes maps codCompInt to its voucher so the retention rows below can
				  // find it, and codigosComprobantes keeps the codes in returned order. A repeated
				  // code stays twice in the list, while the map keeps only the last voucher for
				  // it.
				  Hashtable hComprobantes = new Hashtable();
				  Vector codigosComprobantes = new Vector();
				  
				  // "retenciones" is added to every order even when no vouchers or retentions
				  // exist, and is then left empty.
				  Element nodeRetenciones = documento.createElement("retenciones");
				  nodeOrden.appendChild(nodeRetenciones);
				  
				  TLCLTrace.trace(2,getClass().getName(),"getDocXML","Campos para comprobantes",null);
				  
				  if (consultaComprobantes != null)
				  {
					for (int p = 0; p < consultaComprobantes.size(); p++)
					{
					  detalleComprobante = (TLCLNeInfDetalleComprobante)consultaComprobantes.elementAt(p);
					  hComprobantes.put(detalleComprobante.codCompInt,detalleComprobante);
					  codigosComprobantes.add(detalleComprobante.codCompInt);
	
					  // A retencion40 with zero minuta amounts is written straight from a voucher
					  // when its flag is "GA", or when the flag is null or empty and both
					  // flagImpBruto and flagImpEspecial are "0". Other vouchers appear only
					  // through the retention rows below.
					  if ("GA".equals(detalleComprobante.flagIVAGanancias) ||
					 	((detalleComprobante.flagIVAGanancias == null || detalleComprobante.flagIVAGanancias.equals("")) && 
						 detalleComprobante.flagImpBruto.equals("0") && 
						 detalleComprobante.flagImpEspecial.equals("0")))  
					  {
							Element nodeRetencion40 = documento.createElement("retencion40");
							nodeRetenciones.appendChild(nodeRetencion40);
							aux = documento.createElement("fechacomprobante");
							// Voucher text fields are written untrimmed, unlike the header and
							// beneficiary fields.
							aux.appendChild(documento.createTextNode(detalleComprobante.fecComprobante));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("descomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.desComprobante));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("signo");
							aux.appendChild(documento.createTextNode(detalleComprobante.signo));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("codcomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.codComprobante));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("tipocomprobante");	
							aux.appendChild(documento.createTextNode(detalleComprobante.tipoComprobante));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("impcomprobante");
							aux.appendChild(documento.createTextNode((df.format(new Double(detalleComprobante.impComprobante))).trim()));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("ivagan");
							aux.appendChild(documento.createTextNode(detalleComprobante.flagIVAGanancias));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("desminuta1");
							aux.appendChild(documento.createTextNode(""));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("impminuta1");
							// new Double("0") formatted with df gives "0.00", so both minuta
							// amounts read "0.00" while their descriptions stay empty.
							aux.appendChild(documento.createTextNode((df.format(new Double("0"))).trim()));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("desminuta2");
							aux.appendChild(documento.createTextNode(""));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("impminuta2");
							aux.appendChild(documento.createTextNode((df.format(new Double("0"))).trim()));
							nodeRetencion40.appendChild(aux);
	
					  }
					}
				  
				  retComprobante.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
                  Vector vCodigosComprobantes = new Vector();  
                  // The code list is wrapped as the single element of a new Vector, and that
                  // Vector is the only input the retention-by-voucher service receives.
                  vCodigosComprobantes.add(codigosComprobantes);
                  Vector consultaRetenciones= retComprobante.execute(vCodigosComprobantes);

				  TLCLTrace.trace(2,getClass().getName(),"getDocXML","Campos para retenciones",null);
				  
  				  // This block sits inside the voucher null check, so retention rows are queried
  				  // only when the voucher query returned a non-null result.
  				  if (consultaRetenciones != null)
  				  {
					int codProvincia = 0;
					Element nodeRetencion60 = null;
					
					for (int indiceRet = 0; indiceRet < consultaRetenciones.size(); indiceRet++)
					{
						// codProvincia keeps the province of the last "retencion60" opened, so
						// consecutive "IB" rows of one province share it.
						TLCLNeInfRetencionesComprobante infRetDatos = (TLCLNeInfRetencionesComprobante)consultaRetenciones.elementAt(indiceRet);
						// Each row must name a codCompInt returned by the voucher query; otherwise
						// the lookup yields null and the first field access throws, ending the
						// export with 30008.
						detalleComprobante =(TLCLNeInfDetalleComprobante) hComprobantes.get(infRetDatos.codCompInt);

						// tipoRetencion picks the group. "IV" writes a retencion40 under
						// "retenciones" with IVA rates and amounts, "IB" adds a retencion70 under
						// a per-province retencion60, and "ES" writes a retencion80; rows of any
						// other type add nothing.
						if (infRetDatos.tipoRetencion.equals("IV")) 
						{
							Element nodeRetencion40 = documento.createElement("retencion40");
							nodeRetenciones.appendChild(nodeRetencion40);
							aux = documento.createElement("fechacomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.fecComprobante));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("descomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.desComprobante));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("signo");
							aux.appendChild(documento.createTextNode(detalleComprobante.signo));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("codcomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.codComprobante));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("tipocomprobante");	
							aux.appendChild(documento.createTextNode(detalleComprobante.tipoComprobante));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("impcomprobante");
							aux.appendChild(documento.createTextNode((df.format(new Double(detalleComprobante.impComprobante))).trim()));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("ivagan");
							aux.appendChild(documento.createTextNode(detalleComprobante.flagIVAGanancias));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("desminuta1");
							aux.appendChild(documento.createTextNode(infRetDatos.alicuotaIVAFac));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("impminuta1");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.importeIVAFac))).trim()));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("desminuta2");
							aux.appendChild(documento.createTextNode(infRetDatos.alicuotaIVARet));
							nodeRetencion40.appendChild(aux);
							aux = documento.createElement("impminuta2");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.importeIVARet))).trim()));
							nodeRetencion40.appendChild(aux);
							
						} else if (infRetDatos.tipoRetencion.equals("IB")) {
							// A "retencion60" is created with certificate, province and
							// gross-income number when none is open yet or the province differs
							// from the last value held.
							if (nodeRetencion60 == null || infRetDatos.codProvincia != codProvincia)
							{
								codProvincia = infRetDatos.codProvincia;
								nodeRetencion60 = documento.createElement("retencion60");
								nodeRetenciones.appendChild(nodeRetencion60);
								aux = documento.createElement("codcertifi");
								aux.appendChild(documento.createTextNode(infRetDatos.numCertificado));
								nodeRetencion60.appendChild(aux);
								aux = documento.createElement("codprovincia");
								aux.appendChild(documento.createTextNode(""+infRetDatos.codProvincia));
								nodeRetencion60.appendChild(aux);
								aux = documento.createElement("codibrutos");
								aux.appendChild(documento.createTextNode(infRetDatos.numIngresosBrutos));
								nodeRetencion60.appendChild(aux);
							}
							// Example: IB rows for provinces 1, 1, 2, 1 produce three retencion60
							// groups holding two, one and one retencion70, because only a change
							// from the previous value opens a new group. An IV or ES row in
							// between does not reset the held group.
							Element nodeRetencion70 = documento.createElement("retencion70");
							nodeRetencion60.appendChild(nodeRetencion70);
							aux = documento.createElement("fechacomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.fecComprobante));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("descomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.desComprobante));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("signo");
							aux.appendChild(documento.createTextNode(detalleComprobante.signo));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("tipocomprobante");	
							aux.appendChild(documento.createTextNode(detalleComprobante.tipoComprobante));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("codcomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.codComprobante));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("impcomprobante");
							aux.appendChild(documento.createTextNode((df.format(new Double(detalleComprobante.impComprobante))).trim()));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("impbaseimpo");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.baseImponible))).trim()));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("desminuta1");
							aux.appendChild(documento.createTextNode(infRetDatos.alicuota1));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("impminuta1");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.importe1))).trim()));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("desminuta2");
							aux.appendChild(documento.createTextNode(infRetDatos.alicuota2));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("impminuta2");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.importe2))).trim()));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("desminuta3");
							aux.appendChild(documento.createTextNode(infRetDatos.alicuota3));
							nodeRetencion70.appendChild(aux);
							aux = documento.createElement("impminuta3");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.importe3))).trim()));
							nodeRetencion70.appendChild(aux);
							
						} else if (infRetDatos.tipoRetencion.equals("ES")) {
							// An ES row carries its own registration number, province, retention
							// code and certificate inside its retencion80, with no grouping across
							// rows.
							Element nodeRetencion80 = documento.createElement("retencion80");
							nodeRetenciones.appendChild(nodeRetencion80);
							aux = documento.createElement("fechacomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.fecComprobante));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("descomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.desComprobante));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("signo");
							aux.appendChild(documento.createTextNode(detalleComprobante.signo));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("tipocomprobante");					
							aux.appendChild(documento.createTextNode(detalleComprobante.tipoComprobante));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("codcomprobante");
							aux.appendChild(documento.createTextNode(detalleComprobante.codComprobante));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("impcomprobante");
							aux.appendChild(documento.createTextNode((df.format(new Double(detalleComprobante.impComprobante))).trim()));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("impbaseimpo");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.baseImponible))).trim()));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("desminuta1");
							aux.appendChild(documento.createTextNode(infRetDatos.alicuota1));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("impminuta1");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.importe1))).trim()));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("desminuta2");
							aux.appendChild(documento.createTextNode(infRetDatos.alicuota2));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("impminuta2");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.importe2))).trim()));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("desminuta3");
							aux.appendChild(documento.createTextNode(infRetDatos.alicuota3));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("impminuta3");
							aux.appendChild(documento.createTextNode((df.format(new Double(infRetDatos.importe3))).trim()));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("codmatricula");
							aux.appendChild(documento.createTextNode(infRetDatos.numMatricula));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("codprovincia");
							aux.appendChild(documento.createTextNode(""+infRetDatos.codProvincia));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("codretencion");
							aux.appendChild(documento.createTextNode(infRetDatos.codRetencion));
							nodeRetencion80.appendChild(aux);
							aux = documento.createElement("codcertifi");
							aux.appendChild(documento.createTextNode(infRetDatos.numCertificado));
							nodeRetencion80.appendChild(aux);
							
						} 
					}
					
  				  }
				  }

	            // "piedetalle" is an empty element that closes each order after its "retenciones".
	            Element nodePie = documento.createElement("piedetalle");
	            nodeOrden.appendChild(nodePie);
			  
			  TLCLTrace.trace(2,getClass().getName(),"getDocXML","Fin del detalle " + i,null);
	        }
	        Element nodetotales = documento.createElement("totales");
	        raiz.appendChild(nodetotales);
	        aux = documento.createElement("importetotal");
	        // The total repeats the header's sumImportes; it is not recomputed from the detail
	        // amounts written above.
	        aux.appendChild(documento.createTextNode((df.format(new Double(infCabecera.sumImportes))).trim()));
	        nodetotales.appendChild(aux);
	        //Fin de datos de las Ordenes
			
			TLCLTrace.trace(2,getClass().getName(),"getDocXML","Fin de las órdenes",null);
			
			TLCLTrace.trace(2,getClass().getName(),"getDocXML","Inicio de la normalización del documento",null);
			// normalize merges adjacent text nodes and removes empty ones across the whole tree,
			// so the empty placeholders above end up as elements with no text child.
			documento.normalize();
			TLCLTrace.trace(2,getClass().getName(),"getDocXML","Fin de la normalización del documento",null);

			if (log.isDebugEnabled()) {
				// Only with debug logging on is the tree serialized, indented and in ISO-8859-1,
				// to a string for the log; the Document returned is the same object either way.
				OutputFormat format = new OutputFormat( documento, "ISO-8859-1", true);
				StringWriter stringOut = new StringWriter();
				XMLSerializer serial = new XMLSerializer(stringOut,format);

				serial.asDOMSerializer();
				serial.serialize(documento.getDocumentElement());

				log.debug(stringOut.toString());
			}
			TLCLTrace.trace(2,getClass().getName(),"getDocXML","Fin del método getDocXML",null);
			// The declared return type is Object, but the value returned is the DOM Document built
			// above.
			return documento;
		}else{
			// Reached when the header service returned null or a Vector whose size is not exactly
			// two; the BbvaNGException thrown here is caught by the handler below.
			TLCLTrace.trace(2,"TLCLOnGeneradorOrdenes","getDocXML","Error - la cabecera es null o el tamaño es distinto a 2",null);
			throw new BbvaNGException ("GGE9900009","99",null,null);
		}
		}catch (Exception e){
			// Only the string form of the original exception is kept, so its type and stack trace
			// do not reach the caller.
			throw new TLCLOnExportacionException("30008", e.toString());
		}
	}

}
