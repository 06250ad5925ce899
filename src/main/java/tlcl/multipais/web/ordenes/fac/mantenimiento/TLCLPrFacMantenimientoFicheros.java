/*
 * Builds the table of action URLs for the fac maintenance process from the active operation's name
 * and state, then stores it through the inherited setUrlData. The flow matches the class above it
 * in the document, but every proceso parameter and every operation name use
 * tlcl_fac_mantenimiento_ficheros_pr and tlcl_fac_mantenimiento_ordenes_op_ve. The signing link
 * carries numTipFich=FAC. actualizarUrlData fills the file-list and printing entries itself and
 * passes the table to actualizarUrlDataVE for the order operation.
 */
package tlcl.multipais.web.ordenes.fac.mantenimiento;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

import tlcl.base.operacion.TLCLProceso;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase: TLCLPrFacMantenimientoFicheros
 * Descripción: Clase Proceso de mantenimiento de ficheros
 */ 
public class TLCLPrFacMantenimientoFicheros extends TLCLProceso {

	/**
	 * Constructor
	 * 	 
	 */
	public TLCLPrFacMantenimientoFicheros() {

		// The constructors only pass their arguments to TLCLProceso; all state lives in the
		// superclass.
		super();
	}
	
	/**
	 * Constructor
	 * @param idProceso
	 * @throws IOException
	 */
	public TLCLPrFacMantenimientoFicheros( String idProceso ) throws IOException {

		super( idProceso );
	}


	/**
	 * Constructor
	 * @param idProceso, ctx
	 * @throws IOException, DSEInvalidRequestException
	 */
	public TLCLPrFacMantenimientoFicheros( String idProceso, Context ctx ) throws IOException,
			DSEInvalidRequestException {

		super(idProceso, ctx);
	}
	
	
	
