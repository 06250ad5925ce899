/*
 * Lists a client's payers (ordenantes) for an order type, lets the user pick a payer or a global
 * subject (asunto), and deletes the selected payers. consultarOrdenantes runs the listing OM.
 * seleccionarOrdenante and borrarOrdenantes get that same OM by name and read its
 * salida.listadoOrdenantes by position without running it again, so they rely on a listing already
 * held in its data. seleccionarAsuntoAUsar reads the subject list under the data key of the OM
 * that consultarAsuntosGlobales runs. Each path ends by setting a state code with setEstado, and
 * failures are traced and rethrown with code GGE9900001, except in existenPLS.
 */
package tlcl.multipais.web.comdfo;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OperacionMulticanal;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.base.operacion.TLCLOperacionPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfLineas;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.utilidades.TLCLTrace;

public class TLCLOpComOrdenantesGlobal extends TLCLOperacionPresentacion {

	/** Constructor por defecto */
	public TLCLOpComOrdenantesGlobal() {
		super();
	}

	/** Constructor */
	public TLCLOpComOrdenantesGlobal(String anOperationName) throws java.io.IOException {
		super(anOperationName);
	}

	/** Constructor */
	public TLCLOpComOrdenantesGlobal(String anOperationName, Context aParentContext) throws java.io.IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/** Constructor */
	public TLCLOpComOrdenantesGlobal(String anOperationName, String aParentContext) throws java.io.IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}
	
	/** 
	 * Da de baja los ordenantes seleccionados
	 */
	public void borrarOrdenantes() throws BbvaNGException {
		IndexedCollection icOM = null;
		KeyedCollection kcOrdenante = null;
		Vector listaOrdenantes = new Vector();
		String seleccionados = null;
		TLCLNeInfOrigen origen = null;
		boolean tieneLineas = false;

		try {
			// One flag character per listing row, in list order, where '1' marks a row to delete;
			// "0101" deletes rows 1 and 3 (zero-based). The loop runs over this string's length,
			// so a string longer than the listing makes getElementAt(i) fail, and a null value
			// ends in the generic error branch.
			seleccionados = (String) getValueAt("seleccionadosABorrar");
			setNombreOM("tlcl_com_ordenantes_om");
			OperacionMulticanal om = creaOM(getNombreOM());

			// The list the earlier listing query left in the OM's data; this OM is not executed
			// here, so the positions match what the user saw.
			icOM = (IndexedCollection)om.getElementAt("salida.listadoOrdenantes");

			for (int i = 0; i < seleccionados.length(); i++) {
				kcOrdenante = (KeyedCollection) icOM.getElementAt(i);
				// substring(i, i + 1) takes the single flag for row i; any character other than
				// "1" leaves the row alone.
				if (seleccionados.substring(i, i + 1).equals("1")) {
					// tipo orden : TRD
					if (kcOrdenante.getElementAt("claseOrden").getValue().toString().equals("TRD")) {
						// consultamos PE para saber si tiene PLS relacionados
						if (existenPLS(kcOrdenante)) {
							// The skipped payer is left out of listaOrdenantes, and this flag
							// later stops the refresh so the error branch runs instead.
							tieneLineas = true;
						} else {
							// Only client code, order class and origin code are sent for each
							// payer to delete.
							origen = new TLCLNeInfOrigen();
							origen.codCliente = (String) kcOrdenante.getElementAt("codigoCliente").getValue();
							origen.claseOrden = (String) kcOrdenante.getElementAt("claseOrden").getValue();
							origen.codOrigen = (String) kcOrdenante.getElementAt("codigoOrigen").getValue();
							listaOrdenantes.addElement(origen);
						}
					} else {
						origen = new TLCLNeInfOrigen();
						origen.codCliente = (String) kcOrdenante.getElementAt("codigoCliente").getValue();
						origen.claseOrden = (String) kcOrdenante.getElementAt("claseOrden").getValue();
						origen.codOrigen = (String) kcOrdenante.getElementAt("codigoOrigen").getValue();
						listaOrdenantes.addElement(origen);
					}
				}
			}

			// The delete OM runs even when listaOrdenantes is empty, for example when no row was
			// flagged or every flagged row was a TRD payer with lines.
			setNombreOM("tlcl_com_baja_ordenantes_om");
			om = creaOM(getNombreOM());
			om.setValueAt("entrada.codigoCliente", getRefExterna());
			om.setValueAt("entrada.tipoOrden", getValueAt("tipoOrden"));
			om.setValueAt("entrada.listaOrdenantes", listaOrdenantes);
			om.setValueAt("entrada.usuario", getUsuario());
			ejecutarOM(om);
			
			// The list is reloaded (state 1 or 13 via consultarOrdenantes) only when the delete
			// returns OK, ignoring case, and no TRD payer was skipped. Otherwise the OM's message
			// is shown and the state becomes 6, including when the result is OK but a payer was
			// skipped. A null result ends in the generic error branch.
			if(((String)(om.getValueAt("salida.resultado"))).equalsIgnoreCase("OK") && tieneLineas == false){
				consultarOrdenantes(); 
			}else{			
				setValueAt("mensajeErrorBorrado", om.getValueAt("salida.mensaje"));
				setEstado("6");
			}

		} catch (BbvaNGException ex) {
			// Business and architecture exceptions keep their type but are re-tagged with the
			// common error code and this operation as origin before being rethrown.
			TLCLTrace.trace(8, this.getClass().getName(),
			                "borrarOrdenantes", "Se ha producido un error de negocio o de arquitectura.", ex);
			ex.setCodeError("GGE9900001");
			ex.setOrigen(this);
			throw ex;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
			                "borrarOrdenantes", "Se ha producido un error genérico.", ex);
			// Any other exception, including casts, parsing and null values, is turned into a
			// typed architecture exception with the same code.
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}
	
	/**
	* Escribe en el filtro de ordenante KeyedCollection
	* los datos consultados de la KeyedCollection derivada de PE
	* 
	* @param		kcOP,kcOM  (In/Out) El KeyedCollection Derivado de OP y de OM actualizado
	* @exception Exception
	*/
	protected void cargarDatosOP(KeyedCollection kcOP,KeyedCollection kcOM ) throws Exception {		
		// Copies 30 fields one to one, using the same key in both collections. Every key must
		// exist in both, or the exception thrown here goes up to the caller's handler.
		kcOP.setValueAt("codigoCliente",            kcOM.getValueAt("codigoCliente"));
		kcOP.setValueAt("claseOrden",               kcOM.getValueAt("claseOrden"));
		kcOP.setValueAt("codigoPresentador",        kcOM.getValueAt("codigoPresentador"));
		kcOP.setValueAt("sufijoPresentador",        kcOM.getValueAt("sufijoPresentador"));
		kcOP.setValueAt("codigoOrigen",             kcOM.getValueAt("codigoOrigen"));
		kcOP.setValueAt("tipoDocIdentificacion",    kcOM.getValueAt("tipoDocIdentificacion"));
		kcOP.setValueAt("numeroDocIdentificacion",  kcOM.getValueAt("numeroDocIdentificacion"));
		kcOP.setValueAt("personaContacto",          kcOM.getValueAt("personaContacto"));
		kcOP.setValueAt("telefonoContacto",         kcOM.getValueAt("telefonoContacto"));
		kcOP.setValueAt("codigoProvincia",          kcOM.getValueAt("codigoProvincia"));
		kcOP.setValueAt("descripcionOrigen",        kcOM.getValueAt("descripcionOrigen"));
		kcOP.setValueAt("domiOrigen1",              kcOM.getValueAt("domiOrigen1"));
		kcOP.setValueAt("domiOrigen2",              kcOM.getValueAt("domiOrigen2"));
		kcOP.setValueAt("domiOrigen3",              kcOM.getValueAt("domiOrigen3"));
		kcOP.setValueAt("localidad",                kcOM.getValueAt("localidad"));
		kcOP.setValueAt("sufijoPostal",             kcOM.getValueAt("sufijoPostal"));
		kcOP.setValueAt("numeroReferencia",         kcOM.getValueAt("numeroReferencia"));
		kcOP.setValueAt("tipoReferencia",           kcOM.getValueAt("tipoReferencia"));
		kcOP.setValueAt("referenciaAutorMt101",     kcOM.getValueAt("referenciaAutorMt101"));
		kcOP.setValueAt("tipoConcepto",             kcOM.getValueAt("tipoConcepto"));
		kcOP.setValueAt("alfaNumero",               kcOM.getValueAt("alfaNumero"));
		kcOP.setValueAt("codigoReferenciaMt101",    kcOM.getValueAt("codigoReferenciaMt101"));
		kcOP.setValueAt("codigoSwift",              kcOM.getValueAt("codigoSwift"));
		kcOP.setValueAt("codigoBanco",              kcOM.getValueAt("codigoBanco"));
		kcOP.setValueAt("paisOrdenante",            kcOM.getValueAt("paisOrdenante"));
		kcOP.setValueAt("tipoEmisor",               kcOM.getValueAt("tipoEmisor"));
		kcOP.setValueAt("desONombre",               kcOM.getValueAt("desONombre"));
		kcOP.setValueAt("desODirecc",               kcOM.getValueAt("desODirecc"));
		kcOP.setValueAt("codOCp2",                  kcOM.getValueAt("codOCp2"));
		kcOP.setValueAt("codSociedad",              kcOM.getValueAt("codSociedad"));
	}
	
	/**
	* Invoca al OM para obtener los datos de los asuntos globales
	* asociados al tipo orden de transferencia que viene como parametro
	*
	* @exception BbvaNGException
	*/
	public void consultarAsuntosGlobales() throws BbvaNGException {
		try {
			setNombreOM("tlcl_com_consultar_asuntos_om");
			TLCLOperacionMulticanal om = (TLCLOperacionMulticanal)creaOM(getNombreOM());
			// The screen's order type is sent as the OM's claseOrden; the subject list it returns
			// stays in the OM's data for seleccionarAsuntoAUsar.
			om.setValueAt("entrada.claseOrden", getValueAt("tipoOrden"));
			om.setValueAt("entrada.usuario", getUsuario());
			ejecutarOM(om);

			// Order type PAP with AST reference "0085" leads to state 7; any other pair leads to
			// state 2. A null tipoOrden fails here and goes to the generic branch.
			if (getValueAt("tipoOrden").equals("PAP") && getASTReferencia().toString().equals("0085")) {
				setEstado("7");
			} else {
				setEstado("2");
			}
		} catch (com.grupobbva.ii.sf.base.BbvaNGException ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
			                "consultarAsuntosGlobales", "Se ha producido un error de negocio o de arquitectura.", ex);
			ex.setCodeError("GGE9900001");
			ex.setOrigen(this);
			throw (ex);
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
			                "consultarAsuntosGlobales", "Se ha producido un error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	} 
	
	/**
	 * Llamada a la operacion multicanal para obtener los datos
	 * del ordenante activo en el filtro de la fachada.
	 * @throws BbvaNGException
	 */
	public void consultarOrdenantes() throws BbvaNGException {
		boolean bAcceso = true;

		try {
			// Upper-cased so the access check and the OM get one spelling; a null value ends in
			// the generic error branch.
			String tipoOrden = ((String)(getValueAt("tipoOrden"))).toUpperCase();	
			bAcceso = accesoDatosFijos(tipoOrden);
			// Reset before either branch, so a value left by an earlier seleccionarOrdenante does
			// not carry over into the list view.
			setValueAt("tieneLineasPLS", "N"); 

			if (bAcceso){
				setNombreOM("tlcl_com_ordenantes_om");
				TLCLOperacionMulticanal om = (TLCLOperacionMulticanal)creaOM(getNombreOM());
				om.setValueAt("entrada.codigoCliente", getRefExterna());
				om.setValueAt("entrada.tipoOrden",tipoOrden);
				om.setValueAt("entrada.usuario",getUsuario());
				ejecutarOM(om);
				
				// The row count is stored as a string for the view; for example, 3 rows gives "3".
				int numeroRegistros=((IndexedCollection)om.getElementAt("salida.listadoOrdenantes")).size();
				setValueAt("numeroRegistros",String.valueOf(numeroRegistros));
				setEstado("1");
			}else{
				// With no access the listing OM is not run at all, so the OM data keeps whatever
				// an earlier run left in it.
				setEstado("13");				
			}

		} catch (com.grupobbva.ii.sf.base.BbvaNGException ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"consultarOrdenantes", "Se ha producido un error de negocio o de arquitectura.", ex);
			ex.setCodeError("GGE9900001");
			ex.setOrigen(this);
			throw (ex);
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"consultarOrdenantes", "Se ha producido un error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}

	/** 
	 * Consulta si existen lineas PE asociadas a un origen.
	 * @throws BbvaARQException
	 */
	public boolean existenPLS(KeyedCollection kc) throws BbvaARQException {

		try {
			// This overwrites the operation's current OM name, so a caller that uses getNombreOM
			// afterwards must set the name again, as borrarOrdenantes does before its delete step.
			setNombreOM("tlcl_pls_consultar_lineas_om_pr");
			TLCLOperacionMulticanal om = (TLCLOperacionMulticanal)creaOM(getNombreOM());
			om.setValueAt("entrada.sCodigoCliente", kc.getValueAt("codigoCliente").toString());
			om.setValueAt("entrada.sClaseOrden", kc.getValueAt("claseOrden").toString());
			TLCLNeInfLineas infLineas = new TLCLNeInfLineas();
			infLineas.codIdOrigen = kc.getValueAt("codigoOrigen").toString();
			// The estado filter is passed as the string "-8".
			infLineas.codEstadoLineaACT = new Integer(-8).toString();
			om.setValueAt("entrada.infLinea", infLineas);
			// An empty ordering criterion is sent.
			om.setValueAt("entrada.criterioOrdenacion", "");
			om.setValueAt("entrada.sUsuario", getUsuario());
			ejecutarOM(om);

			IndexedCollection listaLineas = (IndexedCollection)om.getElementAt("salida.listaLineas");
			// A null list and an empty list both mean the origin has no lines.
			if ((listaLineas == null) || (listaLineas.size() == 0)) {
				return false;
			} else {
				return true;
			}
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "existenPLS", "Error", ex);
			// Unlike the other methods, no error code is given here; the exception reaches the
			// caller's catch blocks.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/** 
	 * Recarga los datos del ordenante seleccionado y continua la operacion
	 */
	public void modificarOrdenante() throws BbvaNGException {
		/** 
		 * En este caso, el tratamiento es el mismo que en el método seleccionarOrdenante
		 */
		seleccionarOrdenante();
	}

	/** 
	 * Vamos a llevarnos los datos del asunto seleccionado al filtro.
	 * @throws BbvaNGException
	 */
	public void seleccionarAsuntoAUsar() throws BbvaNGException {
		try {
			//.	posicion del asunto seleccionado en el listado de asuntos
			int posicionAsunto = Integer.parseInt((String)getElementAt("asuntoSeleccionado").getValue());

			// The list sits under the data key of the OM that consultarAsuntosGlobales runs, so
			// that method must have run earlier in this context.
			KeyedCollection asuntoOrigen = (KeyedCollection)(
				((IndexedCollection)getElementAt("tlcl_com_consultar_asuntos_om-data.salida.listadoAsuntos")).getElementAt(posicionAsunto));

			// Only five subject fields are copied into datosAsuntoSeleccionado.
			KeyedCollection asuntoDestino = (KeyedCollection)getElementAt("datosAsuntoSeleccionado");
			asuntoDestino.setValueAt("descAsunto", asuntoOrigen.getElementAt("descAsunto").getValue());
			asuntoDestino.setValueAt("codigoBancoAsunto", asuntoOrigen.getElementAt("codigoBancoAsunto").getValue());
			asuntoDestino.setValueAt("divisaAsunto", asuntoOrigen.getElementAt("divisaAsunto").getValue());
			asuntoDestino.setValueAt("formatoAsunto", asuntoOrigen.getElementAt("formatoAsunto").getValue());
			asuntoDestino.setValueAt("aliasAsunto", asuntoOrigen.getElementAt("aliasAsunto").getValue());

			// The subject's bank code must parse as an integer, or the generic branch runs; on
			// success the state becomes 3.
			setBancoAsunto(new Integer((String)asuntoOrigen.getElementAt("codigoBancoAsunto").getValue()));
			setEstado("3");
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
			               "seleccionarAsuntoAUsar", "Se ha producido un error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}

	/** 
	 * Vamos a llevarnos los datos del ordenante seleccionado al filtro.
	 * @throws BbvaNGException
	 */
	public void seleccionarOrdenante() throws BbvaNGException {

		TLCLOperacionMulticanal om = null;
		KeyedCollection kcOM = null, kcOP = null;
		String registro = null;
		Integer iRegistro = null;
		int iReg = 0;
		try {
			// Zero-based index of the chosen row in the last payer listing.
			registro = (getElementAt("ordenanteSeleccionado")).getValue().toString();
			iReg = Integer.parseInt(registro);
			setNombreOM("tlcl_com_ordenantes_om");
			om = (TLCLOperacionMulticanal)creaOM(getNombreOM());

			// Read without running the OM, so the index refers to the rows consultarOrdenantes
			// loaded.
			IndexedCollection icOM = (IndexedCollection)om.getElementAt("salida.listadoOrdenantes");

			kcOM = (KeyedCollection)icOM.getElementAt(iReg);

			kcOP = (KeyedCollection)getElementAt("datosOrdenante");
			cargarDatosOP(kcOP, kcOM);
			String bancoAsuntoOrdenante = (String)kcOP.getValueAt("codigoBanco");
			// The payer's bank code must parse as an integer.
			setBancoAsunto(new Integer(bancoAsuntoOrdenante));
			// Clave del ordenante elegido, que lee la operación de destinatarios
			setValueAt("claveOrdenante", kcOP.getValueAt("codigoOrigen"));

			// Set to "N" first, then to "S" only for a TRD payer whose origin has lines, so the
			// flag always reflects the payer chosen now.
			setValueAt("tieneLineasPLS", "N"); 
			if (kcOP.getValueAt("claseOrden").toString().equalsIgnoreCase("TRD")) {
				if (existenPLS(kcOP)){
					setValueAt("tieneLineasPLS", "S"); 		
				}
			}

			// State 4 is set only after the data copy and the line check have both succeeded.
			setEstado("4");
		} catch (com.grupobbva.ii.sf.base.BbvaNGException ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
	                "seleccionarOrdenante", "Se ha producido un error de negocio o de arquitectura.", ex);
			ex.setCodeError("GGE9900001");
			ex.setOrigen(this);
			throw (ex);
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
			                "seleccionarOrdenante", "Se ha producido un error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}

	/** 
	 * Vuelve al listado de ordenantes, consultándolo de nuevo.
	 * @throws BbvaNGException
	 */
	public void volverOrdenantes() throws BbvaNGException {
		// Runs the listing again instead of reusing the old one, so the state becomes 1 or 13 and
		// tieneLineasPLS is reset to "N".
		consultarOrdenantes();
	}
}
