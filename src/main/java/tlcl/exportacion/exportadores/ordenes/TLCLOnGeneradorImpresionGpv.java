/*
 * Builds an in-memory DOM "remesa" XML document describing a merchant settlement, and supplies the
 * output file name, XSLT parameters and language-specific template name used with it. getDocXML
 * first asks the merchant-list service for the header. It then reads the "parametrosAdicionales"
 * vector from the same export map. With four or fewer entries it lists one "orden" per
 * establishment; with more, it adds totals by card type to the header and one "orden" per POS
 * movement. initParams stores litIdioma, which getPlantillaXSLT later needs, so it must run first.
 * Failures in getDocXML and getParametrosHojaEstilo are rethrown as codes 30008 and 30009; missing
 * required entries raise 30007 and 30017.
 */
package tlcl.exportacion.exportadores.ordenes;

import com.ibm.dse.base.Settings;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Properties;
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
import tlcl.exportacion.util.TLCLOnTraductorFormatos;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfComercios;
import tlcl.modelo.inf.or.TLCLNeInfEstablecimientosDesAcumulados;
import tlcl.modelo.inf.or.TLCLNeInfMovimientosPos;
import tlcl.modelo.inf.or.TLCLNeInfMovimientosPosPropina;
import tlcl.modelo.inf.or.TLCLNeInfTotEstablecDesAcumulados;
import tlcl.servicios.ordenes.TLCLSvListaComercios;
import tlcl.servicios.ordenes.TLCLSvListaEstablecAcumulados;
import tlcl.servicios.ordenes.TLCLSvListaMovimientosPos;
import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLTrace;

/**
 * Adds the XML configuration and exporter contracts on top of the file-generator base class. The
 * only instance state is litIdioma, so an instance carries the language of its last initParams
 * call.
 */
