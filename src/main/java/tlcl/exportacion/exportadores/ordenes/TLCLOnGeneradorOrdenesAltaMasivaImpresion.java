/*
 * Builds the DOM document for a mass-enrollment print export: a "remesa" root holding one
 * "cabecera" filled from an order-header service, then an "ordenes" list with one "orden" per
 * record returned by an order-list service. Each order is enriched by account-type literals,
 * address indicators, districts and towns, depending on the order class and the country.
 * initParams must run before getDocXML and getPlantillaXSLT, because it stores the language
 * literal and the numeric language code in the fields they read. The output file name comes
 * straight from the "NombreFichero" input entry, and the stylesheet receives one date-format
 * parameter.
 */
package tlcl.exportacion.exportadores.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.ast.Plaza;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;
import com.ibm.dse.base.Settings;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;

import tlcl.cl.servicios.comun.TLCLSvConsultarLocalidades;
import tlcl.exportacion.excepciones.TLCLOnExportacionException;
import tlcl.exportacion.nucleo.TLCLConfiguracionXml;
import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.exportacion.nucleo.TLCLOnGeneradorFicheros;
import tlcl.exportacion.util.TLCLOnNomenclaturaInformes;
import tlcl.exportacion.util.TLCLOnTraductorFormatos;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.online.TLCLNeInfConceptosNoTraducibles;
import tlcl.modelo.inf.or.TLCLNeInfComuna;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfServicio;
import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleFicheroConfeccion;
import tlcl.mx.servicios.ordenes.TLCLSvListaOrdenesFC;
import tlcl.servicios.online.TLCLSvConceptosNoTraducibles;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaListaComunas;
import tlcl.servicios.ordenes.TLCLSvConsultaServicio;
import tlcl.utilidades.TLCLTrace;

