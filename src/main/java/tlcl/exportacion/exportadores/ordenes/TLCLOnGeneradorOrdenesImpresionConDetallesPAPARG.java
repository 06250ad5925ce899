/*
 * Builds the print document for one payment order as an in-memory DOM tree by chaining several
 * data services, each fed with the client code, order class, order number, user and service
 * control taken from the export parameters. getDocXML first reads the order state to choose which
 * header query to run and writes a cabecera block from its result. It then lists the order's
 * details and, for each one, writes beneficiary and amount data, tax retentions, exactly three
 * authorized-person slots and the vouchers with their own retentions, all nested under ordenes. A
 * totales block closes the remesa root. calcularNomFicheroDestino supplies the output file name
 * from the NombreFichero parameter.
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
 * Export generator that turns an order's stored header, details, retentions, authorized people and
 * vouchers into a DOM Document for printing; the Document is built fresh on each getDocXML call
 * and no state is kept between calls.
 */
public class TLCLOnGeneradorOrdenesImpresionConDetallesPAPARG extends TLCLOnGeneradorOrdenesImpresion
					implements TLCLConfiguracionXml, TLCLOnExportador {


	/**
	 *  Este método devuelve el nombre con el que se guardará el documento generado.
	 *
	 *	La propiedad que determina el nombre está definida en los parámetros de entrada
	 *	del servicio.
	 *
	 *	@param entrada  Parámetros de entrada con los que queremos trabajar. 
	 *	@param salida  Parámetros de salida. 
	 *
	 *  @return nombre con el que se guardará el documento generado
	 *
	 *  @exception TLCLOnExportacionException Lanza una excepción específica de la
	 *  exportación si se interrumpe la ejecución ordenada debido a un error.
	 *  Podrá tener identificadores de mensaje de error.
	 *
	 */
	protected String calcularNomFicheroDestino (Hashtable entrada, Hashtable salida)
												throws TLCLOnExportacionException {

		String fichDestino = (String) entrada.get("NombreFichero");
		// Only a missing key is rejected, with error 30007; an empty string is returned unchanged
		// as the file name.
		if (fichDestino == null)
			throw new TLCLOnExportacionException("30007", new StringBuffer("No se ha localizado el parámetro de entrada ").append("NombreFichero").toString());

		return fichDestino;
	}


 	/**
 	 * Reads from datosExportacion the keys CodigoCliente, ClaseOrden, Orden, Usuario and
 	 * ControlServicio, plus tieneSubdetalle or PaisISOAsunto. It returns the finished
 	 * org.w3c.dom.Document typed as Object. Every service is created locally, gets the same
 	 * TLCLControlServicio before its execute call, and is used only inside this call.
 	 */
 	public Object getDocXML(Hashtable datosExportacion) throws TLCLOnExportacionException {

		try {

				TLCLTrace.trace(2,getClass().getName(),"getDocXML",
								"Inicio del método getDocXML", null);
				
				// The decimal format below uses pattern ##0.00 with a forced '.' separator and no
				// grouping, so 1234.5 becomes "1234.50" and 7 becomes "7.00" whatever the default
				// locale is. It is shared by every amount written in the document.
				float 								totalImporte = 0;
				Vector 								vConcepto = new Vector();
									
				Vector 								vTemp = new Vector();
	
				Vector 								cabecera = null;
				TLCLNeInfConsultaCabeceraOrdenTotal infCabecera;
				TLCLNeInfDetalleOrden				auxDetalle;				
				TLCLNeInfDestinoOrden   			auxDestino;				
				
										
				Enumeration 	enumCabeceraFichero;
				
				LiteralMultiidioma  litTemp = new LiteralMultiidioma();
			
				Element 			aux;
				String 				des_aut = "";
				String 				xti_doc = "";
				String 				num_doc = "";
				// creamos el objeto DecimalFormatSymbols para indicar el separador de decimales
				DecimalFormatSymbols decCfg = new DecimalFormatSymbols();
				decCfg.setDecimalSeparator('.');
				DecimalFormat df = new DecimalFormat("##0.00",decCfg);
				
				String codEstado;
				TLCLSvConsultaCabeceraOrden 				svConsultaCabeceraOrden ;
				TLCLNeInfCabeceraOrden 						tlclNeInfCabeceraOrden ;
				Object 														o ;
				
				Vector 					entradaCabecera;
				Vector 					salidaCabecera ;				
				
				TLCLSvListaDetalles 		svListaDetalles;
				Vector 						vEntradaListaDetalles;
				Vector 						vSalidaListaDetalles;
				
												
				TLCLSvConsultaDetalle 		svConsultaDetalle;				
				Vector 						vEntradaConsultaDetalle;			
				Vector 						vSalidaConsultaDetalle;
				
					
		
				//Recuperar el codigo del estado de la tabla TTLBHCAB
				TLCLTrace.trace(2,getClass().getName(),"getDocXML",
								"Se obtiene el código de estado de la tabla TTLBHCAB", null);											
                // First query, made only to learn the order state: client, class, order and user
                // go in, and element 1 of the result is read as the header info. A null result or
                // one with fewer than two elements throws here, and the exception is wrapped at
                // the end of the method.
                svConsultaCabeceraOrden	= new TLCLSvConsultaCabeceraOrden();
								
				svConsultaCabeceraOrden.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
				Vector vDatos = new Vector();                           
				vDatos.addElement(datosExportacion.get("CodigoCliente"));
				vDatos.addElement(datosExportacion.get("ClaseOrden"));
				vDatos.addElement(datosExportacion.get("Orden"));
				vDatos.addElement(datosExportacion.get("Usuario"));	
			
				tlclNeInfCabeceraOrden = (TLCLNeInfCabeceraOrden)(svConsultaCabeceraOrden.execute(vDatos)).elementAt(1);
																															
				codEstado = tlclNeInfCabeceraOrden.codEstado;
				
				//Seleccionar el servicio de cabecera según el estado obtenido de la tabla TTLBHCAB
				if ("001".equals(codEstado)) {
					o = new TLCLSvConsultaCabeceraOrdenTotal();
				}
				else {
					o = new TLCLSvConsultaCabeceraOrdenFinalizadaTotal();
				}
				
				entradaCabecera = new Vector();
				salidaCabecera = new Vector();
					
				svListaDetalles = new TLCLSvListaDetalles();
				vEntradaListaDetalles = new Vector();
				vSalidaListaDetalles = new Vector();
								
				svConsultaDetalle = new TLCLSvConsultaDetalle();
				vEntradaConsultaDetalle = new Vector();
				vSalidaConsultaDetalle = new Vector();						

								
				// se crea el documento XML donde se almacenarán los datos.
				DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
	
				// The document starts with an ISO-8859-1 processing instruction and the remesa
				// root. The root's children are then added in a fixed order: cabecera, ordenes and
				// totales.
				Document documento = docBuilder.newDocument();

				ProcessingInstruction encodePI = documento.createProcessingInstruction("xml","version=\"1.0\"  encoding=\"ISO-8859-1\"");
				documento.appendChild(encodePI);

				Element raiz = documento.createElement("remesa");
				documento.appendChild(raiz);

				TLCLTrace.trace(2,getClass().getName(),"getDocXML",
								"Inicio de la cabecera", null);

				//Recuperar la cabecera con el estado obtenido de la tabla TTLBHCAB
				entradaCabecera.addElement((String)datosExportacion.get("CodigoCliente"));
				entradaCabecera.addElement((String)datosExportacion.get("ClaseOrden"));
				entradaCabecera.addElement((String)datosExportacion.get("Orden"));
				
				// The header input has five positions: client, class, order, a fixed Integer 0 and
				// user. Both header services receive the same vector.
				entradaCabecera.addElement(new Integer("0"));
				
				entradaCabecera.addElement((String)datosExportacion.get("Usuario"));
							
				((TLCLSvServicioGenerico)o).setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
				// Both possible header services are called through TLCLSvServicioGenerico, so the
				// rest of the code does not depend on which one was chosen.
				cabecera = ((TLCLSvServicioGenerico)o).execute(entradaCabecera);
				

				// Se comprueba que se ha obtenido la cabecera.
				if (cabecera!=null && cabecera.size()==2) {
						
					// se obtiene la información de la cabecera (segundo elemento).
					enumCabeceraFichero = cabecera.elements();
					enumCabeceraFichero.nextElement();
					infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal)enumCabeceraFichero.nextElement();

					Element nodeCabecera = documento.createElement("cabecera");
					raiz.appendChild(nodeCabecera);

					aux = documento.createElement("claveemisor");
					aux.appendChild(documento.createTextNode((infCabecera.idOrigen).trim()));
					nodeCabecera.appendChild(aux);

					aux = documento.createElement("nombreemisor");
					aux.appendChild(documento.createTextNode((infCabecera.descOrigen).trim()));
					nodeCabecera.appendChild(aux);

					aux = documento.createElement("divisa");
					aux.appendChild(documento.createTextNode((infCabecera.codDivisa).trim()));
					nodeCabecera.appendChild(aux);

					aux = documento.createElement("importetotal");
					// Each header field is trimmed before it is written, so a null field raises a
					// NullPointerException that becomes error 30008. Here the total amount is
					// formatted through a Float wrapper.
					aux.appendChild(documento.createTextNode(((df.format(new Float (infCabecera.sumImportes))).trim())));
					nodeCabecera.appendChild(aux);
					
					aux = documento.createElement("cabformapago");
					aux.appendChild(documento.createTextNode((infCabecera.formPago).trim()));
					nodeCabecera.appendChild(aux);

					aux = documento.createElement("cuenta");
					aux.appendChild(documento.createTextNode((infCabecera.cuenta).trim()));
					nodeCabecera.appendChild(aux);
										
					aux = documento.createElement("nOrdenes");
					// The order count is turned into text by string concatenation and is not
					// trimmed.
					aux.appendChild(documento.createTextNode(""+infCabecera.numeroOrdenes));
					nodeCabecera.appendChild(aux);

					aux = documento.createElement("nombrefichero");
					aux.appendChild(documento.createTextNode((infCabecera.nombreFichero).trim()));
					nodeCabecera.appendChild(aux);

					aux = documento.createElement("referenciafichero");
					aux.appendChild(documento.createTextNode((infCabecera.referencia).trim()));
					nodeCabecera.appendChild(aux);

					aux = documento.createElement("fechaproceso");
					aux.appendChild(documento.createTextNode((infCabecera.fechProceso).trim()));
					nodeCabecera.appendChild(aux);
					
					
					TLCLSvFechasOrden fechas = new TLCLSvFechasOrden();
					TLCLNeInfFechasOrden infFechas = new TLCLNeInfFechasOrden();
					Vector datos = new Vector();
					datos.add((String)datosExportacion.get("CodigoCliente"));
					datos.add((String)datosExportacion.get("ClaseOrden"));					
					datos.add((String)datosExportacion.get("Orden"));					
					fechas.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
					// The date query uses only client, class and order, with no user.
					Vector consulta = fechas.execute(datos);
					
					// When the date query returns null, the fechaemision, fechaentrega and
					// fechapago elements are left out entirely instead of being written empty. An
					// empty, non-null vector makes get(0) throw, which is reported as error 30008.
					if (consulta != null ){
						
						infFechas = (TLCLNeInfFechasOrden)consulta.get(0);
						
						aux = documento.createElement("fechaemision");
						aux.appendChild(documento.createTextNode((infFechas.fecEmision).trim()));
						nodeCabecera.appendChild(aux);
						
						aux = documento.createElement("fechaentrega");
						aux.appendChild(documento.createTextNode((infFechas.fecEntrega).trim()));
						nodeCabecera.appendChild(aux);
						
						aux = documento.createElement("fechapago");
						aux.appendChild(documento.createTextNode((infFechas.fecPago).trim()));
						nodeCabecera.appendChild(aux);											
												
						}
					TLCLTrace.trace(2,getClass().getName(),"getDocXML",
									"Fin de la cabecera", null);

					TLCLTrace.trace(2,getClass().getName(),"getDocXML",
									"Inicio de las órdenes", null);
					
					//Recuperar la lista de detalles de la orden
				   	vEntradaListaDetalles.addElement((String)datosExportacion.get("CodigoCliente"));
					vEntradaListaDetalles.addElement((String)datosExportacion.get("ClaseOrden"));
				   	vEntradaListaDetalles.addElement((String)datosExportacion.get("Orden"));
				   	
				   	// The detail-list input is client, class, order, Boolean.FALSE and user, in
				   	// that order.
				   	vEntradaListaDetalles.addElement(Boolean.FALSE);
				   							
				   	vEntradaListaDetalles.addElement((String)datosExportacion.get("Usuario"));
				   	svListaDetalles.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
				   	vSalidaListaDetalles = svListaDetalles.execute(vEntradaListaDetalles);
				  					
					TLCLNeInfPresentacion		salidaInfPres = new TLCLNeInfPresentacion();
					// Element 0 of the list result is taken as the presentation object. A null
					// list result throws here, while a null element or one whose vContenido is
					// empty leads to error GGE9900009 in the else branch below.
					salidaInfPres = (TLCLNeInfPresentacion)vSalidaListaDetalles.elementAt(0);
					Vector vFactura = new Vector();
					
					if (salidaInfPres != null && salidaInfPres.vContenido.size()!=0){
						// realizamos la consulta del detalle de la factura
						vEntradaConsultaDetalle.addElement((String)datosExportacion.get("CodigoCliente"));
						vEntradaConsultaDetalle.addElement((String)datosExportacion.get("ClaseOrden"));
						// The whole presentation object, not just its contents, is passed on to
						// the detail query.
						vEntradaConsultaDetalle.addElement(salidaInfPres);
												
						// Si viene tieneSubdetalle se usa directamente; si no, el país del asunto
						if (datosExportacion.get("tieneSubdetalle") != null)
							vEntradaConsultaDetalle.addElement((String)datosExportacion.get("tieneSubdetalle"));
						else
							vEntradaConsultaDetalle.addElement((String)datosExportacion.get("PaisISOAsunto"));
						
						vEntradaConsultaDetalle.addElement((String)datosExportacion.get("Usuario"));
						svConsultaDetalle.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
						// consultaExportacion is expected to return three parallel vectors at
						// positions 0, 1 and 2: detail rows, destination rows and one concept
						// vector per detail.
						vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);
														
						Vector vDetalleOrden   = null;
						Vector vDestinoOrden   = null;
						Vector vConceptoOrden  = null;					
								
						// A null detail result stops the export with GMO9900011. Like every
						// exception in this method, it is later rewrapped as 30008.
						if (vSalidaConsultaDetalle == null) {
							TLCLTrace.trace(2,"TLCLOnGeneradorOrdenes","getDocXML",
										"excepcion -> vSalidaConsultaDetalle == null", null);
							throw new BbvaNGException("GMO9900011","99",null,null);
						}
						
						vDetalleOrden  = (Vector) vSalidaConsultaDetalle.elementAt(0);
						vDestinoOrden  = (Vector) vSalidaConsultaDetalle.elementAt(1);
						vConceptoOrden = (Vector) vSalidaConsultaDetalle.elementAt(2);
						
						// comprobación del tamaño de los vectores
						if (vDetalleOrden.size()!=vDestinoOrden.size() || vDetalleOrden.size()!=vConceptoOrden.size())
							throw BbvaARQException.tipificarExcepcion("GMO9900011",null);
		
						Element nodeOrdenes = documento.createElement("ordenes");
						raiz.appendChild(nodeOrdenes);
							
						// recorremos la información del detalle que se recupera de la consulta 
						SimpleDateFormat 				formatofecha = 
							new SimpleDateFormat("yyyyMMddkkmmssS");
						
						String id_ord = formatofecha.format(new Date());
						int numRegistros = 0;
						
						TLCLTrace.trace(2,getClass().getName(),"getDocXML",
										"Inicio del procesamiento de los detalles", null);
						

						// One orden element is written per detail row. It holds cabdetalle and,
						// when vouchers were returned, comprobantes, and it always ends with an
						// empty piedetalle.
						for (int i=0;i<vDetalleOrden.size();i++) {
							
							TLCLTrace.trace(2,getClass().getName(),"getDocXML",
											"Inicio del detalle "+i, null);
							
							auxDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
							auxDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);
							vConcepto = (Vector)vConceptoOrden.elementAt(i);							
							
							/* La orden la dividiremos en cabecera y detalle */
							Element nodeOrden = documento.createElement("orden");
							nodeOrdenes.appendChild(nodeOrden);
							
							Element nodeCabOrden = documento.createElement("cabdetalle");
							nodeOrden.appendChild(nodeCabOrden);				
							
							// The beneficiary fields come from the destination row with the same
							// index as the detail row. Most of them are trimmed, so a null value
							// there fails the whole export.
							aux = documento.createElement("clavebeneficiario");
							aux.appendChild(documento.createTextNode((auxDestino.codDestino).trim()));
							nodeCabOrden.appendChild(aux);

							aux = documento.createElement("nombrebeneficiario");
							aux.appendChild(documento.createTextNode((auxDestino.descDestino).trim()));
							nodeCabOrden.appendChild(aux);

							aux = documento.createElement("tipodocumento");
							aux.appendChild(documento.createTextNode((auxDestino.tipoDocumento).trim()));
							nodeCabOrden.appendChild(aux);

							aux = documento.createElement("numdocidentbenef");								
							aux.appendChild(documento.createTextNode((auxDestino.nifDestino).trim()));
							nodeCabOrden.appendChild(aux);												
				   			
				   			// el domicilio viene con el formato calle|numero|dpto|piso
				   			String domicilio = auxDestino.domiDestino1.trim();
				   			// Worked example: "Av Sur|123|B|4" gives calle "Av Sur", numero "123",
				   			// dpto "B" and piso "4". Any further pipes stay inside piso, so
				   			// "A|1|2|3|4" gives piso "3|4". With fewer than three pipes, indexOf
				   			// returns -1, substring throws, and the export fails with 30008. The
				   			// four parts are not trimmed one by one.
				   			String calle = domicilio.substring(0,domicilio.indexOf("|"));
				   			domicilio = domicilio.substring(domicilio.indexOf("|")+1);
				   			String numero = domicilio.substring(0,domicilio.indexOf("|"));
				   			domicilio = domicilio.substring(domicilio.indexOf("|")+1);
				   			String dpto = domicilio.substring(0,domicilio.indexOf("|"));
				   			String piso = domicilio.substring(domicilio.indexOf("|")+1);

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
							// The province code is turned into text by string concatenation, not
							// by trim, so a numeric code is written as its decimal value.
							aux.appendChild(documento.createTextNode(""+auxDestino.codProvincia));				
							nodeCabOrden.appendChild(aux);																		

							aux = documento.createElement("email");
							aux.appendChild(documento.createTextNode((auxDestino.eMail).trim()));						
							nodeCabOrden.appendChild(aux);
				

							aux = documento.createElement("banco");
							aux.appendChild(documento.createTextNode((auxDestino.codBanco).trim()));				
							nodeCabOrden.appendChild(aux);	
							
							aux = documento.createElement("tipocuenta");
							// codComuna, oficinaBancoDestino and titularCuenta are written without
							// trimming, unlike the neighbouring fields.
							aux.appendChild(documento.createTextNode((auxDestino.codComuna)));				
							nodeCabOrden.appendChild(aux);	
							
							aux = documento.createElement("codsucrentrega");
							aux.appendChild(documento.createTextNode((auxDestino.codSucurent).trim()));				
							nodeCabOrden.appendChild(aux);
							
							
							aux = documento.createElement("tipocuentacbu");
							aux.appendChild(documento.createTextNode((auxDestino.cuentaDestino).trim()));				
							nodeCabOrden.appendChild(aux);	
							
							
							// This text element is also named orden, like its enclosing element,
							// and it holds the detail's invoice code.
							aux = documento.createElement("orden");
							aux.appendChild(documento.createTextNode((auxDetalle.codFactura).trim()));				
							nodeCabOrden.appendChild(aux);	
							
							
							aux = documento.createElement("importe");
							// The detail amount goes through the shared format, so 1500 is written
							// as "1500.00".
							aux.appendChild(documento.createTextNode((df.format(new Double(auxDetalle.importe)).trim())));				
							nodeCabOrden.appendChild(aux);
							
							aux = documento.createElement("sucursalentrega");
							aux.appendChild(documento.createTextNode(auxDestino.oficinaBancoDestino));				
							nodeCabOrden.appendChild(aux);
							
							aux = documento.createElement("benefalternativo");
							aux.appendChild(documento.createTextNode(auxDestino.titularCuenta));				
							nodeCabOrden.appendChild(aux);
								
							aux = documento.createElement("fechaentrega");
							aux.appendChild(documento.createTextNode((auxDetalle.fechaExpedicion).trim()));
							nodeCabOrden.appendChild(aux);
							
							aux = documento.createElement("fechapago");
							aux.appendChild(documento.createTextNode((auxDetalle.fecFactura).trim()));
							nodeCabOrden.appendChild(aux);
							
							//Campos para retenciones
							TLCLSvRetencionesOrden retenciones = new TLCLSvRetencionesOrden();
							TLCLNeInfRetencionesOrden infRetenciones = new TLCLNeInfRetencionesOrden();													
							
							Vector datosEntrada = new Vector();
							datosEntrada.add((String)datosExportacion.get("CodigoCliente"));
							datosEntrada.add((String)datosExportacion.get("ClaseOrden"));
							datosEntrada.add((String)datosExportacion.get("Orden"));
																				
							// The retention query is keyed by order plus the detail id, passed as
							// an Integer, and a fixed Integer 0.
							datosEntrada.add(new Integer(auxDetalle.idDetalle));
							
							datosEntrada.add(new Integer("0"));							
							retenciones.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
							Vector consulta2 = retenciones.execute(datosEntrada);
							
							// These flags record whether a GA row and a non-GA row were seen. They
							// are used after the loop so that the GA and IVA elements always
							// appear, even when no matching retention exists.
							boolean okGA = false, okIVA = false;
							
							TLCLTrace.trace(2,getClass().getName(),"getDocXML",
											"Inicio del procesamiento de las retenciones", null);
							if (consulta2 != null){
								 
								for (int k = 0; k<consulta2.size(); k++) {
									infRetenciones = (TLCLNeInfRetencionesOrden)consulta2.get(k);
								
									// The type is compared case-insensitively. Any type other than
									// GA, including an unexpected one, goes to the IVA branch,
									// which writes only a certificate and a regime and no amount.
									// Two rows of the same type produce two sets of elements.
									if (infRetenciones.tipoRetencion.equalsIgnoreCase("GA")){
										aux = documento.createElement("numCertificadoGA");
										aux.appendChild(documento.createTextNode((infRetenciones.numCertificado).trim()));
										nodeCabOrden.appendChild(aux);
									
										aux = documento.createElement("regimenGA");
										aux.appendChild(documento.createTextNode((infRetenciones.regimenImpuesto).trim()));
										nodeCabOrden.appendChild(aux);
									
										aux = documento.createElement("importeRetencionGA");
										aux.appendChild(documento.createTextNode((df.format(new Double(infRetenciones.importeRetencion)).trim())));
										nodeCabOrden.appendChild(aux);
									
										okGA = true;
										}						
										
									else{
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
											
							// When no GA row exists, three empty GA elements are written. Example:
							// a single IVA row gives filled IVA elements followed by empty
							// numCertificadoGA, regimenGA and importeRetencionGA.
							if (!okGA){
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
							
							// When no non-GA row exists, only the two IVA elements are written
							// empty, matching the branch above that never writes an IVA amount.
							if (!okIVA){
								
								aux = documento.createElement("numCertificadoIVA");
								aux.appendChild(documento.createTextNode(""));
								nodeCabOrden.appendChild(aux);
										
								aux = documento.createElement("regimenIVA");
								aux.appendChild(documento.createTextNode(""));
								nodeCabOrden.appendChild(aux);
								}
								
							TLCLTrace.trace(2,getClass().getName(),"getDocXML",
											"Campos para autorizados", null);
							
							//Campos para autorizados
							TLCLSvAutorizadosOrden autorizados = new TLCLSvAutorizadosOrden();
							TLCLNeInfAutorizadosOrden infAutorizados = new TLCLNeInfAutorizadosOrden();
							
							Vector vDatosAutorizados = new Vector();
							
							vDatosAutorizados.add((String)datosExportacion.get("CodigoCliente"));
							vDatosAutorizados.add((String)datosExportacion.get("ClaseOrden"));
							vDatosAutorizados.add((String)datosExportacion.get("Orden"));
							// The authorized-people query takes the detail id as a String,
							// together with the detail's origin code and the beneficiary code.
							vDatosAutorizados.add(""+auxDetalle.idDetalle);
							vDatosAutorizados.add(auxDetalle.codOrigen);
							vDatosAutorizados.add(auxDestino.codDestino);
							autorizados.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
							Vector consultaAutorizados = autorizados.execute(vDatosAutorizados);
							
							int sizeAut = 0;
							if (consultaAutorizados!= null) 								
							   sizeAut = consultaAutorizados.size();
							  
							// Exactly three slots, numbered 0 to 2, are always written. Rows past
							// the third are ignored, and missing rows become empty strings.
							// Example: with sizeAut = 1, nombreautorizado0 gets the name while the
							// 1 and 2 slots are empty.
							for (int j=0;j<3;j++) {
								  // The three values are reset on each pass so that an empty slot
								  // does not repeat the previous person's data.
								  des_aut = "";
								  xti_doc = "";
								  num_doc = "";
													  
							 if (j < sizeAut){	 
							 	infAutorizados = (TLCLNeInfAutorizadosOrden)consultaAutorizados.get(j);						
										  
								  des_aut = infAutorizados.desAutorizado.trim();
								  xti_doc = infAutorizados.tipoDocumento.trim();
								  num_doc = infAutorizados.numDocumento.trim();													  
								}
								
								 aux = documento.createElement("nombreautorizado"+j);				  
								 aux.appendChild(documento.createTextNode(des_aut));
								 nodeCabOrden.appendChild(aux);
										
								 aux = documento.createElement("tipodocautorizado"+j);				  
								 aux.appendChild(documento.createTextNode(xti_doc));
								 nodeCabOrden.appendChild(aux);
							
								 aux = documento.createElement("numdocautorizado"+j);				  
								 aux.appendChild(documento.createTextNode(num_doc));
								 nodeCabOrden.appendChild(aux);
								 }	
							
							//Campos para comprobantes						
														
							TLCLSvDetalleComprobante 	comprobantes = new TLCLSvDetalleComprobante();
							TLCLNeInfDetalleComprobante detalleComprobante = new TLCLNeInfDetalleComprobante();
							TLCLNeInfRetencionesOrden 	infRetencionOrden = new TLCLNeInfRetencionesOrden();													
							
							Vector datosEntradaComp = new Vector();
							datosEntradaComp.add((String)datosExportacion.get("CodigoCliente"));
							datosEntradaComp.add((String)datosExportacion.get("ClaseOrden"));
							datosEntradaComp.add((String)datosExportacion.get("Orden"));
							datosEntradaComp.add( ""+auxDetalle.idDetalle);
							// The voucher query takes the detail id as a String and a fixed "0".
							datosEntradaComp.add("0");
							
							comprobantes.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
							Vector consultaComprobantes = comprobantes.execute(datosEntradaComp);
							
							TLCLTrace.trace(2,getClass().getName(),"getDocXML",
											"Campos para comprobantes", null);
							
							// The comprobantes element is added only when the query returns
							// non-null, so an empty result still yields an empty comprobantes
							// element.
							if (consultaComprobantes!= null) {								
								
								Element nodeComprobantes = documento.createElement("comprobantes");
								nodeOrden.appendChild(nodeComprobantes);
																
								for (int p=0;p<consultaComprobantes.size();p++) {
					        	
					        		Element nodeComprobante = documento.createElement("comprobante");
									nodeComprobantes.appendChild(nodeComprobante);					        		
						        			        		
						        	// Voucher fields are written untrimmed. Only the amount is
						        	// formatted, so for example 99.5 becomes "99.50".
						        	detalleComprobante = (TLCLNeInfDetalleComprobante)consultaComprobantes.elementAt(p);
							    
									aux = documento.createElement("codcomprobante");
									aux.appendChild(documento.createTextNode(detalleComprobante.codComprobante));
									nodeComprobante.appendChild(aux);							
									
									aux = documento.createElement("desccomprobante");
									aux.appendChild(documento.createTextNode(detalleComprobante.desComprobante));
									nodeComprobante.appendChild(aux);							
														
									aux = documento.createElement("signocomprobante");
									aux.appendChild(documento.createTextNode(detalleComprobante.signo));
									nodeComprobante.appendChild(aux);
									
									aux = documento.createElement("fechacomprobante");
									aux.appendChild(documento.createTextNode(detalleComprobante.fecComprobante));
									nodeComprobante.appendChild(aux);
									
									aux = documento.createElement("tipocomprobante");
									aux.appendChild(documento.createTextNode(detalleComprobante.tipoComprobante));
									nodeComprobante.appendChild(aux);
									
									aux = documento.createElement("importecomprobante");
									aux.appendChild(documento.createTextNode(((df.format(new Double (detalleComprobante.impComprobante))).trim())));
									nodeComprobante.appendChild(aux);
					
									//Campos para retenciones	
									TLCLSvRetencionesComprobante svRetencionesComprobante =	new TLCLSvRetencionesComprobante();
									
									svRetencionesComprobante.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));						
							
									Vector vDatos2 = new Vector();
									
									// Retentions for a voucher are looked up by its internal code
									// alone, without the order keys.
									vDatos2.addElement(detalleComprobante.codCompInt);
									Vector consultaRetenciones = svRetencionesComprobante.execute(vDatos2);
														
									TLCLTrace.trace(2,getClass().getName(),"getDocXML",
													"Campos para retenciones", null);
									
									if (consultaRetenciones != null){
										
										Element nodeRetenciones = documento.createElement("retenciones");
										nodeComprobante.appendChild(nodeRetenciones);
										
										// Each retention row adds one retencionBruto and one
										// retencionEspecial child, even when the row's type fills
										// neither of them, so their number always matches the row
										// count.
										for(int j=0;j<consultaRetenciones.size();j++) {
											
											Element nodeRetencionBruto = documento.createElement("retencionBruto");
											nodeRetenciones.appendChild(nodeRetencionBruto);
											
											Element nodeRetencionEsp = documento.createElement("retencionEspecial");
											nodeRetenciones.appendChild(nodeRetencionEsp);
											
											TLCLNeInfRetencionesComprobante retencionesComp = (TLCLNeInfRetencionesComprobante)consultaRetenciones.elementAt(j);
											
											// The type is compared case-sensitively here. IV
											// values are attached directly to the comprobante
											// element, while IB and ES values go into this row's
											// retencionBruto and retencionEspecial elements. A row
											// of any other type only leaves the two empty elements
											// behind.
											if (retencionesComp.tipoRetencion.equals("IV")){
												
												aux = documento.createElement("aliIVAret");
												aux.appendChild(documento.createTextNode(retencionesComp.alicuotaIVARet));
												nodeComprobante.appendChild(aux);
									
												aux = documento.createElement("impIVAret");
												aux.appendChild(documento.createTextNode(((df.format(new Double (retencionesComp.importeIVARet))).trim())));									
												nodeComprobante.appendChild(aux);
									
												aux = documento.createElement("aliIVAfact");
												aux.appendChild(documento.createTextNode(retencionesComp.alicuotaIVAFac));
												nodeComprobante.appendChild(aux);
									
												aux = documento.createElement("impIVAfact");
												aux.appendChild(documento.createTextNode(((df.format(new Double (retencionesComp.importeIVAFac))).trim())));
												nodeComprobante.appendChild(aux);
												
												
											}
											
											if (retencionesComp.tipoRetencion.equals("IB")){											
													
												aux = documento.createElement("provinciaIB");
												aux.appendChild(documento.createTextNode(""+retencionesComp.codProvincia));
												nodeRetencionBruto.appendChild(aux);
									
												aux = documento.createElement("importe_comprobante_IB");
												// The IB and ES blocks repeat the voucher's own
												// amount and sign next to the retained amount
												// importe1, so each block can be read on its own.
												aux.appendChild(documento.createTextNode(((df.format(new Double (detalleComprobante.impComprobante))).trim())));
												nodeRetencionBruto.appendChild(aux);										
																				
												
												aux = documento.createElement("importe_retencion_IB");
												aux.appendChild(documento.createTextNode(((df.format(new Double (retencionesComp.importe1))).trim())));									
												nodeRetencionBruto.appendChild(aux);
									
												aux = documento.createElement("signo_IB");
												aux.appendChild(documento.createTextNode(detalleComprobante.signo));
												nodeRetencionBruto.appendChild(aux);
										
											}
											
											if (retencionesComp.tipoRetencion.equals("ES")){
												
												aux = documento.createElement("codigo_retencion_ES");
												aux.appendChild(documento.createTextNode(retencionesComp.codRetencion));
												nodeRetencionEsp.appendChild(aux);
									
												aux = documento.createElement("importe_comprobante_ES");
												aux.appendChild(documento.createTextNode(((df.format(new Double (detalleComprobante.impComprobante))).trim())));
												nodeRetencionEsp.appendChild(aux);
												
												
												aux = documento.createElement("importe_retencion_ES");
												aux.appendChild(documento.createTextNode(((df.format(new Double (retencionesComp.importe1))).trim())));									
												nodeRetencionEsp.appendChild(aux);
									
												aux = documento.createElement("signo_ES");
												aux.appendChild(documento.createTextNode(detalleComprobante.signo));
												nodeRetencionEsp.appendChild(aux);
												
												
											}									
										}													
									}							
					        	}
							}
		
							 
							// The detail footer is always written empty and marks the end of each
							// orden element.
							Element nodePie = documento.createElement("piedetalle");					   
							nodeOrden.appendChild(nodePie);
				
							TLCLTrace.trace(2,getClass().getName(),"getDocXML",
											"Fin del detalle "+i, null);				
						} 
				   
				   		// The totales block is added after all details. It repeats the header's
				   		// sumImportes instead of adding up the detail amounts, this time formatted
				   		// through a Double.
				   		Element nodetotales = documento.createElement("totales"); 
			   			raiz.appendChild(nodetotales);
				        	
				   
						aux = documento.createElement("importetotal");				   		
						aux.appendChild(documento.createTextNode(df.format(new Double(infCabecera.sumImportes)).trim()));
						nodetotales.appendChild(aux);					   
						
						TLCLTrace.trace(2,getClass().getName(),"getDocXML",
										"Fin de las órdenes", null);
				
						TLCLTrace.trace(2,getClass().getName(),"getDocXML",
										"Inicio de la normalización del documento", null);
	
						// se normaliza el documento
						documento.normalize();

						TLCLTrace.trace(2,getClass().getName(),"getDocXML",
										"Fin de la normalización del documento", null);									
						
						// The tree is serialized, indented and in ISO-8859-1, only when debug
						// logging is on, so this logging does not change the returned document.
						if (log.isDebugEnabled()) {								
							OutputFormat format 		= new OutputFormat(documento, "ISO-8859-1", true);
							StringWriter stringOut 		= new StringWriter();
							XMLSerializer serial 		= new XMLSerializer(stringOut, format);
							serial.asDOMSerializer();
							serial.serialize(documento.getDocumentElement());
							log.debug(stringOut.toString());
						}
						TLCLTrace.trace(2,getClass().getName(),"getDocXML",
										"Fin del método getDocXML", null);									
					
						// The Document is returned only through this path, after both the header
						// and the detail list were found.
						return documento;
						
			 		}
					else {					
					   // This else branch belongs to the presentation check. A null or empty list
					   // of details gives error GGE9900009.
					   TLCLTrace.trace(2,"TLCLOnGeneradorOrdenes","getDocXML",
							   "excepcion -> salidaInfPres es null o vacío", null);
					   throw new BbvaNGException("GGE9900009","99",null,null);
					}
																																   		
		                                                                                
				}//No se ha obtenido la cabecera de la orden
		        else{ TLCLTrace.trace(2,"TLCLOnGeneradorOrdenes","getDocXML",
						"Error - la cabecera es null o el tamaño es distinto a 2", null);
		           // This else branch belongs to the header check. A null header result, or one
		           // whose size is not 2, gives error GGE9900009.
		           throw new BbvaNGException("GGE9900009","99",null,null);
				}
			
		} catch (Exception e) {
			// Every failure, including the coded BbvaNGException errors thrown above and runtime
			// errors from trim or substring, is rethrown as error 30008 carrying only the original
			// exception's toString text.
			throw new TLCLOnExportacionException("30008", e.toString());
		}
	}
							



}
