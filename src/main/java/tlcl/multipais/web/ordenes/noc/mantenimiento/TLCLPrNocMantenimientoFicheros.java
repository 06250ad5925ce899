/*
 * Builds the table of action links for the page shown after each step of the N.O.C. file
 * maintenance process, mapping button names to OperacionCBTFServlet URLs. actualizarUrlData reads
 * the name and state of the operation about to run, adds the entries for the file list and print
 * operations, and calls actualizarUrlDataAR for the remittance orders operation, which adds to the
 * same Hashtable. The finished table is handed to the base process through setUrlData. Several
 * URLs end in an empty parameter such as numOPRequest= or registroOrden=.
 */
package tlcl.multipais.web.ordenes.noc.mantenimiento;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

import tlcl.base.operacion.TLCLProceso;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase encargada de gestionar los ficheros a nivel de N.O.C.
 */
public class TLCLPrNocMantenimientoFicheros extends TLCLProceso {

	/**
	 * Every constructor only forwards its arguments to the matching TLCLProceso constructor; this
	 * class keeps no fields of its own.
	 */
	public TLCLPrNocMantenimientoFicheros() {
		super();
	}

	public TLCLPrNocMantenimientoFicheros(String anOperationName)
			throws IOException {
		super(anOperationName);

	}

