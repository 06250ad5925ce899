package tlcl.multipais.web.comdfdint;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.OperacionMulticanal;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionPresentacion;
import tlcl.utilidades.TLCLTrace;

/**
 * Operation tlcl_com_pi_codigo_swift_op: the search of a bank by its SWIFT or ABA code for the
 * beneficiary form. State 3 is the criteria screen and 4 the banks found; the chosen bank goes to
 * the process's codSwiftPR, codAbaPR and nomBancoPR, which the beneficiary operation reads.
 */
public class TLCLOpComPiCodigoSwift extends TLCLOperacionPresentacion {

	public TLCLOpComPiCodigoSwift(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}


	/**
	 * Opens the criteria screen (state 3).
	 */
	public void consultarCodSwiftBusqueda() throws BbvaNGException {

		setEstado("3");
	}


	/**
	 * Looks the banks up by the SWIFT code "codSwift" or the ABA code "codAba" and shows them
	 * (state 4). An unknown code gives an empty list.
	 */
	public void criteriosCodSwift() throws BbvaNGException {

		try {
			setNombreOM("tlcl_com_pi_consulta_codigo_swift_om");
			OperacionMulticanal om = creaOM(getNombreOM());
			// The input collection of the OM is reached by the path "<OM name>-data.entrada".
			KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt((new StringBuffer(String.valueOf(getNombreOM()))).append("-data.entrada").toString());
			// The client code comes from the external reference, not from a field of the screen.
			kcEntradaOM.setValueAt("codigoCliente", 	getRefExterna());
			kcEntradaOM.setValueAt("tipoOrden", 		getValueAt("tipoOrden"));
			kcEntradaOM.setValueAt("codSwift", 		getValueAt("codSwift"));
			kcEntradaOM.setValueAt("codAba", 		getValueAt("codAba"));
			kcEntradaOM.setValueAt("sUsuarioModif", 	getUsuario());
			ejecutarOM(om);

			// State 4 is set only after the OM runs without an exception. On any failure the state
			// is left unchanged and GGE9900001 is raised.
			setEstado("4");

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"criteriosCodSwift()", "Error al consultar los códigos SWIFT.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Hands the row "registro" of the last list to the process; the process then returns to the
	 * beneficiary form.
	 */
	public void seleccionarCodSwift() throws BbvaNGException {

		try {
			OperacionMulticanal om = creaOM("tlcl_com_pi_consulta_codigo_swift_om");
			Vector bancos = (Vector)om.getValueAt("salida.vCodSwift");
			// "registro" must be a zero-based index, given as text, into the bank list. A
			// non-numeric or out-of-range value raises an exception, which is reported as
			// GGE9900001.
			KeyedCollection kcBanco = (KeyedCollection)bancos.elementAt(Integer.parseInt((String)getValueAt("registro")));

			// All three process fields are taken from the same row, so the SWIFT code, ABA code
			// and bank name always match each other.
			setValueAt("codSwiftPR", kcBanco.getValueAt("codSwift"));
			setValueAt("codAbaPR", kcBanco.getValueAt("codAba"));
			setValueAt("nomBancoPR", kcBanco.getValueAt("desBanco"));

		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"seleccionarCodSwift()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}


	/**
	 * Goes back from the list to the criteria screen (state 3).
	 */
	public void volverCriterios() throws BbvaNGException {

		setEstado("3");
	}
}
