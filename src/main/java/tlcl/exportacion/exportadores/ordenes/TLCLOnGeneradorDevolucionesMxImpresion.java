/*
 * Builds the returned-cheques report for one order as an in-memory DOM document and supplies the
 * target file name and the XSLT template name around it. getDocXML reads the client, order class,
 * order and user from the export data, asks TLCLSvConsultaChequesDevueltos for the header and the
 * detail lines, and assembles a remesa tree with cabecera, ordenes and totales sections. The
 * litIdioma field is the only state shared between methods: initParams fills it from the export
 * data and getPlantillaXSLT reads it, so the translated template name depends on initParams having
 * run first.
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
import tlcl.exportacion.nucleo.TLCLConfiguracionXml;
import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.exportacion.nucleo.TLCLOnGeneradorFicheros;
import tlcl.exportacion.util.TLCLOnNomenclaturaInformes;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.mx.modelo.inf.or.TLCLNeInfCabeceraChequesDevueltos;
import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleChequesDevueltos;
import tlcl.mx.servicios.ordenes.TLCLSvConsultaChequesDevueltos;
import tlcl.utilidades.TLCLTrace;

/**
 * Generator for the printable returned-cheques report; besides the inherited file generation it is
 * also typed as an XML configuration and as an exporter through the two interfaces.
 */
