/*
 * Builds the table of navigation links for the current operation and state of the recaudación file
 * maintenance process, and stores it through setUrlData. actualizarUrlData is the entry point. It
 * reads the state, fills the file-list links itself when the operation is the file list, hands the
 * other order operations to one helper per operation suffix, and assembles separate
 * proceso/operacion/accion parts for the shared print operation. Each helper only adds entries to
 * the Hashtable it is given. For input they rely only on the state string and on inherited lookups
 * such as getValueAt and getNewCodigoServicio. The table is stored only after every step has
 * finished without an exception, so one call stores either the whole table or nothing.
 */
package tlcl.multipais.web.ordenes.rec.mantenimiento;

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
 *
 * Para borrar ficheros de recaudación.
 */

public class TLCLPrRecMantenimientoFicheros extends TLCLProceso {
	/**
	 * Creates the process without an operation name; nothing is set here beyond what the
	 * no-argument constructor of TLCLProceso does.
	 */
	public TLCLPrRecMantenimientoFicheros() {
	}


	/**
	 * Passes the operation name straight to TLCLProceso; the IOException in the throws clause is
	 * the one declared by that superclass constructor.
	 */
	public TLCLPrRecMantenimientoFicheros(String anOperationName) throws IOException {
		super(anOperationName);
	}

