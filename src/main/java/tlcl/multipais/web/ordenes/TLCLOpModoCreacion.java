/*
 * Looks up the order-creation settings for the current company and order type, and publishes the
 * results as fields in the operation's own context. consultarModoCreacionGlobal does the work. It
 * first builds a route string from the company's route accounts. It then checks the order type
 * against forbidden words with verificarTransgresion and stores the bank's country. A "CFC" order
 * whose reference service is already contracted stops there in state "3". Any other order runs two
 * multichannel operations, reads back the allowed creation modes, gathers the user's banks and
 * cash-deposit flag into icBancos, and picks the state from the sending mode. The copy helpers
 * find their input collection through getNombreOM(), so setNombreOM must be called before each of
 * them.
 */
package tlcl.multipais.web.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OperacionMulticanal;
import com.grupobbva.tl.ne.modelo.general.usuario.ServicioAsunto;
import com.grupobbva.tl.ne.modelo.general.usuarioempresa.ServicioAsuntoUsuarioEmpresa;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tlcl.base.operacion.TLCLOperacionPresentacion;
import tlcl.modelo.inf.cf.TLCLNeInfCatalogoModosCreacion;
import tlcl.servicios.web.TLCLServicioAsunto;
import tlcl.servicios.web.TLCLServicioAsuntoUsuarioEmpresa;
import tlcl.utilidades.TLCLIndexedCollectionCash;
import tlcl.utilidades.TLCLTrace;

/**
 * Presentation operation whose handlers talk to each other only through context fields read with
 * getValueAt and written with setValueAt, such as tipoOrden, s_cod_bancoint, RUTA, pais and
 * icBancos.
 */
public class TLCLOpModoCreacion extends TLCLOperacionPresentacion {

	// Atributos
	private static final String ArregloServicios = null;
	private static final String Asuntos = null;
	
	/**
	 * Order types for which abono_efectivo is published; for any other tipoOrden that field is
	 * left as it was.
	 */
	private static final String[] TIPOS_ORDEN_VALIDOS = {"TRA", "NOM", "PNS", "PAP"};
	private static final String DF_VERSION = "1.17";
	
	/**
	 * The constructors only pass the operation name, and the parent context as an object or by
	 * name, to the superclass.
	 */
	public TLCLOpModoCreacion() {
	}
	
	public TLCLOpModoCreacion( String anOperationName ) throws IOException {
		super( anOperationName );
	}

	public TLCLOpModoCreacion( String anOperationName, Context aParentContext ) throws IOException, DSEInvalidRequestException {
		super( anOperationName, aParentContext );
	}

