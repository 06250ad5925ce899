package tlcl.ficheros.exportacion;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.NumericStringFormat;

import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.servicios.ordenes.TLCLSvConsultaCabeceraOrdenTotal;
import tlcl.servicios.ordenes.TLCLSvConsultaDetalle;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLTrace;

/**
 * Exportador de ficheros DIE para Mexico.
 */
public class TLCLMXDIEExportador extends TLCLComExportador {

    /**
     * Numero de lineas del fichero
     */
    private int iNumLineas = 0;
    
    /**
     * Clave del ordenante
     */
    private String claveOrdenante = "";
    
    /**
     * Modo de pago (tipo)
     */
    private String sModoPago = "";

    /**
     * Metodo de escribir la cabecera.
     * @param vCabecera Vector de datos con informacion sobre la cabecera de fichero.
     * @throws BbvaARQException Lanza una excepcion en el caso de que se produzca algun error.
     */
    public void escribirCabecera(Vector vCabecera) throws BbvaARQException {
        // Builds and writes one 500-character header record "A110" per header entry after the
        // first. exportar only passes a vector of exactly two entries, so in practice this writes
        // a single line.
        TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "Inicio", null);
        // Procedemos al recorrido del VO devuelto por el BO
        Enumeration enumCabeceraFichero = vCabecera.elements();
        // Nos situamos en el primer registro, ya que el 0 solo devuelve el importe total
        enumCabeceraFichero.nextElement();
        // After skipping element 0, the only entry left in the vector from exportar is index 1, so
        // this loop runs once.
        while (enumCabeceraFichero.hasMoreElements()) {
            // Obtenemos objeto de entrada al formater
            TLCLNeInfConsultaCabeceraOrdenTotal infCabecera = (TLCLNeInfConsultaCabeceraOrdenTotal) enumCabeceraFichero.nextElement();
            // Linea a escribir en el fichero resultado
            String escribirCabecera = "";
            // The trimmed origin code is stored so it can be written below as the 13-character
            // ordering-party key.
            setClaveOrdenante(infCabecera.codigoOrigen.trim());
            setIdOrigen(infCabecera.codIdOrden);
            // Obtenemos la fecha actual
            TLCLDateFormat dateFormat = new TLCLDateFormat();
            // The file's generation date uses the day-month-year pattern, which gives 8 digits to
            // match the 8-character field.
            dateFormat.setPattern("ddMMyyyy");
            String sFechaActual = dateFormat.format(new GregorianCalendar().getTime());
            // Carga del registro de cabecera
            escribirCabecera = escribirCabecera + "A110";
            // Field widths here are 4 + 8 + 7 + 12 + 13 + 456 = 500. Any width change must be
            // offset in the filler to keep the record length.
            escribirCabecera = escribirCabecera + formatearCampos('N', sFechaActual, 8);
            escribirCabecera = escribirCabecera + formatearCampos('N', infCabecera.cuenta, 7);
            escribirCabecera = escribirCabecera + formatearCampos('A', infCabecera.nombreFichero.trim(), 12);
            escribirCabecera = escribirCabecera + formatearCampos('A', getClaveOrdenante(), 13);
            // Trailing filler brings the header record to 500 characters.
            escribirCabecera = escribirCabecera + formatearCampos('X', null, 456);
            // Fin de la carga del registro de cabecera
            try {
                TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "inicio escribeLinea()", null);
                escribeLinea(escribirCabecera);
                TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "fin  escribeLinea()", null);
                TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "inicio setINumLineas()", null);
                // The line count goes up only after the write succeeds. escribirPie reads this
                // count, so the header must be written first.
                setINumLineas(getINumLineas() + 1);
                TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "fin setINumLineas()", null);
            } catch (Exception ex) {
                TLCLTrace.trace(8, "TLCLMXDIEExportador","escribirCabecera", "Se ha producido la excepcion --> " + ex.getMessage(), ex);
                throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
            }
        }
        TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "Inicio", null);
    }

    /**
     * Metodo que escribe en el fichero los registros del cuerpo del fichero.
     * @param vEntradaDetalle Vector de VOs con la informacion sobre las ordenes del cliente.
     * @throws BbvaARQException Lanza una excepcion en el caso de que se produzca algun error.
     */
    public void escribirDetalle(Vector vEntradaDetalle) throws BbvaARQException {
        boolean bHayConcepto = false;
        String escribirDetalle = "";
        try {
            TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirDetalle", "Inicio", null);
            // A missing index or an element of the wrong type raises an exception here. The outer
            // catch turns it into GMO9900011.
            Vector vDetalleOrden = (Vector) vEntradaDetalle.elementAt(0);
            Vector vDestinoOrden = (Vector) vEntradaDetalle.elementAt(1);
            Vector vConceptoOrden = (Vector) vEntradaDetalle.elementAt(2);
            
            // The three vectors must be the same length, because the loop reads index i from all
            // of them. Empty vectors pass this check and write no detail lines.
            if ((vDetalleOrden.size() != vDestinoOrden.size()) || (vDetalleOrden.size() != vConceptoOrden.size())) {
                throw BbvaARQException.tipificarExcepcion("GMO9900011", null);
            }
            int i = 0;
            // i advances only after a line is written and counted, so an exception ends the loop
            // rather than skipping an order.
            while (i < vDetalleOrden.size()) {
                escribirDetalle = "";
                //Una cuenta formateada para Mexico con todos sus datos
                TLCLONFormateoCuentas auxCuentaMx = new TLCLONFormateoCuentas();
                // Obtenemos el objeto detalle
                TLCLNeInfDetalleOrden auxDetalle = (TLCLNeInfDetalleOrden)vDetalleOrden.elementAt(i);
                // Obtenemos el objeto destino para la orden anterior
                TLCLNeInfDestinoOrden auxDestino = (TLCLNeInfDestinoOrden)vDestinoOrden.elementAt(i);
                // Vamos con el objeto concepto de la orden
                TLCLNeInfConceptoDetalle auxConcepto = (TLCLNeInfConceptoDetalle)((Vector)vConceptoOrden.elementAt(i)).elementAt(0);
                
                // Carga del registro "A210"
                escribirDetalle = "A210";
                //----------------------------------------------------
                // Obtenemos la forma de pago
                //----------------------------------------------------
                String sFormaPago = auxDetalle.formaPago.trim();
                // sFormaPago decides below whether the account fields are filled or zeroed.
                escribirDetalle = escribirDetalle + formatearCampos('A', sFormaPago.trim(), 1);
                //----------------------------------------------------
                // Tipo de instruccion
                //----------------------------------------------------
                escribirDetalle = escribirDetalle + formatearCampos('N', auxDetalle.tipoInstruccion.trim(), 1);
                //----------------------------------------------------
                escribirDetalle = escribirDetalle + formatearCampos('A', auxDetalle.referenciaDetalle.trim(), 12);
                //----------------------------------------------------
                // Concepto de la orden
                escribirDetalle = escribirDetalle + formatearCampos('A', auxConcepto.descConcepto.trim(), 13);
                //----------------------------------------------------
                // Hay que formatear el importe: primero se separan los enteros de los decimales
                // y se meten en los campos correspondientes
                //----------------------------------------------------
                DataField df = new DataField();
                // The amount is split at the decimal separator into a 14-character integer part
                // and a 2-character decimal part. For example, 1234.5 formats as "1234.50", giving
                // "1234" and "50".
                df.setValue(auxDetalle.importe);
                NumericStringFormat nsf = new NumericStringFormat();
                // Without a thousands separator, the part before the decimal separator is only
                // digits and fits the numeric field.
                nsf.setUseThousandsSeparator(false);
                nsf.setShowDecimals(true);
                nsf.setDecimalPlaces(2);
                // The split depends on the formatted text containing this separator. Changing the
                // decimal settings above can move or remove it.
                char separador = nsf.getDecimalSeparator();
                String importeTotalDivisa = nsf.formatField(df);
                // Up to this point the record is 4 + 1 + 1 + 12 + 13 + 14 = 45 characters.
                escribirDetalle = escribirDetalle + formatearCampos('N', importeTotalDivisa.substring(0,importeTotalDivisa.indexOf(separador)).trim(), 14);

            //	Decimales
                escribirDetalle = escribirDetalle + formatearCampos('D', importeTotalDivisa.substring(importeTotalDivisa.indexOf(separador) + 1).trim(), 2);
            //  Termina el formateo del importe
                //----------------------------------------------------
                escribirDetalle = escribirDetalle + formatearCampos('N', auxDetalle.referenciaDocumento.trim(), 30);
                //----------------------------------------------------
                // Modo de pago
                String sModoPago = auxDetalle.modoTipoPago.trim();
                // This local variable is separate from the sModoPago field.
                escribirDetalle = escribirDetalle + formatearCampos('A', sModoPago, 2);
                //----------------------------------------------------
                // Fecha de "emision" de la orden
                String sFechaInicio = formatearCampos('N', auxDetalle.fechaExpedicion.trim(), 8);
                // The date is padded to 8 digits first. The year-month-day form is then reordered
                // to day-month-year: AAAAMMDD becomes DDMMAAAA.
                escribirDetalle = escribirDetalle + sFechaInicio.substring(6, 8);
                escribirDetalle = escribirDetalle + sFechaInicio.substring(4, 6);
                escribirDetalle = escribirDetalle + sFechaInicio.substring(0, 4);
                //----------------------------------------------------
                // Fecha de "vencimiento" de la orden
                String sFechaFinal = formatearCampos('N', auxDetalle.fechaVencimiento.trim(), 8);
                // Same reordering for the due date. Both dates assume the source has the year
                // first.
                escribirDetalle = escribirDetalle + sFechaFinal.substring(6,8);
                escribirDetalle = escribirDetalle + sFechaFinal.substring(4,6);
                escribirDetalle = escribirDetalle + sFechaFinal.substring(0,4);
                //----------------------------------------------------
                String sTipoCuenta = auxDestino.sClaseAsu;
                // Miramos la forma de pago
                if (sFormaPago.equals("1")) {
                    // Both branches write 2 + 4 + 5 + 20 + 35 + 1 + 19 = 86 characters, so the
                    // record stays aligned whichever branch runs.
                    escribirDetalle = escribirDetalle + formatearCampos('X', null, 2);
                    // el campo del banco se rellena con 0
                    escribirDetalle = escribirDetalle + formatearCampos('N', "0", 4);
                    // el campo de la oficina se rellena con 0
                    escribirDetalle = escribirDetalle + formatearCampos('N', "0", 5);
                    // el campo de la cuenta se rellena con 0
                    escribirDetalle = escribirDetalle + formatearCampos('N', "0", 20);
                    // Nombre del destinatario
                    if (auxDestino.descDestino == null) {
                        // Any missing mandatory destination data aborts the whole export with
                        // GMO9900011, not just this order.
                        TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "Error - auxDestino.descDestino es null", null);
                        throw BbvaARQException.tipificarExcepcion("GMO9900011", null);
                    }
                    escribirDetalle = escribirDetalle + formatearCampos('A', auxDestino.descDestino.trim(), 35);
                    // tipo de documento
                    if ((auxDestino.tipoDocumento != null) && 
                        (!auxDestino.tipoDocumento.startsWith("1") && 
                         !auxDestino.tipoDocumento.startsWith("2") && 
                         !auxDestino.tipoDocumento.startsWith("3") && 
                         !auxDestino.tipoDocumento.startsWith("4") && 
                         !auxDestino.tipoDocumento.startsWith("5") && 
                         !auxDestino.tipoDocumento.startsWith("6"))) {
                        TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "Error - auxDestino.tipoDocumento es erroneo", null);
                        throw BbvaARQException.tipificarExcepcion("GMO9900011", null);
                    }
                    escribirDetalle = escribirDetalle + formatearCampos('A', auxDestino.tipoDocumento.trim(), 1);
                    // Nif del destinatario
                    if (auxDestino.nifDestino == null) {
                        TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "Error - auxDestino.nifDestino es null", null);
                        throw BbvaARQException.tipificarExcepcion("GMO9900011", null);
                    }
                    // The tax id is cut or padded to 19 characters.
                    escribirDetalle = escribirDetalle + formatearCampos('A', auxDestino.nifDestino.trim(), 19);
                } else {
                    // sTipoCuen and sCuentaUnif are not read after this point.
                    String sTipoCuen = auxDestino.sClaseAsu;
                    String sCuentaUnif = auxDestino.cuentaDestino;
                    // Preparamos el formateador de cuentas
                    TLCLOnFormateadorAsuntosMexico tLCLOnFormateadorAsuntosMexico = new TLCLOnFormateadorAsuntosMexico();
                    // Formateamos la cuenta
                    tLCLOnFormateadorAsuntosMexico.formatea(new Integer(auxDestino.iCodBanCsb).toString(),
                                                            new Integer(auxDestino.iCodOficPlaz).toString(),
                                                            "",
                                                            auxDestino.cuentaDestino,
                                                            auxDestino.sClaseAsu);
                    // Tipo de cuenta
                    escribirDetalle = escribirDetalle + formatearCampos('A', tLCLOnFormateadorAsuntosMexico.getTipoCuenta(), 2);
                    // Banco
                    escribirDetalle = escribirDetalle + formatearCampos('N', tLCLOnFormateadorAsuntosMexico.getBanco(), 4);
                    // Oficina
                    escribirDetalle = escribirDetalle + formatearCampos('N', tLCLOnFormateadorAsuntosMexico.getOficina(), 5);
                    // Cuenta
                    escribirDetalle = escribirDetalle + formatearCampos('N', tLCLOnFormateadorAsuntosMexico.getBanco() + tLCLOnFormateadorAsuntosMexico.getOficina() + tLCLOnFormateadorAsuntosMexico.getCuenta(), 20);
                    // Nombre del destinatario
                    if (auxDestino.descDestino == null) {
                        TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirCabecera", "Error - auxDestino.descDestino es null", null);
                        throw BbvaARQException.tipificarExcepcion("GMO9900011", null);
                    }
                    // A recipient name of "N/A" in any letter case is written as an empty
                    // 35-character field.
                    if (auxDestino.descDestino.equalsIgnoreCase("N/A")) {
                        escribirDetalle = escribirDetalle + formatearCampos('A', "", 35);
                    } else {
                        escribirDetalle = escribirDetalle + formatearCampos('A', auxDestino.descDestino.trim(), 35);
                    }
                    // In the account branch, the document type and tax id positions are filler.
                    escribirDetalle = escribirDetalle + formatearCampos('X', null, 1);
                    // Nif del destinatario
                    escribirDetalle = escribirDetalle + formatearCampos('X', null, 19);
                }
                // From here on both branches share the same layout: 35 + 1 + 19 + 13 + 13 + 7 + 40
                // + 191 = 319 characters. Together with 95 before the branch and 86 in it, that
                // gives 500.
                escribirDetalle = escribirDetalle + formatearCampos('X', null, 35);
                // tipo de documento
                escribirDetalle = escribirDetalle + formatearCampos('X', null, 1);
                // Nif del destinatario
                escribirDetalle = escribirDetalle + formatearCampos('X', null, 19);
                // Referencia de debito
                escribirDetalle = escribirDetalle + formatearCampos('A', auxDestino.codDestino.trim(), 13);
                // Referencia de credito
                escribirDetalle = escribirDetalle + formatearCampos('X', null, 13);
                // Plaza destino ABA
                escribirDetalle = escribirDetalle + formatearCampos('X', null, 7);
                // Referencia de la negociacion (BOP)
                escribirDetalle = escribirDetalle + formatearCampos('X', null, 40);
                // Otros datos
                escribirDetalle = escribirDetalle + formatearCampos('X', null, 191);
                // Fin de la carga del registro "A210"
                try {
                    TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirDetalle", "Inicio escribeLinea()", null);
                    escribeLinea(escribirDetalle);
                    TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirDetalle", "fin escribeLinea()", null);
                    TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirDetalle", "inicio setINumLineas()", null);
                    // The detail count adds to the header line already counted.
                    setINumLineas(getINumLineas() + 1);
                    TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirDetalle", "fin setINumLineas()", null);
                    i++;
                } catch(Exception ex) {
                    TLCLTrace.trace(8, "TLCLMXDIEExportador","escribirDetalle", "Se ha producido la excepcion --> " + ex.getMessage(), ex);
                    throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
                }
            }
            TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirDetalle", "Fin", null);
        } catch (Exception ex) {
            TLCLTrace.trace(8, "TLCLMXDIEExportador","escribirDetalle", "Se ha producido la excepcion --> " + ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
        }
    }

    /**
     * Metodo que escribe el pie del fichero.
     * @param vCabecera Vector de datos con informacion sobre la cabecera del fichero.
     * @throws BbvaARQException Lanza una excepcion en el caso de que se produzca algun error.
     */
    public void escribirPie(Vector vCabecera) throws BbvaARQException {
        try {
            TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirPie", "Inicio", null);
            // Procedemos al recorrido del VO devuelto por el BO
            Enumeration enumPieFichero = vCabecera.elements();
            // Posicionamos el enumerador al primero ya que en el 0 solo aparece el importe de la orden
            enumPieFichero.nextElement();
            while (enumPieFichero.hasMoreElements()) {
                // Pie de fichero a escribir
                String escribirPie = "";
                TLCLNeInfConsultaCabeceraOrdenTotal infPie = (TLCLNeInfConsultaCabeceraOrdenTotal) enumPieFichero.nextElement();
                // Reads the payment form from the header entry. The two branches write the same
                // widths (72 characters) but put the totals in different positions.
                String sModoPago = infPie.formPago;
                // Carga del registro de "Pie de fichero"
                escribirPie = escribirPie + "A910";
                //-----------------------------------------------------------------------
                // Segun la forma de pago
                if (sModoPago.equals("1")) {
                    // Total de registros informados
                    escribirPie = escribirPie + formatearCampos('N', new Integer(infPie.numeroOrdenes).toString().trim(), 8);
                    //----------------------------------------------------
                    // Hay que formatear el importe: primero se separan los enteros de los decimales y se meten en los
                    // campos correspondientes
                    //----------------------------------------------------
                    DataField df = new DataField();
                    // The total amount is split into 14 integer and 2 decimal characters, in the
                    // same way as in the detail records.
                    df.setValue(infPie.sumImportes);
                    NumericStringFormat nsf = new NumericStringFormat();
                    nsf.setUseThousandsSeparator(false);
                    nsf.setShowDecimals(true);
                    nsf.setDecimalPlaces(2);
                    char separador = nsf.getDecimalSeparator();
                    String importeTotalDivisa = nsf.formatField(df);
                    escribirPie = escribirPie + formatearCampos('N', importeTotalDivisa.substring(0,importeTotalDivisa.indexOf(separador)).trim(), 14);
                //	Decimales
                    escribirPie = escribirPie + formatearCampos('D', importeTotalDivisa.substring(importeTotalDivisa.indexOf(separador) + 1).trim(), 2);
                    // Campos fijos a cero
                    escribirPie = escribirPie + formatearCampos('N', "0", 8);
                    escribirPie = escribirPie + formatearCampos('N', "0", 16);
                    escribirPie = escribirPie + formatearCampos('N', new Integer(infPie.numeroOrdenes).toString().trim(), 8);
                    escribirPie = escribirPie + formatearCampos('N', importeTotalDivisa.substring(0,importeTotalDivisa.indexOf(separador)).trim(), 14);
                //	Decimales
                    escribirPie = escribirPie + formatearCampos('D', importeTotalDivisa.substring(importeTotalDivisa.indexOf(separador) + 1).trim(), 2);
                } else {
                    // For other forms the first pair is zeroed, and the totals fill both the
                    // second and third positions.
                    escribirPie = escribirPie + formatearCampos('N', "0", 8);
                    escribirPie = escribirPie + formatearCampos('N', "0", 16);
                    escribirPie = escribirPie + formatearCampos('N', new Integer(infPie.numeroOrdenes).toString().trim(), 8);
                    DataField df = new DataField();
                    df.setValue(infPie.sumImportes);
                    NumericStringFormat nsf = new NumericStringFormat();
                    nsf.setUseThousandsSeparator(false);
                    nsf.setShowDecimals(true);
                    nsf.setDecimalPlaces(2);
                    char separador = nsf.getDecimalSeparator();
                    String importeTotalDivisa = nsf.formatField(df);
                    escribirPie = escribirPie + formatearCampos('N', importeTotalDivisa.substring(0,importeTotalDivisa.indexOf(separador)).trim(), 14);
                //	Decimales
                    escribirPie = escribirPie + formatearCampos('D', importeTotalDivisa.substring(importeTotalDivisa.indexOf(separador) + 1).trim(), 2);
                    escribirPie = escribirPie + formatearCampos('N', new Integer(infPie.numeroOrdenes).toString().trim(), 8);
                    escribirPie = escribirPie + formatearCampos('N', importeTotalDivisa.substring(0,importeTotalDivisa.indexOf(separador)).trim(), 14);
                    //	Decimales
                    escribirPie = escribirPie + formatearCampos('D', importeTotalDivisa.substring(importeTotalDivisa.indexOf(separador) + 1).trim(), 2);
                }
                // Numero total de lineas, incluido el pie
                escribirPie = escribirPie + formatearCampos('N', new Integer(getINumLineas() + 1).toString().trim(), 10);
                // Filler brings the footer to 4 + 72 + 10 + 414 = 500 characters.
                escribirPie = escribirPie + formatearCampos('X', null, 414);
                // Fin de carga del registro de "Pie de fichero"
                try {
                    TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirPie", "inicio escribeLinea()", null);
                    escribeLinea(escribirPie);
                    TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirPie", "fin escribeLinea()", null);
                } catch(Exception ex) {
                    TLCLTrace.trace(8, "TLCLMXDIEExportador","escribirPie", "Se ha producido la excepcion --> " + ex.getMessage(), ex);
                    throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
                }
            }
            TLCLTrace.trace(32, "TLCLMXDIEExportador","escribirPie", "Fin", null);
        } catch(Exception ex) {
            TLCLTrace.trace(8, "TLCLMXDIEExportador","escribirPie", "Se ha producido la excepcion --> " + ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
        }
    }

    /**
     * Metodo de exportacion de ficheros DIE de Mexico.
     * Metodo de nombre igual al interface que indica lo que debe ser capaz de hacer una clase exportadora
     *         de cualquier fichero
     * @param codCliente Codigo de cliente.
     * @param nomFichero Nombre de fichero.
     * @param idOrden Identificador de la orden.
     * @param claseOrden Clase de la orden.
     * @param usuario Usuario.
     * @return Tamano del fichero generado.
     * @throws BbvaNGException Lanza una excepcion del tipo de base de las que se lanzan desde un BO.
     * @throws BbvaARQException Lanza una excepcion en el caso de que se produzca algun error.
     */
    public long exportar(String codCliente, String nomFichero, String idOrden, String claseOrden, String usuario) throws BbvaNGException, BbvaARQException{
        //Vector de parametros de entrada y salida
        //Servicio para consultar datos graficos de una orden
        Vector cabecera = null;
        // All data is queried before the file is opened, so a failed query never opens a file.
        TLCLSvConsultaCabeceraOrdenTotal svConsultaCabeceraOrdenTotal = new TLCLSvConsultaCabeceraOrdenTotal();
        Vector entradaCabecera = new Vector();
        Vector entradaListaDetalles = new Vector();
        Vector salidaListaDetalles = new Vector();

        //Servicio para consultar el detalle de ordenes
        TLCLSvListaDetalles svListaDetalles = new TLCLSvListaDetalles();
        Vector vEntradaListaDetalles = new Vector();
        Vector vSalidaListaDetalles = new Vector();

        // Servicio para consultar el detalle de las ordenes obtenidas
        TLCLSvConsultaDetalle svConsultaDetalle = new TLCLSvConsultaDetalle();
        Vector vEntradaConsultaDetalle = new Vector();
        Vector vSalidaConsultaDetalle = new Vector();
        try {
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "Inicio", null);
            setCodCliente(codCliente.trim());
            setNomFichero(nomFichero);
            
            // Parametros para la consulta de la cabecera del fichero
            entradaCabecera.addElement(codCliente);
            entradaCabecera.addElement(claseOrden);
            entradaCabecera.addElement(idOrden);
            // The fourth header parameter is always zero here.
            entradaCabecera.addElement(new Integer("0"));
            entradaCabecera.addElement(usuario);
            
            svConsultaCabeceraOrdenTotal.setControlServicio(getControlServicio());
            //Obtenemos la cabecera
            cabecera = svConsultaCabeceraOrdenTotal.execute(entradaCabecera);
            // The header must have exactly two entries: element 0 holds only the total, and
            // element 1 is the record used for the header and footer.
            if (cabecera == null || cabecera.size() != 2) {
                TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "Error - la cabecera es null o el tama\u00f1o es distinto a 2", null);
                throw new BbvaNGException("GGE9900009", "99", null, null);
            }
            // Carga de datos para la consulta de la lista de detalles
            vEntradaListaDetalles.addElement(codCliente);
            vEntradaListaDetalles.addElement(claseOrden);
            vEntradaListaDetalles.addElement(idOrden);
            vEntradaListaDetalles.addElement(usuario);
            
            svListaDetalles.setControlServicio(getControlServicio());
            //Obtenemos el numero de ordenes
            vSalidaListaDetalles = svListaDetalles.execute(vEntradaListaDetalles);
            
            // De la salida de la lista de detalles, el 1o, que es la presentacion
            TLCLNeInfPresentacion salidaInfPres = new TLCLNeInfPresentacion();
            // The first element of the detail list output is the presentation. The same object is
            // passed on to the detail query.
            salidaInfPres = (TLCLNeInfPresentacion) vSalidaListaDetalles.elementAt(0);
            Vector auxVector = new Vector();
            // An empty presentation stops the export before the file is opened.
            if (salidaInfPres == null || salidaInfPres.vContenido.size() == 0) {
                TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "Error - salidaInfPres es null o vacio", null);
                throw new BbvaNGException("GGE9900009", "99", null, null);
            }

            // Carga de datos para la consulta del detalle de las ordenes seleccionadas
            vEntradaConsultaDetalle.addElement(codCliente);
            vEntradaConsultaDetalle.addElement(claseOrden);
            vEntradaConsultaDetalle.addElement(salidaInfPres);
            vEntradaConsultaDetalle.addElement(usuario);
            
            svConsultaDetalle.setControlServicio(getControlServicio());
            //Obtenemos el detalle de las ordenes seleccionadas
            vSalidaConsultaDetalle = svConsultaDetalle.consultaExportacion(vEntradaConsultaDetalle);
            // Only null is rejected here. An empty result writes a file with just a header and a
            // footer.
            if (vSalidaConsultaDetalle == null) {
                TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "Error - vSalidaConsultaDetalle es null", null);
                throw new BbvaNGException("GGE9900009", "99", null, null);
            }
            
            // Apertura del fichero temporal
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "inicio abrirFichero()", null);
            abrirFichero();
            try {
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "fin abrirFichero()", null);
            
            // Escritura de la cabecera del fichero
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "inicio escribirCabecera()", null);
            // The order must stay header, details, footer, because the footer's line total depends
            // on the lines counted before it.
            escribirCabecera(cabecera);
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "fin escribirCabecera()", null);
            
            // Escritura del cuerpo del fichero (cada orden)
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "inicio escribirDetalle()", null);
            escribirDetalle(vSalidaConsultaDetalle);
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "fin escribirDetalle()", null);
            
            // Escritura del pie del fichero
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "inicio escribirPie()", null);
            escribirPie(cabecera);
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "fin escribirPie()", null);
            
            } finally {
            // Cerrado del fichero
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "inicio cerrarFichero()", null);
            cerrarFichero();
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "fin cerrarFichero()", null);
            }
            TLCLTrace.trace(32, "TLCLMXDIEExportador","exportar", "Fin", null);
        } catch(BbvaNGException exNGE) {
            // An error that already has a code is passed on unchanged. One without a code gets
            // GMO9900011, and this exporter is set as its origin.
            if (exNGE.getCodeError() != null) {
                TLCLTrace.trace(8, "TLCLMXDIEExportador","exportar", "Se ha producido la excepcion --> " + exNGE.getMessage(), exNGE);
                throw exNGE;
            } else {
                TLCLTrace.trace(8, getClass().getName(),"exportar","Se ha producido una excepcion -> " + exNGE.getMessage(), exNGE);
                exNGE.setCodeError("GMO9900011");
                exNGE.setOrigen(this);
                throw exNGE;
            }
        } catch(Exception ex) {
            TLCLTrace.trace(8, "TLCLMXDIEExportador","exportar", "Se ha producido la excepcion --> " + ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion("GMO9900011", ex);
        }
        // tamFich is returned as it stands after the file is closed.
        return tamFich;
    }
    
    /** Gets the claveOrdenante attribute of the TLCLMXDIEExportador object
     * @return The claveOrdenante value
     */
    private String getClaveOrdenante() {
        return this.claveOrdenante;
    }
    
    /** Gets the iNumLineas attribute of the TLCLMXDIEExportador object
     * @return The iNumLineas value
     */
    private int getINumLineas() {
        return this.iNumLineas;
    }
    
    /** Gets the modoPago attribute of the TLCLMXDIEExportador object
     * @return The modoPago value
     */
    private String getModoPago() {
        return this.sModoPago;
    }
    
    /** Sets the new claveOrdenante attribute of the TLCLMXDIEExportador object
     * @param newClaveOrdenante The new claveOrdenante value
     */
    private void setClaveOrdenante(String newClaveOrdenante) {
        this.claveOrdenante = newClaveOrdenante;
    }
    
    /** Sets the new iNumLineas attribute of the TLCLMXDIEExportador object
     * @param newINumLineas The new iNumLineas value
     */
    private void setINumLineas(int newINumLineas) {
        // Only the write paths in escribirCabecera and escribirDetalle change this counter.
        this.iNumLineas = newINumLineas;
    }
}
