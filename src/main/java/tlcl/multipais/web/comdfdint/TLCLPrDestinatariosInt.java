/*
 * Runs a web flow in which the user picks an originator and then lists, creates, edits or deletes
 * international recipients, with lookups for SWIFT codes and countries. Each call reads the
 * process state string, which encadenarOP and prepararExecute change through setEstado, together
 * with the state and action of the operation being run. encadenarOP uses these to decide which
 * operation to create and run next. actualizarUrlData publishes a map from action keys to servlet
 * URLs for the current operation and state. completarExecute fills the vLiterales collection with
 * translated texts for the current page.
 */
package tlcl.multipais.web.comdfdint;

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
import tlcl.multipais.web.comdfd.TLCLONLiteralesDFD;
import tlcl.utilidades.TLCLTrace;

/**
 * Process class for the recipients flow; each constructor passes its arguments straight to
 * TLCLProceso and adds no state of its own.
 */
public class TLCLPrDestinatariosInt extends TLCLProceso {

    /**
     * Constructor de la clase.
     */
    public TLCLPrDestinatariosInt() {
        super();
    }

    /**
     * Constructor de la clase.
     *
     * @param anOperationName <code>String</code> Identificador de la operación
     * @exception <code>IOException</code>
     */
    public TLCLPrDestinatariosInt(String anOperationName)
        throws IOException {
        super(anOperationName);
    }

