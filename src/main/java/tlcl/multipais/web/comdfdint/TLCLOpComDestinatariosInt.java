/*
 * Manages a client's list of recipients and their bank details for one order type: it lists
 * recipients, creates, edits and deletes them, and lets the user pick a country or a SWIFT code
 * while filling the form. Each back-end call follows the same order: setNombreOM, creaOM, a
 * copiarAOM method that fills "<name>-data.entrada", ejecutarOM, then the salida values are read
 * back into the context. All state lives in the inherited context, chiefly "alarma", "estado" and
 * the "datosDestinatario" form. The estado values move as a small state machine driven by the
 * public actions. Business exceptions are tagged with a common error code and this operation as
 * origin and rethrown, while any other exception is converted by tipificarExcepcion.
 */
package tlcl.multipais.web.comdfdint;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OperacionMulticanal;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.sql.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionPresentacion;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.ic.TLCLNeInfInstruccion;
import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.multipais.web.comdfd.TLCLONComprobarCuentasDFD;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

/**
 * Declares no fields, so every value an action needs has to be in the context. The context
 * accessors, the operation helpers (setNombreOM, getNombreOM, creaOM, ejecutarOM) and
 * getRefExterna, getUsuario, getBancoAsunto, getEstado and setEstado are all inherited.
 */
public class TLCLOpComDestinatariosInt extends TLCLOperacionPresentacion {

	public TLCLOpComDestinatariosInt(){ }