public class TLCLOnGeneradorOrdenesAltaMasivaImpresion
        extends TLCLOnGeneradorFicheros
        implements TLCLConfiguracionXml,
        TLCLOnExportador {

    /**
     * Language literal read from "litIdioma" by initParams; getPlantillaXSLT passes it when
     * translating the template name.
     */
    String sLitIdioma;
    /**
     * Language code read from "idioma" by initParams; getDocXML parses it as an int for literal
     * lookups, so it must hold digits whenever any order has a non-blank account type.
     */
    String sIdioma;

    /**
     * Genera el nombre del fichero de destino
     *
     * @param Hashtable entrada - datos de entrada necesarios para definir el nombre del fichero de destino
     * @param Hashtable salida - datos de salida
     * @return String
     */

    protected String calcularNomFicheroDestino(Hashtable entrada, Hashtable salida) throws TLCLOnExportacionException {

        // Variable para almacenar el destino del fichero.
        String fichDestino;

        log.debug("Entrando en calcularNomficheroDestino...");

        // Localizamos el directorio y archivo dentro del parametro solicitado.
        // Este dato no lo obtengo del XML, se obtiene como parametro.
        fichDestino = (String) entrada.get("NombreFichero");
        // Only the presence of the entry is checked; an empty string passes and is returned as the
        // destination.
        if (fichDestino == null)
            throw new TLCLOnExportacionException("30007",
                    "No se ha localizado el parámetro de entrada " + "NombreFichero");

        log.debug("Saliendo de calcularNomFicheroDestino");

        // The salida table is neither read nor filled here.
        return fichDestino;

    }

    /**
     * Conecta con Negocio para obtener el documento XML correspondiente
     * Se contactará con negocio por medio de los servicios de negocio correspondientes.
     *
     * @param Hashtable datosExportacion - Datos necesarios para realizar la llamada a los servicios de negocio.
     * @return Object
     */

    public Object getDocXML(Hashtable datosExportacion)
            throws TLCLOnExportacionException {

        TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()", " --> Inicio del método", null);

        Vector cabecera = null;
        TLCLNeInfDetalleFicheroConfeccion infOrden;
        LiteralMultiidioma literalMultiidioma;
        Vector vDatos;
        /*Uso el servicio de negocio para obtener de la base
         * de datos la cabecera del fichero.
         */
        TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                " Instanciamos los servicios.", null);
        // Each service has its own input vector; the vectors for address indicators, districts and
        // towns are reused across loop iterations, so each must be emptied after every call.
        TLCLSvConsultaCabeceraOrdenTotal svConsultaCabeceraOrdenTotal = new TLCLSvConsultaCabeceraOrdenTotal();
        Vector entradaCabecera = new Vector();
        TLCLSvListaOrdenesFC svListaOrdenesFC = new TLCLSvListaOrdenesFC();
        Vector entradaListaOrdenes = new Vector();
        Vector salidaListaOrdenes = new Vector();
        TLCLSvConsultaServicio svConsultaServicio = new TLCLSvConsultaServicio();
        Vector entradaServicio = new Vector();
        Vector salidaServicio = new Vector();
        TLCLSvConceptosNoTraducibles svConceptosNoTraducibles = new TLCLSvConceptosNoTraducibles();
        Vector entradaIndDir = new Vector();
        Vector salidaIndDir = new Vector();
        TLCLSvConsultaListaComunas svConsultaListaComunas = new TLCLSvConsultaListaComunas();
        Vector entradaComuna = new Vector();
        Vector salidaComuna = new Vector();
        TLCLSvConsultarLocalidades svConsultaListaPlazas = new TLCLSvConsultarLocalidades();
        Vector entradaPlaza = new Vector();
        Vector salidaPlaza = new Vector();

        TLCLNeInfConsultaCabeceraOrdenTotal infCabecera;
        Enumeration enumCabeceraFichero;

        Element raiz;

        try {
            /*Creación del documento XML:
             * Se crea el DOM
             */
            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Creamos el DOM para ir procesando el XML de datos.", null);
            // The document is built in memory and returned whole; nothing is written to disk here.
            DocumentBuilderFactory dbFfactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = dbFfactory.newDocumentBuilder();
            Document documento = docBuilder.newDocument();

            // Appended before the root so it is the document's first child, declaring ISO-8859-1
            // encoding.
            ProcessingInstruction encodePI = documento.createProcessingInstruction("xml",
                    "version=\"1.0\"  encoding=\"ISO-8859-1\"");
            documento.appendChild(encodePI);

            // The root receives cabecera first and ordenes second, following the append order
            // below.
            raiz = documento.createElement("remesa");
            documento.appendChild(raiz);

            // The header service takes five positional arguments in this order: client code, order
            // class, order id, the Integer 0, then user; a missing key adds a null entry rather
            // than failing here.
            entradaCabecera.addElement((String) datosExportacion.get("CodigoCliente"));
            entradaCabecera.addElement((String) datosExportacion.get("ClaseOrden"));
            entradaCabecera.addElement((String) datosExportacion.get("Orden"));
            entradaCabecera.addElement(new Integer("0"));
            entradaCabecera.addElement((String) datosExportacion.get("Usuario"));

            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Obtenemos el inf de cabecera.", null);
            // The header and order-list services use the "ControlServicio" entry, while the
            // service-description, indicator and district lookups use "ControlServicioGlobal"; the
            // town lookup gets no control object.
            svConsultaCabeceraOrdenTotal.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
            cabecera = svConsultaCabeceraOrdenTotal.execute(entradaCabecera);

            // The reply must hold exactly two elements, because only the second carries header
            // data; a reply of size 1 or 3 is rejected before any cast.
            if (cabecera == null || cabecera.size() != 2) {
                throw new Exception("Error - la cabecera es null o el tamaño es distinto a 2");
            }

            //Recogemos los datos de la cabecera de ese registro:
            enumCabeceraFichero = cabecera.elements();

            // Skips the first element; the second is cast to the header info that supplies every
            // cabecera field and the origin code used to list orders.
            enumCabeceraFichero.nextElement();
            infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal) enumCabeceraFichero.nextElement();

            Element aux;
            Element nodeCabecera = documento.createElement("cabecera");
            raiz.appendChild(nodeCabecera);

            // refFichero
            aux = documento.createElement("refFichero");
            // Each header field is trimmed, so a null field throws and is reported as error 30008
            // by the catch at the end.
            aux.appendChild(documento.createTextNode(infCabecera.referencia.trim()));
            nodeCabecera.appendChild(aux);
            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Elemento del XML: " + aux.toString(), null);

            // nomFichero
            aux = documento.createElement("nomFichero");
            aux.appendChild(documento.createTextNode(infCabecera.nombreFichero.trim()));
            nodeCabecera.appendChild(aux);
            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Elemento del XML: " + aux.toString(), null);

            // claveEmisor
            aux = documento.createElement("claveemisor");
            aux.appendChild(documento.createTextNode(infCabecera.codigoOrigen.trim()));
            nodeCabecera.appendChild(aux);
            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Elemento del XML: " + aux.toString(), null);

            // numDocIdentEmisor
            aux = documento.createElement("numdocidentemisor");
            aux.appendChild(documento.createTextNode(infCabecera.desDocIdent.trim()));
            nodeCabecera.appendChild(aux);
            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Elemento del XML: " + aux.toString(), null);

            // nomOrdenante
            aux = documento.createElement("nomOrdenante");
            aux.appendChild(documento.createTextNode(infCabecera.descOrigen.trim()));
            nodeCabecera.appendChild(aux);
            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Elemento del XML: " + aux.toString(), null);

            // fechaFichero
            aux = documento.createElement("fechaFichero");
            aux.appendChild(documento.createTextNode(infCabecera.fechProceso.trim()));
            nodeCabecera.appendChild(aux);
            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Elemento del XML: " + aux.toString(), null);

            // codServicio
            aux = documento.createElement("codservicio");
            aux.appendChild(documento.createTextNode(infCabecera.codServicio.trim()));
            nodeCabecera.appendChild(aux);
            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Elemento del XML: " + aux.toString(), null);

            // desServicio
            if ("MRE".equalsIgnoreCase((String) datosExportacion.get("ClaseOrden"))) {
                // Only for order class "MRE", compared without case, is the service description
                // fetched, passing the header's service code as the fourth argument and an empty
                // string as the third; other classes get an empty desServicio element, so the
                // header always has the same eight children.
                entradaServicio.addElement((String) datosExportacion.get("CodigoCliente"));
                entradaServicio.addElement((String) datosExportacion.get("ClaseOrden"));
                entradaServicio.addElement("");
                entradaServicio.addElement(infCabecera.codServicio.trim());
                entradaServicio.addElement((String) datosExportacion.get("Usuario"));

                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Obtenemos la descripción del servicio.", null);
                svConsultaServicio.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
                salidaServicio = svConsultaServicio.execute(entradaServicio);

                if (salidaServicio == null) {
                    throw new Exception("excepcion -> vSalidaConsultaDetalle == null");
                }

                // Only the first returned entry is used; an empty reply makes get(0) throw, which
                // is also reported as 30008.
                TLCLNeInfServicio infServicio = (TLCLNeInfServicio) salidaServicio.get(0);

                String desServicio = infServicio.descripcionDetalladaServicio;

                aux = documento.createElement("desServicio");
                aux.appendChild(documento.createTextNode(desServicio.trim()));
                nodeCabecera.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);
            } else {
                aux = documento.createElement("desServicio");
                aux.appendChild(documento.createTextNode(""));
                nodeCabecera.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);
            }

            // órdenes
            infOrden = new TLCLNeInfDetalleFicheroConfeccion();
            // The order-list query is keyed by a detail object carrying client, class, order id
            // and origin, so the header must be read before orders can be listed.
            infOrden.codigoCliente = (String) datosExportacion.get("CodigoCliente");
            infOrden.claseOrden = (String) datosExportacion.get("ClaseOrden");
            infOrden.idOrden = (String) datosExportacion.get("Orden");
            // idOrigen takes the header's trimmed codigoOrigen, the same value written above as
            // claveemisor.
            infOrden.idOrigen = infCabecera.codigoOrigen.trim();

            // The list service takes two positional arguments: the filter object and the user.
            entradaListaOrdenes.addElement(infOrden);
            entradaListaOrdenes.addElement((String) datosExportacion.get("Usuario"));

            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                    " Obtenemos las órdenes.", null);
            svListaOrdenesFC.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicio"));
            salidaListaOrdenes = svListaOrdenesFC.execute(entradaListaOrdenes);

            // A null list reply is rejected, but an empty one is accepted and yields an "ordenes"
            // element with no children.
            if (salidaListaOrdenes == null) {
                throw new Exception("excepcion -> vSalidaConsultaDetalle == null");
            }

            /*
             * Obtenemos los registros del fichero.
             */
            Element nodeOrdenes = documento.createElement("ordenes");
            raiz.appendChild(nodeOrdenes);

            // Each returned entry adds one "orden" in reply order.
            for (int i = 0; i < salidaListaOrdenes.size(); i++) {

                // Every child except comuna is always written, in a fixed order, and is left empty
                // when its lookup is skipped for the current order class.
                infOrden = (TLCLNeInfDetalleFicheroConfeccion) salidaListaOrdenes.get(i);

                Element nodeOrden = documento.createElement("orden");
                nodeOrdenes.appendChild(nodeOrden);

                // rutclienteDomi
                aux = documento.createElement("rutClienteDomi");
                aux.appendChild(documento.createTextNode(infOrden.desDocident.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // nomClienteDomi
                aux = documento.createElement("nomClienteDomi");
                aux.appendChild(documento.createTextNode(infOrden.nombre.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // textoCuentaDest
                String tipoCuenta = infOrden.xtiClaseAsu.trim();
                // A non-blank account-type code is replaced by the long description from the
                // "CODESTCH" literal table in the language from sIdioma; a code that is empty
                // after trimming is written as an empty element.
                if ((tipoCuenta != null) && (!tipoCuenta.equalsIgnoreCase(""))) {
                    literalMultiidioma = new LiteralMultiidioma();
                    vDatos = literalMultiidioma.listaLiteralMultiidioma("CODESTCH",
                            Integer.parseInt(sIdioma),
                            tipoCuenta);
                    // Only the first literal returned is used; an empty result makes get(0) throw,
                    // ending the export with 30008.
                    tipoCuenta = ((LiteralMultiidioma) vDatos.get(0)).getDesLarga().trim();
                }

                aux = documento.createElement("textoCuentaDest");
                aux.appendChild(documento.createTextNode(tipoCuenta));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // identcliente
                aux = documento.createElement("identCliente");
                aux.appendChild(documento.createTextNode(infOrden.codClientIn.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // cuentaDomi
                aux = documento.createElement("cuentaDomi");
                aux.appendChild(documento.createTextNode(infOrden.desCuenta.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // primerApellido
                aux = documento.createElement("primerApellido");
                aux.appendChild(documento.createTextNode(infOrden.apellidoPaterno.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // segundoApellido
                aux = documento.createElement("segundoApellido");
                aux.appendChild(documento.createTextNode(infOrden.apellidoMaterno.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // ubicacion
                aux = documento.createElement("ubicacion");
                aux.appendChild(documento.createTextNode(infOrden.desUbicacion.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // numero
                aux = documento.createElement("numero");
                aux.appendChild(documento.createTextNode(infOrden.claveEmpleado.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // indicadorDirec1
                if ("MNO".equalsIgnoreCase((String) datosExportacion.get("ClaseOrden"))) {
                    // For class "MNO" the street and colonia values are translated through the
                    // non-translatable concepts service under the keys "INDDIR1" and "INDDIR2",
                    // with six positional arguments: client, class, header bancSb as an Integer,
                    // concept key, value and user.
                    entradaIndDir.addElement((String) datosExportacion.get("CodigoCliente"));
                    entradaIndDir.addElement((String) datosExportacion.get("ClaseOrden"));
                    entradaIndDir.addElement(new Integer(infCabecera.bancSb));
                    entradaIndDir.addElement("INDDIR1");
                    entradaIndDir.addElement(infOrden.calle.trim());
                    entradaIndDir.addElement((String) datosExportacion.get("Usuario"));

                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Obtenemos el indDir1.", null);
                    svConceptosNoTraducibles.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
                    salidaIndDir = svConceptosNoTraducibles.obtenDescripcion(entradaIndDir);

                    if (salidaIndDir == null) {
                        throw new Exception("excepcion -> vSalidaConsultaDetalle == null");
                    }
                    TLCLNeInfConceptosNoTraducibles infIndDir = (TLCLNeInfConceptosNoTraducibles) salidaIndDir.get(0);

                    String desIndDir = infIndDir.getSDesValorDec();
                    // Clearing the shared input is required: without it the INDDIR2 call would
                    // receive twelve entries, six left from INDDIR1 plus its own six, and later
                    // orders would keep growing the vector.
                    entradaIndDir.removeAllElements();
                    salidaIndDir.removeAllElements();

                    aux = documento.createElement("indicadorDirec1");
                    aux.appendChild(documento.createTextNode(desIndDir.trim()));
                    nodeOrden.appendChild(aux);
                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Elemento del XML: " + aux.toString(), null);
                } else {
                    // Other classes still get the element, empty, so every orden keeps the same
                    // set of children.
                    aux = documento.createElement("indicadorDirec1");
                    aux.appendChild(documento.createTextNode(""));
                    nodeOrden.appendChild(aux);
                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Elemento del XML: " + aux.toString(), null);
                }

                // indicadorDirec2
                if ("MNO".equalsIgnoreCase((String) datosExportacion.get("ClaseOrden"))) {
                    entradaIndDir.addElement((String) datosExportacion.get("CodigoCliente"));
                    entradaIndDir.addElement((String) datosExportacion.get("ClaseOrden"));
                    entradaIndDir.addElement(new Integer(infCabecera.bancSb));
                    entradaIndDir.addElement("INDDIR2");
                    entradaIndDir.addElement(infOrden.colonia.trim());
                    entradaIndDir.addElement((String) datosExportacion.get("Usuario"));

                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Obtenemos el indDir2.", null);
                    svConceptosNoTraducibles.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
                    salidaIndDir = svConceptosNoTraducibles.obtenDescripcion(entradaIndDir);

                    if (salidaIndDir == null) {
                        // Unlike the other lookups, a null reply here throws a BbvaNGException
                        // with code GMO9900011 rather than a plain Exception.
                        TLCLTrace.trace(2, "TLCLOnGeneradorOrdenes", "getDocXML", "excepcion -> vSalidaConsultaDetalle == null", null);
                        throw new BbvaNGException("GMO9900011", "99", null, null);
                    }
                    TLCLNeInfConceptosNoTraducibles infIndDir = (TLCLNeInfConceptosNoTraducibles) salidaIndDir.get(0);

                    String desIndDir = infIndDir.getSDesValorDec();
                    entradaIndDir.removeAllElements();
                    salidaIndDir.removeAllElements();

                    aux = documento.createElement("indicadorDirec2");
                    aux.appendChild(documento.createTextNode(desIndDir.trim()));
                    nodeOrden.appendChild(aux);
                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Elemento del XML: " + aux.toString(), null);
                } else {
                    aux = documento.createElement("indicadorDirec2");
                    aux.appendChild(documento.createTextNode(""));
                    nodeOrden.appendChild(aux);
                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Elemento del XML: " + aux.toString(), null);
                }

                // literalDetalle1
                aux = documento.createElement("literalDetalle1");
                // literalDetalle1 and literalDetalle2 carry municipio and poblacion directly, with
                // no lookup.
                aux.appendChild(documento.createTextNode(infOrden.municipio.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // literalDetalle2
                aux = documento.createElement("literalDetalle2");
                aux.appendChild(documento.createTextNode(infOrden.poblacion.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);


                // comuna
                if ((datosExportacion.get("PaisISOAsunto").equals("CL")) ||
                        (datosExportacion.get("PaisISOAsunto").equals("VE"))) {
                    // The comuna element is written only when "PaisISOAsunto" is exactly "CL" or
                    // "VE"; for other countries the orden has no comuna child at all, and a
                    // missing entry makes equals throw, ending the export with 30008.
                    entradaComuna.addElement((String) datosExportacion.get("CodigoCliente"));
                    entradaComuna.addElement((String) datosExportacion.get("ClaseOrden"));
                    // The district service takes eight positional arguments: client, class, null,
                    // bank key from "ClaveBanco", trimmed district code, two empty strings and
                    // user.
                    entradaComuna.addElement(null);
                    entradaComuna.addElement((String) datosExportacion.get("ClaveBanco"));
                    entradaComuna.addElement(infOrden.codComuna.trim());
                    entradaComuna.addElement("");
                    entradaComuna.addElement("");
                    entradaComuna.addElement((String) datosExportacion.get("Usuario"));

                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Obtenemos la descripción del servicio.", null);
                    svConsultaListaComunas.setControlServicio((TLCLControlServicio) datosExportacion.get("ControlServicioGlobal"));
                    salidaComuna = svConsultaListaComunas.execute(entradaComuna);

                    if (salidaComuna == null) {
                        throw new Exception("excepcion -> vSalidaConsultaDetalle == null");
                    }

                    // The description comes from the first result's desDistrit field.
                    TLCLNeInfComuna infComuna = (TLCLNeInfComuna) salidaComuna.get(0);

                    String desComuna = infComuna.desDistrit;

                    aux = documento.createElement("comuna");
                    aux.appendChild(documento.createTextNode(desComuna.trim()));
                    nodeOrden.appendChild(aux);
                    // Both vectors are emptied so that the next order's call starts again from
                    // exactly eight arguments.
                    entradaComuna.removeAllElements();
                    salidaComuna.removeAllElements();
                }
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // ciudad
                if ("MNO".equalsIgnoreCase((String) datosExportacion.get("ClaseOrden"))) {
                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Obtenemos la localidad.", null);

                    // For class "MNO" the town name is looked up from two Integers: the
                    // "bancoGlobal" entry converted through toString, and the order's city code;
                    // non-numeric bancoGlobal text throws NumberFormatException, reported as
                    // 30008.
                    entradaPlaza.addElement(new Integer(datosExportacion.get("bancoGlobal").toString()));
                    entradaPlaza.addElement(new Integer(infOrden.codCiudad));
                    salidaPlaza = svConsultaListaPlazas.execute(entradaPlaza);

                    if (salidaPlaza == null) {
                        throw new Exception("excepcion -> vSalidaConsultaDetalle == null");
                    }

                    // The first Plaza returned supplies the description.
                    Plaza infPlaza = (Plaza) salidaPlaza.get(0);

                    String desPlaza = infPlaza.getDesPlaza();

                    aux = documento.createElement("ciudad");
                    aux.appendChild(documento.createTextNode(desPlaza.trim()));
                    nodeOrden.appendChild(aux);
                    // Clearing keeps the next order's call at exactly two arguments.
                    entradaPlaza.removeAllElements();
                    salidaPlaza.removeAllElements();
                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Elemento del XML: " + aux.toString(), null);
                } else {
                    aux = documento.createElement("ciudad");
                    aux.appendChild(documento.createTextNode(""));
                    nodeOrden.appendChild(aux);
                    TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                            " Elemento del XML: " + aux.toString(), null);
                }

                // numEmpresa
                aux = documento.createElement("numEmpresa");
                aux.appendChild(documento.createTextNode(infOrden.ejecutivoAsignado.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);

                // sucurCreacion
                aux = documento.createElement("sucurCreacion");
                aux.appendChild(documento.createTextNode(infOrden.codSucuCrea.trim()));
                nodeOrden.appendChild(aux);
                TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()",
                        " Elemento del XML: " + aux.toString(), null);
            }

            // Merges adjacent text nodes and drops empty ones, so elements built from empty
            // strings end up with no text child.
            documento.normalize();

            TLCLTrace.trace(2, this.getClass().getName(), "getDocXML()", " <-- Fin del método", null);

            return documento;
        } catch (Exception e) {
            // Every failure inside the build, including service errors, null or short replies and
            // null fields, is reported under code 30008, passing the exception's toString text.
            throw new TLCLOnExportacionException("30008", e.toString());
        }
    }

    /**
     * Recoge los parámetros para aplicar a la hoja de estilo en función de los datos de exportación.
     *
     * @param Hashtable datosExportacion
     * @return Properties
     */
    protected Properties getParametrosHojaEstilo(Hashtable datosExportacion)
            throws TLCLOnExportacionException {
        try {
            // The stylesheet gets a single parameter, pformatofechaoutput.
            Properties prop = new Properties();

            // The separator comes from the global "HTMLClient.separadorFecha" setting and is
            // combined with the "formatoFecha" export entry to produce the output date pattern.
            String separadorFecha = (String) Settings.getSettings().getValueAt("HTMLClient.separadorFecha");
            String frmFecha = TLCLOnTraductorFormatos.getformatofecha((String) datosExportacion.get("formatoFecha"), separadorFecha);
            prop.setProperty("pformatofechaoutput", frmFecha);
            return prop;

        } catch (Exception e) {
            // Errors while reading settings or translating the format surface as code 30009.
            throw new TLCLOnExportacionException("30009", e.toString());
        }

    }

    /**
     * Obtiene el nombre de la plantilla XSLT a la que se aplicará el documento XML obtenido.
     * @param sFormato, String con la cadena del formato.
     * @return String
     */

    protected String getPlantillaXSLT(String sFormato)
            throws TLCLOnExportacionException {
        // The parent's base template name is translated with the language literal, so sLitIdioma
        // must already have been set by initParams.
        String raizNombre = super.getPlantillaXSLT(sFormato);
        return TLCLOnNomenclaturaInformes.getNomXLSTTraducido(raizNombre, sLitIdioma);
    }

    /**
     * Obtiene los parámetros procedentes de los datos de exportación.
     * @param Hashtable datosExportacion hashtable con los datos para exportar.
     */

    protected void initParams(Hashtable datosExportacion) throws TLCLOnExportacionException {

        // Obtengo el literal del objeto del idioma.
        sLitIdioma = (String) datosExportacion.get("litIdioma");
        // Both entries are required; a missing one throws 30017 naming that entry, and litIdioma
        // is checked first.
        sIdioma = (String) datosExportacion.get("idioma");

        if (sLitIdioma == null)
            throw new TLCLOnExportacionException("30017",
                    "No se ha localizado el parámetro de entrada " + "litIdioma");
        if (sIdioma == null)
            throw new TLCLOnExportacionException("30017",
                    "No se ha localizado el parámetro de entrada " + "idioma");

        // Each guard builds the debug string only when debug logging is enabled.
        if (log.isDebugEnabled())
            log.debug("sLitIdioma: " + sLitIdioma);
        if (log.isDebugEnabled())
            log.debug("sIdioma: " + sIdioma);

    }

}
