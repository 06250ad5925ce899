/*
 * Builds the table of navigation URLs for a page of the file-maintenance process. The table is
 * chosen by the name of the operation being run and by its state string. actualizarUrlData reads
 * the name and state and fills a new Hashtable directly for the file-list and printing operations.
 * For the order-maintenance operation it hands the same table to actualizarUrlDataVen, then stores
 * the result with setUrlData. Each value is mostly a servlet query string naming this process, a
 * target operation and an accion, and many end in a parameter with no value.
 */
package tlcl.multipais.web.ordenes.fid.mantenimiento;

import com.grupobbva.ii.sf.operacion.Proceso;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

import tlcl.base.operacion.TLCLProceso;
import tlcl.utilidades.TLCLTrace;

public class TLCLPrFidMantenimientoFicheros extends TLCLProceso {

	/**
	 * Every constructor only passes its arguments on to TLCLProceso and sets no state of its own.
	 */
	public TLCLPrFidMantenimientoFicheros() {
		super();
	}

	/**
	 * @param processName java.lang.String
	 * @exception java.io.IOException Propaga la excepcion del padre
	 */
	public TLCLPrFidMantenimientoFicheros(String processName) throws IOException {
		super(processName);
	}

	/**
	 * @param processName java.lang.String
	 * @param context com.ibm.dse.base.Context
	 * @exception java.io.IOException Propaga la excepcion del padre
	 * @exception DSEInvalidRequestException Propaga la excepcion del padre
	 */
	public TLCLPrFidMantenimientoFicheros(String processName, Context context) throws IOException, DSEInvalidRequestException {
		super(processName, context);
	}