	/**
	 * Each constructor only passes its arguments to the matching superclass constructor.
	 */
	public TLCLOpComDestinatariosInt(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public TLCLOpComDestinatariosInt(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOpComDestinatariosInt(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}


	/**
	 * Creates a recipient only if every check passes, in this order: the account format check,
	 * then a SWIFT/ABA lookup (skipped only for "TINC"), then a duplicate check on the recipient
	 * code. Each failed check leaves its own alarm value ("CUENTA", "CODSWIFT" or "EXISTEDES") and
	 * stops the create.
	 */
	public void altaDestinatario() throws BbvaNGException {
		try {
			// The alarm is reset first so a value left by an earlier request does not survive when
			// every check passes.
			setValueAt("alarma", "NO");

			if (comprobarDatosAltaDestinatario() == false){
				setValueAt("alarma", "CUENTA");

			} else {
			    // The order type and its subtype are joined into one string. The SWIFT lookup is
			    // skipped only when the joined value is exactly "TINC". Every other combination
			    // must find a matching code.
			    String tipoOrden = new StringBuffer(String.valueOf(((String)getValueAt("tipoOrden")))).append((String)getValueAt("piTipoOrden")).toString();
			    if (!tipoOrden.equals("TINC") && !existeCodSwift()) {
				setValueAt("alarma", "CODSWIFT");
			    } else {
				// The name has to be set again here because existeCodSwift has just set its own
				// operation name, and copiarAOMDestExiste finds its input collection through the
				// current name.
				setNombreOM("tlcl_com_destinatarios_existe_om_multipais");
				OperacionMulticanal om = creaOM(getNombreOM());
				copiarAOMDestExiste();
				ejecutarOM(om);
				// copiarDesdeOMDestExiste turns salida.existe into the alarm, so the next test
				// reads the alarm instead of the operation output.
				copiarDesdeOMDestExiste(om);
				if(!((String)getValueAt("alarma")).equals("EXISTEDES")){
				    // The name is switched before copiarAOMAlta runs because that method builds
				    // its input path from getNombreOM().
				    setNombreOM("tlcl_com_destinatarios_alta_om_multipais");
				    om = creaOM(getNombreOM());
				    copiarAOMAlta();
				    ejecutarOM(om);
				    // listarDestinatarios clears the form, resets the alarm to "NO", reloads the
				    // list and sets estado "1", so a successful create ends on the list.
				    listarDestinatarios();
				}
			    }
			}

		} catch (BbvaNGException exNGE) {
			// Business and architecture exceptions keep their type but get the common code and
			// this operation as origin before being rethrown.
			TLCLTrace.trace(8, this.getClass().getName(),"altaDestinatario()", "Error de negocio o de arquitectura..", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;

		} catch (Exception ex) {
			// Any other exception is traced and converted with the same code. This includes a
			// NumberFormatException from a non-numeric form field in copiarAOMAlta.
			TLCLTrace.trace(8, this.getClass().getName(),"altaDestinatario()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Deletes the rows marked in the "seleccionados" string in one delete call, then reloads the
	 * list.
	 */
	public void borrarDestinatarios() throws BbvaNGException {

		try {
			String seleccionados = (String)getValueAt("seleccionados");

			// The consult operation is not executed here. Its presentation object at
			// salida.presentacion0 is read as creaOM returns it, the chosen row indexes are added
			// to its vSeleccion, and the whole object then goes to the delete operation.
			OperacionMulticanal omDestConsultar = creaOM("tlcl_com_destinatarios_consultar_om_multipais");
			TLCLNeInfPresentacion infPresentacion = (TLCLNeInfPresentacion)omDestConsultar.getValueAt("salida.presentacion0");

			// Each '1' in the selection string marks the row at that index
			for (int i=0; i<seleccionados.length(); i++){

				// For example "0101" adds indexes 1 and 3. Any character other than '1' leaves its
				// row alone. An empty string adds no index, and the delete call still runs.
				if (seleccionados.substring(i, i+1).equals("1")){
					infPresentacion.vSeleccion.addElement(new Integer(i));
				}
			}

			setNombreOM("tlcl_com_destinatarios_baja_om_multipais");
			OperacionMulticanal om = creaOM(getNombreOM());
			// The presentation object with the selection is passed as "vDestinatarios".
			copiarAOMDestBaja(infPresentacion);
			ejecutarOM(om);
			// The list is reloaded after the delete, which also clears the form and sets estado
			// "1".
			listarDestinatarios();

		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, this.getClass().getName(),"borrarDestinatarios()", "Error de negocio o de arquitectura.", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"borrarDestinatarios()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	public void buscarSwift(){

	}

	
	/**
	 * Returns the result of the account-format check for the specific country. The check receives
	 * a vector in the fixed order account type, account, bank, own bank code, own bank, client,
	 * order class and user. A null subtype is treated as empty, so only the order type is used then.
	 */
	public boolean comprobarDatosAltaDestinatario() throws BbvaNGException {
		
		boolean resultado;
		
		try {
			String tipoOrden		= (String)getValueAt("tipoOrden");
			String piTipoOrden		= (String)getValueAt("piTipoOrden");
			String pais 			= (String)getValueAt("paisEspecifico");
			String tipoCuenta 		= (String)getValueAt("datosDestinatario.tipoCuenta");
			String cuenta 			= (String)getValueAt("datosDestinatario.cuentaDestino");
			String banco      	    	= (String)getValueAt("datosDestinatario.bancSB");
			// getBancoAsunto() is used twice: here it is turned into its national code through
			// getCodNacionalBanco, and two lines below it is added as plain text.
			String bancoPropio  	    = getCodNacionalBanco(getBancoAsunto()).toString();
            
			Vector datosCuenta = new Vector();
			
			datosCuenta.addElement(tipoCuenta);
			datosCuenta.addElement(cuenta);
			datosCuenta.addElement(banco);
			datosCuenta.addElement(bancoPropio);
			datosCuenta.addElement(String.valueOf(getBancoAsunto()));
			datosCuenta.addElement(getRefExterna());
			datosCuenta.addElement(tipoOrden);
			datosCuenta.addElement(getUsuario());
			
			// A new checker is created on each call. Its boolean result is returned unchanged, and
			// the caller sets alarm "CUENTA" when it is false.
			TLCLONComprobarCuentasDFD comprobarCuentasDFD = new TLCLONComprobarCuentasDFD();
			if(piTipoOrden==null){piTipoOrden="";}
			resultado = comprobarCuentasDFD.compruebaCuentas(pais, new StringBuffer(String.valueOf(tipoOrden)).append(piTipoOrden).toString(), datosCuenta);
			
			return resultado;

		} catch (Exception ex) {
			// Unlike most actions here, there is one catch for every exception, so a business
			// exception raised by the check is also passed through tipificarExcepcion.
			TLCLTrace.trace(8, this.getClass().getName(),"comprobarDatosAltaDestinatario()", "No se han comprobado los datos para el alta del beneficiario.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Runs the same account check as the create, with the same vector order. It reads the edited
	 * values in datosDestinatario, not the snapshot in datosDestinatarioAntiguo, so the account
	 * that gets checked is the one the user is about to save.
	 */
	public boolean comprobarDatosModificacionDestinatario() throws BbvaNGException {

        	boolean resultado;

		try {
		    String tipoOrden		= (String)getValueAt("tipoOrden");
		    String piTipoOrden		= (String)getValueAt("piTipoOrden");
		    String pais 		= (String)getValueAt("paisEspecifico");
		    String tipoCuenta 		= (String)getValueAt("datosDestinatario.tipoCuenta");
		    String cuenta 		= (String)getValueAt("datosDestinatario.cuentaDestino");
		    String banco      	    	= (String)getValueAt("datosDestinatario.bancSB");
		    String bancoPropio  	= getCodNacionalBanco(getBancoAsunto()).toString();

		    Vector datosCuenta = new Vector();

		    datosCuenta.addElement(tipoCuenta);
		    datosCuenta.addElement(cuenta);
		    datosCuenta.addElement(banco);
		    datosCuenta.addElement(bancoPropio);
		    datosCuenta.addElement(String.valueOf(getBancoAsunto()));
		    datosCuenta.addElement(getRefExterna());
		    datosCuenta.addElement(tipoOrden);
		    datosCuenta.addElement(getUsuario());

		    TLCLONComprobarCuentasDFD comprobarCuentasDFD = new TLCLONComprobarCuentasDFD();
		    // A null subtype becomes "", so the checker receives the order type alone instead of
		    // the type followed by "null".
		    if(piTipoOrden==null){piTipoOrden="";}
		    resultado = comprobarCuentasDFD.compruebaCuentas(pais, new StringBuffer(String.valueOf(tipoOrden)).append(piTipoOrden).toString(), datosCuenta);

		    return resultado;

		} catch (Exception ex) {
		    // Every exception, business ones included, is converted through tipificarExcepcion.
		    TLCLTrace.trace(8, this.getClass().getName(),"comprobarDatosModificacionDestinatario()", "No se han comprobado los datos para la modificación del beneficiario.", ex);
		    throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Loads the instruction list into "datosInstrucciones" only when tipoOrden is "MT1". For any
	 * other order type the collection is left exactly as it was.
	 */
	public void consultarDatosGlobales() throws BbvaNGException {

		try {
		    String tipoOrden = (String)getValueAt("tipoOrden");

		    if (tipoOrden.equals("MT1")){
			// Here too the name is set before copiarAOMInstrucciones, because that method finds
			// its input collection through the current name.
			setNombreOM("tlcl_com_pi_consultar_instrucciones_mt101_om");
			OperacionMulticanal om = creaOM(getNombreOM());
			copiarAOMInstrucciones();
			ejecutarOM(om);
			copiarDesdeOMInstrucciones(om);
		    }

		} catch (BbvaNGException exNGE) {
		    TLCLTrace.trace(8, this.getClass().getName(),"consultarDatosGlobales()", "Error al consular u obtener las instrucciones.", exNGE);
		    exNGE.setCodeError("GGE9900001");
		    exNGE.setOrigen(this);
		    throw exNGE;

		} catch (Exception ex) {
		    TLCLTrace.trace(8, this.getClass().getName(),"consultarDatosGlobales()", "Error al consular u obtener las instrucciones.", ex);
		    throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Runs the country query, stores how many countries came back, and moves estado into the
	 * country-picking state.
	 */
	public void consultarPaises() throws BbvaNGException {

		try {
			setNombreOM("tlcl_com_pi_consultar_paises_om");
			OperacionMulticanal om = creaOM(getNombreOM());
			copiarAOMPaises();
			ejecutarOM(om);

			IndexedCollection icDatosPresentacion = (IndexedCollection)om.getElementAt("salida.datosPresentacion.presentacion0");
			// The row count is stored as text, so 12 returned countries give "12".
			String numeroRegistrosPaises = String.valueOf(icDatosPresentacion.size());
			setValueAt("numeroRegistrosPaises", numeroRegistrosPaises);	
			// State "2" (set by crearDestinatario) becomes "5", and "4" (set by
			// seleccionarDestinatario) becomes "6". Any other value stays unchanged. The second
			// test sees the value the first may have set, but "5" never equals "4", so at most one
			// change applies. volverCrearEditarPaises maps these values back.
			if (getEstado().equals("2"))
			    setEstado("5");
			if (getEstado().equals("4"))
			    setEstado("6");
			    
		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, this.getClass().getName(),"consultarPaises()", "Error de negocio o de arquitectura.", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"consultarPaises()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Builds one recipient record from the datosDestinatario form plus context values and writes
	 * it into the input of the current operation. The caller must set the operation name first.
	 */
	public void copiarAOMAlta() throws Exception {
		  
		// The modification date is the current time, wrapped in a java.sql.Date built from its
		// milliseconds.
		Date fecha = new java.sql.Date(new GregorianCalendar().getTime().getTime());

		TLCLNeInfDestino infDestino = new TLCLNeInfDestino();
		KeyedCollection kcDestinatario = (KeyedCollection)getElementAt("datosDestinatario");

		// Client, order class and originator come from the context, not from the form. A recipient
		// is always stored under the current client, order type and claveOrdenante.
		infDestino.codCliente			= getRefExterna();
		infDestino.claseOrden			= (String)getValueAt("tipoOrden");
		infDestino.codOrigen 			= (String)getValueAt("claveOrdenante");
		infDestino.codDestino 			= (String)kcDestinatario.getValueAt("codDestino");
		infDestino.descDestino 			= (String)kcDestinatario.getValueAt("descDestino");
		infDestino.identificacionDestino 	= (String)kcDestinatario.getValueAt("identificacionDestino");

		// The address is split over up to three lines
		String domicilio = (String)kcDestinatario.getValueAt("domicilio");
		String domicilio1 = "";
		String domicilio2 = "";
		String domicilio3 = "";
		// A non-empty address of up to 36 characters goes whole into the first line. A longer one
		// puts characters 0 to 35 in the first line and continues from index 36. For example, an
		// 80-character address gives 36 characters in line one and leaves a 44-character remainder
		// for the next step.
		if (domicilio.length()>0 && domicilio.length()<37){
			domicilio1 = domicilio;
		} else if (domicilio.length()>0){
			domicilio1 = domicilio.substring(0,36);
			domicilio = domicilio.substring(36);
			// The remainder follows the same rule. Continuing the example, the 44-character
			// remainder gives 36 characters to line two and its text from index 36 (8 characters)
			// to line three. Line three is not cut, so it can exceed 36 characters when the input
			// is long. An empty address leaves all three lines empty.
			if (domicilio.length()>0 && domicilio.length()<37){
				domicilio2 = domicilio;
			} else if (domicilio.length()>0){
				domicilio2 = domicilio.substring(0,36);
				domicilio3= domicilio.substring(36);
			}
		}
		infDestino.domicilio1 			= domicilio1;
		infDestino.domicilio2 			= domicilio2;
		infDestino.domicilio3 			= domicilio3;

		infDestino.poblacion 			= (String)kcDestinatario.getValueAt("poblacion");
		// An empty numeric field is stored as 0, and seleccionarDestinatario turns 0 back into an
		// empty field. Any other text must parse as an int, or a NumberFormatException leaves this
		// method. The same rule holds for numeroPostal, codPlazaBanco, bancSB and formatoCuenta.
		if (!kcDestinatario.getValueAt("codProvincia").equals("")){
			infDestino.codProvincia		= Integer.parseInt((String)kcDestinatario.getValueAt("codProvincia"));
		} else {
			infDestino.codProvincia		= 0;
		}
		if (!kcDestinatario.getValueAt("numeroPostal").equals("")){
			infDestino.numeroPostal		= Integer.parseInt((String)kcDestinatario.getValueAt("numeroPostal"));
		} else {
			infDestino.numeroPostal		= 0;
		}
		if (!kcDestinatario.getValueAt("codPlazaBanco").equals("")){
			infDestino.codPlazaBanco	= Integer.parseInt((String)kcDestinatario.getValueAt("codPlazaBanco"));
		} else {
			infDestino.codPlazaBanco	= 0;
		}
		infDestino.tipoCuenta			= (String)kcDestinatario.getValueAt("tipoCuenta");
		infDestino.pais 			= (String)kcDestinatario.getValueAt("pais");
		infDestino.cuentaDestino 		= (String)kcDestinatario.getValueAt("cuentaDestino");
		infDestino.codAba 			= (String)kcDestinatario.getValueAt("codAba");
		infDestino.oficinaBancoDestino 		= (String)kcDestinatario.getValueAt("oficinaBancoDestino");
		infDestino.idInstruccion 		= (String)kcDestinatario.getValueAt("idInstruccion");
		if (!kcDestinatario.getValueAt("bancSB").equals("")){
			infDestino.bancSB 		= Integer.parseInt((String)kcDestinatario.getValueAt("bancSB"));
		} else {
			infDestino.bancSB 		= 0;
		}
		infDestino.sFechaModif 			= fecha;
		infDestino.sUsuarioModif 		= getUsuario();
		infDestino.titularCuenta 		= (String)kcDestinatario.getValueAt("titularCuenta");
		infDestino.desBanco 			= (String)kcDestinatario.getValueAt("desBanco");
		infDestino.desInstrucc 			= (String)kcDestinatario.getValueAt("desInstrucc");
		infDestino.codSwift 			= (String)kcDestinatario.getValueAt("codSwift");
		infDestino.contacto			= (String)kcDestinatario.getValueAt("contacto");
		if (!kcDestinatario.getValueAt("formatoCuenta").equals("")){
			infDestino.formatoCuenta 	= Integer.parseInt((String)kcDestinatario.getValueAt("formatoCuenta"));
		} else {
			infDestino.formatoCuenta 	= 0;
		}
		infDestino.tipoDocumentacion 		= (String)kcDestinatario.getValueAt("tipoDocumentacion");
		infDestino.telefono 			= (String)kcDestinatario.getValueAt("telefono");

		// The input path is the operation name plus "-data.entrada", for example
		// "tlcl_com_destinatarios_alta_om_multipais-data.entrada". The record object and the user
		// also go into that input.
		KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt((new StringBuffer(String.valueOf(getNombreOM()))).append("-data.entrada").toString());
		kcEntradaOM.setValueAt("codigoCliente", 	getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden", 		getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("infDestino", 		infDestino);
		kcEntradaOM.setValueAt("sUsuarioModif", 	getUsuario());

	}


	/**
	 * Sends both the SWIFT and ABA codes from the form. existeCodSwift then looks only at whether
	 * any row comes back.
	 */
	public void copiarAOMCodSwiftExiste() throws Exception{
	  
		KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt((new StringBuffer(String.valueOf(getNombreOM()))).append("-data.entrada").toString());
		kcEntradaOM.setValueAt("codigoCliente", 	getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden", 		getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("codSwift", 		getValueAt("datosDestinatario.codSwift"));
	  
		kcEntradaOM.setValueAt("codAba", 		getValueAt("datosDestinatario.codAba"));
		kcEntradaOM.setValueAt("sUsuarioModif", 	getUsuario());
	}


	/**
	 * Passes the presentation object, with its vSeleccion indexes already filled, as the delete
	 * input.
	 */
	public void copiarAOMDestBaja(TLCLNeInfPresentacion infPresentacion) throws Exception {
	  
		KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt((new StringBuffer(String.valueOf(getNombreOM()))).append("-data.entrada").toString());
		kcEntradaOM.setValueAt("codigoCliente", 	getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden", 		getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("vDestinatarios", 	infPresentacion);
		kcEntradaOM.setValueAt("sUsuarioModif", 	getUsuario());
	}


	/**
	 * Restricts the list to the current client, order type and originator, and passes the
	 * context's tipoOrdenacion through unchanged.
	 */
	public void copiarAOMDestConsultar() throws Exception {
	  
		KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt((new StringBuffer(String.valueOf(getNombreOM()))).append("-data.entrada").toString());
		kcEntradaOM.setValueAt("codigoCliente", 	getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden", 		getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("claveOrdenante", 	getValueAt("claveOrdenante"));
		kcEntradaOM.setValueAt("tipoOrdenacion", 	getValueAt("tipoOrdenacion"));
		kcEntradaOM.setValueAt("sUsuarioModif", 	getUsuario());
	}


	/**
	 * The duplicate check is keyed by the form's codDestino within the client, order type and
	 * originator. Two recipients that differ only in other fields still count as the same
	 * recipient.
	 */
	public void copiarAOMDestExiste() throws Exception {
	  
		KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt((new StringBuffer(String.valueOf(getNombreOM()))).append("-data.entrada").toString());
		kcEntradaOM.setValueAt("codigoCliente", 	getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden", 		getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("claveOrdenante", 	getValueAt("claveOrdenante"));
		kcEntradaOM.setValueAt("claveDestinatario",getValueAt("datosDestinatario.codDestino"));
		kcEntradaOM.setValueAt("sUsuarioModif", 	getUsuario());
	}


	/**
	 * Builds two records with the same field mapping as copiarAOMAlta. The old record comes from
	 * datosDestinatarioAntiguo, the snapshot that seleccionarDestinatario takes. The new one comes
	 * from the edited datosDestinatario. Both get the same date and user. A change to the mapping
	 * has to be repeated in all three copies of it.
	 */
	public void copiarAOMDestModif() throws Exception {

		Date fecha = new java.sql.Date(new GregorianCalendar().getTime().getTime());

		TLCLNeInfDestino infDestinoAntiguo = new TLCLNeInfDestino();
		TLCLNeInfDestino infDestinoModif = new TLCLNeInfDestino();
		KeyedCollection kcDestAntiguo = (KeyedCollection)getElementAt("datosDestinatarioAntiguo");

		infDestinoAntiguo.codCliente			= getRefExterna();
		infDestinoAntiguo.claseOrden			= (String)getValueAt("tipoOrden");
		infDestinoAntiguo.codOrigen 			= (String)getValueAt("claveOrdenante");
		infDestinoAntiguo.codDestino 			= (String)kcDestAntiguo.getValueAt("codDestino");
		infDestinoAntiguo.descDestino 			= (String)kcDestAntiguo.getValueAt("descDestino");
		infDestinoAntiguo.identificacionDestino 	= (String)kcDestAntiguo.getValueAt("identificacionDestino");

		// The address uses the same split into lines of up to 36 characters as copiarAOMAlta, so a
		// 40-character address gives 36 and 4 characters.
		String domicilio = (String)kcDestAntiguo.getValueAt("domicilio");
		String domicilio1 = "";
		String domicilio2 = "";
		String domicilio3 = "";
		if (domicilio.length()>0 && domicilio.length()<37){
			domicilio1 = domicilio;
		} else if (domicilio.length()>0){
			domicilio1 = domicilio.substring(0,36);
			domicilio = domicilio.substring(36);
			if (domicilio.length()>0 && domicilio.length()<37){
				domicilio2 = domicilio;
			} else if (domicilio.length()>0){
				domicilio2 = domicilio.substring(0,36);
				domicilio3= domicilio.substring(36);
			}
		}
		infDestinoAntiguo.domicilio1 			= domicilio1;
		infDestinoAntiguo.domicilio2 			= domicilio2;
		infDestinoAntiguo.domicilio3 			= domicilio3;

		infDestinoAntiguo.poblacion 			= (String)kcDestAntiguo.getValueAt("poblacion");

		// Empty numeric fields become 0, and any other text must parse as an int, as in the
		// create.
		if (!kcDestAntiguo.getValueAt("codProvincia").equals("")){
			infDestinoAntiguo.codProvincia		= Integer.parseInt((String)kcDestAntiguo.getValueAt("codProvincia"));
		} else {
			infDestinoAntiguo.codProvincia		= 0;
		}
		if (!kcDestAntiguo.getValueAt("numeroPostal").equals("")){
			infDestinoAntiguo.numeroPostal		= Integer.parseInt((String)kcDestAntiguo.getValueAt("numeroPostal"));
		} else {
			infDestinoAntiguo.numeroPostal		= 0;
		}
		if (!kcDestAntiguo.getValueAt("codPlazaBanco").equals("")){
			infDestinoAntiguo.codPlazaBanco		= Integer.parseInt((String)kcDestAntiguo.getValueAt("codPlazaBanco"));

		} else {
			infDestinoAntiguo.codPlazaBanco		= 0;
		}
		infDestinoAntiguo.tipoCuenta			= (String)kcDestAntiguo.getValueAt("tipoCuenta");
		infDestinoAntiguo.pais 				= (String)kcDestAntiguo.getValueAt("pais");
		infDestinoAntiguo.cuentaDestino 		= (String)kcDestAntiguo.getValueAt("cuentaDestino");
		infDestinoAntiguo.codAba 			= (String)kcDestAntiguo.getValueAt("codAba");
		infDestinoAntiguo.oficinaBancoDestino 		= (String)kcDestAntiguo.getValueAt("oficinaBancoDestino");
		infDestinoAntiguo.idInstruccion 		= (String)kcDestAntiguo.getValueAt("idInstruccion");
		if (!kcDestAntiguo.getValueAt("bancSB").equals("")){
			infDestinoAntiguo.bancSB 		= Integer.parseInt((String)kcDestAntiguo.getValueAt("bancSB"));
		} else {
			infDestinoAntiguo.bancSB 		= 0;
		}
		infDestinoAntiguo.sFechaModif 			= fecha;
		infDestinoAntiguo.sUsuarioModif 		= getUsuario();
		infDestinoAntiguo.titularCuenta 		= (String)kcDestAntiguo.getValueAt("titularCuenta");
		infDestinoAntiguo.desBanco 			= (String)kcDestAntiguo.getValueAt("desBanco");
		infDestinoAntiguo.desInstrucc 			= (String)kcDestAntiguo.getValueAt("desInstrucc");
		infDestinoAntiguo.codSwift 			= (String)kcDestAntiguo.getValueAt("codSwift");
		infDestinoAntiguo.contacto			= (String)kcDestAntiguo.getValueAt("contacto");
		if (!kcDestAntiguo.getValueAt("formatoCuenta").equals("")){
			infDestinoAntiguo.formatoCuenta 	= Integer.parseInt((String)kcDestAntiguo.getValueAt("formatoCuenta"));
		} else {
			infDestinoAntiguo.formatoCuenta 	= 0;
		}
		infDestinoAntiguo.tipoDocumentacion 		= (String)kcDestAntiguo.getValueAt("tipoDocumentacion");
		infDestinoAntiguo.telefono			= (String)kcDestAntiguo.getValueAt("telefono");

		// The second record is filled from the values the user edited on the form.
		KeyedCollection kcDestModif = (KeyedCollection)getElementAt("datosDestinatario");
		infDestinoModif.codCliente			= getRefExterna();
		infDestinoModif.claseOrden			= (String)getValueAt("tipoOrden");
		infDestinoModif.codOrigen 			= (String)getValueAt("claveOrdenante");
		infDestinoModif.codDestino 			= (String)kcDestModif.getValueAt("codDestino");
		infDestinoModif.descDestino 			= (String)kcDestModif.getValueAt("descDestino");
		infDestinoModif.identificacionDestino 		= (String)kcDestModif.getValueAt("identificacionDestino");

		// The address variables are reused, so all three lines are reset before the edited address
		// is split. Otherwise a long old address could leave text in lines two or three.
		domicilio = (String)kcDestModif.getValueAt("domicilio");
		domicilio1 = "";
		domicilio2 = "";
		domicilio3 = "";
		if (domicilio.length()>0 && domicilio.length()<37){
			domicilio1 = domicilio;
		} else if (domicilio.length()>0){
			domicilio1 = domicilio.substring(0,36);
			domicilio = domicilio.substring(36);
			if (domicilio.length()>0 && domicilio.length()<37){
				domicilio2 = domicilio;
			} else if (domicilio.length()>0){
				domicilio2 = domicilio.substring(0,36);
				domicilio3= domicilio.substring(36);
			}
		}
		infDestinoModif.domicilio1 			= domicilio1;
		infDestinoModif.domicilio2 			= domicilio2;
		infDestinoModif.domicilio3 			= domicilio3;
		infDestinoModif.poblacion 			= (String)kcDestModif.getValueAt("poblacion");

		if (!kcDestModif.getValueAt("codProvincia").equals("")){
			infDestinoModif.codProvincia		= Integer.parseInt((String)kcDestModif.getValueAt("codProvincia"));
		} else {
			infDestinoModif.codProvincia		= 0;
		}
		if (!kcDestModif.getValueAt("numeroPostal").equals("")){
			infDestinoModif.numeroPostal		= Integer.parseInt((String)kcDestModif.getValueAt("numeroPostal"));
		} else {
			infDestinoModif.numeroPostal		= 0;
		}
		if (!kcDestModif.getValueAt("codPlazaBanco").equals("")){
			infDestinoModif.codPlazaBanco		= Integer.parseInt((String)kcDestModif.getValueAt("codPlazaBanco"));
		} else {
			infDestinoModif.codPlazaBanco		= 0;
		}
		infDestinoModif.tipoCuenta			= (String)kcDestModif.getValueAt("tipoCuenta");
		infDestinoModif.pais 				= (String)kcDestModif.getValueAt("pais");
		infDestinoModif.cuentaDestino 			= (String)kcDestModif.getValueAt("cuentaDestino");
		infDestinoModif.codAba 				= (String)kcDestModif.getValueAt("codAba");
		infDestinoModif.oficinaBancoDestino 		= (String)kcDestModif.getValueAt("oficinaBancoDestino");
		infDestinoModif.idInstruccion 			= (String)kcDestModif.getValueAt("idInstruccion");
		if (!kcDestModif.getValueAt("bancSB").equals("")){
			infDestinoModif.bancSB 			= Integer.parseInt((String)kcDestModif.getValueAt("bancSB"));
		} else {
			infDestinoModif.bancSB 			= 0;
		}
		infDestinoModif.sFechaModif 			= fecha;
		infDestinoModif.sUsuarioModif 			= getUsuario();
		infDestinoModif.titularCuenta 			= (String)kcDestModif.getValueAt("titularCuenta");
		infDestinoModif.desBanco 			= (String)kcDestModif.getValueAt("desBanco");
		infDestinoModif.desInstrucc 			= (String)kcDestModif.getValueAt("desInstrucc");
		infDestinoModif.codSwift 			= (String)kcDestModif.getValueAt("codSwift");
		infDestinoModif.contacto			= (String)kcDestModif.getValueAt("contacto");
		if (!kcDestModif.getValueAt("formatoCuenta").equals("")){
			infDestinoModif.formatoCuenta 		= Integer.parseInt((String)kcDestModif.getValueAt("formatoCuenta"));
		} else {
			infDestinoModif.formatoCuenta 		= 0;
		}
		infDestinoModif.tipoDocumentacion 		= (String)kcDestModif.getValueAt("tipoDocumentacion");
		infDestinoModif.telefono			= (String)kcDestModif.getValueAt("telefono");

		// Both records are sent together, the old one as infDestinoAntiguo and the edited one as
		// infDestinoModificado.
		KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt((new StringBuffer(String.valueOf(getNombreOM()))).append("-data.entrada").toString());
		kcEntradaOM.setValueAt("codigoCliente", 		getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden", 			getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("infDestinoAntiguo", 	infDestinoAntiguo);
		kcEntradaOM.setValueAt("infDestinoModificado", 	infDestinoModif);
		kcEntradaOM.setValueAt("sUsuarioModif", 		getUsuario());
	}


	/**
	 * This input uses the keys "codCliente" and "claseOrden", while the other copy methods here
	 * use "codigoCliente" and "tipoOrden".
	 */
	public void copiarAOMInstrucciones() throws Exception {
	  
		KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt((new StringBuffer(String.valueOf(getNombreOM()))).append("-data.entrada").toString());
		kcEntradaOM.setValueAt("codCliente", 	getRefExterna());
		kcEntradaOM.setValueAt("claseOrden", 	getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("sUsuarioModif", 	getUsuario());
	}


	/**
	 * The country query gets "visible" set to Boolean false, along with the client, order type and
	 * user.
	 */
	public void copiarAOMPaises() throws Exception {
	  
		KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt((new StringBuffer(String.valueOf(getNombreOM()))).append("-data.entrada").toString());
		kcEntradaOM.setValueAt("codigoCliente", 	getRefExterna());
		kcEntradaOM.setValueAt("tipoOrden", 		getValueAt("tipoOrden"));
		kcEntradaOM.setValueAt("visible", 		new Boolean(false));
		kcEntradaOM.setValueAt("sUsuarioModif", 	getUsuario());
	}


	/**
	 * Only the exact text "OK" in salida.existe sets alarm "EXISTEDES". Any other value sets "NO"
	 * and lets the create continue.
	 */
	public void copiarDesdeOMDestExiste(OperacionMulticanal om) throws Exception {

		String existe = (String)om.getValueAt("salida.existe");

		if (existe.equals("OK")){
			setValueAt("alarma", "EXISTEDES");

		} else {
			setValueAt("alarma", "NO");
		}
	}


	/**
	 * Rebuilds "datosInstrucciones" from the instructions the operation returned, with each
	 * description translated for the session language and "OTHR" placed last.
	 */
	public void copiarDesdeOMInstrucciones(OperacionMulticanal om) throws Exception {

		Vector vInstrucciones = (Vector)om.getValueAt("salida.instrucciones");
		IndexedCollection icInstrucciones = (IndexedCollection)getElementAt("datosInstrucciones");
		// The collection is cleared first, so repeated calls replace the rows instead of adding to
		// them. When the operation returns no vector, the collection stays empty.
		icInstrucciones.removeAll();

		if (vInstrucciones!=null){

			Vector entradaServicio  = new Vector();
			Hashtable htInstrucciones	= new Hashtable();

			for (int i=0; i<vInstrucciones.size(); i++){

				// Each element goes through TLCLGnCadenas.tratarCadenasObjeto before its fields
				// are read.
				TLCLNeInfInstruccion infInstruccion = (TLCLNeInfInstruccion)TLCLGnCadenas.tratarCadenasObjeto(vInstrucciones.elementAt(i));

				entradaServicio.addElement(infInstruccion.getSIdInstruccion());
				// The ids vector keeps each id untrimmed for the translation call. The map is
				// keyed by the trimmed id. Hashtable accepts no null key or value, so every
				// instruction needs a non-null id and obligation flag. A repeated trimmed id keeps
				// only the last flag.
				htInstrucciones.put(infInstruccion.getSIdInstruccion().trim(), infInstruccion.getSDesOblig());
			}

			LiteralMultiidioma servicio = new LiteralMultiidioma();
			// The language comes from "s_idioma" parsed as an int, so a non-numeric value throws
			// NumberFormatException. Only literals in group "DES_INS" are looked up.
			Vector literalesTraducidos  = servicio.listaLiteralMultiidioma("DES_INS", 
																		   Integer.parseInt((String)getValueAt("s_idioma")), 
																		   entradaServicio);

			// The "OTHR" instruction is always added last
			String descripcionOtras = "";
			for (int i=0; i<literalesTraducidos.size(); i++){

				LiteralMultiidioma literalMultiidioma = (LiteralMultiidioma)literalesTraducidos.elementAt(i);
				// Each row is a new KeyedCollection built from the element tag that
				// datosInstrucciones declares, so every row has the structure that collection
				// expects.
				KeyedCollection kcInstruccion = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icInstrucciones.getElementSubTag());

				String codigoInstruccion = literalMultiidioma.getCodigoLiteral().trim();

				if (!codigoInstruccion.equals("OTHR")) {

					kcInstruccion.setValueAt("idInstruccion", codigoInstruccion);
					kcInstruccion.setValueAt("descInstruccion", literalMultiidioma.getDesLarga());
					// The flag is looked up by the trimmed literal code. A code with no matching
					// instruction gets null.
					kcInstruccion.setValueAt("indObligatDescrip", htInstrucciones.get(codigoInstruccion));
					icInstrucciones.addElement(kcInstruccion);

				} else {
					descripcionOtras = literalMultiidioma.getDesLarga();
				}
			}

			// "OTHR" is added only if a non-empty description was found for it. If several "OTHR"
			// literals came back, the last one's description is used.
			if (!descripcionOtras.equals("")){
				KeyedCollection kcInstruccion = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icInstrucciones.getElementSubTag());
				String codigoInstruccion = "OTHR";
				kcInstruccion.setValueAt("idInstruccion", codigoInstruccion);
				kcInstruccion.setValueAt("descInstruccion", descripcionOtras);
				kcInstruccion.setValueAt("indObligatDescrip", htInstrucciones.get(codigoInstruccion));
				icInstrucciones.addElement(kcInstruccion);
			}
		}
	}


	/**
	 * Starts a new recipient: clears the alarm and bank name and sets estado "2". The form fields
	 * are not cleared here. listarDestinatarios clears them before the list is shown.
	 */
	public void crearDestinatario() throws BbvaNGException {

		try {
			setValueAt("alarma", "NO");
			setValueAt("nombreBanco", "");

			setEstado("2");
		 
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"crearDestinatario()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Returns true when the SWIFT/ABA query returns at least one row. It changes the current
	 * operation name, so callers must set their own name again afterwards.
	 */
	public boolean existeCodSwift() throws BbvaNGException{

		boolean devuelve = true;

		try {
		  
			setNombreOM("tlcl_com_pi_consulta_codigo_swift_om");
			OperacionMulticanal om = creaOM(getNombreOM());
			copiarAOMCodSwiftExiste();
			ejecutarOM(om);
	      
			Vector vectorRespuesta = (Vector)om.getValueAt("salida.vCodSwift");

			// Only an empty result vector turns the default true into false.
			if (vectorRespuesta.size() == 0)
				devuelve = false;

			return devuelve;

		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, this.getClass().getName(),"existeCodSwift()", "Error de negocio o de arquitectura.", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"existeCodSwift()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Clears the form, reloads the recipient list, stores its size and sets estado "1". Every
	 * successful create, edit and delete ends here.
	 */
	public void listarDestinatarios() throws BbvaNGException {

		try {
			Date fecha = new java.sql.Date(new GregorianCalendar().getTime().getTime());

			setValueAt("alarma", "NO");

			KeyedCollection kcOP = (KeyedCollection)getElementAt("datosDestinatario");

			// Every form field becomes "", except sFechaModif, which gets today's date, and
			// sUsuarioModif, which gets the current user. The next create therefore starts from a
			// blank form.
			kcOP.setValueAt("codCliente", 	"");
			kcOP.setValueAt("claseOrden", 		"");
			kcOP.setValueAt("codOrigen", 	"");
			kcOP.setValueAt("codDestino", 	"");
			kcOP.setValueAt("descDestino", "");
			kcOP.setValueAt("identificacionDestino", "");
			kcOP.setValueAt("domicilio", 	  	"");
			kcOP.setValueAt("poblacion", 	  	"");
			kcOP.setValueAt("codProvincia", 	"");
			kcOP.setValueAt("numeroPostal", 	"");
			kcOP.setValueAt("codPlazaBanco", 	"");
			kcOP.setValueAt("tipoCuenta", 	"");
			kcOP.setValueAt("pais", 	"");
			kcOP.setValueAt("cuentaDestino", 		"");
			kcOP.setValueAt("codAba", "");
			kcOP.setValueAt("oficinaBancoDestino", "");
			kcOP.setValueAt("idInstruccion", 	"");
			kcOP.setValueAt("bancSB", 	"");
			kcOP.setValueAt("sFechaModif", 	fecha);
			kcOP.setValueAt("sUsuarioModif", 	getUsuario());
			kcOP.setValueAt("titularCuenta", 	"");
			kcOP.setValueAt("desBanco", 	"");
			kcOP.setValueAt("desInstrucc", 	"");
			kcOP.setValueAt("codSwift", 		"");
			kcOP.setValueAt("contacto", 		"");
			kcOP.setValueAt("formatoCuenta", 		"");
			kcOP.setValueAt("tipoDocumentacion", 	"");
			kcOP.setValueAt("telefono", 	"");

			setNombreOM("tlcl_com_destinatarios_consultar_om_multipais");
			OperacionMulticanal om = creaOM(getNombreOM());
			copiarAOMDestConsultar();
			ejecutarOM(om);

			// The row count is stored as text, for example "0" or "7".
			IndexedCollection registros = (IndexedCollection)om.getElementAt("salida.datosPresentacion.presentacion0");
			String numeroRegistrosDest = String.valueOf(registros.size());
			setValueAt("numeroRegistrosDest", numeroRegistrosDest);

			// "saltoPantalla2" is "SI" only when the list has no rows, and "NO" otherwise.
			// volverOrdenantes resets it to "NO".
			if (numeroRegistrosDest.equals("0"))
				setValueAt("saltoPantalla2", "SI");
			else
				setValueAt("saltoPantalla2", "NO");

			setEstado("1");

		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, this.getClass().getName(),"listarDestinatarios()", "Error de negocio o de arquitectura..", exNGE);      
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"listarDestinatarios()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Saves an edit with the same account and SWIFT checks as the create. There is no
	 * duplicate-code check, and on success the old and new records are sent together.
	 */
	public void modificacionDestinatario() throws BbvaNGException {

		try {
			setValueAt("alarma", "NO");

			if (comprobarDatosModificacionDestinatario() == false){
				setValueAt("alarma", "CUENTA");

			} else {
			    // As in the create, only the joined type "TINC" skips the SWIFT lookup.
			    String tipoOrden = new StringBuffer(String.valueOf(((String)getValueAt("tipoOrden")))).append((String)getValueAt("piTipoOrden")).toString();
			    if (!tipoOrden.equals("TINC") && !existeCodSwift()) {
				setValueAt("alarma", "CODSWIFT");
			    } else {
				// The name is set after existeCodSwift because that call replaced it.
				// copiarAOMDestModif builds its input path from this name.
				setNombreOM("tlcl_com_destinatarios_modificacion_om_multipais");
				OperacionMulticanal om = creaOM(getNombreOM());
				copiarAOMDestModif();
				ejecutarOM(om);
				listarDestinatarios();
			    }
			}

		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, this.getClass().getName(),"modificacionDestinatario()", "Error de negocio o de arquitectura.", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"modificacionDestinatario()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Copies the chosen SWIFT code, ABA code and bank name from the "PR" fields into the form,
	 * then clears the alarm through volverCrearEditar.
	 */
	public void seleccionarCodSwift() throws BbvaNGException {

	    try {
		setValueAt("datosDestinatario.codSwift", getValueAt("codSwiftPR"));
		setValueAt("datosDestinatario.codAba", getValueAt("codAbaPR"));
		setValueAt("nombreBanco", getValueAt("nomBancoPR"));

		volverCrearEditar();

	    } catch (BbvaNGException exNGE) {
		TLCLTrace.trace(8, this.getClass().getName(),"seleccionarCodSwift()", "Error de negocio o de arquitectura.", exNGE);
		exNGE.setCodeError("GGE9900001");
		exNGE.setOrigen(this);
		throw exNGE;

	    } catch (Exception ex) {
		TLCLTrace.trace(8, this.getClass().getName(),"seleccionarCodSwift()", "Error genérico.", ex);
		throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
	    }
	}

	
	/**
	 * Loads the chosen list row into the form, turning zero numbers into empty fields and joining
	 * the three address lines. It keeps a snapshot of the loaded values for the later edit and
	 * sets estado "4".
	 */
	public void seleccionarDestinatario() throws BbvaNGException {

		try {
			setValueAt("alarma", "NO");

			String registro = (String) getValueAt("registro");
			Integer auxiliar = null;

			// The consult operation is not executed here. Its output rows are read as creaOM
			// returns them, and the "registro" value is used as the element key in that
			// collection.
			OperacionMulticanal omDestConsultar = creaOM("tlcl_com_destinatarios_consultar_om_multipais");
			IndexedCollection icDestinatarios = (IndexedCollection)omDestConsultar.getElementAt("salida.datosPresentacion.presentacion0");             
			
			KeyedCollection kcOMDestinatario = (KeyedCollection)icDestinatarios.getElementAt(registro); 
			
		    KeyedCollection kcOPDestinatario = (KeyedCollection)getElementAt("datosDestinatario");
		    KeyedCollection kcOPDestinatarioAntiguo = (KeyedCollection)getElementAt("datosDestinatarioAntiguo");  

			kcOPDestinatario.setValueAt("codCliente", 	kcOMDestinatario.getValueAt("codCliente"));
			kcOPDestinatario.setValueAt("claseOrden", 		kcOMDestinatario.getValueAt("claseOrden"));
			kcOPDestinatario.setValueAt("codOrigen", 	kcOMDestinatario.getValueAt("codOrigen"));
			kcOPDestinatario.setValueAt("codDestino", 	kcOMDestinatario.getValueAt("codDestino"));
			kcOPDestinatario.setValueAt("descDestino", kcOMDestinatario.getValueAt("descDestino"));

			kcOPDestinatario.setValueAt("identificacionDestino", 	kcOMDestinatario.getValueAt("identificacionDestino"));
			// Joining the three lines reverses the split done on save. Lines of 36, 36 and 8
			// characters rebuild the 80-character address.
			kcOPDestinatario.setValueAt("domicilio",				(String)kcOMDestinatario.getValueAt("domicilio1") +
																	(String)kcOMDestinatario.getValueAt("domicilio2") +
																	(String)kcOMDestinatario.getValueAt("domicilio3"));

			kcOPDestinatario.setValueAt("poblacion", 	kcOMDestinatario.getValueAt("poblacion"));

			// Numeric fields holding 0 are shown empty
			auxiliar = (Integer)kcOMDestinatario.getValueAt("codProvincia");
			if (auxiliar.intValue() == 0)
				kcOPDestinatario.setValueAt("codProvincia", "");
			else
				kcOPDestinatario.setValueAt("codProvincia", auxiliar.toString());

			auxiliar = (Integer)kcOMDestinatario.getValueAt("numeroPostal");
			if (auxiliar.intValue() == 0)
				kcOPDestinatario.setValueAt("numeroPostal", "");
			else
				kcOPDestinatario.setValueAt("numeroPostal", auxiliar.toString());

			auxiliar = (Integer)kcOMDestinatario.getValueAt("codPlazaBanco");
			if (auxiliar.intValue() == 0)
				kcOPDestinatario.setValueAt("codPlazaBanco", "");
			else
				kcOPDestinatario.setValueAt("codPlazaBanco", auxiliar.toString());

			kcOPDestinatario.setValueAt("tipoCuenta", 	kcOMDestinatario.getValueAt("tipoCuenta"));
			kcOPDestinatario.setValueAt("pais", 	kcOMDestinatario.getValueAt("pais"));

			kcOPDestinatario.setValueAt("cuentaDestino", 	kcOMDestinatario.getValueAt("cuentaDestino"));
			kcOPDestinatario.setValueAt("codAba", 	kcOMDestinatario.getValueAt("codAba"));
			kcOPDestinatario.setValueAt("oficinaBancoDestino", 	kcOMDestinatario.getValueAt("oficinaBancoDestino"));

			kcOPDestinatario.setValueAt("idInstruccion", 	kcOMDestinatario.getValueAt("idInstruccion"));
			auxiliar = (Integer)kcOMDestinatario.getValueAt("bancSB");
			if (auxiliar.intValue() == 0)
				kcOPDestinatario.setValueAt("bancSB", "");
			else
				kcOPDestinatario.setValueAt("bancSB", auxiliar.toString());

			// Date and user are copied as stored, while listarDestinatarios and the copy methods
			// set them fresh.
			kcOPDestinatario.setValueAt("sFechaModif", 	kcOMDestinatario.getValueAt("sFechaModif"));
			kcOPDestinatario.setValueAt("sUsuarioModif", 		kcOMDestinatario.getValueAt("sUsuarioModif"));
			kcOPDestinatario.setValueAt("titularCuenta", 	kcOMDestinatario.getValueAt("titularCuenta"));
			kcOPDestinatario.setValueAt("desBanco", 	kcOMDestinatario.getValueAt("desBanco"));
			kcOPDestinatario.setValueAt("desInstrucc", 	kcOMDestinatario.getValueAt("desInstrucc"));
			kcOPDestinatario.setValueAt("codSwift", 	kcOMDestinatario.getValueAt("codSwift"));
			kcOPDestinatario.setValueAt("contacto", 	kcOMDestinatario.getValueAt("contacto"));

			auxiliar = (Integer)kcOMDestinatario.getValueAt("formatoCuenta");
			if (auxiliar.intValue() == 0)
				kcOPDestinatario.setValueAt("formatoCuenta", "");
			else
				kcOPDestinatario.setValueAt("formatoCuenta", auxiliar.toString());

			kcOPDestinatario.setValueAt("tipoDocumentacion", 	kcOMDestinatario.getValueAt("tipoDocumentacion"));
			kcOPDestinatario.setValueAt("telefono", 	kcOMDestinatario.getValueAt("telefono"));

			// Keep a copy of the original data for the modification
			copiarKeyedCollection(kcOPDestinatario, kcOPDestinatarioAntiguo);

			// The snapshot is taken after every field is set, so it matches what the form shows.
			// copiarAOMDestModif later sends it as the old record. Estado "4" is what
			// consultarPaises turns into "6".
			setEstado("4");
		}
		catch (BbvaNGException exNGE){ 
			TLCLTrace.trace(8, this.getClass().getName(),"seleccionarDestinatario()", "No se han cargado los datos del beneficiario seleccionado.", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"seleccionarDestinatario()", "No se han cargado los datos del beneficiario seleccionado.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}

	
	/**
	 * Takes the chosen row from the country query output without running the query again and
	 * stores its codPais in the form's "pais". It then returns the estado from the country-picking
	 * state to the create or edit state.
	 */
	public void seleccionarPais() throws BbvaNGException {

		try {

			String registroPais = (String) getValueAt("registroPais");
			OperacionMulticanal omPais = creaOM("tlcl_com_pi_consultar_paises_om");

			IndexedCollection icPaises = (IndexedCollection)omPais.getElementAt("salida.datosPresentacion.presentacion0");   
			// "registroPais" is used as the element key in the country collection.
			KeyedCollection kcOMPais = (KeyedCollection)icPaises.getElementAt(registroPais); 
		    KeyedCollection kcOPDestinatario = (KeyedCollection)getElementAt("datosDestinatario"); 

			kcOPDestinatario.setValueAt("pais", 	kcOMPais.getValueAt("codPais"));
			volverCrearEditarPaises();

		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, this.getClass().getName(),"seleccionarPais()", "Error de negocio o de arquitectura..", exNGE);      
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"seleccionarPais()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Only resets the alarm. Estado is read but left unchanged, so the screen stays in the create
	 * or edit state it was in.
	 */
	public void volverCrearEditar() throws BbvaNGException {
	  
		try {
			setValueAt("alarma", "NO");

			getEstado();

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"volverCrearEditar()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * The estado is read once and both tests use that value: "5" becomes "2" and "6" becomes "4".
	 * Any other value stays unchanged, so calling this outside country picking changes nothing but
	 * the alarm.
	 */
	public void volverCrearEditarPaises() throws BbvaNGException {
	  
		try {
			setValueAt("alarma", "NO");

			String estado = getEstado();
			if(estado.equals("5"))
				setEstado("2");
			if(estado.equals("6"))
				setEstado("4");

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"volverCrearEditarPaises()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Has no try block of its own, because listarDestinatarios already tags or converts its
	 * exceptions.
	 */
	public void volverDestinatarios() throws BbvaNGException {

		listarDestinatarios();
	}


	/**
	 * Resets both "saltoPantalla" flags to "NO" and sets estado "0".
	 */
	public void volverOrdenantes() throws BbvaNGException {

		try {
			setValueAt("saltoPantalla", "NO");
			setValueAt("saltoPantalla2", "NO");

			setEstado("0");

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"volverOrdenantes()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);        
		}
	} 
}
