/*
 * Builds the table of navigation URLs and form values that the page for the current operation and
 * state of the file-maintenance process tlcl_nom_mantenimiento_ficheros_pr works with, and hands
 * it to the inherited setUrlData. actualizarUrlData reads the state and the name of the operation
 * to run, then fills a fresh Hashtable. It fills it directly for the file-list and print
 * operations, or passes it to one helper per ordenes operation (_mx, _cl, _pr, _pe, _ve, _co,
 * _ar). Each helper receives the state string and the shared table and only adds entries; which
 * keys it adds depends solely on which state value matches. Most values are OperacionCBTFServlet
 * query strings carrying proceso, operacion and accion; a few are bare names for those parts.
 */
package tlcl.multipais.web.ordenes.nom.mantenimiento;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

import tlcl.base.operacion.TLCLProceso;
import tlcl.comun.codigoservicio.TLCLNuevosCodigoServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Subclass of TLCLProceso; the state, operation name, context values, bank, service code and
 * setUrlData used below are not defined here, so they come from the superclass chain.
 */
public class TLCLPrNomMantenimientoFicheros extends TLCLProceso {

/**
 * No-argument constructor; it only delegates to TLCLProceso, so any setup of the process happens
 * there.
 */
public TLCLPrNomMantenimientoFicheros() {
	super();
}
/**
 * Crea una nueva instancia de TLCLPrNomMantenimientoFicheros
 * @param nombre String
 * @exception java.io.IOException Excepción de entrada/salida.
 */
public TLCLPrNomMantenimientoFicheros (final String nombre) throws java.io.IOException {
	// Passes the name through unchanged; the declared IOException can only come from the
	// superclass constructor, since this body does nothing else.
	super (nombre);
}
/**
 * Crea una nueva instancia de TLCLPrNomMantenimientoFicheros
 * @param nombre String
 * @param contextoPadre Context
 * @exception java.io.IOException Excepción de entrada/salida.
 */
public TLCLPrNomMantenimientoFicheros (final String nombre, final Context contextoPadre) throws java.io.IOException, DSEInvalidRequestException {
	// Delegates with a parent Context; the IOException and DSEInvalidRequestException declared
	// here can only come from the superclass constructor.
	super (nombre, contextoPadre);
}
/**
 * Crea una nueva instancia de TLCLPrNomMantenimientoFicheros
 * @param nombre String
 * @param contextoClonacion String
 * @exception java.io.IOException Excepción de entrada/salida.
 */
public TLCLPrNomMantenimientoFicheros (final String nombre, final String contextoClonacion) throws java.io.IOException, DSEObjectNotFoundException, DSEInvalidRequestException  {
	// Delegates with the name of a context to clone; the three declared exceptions can only come
	// from the superclass constructor, since this body adds no work of its own.
	super (nombre, contextoClonacion);
}

