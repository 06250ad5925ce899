package tlcl.ar.servicios.pap;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.ar.modelo.inf.pap.TLCLNeInfRetencionesComprobante;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta las retenciones (IVA, ingresos brutos, especiales) de uno o varios comprobantes.
 */
public class TLCLSvRetencionesComprobante extends TLCLSvServicioGenerico {

	/**
	 * @param entrada en la posición 0, el código interno de un comprobante o un Vector de códigos
	 * @return Vector de TLCLNeInfRetencionesComprobante, comprobante a comprobante en el orden de
	 *         entrada y, en cada uno, en su orden
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector codigos;
		// Accepts either one code or a Vector of codes. A single code is wrapped so that both go
		// through the same loop.
		if (entrada.elementAt(0) instanceof Vector) {
			codigos = (Vector) entrada.elementAt(0);
		} else {
			codigos = new Vector();
			codigos.addElement(entrada.elementAt(0));
		}
		Vector salida = new Vector();
		try {
			for (int i = 0; i < codigos.size(); i++) {
				// Runs one query per code and appends the results in code order. An empty codes
				// Vector returns an empty Vector. A failure on any code discards the rows already
				// read.
				salida.addAll(consultarLista("SELECT * FROM RETENCIONES_COMPROBANTE WHERE codCompInt = ? ORDER BY numRetencion",
						new Object[] { leerCadena(codigos, i) }, TLCLNeInfRetencionesComprobante.class));
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvRetencionesComprobante", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