public class TLCLOnGeneradorImpresionGpv extends TLCLOnGeneradorFicheros
  implements TLCLConfiguracionXml,TLCLOnExportador {

  /**
   * Language code read from the export map by initParams and passed to the template-name
   * translator in getPlantillaXSLT; it stays null until initParams succeeds.
   */
  String litIdioma;
          
  /**
   * Returns the destination file name exactly as given under "NombreFichero" in the input map,
   * with no derivation or checks beyond presence.
   */
  protected String calcularNomFicheroDestino(Hashtable entrada,Hashtable salida) throws TLCLOnExportacionException{

    log.debug("Entrando en calcularNomficheroDestino...");
    // A non-String value fails this cast with a ClassCastException, which is not wrapped in the
    // export exception.
    String fichDestino = (String)entrada.get("NombreFichero");
    // Only absence is rejected; an empty string passes through as the file name.
    if (fichDestino==null) {
      throw new TLCLOnExportacionException("30007",
        "No se ha localizado el parámetro de entrada " + "NombreFichero"
      );
    }
    log.debug("Saliendo de calcularNomFicheroDestino");
    return fichDestino;
  }

  /**
   * Produces the export document from service lookups keyed by client code, order class, order and
   * user, all taken from datosExportacion along with the ControlServicio that every service runs
   * under. The returned Object is the org.w3c.dom.Document itself, an unserialised tree. The size
   * of "parametrosAdicionales" selects the layout: up to four entries gives the per-establishment
   * list, more than four gives the card-type summary plus POS movements.
   */
  public Object getDocXML(Hashtable datosExportacion) throws TLCLOnExportacionException {

    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Inicio del método getDocXML", null);

    // Declaracion de variables

    Vector cabeceraComercio = null; // informacion general del comercio
    // Input for the merchant header lookup, in this position order: client code, order class,
    // order, user.
    Vector entradaComercio = new Vector();
    // Input for the establishment lookup; positions 3 and 4 are blank strings, followed by the
    // extra parameters and the user.
    Vector vEntradaListaDetalles = new Vector();
    Vector detalleAcumuladoEstablec = null; // detalle por los establecimientos afiliados
    Vector detalleMovimientos = null; // movimientos del POS
    // Input for the POS movement and tip lookups; unlike vEntradaListaDetalles it has no blank
    // positions.
    Vector vEntradaMovimientos = new Vector();
    Vector detalleAcumuladoEstablecimientos = null; // totales
    String ordenacion1 = "";//tipo de ordenacion
    String ordenacion2 = ""; //soporte ordenacion 1
    String tipo = ""; // (tipo de tarjeta)
    String tipoDes = ""; //Descripcion del tipo de tarjeta

    TLCLNeInfMovimientosPos tLCLNeInfMovimientosPos = new TLCLNeInfMovimientosPos();
    TLCLNeInfMovimientosPosPropina tLCLNeInfMovimientosPosPropina = new TLCLNeInfMovimientosPosPropina();
    // Tip total from the movements service; it stays 0.0 in the four-or-fewer layout, where that
    // service is never called.
    double propina = 0.0;

    // Generacion del XML

    try {

      // Fixing a dot decimal separator here keeps amounts independent of the JVM's default locale.
      // The pattern has no grouping, so 1234.5 becomes "1234.50", and 0.125 becomes "0.12" under
      // DecimalFormat's default half-even rounding.
      DecimalFormatSymbols decCfg = new DecimalFormatSymbols();
         decCfg.setDecimalSeparator('.');
         DecimalFormat df = new DecimalFormat("##0.00",decCfg);

      // Construir fichero XML

      DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
      Document documento = docBuilder.newDocument();
      // Declares ISO-8859-1 as the encoding; the same charset is used for the debug serialisation
      // at the end.
      ProcessingInstruction encodePI = documento.createProcessingInstruction("xml","version=\"1.0\"  encoding=\"ISO-8859-1\"");
      documento.appendChild(encodePI);
      // Root element. "cabecera" and "ordenes" are appended to it in that order, so the header
      // always precedes the order list.
      Element raiz = documento.createElement("remesa");
      documento.appendChild(raiz);
      Element aux;


      // Obtener cabecera fichero Servicio Consulta de Comercios-------------------
      TLCLSvListaComercios svConsultaComercio = new TLCLSvListaComercios();
      // The service runs under the ControlServicio supplied by the caller; the same object is
      // handed to every service in this method.
      svConsultaComercio.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
      entradaComercio.addElement((String)datosExportacion.get("CodigoCliente"));
      entradaComercio.addElement((String)datosExportacion.get("ClaseOrden"));
      entradaComercio.addElement((String)datosExportacion.get("Orden"));
      entradaComercio.addElement((String)datosExportacion.get("Usuario"));
      // A null result aborts the export; the generic Exception is converted to code 30008 by the
      // catch at the end.
      cabeceraComercio = svConsultaComercio.execute(entradaComercio);
        if (cabeceraComercio==null) {
          throw new Exception("Error - la cabecera es null");
        }

    Enumeration enumCabeceraFicheroComercio = cabeceraComercio.elements();
    // Only the first record is used as the header. An empty vector makes nextElement throw
    // NoSuchElementException, which also ends up as code 30008.
    TLCLNeInfComercios infCabeceraComercio = (TLCLNeInfComercios) enumCabeceraFicheroComercio.nextElement();



      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Inicio de la cabecera", null);

      Element nodeCabecera = documento.createElement("cabecera");
      raiz.appendChild(nodeCabecera);

      aux = documento.createElement("claveemisor");
      // Because of trim(), a null codComercio or desComercio fails with NullPointerException
      // instead of producing an empty element.
      aux.appendChild(documento.createTextNode(infCabeceraComercio.codComercio.trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("nombreemisor");
      aux.appendChild(documento.createTextNode(infCabeceraComercio.desComercio.trim()));
      nodeCabecera.appendChild(aux);

      TLCLDateFormat dateFormat = new TLCLDateFormat();

      dateFormat.setPattern("yyyyMMdd");

      aux = documento.createElement("fechafichero");
      // The file date is the date on which the document is built, not a date taken from the order
      // data.
      aux.appendChild(documento.createTextNode(dateFormat.format(new GregorianCalendar().getTime())));
      nodeCabecera.appendChild(aux);


      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Fin de la cabecera", null);

// Obtener detalle fichero Servicio Establecimientos Acumulados-------------------------------------------

      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Inicio de las órdenes", null);

      // Establishment input layout: client code, order class, order, two blanks, four or six extra
      // parameters, then the user, giving 10 or 12 entries in all.
      vEntradaListaDetalles.addElement((String)datosExportacion.get("CodigoCliente"));
      vEntradaListaDetalles.addElement((String)datosExportacion.get("ClaseOrden"));
      vEntradaListaDetalles.addElement((String)datosExportacion.get("Orden"));
      vEntradaListaDetalles.addElement("");
      vEntradaListaDetalles.addElement("");
    Vector datosAdicionales = new Vector();
     // A missing "parametrosAdicionales" entry leaves datosAdicionales null, so the size() call
     // below throws and the export fails with 30008.
     datosAdicionales = (Vector) datosExportacion.get("parametrosAdicionales");
    // Four or fewer extra parameters select the per-establishment layout. This path reads indexes
    // 0 to 3, so a vector with fewer than four elements throws ArrayIndexOutOfBoundsException,
    // reported as 30008. The same size test is repeated three more times below and has to stay
    // consistent with this one.
    if(datosAdicionales.size() <= 4){
       vEntradaListaDetalles.addElement(datosAdicionales.elementAt(0));
       vEntradaListaDetalles.addElement(datosAdicionales.elementAt(1));
       vEntradaListaDetalles.addElement(datosAdicionales.elementAt(2));
       vEntradaListaDetalles.addElement(datosAdicionales.elementAt(3));
       // The user always closes the input vector, after the extra parameters.
       vEntradaListaDetalles.addElement((String)datosExportacion.get("Usuario"));
    // Obtener el Detalle
    TLCLSvListaEstablecAcumulados svConsultaDetalle = new TLCLSvListaEstablecAcumulados();
    svConsultaDetalle.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
    // execute returns the list of establishment records iterated later; in this layout
    // detalleAcumuladoEstablecimientos stays null.
    detalleAcumuladoEstablec = svConsultaDetalle.execute(vEntradaListaDetalles);
    if (detalleAcumuladoEstablec==null) {
      throw new Exception("Error -> vSalidaConsultaDetalle es null");
    }

  }
    else{
      // With more than four parameters, indexes 0 to 5 are forwarded. Exactly five elements throws
      // on elementAt(5), and anything past index 5 is ignored.
      vEntradaListaDetalles.addElement(datosAdicionales.elementAt(0));
      vEntradaListaDetalles.addElement(datosAdicionales.elementAt(1));
      vEntradaListaDetalles.addElement(datosAdicionales.elementAt(2));
      vEntradaListaDetalles.addElement(datosAdicionales.elementAt(3));
      vEntradaListaDetalles.addElement(datosAdicionales.elementAt(4));
      vEntradaListaDetalles.addElement(datosAdicionales.elementAt(5));
      vEntradaListaDetalles.addElement((String)datosExportacion.get("Usuario"));
      // Obtener el Detalle
      TLCLSvListaEstablecAcumulados svConsultaDetalle = new TLCLSvListaEstablecAcumulados();
      svConsultaDetalle.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
      // executeConsulta, not execute, is used here; its first element is the totals record that
      // feeds the header summary below.
      detalleAcumuladoEstablecimientos = svConsultaDetalle.executeConsulta(vEntradaListaDetalles);
      if (detalleAcumuladoEstablecimientos==null) {
              throw new Exception("Error -> vSalidaConsultaDetalle es null");
      }

  }

// Obtener detalle fichero Servicio Consulta de Movimientos-------------------------------------------
 if(datosAdicionales.size() > 4){

       // Movement input: client, order class and order, then the six extra parameters and the
       // user, ten entries in all.
       vEntradaMovimientos.addElement((String)datosExportacion.get("CodigoCliente"));
       vEntradaMovimientos.addElement((String)datosExportacion.get("ClaseOrden"));
       vEntradaMovimientos.addElement((String)datosExportacion.get("Orden"));
    Vector datosAdicionales2 = new Vector();
       // The vector is fetched again from the map; it is the same entry already held in
       // datosAdicionales.
       datosAdicionales2 = (Vector) datosExportacion.get("parametrosAdicionales");
       vEntradaMovimientos.addElement(datosAdicionales2.elementAt(0));
       vEntradaMovimientos.addElement(datosAdicionales2.elementAt(1));
       vEntradaMovimientos.addElement(datosAdicionales2.elementAt(2));
       vEntradaMovimientos.addElement(datosAdicionales2.elementAt(3));
       vEntradaMovimientos.addElement(datosAdicionales2.elementAt(4));
       vEntradaMovimientos.addElement(datosAdicionales2.elementAt(5));
       tipo = (String)datosAdicionales2.elementAt(5);
       ordenacion1 =(String)datosAdicionales2.elementAt(2);
       ordenacion2 =(String)datosAdicionales2.elementAt(3);
       vEntradaMovimientos.addElement((String) datosExportacion.get("Usuario"));
     // Obtener el Detalle
     TLCLSvListaMovimientosPos svMovimientos = new TLCLSvListaMovimientosPos();
     svMovimientos.setControlServicio((TLCLControlServicio)datosExportacion.get("ControlServicio"));
     // The same ten-entry input serves both the movement list and the tip query.
     detalleMovimientos = svMovimientos.execute(vEntradaMovimientos);
     Vector vTotalPropina = svMovimientos.consultaPropina(vEntradaMovimientos);
     // Only the first tip record is read; an empty result makes get(0) throw, which ends the
     // export with code 30008.
     tLCLNeInfMovimientosPosPropina = (TLCLNeInfMovimientosPosPropina)vTotalPropina.get(0);
     // This value is written later as cptomontoajuste.
     propina = tLCLNeInfMovimientosPosPropina.montoPropina;
  }


      // Insertar en el fichero el subarbol de elementos
      Element nodeOrdenes = documento.createElement("ordenes");
      // Appended right after the header and before any order is added, so every order goes into an
      // element already attached to the tree.
      raiz.appendChild(nodeOrdenes);

      // Llenar los datos ordenes

  if(datosAdicionales.size() <= 4){

    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para parámetrosAdicionales <= 4", null);

    // detalleAcumuladoEstablec is set only by the four-or-fewer branch above, which this same size
    // test guarantees. An empty list leaves <ordenes> with no children.
    Enumeration enumDetalleAcumuladoEstablec = detalleAcumuladoEstablec.elements();

       while (enumDetalleAcumuladoEstablec.hasMoreElements()) {

         // One <orden> per establishment record, in the order the service returned them.
         Element nodeOrden = documento.createElement("orden");
         nodeOrdenes.appendChild(nodeOrden);

         TLCLNeInfEstablecimientosDesAcumulados infDetalleAcumuladoEstablec = (TLCLNeInfEstablecimientosDesAcumulados)enumDetalleAcumuladoEstablec.nextElement();

         aux = documento.createElement("clavebeneficiario");
         aux.appendChild(documento.createTextNode(infDetalleAcumuladoEstablec.numEstablecimiento.trim()));
         nodeOrden.appendChild(aux);

         aux = documento.createElement("nombrebeneficiario");
         aux.appendChild(documento.createTextNode(infDetalleAcumuladoEstablec.desEstablecimiento.trim()));
         nodeOrden.appendChild(aux);

         aux = documento.createElement("importe");
         // Unlike the header summary, these amounts are written with BigDecimal and Double
         // toString rather than the two-decimal df pattern, so the number of decimals follows the
         // stored value.
         BigDecimal importeFinanaciar  = new BigDecimal(infDetalleAcumuladoEstablec.totalMontoBrutoEstablec);
         String imporFinanciar = importeFinanaciar.toString();
         aux.appendChild(documento.createTextNode(imporFinanciar));
         nodeOrden.appendChild(aux);

         aux = documento.createElement("comision");
         BigDecimal totalComision = new BigDecimal(infDetalleAcumuladoEstablec.totalComisionEstablec);
         String totalComisionEstab =   totalComision.toString();
         aux.appendChild(documento.createTextNode(totalComisionEstab.trim()));
         nodeOrden.appendChild(aux);

         aux = documento.createElement("impuestotimbre");
         // Double.toString switches to exponent form from 10^7 upwards, so 12500000 would be
         // written as "1.25E7".
         Double totalIslrEstablec =new Double(infDetalleAcumuladoEstablec.totalIslrEstablec);
         String totalIslrEstable = totalIslrEstablec.toString();
         aux.appendChild(documento.createTextNode(totalIslrEstable.trim()));
         nodeOrden.appendChild(aux);

         aux = documento.createElement("contratoEstablec");
         // contratoEstablec and numdocumento both carry numContrato in this layout.
         aux.appendChild(documento.createTextNode(infDetalleAcumuladoEstablec.numContrato.trim()));
         nodeOrden.appendChild(aux);

         aux = documento.createElement("numdocumento");
         aux.appendChild(documento.createTextNode(infDetalleAcumuladoEstablec.numContrato.trim()));
         nodeOrden.appendChild(aux);

           }
     }
   // Summary layout: the totals record is written into <cabecera>, not <ordenes>, and the orders
   // come from POS movements further down.
   if(datosAdicionales.size() > 4) {

      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para parámetrosAdicionales > 4", null);

      Enumeration enumDetalleAcumuladoEstablec = detalleAcumuladoEstablecimientos.elements();
      // Only the first totals record is used; an empty result throws NoSuchElementException,
      // reported as 30008.
      TLCLNeInfTotEstablecDesAcumulados tLCLNeInfTotComerciosAcumulados = (TLCLNeInfTotEstablecDesAcumulados)enumDetalleAcumuladoEstablec.nextElement();



      aux = documento.createElement("clavebeneficiario");
      aux.appendChild(documento.createTextNode(tLCLNeInfTotComerciosAcumulados.numEstablecimiento.trim()));
      // These fields are appended after fechafichero, so in this layout cabecera holds the
      // merchant fields followed by the beneficiary and totals fields.
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("nombrebeneficiario");
      aux.appendChild(documento.createTextNode(tLCLNeInfTotComerciosAcumulados.desEstablecimiento.trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("contratoEstablec");
      aux.appendChild(documento.createTextNode(tLCLNeInfTotComerciosAcumulados.numContrato.trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("asuntoemisor");
      aux.appendChild(documento.createTextNode(tLCLNeInfTotComerciosAcumulados.ctaAbonoTarjetaCredito.trim()));
      // asuntoemisor carries ctaAbonoTarjetaCredito whatever the card type.
      nodeCabecera.appendChild(aux);


      // Maps the card-type code to the label written in tipocuentabenef; any other code leaves
      // tipoDes empty. These four tests compare tipo without trimming, while the section tests
      // below trim it.
      if(tipo.equalsIgnoreCase("CR")){
       tipoDes = "Tarjeta de Crédito";
       }
      if(tipo.equalsIgnoreCase("DB")){
       tipoDes = "Tarjeta de Débito";
      }
      if(tipo.equalsIgnoreCase("TODOS")){
       tipoDes = "Todos";
      }
      if(tipo.equalsIgnoreCase("PV")){
       tipoDes = "Provimillas";
      }

      // Written in every summary, as an empty element when the code is not one of the four known
      // values.
      aux = documento.createElement("tipocuentabenef");
      aux.appendChild(documento.createTextNode(tipoDes.trim()));
      nodeCabecera.appendChild(aux);
     //Campos para Todos
if(tipo.trim().equalsIgnoreCase("todos")){

     TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para TODOS", null);

     TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para TODOS --> Transacciones", null);

     int totalTransaccionCredito1 = tLCLNeInfTotComerciosAcumulados.totalTransacProvinCredito;
     int totalTransaccionCreditoOtrosBAncos = tLCLNeInfTotComerciosAcumulados.totalTransacOtrosBancosCredito;
     int totalTransaccionCredito = totalTransaccionCredito1 + totalTransaccionCreditoOtrosBAncos;

     int totalProTransaccionDebito = tLCLNeInfTotComerciosAcumulados.totalTransacProvinDebito;
     int totalTransaccionDebitoOtrosBAncos = tLCLNeInfTotComerciosAcumulados.totalTransacOtrosBancosDebito;
     int totalTransaccionDebito = totalProTransaccionDebito + totalTransaccionDebitoOtrosBAncos;

     int totalTransaProvi = tLCLNeInfTotComerciosAcumulados.totalTransacProvinProvimillas;
     int totalTransaProviOtrosBancos = tLCLNeInfTotComerciosAcumulados.totalTransacOtrosBancosProvimillas;
     int totalTransaccionProvimillas = totalTransaProvi + totalTransaProviOtrosBancos;

     // Example: Provin counts 3 credit, 2 debit and 1 Provimillas give numapuntesdebe 6;
     // other-bank counts 4, 0 and 1 give numapunteshaber 5; numregistros is then 11.
     int  TotalTrasancProvincial = totalTransaccionCredito1 + totalProTransaccionDebito + totalTransaProvi;
     int  TotalTransacOtrosBancos = totalTransaccionCreditoOtrosBAncos + totalTransaccionDebitoOtrosBAncos + totalTransaProviOtrosBancos;

     int TotalTransacciones = TotalTrasancProvincial + TotalTransacOtrosBancos;


      aux = documento.createElement("numapuntesdebe");
      aux.appendChild(documento.createTextNode(new Integer(TotalTrasancProvincial).toString()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("numapunteshaber");
      aux.appendChild(documento.createTextNode(new Integer(TotalTransacOtrosBancos).toString()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("numregistros");
      aux.appendChild(documento.createTextNode(new Integer(TotalTransacciones).toString()));
      nodeCabecera.appendChild(aux);

     TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para TODOS --> Provinciales", null);

//  Totales Provinciales

      Double provincialCredito = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoProvincialCredito);
      double totalTransa1 = provincialCredito;

      Double provincialCreditoOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoOtrosBancosCredito);
      double totalTransa2 = provincialCreditoOtrosBancos;
      double totalProvincialCredito = (totalTransa1 + totalTransa2);

      double total3 = tLCLNeInfTotComerciosAcumulados.totalMontoProvincialDebito;
      double total4 = tLCLNeInfTotComerciosAcumulados.totalMontoOtrosBancosDebito;
      double totalProvincialDebito = (total3 + total4);

      Double provincialProvimillas = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoProvincialProvimillas);
      double totalProvimillasProvi1 = provincialProvimillas;

      Double provincialProvimillasOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoOtrosBancosProvimillas);
      double totalProvimillasProvi2 = provincialProvimillasOtrosBancos;
      double totalProvincialProvimillas = totalProvimillasProvi1 + totalProvimillasProvi2;

      // Example: Provincial amounts 100.00, 50.00 and 10.00 give totalimpdebe 160.00; other-bank
      // amounts 40.00, 0.00 and 0.00 give totalimphaber 40.00; importetotal is 200.00.
      double TotalProvincial = totalTransa1 + total3 + totalProvimillasProvi1;
      double TotalProvincialOtrosBancos = totalTransa2 + total4 + totalProvimillasProvi2;


      double MontoTotal = TotalProvincial + TotalProvincialOtrosBancos;


      aux = documento.createElement("totalimpdebe");
      // Values are rounded by df only when written, so importetotal is rounded from the unrounded
      // sum and can differ by a cent from the sum of the two rounded parts.
      aux.appendChild(documento.createTextNode(df.format(new Double(TotalProvincial)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("totalimphaber");
      aux.appendChild(documento.createTextNode(df.format(new Double(TotalProvincialOtrosBancos)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("importetotal");
      aux.appendChild(documento.createTextNode(df.format(new Double(MontoTotal)).trim()));
      nodeCabecera.appendChild(aux);


     TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para TODOS --> Comisión", null);

//  Comisiones Totales

      Double cProvincialCredito = new Double(tLCLNeInfTotComerciosAcumulados.comisionProvincialCredito);
      double totalCreditoComision1 = cProvincialCredito;

      Double ComisionCreditoOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.comisionOtrosBancosCredito);
      double totalCreditoComision2 = ComisionCreditoOtrosBancos;
      double totalComisionCredito = totalCreditoComision1 + totalCreditoComision2;

      Double cProvincialDebito = new Double(tLCLNeInfTotComerciosAcumulados.comisionProvincialDebito);
      double totalDebitoComision1 = cProvincialDebito;

      Double ComisionDeibitoOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.comisionOtrosBancosDebito);
      double totalDebitoComision2 = ComisionDeibitoOtrosBancos;
      double totalComisionDebito = totalDebitoComision1 + totalDebitoComision2;


      Double cProvincialProvimillas = new Double(tLCLNeInfTotComerciosAcumulados.comisionProvincialProvimillas);
      double totalProvimillasComision1 = cProvincialProvimillas;

      Double ComisionProvimillasOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.comisionOtrosBancosProvimillas);
      double totalProvimillasComision2 = ComisionProvimillasOtrosBancos;
      double totalComisionProvimillas = totalProvimillasComision1 + totalProvimillasComision2;

      // Commissions use the same split: provComision sums the comisionProvincial* fields,
      // otBanComision the comisionOtrosBancos* fields, and totalComision both.
      double TotalComisionProvincial = totalCreditoComision1 + totalDebitoComision1 + totalProvimillasComision1;
      double TotalComisionlOtrosBancos = totalCreditoComision2 + totalDebitoComision2 + totalProvimillasComision2;

      double TotalComisiones =  TotalComisionProvincial + TotalComisionlOtrosBancos;


      aux = documento.createElement("provComision");
      aux.appendChild(documento.createTextNode(df.format(new Double(TotalComisionProvincial)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("otBanComision");
      aux.appendChild(documento.createTextNode(df.format(new Double(TotalComisionlOtrosBancos)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("totalComision");
      aux.appendChild(documento.createTextNode(df.format(new Double(TotalComisiones)).trim()));
      nodeCabecera.appendChild(aux);

//  Totales

     TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para TODOS --> Totales", null);

      aux = documento.createElement("impuestotimbre");
      // The ISLR total is read once into islr, which is both written as impuestotimbre and
      // subtracted from the amount to pay.
      Double islr = new Double(tLCLNeInfTotComerciosAcumulados.totalIslrEstablec);          aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.totalIslrEstablec)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("montoAbonar");
      // montoAbonar is importetotal minus totalComision minus impuestotimbre, computed on
      // unrounded doubles and rounded only on output; for example 200.00 - 6.00 - 1.50 = 192.50.
      double TotalAbonar1 = MontoTotal - TotalComisiones;
      double TotalAbonar = TotalAbonar1 - islr;
      aux.appendChild(documento.createTextNode(df.format(new Double(TotalAbonar)).trim()));
      nodeCabecera.appendChild(aux);

 }
 // Campos para CR

if(tipo.trim().equalsIgnoreCase("CR")){

      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para CR", null);

      aux = documento.createElement("numapuntesdebe");
      int TransacionCredito = tLCLNeInfTotComerciosAcumulados.totalTransacProvinCredito;
      aux.appendChild(documento.createTextNode(new Integer(TransacionCredito).toString()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("numapunteshaber");
      int TransaccionCreditoOtrosBancos = tLCLNeInfTotComerciosAcumulados.totalTransacOtrosBancosCredito;
      aux.appendChild(documento.createTextNode(new Integer(TransaccionCreditoOtrosBancos).toString()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("numregistros");
      // Example: 7 Provin and 3 other-bank credit transactions give numregistros 10.
      Integer totalTransaccion = new Integer(TransacionCredito + TransaccionCreditoOtrosBancos);
      aux.appendChild(documento.createTextNode(totalTransaccion.toString().trim()));
      nodeCabecera.appendChild(aux);

      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para CR --> Provinciales", null);

//  Totales Provinciales

      aux = documento.createElement("totalimpdebe");
      Double provincialCredito = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoProvincialCredito);
      double totalTransa1 = provincialCredito;
      aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.totalMontoProvincialCredito)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("totalimphaber");
      Double provincialCreditoOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoOtrosBancosCredito);
      double totalTransa2 = provincialCreditoOtrosBancos;
      aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.totalMontoOtrosBancosCredito)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("importetotal");
      double totalCredito = totalTransa1 + totalTransa2;
      aux.appendChild(documento.createTextNode(df.format(new Double(totalCredito)).trim()));
      nodeCabecera.appendChild(aux);

      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para CR --> Comisiones", null);

//  Comisiones totales

      aux = documento.createElement("provComision");
      Double cProvincialCredito = new Double(tLCLNeInfTotComerciosAcumulados.comisionProvincialCredito);
      double totalCreditoComision1 = cProvincialCredito;
      aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.comisionProvincialCredito)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("otBanComision");
      Double ComisionCreditoOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.comisionOtrosBancosCredito);
      double totalCreditoComision2 = ComisionCreditoOtrosBancos;
      aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.comisionOtrosBancosCredito)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("totalComision");
      double totalComision = (totalCreditoComision1 + totalCreditoComision2);
      aux.appendChild(documento.createTextNode(df.format(new Double(totalComision)).trim()));
      nodeCabecera.appendChild(aux);

      aux = documento.createElement("impuestotimbre");
      double islr = tLCLNeInfTotComerciosAcumulados.totalIslrEstablec;
      aux.appendChild(documento.createTextNode(df.format(new Double(islr)).trim()));
      nodeCabecera.appendChild(aux);

//  Total

      aux = documento.createElement("montoAbonar");
      // Amount to pay for credit: (totalMontoProvincialCredito + totalMontoOtrosBancosCredito),
      // minus both credit commissions, minus totalIslrEstablec.
      double TotalAbonar1 = totalCredito - totalComision;
      double TotalAbonar = TotalAbonar1 - islr;
      aux.appendChild(documento.createTextNode(df.format(new Double(TotalAbonar)).trim()));
      nodeCabecera.appendChild(aux);

   }
 // Campos para DB

if(tipo.trim().equalsIgnoreCase("DB")){

       // DB mirrors CR for the debit columns, except that ISLR is never read.
       TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para DB", null);

       aux = documento.createElement("numapuntesdebe");
       int TransacionDebito = tLCLNeInfTotComerciosAcumulados.totalTransacProvinDebito;
       aux.appendChild(documento.createTextNode(new Integer(TransacionDebito).toString()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("numapunteshaber");
       int TransaccionDebitoOtrosBancos = tLCLNeInfTotComerciosAcumulados.totalTransacOtrosBancosDebito;
       aux.appendChild(documento.createTextNode(new Integer(TransaccionDebitoOtrosBancos).toString()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("numregistros");
       Integer totalTransaccion = new Integer (TransacionDebito + TransaccionDebitoOtrosBancos);
       aux.appendChild(documento.createTextNode(totalTransaccion.toString().trim()));
       nodeCabecera.appendChild(aux);

       TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para DB --> Provinciales", null);

//  Totales Provinciales

       aux = documento.createElement("totalimpdebe");
       Double provincialDebito = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoProvincialDebito);
       double total3 = provincialDebito;
       aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.totalMontoProvincialDebito)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("totalimphaber");
       Double provincialDebitoOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoOtrosBancosDebito);
       double total4 = provincialDebitoOtrosBancos;
       aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.totalMontoOtrosBancosDebito)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("importetotal");
       double totalDebito = (total3 + total4);
       aux.appendChild(documento.createTextNode(df.format(new Double(totalDebito)).trim()));
       nodeCabecera.appendChild(aux);

       TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para DB --> Comisiones", null);

//  Comisiones totales

       aux = documento.createElement("provComision");
       Double cProvincialDebito = new Double(tLCLNeInfTotComerciosAcumulados.comisionProvincialDebito);
       double totalDebitoComision1 = cProvincialDebito;
      aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.comisionProvincialDebito)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("otBanComision");
       Double ComisionDeibitoOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.comisionOtrosBancosDebito);
       double totalDebitoComision2 = ComisionDeibitoOtrosBancos;
       aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.comisionOtrosBancosDebito)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("totalComision");
      double totalComisionDebito = totalDebitoComision1 + totalDebitoComision2;
       aux.appendChild(documento.createTextNode(df.format(new Double(totalComisionDebito)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("impuestotimbre");
       // impuestotimbre is the literal "0", not "0.00", because it bypasses df.
       String isrl = "0";
       aux.appendChild(documento.createTextNode(isrl));
       nodeCabecera.appendChild(aux);

//  Total

       aux = documento.createElement("montoAbonar");
       // There is no ISLR term here: the debit amount to pay is total debit minus total debit
       // commission, for example 80.00 - 1.20 = 78.80.
       double TotalAbonar1 = totalDebito - totalComisionDebito;
       aux.appendChild(documento.createTextNode(df.format(new Double(TotalAbonar1)).trim()));
       nodeCabecera.appendChild(aux);

}

 // Campos para PV

if(tipo.trim().equalsIgnoreCase("PV")){

       // PV mirrors DB for the Provimillas columns, also with a literal "0" for impuestotimbre and
       // no ISLR deduction.
       TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para PV", null);

       aux = documento.createElement("numapuntesdebe");
       int totalTransaProvi1 = tLCLNeInfTotComerciosAcumulados.totalTransacProvinProvimillas;
       aux.appendChild(documento.createTextNode(new Integer(totalTransaProvi1).toString()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("numapunteshaber");
       int totalTransaProvi2 = tLCLNeInfTotComerciosAcumulados.totalTransacOtrosBancosProvimillas;
       aux.appendChild(documento.createTextNode(new Integer(totalTransaProvi2).toString()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("numregistros");
       Integer totalTransaccion = new Integer (totalTransaProvi1 + totalTransaProvi2);
       aux.appendChild(documento.createTextNode(totalTransaccion.toString().trim()));
       nodeCabecera.appendChild(aux);

       TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para PV --> Provinciales", null);

//  Totales Provinciales

       aux = documento.createElement("totalimpdebe");
       Double provincialProvimillas = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoProvincialProvimillas);
       double totalProvimillasProvi1 = provincialProvimillas;
       aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.totalMontoProvincialProvimillas)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("totalimphaber");
       Double provincialProvimillasOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.totalMontoOtrosBancosProvimillas);
       double totalProvimillasProvi2 = provincialProvimillasOtrosBancos;
       aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.totalMontoOtrosBancosProvimillas)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("importetotal");
       // Holds the Provimillas sum of both columns and is used for both importetotal and
       // montoAbonar.
       double totalDebito = (totalProvimillasProvi1 + totalProvimillasProvi2);
       aux.appendChild(documento.createTextNode(df.format(new Double(totalDebito)).trim()));
       nodeCabecera.appendChild(aux);

       TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Campos para PV --> Comisiones", null);

//  Comisiones totales

       aux = documento.createElement("provComision");
       Double cProvincialProvimillas = new Double(tLCLNeInfTotComerciosAcumulados.comisionProvincialProvimillas);
       double totalProvimillasComision1 = cProvincialProvimillas;
      aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.comisionProvincialProvimillas)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("otBanComision");
       Double ComisionProvimillasOtrosBancos = new Double(tLCLNeInfTotComerciosAcumulados.comisionOtrosBancosProvimillas);
       double totalProvimillasComision2 = ComisionProvimillasOtrosBancos;
       aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfTotComerciosAcumulados.comisionOtrosBancosProvimillas)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("totalComision");
      double totalComisionProvimillas = totalProvimillasComision1 + totalProvimillasComision2;
       aux.appendChild(documento.createTextNode(df.format(new Double(totalComisionProvimillas)).trim()));
       nodeCabecera.appendChild(aux);

       aux = documento.createElement("impuestotimbre");
       String isrl = "0";
       aux.appendChild(documento.createTextNode(isrl));
       nodeCabecera.appendChild(aux);

//  Total

       aux = documento.createElement("montoAbonar");
       // Provimillas amount to pay: importetotal minus totalComision, for example 50.00 - 0.75 =
       // 49.25.
       double TotalAbonar1 = totalDebito - totalComisionProvimillas;
       aux.appendChild(documento.createTextNode(df.format(new Double(TotalAbonar1)).trim()));
       nodeCabecera.appendChild(aux);
 }

       // Written in every summary, including unrecognised card types. The tip goes through
       // Double.toString instead of df, so 12.5 is written as "12.5" and a zero tip as "0.0".
       aux = documento.createElement("cptomontoajuste");
       aux.appendChild(documento.createTextNode(new Double(propina).toString()));
       nodeCabecera.appendChild(aux);

       // detalleMovimientos is only filled in the summary layout; a null result from the movement
       // service leaves <ordenes> empty instead of failing the export.
       if(detalleMovimientos != null) {

         if(datosAdicionales.size() > 4){


         Enumeration enumDetalleMovimientos = detalleMovimientos.elements();


        while (enumDetalleMovimientos.hasMoreElements()) {

          // One <orden> per POS movement, appended to the same <ordenes> element the establishment
          // layout uses.
          Element nodeOrden = documento.createElement("orden");
          nodeOrdenes.appendChild(nodeOrden);

          // The shared record variable is overwritten on every pass; nothing from an earlier
          // movement carries over.
          tLCLNeInfMovimientosPos = (TLCLNeInfMovimientosPos)enumDetalleMovimientos.nextElement();

          aux = documento.createElement("fechaoperacion");
          Date fechaTransa = tLCLNeInfMovimientosPos.fechaTransaccion;
          // The day-month-year pattern here differs from the yyyyMMdd file date. A null
          // fechaTransaccion makes format throw NullPointerException, reported as 30008.
          SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
          String fechaTransaccion = f.format(fechaTransa);
          aux.appendChild(documento.createTextNode(fechaTransaccion));
          nodeOrden.appendChild(aux);

          aux = documento.createElement("horafichero");
          // horafichero carries the transaction time from the record, trimmed, not the time the
          // file was made.
          aux.appendChild(documento.createTextNode(tLCLNeInfMovimientosPos.horaTransaccion.trim()));
          nodeOrden.appendChild(aux);

          aux = documento.createElement("numerocuentabenef");
          aux.appendChild(documento.createTextNode(tLCLNeInfMovimientosPos.numTarjeta.trim()));
          nodeOrden.appendChild(aux);

          aux = documento.createElement("numdocumento");
          // numdocumento holds the authorisation code in this layout, whereas the establishment
          // layout puts the contract number there.
          aux.appendChild(documento.createTextNode(tLCLNeInfMovimientosPos.autorizacion.trim()));
          nodeOrden.appendChild(aux);

          aux = documento.createElement("importe");
          double importe  = tLCLNeInfMovimientosPos.montoOperacion;
          aux.appendChild(documento.createTextNode(df.format(new Double(importe)).trim()));
          nodeOrden.appendChild(aux);

          aux = documento.createElement("numremesa");
          // numremesa holds the POS serial of the movement.
          aux.appendChild(documento.createTextNode(tLCLNeInfMovimientosPos.serialPos.trim()));
          nodeOrden.appendChild(aux);

          aux = documento.createElement("comision");
          // porcentajeComision goes through the same two-decimal df formatting as the amount.
          aux.appendChild(documento.createTextNode(df.format(new Double(tLCLNeInfMovimientosPos.porcentajeComision)).trim()));
          nodeOrden.appendChild(aux);

           }
          }
        }
      }

         // Normalizar y emitir el documento
      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Inicio de la normalización del documento", null);

      // Merges adjacent text nodes before the tree is returned; the content is otherwise
      // unchanged.
      documento.normalize();

      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Fin de la normalización del documento", null);

      // The indented serialisation is built only when debug logging is on, so it costs nothing
      // otherwise and does not change the returned tree.
      if (log.isDebugEnabled()) {
        OutputFormat format = new OutputFormat(documento, "ISO-8859-1", true);
        StringWriter stringOut = new StringWriter();
        XMLSerializer serial = new XMLSerializer(stringOut, format);
        serial.asDOMSerializer();
        serial.serialize(documento.getDocumentElement());
        log.debug(stringOut.toString());
      }

      TLCLTrace.trace(2, this.getClass().getName(), "getDocXML", "Fin del método getDocXML", null);

      // Returns the DOM itself; writing it to the destination file is left to the caller.
      return documento;

    } catch (Exception e) {
      // Any failure, including the generic Exceptions thrown above for null service results,
      // becomes code 30008, with the original exception's toString as the message.
      throw new TLCLOnExportacionException("30008", e.toString());
    }

  }

  /**
   * Collects the XSLT parameters: the output date format (built from formatoFecha and the
   * HTMLClient.separadorFecha setting), the amount pattern with its thousands and decimal
   * separators, and the esNominasCiegas flag.
   */
  protected Properties getParametrosHojaEstilo(Hashtable datosExportacion)
                       throws TLCLOnExportacionException {
    try {

      Properties prop = new Properties();
      // The date separator comes from the global settings, not from the export map.
      String separadorFecha = (String) Settings.getSettings().getValueAt("HTMLClient.separadorFecha");
      String frmFecha = TLCLOnTraductorFormatos.getformatofecha((String)datosExportacion.get("formatoFecha"),separadorFecha);
      // frmImporte is read as a three-slot array: [0] amount pattern, [1] thousands separator, [2]
      // decimal separator. A shorter array throws and is reported as 30009.
      String[] frmImporte= TLCLOnTraductorFormatos.getformatoImporte((String)datosExportacion.get("formatoImporte"));

      // Each format parameter is set only when present; a null or empty value leaves that property
      // out of the returned Properties.
      if (frmFecha!=null) {
        prop.setProperty("pformatofechaoutput",frmFecha);
      }
      if (frmImporte[0]!=null && !"".equals(frmImporte[0])) {
        prop.setProperty("pformatoimporte",frmImporte[0]);
      }
      if (frmImporte[1]!=null && !"".equals(frmImporte[1])) {
        prop.setProperty("pseparadormiles",frmImporte[1]);
      }
      if (frmImporte[2]!=null && !"".equals(frmImporte[2])) {
        prop.setProperty("pseparadordecimal",frmImporte[2]);
      }

      // Properties rejects null values, so a missing esNominasCiegas entry throws
      // NullPointerException here and surfaces as 30009.
      prop.setProperty("pesnominasciegas", (String)datosExportacion.get("esNominasCiegas"));
      return prop;
    } catch (Exception e) {
      throw new TLCLOnExportacionException("30009", e.toString());
    }
  }

  /**
   * Takes the base template name from the superclass and translates it for litIdioma. It relies on
   * initParams having run first; otherwise litIdioma is still null when passed on.
   */
  protected String getPlantillaXSLT(String sFormato) throws TLCLOnExportacionException {

    String raizNombre = super.getPlantillaXSLT(sFormato);

    return TLCLOnNomenclaturaInformes.getNomXLSTTraducido(raizNombre,litIdioma);

  }

  /**
   * Must run before getPlantillaXSLT. It only stores and checks the language, failing with code
   * 30017 when "litIdioma" is absent from the map.
   */
  protected void initParams(Hashtable datosExportacion) throws TLCLOnExportacionException{

    this.litIdioma = (String)datosExportacion.get("litIdioma");

   // The field is assigned before the check, so after a failed call litIdioma is null even if an
   // earlier call had set it.
   if( litIdioma==null) {
      throw new TLCLOnExportacionException("30017",
        "No se ha localizado el parámetro de entrada " + "litIdioma"
      );
    }
    if (log.isDebugEnabled()) {
      log.debug("Idioma: " +litIdioma);
    }

  }
}
