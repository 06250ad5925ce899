package tlcl.servicios.general;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.ic.TLCLNeInfTipoDocumentosIdLegal;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta los tipos de documento de identidad legal de un banco (tabla TIPO_DOCUMENTO_ID_LEGAL).
 */
public class TLCLSvConsultaTipoDocumentoIdLegal extends TLCLSvServicioGenerico {

	/**
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] código del banco
	 * @return [0] número de tipos (Integer), [1] vector de los tipos (TLCLNeInfTipoDocumentosIdLegal)
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector tipos;
		try {
			// Only element 2, the bank, is bound. It must be a non-null String, otherwise the
			// failure reaches the caller as GGE9900001.
			tipos = consultarLista("SELECT sTipoDoc, sNombreDoc FROM TIPO_DOCUMENTO_ID_LEGAL WHERE codBanco = ? ORDER BY sTipoDoc",
					new Object[] {((String) entrada.elementAt(2)).trim()}, TLCLNeInfTipoDocumentosIdLegal.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaTipoDocumentoIdLegal", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		Vector salida = new Vector();
		// The count always equals the size of the vector, and it is 0 when the bank has no types.
		salida.addElement(new Integer(tipos.size()));
		salida.addElement(tipos);
		return salida;
	}
}
