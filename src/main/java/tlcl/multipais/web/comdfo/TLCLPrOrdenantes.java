package tlcl.multipais.web.comdfo;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionPresentacion;
import tlcl.base.operacion.TLCLProceso;
import tlcl.utilidades.TLCLTrace;

public class TLCLPrOrdenantes extends TLCLProceso
{
/**
 * Constructor TLCLPrOrdenantes.
 */
public TLCLPrOrdenantes() {
	super();
}

/**
 * Constructor TLCLPrOrdenantes.
 * @param anOperationName
 * @throws IOException
 */
public TLCLPrOrdenantes(String anOperationName) throws IOException 
{
		
	super(anOperationName);
}

/**
 * Constructor TLCLPrOrdenantes.
 * @param anOperationName
 * @param aParentContext
 * @throws IOException
 * @throws DSEInvalidRequestException
 */
public TLCLPrOrdenantes(String anOperationName, Context aParentContext)
	throws IOException, DSEInvalidRequestException {

		
	super(anOperationName, aParentContext);
}

/**
 * Constructor TLCLPrOrdenantes.
 * @param anOperationName
 * @param aParentContext
 * @throws IOException
 * @throws DSEObjectNotFoundException
 * @throws DSEInvalidRequestException
 */
public TLCLPrOrdenantes(String anOperationName, String aParentContext)
	throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException 
{

			
			super(anOperationName, aParentContext);
}


/**
* Actualiza el estado del proceso: si la operación a ejecutar es la global y el proceso
* está en estado 1, lo devuelve al estado 0. Después genera los literales de la JSP.
*/
public void actualizarEstado() {
	
	String nombreOpGlobal = null;

	//Inicializar atributos de configuracion
	nombreOpGlobal = new String("tlcl_com_ordenantes_global_op");

	String estadoProceso = getEstado();
	String nombreOpEjecutar = getOperacionAEjecutar().getName();
	// Leaving the global operation in process state 1 resets the process to 0, which restarts the
	// chaining flow in encadenarOP.
	if(nombreOpEjecutar.equals(nombreOpGlobal) && estadoProceso.equals("1")){
		setEstado("0");						
	}
	// This runs whether or not the state changed, so the literals always follow the current
	// operation.
	generarLiteralesJSP();
}

/**
 * actualiza las URLS del proceso con los posibles casos de operacion y estado. 
 */
public void actualizarUrlData() {

	Hashtable resultado = new Hashtable();
	TLCLOperacionPresentacion opEjecutada = null;
	String nombreOpEjecutada = null;
	String prefijoOpPais = null;
	String tipoOrden = null;
	String piTipoOrden = null;
	String existeOrdenante = null;
	String nombreOpGlobal = new String("tlcl_com_ordenantes_global_op");
	prefijoOpPais = new String("tlcl_com_ordenantes_op_"); 
	String nombreServletOperacion = new String("OperacionCBTFServlet");
	
	String nombreProceso = getName();
	String estadoOpEjecutada = getOperacionAEjecutar().getEstado();
	nombreOpEjecutada = getOperacionAEjecutar().getName();
	
	
	try{
		// If any field is missing, the trace is logged and that field and the ones after it stay
		// null. The URLs then contain the text "null" from String.valueOf, or the TIN check below
		// throws.
		tipoOrden = (String)getValueAt("tipoOrden");
		piTipoOrden = (String)getValueAt("piTipoOrden");
		existeOrdenante = (String)getValueAt("existeOrdenante");
	}
	catch(DSEObjectNotFoundException x){
		TLCLTrace.trace(8,"TLCLPrOrdenantes","actualizarUrlData",x.getMessage(),x);
	}
	
	//Construir las URLs para la operación GLOBAL
	if(nombreOpEjecutada.equals(nombreOpGlobal)){
		if (estadoOpEjecutada.equals("1")){
			resultado.put("crearOrdenante", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=consultarAsuntosGlobales").toString());
			resultado.put("borrarOrdenantes", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=borrarOrdenantes").toString());
			resultado.put("modificarOrdenante", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=modificarOrdenante").toString());
		}
		else if (estadoOpEjecutada.equals("2")){
			// Only TIN orders keep piTipoOrden in the back link, matching the TIN/pi combination
			// used for the literals.
			if (tipoOrden.equals("TIN")){
				resultado.put("volver", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=consultarOrdenantes&tipoOrden=").append(tipoOrden).append("&piTipoOrden=").append(piTipoOrden).toString());				
			}
			else{
				resultado.put("volver", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=consultarOrdenantes&tipoOrden=").append(tipoOrden).toString());				
			}
				resultado.put("seleccionarAsunto", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=seleccionarAsuntoAUsar&existeOrdenante=").append(existeOrdenante).toString());
			}
		else if (estadoOpEjecutada.equals("6")){
			resultado.put("volverOrdenantes", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=volverOrdenantes").toString());
		}
		else if (estadoOpEjecutada.equals("7")){
			resultado.put("volver", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=consultarOrdenantes&tipoOrden=").append(tipoOrden).toString());
			resultado.put("seleccionarAsunto", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=seleccionarAsuntoAUsar&existeOrdenante=").append(existeOrdenante).toString());
		}
		
	}
	//Operación TLCL_COM_ordenantes_AR
	if (nombreOpEjecutada.equals("tlcl_com_ordenantes_op_ar")){
		// This condition is always true here, because nombreOpGlobal is set to this same constant
		// above.
		if (nombreOpGlobal.equals("tlcl_com_ordenantes_global_op")){
			if (estadoOpEjecutada.equals("2")){
				resultado.put("volverOrdenantes", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=volverOrdenantes").toString());
				resultado.put("confirmarFormulario", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpEjecutada).append("&accion=confirmarFormulario").toString());
			}
			else if (estadoOpEjecutada.equals("3")){
				resultado.put("volver", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=consultarOrdenantes&tipoOrden=").append(tipoOrden).toString());
				resultado.put("seleccionarAsunto", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=seleccionarAsuntoAUsar&existeOrdenante=").append(existeOrdenante).toString());
			}
			else if (estadoOpEjecutada.equals("4")){
				// Despite the key "volverOrdenantes", this link reruns the query with tipoOrden
				// instead of using the volverOrdenantes action.
				resultado.put("volverOrdenantes", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=consultarOrdenantes&tipoOrden=").append(tipoOrden).toString());
				resultado.put("confirmarFormulario", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpEjecutada).append("&accion=confirmarFormulario").toString());
			}
		}
	}
	//Operaciones por país
	if (!nombreOpEjecutada.equals(nombreOpGlobal)) {
		// Any operation whose name contains the country prefix matches, including
		// "tlcl_com_ordenantes_op_ar". Its state 1 URLs are added on top of the Argentina-specific
		// ones above.
		if (nombreOpEjecutada.indexOf(prefijoOpPais) != -1){
			if(estadoOpEjecutada.equals("1")){
				resultado.put("volverOrdenantes", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpGlobal).append("&accion=volverOrdenantes").toString());
				resultado.put("confirmarFormulario", new StringBuffer(String.valueOf(nombreServletOperacion)).append("?proceso=").append(nombreProceso).append("&operacion=").append(nombreOpEjecutada).append("&accion=confirmarFormulario").toString());
			}
		}	
	}
	// The URL map is replaced on every call. If no branch matches, the map is empty.
	setUrlData(resultado);
}

/**
 * Encadena la siguiente OP según el estado del proceso y de la OP ejecutada.
 * @throws BbvaException
 */
public void encadenarOP() throws BbvaException {

	try {
		//Declarar atributos
		TLCLOperacionPresentacion opEjecutada;
		TLCLOperacionPresentacion opAEncadenar = null;	
		String estadoProceso;
		String estadoOpEjecutada; 
		String nombreOpEjecutada;
		String nombreOpGlobal = null; 
		String prefijoOpPais = null;	
		String paisBanco;
		String tipoOrden =null;	

		//Inicializar atributos
		nombreOpGlobal = new String("tlcl_com_ordenantes_global_op");
		prefijoOpPais = new String("tlcl_com_ordenantes_op_");

		estadoProceso = getEstado();
		opEjecutada =  (TLCLOperacionPresentacion) getOperacionAEjecutar();
		estadoOpEjecutada = opEjecutada.getEstado();
		nombreOpEjecutada = opEjecutada.getName();
		
		// This read throws if tipoOrden is absent, which aborts chaining through the catch below.
		tipoOrden = (String) opEjecutada.getValueAt("tipoOrden");

		if (estadoProceso.equals("0")){
			if (nombreOpEjecutada.equals(nombreOpGlobal)){
				if(estadoOpEjecutada.equals("3")){
					setEstado("1");
					// The global operation is reset to state 0 before chaining, so coming back to
					// it starts a fresh query.
					opEjecutada.setEstado("0");
					
					//Obtener el pais del banco del asunto seleccionado
					KeyedCollection datosAsuntoSeleccionado = (KeyedCollection)getElementAt("datosAsuntoSeleccionado");
					// The country is lowercased so the built operation name matches lowercase
					// names such as "tlcl_com_ordenantes_op_ar".
					paisBanco = getBancoPresentacion(getBancoAsunto()).toLowerCase();
					// obteniendo el nombre de la OP para alta segun el pais.
					opAEncadenar = (TLCLOperacionPresentacion)instanciarOP(obtenerOPDestino(prefijoOpPais, paisBanco,tipoOrden));
					executeOP(opAEncadenar,"altaOrdenante");		
				}
				else if(estadoOpEjecutada.equals("4")){
					
					setEstado("1");
					opEjecutada.setEstado("0");
					
					//Obtener el pais del ordenante a modificar
					KeyedCollection datosOrdenante = (KeyedCollection) opEjecutada.getElementAt("datosOrdenante");
					// Unlike the add path, paisOrdenante is used as stored, without lowercasing.
					paisBanco = (String) datosOrdenante.getValueAt("paisOrdenante");
					// obteniendo el nombre de la OP para modificar segun el pais.
					opAEncadenar = (TLCLOperacionPresentacion)instanciarOP(obtenerOPDestino(prefijoOpPais, paisBanco,tipoOrden));
					executeOP(opAEncadenar,"modificarOrdenante");
				}
			}
		}
		else{
			//La OP que se acaba de ejecutar es una OP de país en estado 2
			if (!nombreOpEjecutada.equals(nombreOpGlobal)){
				if (nombreOpEjecutada.indexOf(prefijoOpPais) != -1){
					if (estadoOpEjecutada.equals("2")){
						// Once the country operation finishes, both the process and the operation
						// go back to 0 and control returns to the global list.
						setEstado("0");
						opEjecutada.setEstado("0");
						opAEncadenar = (TLCLOperacionPresentacion)instanciarOP(nombreOpGlobal);
						executeOP(opAEncadenar,"consultarOrdenantes");
					}				
				}	
			}
			//La OP que se acaba de ejecutar es la global
			else{
				if(estadoOpEjecutada.equals("3")){
					//Obtener el pais del banco del asunto seleccionado
					KeyedCollection datosAsuntoSeleccionado = (KeyedCollection)getElementAt("datosAsuntoSeleccionado");
					paisBanco = getBancoPresentacion(getBancoAsunto()).toLowerCase();
					// obteniendo el nombre de la OP para alta segun el pais.
					opAEncadenar = (TLCLOperacionPresentacion)instanciarOP(obtenerOPDestino(prefijoOpPais,paisBanco,tipoOrden));
					// In process state 1, the country operation may already exist from an earlier
					// round, so its state is forced to 0 before the new add.
					opAEncadenar.setEstado("0");
					executeOP(opAEncadenar,"altaOrdenante");
				}
			}
		}
	}
	catch (Exception e) {
		TLCLTrace.trace(8,getClass().getName(),"encadenarOP()","No se ha podido encadenar la OP.",e);
		// Any failure, including a missing tipoOrden or country data, is reported as one typed
		// exception with a fixed code.
		throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
	}
 }

/**
 * Guarda en el campo vLiterales los literales a mostrar por dicha pantalla.
 */
public void generarLiteralesJSP() {
	try{
		TLCLOperacionPresentacion opEjecutada = (TLCLOperacionPresentacion) getOperacionAEjecutar();
		String tipoOrden = (String) opEjecutada.getValueAt("tipoOrden");
		
		// Si existe piTipoOrden, se concatena al tipoOrden
		try{
			String piTipoOrden = (String) opEjecutada.getValueAt("piTipoOrden");
			if (piTipoOrden != null){
				// The key becomes tipoOrden followed by piTipoOrden. For example, "TIN" with "X"
				// gives "TINX". String.valueOf turns a null tipoOrden into "null".
				tipoOrden = new StringBuffer(String.valueOf(tipoOrden)).append(piTipoOrden).toString();
			}
		}catch(DSEObjectNotFoundException e){
			// piTipoOrden es opcional
		}

		// The JSP must be worked out before getJsp(), because the literals depend on the page that
		// will be shown.
		actualizarJsp();
		String jspAMostrar = getJsp();
		TLCLONLiteralesDfo literalesDfo = new TLCLONLiteralesDfo();
		String[] literales = literalesDfo.getLiterales(tipoOrden, jspAMostrar); 

		IndexedCollection icLiterales = (IndexedCollection)getElementAt("vLiterales");
		// The list is cleared before it is refilled, so literals from a previous screen never stay
		// behind, even when the new lookup returns nothing.
		icLiterales.removeAll();

		if (literales.length > 0){
			Vector entradaServicio = new Vector();
			for (int i = 0; i < literales.length; i++){
				entradaServicio.addElement(literales[i]);
			}
			LiteralMultiidioma servicio = new LiteralMultiidioma();
			// s_idioma must hold a numeric string. A missing or non-numeric value throws, and the
			// catch below leaves vLiterales empty.
			Vector literalesTraducidos = servicio.listaLiteralMultiidioma("LITERALD", Integer.parseInt((String) getValueAt("s_idioma")), entradaServicio);
			Hashtable htLiterales = new Hashtable();
			// Codes are trimmed before they become keys, because they are later matched against
			// the untrimmed requested codes in literales.
			for (int i = 0; i < literalesTraducidos.size(); i++){
				LiteralMultiidioma literalMultiidioma = (LiteralMultiidioma)literalesTraducidos.elementAt(i);
				htLiterales.put(literalMultiidioma.getCodigoLiteral().trim(), literalMultiidioma.getDesLarga());
			}
			for (int i = 0; i < literales.length; i++){
				// Each requested code is looked up in turn, so the output follows the order of the
				// requested codes, not the order the service returns them in. A code with no
				// translation gives a null literal.
				String descLiteral = (String)htLiterales.get(literales[i]);
				KeyedCollection kcLiteral = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icLiterales.getElementSubTag());
				kcLiteral.setValueAt("literal",descLiteral);
				icLiterales.addElement(kcLiteral);
				}
			}
		}
		catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(),	"generarLiteralesJSP", "Se ha producido un error genérico.", e);
		}
	}

/**
 * Determina el nombre de la operación a ejecutar según su pais
 * (o la operación multipais si el tipo de orden es TIN).
 * 
 * @param prefijoOP
 * @param pais
 * @param tipoOrden
 * @return String
 */
public String obtenerOPDestino(String prefijoOP, String pais, String tipoOrden) {

	// For example, prefix "tlcl_com_ordenantes_op_" with country "ar" gives
	// "tlcl_com_ordenantes_op_ar". A TIN order gives "tlcl_com_ordenantes_op_multipais" and
	// ignores pais. A null tipoOrden throws.
	String nombreOPdestino = prefijoOP;
	if (tipoOrden.equals("TIN"))
		nombreOPdestino=nombreOPdestino.concat("multipais");
	else
		nombreOPdestino=nombreOPdestino.concat(pais);
	return nombreOPdestino;
}
}
