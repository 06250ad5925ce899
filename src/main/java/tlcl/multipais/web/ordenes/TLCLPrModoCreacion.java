/*
 * Builds, for the order creation mode screen, a table of servlet links for one order type and
 * hands it to the inherited process through setUrlData. The links start manual creation, file
 * incorporation, the history listing and adaptation. From TLCLProceso the class reads the
 * operation being run, that operation's state and the menu service code, and it writes only the
 * URL data. The order type, sometimes joined with a second type field, selects which links are
 * built. Each link is a fixed query string with the order type and service code appended, and any
 * exception thrown before setUrlData is traced and stops the method there.
 */
package tlcl.multipais.web.ordenes;

import com.grupobbva.ii.sf.operacion.OperacionPresentacion;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;
import java.util.Hashtable;

import tlcl.base.operacion.TLCLProceso;
import tlcl.utilidades.TLCLTrace;

/**
 * Adds only URL building to TLCLProceso; all other process behaviour is inherited.
 */
public class TLCLPrModoCreacion extends TLCLProceso
{	
	/**
	 * The four constructors only forward their arguments to the matching TLCLProceso constructor
	 * and add no state, so any setup or checked exception comes from the superclass.
	 */
	public TLCLPrModoCreacion()
	{
		super();
	}

	public TLCLPrModoCreacion(String anOperationName) throws IOException
	{
		super(anOperationName);
	}

	/**
	 * Takes the parent context as a Context object.
	 */
	public TLCLPrModoCreacion(String anOperationName, Context aParentContext)
		 throws IOException, DSEInvalidRequestException
	{
		super(anOperationName,aParentContext);
	}