public class TLCLOnGeneradorDevolucionesMxImpresion extends TLCLOnGeneradorFicheros
		implements TLCLConfiguracionXml , TLCLOnExportador{

	/**
	 * Language code read by initParams; it stays null until that method succeeds and is passed
	 * unchanged to the template name translation.
	 */
	String litIdioma;
	
	/**
	 * Returns NombreFichero exactly as received, with no extension appended, so "devol01" stays
	 * "devol01"; the output table salida is not touched.
	 */
	protected String calcularNomFicheroDestino(Hashtable entrada, Hashtable salida)
			throws TLCLOnExportacionException {
		log.debug("Entrando en calcularNomficheroDestino...");

		//LEEMOS DE LA ENTRADA EL NOMBRE DEL FICHERO
		String fichDestino = (String)entrada.get("NombreFichero");
		// Only a missing key is rejected with code 30007; an empty string passes and becomes an
		// empty file name.
		if (fichDestino == null) {
			throw new TLCLOnExportacionException("30007","No se ha localizado el parámetro de entrada "+"NombreFichero");
		}
		log.debug("Saliendo de calcularNomFicheroDestino");
		
		return fichDestino;
	}

	/**
	 * Returns a DOM Document rather than a string; every failure inside, including missing keys,
	 * null fields or a failed query, ends as a TLCLOnExportacionException with code 30008 and the
	 * original exception text.
	 */
	public Object getDocXML(Hashtable datosExportacion)
			throws TLCLOnExportacionException {
		try
		{
			TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio del método getDocXML",null);
			
		
		    // Amounts use '.' as decimal separator whatever the default locale is, with exactly
		    // two decimals and no grouping: 1234.5 becomes "1234.50" and 0 becomes "0.00".
		    DecimalFormatSymbols decCfg=new DecimalFormatSymbols();
			decCfg.setDecimalSeparator('.');
			DecimalFormat df = new DecimalFormat("##0.00" , decCfg);

			//Parámetros de entrada para las obtencion de informacion
			Vector entrada = new Vector();
			// First query input: client, order class, order as received, user and the literal
			// "DES_REFERENC"; it feeds the detail query.
			entrada.addElement(datosExportacion.get("CodigoCliente"));
			entrada.addElement(datosExportacion.get("ClaseOrden"));
			entrada.addElement(datosExportacion.get("Orden"));
			entrada.addElement(datosExportacion.get("Usuario"));
			entrada.addElement("DES_REFERENC");


			//Parámetros de entrada para las obtencion de informacion
			Vector entrada2 = new Vector();
			// Second query input, identical to the first except that the order is converted to
			// Integer; it feeds the header query.
			entrada2.addElement(datosExportacion.get("CodigoCliente"));
			entrada2.addElement(datosExportacion.get("ClaseOrden"));
			// The order is parsed from its text form, so a missing Orden key raises
			// NullPointerException and a non-numeric one NumberFormatException, both turned into
			// code 30008 by the catch below.
			entrada2.addElement(new Integer(datosExportacion.get("Orden").toString()));
			entrada2.addElement(datosExportacion.get("Usuario"));
			entrada2.addElement("DES_REFERENC");

			//RECUPERAMOS INFORMACION
			Vector chequesDevueltos = new Vector();
			Vector chequesDevueltosCab = new Vector();
			Vector chequesDevueltosFich = new Vector();

			// A new query object is built on each call and given the ControlServicio taken from
			// the export data before either query runs.
			TLCLSvConsultaChequesDevueltos consulta = new TLCLSvConsultaChequesDevueltos();
					
			//Asociamos el control servicio
			consulta.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
			// The empty vector created above is replaced by the service result; each element is
			// cast to TLCLNeInfDetalleChequesDevueltos in the loop below.
			chequesDevueltos = consulta.obtenerOrdenesFichero(entrada);
			TLCLNeInfCabeceraChequesDevueltos tLCLNeInfCabeceraChequesDevueltos = consulta.obtenerCabeceraCheque(entrada2);
	
			// Se crea el documento XML, para describir el fichero XML de la remesa.
			LiteralMultiidioma literalMultiIdioma= new LiteralMultiidioma();
		    
		    // Factory and builder are created per call and used only to obtain an empty document.
		    DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
								   
			Document documento = docBuilder.newDocument();
		  
			//************ ENCABEZADO  ************************************************************************
			ProcessingInstruction encodePI = documento.createProcessingInstruction("xml", "version=\"1.0\"  encoding=\"ISO-8859-1\"");
			// The processing instruction is added before the root element so it precedes remesa in
			// the serialized output and declares ISO-8859-1.
			documento.appendChild(encodePI);

		  	//************ REMESA ************************************************************************

			Element raiz = documento.createElement("remesa");
			// The root receives exactly three children in this order: cabecera, ordenes and
			// totales.
			documento.appendChild(raiz);
		  
			// Reused for every leaf element; each createElement call yields a fresh node, so
			// reassigning it never alters a node already appended.
			Element aux;

			TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio de la cabecera",null);
			
			//************ CABECERA ************************************************************************
			
			Element nodeCabecera= documento.createElement("cabecera");
			raiz.appendChild(nodeCabecera);
			
			// DEV_COD_IDDEVCHE
			aux= documento.createElement("DEV_COD_IDDEVCHE");
			// Header text fields are trimmed before insertion; a null header or a null field
			// raises NullPointerException, which surfaces as code 30008.
			aux.appendChild(documento.createTextNode(tLCLNeInfCabeceraChequesDevueltos.COD_IDDEVCHE.trim()));
			nodeCabecera.appendChild(aux);
	        
	        // DEV_COD_CONVENIO
			aux= documento.createElement("DEV_COD_CONVENIO");
			aux.appendChild(documento.createTextNode(tLCLNeInfCabeceraChequesDevueltos.COD_CONVENIO.trim()));
			nodeCabecera.appendChild(aux);
			
			//	DEV_FEC_CREACION
			aux= documento.createElement("DEV_FEC_CREACION");
			aux.appendChild(documento.createTextNode(tLCLNeInfCabeceraChequesDevueltos.FEC_CREACION.trim()));
			nodeCabecera.appendChild(aux);
			
			//	DEV_DES_ENCABEZA	
			aux= documento.createElement("DEV_DES_ENCABEZA");
			aux.appendChild(documento.createTextNode(tLCLNeInfCabeceraChequesDevueltos.DES_ENCABEZA.trim()));
			nodeCabecera.appendChild(aux);
			
			//	DEV_COD_DIISOALF
			aux= documento.createElement("DEV_COD_DIISOALF");
			aux.appendChild(documento.createTextNode(tLCLNeInfCabeceraChequesDevueltos.COD_DIISOALF.trim()));
			nodeCabecera.appendChild(aux);
			
			//	DEV_NOM_CLIENTED
			aux= documento.createElement("DEV_NOM_CLIENTED");
			aux.appendChild(documento.createTextNode(tLCLNeInfCabeceraChequesDevueltos.NOM_CLIENTED.trim()));
			nodeCabecera.appendChild(aux);
			
			//	DEV_DES_NOMFICH
			aux= documento.createElement("DEV_DES_NOMFICH");
			aux.appendChild(documento.createTextNode(tLCLNeInfCabeceraChequesDevueltos.DES_NOMFICH.trim()));
			nodeCabecera.appendChild(aux);
			
			//	DEV_QTY_TOTIMPOR
			aux= documento.createElement("DEV_QTY_TOTIMPOR");
			// The header total goes through the two-decimal format, e.g. 1500 becomes "1500.00".
			aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfCabeceraChequesDevueltos.QTY_TOTIMPOR))));
			nodeCabecera.appendChild(aux);
			
			//	DEV_QNU_TOTREGIS
			aux= documento.createElement("DEV_QNU_TOTREGIS");
			// The record count uses the same amount format, so 12 records are written as "12.00".
			aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfCabeceraChequesDevueltos.QNU_TOTREGIS))));
			nodeCabecera.appendChild(aux);
			
			//===========================================
			
	
			//ORDENES

			Element nodeOrdenes= documento.createElement("ordenes");
			// Stays empty, but present, when the detail query returns no rows.
			raiz.appendChild(nodeOrdenes);
			
			
			TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio del procesamiento de cheques devueltos",null);
			// One orden element is appended per detail row, in the order the service returned
			// them.
			for (int i=0;i<chequesDevueltos.size();i++)
			{
				TLCLNeInfDetalleChequesDevueltos tLCLNeInfDetalleChequesDevueltos = (TLCLNeInfDetalleChequesDevueltos)chequesDevueltos.elementAt(i);
			
				Element nodeOrden= documento.createElement("orden");
				nodeOrdenes.appendChild(nodeOrden);
		        
				//DEV_COD_DETALLED
				aux= documento.createElement("DEV_COD_DETALLED");
				// Numeric fields go through Integer and toString, so the text is the plain decimal
				// form without leading zeros, e.g. 7 is written as "7"; the trim has nothing to
				// remove here.
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_DETALLED).toString().trim()));
				nodeOrden.appendChild(aux);
		        
		        // DEV_COD_PLZDEPOS
				aux= documento.createElement("DEV_COD_PLZDEPOS");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_PLZDEPOS).toString().trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_COD_SUCDEPOS
				aux= documento.createElement("DEV_COD_SUCDEPOS");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_SUCDEPOS).toString().trim()));
				nodeOrden.appendChild(aux);
	 	
				
				//	DEV_FEC_DEPOSITO
				aux= documento.createElement("DEV_FEC_DEPOSITO");
				// Date fields are copied as text after trimming, with no reformatting; a null date
				// fails the whole document.
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.FEC_DEPOSITO.trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_DES_REFERENC	
				aux= documento.createElement("DEV_DES_REFERENC");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.DES_REFERENC.trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_DES_CONCEPTO
				aux= documento.createElement("DEV_DES_CONCEPTO");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.DES_CONCEPTO.trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_NOM_GUIACIEA
				aux= documento.createElement("DEV_NOM_GUIACIEA");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.NOM_GUIACIEA.trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_DES_NCHEQUED
				aux= documento.createElement("DEV_DES_NCHEQUED");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.DES_NCHEQUED).toString().trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_IMP_CHEQUEDE
				aux= documento.createElement("DEV_IMP_CHEQUEDE");
				// Cheque amounts share the two-decimal, dot-separated format used for the header
				// total.
				aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfDetalleChequesDevueltos.IMP_CHEQUEDE)).trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_COD_ORIDOCDV  
				aux= documento.createElement("DEV_COD_ORIDOCDV"); 
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_ORIDOCDV).toString().trim()));
				nodeOrden.appendChild(aux);
		
				
				//	DEV_COD_BANCOEMI
				aux= documento.createElement("DEV_COD_BANCOEMI");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_BANCOEMI).toString().trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_DES_NUMCUENA
				aux= documento.createElement("DEV_DES_NUMCUENA");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.DES_NUMCUENA).toString().trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_COD_DIVCUENA
				aux= documento.createElement("DEV_COD_DIVCUENA");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.COD_DIVCUENA.trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_COD_OFICUENA
				aux= documento.createElement("DEV_COD_OFICUENA");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_OFICUENA).toString().trim()));
				nodeOrden.appendChild(aux);
		
				
				//	DEV_COD_PLZCUENA
				aux= documento.createElement("DEV_COD_PLZCUENA");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_PLZCUENA).toString().trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_FEC_CARGODEV
				aux= documento.createElement("DEV_FEC_CARGODEV");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.FEC_CARGODEV.trim()));
				nodeOrden.appendChild(aux);
	
				
				//	DEV_DES_NUMCUENC
				aux= documento.createElement("DEV_DES_NUMCUENC");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.DES_NUMCUENC).toString().trim()));
				nodeOrden.appendChild(aux);
		
				
				//	DEV_COD_DIVCUENC
				aux= documento.createElement("DEV_COD_DIVCUENC");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.COD_DIVCUENC.trim()));
				nodeOrden.appendChild(aux);
					
				
				//	DEV_COD_OFICUENC
				aux= documento.createElement("DEV_COD_OFICUENC");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_OFICUENC).toString().trim()));
				nodeOrden.appendChild(aux);
			
				
				//	DEV_COD_PLZCUENC
				aux= documento.createElement("DEV_COD_PLZCUENC");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_PLZCUENC).toString().trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_IMP_CARGODEV
				aux= documento.createElement("DEV_IMP_CARGODEV");
				// Charge, commission and VAT amounts below are formatted the same way, e.g. 25.1
				// becomes "25.10".
				aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfDetalleChequesDevueltos.IMP_CARGODEV)).trim()));
				nodeOrden.appendChild(aux);
	
				
				//	DEV_XSN_CARGODEV
				aux= documento.createElement("DEV_XSN_CARGODEV");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.XSN_CARGODEV).toString().trim()));
				nodeOrden.appendChild(aux);
		
				//	DEV_FEC_CAPTURAD
				aux= documento.createElement("DEV_FEC_CAPTURAD");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.FEC_CAPTURAD.trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_IMP_COMISION
				aux= documento.createElement("DEV_IMP_COMISION");
				aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfDetalleChequesDevueltos.IMP_COMISION)).trim()));
				nodeOrden.appendChild(aux);
	
					
				//	DEV_IMP_IVACOMDE
				aux= documento.createElement("DEV_IMP_IVACOMDE");
				aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfDetalleChequesDevueltos.IMP_IVACOMDE)).trim()));
				nodeOrden.appendChild(aux);
	
				
				//	DEV_COD_OFICINAE
				aux= documento.createElement("DEV_COD_OFICINAE");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_OFICINAE).toString().trim()));
				nodeOrden.appendChild(aux);
				
				//	DEV_COD_PLAZAENT
				aux= documento.createElement("DEV_COD_PLAZAENT");
				aux.appendChild(documento.createTextNode(new Integer(tLCLNeInfDetalleChequesDevueltos.COD_PLAZAENT).toString().trim()));
				nodeOrden.appendChild(aux);
	
				
				//	DEV_FEC_ENTREGAC
				aux= documento.createElement("DEV_FEC_ENTREGAC");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.FEC_ENTREGAC.trim()));
				nodeOrden.appendChild(aux);
	
				
				//	DEV_FEC_RECEPOFI
				aux= documento.createElement("DEV_FEC_RECEPOFI");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.FEC_RECEPOFI.trim()));
				nodeOrden.appendChild(aux);
				
			
				//	DEV_COD_ESTADOCH
				aux= documento.createElement("DEV_COD_ESTADOCH");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.COD_ESTADOCH.trim()));
				nodeOrden.appendChild(aux);
		
				
				//	DEV_NOM_RECEPTCH
				aux= documento.createElement("DEV_NOM_RECEPTCH");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.NOM_RECEPTCH.trim()));
				nodeOrden.appendChild(aux);
	
				
				//	DEV_COD_MOTIVDEV
				aux= documento.createElement("DEV_COD_MOTIVDEV");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.COD_MOTIVDEV.trim()));
				nodeOrden.appendChild(aux);
				
		
				//	DEV_DES_MOTIVDEV
				aux= documento.createElement("DEV_DES_MOTIVDEV");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.DES_MOTIVDEV.trim()));
				nodeOrden.appendChild(aux);
		
				
				//	DEV_DES_FICHEROH
				aux= documento.createElement("DEV_DES_FICHEROH");
				aux.appendChild(documento.createTextNode(tLCLNeInfDetalleChequesDevueltos.DES_FICHEROH.trim()));
				nodeOrden.appendChild(aux);

			}
			TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Fin del procesamiento de cheques devueltos",null);
			//===========================================
			
			
			//************ PIE  ************************************************************************
	        Element nodeTotales = documento.createElement("totales");
			// The footer repeats the header total QTY_TOTIMPOR rather than summing the detail
			// amounts, so both values always match in the output.
			raiz.appendChild(nodeTotales);
			
			aux= documento.createElement("importetotal");
			aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfCabeceraChequesDevueltos.QTY_TOTIMPOR))));
			nodeTotales.appendChild(aux);
			//===========================================

			TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Inicio de la normalización del documento",null);
			// Merges adjacent text nodes and drops empty ones so the tree handed to the
			// transformation has one text node per leaf.
			documento.normalize();
			TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Fin de la normalización del documento",null);
	
			// The indented serialization is built only when debug logging is on, so normal runs
			// skip the cost of writing the whole document to a string.
			if(log.isDebugEnabled())
			{
				//Para visualizar la traza de debug del XML generado
				OutputFormat format = new OutputFormat(documento, "ISO-8859-1", true);
				StringWriter stringOut = new StringWriter();
				XMLSerializer serial = new XMLSerializer(stringOut,format);
				serial.asDOMSerializer();
				serial.serialize(documento.getDocumentElement());
				log.debug(stringOut.toString());
			}
			
			TLCLTrace.trace(2,this.getClass().getName(),"getDocXML","Fin del método getDocXML",null);
			//Finalmente se devuelve el documento con los datos contenidos en un objeto genérico.
			return documento;
		}
		// Se gestionan las excepciones generadas por fallos de datos o por el sistema que hayan podido surgir de forma inesperada.
		catch(Exception e){
			// Code 30008 covers every failure of this method, whatever its cause; only the
			// exception text tells them apart.
			throw new TLCLOnExportacionException("30008",e.toString());
		}
		
	}

	/**
	 * Takes the base template name from the parent generator and translates it with litIdioma,
	 * which is null if initParams has not run.
	 */
	protected String getPlantillaXSLT(String sFormato) throws TLCLOnExportacionException{
		String raizNombre = super.getPlantillaXSLT(sFormato);
		return TLCLOnNomenclaturaInformes.getNomXLSTTraducido(raizNombre,this.litIdioma);
	}
	
	/**
	 * Reads litIdioma from the export data; a missing key stops the export with code 30017, and
	 * the value is logged only when debug is enabled.
	 */
	protected void initParams(Hashtable datosExportacion) throws TLCLOnExportacionException{
		// obtengo el idioma
		this.litIdioma = (String)datosExportacion.get("litIdioma");
		if (this.litIdioma == null)
			throw new TLCLOnExportacionException("30017","No se ha localizado el parámetro de entrada "+"litIdioma");
		if (log.isDebugEnabled()) {
			log.debug("Idioma: "+this.litIdioma);
		}
	}
}