	/**
	 * Same as the one-argument form but also hands a parent Context object to the superclass,
	 * which declares the DSEInvalidRequestException.
	 */
	public TLCLPrRecMantenimientoFicheros(String anOperationName, Context aParentContext)
		throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);

	}

	/**
	 * Variant whose parent context is given as a String; the extra DSEObjectNotFoundException is
	 * declared by the matching TLCLProceso constructor.
	 */
	public TLCLPrRecMantenimientoFicheros(String anOperationName, String aParentContext)
		throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * Computes the links for whichever operation is about to run and stores them with setUrlData.
	 * It returns nothing: callers see the result only through the inherited url data. The
	 * operation name picks the branch and the state string picks which keys are added. If no
	 * branch matches, an empty table is stored. Any exception inside the try is traced and
	 * swallowed, and in that case setUrlData is never reached for this call.
	 */
	public void actualizarUrlData(){
		TLCLTrace.trace(32,
		"TLCLPrRecMantenimientoFicheros",
		"actualizarUrlData",
		"Inicio",
		null);

		// A new table on every call, so links from an earlier state or operation never carry over.
		// Hashtable rejects null values, so every value put here must be a non-null String; all of
		// them are literals or concatenations.
		Hashtable urlData = new Hashtable();
		// This read sits outside the try. A failure while fetching the operation or its state is
		// not traced by the catch below and propagates to the caller. Every branch later compares
		// estado with equals, so a null state would throw inside the try.
		String estado = getOperacionAEjecutar().getEstado();

		try {
			// This block runs only for the file-list operation. Only states "1" and "3" add
			// anything; any other state leaves the table empty at this point.
			if (getNombreOperacionAEjecutar().equals("tlcl_com_lista_ficheros_op")) {
				if (estado.equals("1")) {
					// An absent tipoOrdenPr falls through to the plain detail link below. The cast
					// on the next line runs before the PRD comparison. A value that is present but
					// not a String therefore throws ClassCastException, which the catch at the end
					// takes, and no table is stored.
					if (getValueAt("tipoOrdenPr") != null) {
						String tipoOrden = (String) getValueAt("tipoOrdenPr");

						// Only the order type PRD carries tipoOrden in the Colombian detail link.
						// For PRD the link reads "...&tipoOrden=PRD&registroOrden=". Any other
						// type, or no type, gets the link without that parameter.
						if (getValueAt("tipoOrdenPr").equals("PRD")) {
							urlData.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&tipoOrden="+tipoOrden+"&registroOrden=");
						} else {
							urlData.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");
						}
					} else {
						urlData.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");
					}

					// The rest of state "1": the delete action reposts to this same file-list
					// operation, and there is one detail link per order operation. Each detail
					// link ends in an empty registroOrden= and no value is filled in here.
					// urlDetalleMex is the only one that targets the ficherosconfeccion operation
					// with accion mostrarOrdenes instead of consultarRemesaInicio.
					urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros");
					urlData.put("urlDetalleChi", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=consultarRemesaInicio&registroOrden=");
					urlData.put("urlDetalleMex", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_fc_ficherosconfeccion_op_mx&accion=mostrarOrdenes&registroOrden=");
					urlData.put("urlDetallePrc", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=consultarRemesaInicio&registroOrden=");
					urlData.put("urlDetallePer", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=consultarRemesaInicio&registroOrden=");
					urlData.put("urlDetalleVen", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=consultarRemesaInicio&registroOrden=");
					urlData.put("urlDetalleArg", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=consultarRemesaInicio&registroOrden=");					
				} else if (estado.equals("3")) {
					// In state "3" the list offers only a way back, via volverFicheros.
					urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
				}
			}

			// These checks are separate ifs rather than else-if. Because each compares against a
			// different literal, at most one helper runs per call. Each helper writes into the
			// same urlData that is stored at the end. A null operation name would throw
			// NullPointerException here, which the catch below handles.
			if (getNombreOperacionAEjecutar().equals("tlcl_fc_ficherosconfeccion_op_mx"))
				actualizarUrlDataMex(estado, urlData);

			if (getNombreOperacionAEjecutar().equals("tlcl_rec_mantenimiento_ordenes_op_cl"))
				actualizarUrlDataChi(estado, urlData);

			if (getNombreOperacionAEjecutar().equals("tlcl_rec_mantenimiento_ordenes_op_pr"))
				actualizarUrlDataPrc(estado, urlData);

			if (getNombreOperacionAEjecutar().equals("tlcl_rec_mantenimiento_ordenes_op_pe"))
				actualizarUrlDataPer(estado, urlData);

			if (getNombreOperacionAEjecutar().equals("tlcl_rec_mantenimiento_ordenes_op_ve"))
				actualizarUrlDataVen(estado, urlData);

			// The only helper that declares BbvaNGException. When it throws, the generic catch of
			// this method takes the exception, traces it and does not rethrow it, so the caller
			// sees no error and no links are stored.
			if (getNombreOperacionAEjecutar().equals("tlcl_rec_mantenimiento_ordenes_op_co"))
				actualizarUrlDataCol(estado, urlData);
			
			if (getNombreOperacionAEjecutar().equals("tlcl_rec_mantenimiento_ordenes_op_ar"))
				actualizarUrlDataArg(estado, urlData);

			// The print operation gets the link in pieces rather than as one query string:
			// operacion depends on the bank of the matter, while proceso and accion are fixed.
			if(getNombreOperacionAEjecutar().equals("tlcl_com_impresion_op_multipais")){
				// Banco del asunto: 81 Perú, 94 México, 85 Argentina
				if (getBancoAsunto().intValue() == 81) {
					urlData.put("operacion","tlcl_rec_mantenimiento_ordenes_op_pe");
				} else if (getBancoAsunto().intValue() == 94) {
					urlData.put("operacion","tlcl_fc_ficherosconfeccion_op_mx");
				} else if (getBancoAsunto().intValue() == 85) {
					urlData.put("operacion","tlcl_rec_mantenimiento_ordenes_op_ar");
				}
				// Added for every bank, even when no operacion entry was chosen above.
				urlData.put("proceso","tlcl_rec_mantenimiento_ficheros_pr");
				urlData.put("accion","generarDocumentoGuardar");

				// Only state "1" of the print operation gets a way back to the file list; every
				// other state leaves volver unset.
				if (estado.equals("1")) urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}

			// Reached only when nothing above threw. An operation name that matched no branch
			// still stores the empty table created at the start.
			setUrlData(urlData);

			   TLCLTrace.trace(32,
		                "TLCLPrRecMantenimientoFicheros",
		                "actualizarUrlData",
		                "Fin",
						null);
		} catch (Exception e) {
			// Catches every exception from the branches above. It traces the exception with the
			// class name and returns normally, so the url data of this call is simply never set.
			TLCLTrace.trace(8,
							this.getClass().getName(),
							"actualizarUrlData()",
							"Error genérico.", e);

		}
	}
	
	/**
	 * Adds the links for the _ar order operation according to estado; a state with no branch, such
	 * as "2", adds nothing. It shares the state layout of the _cl, _pe, _pr and _ve helpers, but
	 * its state "7" also offers buscar and it is the only helper with state "13".
	 */
	public void actualizarUrlDataArg(String estado, Hashtable urlData) {
		   TLCLTrace.trace(32,
	                "TLCLPrRecMantenimientoFicheros",
	                "actualizarUrlDataArg",
	                "Inicio",
					null);
		if (estado.equals("1")) {
			// State "1" links all end with an empty numOPRequest=. All of them target the _ar
			// operation except volver, which goes back to the file-list operation.
			urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=anyadir&numOPRequest=");
			urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=finalizarRemesa&numOPRequest=");
			urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=consultarTipoListado&numOPRequest=");
			urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=borrarOrdenes&numOPRequest=");
			urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=borrarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
			urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=ver&numOPRequest=");
		} else if (estado.equals("3")) {
			// Unlike state "1", volver here stays inside the _ar operation and reloads the
			// remittance with consultarRemesa instead of returning to the file list.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=terminarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=consultarRemesa&numOPRequest=");
		} else if (estado.equals("4")) {
	        // A fixed suffix appended last. The firmar link therefore ends
	        // "...&numTipFich=REC&codTipDivisa=&estadoFich=&codigoServicio=" followed by the
	        // service code and then "&numOPRequest=".
	        String llamador = "&numOPRequest=";

	    	// Opens the signing process on its filter menu with the date, amount, currency and
	    	// status filters all empty and the file type fixed to REC. The service code comes from
	    	// getNewCodigoServicio with MP_FIRMA_DE_ARCHIVOS and is concatenated as returned.
	    	urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais" +
					"&operacion=tlcl_fir_filtro_fichero_op_multipais" +
					"&accion=menu" +
					"&fecDesde=" +
					"&fecHasta=" +
					"&impDesde=" +
					"&impHasta=" +
					"&numTipFich="+"REC"+
					"&codTipDivisa="+
					"&estadoFich="+
					"&codigoServicio="+getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+
					llamador);

			// After the signing link is offered, volver returns to the file list rather than to
			// the remittance.
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
	    } else if (estado.equals("8")) {
			// State "8" offers only aceptar, which returns to the file list. Unlike the state "1"
			// and "4" volver links, it carries no numOPRequest parameter.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
		}else if(estado.equals("5")){
			// States "5" and "6" share the same aceptar and volver actions; state "6" adds the
			// beneficiary selection.
			urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=aceptar");
			urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=volver");
		}else if(estado.equals("6")){
			urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=aceptar");
			urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=volver");
			urlData.put("seleccionarBeneficiarios","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=seleccionarBeneficiarios");
		}else if(estado.equals("7")){
	        // Both locals hold the same constant, so the two links differ only in accion. Example:
	        // aceptar becomes
	        // "...&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=aceptar&numOPRequest=".
	        String aceptar = "&numOPRequest=" ;
	        String volver = "&numOPRequest=" ;

			urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=aceptar"+aceptar);
			urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=volver"+volver);
			// Among the helpers, only this one adds buscar in state "7", and it is added without a
			// numOPRequest suffix.
			urlData.put("buscar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=buscar");
		} else if (estado.equals("9")) {
			// State "9" offers a yes/no pair; both answers post back to the _ar operation as
			// accion si or no.
			urlData.put("si","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=si");
			urlData.put("no","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=no");
		} else if (estado.equals("10")) {
			// State "10" stores each action twice: once as a full link and once as separate parts.
			// proceso, operacion and accionImp reassemble the generarDocumentoImpresion link, and
			// accionVolver matches the consultarRemesa action of the volver link.
			urlData.put("generarDocumentoImpresion","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=generarDocumentoImpresion");
			urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=consultarRemesa");
			urlData.put("proceso","tlcl_rec_mantenimiento_ficheros_pr");
			urlData.put("operacion","tlcl_rec_mantenimiento_ordenes_op_ar");
			urlData.put("accionImp","generarDocumentoImpresion");
			urlData.put("accionVolver","consultarRemesa");
		} else if (estado.equals("11")) {
			// Points at the shared print operation. actualizarUrlData then handles that operation
			// by bank number rather than by this helper.
			urlData.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
		} else if (estado.equals("12")) {
			// State "12" has a single aceptar action with no volver.
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=aceptar");
		} else if (estado.equals("13")) {
			// State "13" exists only in this helper. Its buscar runs buscarDestinatario, while the
			// buscar of state "7" runs plain buscar.
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=volver");
			urlData.put("buscar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ar&accion=buscarDestinatario");
		}

		   TLCLTrace.trace(32,
	                "TLCLPrRecMantenimientoFicheros",
	                "actualizarUrlDataArg",
	                "Fin",
					null);
	}

	/**
	 * Adds the links for the _cl order operation. The states and keys are those of
	 * actualizarUrlDataArg with _cl in place of _ar, minus the state "7" buscar entry and minus
	 * state "13". Unlisted states add nothing.
	 */
	public void actualizarUrlDataChi(String estado, Hashtable urlData) {
		   TLCLTrace.trace(32,
	                "TLCLPrRecMantenimientoFicheros",
	                "actualizarUrlDataChi",
	                "Inicio",
					null);
		// Same seven state "1" actions as the other order helpers; only volver leaves the _cl
		// operation.
		if (estado.equals("1")) {
			urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=anyadir&numOPRequest=");
			urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=finalizarRemesa&numOPRequest=");
			urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=consultarTipoListado&numOPRequest=");
			urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=borrarOrdenes&numOPRequest=");
			urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=borrarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
			urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=ver&numOPRequest=");
		} else if (estado.equals("3")) {
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=terminarRemesa&numOPRequest=");
			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=consultarRemesa&numOPRequest=");
		} else if (estado.equals("4")) {
	        // Gives the same firmar link as the _ar helper: file type REC, service code
	        // MP_FIRMA_DE_ARCHIVOS, and a trailing empty numOPRequest.
	        String llamador = "&numOPRequest=";
	        
			urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais" +
					"&operacion=tlcl_fir_filtro_fichero_op_multipais" +
					"&accion=menu" +
					"&fecDesde=" +
					"&fecHasta=" +
					"&impDesde=" +
					"&impHasta=" +
					"&numTipFich="+"REC"+
					"&codTipDivisa="+
					"&estadoFich="+
					"&codigoServicio="+getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+
					llamador);

			urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
	    } else if (estado.equals("8")) {
			// Returns to the file list without a numOPRequest suffix, as in every helper's state
			// "8".
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
		}else if(estado.equals("5")){
			urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=aceptar");
			urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=volver");
		}else if(estado.equals("6")){
			urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=aceptar");
			urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=volver");
			urlData.put("seleccionarBeneficiarios","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=seleccionarBeneficiarios");
		}else if(estado.equals("7")){
	        // Example: volver becomes
	        // "...&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=volver&numOPRequest="; no
	        // buscar entry follows in this helper.
	        String aceptar = "&numOPRequest=" ;
	        String volver = "&numOPRequest=" ;

			urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=aceptar"+aceptar);
			urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=volver"+volver);
		}else if(estado.equals("9")){
			urlData.put("si","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=si");
			urlData.put("no","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=no");
		}else if(estado.equals("10")){
			// The full links and the split parts must stay in step: operacion here must match the
			// operation named inside the two links above and below.
			urlData.put("generarDocumentoImpresion","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=generarDocumentoImpresion");
			urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=consultarRemesa");
			urlData.put("proceso","tlcl_rec_mantenimiento_ficheros_pr");
			urlData.put("operacion","tlcl_rec_mantenimiento_ordenes_op_cl");
			urlData.put("accionImp","generarDocumentoImpresion");
			urlData.put("accionVolver","consultarRemesa");
		}else if (estado.equals("11")) {
			// Same print link as the other helpers; the operation chosen afterwards depends on the
			// bank, not on this helper.
			urlData.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
		}else if (estado.equals("12")) {
			urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_cl&accion=aceptar");
		}
		   TLCLTrace.trace(32,
	                "TLCLPrRecMantenimientoFicheros",
	                "actualizarUrlDataChi",
	                "Fin",
					null);
	}

	/**
	 * Adds the links for the _co order operation. It is the only helper that reads tipoOrdenPr,
	 * and it also adds concepto links in states "5" and "6" and handles state "14". Any exception
	 * inside is converted to a BbvaNGException and rethrown. Unlisted states add nothing.
	 */
	public void actualizarUrlDataCol(String estado, Hashtable urlData) throws BbvaNGException {
		   TLCLTrace.trace(32,
	                "TLCLPrRecMantenimientoFicheros",
	                "actualizarUrlDataPrc",
	                "Inicio",
					null);
		
		try {
		
			// State "1" matches the other helpers with _co as the target operation.
			if (estado.equals("1")) {
				urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=anyadir&numOPRequest=");
				urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=finalizarRemesa&numOPRequest=");
				urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=consultarTipoListado&numOPRequest=");
				urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=borrarOrdenes&numOPRequest=");
				urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=borrarRemesa&numOPRequest=");
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
				urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=ver&numOPRequest=");						
			} else if (estado.equals("3")) {
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=terminarRemesa&numOPRequest=");
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=consultarRemesa&numOPRequest=");
			} else if (estado.equals("4")) {
		        String llamador = "&numOPRequest=";
		        
		        // In state "4" the signing link depends on the order type: PRD signs file type PRD
		        // under the CO_PRENOTIFICACIONES_DE_COBRO service code, and every other value
		        // signs REC under MP_FIRMA_DE_ARCHIVOS. A non-String value fails at the cast and
		        // goes to the catch below.
		        if(getValueAt("tipoOrdenPr") != null) {
					String tipoOrden = (String) getValueAt("tipoOrdenPr");
					
					if (getValueAt("tipoOrdenPr").equals("PRD")){
						
						// Example: "PRD" gives
						// "...&numTipFich=PRD&codTipDivisa=&estadoFich=&codigoServicio=" followed
						// by the prenotification code and "&numOPRequest=".
						urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais" +
								"&operacion=tlcl_fir_filtro_fichero_op_multipais" +
								"&accion=menu" +
								"&fecDesde=" +
								"&fecHasta=" +
								"&impDesde=" +
								"&impHasta=" +
								"&numTipFich="+"PRD"+
								"&codTipDivisa="+
								"&estadoFich="+
								"&codigoServicio="+getNewCodigoServicio(TLCLNuevosCodigoServicio.CO_PRENOTIFICACIONES_DE_COBRO)+
								llamador);
					}else{
						urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais" +
								"&operacion=tlcl_fir_filtro_fichero_op_multipais" +
								"&accion=menu" +
								"&fecDesde=" +
								"&fecHasta=" +
								"&impDesde=" +
								"&impHasta=" +
								"&numTipFich="+"REC"+
								"&codTipDivisa="+
								"&estadoFich="+
								"&codigoServicio="+getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+
								llamador);
					}
										
					// volver is the same whichever signing link was chosen.
					urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
					
				}
		        else{
		        	
		        	// With no order type stored, the link is built exactly as in the non-PRD
		        	// branch above.
		        	urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais" +
							"&operacion=tlcl_fir_filtro_fichero_op_multipais" +
							"&accion=menu" +
							"&fecDesde=" +
							"&fecHasta=" +
							"&impDesde=" +
							"&impHasta=" +
							"&numTipFich="+"REC"+
							"&codTipDivisa="+
							"&estadoFich="+
							"&codigoServicio="+getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+
							llamador);
					
					urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
					
		        }
		    } else if (estado.equals("8")) {
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}else if(estado.equals("5")){
				urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=aceptar");
				urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=volver");
				// Only this helper offers concepto, and it runs accion conceptos on the _co
				// operation.
				urlData.put("concepto","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=conceptos");
			}else if(estado.equals("6")){
				urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=aceptar");
				urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=volver");
				urlData.put("seleccionarBeneficiarios","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=seleccionarBeneficiarios");
				urlData.put("concepto","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=conceptos");
			}else if(estado.equals("7")){
		        String aceptar = "&numOPRequest=" ;
		        String volver = "&numOPRequest=" ;

				urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=aceptar"+aceptar);
				urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=volver"+volver);
			}else if(estado.equals("9")){
				urlData.put("si","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=si");
				urlData.put("no","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=no");
			}else if(estado.equals("10")){
				urlData.put("generarDocumentoImpresion","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=generarDocumentoImpresion");
				urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=consultarRemesa");
				urlData.put("proceso","tlcl_rec_mantenimiento_ficheros_pr");
				urlData.put("operacion","tlcl_rec_mantenimiento_ordenes_op_co");
				urlData.put("accionImp","generarDocumentoImpresion");
				urlData.put("accionVolver","consultarRemesa");
			}else if (estado.equals("11")) {
				urlData.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
			}else if (estado.equals("12")) {
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=aceptar");
			}else if (estado.equals("14")) {
				// State "14" exists only in this helper and offers aceptar and volver on the _co
				// operation.
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=aceptar");
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_co&accion=volver");
			}	
		
		} catch (Exception e) {
	 		// Traces the failure and then converts it. This covers a ClassCastException from the
	 		// tipoOrdenPr cast and any error raised while the signing links are built.
	 		TLCLTrace.trace(8, this.getClass().getName(), "encadenarOP()",
			"Ha ocurrido un error", e);
	 		// tipificarExcepcion turns the caught exception into the BbvaNGException that is
	 		// thrown, and setOrigen records this process on it. The closing trace below is skipped
	 		// on this path.
	 		BbvaNGException nge = BbvaARQException.tipificarExcepcion(null, e);
	 		nge.setOrigen(this);
	 		throw nge; 				
		}
		
		   // Reached only when the try completed normally.
		   TLCLTrace.trace(32,
	                "TLCLPrRecMantenimientoFicheros",
	                "actualizarUrlDataPrc",
	                "Fin",
					null);
	}

	/**
	 * The ficherosconfeccion operation gets a single link, the print button. It comes in state
	 * "9", whereas the other helpers use "11" for this link and "9" for the yes/no pair. Every
	 * other state adds nothing.
	 */
	public void actualizarUrlDataMex(String estado, Hashtable urlData) {
		   TLCLTrace.trace(32,
	                "TLCLPrRecMantenimientoFicheros",
	                "actualizarUrlDataChi",
	                "Inicio",
					null);
		if (estado.equals("9")) {
			urlData.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
		}
		
		   TLCLTrace.trace(32,
	                "TLCLPrRecMantenimientoFicheros",
	                "actualizarUrlDataChi",
	                "Fin",
					null);
	}



/**
 * Adds the links for the _pe order operation with the same states and keys as
 * actualizarUrlDataChi. This _pe operation is also the one the print branch of actualizarUrlData
 * selects for bank 81.
 */
public void actualizarUrlDataPer(String estado, Hashtable urlData) {
	   TLCLTrace.trace(32,
             "TLCLPrRecMantenimientoFicheros",
             "actualizarUrlDataPrc",
             "Inicio",
				null);
	
	if (estado.equals("1")) {
		urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=anyadir&numOPRequest=");
		urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=finalizarRemesa&numOPRequest=");
		urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=consultarTipoListado&numOPRequest=");
		urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=borrarOrdenes&numOPRequest=");
		urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=borrarRemesa&numOPRequest=");
		urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=ver&numOPRequest=");						
	} else if (estado.equals("3")) {
		urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=terminarRemesa&numOPRequest=");
		urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=consultarRemesa&numOPRequest=");
	} else if (estado.equals("4")) {
        // Same REC signing link and service code as the other non-PRD cases.
        String llamador = "&numOPRequest=";

    	urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais" +
				"&operacion=tlcl_fir_filtro_fichero_op_multipais" +
				"&accion=menu" +
				"&fecDesde=" +
				"&fecHasta=" +
				"&impDesde=" +
				"&impHasta=" +
				"&numTipFich="+"REC"+
				"&codTipDivisa="+
				"&estadoFich="+
				"&codigoServicio="+getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+
				llamador);

		urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
    } else if (estado.equals("8")) {
		urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
	}else if(estado.equals("5")){
		urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=aceptar");
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=volver");
	}else if(estado.equals("6")){
		urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=aceptar");
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=volver");
		urlData.put("seleccionarBeneficiarios","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=seleccionarBeneficiarios");
	}else if(estado.equals("7")){
        String aceptar = "&numOPRequest=" ;
        String volver = "&numOPRequest=" ;

		urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=aceptar"+aceptar);
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=volver"+volver);
	}else if(estado.equals("9")){
		urlData.put("si","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=si");
		urlData.put("no","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=no");
	}else if(estado.equals("10")){
		urlData.put("generarDocumentoImpresion","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=generarDocumentoImpresion");
		// volver reloads the remittance with consultarRemesa; accionVolver below repeats that
		// action for callers that use the split parts.
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=consultarRemesa");
		urlData.put("proceso","tlcl_rec_mantenimiento_ficheros_pr");
		urlData.put("operacion","tlcl_rec_mantenimiento_ordenes_op_pe");
		urlData.put("accionImp","generarDocumentoImpresion");
		urlData.put("accionVolver","consultarRemesa");
	}else if (estado.equals("11")) {
		urlData.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
	}else if (estado.equals("12")) {
		// State "12" has aceptar only. An estado outside the listed values leaves the table
		// untouched.
		urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pe&accion=aceptar");
	}
	   TLCLTrace.trace(32,
             "TLCLPrRecMantenimientoFicheros",
             "actualizarUrlDataPrc",
             "Fin",
				null);

}