	/**
	 * Rellena las URL de la página según la operación a ejecutar y su estado.
	 */
public void actualizarUrlData() {
	
	// A new table on every call, so entries built for an earlier state never carry over; it is
	// published only at the end through setUrlData.
	Hashtable h = new Hashtable();
	
	// Everything below, the country helpers included, runs inside this try. Any exception ends up
	// in the catch, including the BbvaNGException that actualizarUrlDataCO rethrows, and then
	// setUrlData is never reached, so a failed call publishes nothing.
	try{
		
		// The state is read once and reused by every branch and helper. It is compared with
		// String.equals, so a null state throws NullPointerException at the first comparison that
		// is reached, and the catch below absorbs it. An operation name that matches no branch
		// never compares the state at all.
		String estado = getOperacionAEjecutar().getEstado();			
		    							
		// File-list operation. This block, the country chain and the print block each test
		// different operation names, so for a given name at most one of the three adds entries to
		// h.
		if (getNombreOperacionAEjecutar().equals("tlcl_com_lista_ficheros_op")) { 
		
			
			// State 1 gets a detail link for each ordenes operation plus the file-delete link;
			// state 3 gets only a return link; any other state leaves the table empty for this
			// operation.
			if (estado.equals("1")) {
				
				// Only the urlDetalleCol link depends on the order type; a missing tipoOrdenPr
				// value gets the same URL as a non-PNM one.
				if(getValueAt("tipoOrdenPr") != null){
					String tipoOrden = (String)getValueAt("tipoOrdenPr");
					// Example: tipoOrdenPr "PNM" gives
					// ...&accion=consultarRemesaInicio&tipoOrden=PNM&registroOrden=, while any
					// other value, or none, gives the same URL without the tipoOrden parameter.
					if(getValueAt("tipoOrdenPr").equals("PNM")){
						// Every detail URL ends at registroOrden= with nothing after the equals
						// sign; this method never appends a record identifier.
						h.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&tipoOrden="+tipoOrden+"&registroOrden=");	
					}else{
						h.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");
					}
				}else{
					h.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");	
				}
				
				// The delete link for selected files stays on the list operation itself (accion
				// borrarFicheros), unlike the detail links, which jump to the ordenes operations.
				h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros");	
				// Each urlDetalle key targets one ordenes operation suffix (_mx, _cl, _pr, _ve,
				// _pe, _ar, plus _co above); these are the same operation names the chain below
				// dispatches on.
				h.put("urlDetalleMex", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=consultarRemesaInicio&registroOrden=");	
				h.put("urlDetalleChi", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=consultarRemesaInicio&registroOrden=");
				h.put("urlDetallePrc", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=consultarRemesaInicio&registroOrden=");					
				h.put("urlDetalleVen", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=consultarRemesaInicio&registroOrden=");
				h.put("urlDetallePer", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=consultarRemesaInicio&registroOrden=");
				h.put("urlDetalleArg", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=consultarRemesaInicio&registroOrden=");
    		
			}
			
			else if (estado.equals("3")) {
					// In state 3 the only link is a return to the file list through accion
					// volverFicheros; no detail links are offered.
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}
			
   		}
			
		// Chain of exact name matches, one helper per ordenes operation, each given the same table
		// h. A name matching none skips every helper. Example: operation
		// tlcl_nom_mantenimiento_ordenes_op_pe in state "9" reaches actualizarUrlDataPE, which
		// puts only the keys si and no.
		if(getNombreOperacionAEjecutar().equals("tlcl_nom_mantenimiento_ordenes_op_mx")) {

			actualizarUrlDataMX(estado, h);
			
		}   		

		else if(getNombreOperacionAEjecutar().equals("tlcl_nom_mantenimiento_ordenes_op_cl")) {

			actualizarUrlDataCL(estado, h);
			
		}

		else if(getNombreOperacionAEjecutar().equals("tlcl_nom_mantenimiento_ordenes_op_pr")) {

			actualizarUrlDataPR(estado, h);
			
		}

		else if(getNombreOperacionAEjecutar().equals("tlcl_nom_mantenimiento_ordenes_op_pe")) {

			actualizarUrlDataPE(estado, h);
			
		}

		else if(getNombreOperacionAEjecutar().equals("tlcl_nom_mantenimiento_ordenes_op_ve")) {

			actualizarUrlDataVE(estado, h);
			
		}

		else if(getNombreOperacionAEjecutar().equals("tlcl_nom_mantenimiento_ordenes_op_co")) {

			// Only this helper declares a checked exception. A BbvaNGException it throws is caught
			// by this method's generic catch, so a failure there also skips setUrlData.
			actualizarUrlDataCO(estado, h);

		}
		
		else if(getNombreOperacionAEjecutar().equals("tlcl_nom_mantenimiento_ordenes_op_ar")) {

			actualizarUrlDataAR(estado, h);

		}

		// Print operation, tested separately from the chain above; it adds entries only when the
		// current operation is tlcl_com_impresion_op_multipais.
		if (getNombreOperacionAEjecutar().equals("tlcl_com_impresion_op_multipais")) { 
			
			// La operación de destino depende del banco del asunto
			if(getBancoAsunto().intValue() == 81){
				h.put("operacion", "tlcl_nom_mantenimiento_ordenes_op_pe");
			}else if(getBancoAsunto().intValue() == 94){
				h.put("operacion", "tlcl_nom_mantenimiento_ordenes_op_mx");
			}else if(getBancoAsunto().intValue() == 85){
				h.put("operacion", "tlcl_nom_mantenimiento_ordenes_op_ar");
			}
			
			// Plain names rather than query strings; proceso and accion are the same whatever the
			// bank, and only operacion varies.
			h.put("proceso", "tlcl_nom_mantenimiento_ficheros_pr");
			h.put("accion", "generarDocumentoGuardar");
	
			// Only state 1 of the print operation adds a return link to the file list; in other
			// states the table holds just proceso, accion and, for the three known banks,
			// operacion.
			if (estado.equals("1")) {
				h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}
   		}			
		// Runs only if nothing above threw; it publishes the table with whatever entries the
		// matching branch added, possibly none.
		setUrlData(h);
		
	}catch(Exception e){

		// The exception is traced and not rethrown, so the caller of actualizarUrlData never sees
		// the failure.
		TLCLTrace.trace(8, this.getClass().getName(), "actualizarUrlData()", "Error genérico.", e);
		
	}   	

} //actualizarUrlData

/**
 * Rellena las URL de la operación de Argentina según el estado.
 * 
 * @param estado String 
 * @param h Hashtable
 */
public void actualizarUrlDataAR (String estado, Hashtable h) {

	// Entry and exit traces surround a single else-if chain on estado, so at most one branch runs.
	// States 1 and 3 to 13 are handled; any other value, such as "2", adds nothing. A null estado
	// throws here and is caught in actualizarUrlData, not in this method.
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataAR", "Inicio", null);						

	// State 1 puts two parallel link sets. The plain keys end with an empty numOPRequest=
	// parameter and the Ciegas keys omit it. Each pair otherwise names the same operation and
	// action, except imprimir, which calls consultarTipoListado, while imprimirCiegas goes
	// straight to generarDocumentoImpresion.
	if (estado.equals("1")) {

			h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=anyadir&numOPRequest=");	
			h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=finalizarRemesa&numOPRequest=");	
			h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=consultarTipoListado&numOPRequest=");	
			h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=borrarOrdenes&numOPRequest=");	
			h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=borrarRemesa&numOPRequest=");	
			// Both return links in this state go to the shared file-list operation, not back to
			// this ordenes operation.
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");	
			h.put("ver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=ver&numOPRequest=");	
			
			h.put("anyadirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=anyadir");	
			h.put("finalizarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=finalizarRemesa");	
			h.put("imprimirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=generarDocumentoImpresion");	
			h.put("borrarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=borrarOrdenes");	
			h.put("borrarRemesaCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=borrarRemesa");	
			h.put("volverCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");	
			h.put("verCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=ver");	
		
	}
	
	else if (estado.equals("3")) {
		// State 3: aceptar calls terminarRemesa and volver returns to consultarRemesa on this same
		// operation, both with the empty numOPRequest= suffix.
		h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=terminarRemesa&numOPRequest=");	
		h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=consultarRemesa&numOPRequest=");
	}
	
	else if(estado.equals("4")) {
		// Signing leaves this process for the signing process
		// tlcl_fir_firma_ficheros_servidor_pr_multipais. Every filter is blank except
		// numTipFich=NOM. getNewCodigoServicio is called only when this state matches, and a
		// runtime exception from it propagates to the catch in actualizarUrlData.
		h.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=NOM&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS) + "&numOPRequest=");
		h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
	}

	else if (estado.equals("8")) {
		// State 8 offers only aceptar, and it returns to the file list instead of staying on the
		// ordenes operation.
		h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
	}

	else if (estado.equals("5")) {
		// States 5 and 6 share the same aceptar and volver actions; 6 adds a
		// seleccionarBeneficiarios link.
		h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=aceptar");
		h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=volver");
	}
	
	else if (estado.equals("6")) {
		h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=aceptar");
		h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=volver");		
		h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=seleccionarBeneficiarios");
	}
	
	else if (estado.equals("7")) {
			
		// State 7 adds a buscar link that no other helper's state 7 puts; the aceptar and volver
		// links here carry numOPRequest=, unlike those of states 5 and 6.
		h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=aceptar&numOPRequest=");
		h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=volver&numOPRequest=");
		h.put("buscar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=buscar");

	}
    
	else if (estado.equals("9")) {
	
		// State 9 is a yes/no pair that maps to the si and no actions of this operation.
		h.put("si", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=si");
		h.put("no", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=no");
		
	}        
	
	else if (estado.equals("10")) {
		
		// State 10 puts both full URLs and their parts: proceso, operacion, accionImp and
		// accionVolver repeat as separate values what the generarDocumentoImpresion and volver
		// URLs contain, so the two forms must be changed together.
		h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=generarDocumentoImpresion");
		h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=consultarRemesa");
		h.put("proceso","tlcl_nom_mantenimiento_ficheros_pr");
		h.put("operacion","tlcl_nom_mantenimiento_ordenes_op_ar");
		h.put("accionImp", "generarDocumentoImpresion");
		h.put("accionVolver", "consultarRemesa");

	}            
	
	else if (estado.equals("11")) {
		
		// State 11 points lanzarBoton at the shared print operation
		// tlcl_com_impresion_op_multipais with accion mostrarBoton; actualizarUrlData fills that
		// operation's table in its own print block.
		h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
	}
	
	else if (estado.equals("12")) {

		// State 12 has only aceptar, on this ordenes operation.
		h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=aceptar");
	}
	
	else if (estado.equals("13")) {

		// State 13 is handled only here and in actualizarUrlDataMX. Here it offers a recipient
		// search through buscarDestinatario, while the MX state 13 puts a beneficiary-selection
		// set.
		h.put("buscar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=buscarDestinatario");
		h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ar&accion=volver");
	}
	
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataAR", "Fin", null);						
	
}

/**
 * Rellena las URL de la operación de Chile según el estado.
 * 
 * @param estado String 
 * @param h Hashtable
 */
public void actualizarUrlDataCL (String estado, Hashtable h) {
	// Same state layout as actualizarUrlDataAR, minus state 13 and the state-7 buscar link, with
	// every order link on tlcl_nom_mantenimiento_ordenes_op_cl. States 1 and 3 to 12 are handled;
	// other values add nothing.
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataCL", "Inicio", null);						

	// The plain keys end with an empty numOPRequest= and the Ciegas keys do not; imprimir goes
	// through consultarTipoListado while imprimirCiegas calls generarDocumentoImpresion directly.
	if (estado.equals("1")) {

			h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=anyadir&numOPRequest=");	
			h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=finalizarRemesa&numOPRequest=");	
			h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=consultarTipoListado&numOPRequest=");	
			h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=borrarOrdenes&numOPRequest=");	
			h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=borrarRemesa&numOPRequest=");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");	
			h.put("ver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=ver&numOPRequest=");	
			
			h.put("anyadirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=anyadir");	
			h.put("finalizarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=finalizarRemesa");	
			h.put("imprimirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=generarDocumentoImpresion");	
			h.put("borrarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=borrarOrdenes");	
			h.put("borrarRemesaCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=borrarRemesa");	
			h.put("volverCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");	
			h.put("verCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=ver");	
      		
	}
	
	else if (estado.equals("3")) {
			// State 3 pairs terminarRemesa with a return to consultarRemesa, both on this
			// operation and both with the numOPRequest= suffix.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=terminarRemesa&numOPRequest=");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=consultarRemesa&numOPRequest=");
	}
	
	else if(estado.equals("4")){
			// Same signing target as the other helpers: numTipFich is fixed at NOM and the service
			// code is fetched each time this state is built.
			h.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=NOM&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS) + "&numOPRequest=");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
	}

	else if (estado.equals("8")) {
			// In this helper and in actualizarUrlDataPR the state-8 link keeps the trailing
			// numOPRequest=; in the AR, CO, MX, PE and VE helpers it does not.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
	}

	else if (estado.equals("5")) {
			// State 5 gives aceptar and volver without numOPRequest=; state 6 below puts the same
			// two links plus seleccionarBeneficiarios.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=volver");
	}
	
	else if (estado.equals("6")) {
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=volver");		
			h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=seleccionarBeneficiarios");
	}
	
	else if (estado.equals("7")) {
			
			// State 7 carries numOPRequest= on both links, whereas states 5 and 6 do not.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=aceptar&numOPRequest=");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=volver&numOPRequest=");

	}
    
	else if (estado.equals("9")) {
	
			h.put("si", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=si");
			h.put("no", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=no");
	}        
	
	else if (estado.equals("10")) {
		
			// The volver URL and accionVolver both name consultarRemesa, and the
			// generarDocumentoImpresion URL matches accionImp; keep each pair in step when
			// changing either one.
			h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=generarDocumentoImpresion");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=consultarRemesa");
			h.put("proceso","tlcl_nom_mantenimiento_ficheros_pr");
			h.put("operacion","tlcl_nom_mantenimiento_ordenes_op_cl");
			h.put("accionImp", "generarDocumentoImpresion");
			h.put("accionVolver", "consultarRemesa");
	}            
	
	else if (estado.equals("11")) {
		
			// The print launcher targets the shared print operation, not _cl; its own links are
			// then built in the print block of actualizarUrlData.
			h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
	}
	
	else if (estado.equals("12")) {

			// State 12 here, as in most helpers, offers only aceptar.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_cl&accion=aceptar");
	}
	
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataCL", "Fin", null);						
	
}
	
/**
 * Rellena las URL de la operación de Colombia según el estado.
 * 
 * @param estado String 
 * @param h Hashtable
 */
	public void actualizarUrlDataCO (String estado, Hashtable h) throws BbvaNGException {

		// Unlike the other helpers, the whole chain runs inside a try, so any exception is
		// converted to and rethrown as BbvaNGException. The states handled are 1, 3 to 12, 14 and
		// 15; there is no state 13 here.
		TLCLTrace.trace(32, "TLCLPrnomMantenimientoFicheros", "actualizarUrlDataPrc", "Inicio", null);						
		
		try {
			// State 1 has the same plain and Ciegas link pairs as the other numOPRequest helpers,
			// all on tlcl_nom_mantenimiento_ordenes_op_co.
			if (estado.equals("1")) {

					h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=anyadir&numOPRequest=");	
					h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=finalizarRemesa&numOPRequest=");	
					h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=consultarTipoListado&numOPRequest=");	
					h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=borrarOrdenes&numOPRequest=");	
					h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=borrarRemesa&numOPRequest=");	
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");	
					h.put("ver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=ver&numOPRequest=");	
					
					h.put("anyadirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=anyadir");	
					h.put("finalizarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=finalizarRemesa");	
					h.put("imprimirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=generarDocumentoImpresion");	
					h.put("borrarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=borrarOrdenes");	
					h.put("borrarRemesaCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=borrarRemesa");	
					h.put("volverCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");	
					h.put("verCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=ver");	
			}
			else if (estado.equals("3")) {
					h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=terminarRemesa&numOPRequest=");	
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=consultarRemesa&numOPRequest=");
			}

			else if(estado.equals("4")){
				// State 4 is the only place this helper reads tipoOrdenPr, and it only sets the
				// signing filter. Example: "PNM" gives numTipFich=PNM; any other value, or none,
				// gives numTipFich=NOM, the value every other helper uses.
				if(getValueAt("tipoOrdenPr") != null){
					String tipoOrden = (String)getValueAt("tipoOrdenPr");
					if(getValueAt("tipoOrdenPr").equals("PNM")){				
						h.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=PNM&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS) + "&numOPRequest=");
					}else{
						h.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=NOM&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS) + "&numOPRequest=");
					}
					// volver is identical in all three branches; only the numTipFich value inside
					// firmar changes.
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
				}else{
					h.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=NOM&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS) + "&numOPRequest=");
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
				}
			}

