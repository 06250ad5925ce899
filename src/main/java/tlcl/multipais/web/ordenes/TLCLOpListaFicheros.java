/*
 * Operation that lists a client's order files and deletes the files the user selects, with a
 * parallel pair of flows for returned-receipt files. Each flow reads the current selection from
 * the operation context, fills the entry data of a multichannel OM, runs it, and then reloads its
 * list so the page shows the result. Deletion reuses the listing method, so an error in either
 * step surfaces through the same exception handling. Listed files are also copied into a second
 * list keyed by order id and numeric bank code.
 */
package tlcl.multipais.web.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OperacionMulticanal;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionPresentacion;
import tlcl.co.web.prenot.TLCOnRecuperarPrenot;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.utilidades.TLCLTrace;

public class TLCLOpListaFicheros extends TLCLOperacionPresentacion {



	public TLCLOpListaFicheros() {
		super();
	}

	public TLCLOpListaFicheros(String aName) throws IOException {
		super(aName);
	}

	public TLCLOpListaFicheros(String aName, Context aContext)
		throws IOException, DSEInvalidRequestException {
		super(aName, aContext);
	}
	
	public TLCLOpListaFicheros(String aName, String anOid)
		throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(aName, anOid);
	}

	/**
	 * Borrado de los ficheros marcados por el usuario.
	 * @throws BbvaNGException BbvaNGException
	 */
	public void borrarFicheros() throws BbvaNGException {
		// Parallel vectors: the order id and its ordering account at the same index always come
		// from the same selected file.
		Vector vIdOrdenes = new Vector();
		Vector vAsuntosOrdenantes = new Vector();
		String idOrden = null;
	    String seleccionados = null;
	    int contador = 0;
		
	    try {
		    String asuntoOrdenante = null;

	        // The selection is a string of '0'/'1' flags, one per row of "ficheros" by position.
	        // For example, "0101" picks rows 1 and 3. A string longer than the collection makes
	        // getElementAt fail and lands in the generic catch.
	        seleccionados = (String)this.getValueAt("seleccionados");
	        IndexedCollection icListaFicheros  =  (IndexedCollection)this.getElementAt("ficheros");
	        for (int i=0;i<seleccionados.length();i++){
	                if (seleccionados.substring(i,i+1).equals("1")){
	                    KeyedCollection kcFichero = (KeyedCollection) icListaFicheros.getElementAt(i);
	                   idOrden =  (String) kcFichero.getValueAt("idOrden");
	                   // PAP orders, when the AST reference is "0085", take the ordering party
	                   // from codigoOrigen. All other files use codCuentaOrigen.
	                   if((((String) kcFichero.getValueAt("tipoOrden")).equals("PAP")) && 
	                           (this.getASTReferencia().toString().equals("0085"))){
	                       asuntoOrdenante = (String) kcFichero.getValueAt("codigoOrigen");
	                   }else{
	                       asuntoOrdenante = (String) kcFichero.getValueAt("codCuentaOrigen"); 
	                   }
	                   vIdOrdenes.addElement(idOrden);
	                   vAsuntosOrdenantes.addElement(asuntoOrdenante);
	                   contador++;
	                }
	            }
	            // The OM name must be set before copiarAOMBorrarFicheros, because that method
	            // locates its entry data through getNombreOM(). After the deletion runs, the list
	            // is reloaded.
	            this.setNombreOM("tlcl_com_borrar_ficheros_om");
	            OperacionMulticanal om = this.creaOM(this.getNombreOM());
	            this.copiarAOMBorrarFicheros(vIdOrdenes, vAsuntosOrdenantes);
	            this.ejecutarOM(om);
	            this.consultarFicheros();

		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, this.getClass().getName(), "borrarFicheros()",
							   "Error de negocio o de arquitectura..", exNGE);
			// A business exception keeps its own code when it has one and only gets GGE9900001
			// when none was set. The operation is attached as its origin.
			if (exNGE.getCodeError() == null){
				exNGE.setCodeError("GGE9900001");
			}
			exNGE.setOrigen(this);//rescatamos la operación original
			throw exNGE;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "borrarFicheros()",
		  		   "Error genérico.", ex);
			// Any other failure, such as a bad cast or index, is wrapped under GGE9900001.
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}
	/**
	 * borrarFicherosDevoluciones.
	 * @throws Exception Exception.
	 */
	public void borrarFicherosDevoluciones() throws Exception {
		 String seleccionados = null;

		try {
			seleccionados =(String) this.getValueAt("seleccionados");
		   // The presentation object sent for removal is taken from the output of the
		   // returned-receipts OM created here.
		   OperacionMulticanal omFicheros = this.creaOM("tlbh_recibos_devueltos_om");
		   TLCLNeInfPresentacion infPresentacion = (TLCLNeInfPresentacion)omFicheros.getValueAt("salida.presentacion0");
		   // Each '1' in the selection adds its position to vSeleccion. For example, "110" adds 0
		   // and 1.
		   for (int i=0;i<seleccionados.length();i++){
			   if (seleccionados.substring(i, i+1).equals("1")){
				   infPresentacion.vSeleccion.addElement(new Integer(i));
		   	  }

		   }
		   this.setNombreOM("tlbhgen_baja_fichero_om");
		   OperacionMulticanal om = this.creaOM(this.getNombreOM());
		   om.setValueAt("entrada.codCliente",this.getEmpresa());
		   om.setValueAt("entrada.claseOrden",this.getValueAt("tipoOrden"));
		   om.setValueAt("entrada.presentacion",infPresentacion);
		   om.setValueAt("entrada.usuario",this.getUsuario());
		   // The removal OM is executed directly, and then the returned-files list is reloaded.
		   om.execute();
		   this.consultarFicherosDevueltos();

		}catch (Exception e) {
			// Logged and rethrown unchanged, so callers see the original exception type.
			Trace.trace(64, this.getClass().getName() + " borrarFicheros() " + e.toString());
			throw e;
		}
	}

	/**
	 * Realiza la consulta de los ficheros del usuario llamando a la OM correspondiente.
	 * @throws BbvaNGException BbvaExceptionNG
	 */
	public void consultarFicheros() throws BbvaNGException {

	    try {
	        this.setValueAt ("flujoAuditoria","true");
	        this.setNombreOM("tlcl_com_lista_ficheros_om");
	    
	        OperacionMulticanal om = this.creaOM(this.getNombreOM());
		    this.copiarAOMListaFicheros();
		    this.ejecutarOM(om);
	        this.copiarDesdeOM(om);	    
		    // The row count is stored as text after copiarDesdeOM has filled "ficheros" from the
		    // OM output.
		    int numeroRegistros = ((IndexedCollection) this.getElementAt("ficheros")).size();
		
	        this.setValueAt("numeroRegistros", String.valueOf(numeroRegistros));
	        this.setEstado("1");
	
		    // Se verifica si el tipo de orden es prenot
	        if (TLCOnRecuperarPrenot.esPrenot((String) this.getValueAt("tipoOrden"))) {
	            // For prenot order types, the JSP title code is set and the order type is copied
	            // into tipoOrdenPr.
	            this.setValueAt("titulo2Jsp", TLCOnRecuperarPrenot.getCodigoJsp((String) this.getValueAt("tipoOrden")));
	            this.setValueAt("tipoOrdenPr", this.getValueAt("tipoOrden"));
	        }

	    } catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, this.getClass().getName(), "consultarFicheros()",
						   "Error de negocio o de arquitectura..", exNGE);

			// Unlike borrarFicheros, any existing code is replaced with GGE9900001 here.
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);//rescatamos la operación original
			throw exNGE;
	    }catch (Exception ex){
	        TLCLTrace.trace(8, this.getClass().getName(), "consultarFicheros()",
		   		   "Error genérico.", ex);
	        throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
	    }
	}
	
	/**
	 * consultarFicherosDevueltos.
	 * @throws Exception Exception.
	 */
	public void consultarFicherosDevueltos() throws Exception{
	    try {
	       String tipoOrden = (String)this.getValueAt("tipoOrden");
	       
	    	    this.setNombreOM("tlbh_recibos_devueltos_om");
			    OperacionMulticanal om = this.creaOM(this.getNombreOM());
			    om.setValueAt("entrada.codigoCliente",this.getEmpresa());
			    om.setValueAt("entrada.tipoOrden",tipoOrden);
			    om.setValueAt("entrada.sUsuarioModif",this.getUsuario());
			    om.setValueAt("entrada.idOrden","");
			    om.execute();
			    // The count comes from the OM output rather than from the copied list.
			    int numeroRegistros = ((IndexedCollection) om.getElementAt("salida.datosPresentacion.presentacion0")).size();
			
		        this.setValueAt("numeroRegistros", String.valueOf(numeroRegistros));
		        IndexedCollection icOM= (IndexedCollection)om.getElementAt("salida.datosPresentacion.presentacion0");
		        IndexedCollection icOP= (IndexedCollection)this.getElementAt("ficherosDevueltos");
		        // The target is emptied first, so rows from an earlier query do not remain after
		        // the copy.
		        icOP.removeAll();
		        this.copiarIndexedCollection(icOM, icOP);
		        this.setEstado("1");
		        
	    }catch (Exception e) {
	        Trace.trace(64, this.getClass().getName() + " consultarFicheros() " + e.toString());
            throw e;
        } 
	}
		
	public void copiarAOMBorrarFicheros(Vector vIdOrdenes, Vector vAsuntosOrdenantes) throws Exception {

		// Reads the entrada collection of whichever OM name is current, so setNombreOM must
		// already point to the delete OM.
		KeyedCollection kcEntradaOM = (KeyedCollection)this.getElementAt(this.getNombreOM() + "-data.entrada");
		
		kcEntradaOM.setValueAt("codCliente",this.getRefExterna());
		kcEntradaOM.setValueAt("claseOrden",this.getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("vIdOrdenesABorrar",vIdOrdenes);
		kcEntradaOM.setValueAt("usuario",this.getUsuario());
		kcEntradaOM.setValueAt("vAsuntosOrdenantes", vAsuntosOrdenantes);
	}
	
	/**
	 * copiarAOMListaFicheros.
	 * @throws Exception Exception.
	 */
	public void copiarAOMListaFicheros() throws Exception {

	    // Same lookup rule, so this depends on consultarFicheros having set the listing OM name
	    // first.
	    KeyedCollection kcEntradaOM = (KeyedCollection) this.getElementAt(this.getNombreOM() + "-data.entrada");

	    kcEntradaOM.setValueAt("codigoCliente", this.getRefExterna());
	    kcEntradaOM.setValueAt("tipoOrden", this.getValueAt("tipoOrden"));
	    kcEntradaOM.setValueAt("piTipoOrden", this.getValueAt("piTipoOrden"));
	    kcEntradaOM.setValueAt("sUsuarioModif", this.getUsuario());
	}

	public void copiarDesdeOM(OperacionMulticanal om) throws Exception{
		
		//Se copian los datos de la OM de la operación al OP en cuestión
		this.copiarIndexedCollection ((IndexedCollection)om.getElementAt("salida.datosPresentacion.presentacion0"),(IndexedCollection)this.getElementAt("ficheros"));
		
		IndexedCollection icFicheros = (IndexedCollection)this.getElementAt("ficheros");
		IndexedCollection icListaFicherosPr = (IndexedCollection)this.getElementAt("listaFicherosPr");
		
		// Cleared so the prenot list matches only the files from this query.
		icListaFicherosPr.removeAll();
		
		// Para cada fichero obtenido se añade un elemento al OP que representa la lista de títulos Prenot
		for (int i = 0; i < icFicheros.size(); i++) {
			KeyedCollection kcFicheros = (KeyedCollection)icFicheros.getElementAt(i);
			// Each new element is built from the element sub-tag of listaFicherosPr, so it has
			// that list's field layout.
			KeyedCollection kcFicherosPr = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icListaFicherosPr.getElementSubTag());

			// El código del banco debe ser numérico
			Integer codBanco = new Integer((String) kcFicheros.getValueAt("codBancoCsb"));
			
			//Se copian el id de orden y el código de banco al elemento Prenot
			kcFicherosPr.setValueAt("idOrden", kcFicheros.getValueAt("idOrden"));
			// codBancoCsb must be a numeric string: "0182" becomes 182. A non-numeric value throws
			// NumberFormatException out of this method, and consultarFicheros wraps it as
			// GGE9900001.
			kcFicherosPr.setValueAt("codBancoCsb", codBanco);
			icListaFicherosPr.addElement(kcFicherosPr);
			
			// Obtener descripción del banco y país
			kcFicheros.setValueAt("descBanco", 
				getDescripcionBanco(codBanco));
			// The bank description and country are written back into the same "ficheros" entry,
			// using the parsed numeric code.
			kcFicheros.setValueAt("pais", 
				getBancoPresentacion(codBanco));
		}

		return;
	}
	/**
	 * volverFicheros.
	 * @throws Exception Exception.
	 */
	public void volverFicheros() throws Exception {
	       // Going back re-runs the full listing query rather than reusing the previous results.
	       this.consultarFicheros();
	}
	/**
	 * volverFicherosDevueltos.
	 * @throws Exception Exception.
	 */
	public void volverFicherosDevueltos() throws Exception {
	    try {
	    	
	       this.consultarFicherosDevueltos();
	    } catch (Exception e) {
	        // Logged under this method's name and rethrown as is.
	        Trace.trace(64, this.getClass().getName() + " volverFicherosDevueltos() " + e.toString());
	        throw e;
	    }	
	
	}

}