	public TLCLOpModoCreacion( String anOperationName, String aParentContext )	throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super( anOperationName, aParentContext );
	}
	

	/**
	 * Sets state "3", the same state consultarModoCreacionGlobal sets for an already contracted
	 * "CFC" order; a failure is traced at level 64 and rethrown unchanged.
	 */
	public void cancelarConfiguracion() throws Exception {
		try{
			
			setEstado("3");
		}catch(Exception e) {
			Trace.trace(64 , getClass().getName() +" cancelarConfiguracion() "+e.toString());
			throw e;
		}		
	}

	public void configuracionModoCreacion() throws Exception {
	}

	public void consultarConfiguracion() throws Exception {
	}

	public void consultarListaModos() throws Exception {
	}
	

	public void consultarModoCapturaChequeXpress() throws Exception {
	}

	public void consultarModoCreacion() throws Exception {
	}

	public void consultarModoCreacionCM() throws Exception {
	}
	
	/**
	 * Runs in two phases: a route lookup whose errors are only printed, then a guarded block whose
	 * errors reach the caller as typed exceptions. Business exceptions keep their type and get
	 * code GGE9900001. A forbidden-word failure is typed without a code, and everything else is
	 * typed with GGE9900001.
	 */
	public void consultarModoCreacionGlobal() throws BbvaNGException, DSEObjectNotFoundException,
			DSEInvalidArgumentException {

    	String IDASTA = "";
        // SERVICIOS

    	TLCLServicioAsuntoUsuarioEmpresa saueAux=new TLCLServicioAsuntoUsuarioEmpresa(getIdSession());
    	TLCLServicioAsuntoUsuarioEmpresa servAstUsuaEmpr = new TLCLServicioAsuntoUsuarioEmpresa(getIdSession());
        TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS *******************************",null);

        //Variables para los servicios de la ruta.
        String idSesion="";
        // The session id is used both by the route service below and by saueAux.
        idSesion=getIdSession();
        String logon = "ADMINF";
        
		HashMap ordenantes = new HashMap();
        TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS *******************************",null);
        String sCanal = "0026";
        if (sCanal == null || sCanal.trim().equals("")) {
            sCanal = logon.substring(0, 4);
        }
        TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS *******************************",null);
        String sBancoInterno = "82";
        if (sBancoInterno == null || sBancoInterno.trim().equals("")) {
            sBancoInterno = logon.substring(4, 8);
        }
        String sBancoProducto = "82";
        if (sBancoProducto == null || sBancoProducto.trim().equals("")) {
            sBancoProducto = logon.substring(4, 8);
        }

        TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS *******************************",null);
        String sProducto = "1380";
        if (sProducto == null || sProducto.trim().equals(""))
           sProducto = "1380";
      
        String sSubProducto = "0";
        if (sSubProducto == null || sSubProducto.trim().equals(""))
           sSubProducto = "0";
        TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS *******************************",null);
        String referencia = "";
        // The company reference is the only key passed as text to the route lookup; every other
        // key is parsed to int at the call.
        referencia = getEmpresa();
        if (referencia == null || referencia.equals("")){
            referencia = logon.substring(8, 16);
        }	
       
        TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS *******************************",null);
        // A non-empty service literal is parsed, so "8458" becomes 8458; an empty one would send
        // Integer.MIN_VALUE as the service key.
        String sServicio = "8458";
        int iServicio = 0;
        if (sServicio != null && !sServicio.trim().equals("")) {
           iServicio = Integer.parseInt(sServicio);
        } else {
           sServicio = "";
           iServicio = Integer.MIN_VALUE;
        }

        String sBancoAsunto = "0082";
        if (sBancoAsunto == null || sBancoAsunto.trim().equals("")) {
           sBancoAsunto = logon.substring(4, 8);
        }	
        TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS *******************************",null);
        String asunto2 = "";
        Vector servicios = null;
        Enumeration eServicios = null;
        TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS *******************************",null);
        //Servicios para la ruta y la obtenci&oacute;n de rutas
        TLCLServicioAsunto servicioAsunto=new TLCLServicioAsunto(idSesion);
        try{
            // Any failure here, a NumberFormatException from a parse or an error from the service,
            // is printed and leaves servicios null. That skips the route block, so RUTA is not
            // written on this call.
            servicios = servicioAsunto.listaServicioAsunto(Integer.parseInt(sCanal), Integer.parseInt(sBancoInterno), referencia,
                                                           Integer.parseInt(sBancoProducto), Integer.parseInt(sProducto), Integer.parseInt(sSubProducto),
                                                           iServicio, "", "", Integer.parseInt(sBancoAsunto));

            eServicios=servicios.elements();

            TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS *******************************",null);

        }catch(NumberFormatException e){
            e.printStackTrace();
            servicios=null;
        }catch(Exception e){

            e.printStackTrace();
            servicios=null;
        }

        if(servicios != null)
            eServicios=servicios.elements();
        String Asuntos2 = null;

        TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "SERVICIOS "+servicios,null);
        //Verificar si la operaci&oacuten es exitosa
         if(servicios != null && servicios.size()>0){
            // The total entry count is taken once, before the loop, so the limit of three below
            // applies to the whole list and not to the entries seen so far.
            int asuntosRutas= servicios.size();
            TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "ASUNTO RUTAS "+asuntosRutas,null);

            // These accumulators live outside the loop. A later entry of the same class replaces
            // an earlier account of that class.
            String AsuntoRA="";
		    String AsuntoRB="";
			String AsuntoRC="";
			String ruta="";

            // Each element is read as a ServicioAsunto. Its class code (RA, RB or RC) decides
            // which account slot it fills, and entries with any other class leave the slots
            // unchanged.
            for(int k=0; k< servicios.size(); k++){
                 //por cada asunto se revisa y asigna una ruta
                 ServicioAsunto servicio=(ServicioAsunto)servicios.elementAt(k);
                 TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "ASUNTO RUTAS "+asuntosRutas,null);
                 TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "a.getSDatasotr() "+servicio.getSDatasotr(),null);

                 TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "a.getSTipoAsun() "+asuntosRutas,null);
                 TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "a.getSLogon() "+servicio.getSLogon(),null);
                 TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "a.getSDiisoalf() "+servicio.getSDiisoalf(),null);
                 TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "a.getSDesLibre() "+servicio.getSDesLibre(),null);
                 TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "a.getSClaseAsun()"+servicio.getSClaseAsun(),null);
                 TLCLTrace.trace(32,getClass().getName(), "****************MODO CREACION" , "a.getSAlias()"+servicio.getSAlias(),null);

                 String codCuenta = servicio.getSDatasotr();
                 String tipAsunto = servicio.getSTipoAsun();
                 String usu = servicio.getSLogon();
                 String diisoalf = servicio.getSDiisoalf();
                 String desLibre = servicio.getSDesLibre();
                 String claAsun = servicio.getSClaseAsun();
				 String alias = servicio.getSAlias();

                 String aux=servicio.getSClaseAsun();

	               	  // Route accounts are only joined when the lookup returns at most three
	               	  // entries; with four or more, ruta stays empty and "RUTA" is set to "".
	               	  if ((asuntosRutas<=3)){

	        	        // getSClaseAsun() is compared by exact string, so a class in any other
	        	        // case or padded with spaces fills no slot.
	        	        if ((servicio.getSClaseAsun().equals("RB")))
	   	                AsuntoRB = codCuenta;

	        	        if ((servicio.getSClaseAsun().equals("RC")))
	   	                AsuntoRC = codCuenta;


	        	        if ((servicio.getSClaseAsun().equals("RA")))
	   	                AsuntoRA = codCuenta;

	        	        // The route is rebuilt on each pass and always in RA, RB, RC order,
	        	        // whatever order the list has. For example, RC "333" followed by RA "111"
	        	        // gives "111333", and a missing class adds nothing.
	        	        ruta=AsuntoRA+AsuntoRB+AsuntoRC;
		        	   }


                   }

            // RUTA is written only when the lookup returned at least one entry; an empty or failed
            // lookup leaves any earlier RUTA in place.
            this.setValueAt("RUTA", ruta);

    		    }         
        
        Vector vAsuntos=new Vector();
        Vector vBancos = new Vector();
        HashMap hBancos = new HashMap();
        
        boolean contratado = false;
        try {
        	
			try{
				// A null tipoOrden skips the check. Only the "Transgresion" failure is passed on;
				// verificarTransgresion traces its other errors itself and does not throw them.
				String cadena =(String) getValueAt("tipoOrden");
				if(cadena!=null)
					verificarTransgresion(cadena,1);
			}catch(Exception ex){
				
				if(ex.getMessage().equals("Transgresion")){
					
					// This exception reaches the outer catch, which types it without an error
					// code.
					throw new IllegalArgumentException("Transgresion");	
				}
			}
			
        	//Determinar el pais del banco interno
        	String pais = getPaisISOBanco(new Integer(getValueAt("s_cod_bancoint").toString()));
        	// The country is looked up from the internal bank code, which must parse as an
        	// integer; otherwise the generic-error path is taken.
        	this.setValueAt("pais", pais);
        	
        	// Only "CFC" orders check whether the menu's service is already contracted.
        	if(getValueAt("tipoOrden").toString().equals("CFC")){
        		//validacion de referencia
	        	setNombreOM("tlcl_com_referencia_servicio_om");
	    		// creaOM is given the name just set, and the service code from the menu goes into
	    		// the reference operation's input before it runs.
	    		OperacionMulticanal om = creaOM(getNombreOM());	
	    		om.setValueAt("entrada.codServicio",getCodigoServicioMenu());
	    		ejecutarOM(om);
	    		
	    		// The output is read under the operation name plus "-data.salida". An "S" ends the
	    		// flow in state "3", so modes, banks, abono_efectivo and the sending-mode state
	    		// are not refreshed.
	    		if(getValueAt("tlcl_com_referencia_servicio_om-data.salida.contratado").toString().equals("S")){
	    			contratado = true;
	    			this.setEstado("3");
	    		}
    		}
    		    		
        	if(!contratado){
        		//LLAMADA A COM_MODO_CREACION
	    		setNombreOM("tlcl_com_modo_creacion_om");
	    		// setNombreOM must come before copiarAOMModoCreacion, because the helper finds its
	    		// input collection through getNombreOM().
	    		OperacionMulticanal om = creaOM(getNombreOM());		
	    		copiarAOMModoCreacion();
	    		ejecutarOM(om);
	    		// Turns the returned creation modes into the sManualNuevo, sHistoricoNuevo,
	    		// sIncorporacionNuevo and sAdaptacionNuevo flags.
	    		copiarDesdeOMModoCreacion(om);
	    		
	    		//LLAMADA A COM_ORDENANTES
	    		setNombreOM("tlcl_com_ordenantes_om");
	    		// The name is switched before copiarAOMOrdenantes for the same reason: the helper
	    		// writes into the input of whichever operation is named at that moment.
	    		om = creaOM(getNombreOM());		
	    		copiarAOMOrdenantes();
	    		ejecutarOM(om);
	    		
	    		// Lists the user's accounts for this company, channel, product and profile; each
	    		// element is read below as a ServicioAsuntoUsuarioEmpresa.
	    		vAsuntos=saueAux.listaServicioAsunto(Integer.parseInt(getCanal()),
	    				Integer.parseInt(getASTReferencia()), 
	    				getEmpresa(), 
	    				Integer.parseInt(getBancoProductoReferencia()),
	                    Integer.parseInt(getProducto()),
	                    Integer.parseInt(getSubproducto()), 
	                    getUsuario(), 
	                    getPerfilUsuario());
	    // A failure in this block is only traced. abono_efectivo then stays unset and hBancos may
	    // be partly filled, but the bank list and state steps still run.
	    try {
	    	int codServicio = 0;
	    	int ban = 0;
	    	String ServAbonoEfectivo = "";
	        String tipo_orden = "";
	        Calendar calendario = Calendar.getInstance();
	        GregorianCalendar fecha = new GregorianCalendar();
	        Date date = new Date();
	        Calendar c = new GregorianCalendar();
	        // Calendar.MONTH counts from zero, hence the +1. Day and month are not zero-padded, so
	        // a single-digit day or month takes one character.
	        String dia = Integer.toString(c.get(Calendar.DATE));
	        String mes = Integer.toString(c.get(Calendar.MONTH) + 1);
	        String annio = Integer.toString(c.get(Calendar.YEAR));
	        String fechaact = dia+"-"+mes+"-"+annio;			
	         this.setValueAt("fecha_actual",fechaact);
	         // Bancos de los asuntos; el servicio 3489 habilita el abono en efectivo
	         for(int i = 0;i<vAsuntos.size();i++ ){
	             ServicioAsuntoUsuarioEmpresa saueAux2 = (ServicioAsuntoUsuarioEmpresa) vAsuntos.elementAt(i);	                
	             int codBan = saueAux2.getIBancoInt();
	             // Using the bank code as a HashMap key removes duplicates, so a bank shared by
	             // several accounts appears once in icBancos.
	             hBancos.put(new Integer(codBan),"");
	             codServicio=saueAux2.getIServicio();
	             // One matching account anywhere in the list is enough; ban is never reset inside
	             // the loop.
	             if(codServicio == 3489){
	            	 	ban=1;
	             }
	         }
	         if(ban==1){
	        	 ServAbonoEfectivo = "OK";
	         }
	         else{
	        	 ServAbonoEfectivo = "NO";
	         }
	         
	         tipo_orden = (String) getValueAt("tipoOrden");
	         
	         // A null or unlisted order type makes contains return false, so the flag is only
	         // published for the four listed types.
	         if (Arrays.asList(TIPOS_ORDEN_VALIDOS).contains(tipo_orden)){
	        	 this.setValueAt("abono_efectivo",ServAbonoEfectivo);
	         }
	        	         
	         }
		 	catch(Exception e){
	 		 	TLCLTrace.trace(32,"consultarModoCreacionGlobal()","******"+"abono_efectivo ERROR"+e.toString(),"FIN",null);
	     	}
	         
	         //Claves de los bancos encontrados
	         Collection cCodBanco = hBancos.keySet();
	         // HashMap key order is not defined, but that does not matter because copiarBancos
	         // sorts the result by description.
	         Enumeration eCodBanco = null;
	         eCodBanco = Collections.enumeration(cCodBanco);
	         
	         while(eCodBanco.hasMoreElements()){
	        	 Integer codBanco = (Integer) eCodBanco.nextElement();
	        	 
	        	 vBancos.addElement(codBanco);
	         }	
	         copiarBancos(vBancos);
	
	         // Only "A", in either case, gives state "1"; null or any other sending mode gives
	         // state "2".
	         String modoEnvio = (String) getValueAt("s_modo_envio");
	         if(modoEnvio != null && modoEnvio.equalsIgnoreCase("A"))
	         {
	         	setEstado("1");
	         }
	         else
	         {
	         	setEstado("2");
	         }
        	}

        } catch(BbvaNGException exNGE) {
            // The business exception keeps its type and gets the generic code and this operation
            // as its origin before it is rethrown.
            TLCLTrace.trace(8, getClass().getName(), "consultarModoCreacionGlobal()", "Error de negocio o de arquitectura..", exNGE);
            exNGE.setCodeError( "GGE9900001" );
            exNGE.setOrigen( this );
            throw exNGE;
        } catch(Exception ex) {
        
        	// The forbidden-word failure is typed with a null code, so callers can tell it apart
        	// from the generic GGE9900001 error.
        	if("Transgresion".equals(ex.getMessage())){
        		
		      	TLCLTrace.trace(8, "consultarModoCreacionGlobal()", "consultarModoCreacionGlobal", ex.getMessage(), ex);
		    	throw BbvaARQException.tipificarExcepcion( null, ex );  
		        
        	}else{
        		
	         	TLCLTrace.trace(8, getClass().getName(), "consultarModoCreacionGlobal()", "Error genérico.", ex);
	           	throw BbvaARQException.tipificarExcepcion( "GGE9900001", ex );
        	}
        }
	}

	public void consultarModoCreacionHistorico() throws Exception {
	}

	public void consultarModoCreacionIncorporacion() throws Exception {
	}

	
	/**
	 * Fills the input of the operation named by getNombreOM(). The bank is parsed from
	 * s_cod_bancoint into an Integer, so a non-numeric value throws here.
	 */
	public void copiarAOMModoCreacion()throws Exception{
		KeyedCollection kcEntradaOM = (KeyedCollection) this.getElementAt(getNombreOM() + "-data.entrada");
		kcEntradaOM.setValueAt("codCliente", getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden", getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("sUsuarioModif", getUsuario());
		kcEntradaOM.setValueAt("banco",
			new Integer(getValueAt("s_cod_bancoint").toString()));
	}
	
	/**
	 * Uses different input keys from the creation-mode operation (codigoCliente and usuario) and
	 * sends no bank.
	 */
	public void copiarAOMOrdenantes() throws Exception{
		KeyedCollection kcEntradaOM = (KeyedCollection) this.getElementAt(getNombreOM() + "-data.entrada");
		kcEntradaOM.setValueAt("codigoCliente", getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden", getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("usuario", getUsuario());		
	}
	
	/**
	 * Rebuilds icBancos from the given bank codes. Each code gets a code, a description and a
	 * lower-cased presentation country. For "SPE" orders the list keeps only the code returned for
	 * the global-bank key. The list is then sorted by description.
	 */
	public void copiarBancos(Vector vBancos)
	throws Exception{
		
		IndexedCollection icBancos=(IndexedCollection)this.getElementAt("icBancos");
		// Clearing first stops repeated calls from adding the same banks twice.
		icBancos.removeAll();
		// En ordenes SPE solo se admite el banco global
		boolean isSPE = ( (String) getValueAt("tipoOrden")).equals(
                "SPE");
		// Looked up once before the loop; with a non-SPE order it is not used.
		Integer codGlobalBancomer = getCodigoBanco("BANCO_BANCOMER");
		KeyedCollection kcBanco;
		Integer codBanco;
		for(int i=0;i<vBancos.size();i++){
			
			// Each entry is built from the collection's element template, so it has the fields
			// icBancos expects; the entry is built even when the filter then drops it.
			kcBanco=(KeyedCollection)DataElement.getExternalizer().convertTagToObject(icBancos.getElementSubTag());
			codBanco = (Integer)vBancos.elementAt(i);
			// With a non-SPE order every code is added. With an SPE order and codes [X, global],
			// only the global code is added, and a list without it leaves icBancos empty.
			if(!isSPE || codBanco.equals(codGlobalBancomer)) {
				kcBanco.setValueAt("codBanco", codBanco.toString());
				kcBanco.setValueAt("descBanco",	getDescripcionBanco(codBanco));
				kcBanco.setValueAt("paisBanco",	getBancoPresentacion(codBanco).toLowerCase());
				icBancos.addElement(kcBanco);
			}
		}
		TLCLIndexedCollectionCash tlclICC = new TLCLIndexedCollectionCash(icBancos);
		// The wrapper sorts icBancos in place by descBanco, so screens see the banks in
		// description order.
		tlclICC.sort("descBanco");
	}
	
	public void copiarDesdeOMModoCreacion(OperacionMulticanal om)
	throws Exception{
		Vector icCollModoCreacion = new Vector();
		// The empty Vector is replaced by the operation's output; a null output would fail at the
		// size check.
		icCollModoCreacion = (Vector) om.getValueAt("salida.modoCreacion");
		TLCLNeInfCatalogoModosCreacion tLCLNeInfCatalogoModosCreacion = null;
		String auxBanco = null;
		String sManualNuevo = null, medioCreacion = null;
		if( icCollModoCreacion.size() > 0 ) {
			for(int i=0; i<icCollModoCreacion.size(); i++) {
	            KeyedCollection kcEntradaOM = (KeyedCollection) icCollModoCreacion.get(i);
	            tLCLNeInfCatalogoModosCreacion = new TLCLNeInfCatalogoModosCreacion();
	            tLCLNeInfCatalogoModosCreacion = (TLCLNeInfCatalogoModosCreacion) kcEntradaOM.getValueAt("infModoCreacion");
	            // The letter is compared by exact string, so a lower-case or padded value sets no
	            // flag.
	            medioCreacion = tLCLNeInfCatalogoModosCreacion.medioCreacion;
	            if(medioCreacion.equals("M"))
    				setValueAt("sManualNuevo",tLCLNeInfCatalogoModosCreacion.medioCreacion);
	            else if(medioCreacion.equals("H"))
    				setValueAt("sHistoricoNuevo",tLCLNeInfCatalogoModosCreacion.medioCreacion);
   				else if(medioCreacion.equals("I"))
    				setValueAt("sIncorporacionNuevo",tLCLNeInfCatalogoModosCreacion.medioCreacion);
    			else if(medioCreacion.equals("A"))
    				setValueAt("sAdaptacionNuevo",tLCLNeInfCatalogoModosCreacion.medioCreacion);
			}
		}
	}

	
	/**
	 * Valida que la cadena no contenga palabras o caracteres no permitidos
	 * segun la opcion indicada; si los contiene lanza IllegalArgumentException("Transgresion").
	 * @param cadena cadena a verificar
	 * @param opcion tipo de validaci&oacute;n a aplicar
	 */
	public void verificarTransgresion(String cadena, int opcion) 
			throws 	Exception {
		
		// A null cadena throws a NullPointerException at length(). The catch below traces it and
		// does not rethrow it, so null input passes the check.
		try{
			
			// The original length is kept because the check works by removing every forbidden
			// match and seeing whether anything was removed.
			int cadenaLength = cadena.length();
			Matcher encaja = null;
			Pattern patron = null;
			
			/*
			 * 		llama los distintos tipos de validaciones de patron
			 *     	encaja la cadena con el patron y realiza el recorte correspondiente.
			 *     	al final compara la longitud de la cadena original con la cadena "segura"
			 *     	si son diferentes manda error de transgresion.
			 */
			switch (opcion) {

			// Matching is case-sensitive, so only the exact upper-case or lower-case spellings
			// listed match. Words match inside longer words too, so "OR" rejects "ORDEN" here. A
			// lone "%" is already forbidden, so any percent-encoded text fails as well.
			case 0:
				//	-- G E N E R I C O   C O M P L E T O   palabras SQL y caracteres invalidos
				patron = Pattern
						.compile("(SELECT)|" +
								"(DELETE)|" +
								"(FROM)|" +
								"(AND)|" +
								"(OR)|" +
								"(WHERE)|" +
								"(HAVING)|" +
								"(ORDER)|" +
								"(GROUP)|" +
								"(INSERT)|" +
								"(UNION)|" +
								"(select)|" +
								"(delete)|" +
								"(from)|" +
								"(and)|" +
								"(or)|" +
								"(where)|" +
								"(having)|" +
								"(order)|" +
								"(group)|" +
								"(insert)|" +
								"(union)|" +
								"(0x)|" +
								"(\\%u0085)|" +
								"(\\()|" +
								"(\\))|" +
								"(\\*)|" +
								"(\\+)|" +
								"(\\=)|" +
								"(\\')|" +
								"(\\,)|" +
								"(\\:)|" +
								"(\\;)|" +
								"(\\<)|" +
								"(\\>)|" +
								"(\\\")|" +
								"(\\\\)|" +
								"(\\$)|" +
								"(\\%)|" +
								"(\\?)|" +
								"(\\%28)|" +
								"(\\%29)|" +
								"(\\%2A)|" +
								"(\\%2B)|" +
								"(\\%3D)|" +
								"(\\%27)|" +
								"(\\%2C)|" +
								"(\\%3A)|" +
								"(\\%3B)|" +
								"(\\%3C)|" +
								"(\\%3E)|" +
								"(\\%22)|" +
								"(\\%5C)|" +
								"(\\%24)|" +
								"(\\%25)|" +
								"(\\%3F)|" +
								"(sysibm)|" +
								"(sysdummy)");
				break;
			// This is the level used for tipoOrden. For example, "TRA" loses nothing and passes,
			// while "A(1)" loses both brackets, goes from 4 to 2 characters and fails.
			case 1:
				//	-- palabras SQL basicas y caracteres invalidos
				patron = Pattern
						.compile("(SELECT)|" +
								"(DELETE)|" +
								"(FROM)|" +
								"(WHERE)|" +
								"(INSERT)|" +
								"(select)|" +
								"(delete)|" +
								"(from)|" +
								"(where)|" +
								"(insert)|" +
								"(union)|" +
								"(0x)|" +
								"(\\%u0085)|" +
								"(\\()|" +
								"(\\))|" +
								"(\\*)|" +
								"(\\+)|" +
								"(\\=)|" +
								"(\\')|" +
								"(\\,)|" +
								"(\\:)|" +
								"(\\;)|" +
								"(\\<)|" +
								"(\\>)|" +
								"(\\\")|" +
								"(\\\\)|" +
								"(\\$)|" +
								"(\\%)|" +
								"(\\?)|" +
								"(\\%28)|" +
								"(\\%29)|" +
								"(\\%2A)|" +
								"(\\%2B)|" +
								"(\\%3D)|" +
								"(\\%27)|" +
								"(\\%2C)|" +
								"(\\%3A)|" +
								"(\\%3B)|" +
								"(\\%3C)|" +
								"(\\%3E)|" +
								"(\\%22)|" +
								"(\\%5C)|" +
								"(\\%24)|" +
								"(\\%25)|" +
								"(\\%3F)|" +
								"(sysibm)|" +
								"(sysdummy)");
				break;
			// Forbids only the characters, encodings and catalog names; SQL keywords pass.
			case 2:
				//	-- G E N E R I C O   B A S E   caracteres invalidos 
				patron = Pattern
						.compile("(\\%u0085)" +
								"|(\\()" +
								"|(\\))" +
								"|(\\*)" +
								"|(\\+)" +
								"|(\\=)" +
								"|(\\')" +
								"|(\\,)" +
								"|(\\:)" +
								"|(\\;)" +
								"|(\\<)" +
								"|(\\>)" +
								"|(\\\")" +
								"|(\\\\)" +
								"|(\\$)" +
								"|(\\%)" +
								"|(\\?)" +
								"|(\\%28)" +
								"|(\\%29)" +
								"|(\\%2A)" +
								"|(\\%2B)" +
								"|(\\%3D)" +
								"|(\\%27)" +
								"|(\\%2C)" +
								"|(\\%3A)" +
								"|(\\%3B)" +
								"|(\\%3C)" +
								"|(\\%3E)" +
								"|(\\%22)" +
								"|(\\%5C)" +
								"|(\\%24)" +
								"|(\\%25)" +
								"|(\\%3F)" +
								"|(sysibm)" +
								"|(sysdummy)");
				break;
			// Adds UPDATE and drops most punctuation compared with the levels above.
			case 3:
				//	-> caracteres "aislados" 
				patron = Pattern
						.compile("(SELECT)" +
								"|(DELETE)" +
								"|(INSERT)" +
								"|(UPDATE)" +
								"|(FROM)" +
								"|(WHERE)" +
								"|(select)" +
								"|(delete)" +
								"|(insert)" +
								"|(update)" +
								"|(from)" +
								"|(where)" +
								"|(\\=)" +
								"|(\\')" +
								"|(\\<)" +
								"|(\\>)" +
								"|(\\+)" +
								"|(\\%3D)" +
								"|(\\%27)" +
								"|(\\%3C)" +
								"|(\\%3E)" +
								"|(\\%2B)");
				break;
			case 4:
				//	-> concadenados
				patron = Pattern
						.compile("(\\=)" +
								"|(\\')" +
								"|(\\<)" +
								"|(\\>)" +
								"|(\\+)" +
								"|(\\%3D)" +
								"|(\\%27)" +
								"|(\\%3C)" +
								"|(\\%3E)" +
								"|(\\%2B)");
				//	= ' < > + 
				//	%3D %27 %3C %3E %2B
				break;
			// An allow list: any one character outside letters, digits, the accented letters
			// listed, & . _ - / and space fails.
			case 5:
				// cualquier caracter fuera de la lista permitida
				patron = Pattern
						.compile("[^A-Za-z0-9&._áéíóúÁÉÍÓÒÚÑñ\\-\\/ ]");
				break;
			// Stricter than level 5: punctuation such as "." or "-" also fails.
			case 6:
				// solo alfanumericos, acentos y espacio
				patron = Pattern
						.compile("[^A-Za-z0-9áéíóúÁÉÍÓÒÚÑñ ]");
				break;
			// Any opcion outside 0 to 6 uses the same character set as level 4.
			default:															// EXPRESION GENERICA PARTICULAR
				patron = Pattern
						.compile("(\\=)|(\\')|(\\<)|(\\>)|(\\+)|(\\%3D)|(\\%27)|(\\%3C)|(\\%3E)|(\\%2B)");
				break;
			}
			encaja = patron.matcher(cadena);
			// Only the length change is used; the stripped string is discarded.
			cadena = encaja.replaceAll("");
			
			if(cadenaLength!=cadena.length()){
				
				// This marker exception is turned into an IllegalArgumentException in the catch,
				// and callers check its message.
				throw new Exception ("Transgresion");
			}
			
		}catch(Exception ex){
			
			// Only the marker is rethrown. Any other exception is traced at level 8, and the
			// method then returns normally, as if the text had passed.
			if("Transgresion".equals(ex.getMessage())){
				
				throw new IllegalArgumentException ("Transgresion");	
				
			}
			else
				TLCLTrace.trace(8,
						"TLCLOpModoCreacion", 
						"verificarTransgresion", 
						ex.getMessage(), 
						ex );
		}
	}
	
}
