/*
 * Runs a multi-screen flow in which the user picks an ordering party (ordenante) and then lists,
 * creates, edits and deletes that party's beneficiaries (destinatarios), with lookups for SWIFT
 * codes and countries. The process keeps a state of "0" while on the ordering-party operation and
 * "1" once on the beneficiaries operation. prepararExecute forces the state back to "0" when the
 * ordering-party operation is run again. encadenarOP chains the next operation from that state and
 * the last action. actualizarUrlData publishes the action URLs for the current screen, and
 * completarExecute loads translated literals for the current page. The beneficiaries operation
 * name comes from obtenerOpDestino, which builds it from the country in paisEspecifico.
 */
package tlcl.multipais.web.comdfd;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionPresentacion;
import tlcl.base.operacion.TLCLProceso;
import tlcl.utilidades.TLCLTrace;

/**
 * Process controller whose hooks are overridden from TLCLProceso; it holds no fields of its own
 * and keeps all state in the process context and estado.
 */
public class TLCLPrDestinatarios extends TLCLProceso {

    public TLCLPrDestinatarios() {
        super();
    }

    /**
     * Each constructor only passes its arguments to the matching TLCLProceso constructor.
     */
    public TLCLPrDestinatarios(String anOperationName) throws IOException {
        super(anOperationName);
    }

