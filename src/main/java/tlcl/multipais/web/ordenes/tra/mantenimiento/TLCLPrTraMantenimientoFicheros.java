/*
 * Builds the table of navigation URLs and bare request values that a page of the file-maintenance
 * process uses for its buttons and links. actualizarUrlData is the entry point. It reads the state
 * (estado) of the operation about to run and that operation's name, then fills one Hashtable with
 * entries keyed by button name. For the file-list operation it fills the table itself. For each
 * order-maintenance operation it hands the same table to the matching actualizarUrlData* helper,
 * which adds entries for that state; the print operation gets entries chosen by getBancoAsunto.
 * That shared table is the only state passed between the methods, and it reaches the page only
 * through the single setUrlData call at the end.
 */
package tlcl.multipais.web.ordenes.tra.mantenimiento;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

import tlcl.base.operacion.TLCLProceso;
import tlcl.comun.codigoservicio.TLCLNuevosCodigoServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Process class that adds URL selection to TLCLProceso; it declares no fields, so every result is
 * built from the inherited accessors (getOperacionAEjecutar, getNombreOperacionAEjecutar,
 * getValueAt, getBancoAsunto, getNewCodigoServicio) at the moment actualizarUrlData runs.
 */
public class TLCLPrTraMantenimientoFicheros extends TLCLProceso
{

    /**
     * No-argument constructor; it relies entirely on the superclass default constructor and adds
     * no setup of its own.
     */
    public TLCLPrTraMantenimientoFicheros()
    {
    }

    /**
     * Creates the process for the given operation name by delegating to TLCLProceso; any
     * IOException from the superclass propagates unchanged.
     */
    public TLCLPrTraMantenimientoFicheros(String anOperationName)
        throws IOException
    {
        super(anOperationName);
    }

    /**
     * Creates the process under an existing parent Context; the superclass does the work, and its
     * IOException and DSEInvalidRequestException propagate to the caller.
     */
    public TLCLPrTraMantenimientoFicheros(String anOperationName, Context aParentContext)
        throws IOException, DSEInvalidRequestException
    {
        super(anOperationName, aParentContext);
    }

    /**
     * Same as the Context variant but the parent context is named by a String, so the superclass
     * may also throw DSEObjectNotFoundException when that name cannot be resolved.
     */
    public TLCLPrTraMantenimientoFicheros(String anOperationName, String aParentContext)
        throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
    {
        super(anOperationName, aParentContext);
    }