			else if (estado.equals("8")) {
					// State 8 returns to the file list with no numOPRequest= suffix.
					h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}

			else if (estado.equals("5")) {
					// States 5 and 6 of this helper add a concepto link (accion conceptos) that no
					// other helper puts.
					h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=aceptar");
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=volver");
					h.put("concepto", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=conceptos");
			}
			
			else if (estado.equals("6")) {
					// State 6 adds seleccionarBeneficiarios and concepto to the aceptar and volver
					// links of state 5.
					h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=aceptar");
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=volver");		
					h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=seleccionarBeneficiarios");
					h.put("concepto", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=conceptos");
			}
			
			else if (estado.equals("7")) {
					
					// State 7 links carry numOPRequest=; states 5 and 6 links do not.
					h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=aceptar&numOPRequest=");
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=volver&numOPRequest=");
			}
		    
			else if (estado.equals("9")) {
				
					h.put("si", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=si");
					h.put("no", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=no");
			}        
		    
			else if (estado.equals("10")) {
						
					// The state-10 full URLs and their separate parts (proceso, operacion,
					// accionImp, accionVolver) must agree, as in the other helpers.
					h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=generarDocumentoImpresion");
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=consultarRemesa");
					h.put("proceso","tlcl_nom_mantenimiento_ficheros_pr");
					h.put("operacion","tlcl_nom_mantenimiento_ordenes_op_co");
					h.put("accionImp", "generarDocumentoImpresion");
					h.put("accionVolver", "consultarRemesa");
			}       
			   
			else if (estado.equals("11")) {
						
					// The state-11 launcher, like the other helpers' launchers, goes to the shared
					// print operation with accion mostrarBoton.
					h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
			}
			
			else if (estado.equals("12")) {

					h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=aceptar");
			}		

			else if (estado.equals("14")) {
				
					// State 14 offers aceptar and volver on this operation; in
					// actualizarUrlDataMX, state 14 offers only aceptar.
					h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=aceptar");
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=volver");
			}

			else if (estado.equals("15")) {
				
					// State 15, handled only in this helper, calls continuarRemesa and also puts
					// bare proceso and operacion names, but no accion key; volver returns to the
					// file list.
					h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_co&accion=continuarRemesa");
					h.put("proceso", "tlcl_nom_mantenimiento_ficheros_pr");	
					h.put("operacion", "tlcl_nom_mantenimiento_ordenes_op_co");
					h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}		
		
		} catch (Exception e)  {
	         
         // Any exception from the try is traced with its cause, converted by
         // BbvaARQException.tipificarExcepcion and marked with this object as origin before being
         // rethrown. Entries already put into h stay there, but actualizarUrlData then skips
         // setUrlData.
         TLCLTrace.trace(8,	this.getClass().getName(), "encadenarOP()", "Ha ocurrido un error", e);
         BbvaNGException nge = BbvaARQException.tipificarExcepcion(null, e);
         nge.setOrigen(this);
         throw nge;
         
      }
				
		TLCLTrace.trace(32, "TLCLPrRecMantenimientoFicheros", "actualizarUrlDataPrc", "Fin", null);												
	}

/**
 * Rellena las URL de la operación de México según el estado.
 * 
 * @param estado String 
 * @param h Hashtable
 */
public void actualizarUrlDataMX (String estado, Hashtable h) {
	// Differs from the other helpers in the shape of its links: no URL carries numOPRequest=, and
	// state 1 offers NCiega variants instead of a Ciegas set. States 1 and 3 to 14 are handled;
	// other values add nothing.
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataMX", "Inicio", null);						

	if (estado.equals("1")) {

			// anyadir and anyadirNCiega call different actions (anyadir versus anyadirNCiega) on
			// the same operation, as do ver and verNCiega below.
			h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=anyadir");	
			h.put("anyadirNCiega", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=anyadirNCiega");	
			h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=finalizarRemesa");	
			h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=consultarTipoListado");	
			// imprimirNCiega skips the listing-type step and fixes tipoListado=0 in the URL, while
			// imprimir goes through consultarTipoListado.
			h.put("imprimirNCiega", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=generarDocumentoImpresion&tipoListado=0");	
			h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=borrarOrdenes");	
			h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=borrarRemesa");	
			// The return link goes to the shared file list, the same target as in every other
			// helper's state 1.
			h.put("volver",  "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");	
			h.put("ver",  "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=ver");	
			h.put("verNCiega",  "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=verNCiega");	
		}

	else if (estado.equals("3")) {
			// State 3 has the same terminarRemesa and consultarRemesa pair as the other helpers,
			// without the numOPRequest= suffix.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=terminarRemesa");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=consultarRemesa");
	}
	
	else if(estado.equals("4")){
			// The signing link ends right after the service code, without the numOPRequest= suffix
			// the other helpers append.
			h.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=NOM&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS));
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
	}
	
	else if (estado.equals("8")) {
			// State 8 offers only aceptar, returning to the file list.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
	}
	
	else if (estado.equals("5")) {
			// States 5 and 7 put identical aceptar and volver links here; state 6 adds
			// seleccionarBeneficiarios.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=volver");
	}
	
	else if (estado.equals("6")) {
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=volver");		
			h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=seleccionarBeneficiarios");
	}

	else if (estado.equals("7")) {
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=volver");
	}

	else if (estado.equals("9")) {
			h.put("si", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=si");
			h.put("no", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=no");
		}        

	else if (estado.equals("10")) {
			// State 10 puts full URLs plus their separate parts, which must be kept consistent
			// with each other.
			h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=generarDocumentoImpresion");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=consultarRemesa");
			h.put("proceso","tlcl_nom_mantenimiento_ficheros_pr");
			h.put("operacion","tlcl_nom_mantenimiento_ordenes_op_mx");
			h.put("accionImp", "generarDocumentoImpresion");
			h.put("accionVolver", "consultarRemesa");
		}            

	else if (estado.equals("11")) {
			// The state-11 launcher targets the shared print operation rather than _mx.
			h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
	}
	
	else if (estado.equals("12")) {
			// State 12 here also adds volver; the other helpers give state 12 only aceptar.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=volver");
	}
	
	else if (estado.equals("13")) {
			// State 13 puts the same three links as state 6 of this helper.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=volver");		
			h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=seleccionarBeneficiarios");
	}
	
	else if (estado.equals("14")) {
			// State 14 puts only aceptar.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_mx&accion=aceptar");
	}
	
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataMX", "Fin", null);						

}

/**
 * Rellena las URL de la operación de Perú según el estado.
 * 
 * @param estado String 
 * @param h Hashtable
 */
public void actualizarUrlDataPE (String estado, Hashtable h) {
	// Same structure as actualizarUrlDataCL with every order link on
	// tlcl_nom_mantenimiento_ordenes_op_pe. States 1 and 3 to 12 are handled; here the state-8
	// link has no numOPRequest= suffix.
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataPE", "Inicio", null);						

	if (estado.equals("1")) {

			// State 1 again puts plain links ending in numOPRequest= and Ciegas links without it;
			// only the imprimir pair differs in action.
			h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=anyadir&numOPRequest=");	
			h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=finalizarRemesa&numOPRequest=");	
			h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=consultarTipoListado&numOPRequest=");	
			h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=borrarOrdenes&numOPRequest=");	
			h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=borrarRemesa&numOPRequest=");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");	
			h.put("ver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=ver&numOPRequest=");	
			
			h.put("anyadirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=anyadir");	
			h.put("finalizarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=finalizarRemesa");	
			h.put("imprimirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=generarDocumentoImpresion");	
			h.put("borrarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=borrarOrdenes");	
			h.put("borrarRemesaCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=borrarRemesa");	
			h.put("volverCiegas",  "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");	
			h.put("verCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=ver");	
		}

	else if (estado.equals("3")) {
			// State 3 pairs terminarRemesa with a return to consultarRemesa, both with the
			// numOPRequest= suffix.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=terminarRemesa&numOPRequest=");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=consultarRemesa&numOPRequest=");
		}

	else if(estado.equals("4")){
			// getNewCodigoServicio runs only when the state is 4, so no other state requests a
			// service code.
			h.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=NOM&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS) + "&numOPRequest=");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}

	else if (estado.equals("8")) {
			// State 8 returns to the file list without numOPRequest=.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
	}

	else if (estado.equals("5")) {
			// States 5 and 6 share aceptar and volver without numOPRequest=; 6 adds
			// seleccionarBeneficiarios.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=volver");
		}

	else if (estado.equals("6")) {
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=volver");		
			h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=seleccionarBeneficiarios");
		}

	else if (estado.equals("7")) {
			
			// State 7 links carry numOPRequest=, unlike those of states 5 and 6.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=aceptar&numOPRequest=");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=volver&numOPRequest=");
		}

	else if (estado.equals("9")) {
	
		h.put("si", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=si");
		h.put("no", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=no");
	}        

	else if (estado.equals("10")) {
		
			// The separate proceso, operacion, accionImp and accionVolver values repeat the pieces
			// of the two state-10 URLs.
			h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=generarDocumentoImpresion");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=consultarRemesa");
			h.put("proceso","tlcl_nom_mantenimiento_ficheros_pr");
			h.put("operacion","tlcl_nom_mantenimiento_ordenes_op_pe");
			h.put("accionImp", "generarDocumentoImpresion");
			h.put("accionVolver", "consultarRemesa");
	}
	
	else if (estado.equals("11")) {
			
			// The state-11 launcher targets the shared print operation, handled in
			// actualizarUrlData's print block.
			h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
	}
	
	else if (estado.equals("12")) {
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pe&accion=aceptar");
	}
		
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataCL", "Fin", null);						

}

/**
 * Rellena las URL de la operación de Puerto Rico según el estado.
 * 
 * @param estado String 
 * @param h Hashtable
 */
public void actualizarUrlDataPR (String estado, Hashtable h) {

	// Mirror of actualizarUrlDataCL for tlcl_nom_mantenimiento_ordenes_op_pr, including the
	// state-8 link that keeps numOPRequest=. States 1 and 3 to 12 are handled; other values add
	// nothing.
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataPR", "Inicio", null);						

	if (estado.equals("1")) {

			// Plain state-1 keys end with numOPRequest= and the Ciegas keys at 676 onward do not.
			h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=anyadir&numOPRequest=");	
			h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=finalizarRemesa&numOPRequest=");	
			h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=consultarTipoListado&numOPRequest=");	
			h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=borrarOrdenes&numOPRequest=");	
			h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=borrarRemesa&numOPRequest=");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");	
			h.put("ver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=ver&numOPRequest=");	

			h.put("anyadirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=anyadir");	
			h.put("finalizarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=finalizarRemesa");	
			h.put("imprimirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=generarDocumentoImpresion");	
			h.put("borrarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=borrarOrdenes");	
			h.put("borrarRemesaCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=borrarRemesa");	
			h.put("volverCiegas",  "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");	
			h.put("verCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=ver");	
		}

	else if (estado.equals("3")) {
			// State 3 pairs terminarRemesa with consultarRemesa on this operation, both with
			// numOPRequest=.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=terminarRemesa&numOPRequest=");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=consultarRemesa&numOPRequest=");
		}

	else if(estado.equals("4")){
			// The signing link uses numTipFich=NOM and a freshly fetched service code, then
			// numOPRequest=.
			h.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=NOM&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS) + "&numOPRequest=");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}

	else if (estado.equals("8")) {
			// As in actualizarUrlDataCL, this state-8 link keeps the trailing numOPRequest=.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
	}

	else if (estado.equals("5")) {
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=volver");
		}
		
	else if (estado.equals("6")) {
			// State 6 extends the state-5 pair with seleccionarBeneficiarios.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=volver");		
			h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=seleccionarBeneficiarios");
		}
		
	else if (estado.equals("7")) {
			
			// State 7 links carry numOPRequest=; states 5 and 6 links do not.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=aceptar&numOPRequest=");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=volver&numOPRequest=");
		}

	else if (estado.equals("9")) {
	
		h.put("si", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=si");
		h.put("no", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=no");
	}        
	
	else if (estado.equals("10")) {
		
			// The state-10 URLs and their separate parts must stay consistent when either is
			// changed.
			h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=generarDocumentoImpresion");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=consultarRemesa");
			h.put("proceso","tlcl_nom_mantenimiento_ficheros_pr");
			h.put("operacion","tlcl_nom_mantenimiento_ordenes_op_pr");
			h.put("accionImp", "generarDocumentoImpresion");
			h.put("accionVolver", "consultarRemesa");
	}
		
	else if (estado.equals("11")) {
			// The state-11 launcher targets the shared print operation.
			h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
	}
		
	else if (estado.equals("12")) {
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_pr&accion=aceptar");
	}
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataCL", "Fin", null);						
	
}
		
