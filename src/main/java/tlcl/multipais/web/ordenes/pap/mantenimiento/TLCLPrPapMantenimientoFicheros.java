/*
 * Builds the table of button URLs for the screens of the file maintenance process. The table is
 * chosen by the name of the operation about to run and by that operation's state code.
 * actualizarUrlData reads the state once and creates an empty Hashtable. It fills the table
 * directly for the list and print operations, or hands it to one of four helpers keyed to the
 * operation suffixes _cl, _pe, _ve and _co. It then stores the table with setUrlData. The helpers
 * share no fields and only add entries to the table they receive.
 */
package tlcl.multipais.web.ordenes.pap.mantenimiento;

import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

import tlcl.base.operacion.TLCLProceso;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase que modela el proceso de mantenimiento de ficheros
 */
public class TLCLPrPapMantenimientoFicheros extends TLCLProceso{
	/**
	 * Constructor por defecto
	 */
	public TLCLPrPapMantenimientoFicheros() {
	  super();
	}
	
	/**
	 * Constructor de la clase a partir del nombre del objeto
	 * @param id Nombre del objeto del que se va a crear la clase
	 */
	public TLCLPrPapMantenimientoFicheros(String id) throws IOException {
	  super(id);
	}

	/**
	 * Constructor de la clase a partir del nombre del objeto y del contexto
	 * @param id Nombre del objeto del que se va a crear la clase
	 * @param context Contexto en el que se crea el objeto
	 */
	public TLCLPrPapMantenimientoFicheros(String id, Context context) throws IOException, DSEInvalidRequestException  {
	  super(id, context);
	}