    /**
     * Computes and publishes the URL table for the current operation and state. Operation-name
     * checks pick the branch, and inside each branch the estado string picks the entries. Any
     * exception from the branches or helpers, including the BbvaARQException rethrown by
     * actualizarUrlDataCO, is caught below. In that case setUrlData is skipped, so the previously
     * stored URL data is left as it was instead of being replaced by a partial table.
     */
    public void actualizarUrlData()
    {
        // Starts empty on every call, so entries never carry over between calls. An operation or
        // state that matches no branch still publishes this empty table through setUrlData.
        Hashtable h = new Hashtable();
        try
        {
            // The state is compared with String.equals against literals such as "1" or "3", so
            // only an exact match counts: "01" or " 1" selects nothing. A null state or a null
            // operation throws a NullPointerException, which the catch block turns into a trace
            // and no setUrlData call.
            String estado = getOperacionAEjecutar().getEstado();
            // The two ifs have no braces, so the trailing else if for state "3" binds to the inner
            // estado test. State "3" therefore adds its volver entry only for the file-list
            // operation, and any other state adds nothing here.
            if(getNombreOperacionAEjecutar().equals("tlcl_com_lista_ficheros_op"))
                if(estado.equals("1"))
                {
                    // The detail URL for the urlDetalleCol key depends on the tipoOrdenPr context
                    // value and has three outcomes: "PTR", some other non-null value, or null.
                    if(getValueAt("tipoOrdenPr") != null)
                    {
                        // The cast throws ClassCastException if tipoOrdenPr holds a non-String.
                        // That exception is absorbed by the generic catch, and then no URL data is
                        // set at all.
                        String tipoOrden = (String)getValueAt("tipoOrdenPr");
                        // For "PTR" the URL stays in tlcl_tra_mantenimiento_ficheros_pr and adds a
                        // tipoOrden parameter. For example, it builds
                        // OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&tipoOrden=PTR&registroOrden=.
                        // Any other non-null value switches to the
                        // tlcl_rec_mantenimiento_ficheros_pr process with no tipoOrden parameter.
                        if(getValueAt("tipoOrdenPr").equals("PTR"))
                            h.put("urlDetalleCol", (new StringBuffer())
                                .append("OperacionCBTFServlet?proceso=")
                                .append("tlcl_tra_mantenimiento_ficheros_pr")
                                .append("&operacion=")
                                .append("tlcl_tra_mantenimiento_ordenes_op_co")
                                .append("&accion=consultarRemesaInicio")
                                .append("&tipoOrden=")
                                .append(tipoOrden)
                                .append("&registroOrden=")
                                .toString());
                        else
                            h.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr" + "&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");
                    } else
                    {
                        // With no tipoOrdenPr in the context, urlDetalleCol falls back to the tra
                        // process and op_co operation without a tipoOrden parameter. This is the
                        // PTR URL minus the tipoOrden part.
                        h.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");
                    }
                    // The borrar entry for the list page posts back to the list operation itself
                    // with accion=borrarFicheros. It carries no record parameter, unlike the
                    // detail URLs below.
                    h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros");
                    // Each urlDetalle* entry targets a different order-maintenance operation with
                    // accion=consultarRemesaInicio. Each one ends in an empty registroOrden=
                    // parameter, so whatever the caller appends to the URL becomes the record
                    // value.
                    h.put("urlDetalleMex", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=consultarRemesaInicio&registroOrden=");
                    h.put("urlDetalleChi", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=consultarRemesaInicio&registroOrden=");
                    h.put("urlDetallePrc", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=consultarRemesaInicio&registroOrden=");
                    h.put("urlDetalleVen", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=consultarRemesaInicio&registroOrden=");
                    h.put("urlDetallePer", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=consultarRemesaInicio&registroOrden=");
                    h.put("urlDetalleArg", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=consultarRemesaInicio&registroOrden=");
                } else
                if(estado.equals("3"))
                    h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
            // The operation name is tested against each order-maintenance operation in turn with
            // independent ifs, not else-if. Because the names differ, at most one helper runs, and
            // it adds its entries to the same table h. A helper that matches no state leaves h
            // unchanged, so the table published may be empty.
            if(getNombreOperacionAEjecutar().equals("tlcl_tra_mantenimiento_ordenes_op_mx"))
                actualizarUrlDataMX(estado, h);
            if(getNombreOperacionAEjecutar().equals("tlcl_tra_mantenimiento_ordenes_op_cl"))
                actualizarUrlDataCL(estado, h);
            if(getNombreOperacionAEjecutar().equals("tlcl_tra_mantenimiento_ordenes_op_pr"))
                actualizarUrlDataPR(estado, h);
            if(getNombreOperacionAEjecutar().equals("tlcl_tra_mantenimiento_ordenes_op_pe"))
                actualizarUrlDataPE(estado, h);
            if(getNombreOperacionAEjecutar().equals("tlcl_tra_mantenimiento_ordenes_op_ve"))
                actualizarUrlDataVE(estado, h);
            if(getNombreOperacionAEjecutar().equals("tlcl_tra_mantenimiento_ordenes_op_co"))
                actualizarUrlDataCO(estado, h);
            if(getNombreOperacionAEjecutar().equals("tlcl_tra_mantenimiento_ordenes_op_ar"))
                actualizarUrlDataAR(estado, h);
            if(getNombreOperacionAEjecutar().equals("tlcl_com_impresion_op_multipais"))
            {
                // The print operation selects its target operation by bank number: 81 maps to
                // op_pe, 94 to op_mx and 85 to op_ar. Any other number sets no operacion entry,
                // although proceso and accion below are still set. A null bank value throws inside
                // the try and cancels setUrlData.
                if(getBancoAsunto().intValue() == 81)
                    h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_pe");
                else
                if(getBancoAsunto().intValue() == 94)
                    h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_mx");
                else
                if(getBancoAsunto().intValue() == 85)
                    h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_ar");
                // These entries are bare values rather than full servlet URLs, so a page can
                // assemble its own request from proceso, operacion and accion.
                h.put("proceso", "tlcl_tra_mantenimiento_ficheros_pr");
                h.put("accion", "generarDocumentoGuardar");
                // Only in state "1" does the print page also get a volver link back to the file
                // list; every other state leaves the print entries without it.
                if(estado.equals("1"))
                    h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
            }
            // This is the only place the table is handed over. It runs after all branches have
            // finished adding entries, so a helper must complete without throwing for its entries
            // to appear.
            setUrlData(h);
        }
        catch(Exception e)
        {
            // Failures are traced at level 8, the entry and exit traces in the helpers use level
            // 32, and nothing is rethrown. Callers therefore cannot tell from this method whether
            // setUrlData ran.
            TLCLTrace.trace(8, getClass().getName(), "actualizarUrlData()", "Error gen\u00e9rico.", e);
        }
    }

    /**
     * Adds the entries for operation op_ar to h according to estado. States "1" and "3" to "14"
     * are handled, and any other value, such as "2", adds nothing. Most URLs post back to
     * tlcl_tra_mantenimiento_ficheros_pr with operacion=tlcl_tra_mantenimiento_ordenes_op_ar and
     * differ only in accion.
     */
    public void actualizarUrlDataAR(String estado, Hashtable h)
    {
        // The entry and exit traces bracket the state selection; the exit trace runs whichever
        // branch matched, including none.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataArg", "Inicio", null);
        // In state "1" the page gets actions for the whole batch: add, finish, print listing,
        // delete orders, delete batch, go back and view. Each URL ends in an empty numOPRequest=
        // parameter for the caller to complete.
        if(estado.equals("1"))
        {
            // For example, the anyadir URL is
            // OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=anyadir&numOPRequest=,
            // with nothing after the equals sign.
            h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=anyadir&numOPRequest=");
            h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=finalizarRemesa&numOPRequest=");
            h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=consultarTipoListado&numOPRequest=");
            h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=borrarOrdenes&numOPRequest=");
            h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=borrarRemesa&numOPRequest=");
            // This volver entry leaves the op_ar operation and returns to
            // tlcl_com_lista_ficheros_op with accion=volverFicheros.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
            h.put("ver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=ver&numOPRequest=");
        } else
        if(estado.equals("3"))
        {
            // State "3" offers two choices: accept, which runs accion=terminarRemesa, or go back
            // to the batch view with accion=consultarRemesa, both within op_ar.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=terminarRemesa&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=consultarRemesa&numOPRequest=");
        } else
        if(estado.equals("4"))
        {
            // State "4" links to a different process,
            // tlcl_fir_firma_ficheros_servidor_pr_multipais. It passes empty filter parameters,
            // numTipFich=TRA and the service code that getNewCodigoServicio returns for
            // MP_FIRMA_DE_ARCHIVOS, then ends in numOPRequest=.
            h.put("firmar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais").append("&operacion=tlcl_fir_filtro_fichero_op_multipais").append("&accion=menu").append("&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=TRA&codTipDivisa=&estadoFich=&codigoServicio=").append(getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)).append("&numOPRequest=").toString());
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
        } else
        if(estado.equals("8"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
        else
        if(estado.equals("5"))
        {
            // State "5" gives accept, back and a conceptos action. The selection checks "8" before
            // "5", but with exact string matches the order does not change which branch runs.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=volver");
            h.put("conceptos", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=conceptos");
        } else
        if(estado.equals("6"))
        {
            // State "6" has the same three entries as state "5" plus seleccionarBeneficiarios, all
            // without a numOPRequest parameter.
            h.put("conceptos", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=conceptos");
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=volver");
            h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=seleccionarBeneficiarios");
        } else
        if(estado.equals("7"))
        {
            // In state "7" the aceptar and volver URLs end in numOPRequest=, while buscar does
            // not.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=aceptar&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=volver&numOPRequest=");
            h.put("buscar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar" + "&accion=buscar");
        } else
        if(estado.equals("9"))
        {
            // State "9" is a two-way choice: the si and no entries send accion=si or accion=no to
            // op_ar.
            h.put("si", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=si");
            h.put("no", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=no");
        } else
        if(estado.equals("10"))
        {
            // State "10" sets a full URL for generating the print document and one for going back.
            // It also sets the bare proceso, operacion, accionImp and accionVolver values, so a
            // page can rebuild either request itself.
            h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=generarDocumentoImpresion");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=consultarRemesa");
            h.put("proceso", "tlcl_tra_mantenimiento_ficheros_pr");
            h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_ar");
            h.put("accionImp", "generarDocumentoImpresion");
            h.put("accionVolver", "consultarRemesa");
        } else
        if(estado.equals("11"))
            h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
        else
        if(estado.equals("12"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=aceptar");
        else
        if(estado.equals("13"))
        {
            // State "13" maps its buscar key to accion=seleccionarBeneficiarios, not to
            // accion=buscar as state "7" does, so the same key sends a different action depending
            // on the state.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=volver");
            h.put("buscar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=seleccionarBeneficiarios");
        } else
        if(estado.equals("14"))
        {
            // State "14" offers only accept and back within op_ar, both without numOPRequest.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ar&accion=volver");
        }
        // The exit trace is reached for every estado, since no branch returns early and none of
        // the puts here throws.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataAR", "Fin", null);
    }

    /**
     * Adds the entries for operation op_cl. It handles states "1" and "3" to "12", and for those
     * states it uses the same keys as the op_ar helper minus conceptos and buscar. States "13" and
     * "14" are not handled, so they leave h unchanged.
     */
    public void actualizarUrlDataCL(String estado, Hashtable h)
    {
        // Entry and exit traces surround the selection, as in the other helpers, so a trace log
        // shows the helper ran even when no state matched.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataCL", "Inicio", null);
        // State "1" builds the seven batch-level URLs against op_cl, each ending in an empty
        // numOPRequest= parameter.
        if(estado.equals("1"))
        {
            h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=anyadir&numOPRequest=");
            h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=finalizarRemesa&numOPRequest=");
            h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=consultarTipoListado&numOPRequest=");
            h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=borrarOrdenes&numOPRequest=");
            h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=borrarRemesa&numOPRequest=");
            // volver returns to the file-list operation rather than to op_cl.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
            h.put("ver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=ver&numOPRequest=");
        } else
        if(estado.equals("3"))
        {
            // State "3" pairs terminarRemesa with a back link to consultarRemesa; both keep the
            // numOPRequest= suffix.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=terminarRemesa&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=consultarRemesa&numOPRequest=");
        } else
        if(estado.equals("4"))
        {
            // The signing link is built the same way as in the op_ar helper, with file type TRA
            // and the MP_FIRMA_DE_ARCHIVOS service code, so both helpers point at the same
            // filtered signing menu.
            h.put("firmar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais").append("&operacion=tlcl_fir_filtro_fichero_op_multipais").append("&accion=menu").append("&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=TRA&codTipDivisa=&estadoFich=&codigoServicio=").append(getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)).append("&numOPRequest=").toString());
            // After signing, volver leads back to the file list and not to the batch.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
        } else
        if(estado.equals("8"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
        else
        if(estado.equals("5"))
        {
            // State "5" has only accept and back here, with no conceptos entry.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=volver");
        } else
        if(estado.equals("6"))
        {
            // State "6" adds seleccionarBeneficiarios to the accept and back pair.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=volver");
            h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=seleccionarBeneficiarios");
        } else
        if(estado.equals("7"))
        {
            // State "7" keeps the numOPRequest= suffix on both URLs and sets no buscar entry.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=aceptar&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=volver&numOPRequest=");
        } else
        if(estado.equals("9"))
        {
            // State "9" maps si and no to the matching accion values on op_cl.
            h.put("si", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=si");
            h.put("no", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=no");
        } else
        if(estado.equals("10"))
        {
            // In state "10" the bare operacion value is op_cl, which matches the operation in the
            // two URLs set alongside it.
            h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=generarDocumentoImpresion");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=consultarRemesa");
            h.put("proceso", "tlcl_tra_mantenimiento_ficheros_pr");
            h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_cl");
            h.put("accionImp", "generarDocumentoImpresion");
            h.put("accionVolver", "consultarRemesa");
        } else
        if(estado.equals("11"))
            h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
        else
        if(estado.equals("12"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_cl&accion=aceptar");
        // Exit trace; states "11" and "12" above add a single entry each before reaching it.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataCL", "Fin", null);
    }

    /**
     * Adds the entries for operation op_co. It is the only helper that can throw: its body runs in
     * a try block, any exception is traced and rethrown through
     * BbvaARQException.tipificarExcepcion, and the exit trace is then skipped. Besides the states
     * shared with the other helpers it handles "14" and "15", and in state "4" it picks the
     * signing file type from tipoOrdenPr.
     */
    public void actualizarUrlDataCO(String estado, Hashtable h)
        throws BbvaARQException
    {
        // Entry trace; the method has two exits, a normal one through the final trace and an
        // exceptional one through the catch block.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataCo", "Inicio", null);
        try
        {
            // State "1" builds the batch-level URLs for op_co, each ending in numOPRequest=.
            if(estado.equals("1"))
            {
                h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=anyadir&numOPRequest=");
                h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=finalizarRemesa&numOPRequest=");
                h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=consultarTipoListado&numOPRequest=");
                h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=borrarOrdenes&numOPRequest=");
                h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=borrarRemesa&numOPRequest=");
                h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
                h.put("ver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=ver&numOPRequest=");
            } else
            if(estado.equals("3"))
            {
                // State "3" offers terminarRemesa or a return to consultarRemesa within op_co.
                h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=terminarRemesa&numOPRequest=");
                h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=consultarRemesa&numOPRequest=");
            } else
            if(estado.equals("4"))
            {
                // State "4" reads tipoOrdenPr, the same context value actualizarUrlData checks, so
                // a batch opened as "PTR" from the list also signs as "PTR".
                if(getValueAt("tipoOrdenPr") != null)
                {
                    String tipoOrden = (String)getValueAt("tipoOrdenPr");
                    // With tipoOrdenPr "PTR", the signing URL uses numTipFich=PTR and the
                    // CO_PRENOTIFICACIONES_DE_COBRO service code. Any other non-null value uses
                    // numTipFich=TRA with MP_FIRMA_DE_ARCHIVOS, the same as the other helpers.
                    if(getValueAt("tipoOrdenPr").equals("PTR"))
                        h.put("firmar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais").append("&operacion=tlcl_fir_filtro_fichero_op_multipais").append("&accion=menu").append("&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=PTR&codTipDivisa=&estadoFich=&codigoServicio=").append(getNewCodigoServicio(TLCLNuevosCodigoServicio.CO_PRENOTIFICACIONES_DE_COBRO)).append("&numOPRequest=").toString());
                    else
                        h.put("firmar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais").append("&operacion=tlcl_fir_filtro_fichero_op_multipais").append("&accion=menu").append("&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=TRA&codTipDivisa=&estadoFich=&codigoServicio=").append(getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)).append("&numOPRequest=").toString());
                    // The back link is the same in both tipoOrdenPr cases: it returns to the file
                    // list.
                    h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
                } else
                {
                    // With no tipoOrdenPr, the signing URL falls back to file type TRA and
                    // MP_FIRMA_DE_ARCHIVOS, the same as the non-PTR case.
                    h.put("firmar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais").append("&operacion=tlcl_fir_filtro_fichero_op_multipais").append("&accion=menu").append("&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=TRA&codTipDivisa=&estadoFich=&codigoServicio=").append(getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)).append("&numOPRequest=").toString());
                    h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
                }
            } else
            if(estado.equals("8"))
                h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
            else
            if(estado.equals("5"))
            {
                // State "5" here includes a conceptos action beside accept and back.
                h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=aceptar");
                h.put("conceptos", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=conceptos");
                h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=volver");
            } else
            if(estado.equals("6"))
            {
                // State "6" combines accept, conceptos, back and seleccionarBeneficiarios.
                h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=aceptar");
                h.put("conceptos", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=conceptos");
                h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=volver");
                h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=seleccionarBeneficiarios");
            } else
            if(estado.equals("7"))
            {
                // State "7" keeps the numOPRequest= suffix on accept and back.
                h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=aceptar&numOPRequest=");
                h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=volver&numOPRequest=");
            } else
            if(estado.equals("9"))
            {
                // State "9" maps si and no to the matching accion values on op_co.
                h.put("si", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=si");
                h.put("no", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=no");
            } else
            if(estado.equals("10"))
            {
                // State "10" sets the print URL, the back URL and the four bare values naming
                // op_co.
                h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=generarDocumentoImpresion");
                h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=consultarRemesa");
                h.put("proceso", "tlcl_tra_mantenimiento_ficheros_pr");
                h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_co");
                h.put("accionImp", "generarDocumentoImpresion");
                h.put("accionVolver", "consultarRemesa");
            } else
            if(estado.equals("11"))
                h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
            else
            if(estado.equals("12"))
                h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=aceptar");
            else
            if(estado.equals("14"))
            {
                // State "14" offers accept and back within op_co.
                h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=aceptar");
                h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_co&accion=volver");
            } else
            if(estado.equals("15"))
            {
                // State "15" occurs only in this helper. Its accept sends accion=continuarRemesa
                // to op_co and its volver returns to the file list. The bare proceso and operacion
                // values are also set, but accionImp and accionVolver are not.
                h.put("aceptar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=").append("tlcl_tra_mantenimiento_ficheros_pr").append("&operacion=").append("tlcl_tra_mantenimiento_ordenes_op_co").append("&accion=continuarRemesa").toString());
                h.put("proceso", "tlcl_tra_mantenimiento_ficheros_pr");
                h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_co");
                h.put("volver", (new StringBuffer()).append("OperacionCBTFServlet?proceso=").append("tlcl_tra_mantenimiento_ficheros_pr").append("&operacion=").append("tlcl_com_lista_ficheros_op").append("&accion=").append("volverFicheros").toString());
            }
        }
        catch(Exception e)
        {
            // Any runtime failure in the selection is traced at level 8 and then rethrown.
            // actualizarUrlData catches the rethrown exception too, which stops setUrlData from
            // running.
            TLCLTrace.trace(8, getClass().getName(), "encadenarOP()", "Ha ocurrido un error", e);
            // tipificarExcepcion wraps the caught exception with no extra context, since the first
            // argument is null.
            throw BbvaARQException.tipificarExcepcion(null, e);
        }
        // Reached only when no exception was thrown.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataVe", "Fin", null);
    }

    /**
     * Adds the entries for operation op_mx. It handles the same states as the op_cl helper, but it
     * writes no traces and none of its URLs carries the numOPRequest= suffix. Any value the caller
     * might append would therefore join the last parameter, usually accion.
     */
    public void actualizarUrlDataMX(String estado, Hashtable h)
    {
        // State "1" builds the batch-level URLs for op_mx without a trailing parameter.
        if(estado.equals("1"))
        {
            h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=anyadir");
            h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=finalizarRemesa");
            h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=consultarTipoListado");
            h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=borrarOrdenes");
            h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=borrarRemesa");
            // volver leaves op_mx for the file list.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
            h.put("ver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=ver");
        } else
        if(estado.equals("3"))
        {
            // State "3" pairs terminarRemesa with a return to consultarRemesa on op_mx.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=terminarRemesa");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=consultarRemesa");
        } else
        if(estado.equals("4"))
        {
            // The signing URL has the same filters and service code as in the other helpers, but
            // it ends right after codigoServicio with no numOPRequest= parameter.
            h.put("firmar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais").append("&operacion=tlcl_fir_filtro_fichero_op_multipais").append("&accion=menu").append("&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=TRA&codTipDivisa=&estadoFich=&codigoServicio=").append(getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)).toString());
            // After signing, volver leads back to the file list.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
        } else
        if(estado.equals("8"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
        else
        if(estado.equals("5"))
        {
            // State "5" gives only accept and back.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=volver");
        } else
        if(estado.equals("6"))
        {
            // State "6" adds seleccionarBeneficiarios.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=volver");
            h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=seleccionarBeneficiarios");
        } else
        if(estado.equals("7"))
        {
            // State "7" gives accept and back without any suffix.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=volver");
        } else
        if(estado.equals("9"))
        {
            // State "9" maps si and no to the matching accion values on op_mx.
            h.put("si", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=si");
            h.put("no", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=no");
        } else
        if(estado.equals("10"))
        {
            // State "10" sets the print and back URLs plus the bare values naming op_mx, the same
            // operation the print branch of actualizarUrlData picks for bank 94.
            h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=generarDocumentoImpresion");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=consultarRemesa");
            h.put("proceso", "tlcl_tra_mantenimiento_ficheros_pr");
            h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_mx");
            h.put("accionImp", "generarDocumentoImpresion");
            h.put("accionVolver", "consultarRemesa");
        } else
        if(estado.equals("11"))
            h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
        else
        if(estado.equals("12"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_mx&accion=aceptar");
    }

    /**
     * Adds the entries for operation op_pe. It handles states "1" and "3" to "12" with the same
     * keys and numOPRequest= suffixes as the op_cl helper, except that its state-"8" aceptar has
     * no suffix; any other state leaves h unchanged.
     */
    public void actualizarUrlDataPE(String estado, Hashtable h)
    {
        // Entry trace for this helper.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataPe", "Inicio", null);
        // State "1" builds the batch-level URLs for op_pe, each ending in numOPRequest=.
        if(estado.equals("1"))
        {
            h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=anyadir&numOPRequest=");
            h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=finalizarRemesa&numOPRequest=");
            h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=consultarTipoListado&numOPRequest=");
            h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=borrarOrdenes&numOPRequest=");
            h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=borrarRemesa&numOPRequest=");
            // volver returns to the file list.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
            h.put("ver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=ver&numOPRequest=");
        } else
        if(estado.equals("3"))
        {
            // State "3" offers terminarRemesa or a return to consultarRemesa within op_pe.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=terminarRemesa&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=consultarRemesa&numOPRequest=");
        } else
        if(estado.equals("4"))
        {
            // The signing link uses file type TRA and the MP_FIRMA_DE_ARCHIVOS service code.
            h.put("firmar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais").append("&operacion=tlcl_fir_filtro_fichero_op_multipais").append("&accion=menu").append("&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=TRA&codTipDivisa=&estadoFich=&codigoServicio=").append(getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)).append("&numOPRequest=").toString());
            // After signing, volver goes back to the file list.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
        } else
        if(estado.equals("8"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
        else
        if(estado.equals("5"))
        {
            // State "5" gives accept and back.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=volver");
        } else
        if(estado.equals("6"))
        {
            // State "6" adds seleccionarBeneficiarios.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=volver");
            h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=seleccionarBeneficiarios");
        } else
        if(estado.equals("7"))
        {
            // State "7" keeps the numOPRequest= suffix.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=aceptar&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=volver&numOPRequest=");
        } else
        if(estado.equals("9"))
        {
            // State "9" maps si and no to the matching accion values on op_pe.
            h.put("si", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=si");
            h.put("no", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=no");
        } else
        if(estado.equals("10"))
        {
            // State "10" sets the print and back URLs plus the bare values naming op_pe, the same
            // operation the print branch of actualizarUrlData picks for bank 81.
            h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=generarDocumentoImpresion");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=consultarRemesa");
            h.put("proceso", "tlcl_tra_mantenimiento_ficheros_pr");
            h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_pe");
            h.put("accionImp", "generarDocumentoImpresion");
            h.put("accionVolver", "consultarRemesa");
        } else
        if(estado.equals("11"))
            h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
        else
        if(estado.equals("12"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pe&accion=aceptar");
        // Exit trace, reached for every estado.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataPe", "Fin", null);
    }

    /**
     * Adds the entries for operation op_pr. It handles states "1" and "3" to "12" with the same
     * keys as the op_pe helper, differing only in the operation name in each URL.
     */
    public void actualizarUrlDataPR(String estado, Hashtable h)
    {
        // Entry trace for this helper.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataPrc", "Inicio", null);
        // State "1" builds the batch-level URLs for op_pr with empty numOPRequest= parameters.
        if(estado.equals("1"))
        {
            h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=anyadir&numOPRequest=");
            h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=finalizarRemesa&numOPRequest=");
            h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=consultarTipoListado&numOPRequest=");
            h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=borrarOrdenes&numOPRequest=");
            h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=borrarRemesa&numOPRequest=");
            // volver returns to the file list.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
            h.put("ver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=ver&numOPRequest=");
        } else
        if(estado.equals("3"))
        {
            // State "3" offers terminarRemesa or a return to consultarRemesa within op_pr.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=terminarRemesa&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=consultarRemesa&numOPRequest=");
        } else
        if(estado.equals("4"))
        {
            // The signing link uses file type TRA and the MP_FIRMA_DE_ARCHIVOS service code.
            h.put("firmar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais").append("&operacion=tlcl_fir_filtro_fichero_op_multipais").append("&accion=menu").append("&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=TRA&codTipDivisa=&estadoFich=&codigoServicio=").append(getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)).append("&numOPRequest=").toString());
            // After signing, volver leads back to the file list.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
        } else
        if(estado.equals("8"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
        else
        if(estado.equals("5"))
        {
            // State "5" gives accept and back.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=volver");
        } else
        if(estado.equals("6"))
        {
            // State "6" adds seleccionarBeneficiarios.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=volver");
            h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=seleccionarBeneficiarios");
        } else
        if(estado.equals("7"))
        {
            // State "7" keeps the numOPRequest= suffix.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=aceptar&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=volver&numOPRequest=");
        } else
        if(estado.equals("9"))
        {
            // State "9" maps si and no to the matching accion values on op_pr.
            h.put("si", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=si");
            h.put("no", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=no");
        } else
        if(estado.equals("10"))
        {
            // State "10" sets the print and back URLs plus the bare values naming op_pr.
            h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=generarDocumentoImpresion");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=consultarRemesa");
            h.put("proceso", "tlcl_tra_mantenimiento_ficheros_pr");
            h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_pr");
            h.put("accionImp", "generarDocumentoImpresion");
            h.put("accionVolver", "consultarRemesa");
        } else
        if(estado.equals("11"))
            h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
        else
        if(estado.equals("12"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_pr&accion=aceptar");
        // Exit trace, reached whichever state matched.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataPrc", "Fin", null);
    }

    /**
     * Adds the entries for operation op_ve. It handles states "1" and "3" to "12" with the same
     * key set as the op_pe and op_pr helpers.
     */
    public void actualizarUrlDataVE(String estado, Hashtable h)
    {
        // Entry trace for this helper.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataVe", "Inicio", null);
        // State "1" builds the batch-level URLs for op_ve with empty numOPRequest= parameters.
        if(estado.equals("1"))
        {
            h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=anyadir&numOPRequest=");
            h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=finalizarRemesa&numOPRequest=");
            h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=consultarTipoListado&numOPRequest=");
            h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=borrarOrdenes&numOPRequest=");
            h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=borrarRemesa&numOPRequest=");
            // volver returns to the file list.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
            h.put("ver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=ver&numOPRequest=");
        } else
        if(estado.equals("3"))
        {
            // State "3" offers terminarRemesa or a return to consultarRemesa within op_ve.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=terminarRemesa&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=consultarRemesa&numOPRequest=");
        } else
        if(estado.equals("4"))
        {
            // The signing link uses file type TRA and the MP_FIRMA_DE_ARCHIVOS service code.
            h.put("firmar", (new StringBuffer()).append("OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais").append("&operacion=tlcl_fir_filtro_fichero_op_multipais").append("&accion=menu").append("&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=TRA&codTipDivisa=&estadoFich=&codigoServicio=").append(getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)).append("&numOPRequest=").toString());
            // After signing, volver goes back to the file list.
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
        } else
        if(estado.equals("8"))
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
        else
        if(estado.equals("5"))
        {
            // State "5" gives accept and back.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=volver");
        } else
        if(estado.equals("6"))
        {
            // State "6" adds seleccionarBeneficiarios.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=aceptar");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=volver");
            h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=seleccionarBeneficiarios");
        } else
        if(estado.equals("7"))
        {
            // State "7" keeps the numOPRequest= suffix.
            h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=aceptar&numOPRequest=");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=volver&numOPRequest=");
        } else
        if(estado.equals("9"))
        {
            // State "9" maps si and no to the matching accion values on op_ve.
            h.put("si", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=si");
            h.put("no", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=no");
        } else
        if(estado.equals("10"))
        {
            // State "10" sets the print and back URLs plus the bare values naming op_ve.
            h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=generarDocumentoImpresion");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=consultarRemesa");
            h.put("proceso", "tlcl_tra_mantenimiento_ficheros_pr");
            h.put("operacion", "tlcl_tra_mantenimiento_ordenes_op_ve");
            h.put("accionImp", "generarDocumentoImpresion");
            h.put("accionVolver", "consultarRemesa");
        } else 
            if(estado.equals("11")) {
                // State "11" links to the shared print operation tlcl_com_impresion_op_multipais
                // with accion=mostrarBoton, the same target as in the other helpers.
                h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
            } else {
                // The braces here change only the layout: state "12" is still tested only when
                // none of the earlier states matched, as in the other helpers.
                if(estado.equals("12")) {
                    // State "12" sets only the aceptar entry.
                    h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_tra_mantenimiento_ficheros_pr" + "&operacion=tlcl_tra_mantenimiento_ordenes_op_ve&accion=aceptar");
                }
            }
        // Exit trace, reached for every estado, including values no branch handles.
        TLCLTrace.trace(32, "TLCLPrTraMantenimientoFicheros", "actualizarUrlDataVe", "Fin", null);
    }
}