/**
 * Adds the links for the _pr order operation with the same states and keys as
 * actualizarUrlDataChi. No bank in the print branch of actualizarUrlData routes to _pr.
 */
public void actualizarUrlDataPrc(String estado, Hashtable urlData) {
   TLCLTrace.trace(32,
             "TLCLPrRecMantenimientoFicheros",
             "actualizarUrlDataPrc",
             "Inicio",
				null);

	if (estado.equals("1")) {
		urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=anyadir&numOPRequest=");
		urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=finalizarRemesa&numOPRequest=");
		urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=consultarTipoListado&numOPRequest=");
		urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=borrarOrdenes&numOPRequest=");
		urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=borrarRemesa&numOPRequest=");
		urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=ver&numOPRequest=");						
	} else if (estado.equals("3")) {
		urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=terminarRemesa&numOPRequest=");
		urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=consultarRemesa&numOPRequest=");
	} else if (estado.equals("4")) {
        // Same fixed numOPRequest suffix as the other helpers; the firmar link ends with an empty
        // parameter value.
        String llamador = "&numOPRequest=";

    	urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais" +
				"&operacion=tlcl_fir_filtro_fichero_op_multipais" +
				"&accion=menu" +
				"&fecDesde=" +
				"&fecHasta=" +
				"&impDesde=" +
				"&impHasta=" +
				"&numTipFich="+"REC"+
				"&codTipDivisa="+
				"&estadoFich="+
				"&codigoServicio="+getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+
				llamador);

		urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
    } else if (estado.equals("8")) {
		urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
	}else if(estado.equals("5")){
		urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=aceptar");
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=volver");
	}else if(estado.equals("6")){
		urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=aceptar");
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=volver");
		urlData.put("seleccionarBeneficiarios","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=seleccionarBeneficiarios");
	}else if(estado.equals("7")){
        String aceptar = "&numOPRequest=" ;
        String volver = "&numOPRequest=" ;

		urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=aceptar"+aceptar);
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=volver"+volver);
	}else if(estado.equals("9")){
		urlData.put("si","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=si");
		urlData.put("no","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=no");
	}else if(estado.equals("10")){
		urlData.put("generarDocumentoImpresion","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=generarDocumentoImpresion");
		// As in the other helpers, the state "10" parts must name the same operation and actions
		// as the full links.
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=consultarRemesa");
		urlData.put("proceso","tlcl_rec_mantenimiento_ficheros_pr");
		urlData.put("operacion","tlcl_rec_mantenimiento_ordenes_op_pr");
		urlData.put("accionImp","generarDocumentoImpresion");
		urlData.put("accionVolver","consultarRemesa");
	}else if (estado.equals("11")) {
		// The print button reuses the shared print operation; when it runs, the file-list volver
		// is added only in its state "1".
		urlData.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
	}else if (estado.equals("12")) {
		urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_pr&accion=aceptar");
	}
	   TLCLTrace.trace(32,
             "TLCLPrRecMantenimientoFicheros",
             "actualizarUrlDataPrc",
             "Fin",
				null);

}

