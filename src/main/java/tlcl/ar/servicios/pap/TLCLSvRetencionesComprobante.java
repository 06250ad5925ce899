package tlcl.ar.servicios.pap;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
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

	private static final String SQL = "SELECT COD_COMP_INT, TIPO_RETENCION, ALICUOTA_IVA_FAC, ALICUOTA_IVA_RET,"
			+ " NUM_CERTIFICADO, NUM_INGRESOS_BRUTOS, ALICUOTA1, ALICUOTA2, ALICUOTA3, NUM_MATRICULA, COD_RETENCION,"
			+ " IMPORTE_IVA_FAC, IMPORTE_IVA_RET, BASE_IMPONIBLE, IMPORTE1, IMPORTE2, IMPORTE3, COD_PROVINCIA"
			+ " FROM RETENCIONES_COMPROBANTE WHERE COD_COMP_INT = ?"
			+ " ORDER BY TIPO_RETENCION, COD_PROVINCIA, NUM_CERTIFICADO";

	/**
	 * @param entrada en la posición 0, el código interno de un comprobante o un Vector de códigos
	 * @return Vector de TLCLNeInfRetencionesComprobante, comprobante a comprobante en el orden
	 *         de entrada y, en cada uno, por tipo de retención y provincia
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector codigos;
		if (entrada.elementAt(0) instanceof Vector) {
			codigos = (Vector) entrada.elementAt(0);
		} else {
			codigos = new Vector();
			codigos.addElement(entrada.elementAt(0));
		}
		Vector salida = new Vector();
		try {
			PreparedStatement ps = getConexion().prepareStatement(SQL);
			try {
				for (int i = 0; i < codigos.size(); i++) {
					ps.setObject(1, codigos.elementAt(i));
					ResultSet rs = ps.executeQuery();
					while (rs.next()) {
						TLCLNeInfRetencionesComprobante retencion = new TLCLNeInfRetencionesComprobante();
						retencion.codCompInt = rs.getString(1);
						retencion.tipoRetencion = rs.getString(2);
						retencion.alicuotaIVAFac = rs.getString(3);
						retencion.alicuotaIVARet = rs.getString(4);
						retencion.numCertificado = rs.getString(5);
						retencion.numIngresosBrutos = rs.getString(6);
						retencion.alicuota1 = rs.getString(7);
						retencion.alicuota2 = rs.getString(8);
						retencion.alicuota3 = rs.getString(9);
						retencion.numMatricula = rs.getString(10);
						retencion.codRetencion = rs.getString(11);
						retencion.importeIVAFac = rs.getDouble(12);
						retencion.importeIVARet = rs.getDouble(13);
						retencion.baseImponible = rs.getDouble(14);
						retencion.importe1 = rs.getDouble(15);
						retencion.importe2 = rs.getDouble(16);
						retencion.importe3 = rs.getDouble(17);
						retencion.codProvincia = rs.getInt(18);
						salida.addElement(retencion);
					}
					rs.close();
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvRetencionesComprobante", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
