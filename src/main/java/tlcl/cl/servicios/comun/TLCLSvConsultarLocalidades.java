package tlcl.cl.servicios.comun;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.ast.Plaza;

import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Consulta una localidad (plaza) de un banco en el catálogo general; no usa el control de
 * servicio.
 */
public class TLCLSvConsultarLocalidades extends TLCLSvServicioGenerico {

	/**
	 * @param entrada banco (Integer) y código de la localidad (Integer)
	 * @return Vector con la Plaza; vacío si no existe
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		// Both inputs must be Integers. A null or another type throws before the catalog is
		// queried, and nothing here wraps the error.
		return new Plaza().listaPlazas(((Integer) entrada.elementAt(0)).intValue(),
				((Integer) entrada.elementAt(1)).intValue());
	}
}