    /**
     * Constructor de la clase.
     *
     * @param anOperationName <code>String</code> Identificador de la operación
     * @param aParentContext <code>Context</code> El contexto base.
     * @exception <code>IOException</code>
     * @exception <code>DSEInvalidRequestException</code>
     */
    public TLCLPrDestinatariosInt(String anOperationName, Context aParentContext)
        throws IOException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * Constructor de la clase.
     *
     * @param  anOperationName <code>String</code> Identificador de la operación
     * @param  aParentContext  <code>String</code> El Handle del contexto base.
     * @exception <code>IOException</code>
     * @exception <code>DSEObjectNotFoundException</code>
     * @exception <code>DSEInvalidRequestException</code>
     */
    public TLCLPrDestinatariosInt(String anOperationName, String aParentContext)
        throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    /**
     * Configura las URL de las acciones segun la operacion a ejecutar y su estado.
     */
    public void actualizarUrlData() {
        // The Hashtable maps a screen action key to a relative servlet URL of the form
        // OperacionCBTFServlet?proceso=<proceso>&operacion=<op>&accion=<accion>; for example, with
        // proceso "P" in state 1 of the recipients operation, crearDestinatario becomes
        // OperacionCBTFServlet?proceso=P&operacion=tlcl_com_destinatarios_int_op_multipais&accion=crearDestinatario.
        try {
            Hashtable h = new Hashtable();
            String operacion = new String(getNombreOperacionAEjecutar());
            String estado = new String(getOperacionAEjecutar().getEstado());
            // If PrComun.nombrePr is null, StringBuffer.append writes the text "null" into every
            // URL instead of failing.
            String proceso = (String)getValueAt("PrComun.nombrePr");
            final String opOrdenantes = new String("tlcl_com_ordenantes_global_op");
            final String opDestinatarios = new String("tlcl_com_destinatarios_int_op_multipais");
            final String opCodigoSwift = new String("tlcl_com_pi_codigo_swift_op");
	
            // Any other pairing of operation and state matches no branch, so an empty map is still
            // stored at the end.
            if (operacion.equals(opOrdenantes) && estado.equals("1"))
            {
                h.put("seleccionarOrdenante", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opOrdenantes).append("&accion=seleccionarOrdenante").toString());
            }
			
            //Tratamiento de UrlData sobre la operacion tlcl_com_destinatarios_int_op_multipais
            if (operacion.equals(opDestinatarios)) {
                if (estado.equals("1")) {     
                    h.put("crearDestinatario", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=crearDestinatario").toString());
                    h.put("borrarDestinatarios", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=borrarDestinatarios").toString());
                    h.put("volverOrdenantes", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=volverOrdenantes").toString());
                    h.put("seleccionarDestinatario", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=seleccionarDestinatario").toString());
                }
				
                // State 2 offers the create-recipient actions and still links back to the
                // originators, which state 4 does not.
                if (estado.equals("2")) {     
                    h.put("altaDestinatario", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=altaDestinatario").toString());
                    h.put("volverDestinatarios", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=volverDestinatarios").toString());
                    h.put("buscarSwift", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=buscarSwift").toString());
                    // The key buscarPais maps to the action consultarPaises, so pages look up the
                    // key while the servlet receives a different action name.
                    h.put("buscarPais", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=consultarPaises").toString());
                    h.put("volverOrdenantes", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=volverOrdenantes").toString());
                }
				
                if (estado.equals("4")) {     
                    h.put("modificacionDestinatario", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=modificacionDestinatario").toString());
                    h.put("volverDestinatarios", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=volverDestinatarios").toString());
                    h.put("buscarSwift", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=buscarSwift").toString());
                    h.put("buscarPais", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=consultarPaises").toString());
                }
                // States 5 and 6 publish the same two country links.
                if (estado.equals("5") || estado.equals("6")) {
                    h.put("volver", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=volverCrearEditarPaises").toString());
                    h.put("datosPais", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=seleccionarPais").toString());
                }
			
            }
	
            //Tratamiento de UrlData sobre la operacion tlcl_com_pi_codigo_swift_op
            if (operacion.equals(opCodigoSwift)) {
             
                if (estado.equals("3"))
                {
                    h.put("criteriosCodSwift", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opCodigoSwift).append("&accion=criteriosCodSwift").toString());
                    // Unlike the other links of the SWIFT operation, this volver URL targets the
                    // recipients operation, returning to its create/edit screen.
                    h.put("volver", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opDestinatarios).append("&accion=volverCrearEditar").toString());
                }
	
                if (estado.equals("4"))
                {
                    h.put("seleccionarCodSwift", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opCodigoSwift).append("&accion=seleccionarCodSwift").toString());
                    h.put("volverCriterios", new StringBuffer("OperacionCBTFServlet?proceso=").append(proceso).append("&operacion=").append(opCodigoSwift).append("&accion=volverCriterios").toString());
                }
            }
            // Reached only when no exception occurred; on any failure the catch below logs at
            // level 8 and the previously stored URL data is left untouched.
            this.setUrlData(h);
        } catch (Exception e) {
            TLCLTrace.trace(8, this.getClass().getName(), "actualizarUrlData()", "Error genérico.", e);
        }
    }


    /**
     * Completa la ejecución del proceso 
     *
     */
    public void completarExecute() throws BbvaException {
        try {
            // Catalogue name passed to the translation service for every literal lookup on this
            // page.
            String CATALOGO_LITERALES_LIBRES = "LITERALD";
            String desglose = "";
            String tipoOrden = (String)getValueAt("tipoOrden");
            String piTipoOrden = (String)getValueAt("piTipoOrden");
            // A missing piTipoOrden becomes an empty string so it adds nothing to the key;
            // tipoOrden goes through String.valueOf below, so a null tipoOrden turns into the text
            // "null". For example, tipoOrden "A" with no piTipoOrden gives the key "A", and "A"
            // with "B" gives "AB".
            if (piTipoOrden == null) piTipoOrden = "";
            // Called before getJsp is read, so the page name used below is whatever getJsp returns
            // after this call.
            actualizarJsp();
	   
            String paginaJsp = getJsp();
            TLCLONLiteralesDFD literalesDFD = new TLCLONLiteralesDFD();
        
            // Only the two mx create/edit pages get a desgloseJsp value; for any other page the
            // entry is not written here.
            if ( paginaJsp.equals("tlcl_com_destinatarios_crear_int_mx") ||
                 paginaJsp.equals("tlcl_com_destinatarios_editar_int_mx") ) {
            	 desglose = literalesDFD.getDesgloseJsp("mx", new StringBuffer(String.valueOf(tipoOrden)).append(piTipoOrden).toString());
            	 setValueAt("desgloseJsp",desglose);
            }
                
            String[] literales = literalesDFD.getLiterales(new StringBuffer(String.valueOf(tipoOrden)).append(piTipoOrden).toString(), paginaJsp);
            IndexedCollection icLiterales = (IndexedCollection)getElementAt("vLiterales");
            // The collection is cleared before refilling, so if no literals are defined, or an
            // exception occurs before the loop, vLiterales is left empty.
            icLiterales.removeAll();
            if (literales.length > 0) {
                Vector entradaServicio = new Vector();
	    
                /* Lista de literales (codigoLiteral) del JSP. */
                for (int i = 0; i < literales.length; i++) {
                    entradaServicio.addElement(literales[i]);
                }
	    
                /* Se llama al servicio listaLiteralMultiidioma. */
                LiteralMultiidioma servicio = new LiteralMultiidioma();
                // s_idioma must hold an integer string; a null or non-numeric value throws, which
                // the generic catch logs, leaving vLiterales empty.
                Vector literalesTraducidos = servicio.listaLiteralMultiidioma(CATALOGO_LITERALES_LIBRES,
                                                                              Integer.parseInt((String)getValueAt("s_idioma")),
                                                                              entradaServicio);
	    
                /* Inserta los literales obtenidos en una hashtable (codigoLiteral, desLarga). */
                Hashtable htLiterales = new Hashtable();
                for (int i = 0; i < literalesTraducidos.size(); i++) {
                    LiteralMultiidioma literalMultiidioma = (LiteralMultiidioma) literalesTraducidos.elementAt(i);
                    // Codes are trimmed before use as keys, so the lookup below matches only
                    // if the codes from getLiterales carry no padding.
                    htLiterales.put(literalMultiidioma.getCodigoLiteral().trim(), literalMultiidioma.getDesLarga());
                }
         
			/* Por cada literal añade al IC un nuevo elemento con la descripcion. */
			for (int i = 0; i < literales.length; i++) {
			    // Looks up each translated description by the code at the same position in
			    // literales. The loop runs over every entry of literales. A code the service did
			    // not return yields a null description.
			    String descLiteral = (String) htLiterales.get(literales[i]);
			    // Each new entry is built from the collection's own element template, so it has
			    // the structure the page expects before literal is set.
			    KeyedCollection kcLiteral = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icLiterales.getElementSubTag());
			    kcLiteral.setValueAt("literal", descLiteral);
			    icLiterales.addElement(kcLiteral);
			}
                return;
            }
        }  catch (BbvaNGException exNGE) {
            // Neither handler rethrows, so errors in this method are only traced and the caller
            // sees a normal return.
            TLCLTrace.trace(8, this.getClass().getName(), "completarExecute()", "Error de negocio o de arquitectura.", exNGE);
        } catch (Exception e) {
            TLCLTrace.trace(8, this.getClass().getName(), "completarExecute()", "Error genérico.", e);
        }	    
    }

    /**
     * <p>Metodo que se encarga de encadenar la operacion con sus anteriores.
     * Dependiendo de la operacion que se ejecuta y su estado se encadena con
     * una operación concreta cuando le llega la respueta de ella.</p>
     *
     * @exception  <code>BbvaException</code>
     */
    public void encadenarOP() throws BbvaException {
        try {
            TLCLOperacionPresentacion op = null;
            // Captured once, so the setEstado calls below do not change which branch of this
            // method runs during this call.
            String estadoProceso = getEstado();
            String estadoOperacionInvocada = getOperacionInvocada().getEstado();
            boolean saltaPantalla = false;
            // The operation about to run is treated as the previous step; its action decides what
            // to chain.
            TLCLOperacionPresentacion opAnterior = (TLCLOperacionPresentacion)getOperacionAEjecutar();


            /** Estado del proceso igual a cero. */
            if (estadoProceso.equals("0")) {
                // Salta de lista de ordenantes a Lista de Destinatarios
                if (opAnterior.getAccion().equals("consultarOrdenantes") && !opAnterior.getEstado().equals("13")) {
                	// With exactly one originator the selection screen is skipped: index "0" is
                	// stored as the chosen originator and seleccionarOrdenante runs on the same
                	// operation; a missing numeroRegistros causes an exception here that the outer
                	// handler wraps.
                	String numRegistros = opAnterior.getContext().getValueAt("numeroRegistros").toString();
                	if( numRegistros.equals("1") ){
                		op = opAnterior;
                		op.setValueAt("ordenanteSeleccionado","0");
                		saltaPantalla = true;
                		executeOP(op, "seleccionarOrdenante");
                	}

                }
			

                // Llega de lista de ordenantes a Lista de Destinatarios
                if (opAnterior.getAccion().equals("seleccionarOrdenante")) {
                    setEstado("1");
                    op = (TLCLOperacionPresentacion)instanciarOP("tlcl_com_destinatarios_int_op_multipais");
                    
                    // saltoPantalla tells the recipients operation it was reached by skipping the
                    // originator screen.
                    if( saltaPantalla  ){
                    	 op.setValueAt("saltoPantalla", "SI");	
                    } 
                    
                    op.setEstado("0");
                    // Global data is loaded before the list, and numeroRegistrosDest is read only
                    // after listarDestinatarios has run.
                    executeOP(op, "consultarDatosGlobales");
                    executeOP(op, "listarDestinatarios");
                    
                    String numRegistrosDest = op.getContext().getValueAt("numeroRegistrosDest").toString();
                    
                    // Sin destinatarios se pasa directamente a crear uno
                    if( numRegistrosDest.equals("0") ){
                    	// With zero recipients, saltoPantalla2 is set and the create screen opens
                    	// at once instead of an empty list.
                    	op.setValueAt("saltoPantalla2", "SI");
                    	executeOP(op, "crearDestinatario");	
                    }
                    
                    
                    return;
                }
            } 
            
                                  

            /** Estado del proceso igual a uno. */
            if (estadoProceso.equals("1")) {
            	
                // Returning to the originators puts the process back in state 0 so the next
                // chaining starts from the originator branch.
                if (opAnterior.getAccion().equals("volverOrdenantes")) {
                    setEstado("0");
                    op = (TLCLOperacionPresentacion)instanciarOP("tlcl_com_ordenantes_global_op");
                    executeOP(op, "volverOrdenantes");
                }
                

                if (opAnterior.getAccion().equals("buscarSwift")) {
                    op = (TLCLOperacionPresentacion) instanciarOP("tlcl_com_pi_codigo_swift_op");
					executeOP(op, "consultarCodSwiftBusqueda");
                } 
            	            	
            	// The operation name is checked as well as the action, because the recipients
            	// operation also runs an action called seleccionarCodSwift; the selected code is
            	// handed to a new recipients operation.
            	if (opAnterior.getName().equals("tlcl_com_pi_codigo_swift_op") && opAnterior.getAccion().equals("seleccionarCodSwift")) {
                    op = (TLCLOperacionPresentacion) instanciarOP("tlcl_com_destinatarios_int_op_multipais");
					executeOP(op, "seleccionarCodSwift");
                } 
            } 
           
            
        } catch (Exception ex1) {
            TLCLTrace.trace(8, this.getClass().getName(), "encadenarOP()", "No se ha podido encadenar la OP.", ex1);
            // Any failure, including a missing counter value, is logged and rethrown as an
            // architecture exception with code GGE9900001.
            throw BbvaARQException.tipificarExcepcion("GGE9900001", ex1);
        }

 
    }

    /**
     *  Preparación de la ejecucion del proceso.
     * @throws BbvaNGException Si se produce un error.
     */
    public void prepararExecute() throws BbvaNGException {
	
        OperacionPresentacion opAEjecutar = getOperacionAEjecutar();
        try {    
            // When the originators operation is requested while the process is in any state other
            // than 0, the process is reset to 0 so that encadenarOP follows the originator branch.
            if (!getEstado().equals("0")) {
                if (opAEjecutar.getName().equals("tlcl_com_ordenantes_global_op")) {
                    setEstado("0");
					
                }  
            
            } 
        } catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "prepararExecute()", "Error genérico.", ex);
            // Unlike completarExecute, failures here are rethrown typed with code GGE9900001 after
            // being traced.
            throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
        }
    }
    
}