    public TLCLPrDestinatarios(String anOperationName, Context aParentContext)
            throws IOException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    public TLCLPrDestinatarios(String anOperationName, String aParentContext)
            throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * Builds a table from button key to servlet URL of the form
     * OperacionCBTFServlet?proceso=<nombrePr>&operacion=<op>&accion=<accion>, chosen by the
     * running operation's name and its own state, then stores it with setUrlData. For example,
     * with nombrePr "P" on the ordering-party operation in state "1", seleccionarOrdenante maps to
     * OperacionCBTFServlet?proceso=P&operacion=tlcl_com_ordenantes_global_op&accion=seleccionarOrdenante.
     * An operation or state that matches no branch publishes an empty table.
     */
    @Override
    public void actualizarUrlData() {
        try {
            Hashtable h = new Hashtable();
            String operacion = getNombreOperacionAEjecutar();
            String estado = getOperacionAEjecutar().getEstado();
            String proceso = (String) getValueAt("PrComun.nombrePr");
            String opOrdenantes = "tlcl_com_ordenantes_global_op";
            // The name depends on the country, so with paisEspecifico "mx" this is
            // tlcl_com_destinatarios_op_mx.
            String opDestinatarios = obtenerOpDestino();
            String opCodigoSwift = "tlcl_com_pi_codigo_swift_op";

            // A null operation name throws NullPointerException here, which the generic catch
            // logs, so setUrlData is not reached.
            if (operacion.equals(opOrdenantes)) {
                if ("1".equals(estado)) {
                    h.put("seleccionarOrdenante", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opOrdenantes).append("&accion=seleccionarOrdenante")
                            .toString());
                }
            } else if (operacion.equals(opDestinatarios)) {

                // State "1" of the beneficiaries operation is the list screen: create, delete,
                // back to ordering parties and select.
                if ("1".equals(estado)) {
                    h.put("crearDestinatario", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=crearDestinatario")
                            .toString());
                    h.put("borrarDestinatarios", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=borrarDestinatarios")
                            .toString());
                    h.put("volverOrdenantes", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=volverOrdenantes")
                            .toString());
                    h.put("seleccionarDestinatario", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=seleccionarDestinatario")
                            .toString());

                } else if ("2".equals(estado)) {
                    // State "2" is the create form, which offers links to the bank (SWIFT) search
                    // and the country list.
                    h.put("volverDestinatarios", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=volverDestinatarios")
                            .toString());
                    h.put("volverOrdenantes", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=volverOrdenantes")
                            .toString());
                    h.put("altaDestinatario", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=altaDestinatario")
                            .toString());
                    h.put("confirmarFormulario", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=confirmarFormulario")
                            .toString());
                    // The key is verBancos but the action sent is buscarSwift, which encadenarOP
                    // answers in process state "1" by opening the SWIFT code operation.
                    h.put("verBancos", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=buscarSwift").toString());
                    h.put("verPaises", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=consultarPaises")
                            .toString());

                } else if ("4".equals(estado)) {
                    // State "4" is the edit screen, with modify and back links only.
                    h.put("modificacionDestinatario", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=modificacionDestinatario")
                            .toString());
                    h.put("volverDestinatarios", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=volverDestinatarios")
                            .toString());

                } else if ("5".equals(estado)) {
                    // In the country screen (state "5"), "volver" uses volverCrearEditarPaises, so
                    // the return goes back to the create or edit form rather than to the list.
                    h.put("volver", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=volverCrearEditarPaises").toString());
                    h.put("datosPais", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=seleccionarPais")
                            .toString());
                } else if ("6".equals(estado)) {
                    h.put("volverDestinatarios", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=volverDestinatarios")
                            .toString());
                }

            } else if (operacion.equals(opCodigoSwift)) {
                // The SWIFT operation uses its own states: "3" for the search criteria and "4" for
                // the results.
                if ("3".equals(estado)) {
                    h.put("criteriosCodSwift", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opCodigoSwift).append("&accion=criteriosCodSwift")
                            .toString());
                    // This "volver" link targets the beneficiaries operation, not the SWIFT one,
                    // so leaving the search returns to the beneficiary form.
                    h.put("volver", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opDestinatarios).append("&accion=volverCrearEditar").toString());

                } else if ("4".equals(estado)) {
                    // seleccionarCodSwift here is picked up by encadenarOP, which passes the
                    // choice on to the beneficiaries operation with the same action.
                    h.put("seleccionarCodSwift", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opCodigoSwift).append("&accion=seleccionarCodSwift")
                            .toString());
                    h.put("volverCriterios", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso)
                            .append("&operacion=").append(opCodigoSwift).append("&accion=volverCriterios").toString());
                }
            }
            // Reached only when no exception was thrown; errors are logged at level 8 and not
            // rethrown.
            setUrlData(h);
        } catch (BbvaNGException exNGE) {
            TLCLTrace.trace(8, getClass().getName(), "actualizarUrlData()",
                    "Error de negocio o de arquitectura.", exNGE);
        } catch (Exception e) {
            TLCLTrace.trace(8, getClass().getName(), "actualizarUrlData()", "Error genérico.", e);
        }
    }

    /**
     * Publishes page data: the country breakdown for the create and edit pages, and the translated
     * literals for the current JSP, which go into the indexed collection vLiterales. Errors are
     * logged and swallowed, so the page still renders.
     */
    @Override
    public void completarExecute() throws BbvaException {
        try {
            final String CATALOGO_LITERALES_LIBRES = "LITERALD";
            String desglose = "";
            String tipoOrden = (String) getValueAt("tipoOrden");

            actualizarJsp();
            String paginaJsp = getJsp();

            TLCLONLiteralesDFD literalesDFD = new TLCLONLiteralesDFD();

            // Publicamos el desglose del país para las páginas de alta y
            // edición de destinatario
            if (paginaJsp.equals("tlcl_com_destinatarios_crear_mx")
                    || paginaJsp.equals("tlcl_com_destinatarios_editar_mx")) {

                // The breakdown always uses the "mx" code and the order type. Other pages leave
                // desgloseJsp untouched.
                desglose = literalesDFD.getDesgloseJsp("mx", tipoOrden);
                setValueAt("desgloseJsp", desglose);

            }
            // Obtenemos la relación parametrizada de literales para la página
            // actual
            String[] literales = literalesDFD.getLiterales(tipoOrden, paginaJsp);

            // Obtener IndexedCollection vacía que contendrá los literales
            IndexedCollection icLiterales = (IndexedCollection) getElementAt("vLiterales");
            // Cleared first so that literals of a previous page do not pile up; when an error
            // occurs later, the page gets an empty list.
            icLiterales.removeAll();

            // With no configured literals, the translation service is not called and vLiterales
            // stays empty.
            if (literales.length > 0) {

                // Obtenemos vector con el formato adecuado para ejecutar el
                // servicio de literales multiidioma
                Vector entradaServicio = new Vector();
                for (int i = 0; i < literales.length; i++)
                    entradaServicio.addElement(literales[i]);

                LiteralMultiidioma servicio = new LiteralMultiidioma();
                // s_idioma must be a numeric string. A non-numeric value throws
                // NumberFormatException, which the generic catch logs.
                Vector literalesTraducidos = servicio.listaLiteralMultiidioma(CATALOGO_LITERALES_LIBRES,
                        Integer.parseInt((String) getValueAt("s_idioma")), entradaServicio);

                // Montamos un hashtable donde filtrar los literales obtenidos
                // para las posteriores búsquedas
                Hashtable htLiterales = new Hashtable();
                for (int i = 0; i < literalesTraducidos.size(); i++) {
                    LiteralMultiidioma literalMultiidioma = (LiteralMultiidioma) literalesTraducidos.elementAt(i);
                    // Codes are trimmed as keys so that padded codes from the service match the
                    // requested ones; if a code repeats, the later description wins.
                    htLiterales.put(literalMultiidioma.getCodigoLiteral().trim(), literalMultiidioma.getDesLarga());
                }

                // Obtener colección indexada de literales a exportar a la página
                for (int i = 0; i < literales.length; i++) {
                    // Looking up by requested code keeps the output in the order and count of the
                    // configured codes, one entry each, whatever order the service returned.
                    String descLiteral = (String) htLiterales.get(literales[i]);

                    // Each entry is created from the collection's element subtag, so it has the
                    // structure defined for vLiterales, including the "literal" key.
                    KeyedCollection kcLiteral = (KeyedCollection) DataElement.getExternalizer()
                            .convertTagToObject(icLiterales.getElementSubTag());

                    // Rellenar la clave "literal" del subelemento kcLiteral
                    // con su correspondiente descLiteral
                    kcLiteral.setValueAt("literal", descLiteral);

                    // Añadir subelemento kcLiteral a la colección indexada
                    // de literales
                    icLiterales.addElement(kcLiteral);
                }
            }

        } catch (BbvaNGException exNGE) {
            TLCLTrace.trace(8, getClass().getName(), "completarExecute()",
                    "Error de negocio o de arquitectura.", exNGE);
        } catch (Exception e) {
            TLCLTrace.trace(8, getClass().getName(), "completarExecute()", "Error genérico.", e);
        }
    }

    /**
     * Chains the next operation from the process state and the action just run. Unlike the other
     * hooks, it rethrows any failure as a typed exception GGE9900001 after logging it.
     */
    public void encadenarOP() throws BbvaException {
        try {
            String estadoProceso = getEstado();
            TLCLOperacionPresentacion op = null;
            TLCLOperacionPresentacion opAnterior = (TLCLOperacionPresentacion) getOperacionAEjecutar();
            boolean saltaPantalla = false;

            // Inicio proceso Par-Impar.
            if (estadoProceso.equals("0")) {
                // With exactly one ordering party ("numeroRegistros" is "1") and the previous
                // state not "13", it selects index "0" itself and skips the choice screen. Any
                // other count returns and leaves the list for the user.
                if (opAnterior.getAccion().equals("consultarOrdenantes") && !opAnterior.getEstado().equals("13")) {
                    String numRegistros = opAnterior.getContext().getValueAt("numeroRegistros").toString();
                    if (!numRegistros.equals("1")) {
                        return;
                    } else {
                        op = opAnterior;
                        op.setValueAt("ordenanteSeleccionado", "0");
                        saltaPantalla = true;
                        executeOP(op, "seleccionarOrdenante");
                    }
                }
                // Only a selection of an ordering party moves the flow on; any other action in
                // state "0" ends the chaining here.
                if (!opAnterior.getAccion().equals("seleccionarOrdenante")) {
                    return;
                }
                // si ordenante ya está seleccionado paso a un proceso impar.
                setEstado("1");

                String nombreOP = obtenerOpDestino();

                // The beneficiaries operation is created for the chosen country and started at its
                // own state "0".
                op = (TLCLOperacionPresentacion) instanciarOP(nombreOP);
                if (saltaPantalla) {
                    // Marks that the ordering-party screen was skipped by the automatic selection
                    // above.
                    op.setValueAt("saltoPantalla", "SI");
                }
                op.setEstado("0");
                // The operation's global data (the MT101 instructions) is loaded before the list.
                executeOP(op, "consultarDatosGlobales");
                // Must follow consultarDatosGlobales, since the list read below relies on the
                // operation context filled by these calls.
                executeOP(op, "listarDestinatarios");
                String numRegistrosDest = op.getContext().getValueAt("numeroRegistrosDest").toString();

                // With no beneficiaries, it goes straight to the create form and flags
                // saltoPantalla2 so that the list screen is known to be skipped.
                if (numRegistrosDest.equals("0")) {
                    op.setValueAt("saltoPantalla2", "SI");
                    executeOP(op, "crearDestinatario");
                }
            } else if (estadoProceso.equals("1")) {
                // The three checks below are independent ifs, each tested against the same
                // previous operation.
                if (opAnterior.getAccion().equals("volverOrdenantes")) {
                    setEstado("0");
                    op = (TLCLOperacionPresentacion) instanciarOP("tlcl_com_ordenantes_global_op");
                    executeOP(op, "volverOrdenantes");
                }
                if (opAnterior.getAccion().equals("buscarSwift")) {
                    // Opens the SWIFT code operation directly on its search query; the process
                    // state stays "1".
                    TLCLOperacionPresentacion opAejecutar = (TLCLOperacionPresentacion) instanciarOP("tlcl_com_pi_codigo_swift_op");
                    executeOP(opAejecutar, "consultarCodSwiftBusqueda");
                }
                if (opAnterior.getName().equals("tlcl_com_pi_codigo_swift_op")
                        && opAnterior.getAccion().equals("seleccionarCodSwift")) {
                    // A SWIFT code chosen in the lookup is handed back to the beneficiaries
                    // operation for the current country.
                    TLCLOperacionPresentacion opAejecutar = (TLCLOperacionPresentacion) instanciarOP(obtenerOpDestino());
                    executeOP(opAejecutar, "seleccionarCodSwift");
                }
            }

        } catch (Exception ex1) {

            TLCLTrace.trace(8, getClass().getName(), "encadenarOP()", "No se ha podido encadenar la OP.", ex1);
            throw BbvaARQException.tipificarExcepcion("GGE9900001", ex1);
        }
    }

    /**
     * Método para obtener el nombre de la OP de destinatarios del país
     * seleccionado.
     * 
     * @throws BbvaNGException
     * 
     */
    public String obtenerOpDestino() throws BbvaNGException {
        String opDestino = "";

        // StringBuffer.append turns a null country into the text "null", giving
        // tlcl_com_destinatarios_op_null; any failure in getValueAt is rethrown as GGE9900001.
        try {
            // obtengo el país seleccionado como ordenante.
            opDestino = new StringBuffer("tlcl_com_destinatarios_op_").append((String) getValueAt("paisEspecifico"))
                    .toString();
            return opDestino;
        } catch (Exception ex) {
            TLCLTrace.trace(8, getClass().getName(), "obtenerOpDestino()", "Error genérico.", ex);
            throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
        }
    }

    /**
     * Runs before the selected operation executes and only adjusts the process state.
     */
    public void prepararExecute() throws BbvaNGException {

        OperacionPresentacion opAEjecutar = getOperacionAEjecutar();

        try {
            // si se vuelve hacia ordenantes, se fuerza el estado inicial.
            if (!getEstado().equals("0") && opAEjecutar.getName().equals("tlcl_com_ordenantes_global_op")) {
                setEstado("0");
            }

        } catch (Exception ex) {
            TLCLTrace.trace(8, getClass().getName(), "prepararExecute()", "Error genérico.", ex);
            throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
        }
    }

}