	/**
	 * @param processName java.lang.String
	 * @param resourceName java.lang.String
	 * @exception java.io.IOException Propaga la excepcion del padre
	 * @exception DSEObjectNotFoundException Propaga la excepcion del padre
	 * @exception DSEInvalidRequestException Propaga la excepcion del padre
	 */
	public TLCLPrFidMantenimientoFicheros(String processName, String resourceName) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(processName,resourceName);
	}

	/**
	 * @see Proceso
	 */
	public void actualizarUrlData() {

		// Trace calls at level 32 bracket the method with Inicio and Fin, so a missing Fin in the
		// trace points to an exception in between.
		TLCLTrace.trace(32, "TLCLPrFidMantenimientoFicheros", "actualizarUrlData", "Inicio", null);
		// A new table is made on each call, so only keys added during this call reach setUrlData.
		Hashtable urls = new Hashtable();
		// The state is compared only inside the three name checks below, and always as
		// estado.equals(literal), so a null state throws NullPointerException only when one of
		// those names matches.
		String estado = this.getOperacionAEjecutar().getEstado();

		// These three checks are separate ifs rather than else-if, but they test different names,
		// so at most one of them runs.
		if (this.getNombreOperacionAEjecutar().equals("tlcl_com_lista_ficheros_op")) {

			// In state "1" the list gets borrar and urlDetalleVen, whose query string ends in
			// registroOrden= with no value; state "3" gets only volver, and any other state leaves
			// the table empty.
			if(estado.equals("1")) {
				urls.put("borrar", "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros");
				urls.put("urlDetalleVen", "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=consultarRemesaInicio&registroOrden=");

			} else if(estado.equals("3")) {
				urls.put("volver", "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}
		}

		if (this.getNombreOperacionAEjecutar().equals("tlcl_fid_mantenimiento_ordenes_op_ve")) {
			// The same table object is passed in, so entries added there are the ones stored
			// below.
			actualizarUrlDataVen(estado, urls);
		}

		//URL's para la impresora.
		if (this.getNombreOperacionAEjecutar().equals("tlcl_com_impresion_op_multipais")) {
			// The printing operation gets a volver link back to the file list only in state "1";
			// in any other state it gets nothing.
			if(estado.equals("1")){
				urls.put("volver", "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}
		}

		// If the operation name matches none of the three checks, an empty table is stored.
		this.setUrlData(urls);
		TLCLTrace.trace(32, "TLCLPrFidMantenimientoFicheros", "actualizarUrlData", "Fin", null);
	}

	// Rellena las URLs de la operacion de mantenimiento de ordenes segun el estado
	public void actualizarUrlDataVen(String estado, Hashtable urls) {

		TLCLTrace.trace(32, "TLCLPrFidMantenimientoFicheros", "actualizarUrlDataVen", "Inicio", null);

		// States are matched one at a time in this chain, and a state not listed, such as "2" or
		// "13", adds no keys. When called from actualizarUrlData the table is new, so no key is
		// overwritten.
		if (estado.equals("1")) {

			// State "1" adds seven actions, each ending in numOPRequest= with no value.
			urls.put("anyadir", 				"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=anyadir&numOPRequest=");
			urls.put("finalizar", 				"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=finalizarRemesa&numOPRequest=");
			urls.put("imprimir", 				"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=consultarTipoListado&numOPRequest=");
			urls.put("borrar",	 				"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=borrarOrdenes&numOPRequest=");
			urls.put("borrarRemesa",			"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=borrarRemesa&numOPRequest=");
			urls.put("volver",	 				"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
			urls.put("ver",	 				"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=ver&numOPRequest=");

		} else if (estado.equals("3")) {

			// In state "3", volver runs consultarRemesa and stays in the order operation instead
			// of returning to the file list.
			urls.put("aceptar",  	   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=terminarRemesa&numOPRequest=");
			urls.put("volver", 		   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=consultarRemesa&numOPRequest=");

		} else if (estado.equals("4")) {

			// State "4" is the only case whose link points to a different process and operation,
			// with its filter parameters left empty and fixed values numTipFich=FID and
			// codigoServicio=8550.
			urls.put("firmar",		   "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=FID&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=");
	    	urls.put("volver", 				"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");

		} else if (estado.equals("8")) {

			// State "8" offers only aceptar, and it leads back to the file list.
			urls.put("aceptar",		   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");

		} else if (estado.equals("5")) {


			// States "5" and "6" add the same four keys without numOPRequest. State "6" also adds
			// seleccionarBeneficiarios.
			urls.put("aceptar",		   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=aceptar");
	    	urls.put("volver", 		"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=volver");
	    	urls.put("beneficiarios", 	"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=beneficiarios");
	    	urls.put("datosopcional",    		"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=datosopcional");

		} else if (estado.equals("6")) {
			urls.put("aceptar",		   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=aceptar");
	    	urls.put("volver", "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=volver");
	    	urls.put("seleccionarBeneficiarios", 	   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=seleccionarBeneficiarios");
	    	urls.put("beneficiarios", 	   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=beneficiarios");
	    	urls.put("datosopcional",    		"OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=datosopcional");

		} else if (estado.equals("7")) {

			// State "7" differs from the state "14" and "15" links only by the trailing
			// numOPRequest= parameter.
			urls.put("aceptar",		   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=aceptar&numOPRequest=");
	    	urls.put("volver",		   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=volver&numOPRequest=");

		} else if (estado.equals("9")) {
			// State "9" is the one case with a si/no pair of links.
			urls.put("si",		   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=si");
	    	urls.put("no",		   "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=no");

		} else if (estado.equals("10")) {
			// Actualizamos las Urls:
			urls.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=generarDocumentoImpresion");
			urls.put("volver", "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=consultarRemesa");
		    // Indicamos ahora los atributos para la formacion del documento:
		    urls.put("proceso", "tlcl_fid_mantenimiento_ficheros_pr");
		    urls.put("operacion", "tlcl_fid_mantenimiento_ordenes_op_ve");
		    urls.put("accionImp", "generarDocumentoImpresion");
		    urls.put("accionVolver", "consultarRemesa");

		} else if (estado.equals("11")) {
			// State "11" points to the printing operation with accion=mostrarBoton, which is the
			// operation that actualizarUrlData handles in its own branch.
			urls.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");

		} else if (estado.equals("12")) {
			// State "12" adds a single aceptar link.
			urls.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=aceptar&numOPRequest=");


		}else if (estado.equals("14")) {

			// States "14" and "15" put identical aceptar and volver entries.
			urls.put("aceptar","OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=aceptar");
			urls.put("volver","OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=volver");

		}else if (estado.equals("15")) {

			urls.put("aceptar","OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=aceptar");
			urls.put("volver","OperacionCBTFServlet?proceso=tlcl_fid_mantenimiento_ficheros_pr&operacion=tlcl_fid_mantenimiento_ordenes_op_ve&accion=volver");

		}

		// Fin is traced only when no exception occurred above.
		TLCLTrace.trace(32, "TLCLPrFidMantenimientoFicheros", "actualizarUrlDataVen", "Fin", null);

	}

}