/**
 * Adds the links for the _ve order operation with the same states and keys as
 * actualizarUrlDataChi; states without a branch add nothing.
 */
public void actualizarUrlDataVen(String estado, Hashtable urlData) {
	   TLCLTrace.trace(32,
             "TLCLPrRecMantenimientoFicheros",
             "actualizarUrlDataPrc",
             "Inicio",
				null);
	if (estado.equals("1")) {
		urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=anyadir&numOPRequest=");
		urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=finalizarRemesa&numOPRequest=");
		urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=consultarTipoListado&numOPRequest=");
		urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=borrarOrdenes&numOPRequest=");
		urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=borrarRemesa&numOPRequest=");
		urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=ver&numOPRequest=");						
	} else if (estado.equals("3")) {
		urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=terminarRemesa&numOPRequest=");
		urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=consultarRemesa&numOPRequest=");
	} else if (estado.equals("4")) {
        String llamador = "&numOPRequest=";

    	// Signs file type REC with the MP_FIRMA_DE_ARCHIVOS service code, the same as the other
    	// non-PRD cases.
    	urlData.put("firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais" +
				"&operacion=tlcl_fir_filtro_fichero_op_multipais" +
				"&accion=menu" +
				"&fecDesde=" +
				"&fecHasta=" +
				"&impDesde=" +
				"&impHasta=" +
				"&numTipFich="+"REC"+
				"&codTipDivisa="+
				"&estadoFich="+
				"&codigoServicio="+getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+
				llamador);

		urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
    } else if (estado.equals("8")) {
		urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
	}else if(estado.equals("5")){
		urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=aceptar");
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=volver");
	}else if(estado.equals("6")){
		urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=aceptar");
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=volver");
		urlData.put("seleccionarBeneficiarios","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=seleccionarBeneficiarios");
	}else if(estado.equals("7")){
        String aceptar = "&numOPRequest=" ;
        String volver = "&numOPRequest=" ;

		// Example: aceptar becomes
		// "...&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=aceptar&numOPRequest=".
		urlData.put("aceptar","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=aceptar"+aceptar);
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=volver"+volver);
	}else if(estado.equals("9")){
		urlData.put("si","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=si");
		urlData.put("no","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=no");
	}else if(estado.equals("10")){
		urlData.put("generarDocumentoImpresion","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=generarDocumentoImpresion");
		// volver reloads the _ve remittance with consultarRemesa rather than returning to the file
		// list.
		urlData.put("volver","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=consultarRemesa");
		urlData.put("proceso","tlcl_rec_mantenimiento_ficheros_pr");
		urlData.put("operacion","tlcl_rec_mantenimiento_ordenes_op_ve");
		urlData.put("accionImp","generarDocumentoImpresion");
		urlData.put("accionVolver","consultarRemesa");
	}else if (estado.equals("11")) {
		urlData.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
	}else if (estado.equals("12")) {
		// Last state handled; this helper's state "12" offers only aceptar.
		urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_rec_mantenimiento_ficheros_pr&operacion=tlcl_rec_mantenimiento_ordenes_op_ve&accion=aceptar");
	}
	   TLCLTrace.trace(32,
             "TLCLPrRecMantenimientoFicheros",
             "actualizarUrlDataPrc",
             "Fin",
				null);

}

}
