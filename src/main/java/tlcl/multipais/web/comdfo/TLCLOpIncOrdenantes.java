/*
 * Runs the payer listing OM for the client, the upper-cased order type and the bank code taken
 * from datosPr.codBanco, then sets state 1. Unlike the global listing, it does no access check and
 * stores no record count. Errors are traced and rethrown with code GGE9900001.
 */
package tlcl.multipais.web.comdfo;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.base.operacion.TLCLOperacionPresentacion;
import tlcl.utilidades.TLCLTrace;

public class TLCLOpIncOrdenantes extends TLCLOperacionPresentacion {
	/** Constructor por defecto */
	public TLCLOpIncOrdenantes() {
		super();
	}

	/** Constructor */
	public TLCLOpIncOrdenantes(String anOperationName) throws java.io.IOException {
		super(anOperationName);
	}

	/** Constructor */
	public TLCLOpIncOrdenantes(String anOperationName, Context aParentContext)
	                    throws java.io.IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/** Constructor */
	public TLCLOpIncOrdenantes(String anOperationName, String aParentContext)
	                    throws java.io.IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}
	
	/**
	*	Consulta los ordenantes dado un código de cliente, un tipo de orden y un banco
	*	- Escribe los datos del filtro de consulta en KeyedCollection de PE a través del OM
	*/
	public void consultarOrdenantes() throws BbvaNGException  {
		try {
			// A null order type fails here and ends in the generic error branch.
			String tipoOrden = ((String)(getValueAt("tipoOrden"))).toUpperCase();	
			// The bank comes from the datosPr collection; a value that is not a String fails the
			// cast and ends in the generic branch.
			String banco = (String)getValueAt("datosPr.codBanco");
			setNombreOM("tlcl_com_ordenantes_om");
			TLCLOperacionMulticanal om = (TLCLOperacionMulticanal)creaOM(getNombreOM());
			om.setValueAt("entrada.codigoCliente", getRefExterna());
			om.setValueAt("entrada.tipoOrden",tipoOrden);
			om.setValueAt("entrada.codigoBanco",banco);
			om.setValueAt("entrada.usuario",getUsuario());
			// The result stays in the OM's data for the view to read, and state 1 is set only when
			// the run does not throw.
			ejecutarOM(om);
			setEstado("1");

		}catch (com.grupobbva.ii.sf.base.BbvaNGException ex) {
			// Business and architecture exceptions keep their type, get the common code and this
			// operation as origin, and are rethrown.
			TLCLTrace.trace(8, this.getClass().getName(),"consultarOrdenantes", "Se ha producido un error de negocio o de arquitectura.", ex);
			ex.setCodeError("GGE9900001");
			ex.setOrigen(this);
			throw (ex);
		} catch (Exception ex) {
			// Any other exception is turned into a typed architecture exception with the same
			// code.
			TLCLTrace.trace(8, this.getClass().getName(), "consultarOrdenantes", "Se ha producido un error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}
}
