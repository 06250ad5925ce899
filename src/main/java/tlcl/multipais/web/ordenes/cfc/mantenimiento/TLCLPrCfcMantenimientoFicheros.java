/*
 * Builds the table of button URLs for the page of whichever operation is running inside this
 * file-maintenance process and hands it to the base process through setUrlData. actualizarUrlData
 * reads the operation name and its state string once. It fills the file-list and print cases
 * itself. For the three order-maintenance operations (suffixes _pr, _ve and _co) it delegates to
 * actualizarUrlDataPrc, actualizarUrlDataVen and actualizarUrlDataCol, which all write into the
 * same Hashtable it created. Those three helpers branch on the same state values and differ only
 * in the operation name embedded in their URLs.
 */
package tlcl.multipais.web.ordenes.cfc.mantenimiento;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

import tlcl.base.operacion.TLCLProceso;
import tlcl.comun.codigoservicio.TLCLNuevosCodigoServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Process class whose only added behavior is choosing, per operation and state, which button keys
 * exist and which OperacionCBTFServlet request each one points to.
 */
public class TLCLPrCfcMantenimientoFicheros extends TLCLProceso{
	
	public TLCLPrCfcMantenimientoFicheros(){
	}
	
	/**
	 * Constructors do nothing beyond forwarding their arguments to TLCLProceso, so any setup or
	 * failure comes from the base class.
	 */
	public TLCLPrCfcMantenimientoFicheros(String anOperationName) throws IOException {
		super(anOperationName);
	}
	
	public TLCLPrCfcMantenimientoFicheros(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}
	
	/**
	 * Unlike the Context overload, this one takes the parent context as a String and its signature
	 * adds DSEObjectNotFoundException.
	 */
	public TLCLPrCfcMantenimientoFicheros(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}
	