/**
 * Rellena las URL de la operación de Venezuela según el estado.
 * 
 * @param estado String 
 * @param h Hashtable
 */
public void actualizarUrlDataVE (String estado, Hashtable h) {

	// Mirror of actualizarUrlDataPE for tlcl_nom_mantenimiento_ordenes_op_ve: the same states (1
	// and 3 to 12), the same keys, and a state-8 link without numOPRequest=.
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataVE", "Inicio", null);						

	if (estado.equals("1")) {

			// Plain state-1 keys end with numOPRequest= and the Ciegas keys at 763 onward do not.
			h.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=anyadir&numOPRequest=");	
			h.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=finalizarRemesa&numOPRequest=");	
			h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=consultarTipoListado&numOPRequest=");	
			h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=borrarOrdenes&numOPRequest=");	
			h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=borrarRemesa&numOPRequest=");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");	
			h.put("ver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=ver&numOPRequest=");	

			h.put("anyadirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=anyadir");	
			h.put("finalizarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=finalizarRemesa");	
			h.put("imprimirCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=generarDocumentoImpresion");	
			h.put("borrarCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=borrarOrdenes");	
			h.put("borrarRemesaCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=borrarRemesa");	
			h.put("volverCiegas",  "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");	
			h.put("verCiegas", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=ver");	
		}

	else if (estado.equals("3")) {
			// State 3 pairs terminarRemesa with consultarRemesa, both with numOPRequest=.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=terminarRemesa&numOPRequest=");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=consultarRemesa&numOPRequest=");
		}

	else if(estado.equals("4")){
			// The signing link uses numTipFich=NOM and calls getNewCodigoServicio only for this
			// state.
			h.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=NOM&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS) + "&numOPRequest=");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}
	else if (estado.equals("8")) {
			// State 8 returns to the file list without numOPRequest=.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
	}
	else if (estado.equals("5")) {
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=volver");
		}
		
	else if (estado.equals("6")) {
			// State 6 extends the state-5 pair with seleccionarBeneficiarios.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=aceptar");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=volver");		
			h.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=seleccionarBeneficiarios");
		}
		
	else if (estado.equals("7")) {
			
			// State 7 links carry numOPRequest=, unlike those of states 5 and 6.
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=aceptar&numOPRequest=");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=volver&numOPRequest=");
		}

	else if (estado.equals("9")) {
	
		h.put("si", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=si");
		h.put("no", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=no");
	}        

	else if (estado.equals("10")) {
		
			// The state-10 full URLs and their separate parts must agree.
			h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=generarDocumentoImpresion");	
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=consultarRemesa");
			h.put("proceso","tlcl_nom_mantenimiento_ficheros_pr");
			h.put("operacion","tlcl_nom_mantenimiento_ordenes_op_ve");
			h.put("accionImp", "generarDocumentoImpresion");
			h.put("accionVolver", "consultarRemesa");
	}
		
	else if (estado.equals("11")) {
			// The state-11 launcher targets the shared print operation, whose table
			// actualizarUrlData builds in its print block.
			h.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
	}
		
	else if (estado.equals("12")) {
			h.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_nom_mantenimiento_ficheros_pr&operacion=tlcl_nom_mantenimiento_ordenes_op_ve&accion=aceptar");
	}
	
	TLCLTrace.trace(32, "TLCLPrNomMantenimientoFicheros", "actualizarUrlDataVE", "Fin", null);						
	
}
}