	/**
	 * Takes the parent context by name rather than as an object, which adds
	 * DSEObjectNotFoundException to the declared exceptions.
	 */
	public TLCLPrModoCreacion(String anOperationName, String aParentContext)
		 throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
	{
		super(anOperationName,aParentContext);
	}

//---**** Genera las URL de los modos de creaci\u00f3n seg\u00fan el tipo de orden ****---//
	public void actualizarUrlData()
	{
		// Each call starts from a new Hashtable, so no entry from an earlier call is carried into
		// the table passed to setUrlData. Keys used are urlCMCo (manual creation), urlINCo
		// (incorporation), historico (history), urlADCo (adaptation) and boton1.
		try{
			String prCreacManual		= "";
			// prIncorporacion, prHistorico and prAdaptacion are filled only in the PNS branch,
			// where they hold the fixed prefixes of its links.
			String prIncorporacion  = "";
			String prHistorico  = "";
			String prAdaptacion  = "";
			String tipoOrden				= "";
			String piTipoOrden				= "";
			String opIncorporacion	= "";
			// Hashtable rejects null keys and values; every value put here comes from a String
			// literal or StringBuffer.toString, so none is null.
			Hashtable urls = new Hashtable();
		  // getValueAt results are cast to String, so a field holding another type throws
		  // ClassCastException into the catch below.
		  OperacionPresentacion op = getOperacionAEjecutar();
		  String estado = op.getEstado();
			// A null tipoOrden makes the first equals test in the state 1 or 2 block throw
			// NullPointerException, so no table is set in that case.
			tipoOrden = (String)op.getValueAt("tipoOrden");
			// piTipoOrden is read only by the TINT and TINC tests and links.
			piTipoOrden = (String)op.getValueAt("piTipoOrden");

			// The service code is appended as the last query parameter of every link built below.
			String codigoServicio = getCodigoServicioMenu();
			
						
			// Shared adaptation prefix for REC, TRA, NOM and PAP; it ends with "codigoServicio="
			// so the code can be appended directly.
			String urlAdaptacion = "OperacionCBTFServlet" +
	                   "?proceso=tlcl_adt_creacion_pr_multipais" +
	                   "&operacion=tlcl_adt_datos_cabecera_op_cl" +
	                   "&accion=datosCabecera&codigoServicio=";
	                   
			
			// The name is tested first, so estado is only dereferenced for this operation; for any
			// other operation both blocks are skipped and an empty table is set.
			if (getNombreOperacionAEjecutar().equals("tlcl_com_modo_creacion_op") && (estado.equals("1") || estado.equals("2"))) {
			    // Branches are tried in order and only the first match runs; an order type
			    // matching none of them leaves the table empty.
			    if (tipoOrden.equals("REC")) {
	          urls.put("urlCMCo",new StringBuffer("OperacionCBTFServlet" +
	                     "?proceso=tlcl_rec_creacion_manual_pr_co" +
	                     "&operacion=tlcl_com_creacion_manual_datos_cabecera_op_co" +
	                     "&accion=datosCabecera&codigoServicio=").append(codigoServicio).toString());
	          // Example: with tipoOrden "REC" and service code "X", the link ends
	          // "&accion=incorporarFichero&tipoOrden=REC&codigoServicio=X".
	          urls.put("urlINCo", new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_inc_rec_incorporacion_pr_co" +
                     "&operacion=tlcl_inc_rec_incorporacion_op_co" +
                     "&accion=incorporarFichero&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
          urls.put("historico", new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_rec_incorporacion_his_pr_multipais" +
                     "&operacion=tlcl_rem_lista_ficheros_his_op_multipais" +
                     "&accion=consultarFicheros&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
          // String.valueOf returns a non-null String unchanged, so this is just the shared prefix
          // plus the service code.
          urls.put("urlADCo",new StringBuffer(String.valueOf(urlAdaptacion)).append(codigoServicio).toString());   

			    }
			    else if (tipoOrden.equals("MSF")) {
		  		  // MSF builds only a manual creation link, to the template screen, and a history
		  		  // link; neither carries tipoOrden, and no urlINCo or urlADCo entry is added.
		  		  String mensajesAutorizados = "OperacionCBTFServlet"
	                     + "?proceso=tlcl_msa_crear_mensaje_autorizado_pr_multipais"
	                     + "&operacion=tlcl_msa_plantillas_op_multipais"
	                     + "&accion=mostrarPlantillas&codigoServicio=";
	          urls.put("urlCMCo",new StringBuffer(String.valueOf(mensajesAutorizados)).append(codigoServicio).toString());
	          urls.put("historico", new StringBuffer("OperacionCBTFServlet"
                     + "?proceso=tlcl_msa_creacion_historico_mensaje_autorizado_pr_multipais"
                     + "&operacion=tlcl_msa_listado_mensaje_historico_op_multipais"
                     + "&accion=mostrarListado&codigoServicio=").append(codigoServicio).toString());
              
			    }
			    else if (tipoOrden.equals("TRA")) {
	          // TRA builds the same four keys as REC; only the process and incorporation operation
	          // names differ.
	          urls.put("urlCMCo",new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_tra_creacion_manual_pr_co" +
                     "&operacion=tlcl_com_creacion_manual_datos_cabecera_op_co" +
                     "&accion=datosCabecera&codigoServicio=").append(codigoServicio).toString());
	          urls.put("urlINCo", new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_inc_tra_incorporacion_pr_co" +
                     "&operacion=tlcl_inc_tra_incorporacion_op_co" +
                     "&accion=incorporarFichero&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
          urls.put("historico", new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_tra_incorporacion_his_pr_multipais" +
                     "&operacion=tlcl_rem_lista_ficheros_his_op_multipais" +
                     "&accion=consultarFicheros&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
          urls.put("urlADCo",new StringBuffer(String.valueOf(urlAdaptacion)).append(codigoServicio).toString());   

			    }
		    else if (tipoOrden.equals("NOM")) {
	          // NOM follows the same four-key pattern as REC and TRA.
	          urls.put("urlCMCo",new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_nom_creacion_manual_pr_co" +
                     "&operacion=tlcl_com_creacion_manual_datos_cabecera_op_co" +
                     "&accion=datosCabecera&codigoServicio=").append(codigoServicio).toString());
	          urls.put("urlINCo", new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_inc_nom_incorporacion_pr_co" +
                     "&operacion=tlcl_inc_nom_incorporacion_op_co" +
                     "&accion=incorporarFichero&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
          urls.put("historico", new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_nom_incorporacion_his_pr_multipais" +
                     "&operacion=tlcl_rem_lista_ficheros_his_op_multipais" +
                     "&accion=consultarFicheros&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
          urls.put("urlADCo",new StringBuffer(String.valueOf(urlAdaptacion)).append(codigoServicio).toString());   

		    }
			  else if (tipoOrden.equals("PAP")) {
	          // PAP follows the same four-key pattern as REC, TRA and NOM.
	          urls.put("urlCMCo",new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_pap_creacion_manual_pr_co"+
                     "&operacion=tlcl_com_creacion_manual_datos_cabecera_op_co"+
                     "&accion=datosCabecera&codigoServicio=").append(codigoServicio).toString());
	          urls.put("urlINCo", new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_inc_pap_incorporacion_pr_co" +
                     "&operacion=tlcl_inc_pap_incorporacion_op_co" +
                     "&accion=incorporarFichero&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
          urls.put("historico", new StringBuffer("OperacionCBTFServlet" +
                     "?proceso=tlcl_pap_incorporacion_his_pr_multipais" +
                     "&operacion=tlcl_rem_lista_ficheros_his_op_multipais" +
                     "&accion=consultarFicheros&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
          urls.put("urlADCo",new StringBuffer(String.valueOf(urlAdaptacion)).append(codigoServicio).toString());   

		    }
			  else if (tipoOrden.equals("MT1")) {
          // MT1 builds three keys and no urlADCo; its header operation name lacks the "_co" suffix
          // used by the branches above.
          String urlCMMultiPais = new StringBuffer("OperacionCBTFServlet" +
                    "?proceso=tlcl_pi_mt101_creacion_manual_pr_mx" +
                    "&operacion=tlcl_com_creacion_manual_datos_cabecera_op" +
                    "&accion=datosCabecera&codigoServicio=").append(codigoServicio).toString();
				urls.put("urlCMCo", urlCMMultiPais);
	      String urlIncMultiPais = new StringBuffer("OperacionCBTFServlet" +
                    "?proceso=tlcl_inc_mt1_incorporacion_pr_multipais" +
                    "&operacion=tlcl_inc_mt1_incorporacion_op_multipais" +
                    "&accion=incorporarFichero&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString();
	      urls.put("urlINCo", urlIncMultiPais);
		    urls.put("historico", new StringBuffer("OperacionCBTFServlet" +
                    "?proceso=tlcl_imt_incorporacion_his_pr_multipais" +
                    "&operacion=tlcl_rem_lista_ficheros_his_op_multipais" +
                    "&accion=consultarFicheros&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
		  }
			  else if (new StringBuffer(String.valueOf(tipoOrden)).append(piTipoOrden).toString().equals("TINT")) {
          // Reached only when tipoOrden matched none of the single codes above. The test joins
          // tipoOrden and piTipoOrden, so any split that concatenates to "TINT" matches, for
          // example "TIN" + "T" or "TI" + "NT". A null piTipoOrden is appended as the text "null"
          // and cannot match.
          String urlCMMultiPais = new StringBuffer("OperacionCBTFServlet" +
                    "?proceso=tlcl_pagos_internacionales_creacion_manual_pr_mx" +
                    "&operacion=tlcl_com_creacion_manual_datos_cabecera_op" +
                    "&accion=datosCabecera&codigoServicio=").append(codigoServicio).toString();
	      urls.put("urlCMCo", urlCMMultiPais);
        // The tipoOrden parameter here carries the joined value, for example "TINT", not tipoOrden
        // alone.
        String urlIncMultiPais = new StringBuffer("OperacionCBTFServlet" +
                    "?proceso=tlcl_inc_tin_incorporacion_pr_multipais" +
                    "&operacion=tlcl_inc_tin_incorporacion_op_multipais" +
                    "&accion=incorporarFichero&tipoOrden=").append(tipoOrden).append(piTipoOrden).append("&codigoServicio=").append(codigoServicio).toString();
        urls.put("urlINCo", urlIncMultiPais);
        urls.put("historico", new StringBuffer("OperacionCBTFServlet" +
                    "?proceso=tlcl_itr_incorporacion_his_pr_multipais" +
                    "&operacion=tlcl_rem_lista_ficheros_his_op_multipais" +
                    "&accion=consultarFicheros&tipoOrden=").append(tipoOrden).append(piTipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
		  }
			  else if (new StringBuffer(String.valueOf(tipoOrden)).append(piTipoOrden).toString().equals("TINC")) {
          // TINC builds the same manual creation and incorporation links as TINT; only the history
          // process differs.
          String urlCMMultiPais = new StringBuffer("OperacionCBTFServlet" +
                    "?proceso=tlcl_pagos_internacionales_creacion_manual_pr_mx" +
                    "&operacion=tlcl_com_creacion_manual_datos_cabecera_op" +
                    "&accion=datosCabecera&codigoServicio=").append(codigoServicio).toString();
	      urls.put("urlCMCo", urlCMMultiPais);
        String urlIncMultiPais = new StringBuffer("OperacionCBTFServlet" +
                    "?proceso=tlcl_inc_tin_incorporacion_pr_multipais" +
                    "&operacion=tlcl_inc_tin_incorporacion_op_multipais" +
                    "&accion=incorporarFichero&tipoOrden=").append(tipoOrden).append(piTipoOrden).append("&codigoServicio=").append(codigoServicio).toString();
        urls.put("urlINCo", urlIncMultiPais);
        urls.put("historico", new StringBuffer("OperacionCBTFServlet" +
                    "?proceso=tlcl_ich_incorporacion_his_pr_multipais" +
                    "&operacion=tlcl_rem_lista_ficheros_his_op_multipais" +
                    "&accion=consultarFicheros&tipoOrden=").append(tipoOrden).append(piTipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
	    }
			  else if (tipoOrden.equals("CFC")) {
	          // CFC gets only the manual creation link.
	          urls.put("urlCMCo",new StringBuffer("OperacionCBTFServlet" +
		                   "?proceso=tlcl_cfc_creacion_manual_pr_co"+
		                   "&operacion=tlcl_com_creacion_manual_datos_cabecera_op_co"+
		                   "&accion=datosCabecera&codigoServicio=").append(codigoServicio).toString());
			  }
			  else if (tipoOrden.equals("PNS")) {
	          // PNS first holds each prefix in a local variable, then appends the order type and
	          // service code exactly as REC does, giving the same four keys.
	          String prPNSCreacManual= "OperacionCBTFServlet" + 
	                   "?proceso=tlcl_pns_creacion_manual_pr_co" + 
	                   "&operacion=tlcl_com_creacion_manual_datos_cabecera_op_co" + 
	                   "&accion=datosCabecera&codigoServicio=";
				    prIncorporacion= "OperacionCBTFServlet" + 
	                   "?proceso=tlcl_inc_pns_incorporacion_pr_co" + 
	                   "&operacion=tlcl_inc_pns_incorporacion_op_co" + 
	                   "&accion=incorporarFichero&tipoOrden=";
	          prHistorico  = "OperacionCBTFServlet" +
	                   "?proceso=tlcl_pns_incorporacion_his_pr_multipais" +
	                   "&operacion=tlcl_rem_lista_ficheros_his_op_multipais" +
	                   "&accion=consultarFicheros&tipoOrden=";
	          prAdaptacion = "OperacionCBTFServlet" +
	                   "?proceso=tlcl_adt_creacion_pr_multipais" +
	                   "&operacion=tlcl_adt_datos_cabecera_op_cl" +
	                   "&accion=datosCabecera&codigoServicio=";
		        urls.put("urlCMCo",new StringBuffer(String.valueOf(prPNSCreacManual)).append(codigoServicio).toString());
		        urls.put("urlINCo",new StringBuffer(String.valueOf(prIncorporacion)).append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
		        urls.put("historico",new StringBuffer(String.valueOf(prHistorico)).append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
		        urls.put("urlADCo",new StringBuffer(String.valueOf(prAdaptacion)).append(codigoServicio).toString());   
			  }
			}
			// States "1"/"2" and "3" exclude each other, so this block and the one above never
			// both add keys. Here tipoOrden is appended without any equals call, so a null value
			// becomes the text "null" rather than an exception.
			if (getNombreOperacionAEjecutar().equals("tlcl_com_modo_creacion_op") && estado.equals("3")) {
				String estadito = estado;
				if (estado.equals("3")) {
					// boton1 always targets the tlcl_tra_modo_creacion_pr process, whatever the
					// order type, and passes the order type as a parameter.
					urls.put("boton1", new StringBuffer("OperacionCBTFServlet" + 
								   "?proceso=tlcl_tra_modo_creacion_pr" +
								   "&operacion=tlcl_com_modo_creacion_op" + 
								   "&accion=consultarModoCreacionGlobal&tipoOrden=").append(tipoOrden).append("&codigoServicio=").append(codigoServicio).toString());
				}
			}
			// The table may be empty when no operation, state or order type case matched.
			setUrlData(urls);
		}
		catch(Exception e)
		{
			// The error is only traced; the method returns normally, so callers get no sign that
			// setUrlData was not reached.
			TLCLTrace.trace(8, this.getClass().getName(), "actualizarUrlData()", "Error gen\u00e9rico.", e);
		}
	}
}
