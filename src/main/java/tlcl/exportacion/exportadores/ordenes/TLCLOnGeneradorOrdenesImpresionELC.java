package tlcl.exportacion.exportadores.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;

import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.utilidades.TLCLTrace;

/**
 * Bean que genera el documento XML en el formato lógico de Órdenes de
 * Impresiones ELC.
 * 
 */
public class TLCLOnGeneradorOrdenesImpresionELC extends
		TLCLOnGeneradorOrdenesImpresion {

	
	/**
	 * Formatter with at least one integer digit and exactly two decimals, so 5 becomes "5.00" and
	 * 0.5 becomes "0.50". DecimalFormat is not thread-safe, so each generator (the factory creates
	 * one per export) has its own.
	 */
	private DecimalFormat df;


	{
		DecimalFormatSymbols decCfg = new DecimalFormatSymbols();
		// The decimal point is forced to '.' regardless of the default locale, because in many
		// locales ',' would be the decimal separator.
		decCfg.setDecimalSeparator('.');
		// The pattern has no grouping, so large values are written without thousands separators.
		// By default DecimalFormat rounds to two decimals with HALF_EVEN, although the input
		// already has exactly two decimals.
		df = new DecimalFormat("##0.00", decCfg);
	}

	/**
	 * Crea un nodo cabecera nuevo y lo añade al documento.
	 * 
	 * @return el documento con la cabecera añadida
	 * @param String
	 *            linea, Document XML, Element remesa, String fichero
	 * @throws BbvaNGException;
	 */

	private Document crearCabecera(String linea, Document documento,
			Element remesa,String fichero) throws BbvaNGException {


		try {

			
			// 181 is the end of the last field read (total de cobro, up to index 180). A shorter
			// line is rejected before any node is appended, so a header that fails the length
			// check leaves no partial "cabecera" in the document.
			if(linea.length() < 181)
				throw new BbvaNGException("99", "", "1", null);
			
			// The header node is attached to "remesa" before its fields are parsed. If a later
			// field is not numeric, the exception leaves an incomplete "cabecera" in the document,
			// but the whole export fails in getDocXML anyway.
			Element nodeCabecera = documento.createElement("cabecera");
			remesa.appendChild(nodeCabecera);

			// Recuperacion del país de 4 posiciones del fichero origen
			// posiciones 4-7
			Element paisNode = documento.createElement("pais");
			String pais = linea.substring(4, 8);
			paisNode.appendChild(documento.createTextNode(pais.trim()));
			nodeCabecera.appendChild(paisNode);

			// Recuperacion de la referencia de 8 posiciones del fichero origen
			// posiciones 8-15
			Element referenciaNode = documento.createElement("referencia");
			String referencia = linea.substring(8, 16);
			referenciaNode.appendChild(documento.createTextNode(referencia
					.trim()));
			nodeCabecera.appendChild(referenciaNode);

			// Recuperacion de el nombre de fichero
			Element ficheroNode = documento.createElement("nombrefichero");
			ficheroNode.appendChild(documento.createTextNode(fichero.trim()));
			nodeCabecera.appendChild(ficheroNode);

			// Recuperacion del nombre de la empresa de 30 posiciones del fichero origen
			// posiciones 16-45
			Element nombreempresaNode = documento.createElement("nombreempresa");
			String nombreempresa = linea.substring(16, 46);
			nombreempresaNode.appendChild(documento.createTextNode(nombreempresa
					.trim()));
			nodeCabecera.appendChild(nombreempresaNode);
			
			// Recuperacion del numero de cuenta de 20 posiciones del fichero origen
			// posiciones 46-65
			Element cuentaNode = documento.createElement("cuenta");
			String cuenta = linea.substring(46, 66);
			cuentaNode.appendChild(documento.createTextNode(cuenta
					.trim()));
			nodeCabecera.appendChild(cuentaNode);
			
			// Recuperacion del periodo de 6 posiciones del fichero origen
			// posiciones 66-71
			Element periodoNode= documento.createElement("periodo");
			String periodo = linea.substring(66, 72);
			periodoNode.appendChild(documento.createTextNode(periodo
					.trim()));
			nodeCabecera.appendChild(periodoNode);
			
			// Recuperacion de la tarifa de 4 posiciones del fichero origen
			// posiciones 72-75
			Element tarifaNode= documento.createElement("tarifa");
			String tarifa = linea.substring(72, 76);
			tarifaNode.appendChild(documento.createTextNode(tarifa
					.trim()));
			nodeCabecera.appendChild(tarifaNode);

			
			// Recuperacion de la cuota anual enteros de 13 posiciones del fichero origen
			// posiciones 76-88
			// Recuperacion de la cuota anual decimal de 2 posiciones del fichero origen
			// posiciones 89-90
			String cuotaanualentera = linea.substring(76, 89);  	
			
			// Each amount is 13 integer digits plus 2 implied decimals with no separator in the
			// record. For example "0000000001234" and "56" become "0000000001234.56", which parses
			// to 1234.56 and is written as "1234.56". Blank or non-numeric characters make
			// parseDouble throw, and that is turned into BbvaNGException "99".
			String cuotaanualdecimal = linea.substring(89, 91);  	
			// Concatenamos las dos cadenas
			String cuotaanual = new StringBuffer(String.valueOf(cuotaanualentera)).append(".").append(cuotaanualdecimal).toString();
			//pasamos la cadena a double
			double dCuotaanual = Double.parseDouble(cuotaanual);
			Element cuotaanualNode = documento.createElement("cuotaanual");
			cuotaanualNode.appendChild(documento.createTextNode(df.format(dCuotaanual).trim()));
			nodeCabecera.appendChild(cuotaanualNode);
			
			// Recuperacion de la cuota mensual enteros de 13 posiciones del fichero origen
			// posiciones 91-103
			// Recuperacion de la cuota mensual decimal de 2 posiciones del fichero origen
			// posiciones 104-105
			String cuotamensualentera = linea.substring(91, 104);  	
			
			String cuotamensualdecimal = linea.substring(104, 106);  	
			// Concatenamos las dos cadenas
			String cuotamensual = new StringBuffer(String.valueOf(cuotamensualentera)).append(".").append(cuotamensualdecimal).toString();
			//pasamos la cadena a double
			double dCuotamensual = Double.parseDouble(cuotamensual);
			Element cuotamensualNode = documento.createElement("cuotamensual");
			cuotamensualNode.appendChild(documento.createTextNode(df.format(dCuotamensual).trim()));
			nodeCabecera.appendChild(cuotamensualNode);
			
			
			// Recuperacion de las comisiones fijas enteros de 13 posiciones del fichero origen
			// posiciones 106-118
			// Recuperacion de las comisiones fijas decimal de 2 posiciones del fichero origen
			// posiciones 119-120
			String comisionesfijasenteras = linea.substring(106, 119);  	
			
			String comisionesfijasdecimal = linea.substring(119, 121);  	
			// Concatenamos las dos cadenas
			String comisionesfijas = new StringBuffer(String.valueOf(comisionesfijasenteras)).append(".").append(comisionesfijasdecimal).toString();
			//pasamos la cadena a double
			double dComisionesfijas = Double.parseDouble(comisionesfijas);
			Element comisionesfijasNode = documento.createElement("comisionesfijas");
			comisionesfijasNode.appendChild(documento.createTextNode(df.format(dComisionesfijas).trim()));
			nodeCabecera.appendChild(comisionesfijasNode);
			
			// Recuperacion de las comisiones variables enteros de 13 posiciones del fichero origen
			// posiciones 121-133
			// Recuperacion de las comisiones variables decimal de 2 posiciones del fichero origen
			// posiciones 134-135
			String comisionesvariablesenteras = linea.substring(121, 134);  	
			
			String comisionesvariablesdecimal = linea.substring(134, 136);  	
			// Concatenamos las dos cadenas
			String comisionesvariables = new StringBuffer(String.valueOf(comisionesvariablesenteras)).append(".").append(comisionesvariablesdecimal).toString();
			//pasamos la cadena a double
			double dComisionesvariables = Double.parseDouble(comisionesvariables);
			Element comisionesvariablesNode = documento.createElement("comisionesvariables");
			comisionesvariablesNode.appendChild(documento.createTextNode(df.format(dComisionesvariables).trim()));
			nodeCabecera.appendChild(comisionesvariablesNode);
			
			
			// Recuperacion del subtotal de cobro enteros de 13 posiciones del fichero origen
			// posiciones 136-148
			// Recuperacion del subtotal de cobro decimal de 2 posiciones del fichero origen
			// posiciones 149-150
			String subtotalcobroentera = linea.substring(136, 149);  	
			
			String subtotalcobrodecimal = linea.substring(149, 151);  	
			// Concatenamos las dos cadenas
			String subtotalcobro = new StringBuffer(String.valueOf(subtotalcobroentera)).append(".").append(subtotalcobrodecimal).toString();
			//pasamos la cadena a double
			double dsubtotalcobro = Double.parseDouble(subtotalcobro);
			Element subtotalcobroNode = documento.createElement("subtotalcobro");
			subtotalcobroNode.appendChild(documento.createTextNode(df.format(dsubtotalcobro).trim()));
			nodeCabecera.appendChild(subtotalcobroNode);
			
			
			// Recuperacion del iva enteros de 13 posiciones del fichero origen
			// posiciones 151-163
			// Recuperacion del iva decimal de 2 posiciones del fichero origen
			// posiciones 164-165
			String ivaentera = linea.substring(151, 164);  	
			
			String ivadecimal = linea.substring(164, 166);  	
			// Concatenamos las dos cadenas
			String iva = new StringBuffer(String.valueOf(ivaentera)).append(".").append(ivadecimal).toString();
			//pasamos la cadena a double
			double diva = Double.parseDouble(iva);
			Element ivaNode= documento.createElement("iva");
			ivaNode.appendChild(documento.createTextNode(df.format(diva).trim()));
			nodeCabecera.appendChild(ivaNode);
			
			// Recuperacion del total de cobro enteros de 13 posiciones del fichero origen
			// posiciones 166-178
			// Recuperacion del total de cobro decimal de 2 posiciones del fichero origen
			// posiciones 179-180
			String totalcobroentera = linea.substring(166, 179);  	
			
			String totalcobrodecimal = linea.substring(179, 181);  	
			// Concatenamos las dos cadenas
			String totalcobro = new StringBuffer(String.valueOf(totalcobroentera)).append(".").append(totalcobrodecimal).toString();
			//pasamos la cadena a double
			double dtotalcobro = Double.parseDouble(totalcobro);
			Element totalcobroNode = documento.createElement("totalcobro");
			totalcobroNode.appendChild(documento.createTextNode(df.format(dtotalcobro).trim()));
			nodeCabecera.appendChild(totalcobroNode);

			return documento;
		} catch (BbvaNGException ex) {
			throw ex;
		} catch (Exception e) {
			throw new BbvaNGException("99", "", "1", null);
		}
	}

	/**
	 * Crea un nodo orden nuevo y lo añade al nodo ordenes del documento.
	 * 
	 * @return el documento con la orden añadida
	 * @param String
	 *            linea, Document XML, Element remesa
	 * @throws BbvaNGException;
	 */

	private Document crearOrden(String linea, Document documento,
			Element remesa) throws BbvaNGException {

		try {
			
			// 91 is the end of the last order field (dettotalcobro, up to index 90). Characters 4
			// to 9 of an order record are not read.
			if(linea.length() < 91)
				throw new BbvaNGException("99", "", "1", null);
			
			
			// Crear un nodo orden
			Element nodeOrden = documento.createElement("orden");

			// Recuperar el nodo ordenes ya existente
			Element nodeOrdenes = (Element) documento.getElementsByTagName(
					"ordenes").item(0);
			
				// Throws NullPointerException if no "ordenes" element exists yet. getDocXML
				// creates it before calling this method, and the catch turns that error into code
				// "99".
				nodeOrdenes.appendChild(nodeOrden);
			
			

		

			// Recuperacion n de operaciones realizadas,formato numérico,tamaño
			// 6, posiciones 10-15
			Element operacionRealizadaNode = documento
					.createElement("operrealizada");
			String operrealizada = linea.substring(10, 16);

			// Parsing as an int drops leading zeros ("000042" becomes "42") and rejects blanks,
			// which throw NumberFormatException.
			int opRealizada = Integer.parseInt(operrealizada);
			operacionRealizadaNode.appendChild(documento
					.createTextNode(String.valueOf(opRealizada)));
			nodeOrden.appendChild(operacionRealizadaNode);

			// Recuperacion descripcion,formato texto,tamaño 30, posiciones 16-45
			Element descripcionNode = documento.createElement("descripcion");
			String descripcion = linea.substring(16, 46);
			descripcionNode.appendChild(documento.createTextNode(descripcion
					.trim()));
			nodeOrden.appendChild(descripcionNode);

			// Recuperacion monto operado enteros de 13 posiciones del fichero origen
			// posiciones 46-58
			// Recuperacion monto operado decimal de 2 posiciones del fichero origen
			// posiciones 59-60
			String montooperadoentera = linea.substring(46, 59);  	
			
			String montooperadodecimal = linea.substring(59, 61);  	
			// Concatenamos las dos cadenas
			String montooperado = new StringBuffer(String.valueOf(montooperadoentera)).append(".").append(montooperadodecimal).toString();
			//pasamos la cadena a double
			double dmontooperado = Double.parseDouble(montooperado);
			Element montoOperadoNode = documento.createElement("montooperado");
			montoOperadoNode.appendChild(documento.createTextNode(df.format(dmontooperado).trim()));
			nodeOrden.appendChild(montoOperadoNode);
			
			// Recuperacion tarifa unitaria enteros de 13 posiciones del fichero origen
			// posiciones 61-73
			// Recuperacion tarifa unitaria decimal de 2 posiciones del fichero origen
			// posiciones 74-75
			String tarifaunitariaentera = linea.substring(61, 74);  	
			
			String tarifaunitariadecimal = linea.substring(74, 76);  	
			// Concatenamos las dos cadenas
			String tarifaunitaria = new StringBuffer(String.valueOf(tarifaunitariaentera)).append(".").append(tarifaunitariadecimal).toString();
			//pasamos la cadena a double
			double dtarifaunitaria = Double.parseDouble(tarifaunitaria);
			Element tarifaUnitariaNode = documento.createElement("tarifaunitaria");
			tarifaUnitariaNode.appendChild(documento.createTextNode(df.format(dtarifaunitaria).trim()));
			nodeOrden.appendChild(tarifaUnitariaNode);
			
			
			// Recuperacion detotal cobro enteros de 13 posiciones del fichero
			// origen
			// posiciones 76-88
			// Recuperacion total cobro decimal de 2 posiciones del fichero
			// origen
			// posiciones 89-90
			String dettotalcobroentera = linea.substring(76, 89);

			String dettotalcobrodecimal = linea.substring(89, 91);
			// Concatenamos las dos cadenas
			String dettotalcobro = new StringBuffer(String.valueOf(dettotalcobroentera)).append(".").append(dettotalcobrodecimal).toString();
			//pasamos la cadena a double
			double ddettotalcobro = Double.parseDouble(dettotalcobro);
			Element detTotalCobroNode = documento.createElement("dettotalcobro");
			detTotalCobroNode.appendChild(documento.createTextNode(df.format(ddettotalcobro).trim()));
			nodeOrden.appendChild(detTotalCobroNode);

			return documento;
		} catch (BbvaNGException ex) {
			throw ex;
		} catch (Exception e) {
			throw new BbvaNGException("99", "", "1", null);
		}

	}

	/**
	 * Crea un nodo Totales nuevo y lo añade al documento.
	 * 
	 * @return el documento con los totales añadidos
	 * @param String linea, Document XML, Element remesa
	 * @throws BbvaNGException;
	 */

	private Document crearTotal(String linea, Document documento,
			Element remesa) throws BbvaNGException {
		try {
			
			// 56 is the minimum length accepted, although the last field read ends at index 45. A
			// line of 46 to 55 characters therefore fails even though it would parse.
			if(linea.length() < 56)
				throw new BbvaNGException("99", "", "1", null);
			
			// Crear un nodo Totales
			Element nodeConcepto = documento.createElement("totales");
			// Every "1910" record adds a new "totales" node, so duplicate totals records in the
			// file produce duplicate nodes.
			remesa.appendChild(nodeConcepto);
			
			
			
			// Recuperacion total de operaciones realizadas,formato
			// numérico,tamaño 6, posiciones 10-15
			Element totaloperrealizadasNode = documento.createElement("totaloperrealizadas");
			String totaloperrealizadas = linea.substring(10, 16);
			
			// Same leading-zero and blank rule as operrealizada in crearOrden.
			int totalRealizadas = Integer.parseInt(totaloperrealizadas);
			totaloperrealizadasNode.appendChild(documento.createTextNode(String.valueOf(totalRealizadas)));
			nodeConcepto.appendChild(totaloperrealizadasNode);
			
			
			// Recuperacion del total de los montos operados enteros de 13 posiciones del fichero origen
			// posiciones 16-28
			// Recuperacion del total de los montos operados decimal de 2 posiciones del fichero origen
			// posiciones 29-30
			String totalmontosoperadosentera = linea.substring(16, 29);  	
			
			String totalmontosoperadosdecimal = linea.substring(29, 31);  	
			// Concatenamos las dos cadenas
			String totalmontosoperados = new StringBuffer(String.valueOf(totalmontosoperadosentera)).append(".").append(totalmontosoperadosdecimal).toString();
			//pasamos la cadena a double
			double dtotalmontosoperados = Double.parseDouble(totalmontosoperados);
			Element totalmontosoperadosNode = documento.createElement("totalmontosoperados");
			totalmontosoperadosNode.appendChild(documento.createTextNode(df.format(dtotalmontosoperados).trim()));
			nodeConcepto.appendChild(totalmontosoperadosNode);
			
			
			// Recuperacion del total de los cobros enteros de 13 posiciones del fichero origen
			// posiciones 31-43
			// Recuperacion del total de los cobros decimal de 2 posiciones del fichero origen
			// posiciones 44-45
			String totalcobrosentera = linea.substring(31, 44);  	
			
			String totalcobrosdecimal = linea.substring(44, 46);  	
			// Concatenamos las dos cadenas
			String totalcobros = new StringBuffer(String.valueOf(totalcobrosentera)).append(".").append(totalcobrosdecimal).toString();
			//pasamos la cadena a double
			double dtotalcobros = Double.parseDouble(totalcobros);
			Element totalcobrosNode = documento.createElement("totalcobros");
			totalcobrosNode.appendChild(documento.createTextNode(df.format(dtotalcobros).trim()));
			nodeConcepto.appendChild(totalcobrosNode);
			

			return documento;
		} catch (BbvaNGException ex) {
			throw ex;
		} catch (Exception e) {
			throw new BbvaNGException("99", "", "1", null);
		}
	}

	/**
	 * Lee el fichero de origen indicado en los datos de exportación y
	 * genera con sus registros un documento XML.
	 * 
	 * @return el documento XML generado
	 * @param Hashtable
	 *            datosExportacion con NombreFicheroorigen y PathFicheroorigen
	 * @throws TLCLOnExportacionException
	 *             si se produce algún error
	 */
	public Object getDocXML(Hashtable datosExportacion)
			throws TLCLOnExportacionException {
		try {
			TLCLTrace.trace(2, getClass().getName(),
					"getDocXML", "Inicio del método getDocXML", null);

			DocumentBuilderFactory dbFfactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();

			// Definición documento
			Document documento = docBuilder.newDocument();
			// Definición de codificación

			ProcessingInstruction encodePI = documento
					.createProcessingInstruction("xml",
							"version=\"1.0\"  encoding=\"ISO-8859-1\"");
			// A processing instruction named "xml" is added by hand to declare ISO-8859-1. The
			// serializer below also uses ISO-8859-1, so the two must stay the same if the encoding
			// changes.
			documento.appendChild(encodePI);

			// Procesar comprobantes detallados
			TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Comprobar tipoComprobante=DET", null);

			TLCLTrace.trace(2, getClass().getName(), "getDocXML",
					"Inicio comprobantes detallados", null);

			// Nodo raíz remesa
			Element remesa = documento.createElement("remesa");
			documento.appendChild(remesa);

			// Recuperar el fichero de origen
			String fichero= datosExportacion.get("NombreFicheroorigen").toString();
			String path = datosExportacion.get("PathFicheroorigen").toString();
			
			// The path is built as path + separator + name. A path that already ends in a
			// separator gives a doubled separator.
			File f = new File(new StringBuffer(String.valueOf(path)).append(
					File.separator).append(fichero).toString());

			// El fichero existe
			if (f.exists()) {
				// The reader uses the platform default charset, so how non-ASCII bytes in the
				// source file are decoded depends on the JVM.
				BufferedReader br = new BufferedReader(new InputStreamReader(
						new FileInputStream(f)));

				String linea = "";
				try {
					// Obtener registros del fichero.
					while ((linea = br.readLine()) != null) {
						
						// Procesar una cabecera
						if (linea.substring(0, 4).equals("1110")) {
							documento = crearCabecera(linea, documento, remesa, fichero);

						}
						// El registro que se está procesando es una orden
						else if (linea.substring(0, 4).equals("1210")) {
							NodeList nodeOrdenesList = documento.getElementsByTagName("ordenes");
							// The "ordenes" container is created lazily on the first order record,
							// so a file with no order records produces no "ordenes" element.
							// crearOrden depends on this step having run first, because it fetches
							// item(0) of "ordenes".
							if(nodeOrdenesList.getLength()==0){
								Element nodeOrdenes= documento.createElement("ordenes");
								remesa.appendChild(nodeOrdenes);
							}
							documento = crearOrden(linea, documento, remesa);

						}
						// El registro que se está procesando es un registro de totales
						else if (linea.substring(0, 4).equals("1910")) {
							documento = crearTotal(linea, documento, remesa);
						}

					}
				} finally {
					// Closes the reader even when a record fails to parse, so the file is not left
					// open when the exception propagates.
					br.close();
				}
				
				// Serialization is only for the debug trace. The method returns the DOM itself,
				// not text.
				if (log.isDebugEnabled()) {
					// Generar XML a partir del DOM
					OutputFormat format = new OutputFormat(documento,
							"ISO-8859-1", true);
					StringWriter stringOut = new StringWriter();
					XMLSerializer serial = new XMLSerializer(stringOut, format);
					serial.asDOMSerializer();
					serial.serialize(documento.getDocumentElement());
					log.debug(stringOut.toString());

				}

			} else
				throw new BbvaNGException("99", "", "2", null);
		

			
			return documento;

		} catch (Exception e) {
			// Every failure, including the BbvaNGException codes thrown above, is mapped to export
			// error 30015 and keeps only the message text.
			throw new TLCLOnExportacionException("30015", e.getMessage());
		}

	}
}