	public TLCLPrNocMantenimientoFicheros(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);

	}

	public TLCLPrNocMantenimientoFicheros(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);

	}

	/**
	 * Chooses the links from two inputs, the operation name and its state string. Any exception,
	 * including a NullPointerException from a null state or operation, is caught below, so
	 * setUrlData is skipped and no table is set on that call.
	 */
	public void actualizarUrlData() {

		// A new table is built on each call, so its entries depend only on the current operation
		// and state.
		Hashtable h = new Hashtable();

		try {

			
			// The state is read once and shared by every branch below and by actualizarUrlDataAR.
			String estado = getOperacionAEjecutar().getEstado();
			
			
			// For the file list operation only state "1" adds links; in any other state an empty
			// table is still passed to setUrlData.
			if (getNombreOperacionAEjecutar().equals("tlcl_com_lista_ficheros_op")) {// Solo
																	// para
																	// listados
																	// de N.O.C.

				if (estado.equals("1")) { // Listado ficheros

					h
							.put(
									"borrar",
									"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros");
					// The detail link ends in registroOrden= with no value.
					h
							.put(
									"urlDetalleArg",
									"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=consultarRemesaInicio&registroOrden=");
				}
			} else {

				// This check runs for every operation except the file list, before the name is
				// tested. For the orders operation in state "3", this volver entry is later
				// replaced, because actualizarUrlDataAR puts its own volver key and Hashtable.put
				// keeps only the last value.
				if (estado.equals("3")) { // Información del Fichero

					h
							.put(
									"volver",
									"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");

				}

				if (getNombreOperacionAEjecutar().equals(
						"tlcl_noc_mantenimiento_ordenes_op_ar")) {

						// The same table is passed in, so entries from both methods end up in one
						// map.
						actualizarUrlDataAR(estado, h); // Se puede llegar a la parte de ordenes
									// de la remesa de uno de los estados
									// anteriores

				} else {
					// For the print operation only state "1" adds a volver link. Other states of
					// that operation, and any other operation name, get nothing beyond the state
					// "3" entry above.
					if ((getNombreOperacionAEjecutar()
							.equals("tlcl_com_impresion_op_multipais"))
							&& (estado.equals("1"))) // Después de aceptar
														// la impresión

					{
						h
								.put(
										"volver",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
					}

				}

			}

			// Reached only when no exception was thrown while filling the table.
			setUrlData(h);
		} catch (Exception e) {
			// Failures are only traced at level 8 with the exception attached; the method returns
			// normally.
			TLCLTrace
					.trace(
							8,
							this.getClass().getName(),
							"actualizarUrlData()",
							"Error gen\u00e9rico.",
							e);
		}

	}

	/**
	 * Adds entries to h for the given state. States are compared as whole strings, so "10" never
	 * matches "1". A state outside "1" and "3" to "13", for example "2", adds nothing. A null
	 * estado throws a NullPointerException before anything is added.
	 */
	public void actualizarUrlDataAR(String estado, Hashtable h) {

		// Level 32 start trace, paired with the end trace below.
		TLCLTrace.trace(32, this
				.getClass().getName(), "actualizarUrlDataAR", "Inicio", null);

		// State "1" adds seven links that end in numOPRequest= and seven "Ciegas" variants without
		// that parameter. The two print links use different actions: consultarTipoListado and
		// generarDocumentoImpresion.
		if (estado.equals("1")) { // Confección de la remesa

			h
					.put(
							"anyadir",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=anyadir&numOPRequest=");
			h
					.put(
							"finalizar",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=finalizarRemesa&numOPRequest=");
			h
					.put(
							"imprimir",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=consultarTipoListado&numOPRequest=");
			h
					.put(
							"borrar",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=borrarOrdenes&numOPRequest=");
			h
					.put(
							"borrarRemesa",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=borrarRemesa&numOPRequest=");
			h
					.put(
							"volver",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
			h
					.put(
							"ver",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=ver&numOPRequest=");

			// Para las vistas ciegas
			h
					.put(
							"anyadirCiegas",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=anyadir");
			h
					.put(
							"finalizarCiegas",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=finalizarRemesa");
			h
					.put(
							"imprimirCiegas",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=generarDocumentoImpresion");
			h
					.put(
							"borrarCiegas",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=borrarOrdenes");
			h
					.put(
							"borrarRemesaCiegas",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=borrarRemesa");
			h
					.put(
							"volverCiegas",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			h
					.put(
							"verCiegas",
							"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=ver");

		} else { // Remesa finalizada, incorporación al fichero que contiene
					// la remesa

			if (estado.equals("3")) { // Listado de descuadres en la Remesa

				// State "3" links accept to terminarRemesa and back to consultarRemesa, staying in
				// the orders operation rather than returning to the file list.
				h
						.put(
								"aceptar",
								"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=terminarRemesa&numOPRequest=");
				h
						.put(
								"volver",
								"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=consultarRemesa&numOPRequest=");
			} else { // Fichero de órdenes de la Remesa
				if (estado.equals("4")) {
					// State "4" links to a separate signature process. Its filter parameters are
					// left empty, and numTipFich=NOC and codigoServicio=8550 are fixed values as
					// they stand.
					h.put("firmar",
							"OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais"
									+ "&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=NOC&codTipDivisa=&estadoFich="
									+ "&codigoServicio=8550&numOPRequest=");

					h
							.put(
									"volver",
									"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
				} else {
					// State "8" has a single aceptar link back to the file list.
					if (estado.equals("8")) { // Listado de firmas completadas
												// en la Remesa

						h
								.put(
										"aceptar",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
					} else if (estado.equals("5")) // Mensaje para borrado
													// correcto de la remesa
					{
						// States "5" and "6" share the same aceptar and volver links; state "6"
						// also adds seleccionarBeneficiarios.
						h
								.put(
										"aceptar",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=aceptar");

						h
								.put(
										"volver",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=volver");
					} else if (estado.equals("6")) // Mensaje para
													// modificación satisfactoria
													// de la remesa nueva (nuevo
													// fichero)
					{
						h
								.put(
										"aceptar",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=aceptar");

						h
								.put(
										"volver",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=volver");

						h
								.put(
										"seleccionarBeneficiarios",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=seleccionarBeneficiarios");
					} else if (estado.equals("7")) // Confirmación de borrado
													// de la remesa
					{

						// In state "7" the accept and back links carry numOPRequest=, but buscar
						// does not.
						h
								.put(
										"aceptar",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=aceptar&numOPRequest=");

						h
								.put(
										"volver",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=volver&numOPRequest=");

						h
								.put(
										"buscar",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=buscar");

					} else if (estado.equals("9")) {
						// State "9" offers only the si and no actions of the orders operation.
						h
								.put(
										"si",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=si");

						h
								.put(
										"no",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=no");

					} else if (estado.equals("10")) {

						h
								.put(
										"generarDocumentoImpresion",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=generarDocumentoImpresion");

						h
								.put(
										"volver",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=consultarRemesa");
						// Besides the full URL, state "10" also puts the process, operation and
						// action names as separate entries. They match the parameters inside the
						// generarDocumentoImpresion and consultarRemesa URLs above.
						h.put("proceso", "tlcl_noc_mantenimiento_ficheros_pr");
						h.put("operacion",
								"tlcl_noc_mantenimiento_ordenes_op_ar");
						h.put("accionImp", "generarDocumentoImpresion");
						h.put("accionVolver", "consultarRemesa");
					} else if (estado.equals("11")) { // Aceptar (Generar
						// Documento Impresión)
						h
								.put(
										"lanzarBoton",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
					} else if (estado.equals("12")) { // NO HAY DOCUMENTOS QUE
														// IMPRIMIR
						h
								.put(
										"aceptar",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=aceptar");
					}else if(estado.equals("13")){
						//Saldo Scoring NO MTE 
						h
								.put(
										"buscar",
										"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=buscarDestinatario");
						// In state "13" buscar uses the buscarDestinatario action, unlike buscar
						// in state "7". States "11" and "12" above each put a single link,
						// lanzarBoton to the print operation and aceptar to the orders operation.
						h
						.put(
								"volver",
								"OperacionCBTFServlet?proceso=tlcl_noc_mantenimiento_ficheros_pr&operacion=tlcl_noc_mantenimiento_ordenes_op_ar&accion=volver");
						
					}

				}
			}
		}

		// The level 32 end trace is not reached if the estado comparison above throws.
		TLCLTrace.trace(32,
				"TLCLPrNomMantenimientoFicheros", "actualizarUrlDataAR",
				"Fin", null);

	}

}
