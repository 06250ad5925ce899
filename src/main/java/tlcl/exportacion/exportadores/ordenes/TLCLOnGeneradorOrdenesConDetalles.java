/*
 * Builds an XML DOM document with root "remesa" for one payment order and its detail lines, using
 * keys from a Hashtable supplied by the caller. getDocXML first reads the order's state code to
 * choose a header service. It then fetches the header, the list of details and the per-detail
 * data, in that order, and every service gets the ControlServicio taken from the same table. The
 * document gets a cabecera section, an ordenes section with one orden per detail, and a totales
 * section with the summed amount. Any Exception along the way surfaces as a
 * TLCLOnExportacionException with code 30008, while calcularNomFicheroDestino separately supplies
 * the target file name.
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
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.servicios.comun.TLCLOnCodigosABA;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrden;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenFinalizadaTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaDetalle;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLTrace;

/**
 * Exporter that adds per-order detail, sub-detail and concept nodes to the order export; the class
 * declares no fields of its own, so each getDocXML call builds a fresh document.
 */
public class TLCLOnGeneradorOrdenesConDetalles extends TLCLOnGeneradorOrdenes
    implements TLCLConfiguracionXml, TLCLOnExportador {
  
  public TLCLOnGeneradorOrdenesConDetalles() {
    super();
  }
  
  @SuppressWarnings("rawtypes")
  protected String calcularNomFicheroDestino(Hashtable entrada, Hashtable salida) throws TLCLOnExportacionException {
    String fichDestino = (String)entrada.get("NombreFichero");
    if (fichDestino == null) {
      throw new TLCLOnExportacionException("30007", new StringBuffer("No se ha localizado el parámetro de entrada ").append("NombreFichero").toString());
    }
    
    return fichDestino;
  }

  @SuppressWarnings({"deprecation", "rawtypes"})
public Object getDocXML(Hashtable datosExportacion) throws TLCLOnExportacionException {
    TLCLSvConsultaCabeceraOrden svConsultaCabeceraOrden;
    Object o;
    Vector entradaCabecera = null;
    Vector cabecera = null;
    TLCLSvListaDetalles svListaDetalles = null;
    Vector vEntradaListaDetalles = null;
    Vector vSalidaListaDetalles = null;
    TLCLSvConsultaDetalle svConsultaDetalle = null;
    Vector vEntradaConsultaDetalle = null;
    Vector vSalidaConsultaDetalle = null;    
    Element raiz; 
    Document documento;
    try{
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio del método getDocXML", null);
      double totalImporte = 0; 
      Vector vConcepto = new Vector();
      Vector vSubDetalle = new Vector();
      LiteralMultiidioma liter = new LiteralMultiidioma();
      // Fixing the decimal separator to '.' keeps amounts independent of the default locale. With
      // pattern "##0.00" every amount has at least one integer digit, exactly two decimals and no
      // grouping, so 1234.5 becomes "1234.50", 0.456 becomes "0.46" and -3.5 becomes "-3.50".
      DecimalFormatSymbols decCfg = new DecimalFormatSymbols();
      decCfg.setDecimalSeparator('.');
      DecimalFormat df = new DecimalFormat("##0.00", decCfg);
      
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Se obtiene el código de estado de la tabla TTLBHCAB", null);
      svConsultaCabeceraOrden = new TLCLSvConsultaCabeceraOrden();
      svConsultaCabeceraOrden.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
      Vector vDatos = new Vector();
      vDatos.addElement(datosExportacion.get("CodigoCliente"));
      vDatos.addElement(datosExportacion.get("ClaseOrden"));
      vDatos.addElement(datosExportacion.get("Orden"));
      vDatos.addElement(datosExportacion.get("Usuario"));
      // The state query result is read at index 1 only, and the element there must be a
      // TLCLNeInfCabeceraOrden or the cast fails; a result with fewer than two elements throws
      // ArrayIndexOutOfBoundsException, and both cases end as code 30008.
      TLCLNeInfCabeceraOrden tlclNeInfCabeceraOrden = (TLCLNeInfCabeceraOrden)svConsultaCabeceraOrden.execute(vDatos).elementAt(1);
      String codEstado = tlclNeInfCabeceraOrden.codEstado;
  	  // Only the exact state code "001" selects TLCLSvConsultaCabeceraOrdenTotal; any other code,
  	  // including null, selects TLCLSvConsultaCabeceraOrdenFinalizadaTotal. Both are used below
  	  // only through TLCLSvServicioGenerico, and both results must have the same two-element
  	  // layout with a TLCLNeInfConsultaCabeceraOrdenTotal second.
  	  if ( "001".equals(codEstado) ){
        o = new TLCLSvConsultaCabeceraOrdenTotal();
      } else {
        o = new TLCLSvConsultaCabeceraOrdenFinalizadaTotal();
      }
      entradaCabecera = new Vector();
      cabecera = new Vector();
      svListaDetalles = new TLCLSvListaDetalles();
      vEntradaListaDetalles = new Vector();
      vSalidaListaDetalles = new Vector();
      svConsultaDetalle = new TLCLSvConsultaDetalle();
      vEntradaConsultaDetalle = new Vector();
      vSalidaConsultaDetalle = new Vector();    
      
      DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
      documento = docBuilder.newDocument();
      // The XML declaration is added as a processing instruction node with target "xml" rather
      // than set through the builder; it names ISO-8859-1, the same encoding the debug serializer
      // below uses.
      ProcessingInstruction encodePI = documento.createProcessingInstruction("xml", "version=\"1.0\"  encoding=\"ISO-8859-1\"");
      documento.appendChild(encodePI);

      raiz = documento.createElement("remesa");
      documento.appendChild(raiz);
  
      // Cabecera	
      Element aux;
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio de la cabecera", null);
      entradaCabecera.addElement((String)datosExportacion.get("CodigoCliente"));
      entradaCabecera.addElement((String)datosExportacion.get("ClaseOrden"));
      entradaCabecera.addElement((String)datosExportacion.get("Orden"));
      // The header query takes an Integer 0 in its fourth slot, whereas the detail list below
      // takes Boolean.FALSE in the same position; the slot order of each input vector is the
      // contract with its service.
      entradaCabecera.addElement(new Integer("0"));
      entradaCabecera.addElement((String)datosExportacion.get("Usuario"));
      ((TLCLSvServicioGenerico)o).setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
      cabecera = ((TLCLSvServicioGenerico)o).execute(entradaCabecera);
      
      // A null result and a result whose size is not exactly 2 are handled the same way: both
      // raise GGE9900009 with the same trace text.
      if (cabecera == null) {
         TLCLTrace.trace(2, "TLCLOnGeneradorOrdenes", "getDocXML", "Error - la cabecera es null o el tamaño es distinto a 2", null);
         throw new BbvaNGException("GGE9900009", "99", null, null);
        }else{
          if(cabecera.size() != 2){
            TLCLTrace.trace(2, "TLCLOnGeneradorOrdenes", "getDocXML", "Error - la cabecera es null o el tamaño es distinto a 2", null);
            throw new BbvaNGException("GGE9900009", "99", null, null);
          }
        }
      
      Enumeration enumCabeceraFichero = cabecera.elements();
      
      // The first element of the header result is skipped, and only the second is read as the
      // header record, which is why a size of exactly 2 is enforced above.
      enumCabeceraFichero.nextElement();
      TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal)enumCabeceraFichero.nextElement();
      
      Element nodeCabecera = documento.createElement("cabecera");
      raiz.appendChild(nodeCabecera);
    
      // Every header field is trimmed before use, so each must be non-null; a null field throws
      // NullPointerException, which the final catch turns into code 30008.
      aux = documento.createElement("codigoempresa");
      aux.appendChild(documento.createTextNode(infCabecera.codClieCash.trim()));
      nodeCabecera.appendChild(aux);
      aux = documento.createElement("claveemisor");
      aux.appendChild(documento.createTextNode(infCabecera.codigoOrigen.trim()));
      nodeCabecera.appendChild(aux);
      aux = documento.createElement("numdocidentemisor");
      aux.appendChild(documento.createTextNode(infCabecera.desDocIdent.trim()));
      nodeCabecera.appendChild(aux);
      aux = documento.createElement("nombreemisor");
      aux.appendChild(documento.createTextNode(infCabecera.descOrigen.trim()));
      nodeCabecera.appendChild(aux);
      String sTipoCuentaCBU = "";
      aux = documento.createElement("asuntoemisor");
      // For order classes TRD and PLS, compared case-insensitively after trimming, asuntoemisor is
      // rebuilt from the trimmed account: characters 4 to 7, followed by everything from index 10.
      // For example, "01820123450012345678" gives "0123" plus "0012345678", that is
      // "01230012345678". A trimmed account shorter than 10 characters makes substring throw.
      if ((infCabecera.codClaseOrd.trim().equalsIgnoreCase("TRD")) || (infCabecera.codClaseOrd.trim().equalsIgnoreCase("PLS"))) {
           String sCbu = "";
          sCbu = new StringBuffer(String.valueOf(infCabecera.cuenta.trim().substring(4, 8)))
            .append(infCabecera.cuenta.trim().substring(10)).toString();
          aux.appendChild(documento.createTextNode(sCbu));
      }else{
        // All other order classes write the whole trimmed account.
        aux.appendChild(documento.createTextNode(infCabecera.cuenta.trim()));
        // The account-type pair at positions 10 and 11 is only taken when the untrimmed account is
        // longer than 12 characters and the trimmed account has at least 12.
        if(infCabecera.cuenta.length() > 12 && infCabecera.cuenta.trim().length() >= 12){
          sTipoCuentaCBU = infCabecera.cuenta.trim().substring(10,12);
        }
      }
      nodeCabecera.appendChild(aux);
      aux = documento.createElement("coddivisaasunto");
      aux.appendChild(documento.createTextNode(infCabecera.codDivisa.trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("codservicio");
      aux.appendChild(documento.createTextNode(infCabecera.codServicio.trim()));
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
      
      // The date and the time come from one captured instant, so fechafichero and horafichero
      // always agree, even across midnight. The shared dateFormat is left on pattern "HHmm" after
      // this block.
      Date fechaHora = new GregorianCalendar().getTime(); 
      TLCLDateFormat dateFormat = new TLCLDateFormat(); 
      dateFormat.setPattern("yyyyMMdd");
      aux = documento.createElement("fechafichero");
      aux.appendChild(documento.createTextNode(dateFormat.format(fechaHora)));
      nodeCabecera.appendChild(aux);
      dateFormat.setPattern("HHmm");
      aux = documento.createElement("horafichero");
      aux.appendChild(documento.createTextNode(dateFormat.format(fechaHora)));
      nodeCabecera.appendChild(aux);
      
      aux = documento.createElement("referenciafichero");
      aux.appendChild(documento.createTextNode(infCabecera.referencia.trim()));
      nodeCabecera.appendChild(aux);

      // The country comparison here is case-insensitive, so "pr" also adds firmacodigoabapr, while
      // the "PE" checks further down use equals and match only uppercase.
      String sPaisAsunto = ((String)datosExportacion.get("PaisISOAsunto"));
      if (sPaisAsunto.equalsIgnoreCase("PR")) {
    	  //Es de Puerto Rico
          TLCLOnCodigosABA tLCLOnCodigosABA = new TLCLOnCodigosABA();

          aux = documento.createElement("firmacodigoabapr");
          // convertCCC2ABA receives the trimmed header account and the header bancSb wrapped in an
          // Integer, and its result becomes the element text.
          aux.appendChild(documento.createTextNode(tLCLOnCodigosABA.convertCCC2ABA(infCabecera.cuenta.trim(), new Integer(infCabecera.bancSb))));
          nodeCabecera.appendChild(aux);
        }

      aux = documento.createElement("tipodocemisor");
      aux.appendChild(documento.createTextNode(infCabecera.xtiDocIdent.trim()));
      nodeCabecera.appendChild(aux);
      aux = documento.createElement("validacionpertenencia");
      aux.appendChild(documento.createTextNode(infCabecera.validaPertenencia.trim()));
      nodeCabecera.appendChild(aux);
      aux = documento.createElement("domicilioemisor1");
      aux.appendChild(documento.createTextNode(infCabecera.desDomiOri1.trim()));
      nodeCabecera.appendChild(aux);
      aux = documento.createElement("domicilioemisor2");
      aux.appendChild(documento.createTextNode(infCabecera.desDomiOri2.trim()));
      nodeCabecera.appendChild(aux);
      aux = documento.createElement("domicilioemisor3");
      aux.appendChild(documento.createTextNode(infCabecera.desDomiOri3.trim()));
      nodeCabecera.appendChild(aux);
      aux = documento.createElement("localidademisor");
      aux.appendChild(documento.createTextNode(infCabecera.desLocali.trim()));
      nodeCabecera.appendChild(aux);
      
      // Ordenes 
      Element nodeOrdenes,nodeOrden;
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Fin de la cabecera", null);
      TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio de las órdenes", null);
      // The detail list is requested with the same client, class, order and user as the header.
      vEntradaListaDetalles.addElement((String)datosExportacion.get("CodigoCliente"));
      vEntradaListaDetalles.addElement((String)datosExportacion.get("ClaseOrden"));
      vEntradaListaDetalles.addElement((String)datosExportacion.get("Orden"));
      vEntradaListaDetalles.addElement(Boolean.FALSE);
      vEntradaListaDetalles.addElement((String)datosExportacion.get("Usuario"));
      svListaDetalles.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
      vSalidaListaDetalles = svListaDetalles.execute(vEntradaListaDetalles);
      TLCLNeInfPresentacion salidaInfPres = new TLCLNeInfPresentacion();
      // Element 0 of the detail list result is taken as the presentation. It must be non-null and
      // have a non-empty vContenido, otherwise GGE9900009 is raised, so an order without listed
      // details produces no document.
      salidaInfPres = (TLCLNeInfPresentacion)vSalidaListaDetalles.elementAt(0);
      Vector vPresentadorSalidaListaDetalles = new Vector();
        // Se comprueba que salidaInfPres no es null y no está vacio
      if (salidaInfPres == null) {
        TLCLTrace.trace(2, "TLCLOnGeneradorOrdenes", "getDocXML", "excepcion -> salidaInfPres es null o vacío", null);
        throw new BbvaNGException("GGE9900009", "99", null, null);
      } else {
       if(salidaInfPres.vContenido.size() == 0){
        TLCLTrace.trace(2, "TLCLOnGeneradorOrdenes", "getDocXML", "excepcion -> salidaInfPres es null o vacío", null);
        throw new BbvaNGException("GGE9900009", "99", null, null);
      } 
    }
      vEntradaConsultaDetalle.addElement((String)datosExportacion.get("CodigoCliente"));
      vEntradaConsultaDetalle.addElement((String)datosExportacion.get("ClaseOrden"));
      // The detail query receives the presentation object returned by the list call, together with
      // the tieneSubdetalle value exactly as the caller supplied it.
      vEntradaConsultaDetalle.addElement(salidaInfPres);
      vEntradaConsultaDetalle.addElement((String)datosExportacion.get("tieneSubdetalle"));
      vEntradaConsultaDetalle.addElement((String)datosExportacion.get("Usuario"));
      svConsultaDetalle.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
      // consultaExportacion returns three vectors read by position: details at 0, destinations at
      // 1 and, at 2, one Vector of concepts per detail. A null result raises GMO9900011.
      vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);
      if (vSalidaConsultaDetalle == null) {
        TLCLTrace.trace(2, "TLCLOnGeneradorOrdenes", "getDocXML", "excepcion -> vSalidaConsultaDetalle == null", null);
        throw new BbvaNGException("GMO9900011", "99", null, null);
      }
      Vector vDetalleOrden = (Vector)vSalidaConsultaDetalle.elementAt(0);
      Vector vDestinoOrden = (Vector)vSalidaConsultaDetalle.elementAt(1);
      Vector vConceptoOrden = (Vector)vSalidaConsultaDetalle.elementAt(2);
      
      // The three vectors are parallel and are read with the same index i, so their sizes must
      // match; otherwise no orden is built and the else branch raises GMO9900011. If all three are
      // empty, the document still gets an empty ordenes node and a total of "0.00".
      if (vDetalleOrden.size() == vDestinoOrden.size() && vDetalleOrden.size() == vConceptoOrden.size()) {
        nodeOrdenes = documento.createElement("ordenes");
        raiz.appendChild(nodeOrdenes);
  
        // Orden con establecimiento de los nodos necesarios
        nodeOrden = null;
  
        Element nodePie = null;
        Element nodeSubDetalles = null;
        Element nodeSubDetalle = null;
        Element nodeConcepto = documento.createElement("concepto");
  
        int i = 0;
        int k = 0;
        TLCLNeInfDetalleOrden auxDetalle = null;
        TLCLNeInfConceptoDetalle auxConcepto = null;
        TLCLNeInfDestinoOrden auxDestino = null;
        SimpleDateFormat formatofecha = new java.text.SimpleDateFormat("yyyyMMddkkmmssS");
        String horafichero = formatofecha.format(new java.util.Date());
        TLCLNeInfSubDetalle auxSubDetalle = null;
        
        // numRegistros counts the orders processed so far. Each order receives the running value,
        // not the final count, so the third order gets "3".
        int numRegistros = 0;
        TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio del procesamiento de los detalles", null);
        // Each pass builds one orden whose children come in this order: cabdetalle, piedetalle,
        // subDetalles, then one concepto per plain concept. cabdetalle keeps receiving fields
        // after piedetalle has been added, which does not change the order of the orden's
        // children.
        for (i = 0; i < vDetalleOrden.size(); i++) {
          TLCLTrace.trace(2, getClass().getName(), "getDocXML", new StringBuffer("Inicio del detalle ").append(i).toString(), null);       
          auxDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
          auxDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);
          vConcepto = (Vector)vConceptoOrden.elementAt(i);
           
          nodeOrden = documento.createElement("orden");
          nodeOrdenes.appendChild(nodeOrden);
      
          Element nodeCabOrden = documento.createElement("cabdetalle");
          nodeOrden.appendChild(nodeCabOrden);
      
          aux = documento.createElement("clavebeneficiario");
          aux.appendChild(documento.createTextNode((auxDestino.codDestino.trim())));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("numdocidentbenef");
          String rut = auxDestino.nifDestino.trim();
          String rutOk = new String();
          // Beneficiary ids longer than 10 characters keep only their last 10, so "0000123456789K"
          // becomes "123456789K"; shorter ids pass through unchanged.
          if (rut.length() > 10){
        	  rutOk += rut.substring(rut.length() - 10, rut.length()); 
          }else{
        	  rutOk = rut; 
          }
          aux.appendChild(documento.createTextNode(rutOk));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("nombrebeneficiario");
          aux.appendChild(documento.createTextNode(auxDestino.descDestino.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("des_cplaza");
          aux.appendChild(documento.createTextNode(auxDestino.plaza.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("telefonocontacto");
          aux = documento.createElement("personacontacto");
          aux.appendChild(documento.createTextNode(auxDestino.sDesPresentadorCont.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("codbancobeneficiario");
          // The bank code is an int written in plain decimal with no leading zeros, so 11 becomes
          // "11".
          aux.appendChild(documento.createTextNode(new Integer(auxDestino.iCodBanCsb).toString().trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("tipocuentabenef");
          aux.appendChild(documento.createTextNode(auxDestino.sClaseAsu.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("codsucrentrega");
          aux.appendChild(documento.createTextNode(auxDestino.codSucurent.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("codentrega");
          aux.appendChild(documento.createTextNode(auxDestino.codEntrega.trim()));
          nodeCabOrden.appendChild(aux);
       
          nodePie = documento.createElement("piedetalle");
          nodeOrden.appendChild(nodePie);
          aux = documento.createElement("importe");
          // Each line amount goes through the same "##0.00" format, so 250 becomes "250.00", but
          // the unformatted value is what enters the grand total below.
          aux.appendChild(documento.createTextNode(df.format(new Double(auxDetalle.importe)).trim()));
          nodePie.appendChild(aux);
          // The grand total is accumulated as a double, the same precision used for each line.
          totalImporte += new Double(auxDetalle.importe);
               
          // direccionproveedor and direccionbeneficiario both take domiDestino1, and
          // ciudadbeneficiario repeats the plaza already written as des_cplaza.
          aux = documento.createElement("direccionproveedor");
          aux.appendChild(documento.createTextNode(auxDestino.domiDestino1.trim()));
          nodeCabOrden.appendChild(aux);
      
          aux = documento.createElement("direccionbeneficiario");
          aux.appendChild(documento.createTextNode(auxDestino.domiDestino1.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("ciudadbeneficiario");
          aux.appendChild(documento.createTextNode(auxDestino.plaza.trim()));
          nodeCabOrden.appendChild(aux);
          // formapago and formapagoPeru both carry the same trimmed formaPago, whatever the
          // country.
          aux = documento.createElement("formapago");
          aux.appendChild(documento.createTextNode(auxDetalle.formaPago.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("formapagoPeru");
          aux.appendChild(documento.createTextNode(auxDetalle.formaPago.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("tipodocdocdestino");
          aux.appendChild(documento.createTextNode(auxDestino.tipoDocumento.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("direccionbeneficiario2");
          aux.appendChild(documento.createTextNode(auxDestino.domiDestino2.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("direccionbeneficiario3");
          aux.appendChild(documento.createTextNode(auxDestino.domiDestino3.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("modotipopago");
          aux.appendChild(documento.createTextNode(auxDetalle.modoTipoPago.trim()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("correoelectronico");
          aux.appendChild(documento.createTextNode(auxDestino.eMail.trim()));
          nodeCabOrden.appendChild(aux);
      
          // For Peru, bank code 11 with payment form "P" prefixes the account with the bank code,
          // so bank 11 and account "0011022345" give "110011022345". Any other bank, form or
          // country writes the trimmed account alone.
          if (sPaisAsunto.equals("PE")) {
        	 //Es de Perú
              if (auxDestino.iCodBanCsb == (new Integer(11)).intValue() && auxDetalle.formaPago.trim().equals("P")) {
                aux = documento.createElement("numerocuentabenef");
                String sBancoCuenta = new StringBuffer(String.valueOf(new Integer(auxDestino.iCodBanCsb).toString()))
                    .append(auxDestino.cuentaDestino.trim()).toString();
                aux.appendChild(documento.createTextNode(sBancoCuenta));
              } else {
                aux = documento.createElement("numerocuentabenef");
                aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
              }
        	  nodeCabOrden.appendChild(aux);
            } else {
                aux = documento.createElement("numerocuentabenef");
                aux.appendChild(documento.createTextNode(auxDestino.cuentaDestino.trim()));
            	  nodeCabOrden.appendChild(aux);
          		}
          aux = documento.createElement("telefonocontacto");
          aux.appendChild(documento.createTextNode(auxDestino.telefono.trim()));
          nodeCabOrden.appendChild(aux);
  
          aux = documento.createElement("expfechavalor");
          aux.appendChild(documento.createTextNode(auxDetalle.fechaValor.trim()));
          nodeCabOrden.appendChild(aux);
         
          // A subDetalles node is added to every orden, even when the concept vector holds no
          // sub-details, in which case numTotalSubDetalle reads "0".
          nodeSubDetalles = documento.createElement("subDetalles");
          nodeOrden.appendChild(nodeSubDetalles);
          double totalsubdetalle = 0;
          int numsubdetalles = 0;

          TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio del procesamiento de conceptos", null);
          // The concept vector mixes two record types. TLCLNeInfSubDetalle entries go under
          // subDetalles, and any other entry is cast to TLCLNeInfConceptoDetalle, so an entry of a
          // third type throws ClassCastException.
          for (k = 0; k < vConcepto.size(); k++) {
            if (vConcepto.elementAt(k) instanceof TLCLNeInfSubDetalle) {
              nodeSubDetalle = documento.createElement("subdetalle");
              nodeSubDetalles.appendChild(nodeSubDetalle);
              auxSubDetalle = (TLCLNeInfSubDetalle)vConcepto.elementAt(k);
        
              aux = documento.createElement("tipoDocuSubDetalle");
              aux.appendChild(documento.createTextNode(String.valueOf(auxSubDetalle.xtiConcep).trim()));
              nodeSubDetalle.appendChild(aux);
              
              // The pattern is reset for every sub-detail because dateFormat is shared with the
              // header and was left on "HHmm". Peru uses day-month-year, and other countries use
              // year-month-day.
              if (sPaisAsunto.equals("PE")) {
                dateFormat.setPattern("ddMMyyyy");
              } else {
                dateFormat.setPattern("yyyyMMdd");
              }
              // A null document date leaves out fechaDocuSubDetalle entirely rather than writing
              // an empty element.
              if (auxSubDetalle.fecDoc != null) {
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
              
              // The amount is rounded to two decimals first and the rounded string is parsed back,
              // so totalsubdetalle sums the rounded values; for example, 3.456 counts as 3.46.
              String impSubDet = df.format(new Double(auxSubDetalle.impConcep)).toString().trim();
              
              String signo = "";
              String signoPeru = "";
              totalsubdetalle += Double.parseDouble(impSubDet);
              // The sign is read from the formatted string. Positive amounts keep the string whole
              // and get "+" and "1". Negative ones drop the leading '-' and get "-" and "2", so
              // "-3.46" becomes "3.46".
              if (Double.parseDouble(impSubDet) > 0){
            	  signo="+";
            	  signoPeru="1";
              }else if (Double.parseDouble(impSubDet) == 0){
            	  if (auxSubDetalle.xtiConcep == 2){
            		  signo="-";
                	  signoPeru="2";
                	  impSubDet=impSubDet.substring(1,impSubDet.length());
            	  }else{
	            	  signo="+";
	            	  signoPeru="1";
	            	  impSubDet=impSubDet.substring(1,impSubDet.length());
	              }
              }else{
            	  signo="-";
            	  signoPeru="2";
            	  impSubDet=impSubDet.substring(1,impSubDet.length());
              }
              // Zeros are added on the left until the amount is 17 characters long: "3.46" becomes
              // "00000000000003.46" and ".00" becomes "00000000000000.00". Strings already 17
              // characters or longer are left as they are.
              while (impSubDet.length() < 17) {
                  impSubDet = new StringBuffer("0").append(impSubDet).toString();
                }
              // signo gets the sign and the padded amount as two adjacent text nodes, which
              // documento.normalize() later merges into one, for example "+00000000000003.46".
              aux = documento.createElement("signo");
              aux.appendChild(documento.createTextNode(signo));  
              aux.appendChild(documento.createTextNode(impSubDet));
              nodeSubDetalle.appendChild(aux);

              // importeSubDetalle holds the padded amount followed by the numeric sign, for
              // example "00000000000003.461" for a positive 3.46 or "00000000000003.462" for a
              // negative one.
              aux = documento.createElement("importeSubDetalle");
              aux.appendChild(documento.createTextNode(impSubDet));
              aux.appendChild(documento.createTextNode(signoPeru));
              nodeSubDetalle.appendChild(aux);
          
              // The node is already the last child of subDetalles, so appending it again leaves
              // its position unchanged.
              nodeSubDetalles.appendChild(nodeSubDetalle);
              numsubdetalles++;
            } else {
              // Plain concepts sit directly under orden, each in its own concepto element, after
              // subDetalles.
              auxConcepto = (TLCLNeInfConceptoDetalle)vConcepto.elementAt(k);
              nodeConcepto = documento.createElement("concepto");
              nodeOrden.appendChild(nodeConcepto);
              aux = documento.createElement("cptotextoconcepto");
              aux.appendChild(documento.createTextNode(auxConcepto.descConcepto.trim()));
              nodeConcepto.appendChild(aux);
            }
          }
          aux = documento.createElement("importeTotalSubDetalle");
          // The sub-detail total is written without a sign: +5.00 and -8.00 sum to -3.00, which is
          // written as "3.00".
          if (totalsubdetalle < 0){
        	  totalsubdetalle = totalsubdetalle * -1;
          }
          aux.appendChild(documento.createTextNode(df.format(totalsubdetalle).toString()));
          nodeCabOrden.appendChild(aux);
          aux = documento.createElement("numTotalSubDetalle");
          aux.appendChild(documento.createTextNode(Integer.toString(numsubdetalles)));
          nodeCabOrden.appendChild(aux);
          
		      numRegistros+=1;
      
		      aux = documento.createElement("numeroregistros");
		      aux.appendChild(documento.createTextNode(Integer.toString(numRegistros)));
		      nodePie.appendChild(aux);
		      
		      // A DOM node can have only one parent, so appending this element to cabdetalle after
		      // piedetalle moves it there; the count ends up only in cabdetalle.
		      nodeCabOrden.appendChild(aux);
		      
		      TLCLTrace.trace(2, getClass().getName(), "getDocXML", new StringBuffer("Fin del detalle ").append(i).toString(), null);
        }
        // totales comes after ordenes and holds only importetotal, the sum of all line amounts
        // formatted like each line; for example, 250.00 and 100.50 give "350.50".
        Element nodetotales = documento.createElement("totales");
        raiz.appendChild(nodetotales);
        aux = documento.createElement("importetotal");
        aux.appendChild(documento.createTextNode(df.format(totalImporte).trim()));
        nodetotales.appendChild(aux);
        TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Fin de las órdenes", null);
        TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Inicio de la normalización del documento", null);
        // Normalizing merges adjacent text nodes, such as the sign and amount of each signo
        // element, before the document is returned.
        documento.normalize();
        TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Fin de la normalización del documento", null);
        
        // Serialization happens only when debug logging is on and does not alter the returned
        // document. It writes the root element, indented, in ISO-8859-1.
        if (log.isDebugEnabled()) {
          OutputFormat format = new OutputFormat(documento, "ISO-8859-1", true);
          StringWriter stringOut = new StringWriter();
          XMLSerializer serial = new XMLSerializer(stringOut, format);
          serial.asDOMSerializer();
          serial.serialize(documento.getDocumentElement());
          log.debug(stringOut.toString());
        } 
        TLCLTrace.trace(2, getClass().getName(), "getDocXML", "Fin del método getDocXML", null);
        return documento;
      } else {
    	  // Vectors of mismatched sizes end here with code GMO9900011.
    	  throw BbvaARQException.tipificarExcepcion("GMO9900011",null);
      }
    } catch (Exception e) {
          // Any Exception from the try is replaced by code 30008 carrying only e.toString() as its
          // text, so callers see a single code and the original stack trace is not attached.
          throw new TLCLOnExportacionException("30008", e.toString());
    }
  }
}