	/**
	 * Constructor de la clase a partir del nombre del objeto y del ID del contexto
	 * @param id Nombre del objeto del que se va a crear la clase
	 * @param contextId Contexto en el que se crea el objeto
	 */
	public TLCLPrPapMantenimientoFicheros(String id, String contextId) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
	  super(id, contextId);
	} 
		
	/**
	 * Rebuilds the URL table from nothing on each call and always hands it to setUrlData, even
	 * when no operation or state matched. A screen whose operation or state is not listed here
	 * therefore gets an empty table. Both the operation name and the state must be non-null on the
	 * paths that compare them, because equals is called directly on them.
	 */
	public void actualizarUrlData()  {
		// actualizaci&oacute;n de las url segun la operacion a ejecutar y su estado
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlData","Inicio",null);
	
				// A new table per call, so entries written for an earlier state cannot survive
				// into the current one. Every key and value put below is a non-null String
				// literal, which Hashtable requires.
				Hashtable urlData = new Hashtable();
		// Read once, then used by every branch below and passed to the helpers. It is compared as
		// text, so "1" and "01" count as different states.
		String estado = this.getOperacionAEjecutar().getEstado();		 
		
		// The operation tests are separate ifs rather than an else-if chain. All the compared
		// names are distinct, so at most one block runs for a given name. For the file list, state
		// "1" gets a delete action plus the four detail links, state "3" gets only a return link,
		// and any other state leaves the table empty.
		if (this.getNombreOperacionAEjecutar().equals("tlcl_com_lista_ficheros_op"))
			{
				if (estado.equals("1"))
				{
					// This borrar calls borrarFicheros on the list operation itself. The helpers'
					// borrar calls borrarOrdenes on a suffixed ordenes operation instead.
					urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros");
					// The four detail URLs differ only in the operacion suffix. Each ends with an
					// empty registroOrden parameter, so a value appended to the string becomes
					// that parameter. Each one opens consultarRemesaInicio on the operation that
					// the matching helper then serves.
					urlData.put("urlDetalleChi", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=consultarRemesaInicio&registroOrden=");
					urlData.put("urlDetallePer", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=consultarRemesaInicio&registroOrden=");
					urlData.put("urlDetalleVen", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=consultarRemesaInicio&registroOrden=");
					urlData.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");
				}	
				else if (estado.equals("3"))
				{
					// Return link to the list through volverFicheros. The print operation at the
					// end of this method uses the same URL.
					urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
				}	
			}
		// Each ordenes operation delegates to its own helper. The helper adds entries to this same
		// urlData in place and returns nothing, so its work is only kept because the table is
		// stored afterwards.
		if (this.getNombreOperacionAEjecutar().equals("tlcl_pap_mantenimiento_ordenes_op_cl"))
			{
			actualizarUrlDataChi(estado, urlData);		
			}
		if (this.getNombreOperacionAEjecutar().equals("tlcl_pap_mantenimiento_ordenes_op_pe"))
		{
		actualizarUrlDataPer(estado, urlData);		
		}
		if (this.getNombreOperacionAEjecutar().equals("tlcl_pap_mantenimiento_ordenes_op_ve"))
		{
		actualizarUrlDataVen(estado, urlData);		
		}
		if (this.getNombreOperacionAEjecutar().equals("tlcl_pap_mantenimiento_ordenes_op_co"))
		{
		actualizarUrlDataCol(estado, urlData);		
		}
		// The && short-circuits, so estado is only compared when the operation is the print one.
		// The helpers' state "11" lanzarBoton link targets this same operation, and here its state
		// "1" offers only the way back to the file list.
		if (this.getNombreOperacionAEjecutar().equals("tlcl_com_impresion_op_multipais") && estado.equals("1"))
		{
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");		
		}
		
		// Must follow every put above, including those made inside the helpers, because the
		// helpers fill urlData in place.
		this.setUrlData(urlData);
		
		// Only reached when no comparison above threw. A missing "Fin" trace after an "Inicio"
		// therefore points to a null operation name or state.
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlData","Fin",null);
		
	} //fin metodo actualizarUrlData
	
		
	
	/**
	 * 
	 * Método para asignar las url de los botones de su pantalla (caso Chile)
	 * @param estado con el estado en el que se encuentra el flujo
	 * @param urlData tabla en la que se guardan las url de los botones
     */
	
	public void actualizarUrlDataChi(String estado, Hashtable urlData)
	{
		// The states are tested in an else-if chain, so at most one branch runs. A code with no
		// branch, such as "2" or "13", leaves the table as the caller passed it. put replaces any
		// value already stored under the same key.
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlDataChi","Inicio",null);
		
		// State "1" offers the full set of order actions. All of them except volver stay on the
		// _cl operation, and each URL ends with an empty numOPRequest parameter so that a value
		// appended to the string becomes that parameter.
		if (estado.equals("1"))
		{
			urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=anyadir&numOPRequest=");			
			urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=finalizarRemesa&numOPRequest=");
			urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=consultarTipoListado&numOPRequest=");
			urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=borrarOrdenes&numOPRequest=");
			urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=borrarRemesa&numOPRequest=");
			// volver leaves the _cl operation for the list operation's volverFicheros, the same
			// return used on the list screen.
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
			urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=ver&numOPRequest=");
			
		}
		else if (estado.equals("3"))
		{
			// State "3": aceptar runs terminarRemesa, and volver goes back to consultarRemesa on
			// the same operation, not to the file list.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=terminarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=consultarRemesa&numOPRequest=");
		}
		else if (estado.equals("4"))
		{
			// State "4" switches to a different process and operation, with action menu. Every
			// filter parameter is left empty except numTipFich=PAP and the fixed codigoServicio,
			// and numOPRequest again comes last and empty. All four helpers put the identical
			// string here.
			urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=PAP&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}
		else if (estado.equals("8"))
		{
			// State "8" reuses the aceptar key but points it at the list's volverFicheros. The
			// same button name therefore leads elsewhere depending on the state.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}
		else if (estado.equals("5"))
		{
			// States "5" and "6" pass no numOPRequest. State "6" adds seleccionarBeneficiarios to
			// the aceptar and volver pair that "5" has.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=aceptar");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=volver");
		}
		else if (estado.equals("6"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=aceptar");						
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=volver");
			urlData.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=seleccionarBeneficiarios");
		}
		else if (estado.equals("7"))
		{
			
			// State "7" has the same aceptar and volver actions as "5" but keeps the trailing
			// empty numOPRequest.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=aceptar&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=volver&numOPRequest=");
		}

		else if (estado.equals("9"))
		{
			// In this helper the si and no URLs of state "9" carry a trailing numOPRequest. The
			// _pe, _ve and _co helpers leave it off.
			urlData.put("si", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=si&numOPRequest=");
			urlData.put("no", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=no&numOPRequest=");
		}
		
		else if (estado.equals("10"))
		{
			// Besides two full URLs, state "10" stores the bare process, operation and action
			// names as separate entries. accionImp and accionVolver repeat the actions of the
			// generarDocumentoImpresion and volver URLs. If one of these changes, the matching
			// bare value must change too.
			urlData.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=generarDocumentoImpresion");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=consultarRemesa");
			urlData.put("proceso", "tlcl_pap_mantenimiento_ficheros_pr");
			urlData.put("operacion", "tlcl_pap_mantenimiento_ordenes_op_cl");
			urlData.put("accionImp", "generarDocumentoImpresion");
			urlData.put("accionVolver", "consultarRemesa");
			
		}
		else if (estado.equals("11"))
		{
			// State "11" gives only lanzarBoton, which calls mostrarBoton on the print operation.
			// actualizarUrlData handles that operation in its state "1".
			urlData.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");			
		}
		
		else if (estado.equals("12"))
		{
			// State "12" ends the chain for this helper. Unlike the _co and _ve helpers it has no
			// "14" branch, so a "14" adds nothing here.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_cl&accion=aceptar&numOPRequest=");			
		}

		
		
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlDataChi","Fin",null);
	}
		
	
	
	/**
	 * 
	 * Método para asignar las url de los botones de su pantalla (caso Colombia)
	 * @param estado con el estado en el que se encuentra el flujo
	 * @param urlData tabla en la que se guardan las url de los botones
     */
	
	public void actualizarUrlDataCol(String estado, Hashtable urlData)
	{
		// Same shape and keys as actualizarUrlDataChi, but on the _co operation. It differs in
		// four ways: states "5" and "6" add a conceptos link, the state "9" URLs have no
		// numOPRequest, the state "12" URL has no numOPRequest, and there is an extra state "14"
		// branch.
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlDataCol","Inicio",null);
		
		if (estado.equals("1"))
		{
			urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=anyadir&numOPRequest=");			
			urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=finalizarRemesa&numOPRequest=");
			urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=consultarTipoListado&numOPRequest=");
			urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=borrarOrdenes&numOPRequest=");
			urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=borrarRemesa&numOPRequest=");
			// As in the other helpers, only volver in state "1" leaves the _co operation,
			// returning to the file list.
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
			urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=ver&numOPRequest=");
		}
		else if (estado.equals("3"))
		{
			// State "3" keeps the order terminarRemesa then consultarRemesa, both with the
			// trailing empty numOPRequest.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=terminarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=consultarRemesa&numOPRequest=");
		}
			else if (estado.equals("4"))
		{
			urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=PAP&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=");			
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}
		else if (estado.equals("8"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}
		else if (estado.equals("5"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=aceptar");			
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=volver");
			// conceptos appears only in the _co and _ve helpers, and only in states "5" and "6".
			urlData.put("conceptos", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=conceptos");
			
		}
		else if (estado.equals("6"))
		{
			urlData.put("conceptos", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=conceptos");
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=aceptar");						
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=volver");
			urlData.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=seleccionarBeneficiarios");
			
			
		}
		else if (estado.equals("7"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=aceptar&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=volver&numOPRequest=");
		}

		else if (estado.equals("9"))
		{
			// No trailing numOPRequest here, unlike the _cl helper's state "9".
			urlData.put("si", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=si");
			urlData.put("no", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=no");
		}
		
		else if (estado.equals("10"))
		{
			urlData.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=generarDocumentoImpresion");
			// The volver URL and the bare accionVolver value both use consultarRemesa, so they
			// must stay in step. The same holds for operacion and the _co suffix in the URLs.
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=consultarRemesa");
			urlData.put("proceso", "tlcl_pap_mantenimiento_ficheros_pr");
			urlData.put("operacion", "tlcl_pap_mantenimiento_ordenes_op_co");
			urlData.put("accionImp", "generarDocumentoImpresion");
			urlData.put("accionVolver", "consultarRemesa");
			
		}
		else if (estado.equals("11"))
		{
			urlData.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");			
		}
		
		else if (estado.equals("12"))
		{
			// State "12" has no numOPRequest in this helper only. The _cl, _pe and _ve helpers
			// keep it.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=aceptar");			
		}
		else if (estado.equals("14"))
		{
			// State "14" gives the same aceptar and volver pair as state "5", without conceptos. A
			// code with no branch, such as "13", adds nothing.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=aceptar");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_co&accion=volver");
		}

		
		
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlDataCol","Fin",null);
	}
	

	

	/**
	 * 
	 * Método para asignar las url de los botones de su pantalla (caso Peru)
	 * @param estado con el estado en el que se encuentra el flujo
	 * @param urlData tabla en la que se guardan las url de los botones
     */
	
	public void actualizarUrlDataPer(String estado, Hashtable urlData)
	{
		// Follows actualizarUrlDataChi on the _pe operation with the same state branches "1" to
		// "12" and no "14" branch. The only difference is that the si and no URLs of state "9"
		// drop the trailing numOPRequest.
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlDataPer","Inicio",null);
		
		if (estado.equals("1"))
		{
			// State "1" builds the same seven keys as in the other helpers, with _pe substituted
			// for the operation.
			urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=anyadir&numOPRequest=");			
			urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=finalizarRemesa&numOPRequest=");
			urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=consultarTipoListado&numOPRequest=");
			urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=borrarOrdenes&numOPRequest=");
			urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=borrarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");			
			urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=ver&numOPRequest=");
			
		}
		else if (estado.equals("3"))
		{
			// State "3": aceptar finishes the remittance through terminarRemesa, and volver
			// reloads it through consultarRemesa.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=terminarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=consultarRemesa&numOPRequest=");
		}
		else if (estado.equals("4"))
		{
			urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=PAP&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}
		else if (estado.equals("8"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}
		else if (estado.equals("5"))
		{
			// No conceptos link in this helper; states "5" and "6" have only the keys shown.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=aceptar");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=volver");
		}
		else if (estado.equals("6"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=aceptar");						
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=volver");
			urlData.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=seleccionarBeneficiarios");
		}
		else if (estado.equals("7"))
		{
			
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=aceptar&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=volver&numOPRequest=");
		}

		else if (estado.equals("9"))
		{
			// si and no carry no numOPRequest here.
			urlData.put("si", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=si");
			urlData.put("no", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=no");
		}
		
		else if (estado.equals("10"))
		{
			urlData.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=generarDocumentoImpresion");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=consultarRemesa");
			urlData.put("proceso", "tlcl_pap_mantenimiento_ficheros_pr");
			// This bare operacion value must name the same _pe operation as the two URLs above it.
			urlData.put("operacion", "tlcl_pap_mantenimiento_ordenes_op_pe");
			urlData.put("accionImp", "generarDocumentoImpresion");
			urlData.put("accionVolver", "consultarRemesa");
			
		}
		else if (estado.equals("11"))
		{
			urlData.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");			
		}
		
		else if (estado.equals("12"))
		{
			// State "12" keeps the trailing numOPRequest here, as the _cl and _ve helpers do.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_pe&accion=aceptar&numOPRequest=");			
		}

		
		
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlDataPer","Fin",null);
	}
		
	
	
	/**
	 * 
	 * Método para asignar las url de los botones de su pantalla (caso Venezuela)
	 * @param estado con el estado en el que se encuentra el flujo
	 * @param urlData tabla en la que se guardan las url de los botones
     */
	
	public void actualizarUrlDataVen(String estado, Hashtable urlData)
	{
		// Mirrors actualizarUrlDataCol on the _ve operation, including conceptos in states "5" and
		// "6" and the extra state "14". The one exception is that state "12" keeps the trailing
		// numOPRequest.
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlDataVen","Inicio",null);
		
		if (estado.equals("1"))
		{
			// State "1" builds the same seven keys as in the other helpers, with _ve substituted
			// for the operation.
			urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=anyadir&numOPRequest=");			
			urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=finalizarRemesa&numOPRequest=");
			urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=consultarTipoListado&numOPRequest=");
			urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=borrarOrdenes&numOPRequest=");
			urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=borrarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
			urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=ver&numOPRequest=");
		}
		else if (estado.equals("3"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=terminarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=consultarRemesa&numOPRequest=");
		}
			else if (estado.equals("4"))
		{
			// Same signing URL as in every helper; it names no suffixed operation.
			urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=PAP&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=");			
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}
		else if (estado.equals("8"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}
		else if (estado.equals("5"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=aceptar");			
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=volver");
			// conceptos is added in state "5" and again in state "6", where the keys are put in a
			// different order. Order does not matter in a Hashtable.
			urlData.put("conceptos", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=conceptos");
			
		}
		else if (estado.equals("6"))
		{
			urlData.put("conceptos", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=conceptos");
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=aceptar");						
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=volver");
			urlData.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=seleccionarBeneficiarios");
			
			
		}
		else if (estado.equals("7"))
		{
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=aceptar&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=volver&numOPRequest=");
		}

		else if (estado.equals("9"))
		{
			// si and no carry no numOPRequest here, as in the _co and _pe helpers.
			urlData.put("si", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=si");
			urlData.put("no", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=no");
		}
		
		else if (estado.equals("10"))
		{
			urlData.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=generarDocumentoImpresion");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=consultarRemesa");
			urlData.put("proceso", "tlcl_pap_mantenimiento_ficheros_pr");
			// This bare operacion value must name the same _ve operation as the two URLs above it.
			urlData.put("operacion", "tlcl_pap_mantenimiento_ordenes_op_ve");
			urlData.put("accionImp", "generarDocumentoImpresion");
			urlData.put("accionVolver", "consultarRemesa");
			
		}
		else if (estado.equals("11"))
		{
			urlData.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");			
		}
		
		else if (estado.equals("12"))
		{
			// Unlike the _co helper, state "12" here ends with the empty numOPRequest parameter.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=aceptar&numOPRequest=");			
		}
		else if (estado.equals("14"))
		{
			// State "14" matches the _co helper's: aceptar and volver without numOPRequest.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=aceptar");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pap_mantenimiento_ficheros_pr&operacion=tlcl_pap_mantenimiento_ordenes_op_ve&accion=volver");
		}

		
		
		TLCLTrace.trace(32,"TLCLPrPapMantenimientoFicheros","actualizarUrlDataVen","Fin",null);
	}
		
	
	

}