	//Obtenemos las url de los botones de la pagina de la operacion que estamos aplicando
	public void actualizarUrlData(){
		// Starts from an empty table. The operation-name checks below compare against distinct
		// literals, so at most one of them adds entries. If no name matches, or the state is one
		// no branch handles, an empty table is still passed to setUrlData.
		TLCLTrace.trace(32, "TLCLPrCfcMantenimientoFicheros", "actualizarUrlData", "Inicio", null);
		Hashtable h = new Hashtable();
		// The state is read once and passed to whichever helper runs. It is only dereferenced
		// inside a branch whose operation name matched, so an unexpected state value elsewhere is
		// never examined.
		String estado= getOperacionAEjecutar().getEstado();
		// On the file list, state 1 gives a delete button plus three detail links, one per order
		// type. Each detail link ends in "registroOrden=" with no value. For example,
		// urlDetalleVen points at the _ve maintenance operation with action consultarRemesaInicio.
		// State 3 only offers a way back to the list.
		if(getNombreOperacionAEjecutar().equals("tlcl_com_lista_ficheros_op")){
            if(estado.equals("1")){
                h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros");
                h.put("urlDetallePrc", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=consultarRemesaInicio&registroOrden=");
                h.put("urlDetalleVen", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=consultarRemesaInicio&registroOrden=");
                h.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");
            }else if(estado.equals("3")){
                h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
            }
        }
		/*
		 * Cada operacion de mantenimiento de ordenes (_pr, _ve, _co) tiene sus propias url de botones
		 */		
		if(getNombreOperacionAEjecutar().equals("tlcl_cfc_mantenimiento_ordenes_op_pr")){
            // Each helper receives the same h and adds its own keys to it. Nothing is returned, so
            // the table must not be recreated between this call and setUrlData.
            actualizarUrlDataPrc(estado,h);
        }
        if(getNombreOperacionAEjecutar().equals("tlcl_cfc_mantenimiento_ordenes_op_ve")){
            actualizarUrlDataVen(estado,h);
        }
        if(getNombreOperacionAEjecutar().equals("tlcl_cfc_mantenimiento_ordenes_op_co")){
            actualizarUrlDataCol(estado,h);
        }
		// The print operation gets a back button only in state 1. The && short-circuits, so the
		// state is not compared for other operations.
		if(getNombreOperacionAEjecutar().equals("tlcl_com_impresion_op_multipais") && estado.equals("1")){
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
        }
		// Called once after every branch has run, so the page receives the complete set of keys in
		// a single table.
		setUrlData(h);
		TLCLTrace.trace(32, "TLCLPrCfcMantenimientoFicheros", "actualizarUrlData", "Fin", null);
	}
	
    /**
     * Button URLs for the _co order operation. Its trace entries carry the label
     * actualizarUrlDataPrc, so logs for this method appear under that name. States 2 and any value
     * outside those listed add no keys.
     */
    public void actualizarUrlDataCol(String estado, Hashtable h) {
        TLCLTrace.trace(32, "TLCLPrCfcMantenimientoFicheros", "actualizarUrlDataPrc","Inicio", null);
        // State 1 is the full editing page with seven buttons. Each URL ends in "numOPRequest="
        // with no value, and volver leaves this operation for the file list
        // (tlcl_com_lista_ficheros_op).
        if (estado.equals("1")) {
            h.put("anyadir","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=anyadir&numOPRequest=");
            h.put("finalizar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=finalizarRemesa&numOPRequest=");
            h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=consultarTipoListado&numOPRequest=");
            h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=borrarOrdenes&numOPRequest=");
            h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=borrarRemesa&numOPRequest=");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
            h.put("ver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=ver&numOPRequest=");
        }else if(estado.equals("3")){
            // State 3: aceptar runs terminarRemesa, while volver stays in this operation and
            // reloads the batch through consultarRemesa.
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=terminarRemesa&numOPRequest=");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=consultarRemesa&numOPRequest=");
        }else if(estado.equals("4")){
            // State 4 sends the user to a different process, the multi-country file-signing
            // filter. Every filter parameter is blank except numTipFich=CFC and codigoServicio.
            // The latter is computed by getNewCodigoServicio(MP_FIRMA_DE_ARCHIVOS) each time this
            // branch runs and is concatenated before the trailing "numOPRequest=".
            h.put("firmar","OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=CFC&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+"&numOPRequest=");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
        }else if(estado.equals("8")){
            // State 8 only returns to the file list, and this URL carries no numOPRequest
            // parameter.
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
        }else if(estado.equals("5")){
            // States 5 and 6 produce identical aceptar/volver entries without numOPRequest. State
            // 7 uses the same two actions but appends "numOPRequest=".
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=aceptar");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=volver");
        }else if(estado.equals("6")){
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=aceptar");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=volver");
        }else if(estado.equals("7")){
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=aceptar&numOPRequest=");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=volver&numOPRequest=");
        }else if(estado.equals("9")){
            // State 9 is a yes/no confirmation. Both answers go back to this same operation with
            // action si or no.
            h.put("si", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=si&numOPRequest=");
            h.put("no", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=no&numOPRequest=");
        }else if(estado.equals("10")){
            // State 10 stores the print and back targets as full URLs. It also stores them split
            // into plain values: proceso, operacion, accionImp and accionVolver. The two forms
            // name the same process, operation and actions.
            h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=generarDocumentoImpresion");
            h.put("volver", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=consultarRemesa");
            h.put("proceso","tlcl_cfc_mantenimiento_ficheros_pr");
            h.put("operacion","tlcl_cfc_mantenimiento_ordenes_op_co");
            h.put("accionImp","generarDocumentoImpresion");
            h.put("accionVolver","consultarRemesa");
        }else if(estado.equals("11")){
            // State 11 adds a single lanzarBoton entry aimed at the shared print operation's
            // mostrarBoton action. The entry is identical in all three helpers.
            h.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
        }else if(estado.equals("12")){
            // State 12 offers only aceptar, with no back button and no numOPRequest parameter.
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_co&accion=aceptar");
        }
        TLCLTrace.trace(32, "TLCLPrCfcMantenimientoFicheros", "actualizarUrlDataPrc","Fin", null);
    }
    
	/**
	 * Same state layout as actualizarUrlDataCol, with tlcl_cfc_mantenimiento_ordenes_op_pr as the
	 * operation. Any state added or changed here usually needs the matching edit in the _ve and
	 * _co helpers to keep the three pages consistent.
	 */
	public void actualizarUrlDataPrc(String estado,Hashtable h){
		TLCLTrace.trace(32, "TLCLPrCfcMantenimientoFicheros", "actualizarUrlDataPrc","Inicio", null);
		// Example for state 1: anyadir becomes
		// "...operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=anyadir&numOPRequest=". The
		// other six keys follow the same pattern with their own action, except volver, which
		// targets the file list.
		if(estado.equals("1")){
			h.put("anyadir","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=anyadir&numOPRequest=");
			h.put("finalizar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=finalizarRemesa&numOPRequest=");
			h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=consultarTipoListado&numOPRequest=");
			h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=borrarOrdenes&numOPRequest=");
			h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=borrarRemesa&numOPRequest=");
			h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
			h.put("ver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=ver&numOPRequest=");				
		}else if(estado.equals("3")){
			h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=terminarRemesa&numOPRequest=");
			h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=consultarRemesa&numOPRequest=");					
		}else if(estado.equals("4")){
			// As in the other helpers, firmar leaves this process for the signing filter,
			// restricted to CFC files. The service code is fetched at the moment the URL is built.
			h.put("firmar","OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=CFC&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+"&numOPRequest=");
			h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
		}else if(estado.equals("8")){
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
		}else if(estado.equals("5")){
			// States 5 and 6 map to the same entries. Only state 7 appends the empty numOPRequest
			// parameter.
			h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=aceptar");
			h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=volver");							
		}else if(estado.equals("6")){
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=aceptar");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=volver");							
		}else if(estado.equals("7")){
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=aceptar&numOPRequest=");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=volver&numOPRequest=");							
		}else if(estado.equals("9")){
			h.put("si", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=si&numOPRequest=");
		    h.put("no", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=no&numOPRequest=");
		}else if(estado.equals("10")){
			// The split values under proceso and operacion must name the same process and
			// operation as the generarDocumentoImpresion URL above, here the _pr one.
			h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=generarDocumentoImpresion");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=consultarRemesa");
			h.put("proceso","tlcl_cfc_mantenimiento_ficheros_pr");
			h.put("operacion","tlcl_cfc_mantenimiento_ordenes_op_pr");
			h.put("accionImp","generarDocumentoImpresion");
			h.put("accionVolver","consultarRemesa");
		}else if(estado.equals("11")){
			// Points to the shared print operation rather than to the _pr operation, unlike the
			// other state branches in this helper.
			h.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
		}else if(estado.equals("12")){
			h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_pr&accion=aceptar");
		}
		TLCLTrace.trace(32, "TLCLPrCfcMantenimientoFicheros", "actualizarUrlDataPrc","Fin", null);
	}
	
	/**
	 * Button URLs for tlcl_cfc_mantenimiento_ordenes_op_ve. Its trace entries are also written
	 * under the label actualizarUrlDataPrc. The keys and state branches match the _pr and _co
	 * helpers one for one.
	 */
	public void actualizarUrlDataVen(String estado,Hashtable h){
		TLCLTrace.trace(32, "TLCLPrCfcMantenimientoFicheros", "actualizarUrlDataPrc","Inicio", null);
		if(estado.equals("1")){
			h.put("anyadir","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=anyadir&numOPRequest=");
			h.put("finalizar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=finalizarRemesa&numOPRequest=");
			h.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=consultarTipoListado&numOPRequest=");
			h.put("borrar", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=borrarOrdenes&numOPRequest=");
			h.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=borrarRemesa&numOPRequest=");
			h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
			h.put("ver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=ver&numOPRequest=");
		}else if(estado.equals("3")){
            // State 3: aceptar runs terminarRemesa, while volver reloads the batch through
            // consultarRemesa within the _ve operation.
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=terminarRemesa&numOPRequest=");
			h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=consultarRemesa&numOPRequest=");					
		}else if(estado.equals("4")){
            // Same signing link as in the other helpers. Because the method is public,
            // getNewCodigoServicio runs on any caller's invocation that reaches state 4, not only
            // through actualizarUrlData.
            h.put("firmar","OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=CFC&codTipDivisa=&estadoFich=&codigoServicio=" + getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)+"&numOPRequest=");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
        }else if(estado.equals("8")){
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
        }else if(estado.equals("5")){
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=aceptar");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=volver");							
        }else if(estado.equals("6")){
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=aceptar");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=volver");							
        }else if(estado.equals("7")){
            h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=aceptar&numOPRequest=");
            h.put("volver","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=volver&numOPRequest=");							
        }else if(estado.equals("9")){ 
			h.put("si", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=si&numOPRequest=");
			h.put("no", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=no&numOPRequest=");
		}else if(estado.equals("10")){
			// State 10: the full URLs and the split values (proceso, operacion, accionImp,
			// accionVolver) all refer to the _ve operation.
			h.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=generarDocumentoImpresion");
			h.put("volver", "OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=consultarRemesa");
			h.put("proceso","tlcl_cfc_mantenimiento_ficheros_pr");
			h.put("operacion","tlcl_cfc_mantenimiento_ordenes_op_ve");
			h.put("accionImp","generarDocumentoImpresion");
			h.put("accionVolver","consultarRemesa");
		}else if(estado.equals("11")){
			h.put("lanzarBoton","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");
		}else if(estado.equals("12")){
			// State 12 offers only aceptar on the _ve operation. States not listed, such as 2,
			// leave h unchanged.
			h.put("aceptar","OperacionCBTFServlet?proceso=tlcl_cfc_mantenimiento_ficheros_pr&operacion=tlcl_cfc_mantenimiento_ordenes_op_ve&accion=aceptar");
		}
		TLCLTrace.trace(32, "TLCLPrCfcMantenimientoFicheros", "actualizarUrlDataPrc","Fin", null);
	}
	
}
