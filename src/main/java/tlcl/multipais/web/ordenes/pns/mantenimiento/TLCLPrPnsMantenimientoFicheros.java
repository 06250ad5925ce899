/*
 * Builds the table of navigation links for the screen of the operation this process is running,
 * chosen by that operation's name and its current state. actualizarUrlData reads the state once
 * and fills one new Hashtable. It fills the table itself for the file-list and print operations,
 * and passes the same table to actualizarUrlDataCO for the orders operation, which adds entries to
 * it in place. setUrlData then stores it. Some links depend on the "tipoOrdenPr" context value,
 * read through the inherited getValueAt.
 */
package tlcl.multipais.web.ordenes.pns.mantenimiento;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

import tlcl.base.operacion.TLCLProceso;
import tlcl.comun.codigoservicio.TLCLNuevosCodigoServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Declares no fields of its own. The operation name, state, context values and the stored urlData
 * all come through the inherited TLCLProceso accessors.
 */
public class TLCLPrPnsMantenimientoFicheros 
	extends TLCLProceso
{

	/**
 	* Constructor.
 	*/	
    public TLCLPrPnsMantenimientoFicheros () {
    	super();
    }
	
	/**
	* Constructor.
	* @param anOperationName
	* @throws IOException
	*/
	public TLCLPrPnsMantenimientoFicheros(String anOperationName) throws IOException {
		super(anOperationName);
	}

	/**
	 * TLCLPrPnsMantenimientoFicheros constructor comment.
	 * 
	 * @param anOperationName String
	 * @param aParentContext Context padre
	 * @exception java.io.IOException Usual Operations Domain exception.
	 * @exception DSEInvalidRequestException indicating invalid request.
	 */
	public TLCLPrPnsMantenimientoFicheros(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException
	{
		// Only passes the operation name and parent context up to TLCLProceso. Nothing else is set
		// up here.
		super(anOperationName, aParentContext);
	}

	/**
	 * TLCLPrPnsMantenimientoFicheros constructor comment.
	 * 
	 * @param anOperationName String
	 * @param aParentContext String context id
	 * @exception java.io.IOException Usual Operations Domain exception.
	 * @exception DSEObjectNotFoundException  if the root context could not be found.
	 * @exception DSEInvalidRequestException indicating invalid request.
	 */
	public TLCLPrPnsMantenimientoFicheros(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
	{
		// Same as the constructor above, but the parent context is given by its id string. Finding
		// that context is left to the superclass.
		super(anOperationName, aParentContext);
	}

	/**
	*  Actualiza la urlData
	*/
	
	public void actualizarUrlData()
	{
		// A new table is built on every call, so links from an earlier state are not carried over.
		// A state that matches no branch ends up with an empty table being stored.
		Hashtable urlData = new Hashtable();
		
		try
		{
			// The state is read once and shared by every branch below, including the one passed to
			// actualizarUrlDataCO. A null state makes the first equals call throw. The catch below
			// then traces it, and setUrlData is not reached.
			String estado = getOperacionAEjecutar().getEstado();
			
			// actualizar el urlData de la Operacion ficheros
			if (getNombreOperacionAEjecutar().equals("tlcl_com_lista_ficheros_op"))
			{
				// States are compared as exact strings. On the file list, state "1" gets the
				// detail, delete and argument entries, state "3" gets only "volver", and any other
				// state adds nothing.
				if (estado.equals("1"))
				{
					// The null check comes before equals, so a missing "tipoOrdenPr" goes to the
					// plain detail link instead of throwing.
					if (getValueAt("tipoOrdenPr")!=null)
					{
						String tipoOrden=(String)getValueAt("tipoOrdenPr");
						// Only the "PPE" order type carries tipoOrden in the detail link. For
						// example, the URL ends in "...&tipoOrden=PPE&registroOrden=". Every other
						// type, including no type at all, gets the same link without it.
						if (getValueAt("tipoOrdenPr").equals("PPE"))
							urlData.put("urlDetalleCol", new StringBuffer("OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&tipoOrden=")
							   										  .append(tipoOrden)
																	  .append("&registroOrden=").toString());
						else
							urlData.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");
					}
					else
	 						urlData.put("urlDetalleCol", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=consultarRemesaInicio&registroOrden=");
	 				// "borrar" and "urlDetalleArg" are added in state 1 whatever the order type
	 				// is.
	 				urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=borrarFicheros");
					urlData.put("urlDetalleArg", "Pendiente de definir hasta alcanzar el desarrollo del pais");
				}
				else if (estado.equals("3"))
				{
					// Returns to the file list through the volverFicheros action of the same list
					// operation.
					urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
				}
			}
			
			// actualizar el urlData de la Operacion ordenes CO
			if (getNombreOperacionAEjecutar().equals("tlcl_pns_mantenimiento_ordenes_op_co"))
			{
				// The orders operation's links are added to this same table by the helper, before
				// setUrlData below stores it. Exceptions inside the helper are caught there, so
				// the table is still stored here, with whatever entries were added before the
				// failure.
				actualizarUrlDataCO(estado, urlData);	
			}
			// The print operation only gets a link in state "1". It gets "volver" back to the file
			// list.
			if (getNombreOperacionAEjecutar().equals("tlcl_com_impresion_op_multipais")) 
			{
				if (estado.equals("1"))
				{
					urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
				}
			}
			
			// actualizar el urlData de la operacion
			setUrlData(urlData);
		}
		catch (Exception e)
		{
			// Traces at level 8 with the exception. The table built so far is not stored because
			// setUrlData is skipped.
			TLCLTrace.trace(8, this.getClass().getName(), "actualizarUrlData()", "Error genérico." ,e);
		}
	}
	
	/**  Actualiza las urlData para la operacion de ordenes de CO
	 * @param estado	estado de la operacion
	 * @param urlData	urlData de la operacion
 	 *
 	 */
	public void actualizarUrlDataCO (String estado, Hashtable urlData)
	{
		// Level-32 trace that marks entry. It is paired with the "Fin" trace at the end, which
		// also runs after a caught exception.
		TLCLTrace.trace (32,
    "TLCLPrPnsMantenimientoFicheros","actualizarUrlDataPrc","Inicio", null);

		try {
			
			//Estado = 1; Operacion = tlcl_pns_mantenimiento_ordenes_op_co
			if (estado.equals("1"))
			{
				// In state 1, every link ends with an empty "numOPRequest=" parameter. All but
				// "volver" call actions of the orders operation itself. "volver" goes to the file
				// list's volverFicheros action.
				urlData.put("anyadir", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=anyadir&numOPRequest=");
				
				urlData.put("finalizar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=finalizarRemesa&numOPRequest=");
				
				urlData.put("imprimir", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=consultarTipoListado&numOPRequest=");
					
				urlData.put("borrar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=borrarOrdenes&numOPRequest=");
				
				urlData.put("borrarRemesa", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=borrarRemesa&numOPRequest=");
				
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
				
				urlData.put("ver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=ver&numOPRequest=");
			}
			else if (estado.equals("3"))
			{
				// State 3 "aceptar" runs terminarRemesa. "volver" goes back to consultarRemesa of
				// the orders operation, not to the file list.
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=terminarRemesa&numOPRequest=");
				
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=consultarRemesa&numOPRequest=");
			}
			else if (estado.equals("4"))
			{
				// In state 4, only the "PPE" type takes the first branch; any other type, or no
				// type at all, gets both "firmar" and "volver" from the else branch.
				if (getValueAt("tipoOrdenPr")!=null && getValueAt("tipoOrdenPr").equals("PPE"))
				{
					// The outer test already ensures "PPE" here, so the signing link carries
					// numTipFich=PPE. For example, it contains
					// "...&numTipFich=PPE&codTipDivisa=&estadoFich=&codigoServicio=" followed by
					// the signing service code, then "&numOPRequest=".
					String tipoOrden=(String)getValueAt("tipoOrdenPr");
					// For "PPE" the order type is used as numTipFich and no "volver" link is
					// added. For any other type or without a type, numTipFich is fixed to PNS and
					// "volver" goes back to the file list.
					if (getValueAt("tipoOrdenPr").equals("PPE"))
						urlData.put("firmar",
							    "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich="
							     		   + tipoOrden
							     		   +"&codTipDivisa=&estadoFich=&codigoServicio=" +
							     		   getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)
							     		   +"&numOPRequest=" );
				}
				else
				{
					// Only this branch adds "volver", and it points to the file list. The signing
					// link targets a separate signing process, with the same MP_FIRMA_DE_ARCHIVOS
					// service code as the branch above.
					urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros&numOPRequest=");
					urlData.put("firmar",
								    "OperacionCBTFServlet?proceso=tlcl_fir_firma_ficheros_servidor_pr_multipais&operacion=tlcl_fir_filtro_fichero_op_multipais&accion=menu&fecDesde=&fecHasta=&impDesde=&impHasta=&numTipFich=PNS&codTipDivisa=&estadoFich=&codigoServicio=" +
								     		   getNewCodigoServicio(TLCLNuevosCodigoServicio.MP_FIRMA_DE_ARCHIVOS)
								     		   +"&numOPRequest=" );
	
				}
			}
			
			else if (estado.equals("8"))
			{
				// State 8 has only "aceptar", and it leads back to the file list instead of to
				// this operation.
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}
			
			else if (estado.equals("5"))
			{
				// States 5 and 6 share the same "aceptar", "volver" and "concepto" links. State 6
				// also adds "seleccionarBeneficiarios".
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=aceptar");
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=volver");
				
				urlData.put("concepto", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=conceptos");
			}
			else if (estado.equals("6"))
			{	
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=aceptar");
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=volver");
				
				urlData.put("seleccionarBeneficiarios", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=seleccionarBeneficiarios");
				
				urlData.put("concepto", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=conceptos");
			}
			else if (estado.equals("7"))
			{	
				// The same actions as state 5, but these two links end with an empty
				// "numOPRequest=" parameter. There is no "concepto" link.
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=aceptar&numOPRequest=");
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=volver&numOPRequest=");
			}
			else if (estado.equals("9"))
			{	
				// State 9 only offers the "si" and "no" actions of the orders operation.
				urlData.put("si", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=si");
				urlData.put("no", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=no");
			}
			
			else if (estado.equals("10"))
			{
				urlData.put("generarDocumentoImpresion", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=generarDocumentoImpresion");
				
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=consultarRemesa");
				
				// Besides the two full links, state 10 also stores the process, operation and both
				// action names as separate entries. "accionImp" and "accionVolver" match the
				// actions in the "generarDocumentoImpresion" and "volver" links above.
				urlData.put("proceso", "tlcl_pns_mantenimiento_ficheros_pr");
				urlData.put("operacion", "tlcl_pns_mantenimiento_ordenes_op_co");
				urlData.put("accionImp", "generarDocumentoImpresion");
				urlData.put("accionVolver", "consultarRemesa");
			}
			
			//Estado=11 - BOTON
			else if (estado.equals("11"))
			{
				// State 11 points to the mostrarBoton action of the print operation, not of the
				// orders operation.
				urlData.put("lanzarBoton", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_com_impresion_op_multipais&accion=mostrarBoton");	
			}
			
			else if (estado.equals("12"))
			{
				// State 12 has just "aceptar". State 14 below adds "volver" with the same targets
				// as state 5.
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=aceptar");
			}
			
			else if (estado.equals("14"))
			{
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=aceptar");
				
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=volver");
				
			}
			
			else if (estado.equals("15")) // Continuar remesa existente
			{
				// State 15 continues an existing batch through continuarRemesa. It also stores the
				// bare process and operation names, and its "volver" returns to the file list.
				urlData.put("aceptar", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_pns_mantenimiento_ordenes_op_co&accion=continuarRemesa");
				urlData.put("proceso", "tlcl_pns_mantenimiento_ficheros_pr");
				urlData.put("operacion", "tlcl_pns_mantenimiento_ordenes_op_co");
				urlData.put("volver", "OperacionCBTFServlet?proceso=tlcl_pns_mantenimiento_ficheros_pr&operacion=tlcl_com_lista_ficheros_op&accion=volverFicheros");
			}
			
		}
		catch (Exception e)
		{
			// The trace reports the caller's method name, "actualizarUrlData()". The exception is
			// not rethrown, so entries added before the failure stay in the caller's table.
			TLCLTrace.trace(8, this.getClass().getName(), "actualizarUrlData()", "Error genérico." ,e);
		}
		
		TLCLTrace.trace (32,
	"TLCLPrPnsMantenimientoFicheros","actualizarUrlDataPrc","Fin", null);
	}
}