	/**
	 * Constructor
	 * @param idProceso,idOperacionActiva
	 * @throws IOException,DSEObjectNotFoundException,DSEInvalidRequestException
	 */
	public TLCLPrFacMantenimientoFicheros(String idProceso, String idOperacionActiva)
            throws  IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
        // Lets the checked exceptions of the two-string superclass constructor propagate
        // unchanged.
        super(idProceso, idOperacionActiva);
    }


	
	/**
	 * Metodo que actualiza la URLData
	 * @return void
	 */
	public void actualizarUrlData(){
		// The table is rebuilt empty on each call; when nothing matches, setUrlData receives an
		// empty table.
		Hashtable datos = new Hashtable();
		/** Estado de la operacion activa */
		String estado = getOperacionAEjecutar().getEstado();
			
		// Exactly one name literal can match, so the three separate ifs behave like a choice among
		// the file list, order maintenance and printing.
		if ( ( getNombreOperacionAEjecutar().equals( "tlcl_com_lista_ficheros_op" ) ) ){
				
			// Equality is checked on estado, so it must not be null; only states 1 and 3 add
			// entries here.
			if ( estado.equals( "1" ) ) {
					
				// borrar deletes from the file list itself, while urlDetalleVen opens
				// consultarRemesaInicio in the fac order operation with an empty registroOrden
				// value at the end.
				datos.put( "borrar", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros" );
				datos.put( "urlDetalleVen", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=consultarRemesaInicio&registroOrden=" );
				datos.put( "urlDetalleCol", "Pendiente de definir hasta alcanzar el desarrollo del pais" );
				datos.put( "urlDetalleBra", "Pendiente de definir hasta alcanzar el desarrollo del pais" );
				datos.put( "urlDetalleArg", "Pendiente de definir hasta alcanzar el desarrollo del pais" );
				
			} else if ( estado.equals( "3" ) ) {			
				
				// State 3 keeps only the volverFicheros return to the file list.
				datos.put( "volver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros" );
			}			
		}

		// For the fac order operation, the per-state entries come from actualizarUrlDataVE,
		// written into this same table.
		if ( ( getNombreOperacionAEjecutar().equals( "tlcl_fac_mantenimiento_ordenes_op_ve" ) ) ){

			actualizarUrlDataVE(estado, datos);		
		}
		
		// The printing operation, reached through lanzarBoton in state 11, gets a return to the
		// file list in state 1.
		if ( ( getNombreOperacionAEjecutar().equals( "tlcl_com_impresion_op_multipais" ) ) ){

			if ( estado.equals( "1" ) ) {
								
				datos.put( "volver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros" );
			}
		}
		
		// The table is stored only after all branches have run, so every entry added above,
		// including those from actualizarUrlDataVE, is included.
		setUrlData( datos );	
	}
	
	
	
	/**
	 * Método que actualiza la url data de la operación
	 * @param estado
	 * @param datos
	 */
	public void actualizarUrlDataVE (String estado , Hashtable datos){
		
		// Start and end traces frame the branch chain with the class and method names.
		TLCLTrace.trace(32, "TLCLPrFacMantenimientoFicheros", "actualizarUrlDataVe", "Inicio", null);
		
		// Adds to the table passed in; no entry is added when estado matches none of the listed
		// strings.
		if ( estado.equals( "1" ) ) {
			
			// In state 1, all seven URLs end in numOPRequest= with no value, and volver switches
			// to the common file-list operation.
			datos.put( "anyadir", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=anyadir&numOPRequest=" );
			datos.put( "finalizar", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=finalizarRemesa&numOPRequest=" );
			datos.put( "imprimir", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=consultarTipoListado&numOPRequest=" );
			datos.put( "borrar", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=borrarOrdenes&numOPRequest=" );
			datos.put( "borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=borrarRemesa&numOPRequest=" );
			datos.put( "volver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=" );
			datos.put( "ver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=ver&numOPRequest=" );
			
		} else if ( estado.equals( "3" ) ) {			
			
			// In state 3, aceptar runs terminarRemesa and volver runs consultarRemesa on the fac
			// order operation.
			datos.put( "aceptar", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=terminarRemesa&numOPRequest=" );
			datos.put( "volver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=consultarRemesa&numOPRequest=" );
			
		} else if ( estado.equals( "4" ) ) {			
			
			// In state 4, firmar moves to the signing process with numTipFich=FAC and blank date,
			// amount, currency and status filters, and volver returns to the file list.
			datos.put( "firmar", "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=FAC&codTipDivisa=&estadoFich=&codigoServicio=8550&numOPRequest=" );
			datos.put( "volver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=" );						
			
		} else if ( estado.equals( "8" ) ) {			
				
			// State 8 returns to the file list through its only entry, aceptar.
			datos.put( "aceptar", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros" );			
			
		} else if ( estado.equals( "5" ) ) {			
			
			// States 5 and 6 add identical aceptar, volver and seleccionarBeneficiarios URLs
			// without numOPRequest.
			datos.put( "aceptar", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=aceptar" );
			datos.put( "volver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=volver" );
			datos.put( "seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=seleccionarBeneficiarios" );						
			
		} else if ( estado.equals( "6" ) ) {			
			
			datos.put( "aceptar", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=aceptar" );
			datos.put( "volver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=volver" );
			datos.put( "seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=seleccionarBeneficiarios" );			
			
		} else if ( estado.equals( "7" ) ) {			
			
			// State 7 keeps aceptar and volver with an empty numOPRequest but has no beneficiary
			// selection.
			datos.put( "aceptar", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=aceptar&numOPRequest=" );
			datos.put( "volver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=volver&numOPRequest=" );			
			
		} else if ( estado.equals( "9" ) ) {			
			
			// State 9 adds the two answers si and no as actions.
			datos.put( "si", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=si" );
			datos.put( "no", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=no" );			
			
		} else if ( estado.equals( "10" ) ) {			
			
			// State 10 adds two URLs and also stores the process, operation and action names as
			// separate plain values that repeat what the URLs already hold.
			datos.put( "generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=generarDocumentoImpresion" );
			datos.put( "volver", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=consultarRemesa" );
			datos.put( "proceso", "tlcl_fac_mantenimiento_ficheros_pr" );
			datos.put( "operacion", "tlcl_fac_mantenimiento_ordenes_op_ve" );
			datos.put( "accionImp", "generarDocumentoImpresion" );
			datos.put( "accionVolver", "consultarRemesa" );
			
		} else if ( estado.equals( "11" ) ) {			
			
			// State 11 links to the printing operation's mostrarBoton action within the fac
			// process.
			datos.put( "lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton" );			
			
		} else if ( estado.equals( "12" ) ) {			
			
			// State 12 gets a single aceptar with no numOPRequest parameter.
			datos.put( "aceptar", "OperacionCBTFServlet?proceso=tlcl_fac_mantenimiento_ficheros_pr&operacion=tlcl_fac_mantenimiento_ordenes_op_ve&accion=aceptar" );			
			
		}
		
		TLCLTrace.trace(32, "TLCLPrFacMantenimientoFicheros", "actualizarUrlDataVe", "Fin", null);
	}
	
}
