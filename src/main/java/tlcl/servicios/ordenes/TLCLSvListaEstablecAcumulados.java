package tlcl.servicios.ordenes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfEstablecimientosDesAcumulados;
import tlcl.modelo.inf.or.TLCLNeInfTotEstablecDesAcumulados;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Acumula las operaciones de los puntos de venta de los establecimientos de un cliente
 * (Venezuela). La comisión de una operación es su importe por su porcentaje de comisión.
 * <p>
 * Entrada: código de cliente, clase de orden, orden, "", "", fecha desde, fecha hasta (yyyyMMdd;
 * "" sin límite), campo de ordenación, sentido ("DESC" descendente) y, en executeConsulta,
 * establecimiento y tipo de tarjeta; por último, el usuario.
 */
public class TLCLSvListaEstablecAcumulados extends TLCLSvServicioGenerico {

	private static final String[][] ORDENACION = { { "numEstablecimiento", "E.NUM_ESTABLECIMIENTO" },
			{ "desEstablecimiento", "E.DES_ESTABLECIMIENTO" }, { "totalMontoBrutoEstablec", "TOTAL_MONTO" } };

	/**
	 * @return Vector de TLCLNeInfEstablecimientosDesAcumulados, uno por establecimiento con
	 *         operaciones en las fechas
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		String orden = ORDENACION[0][1];
		for (int i = 0; i < ORDENACION.length; i++) {
			if (ORDENACION[i][0].equals(entrada.elementAt(7))) {
				orden = ORDENACION[i][1];
			}
		}
		if ("DESC".equalsIgnoreCase((String) entrada.elementAt(8))) {
			orden = orden + " DESC";
		}
		String sql = "SELECT E.NUM_ESTABLECIMIENTO, E.DES_ESTABLECIMIENTO, E.NUM_CONTRATO,"
				+ " SUM(M.MONTO_OPERACION) AS TOTAL_MONTO, SUM(M.MONTO_OPERACION * M.PORCENTAJE_COMISION / 100),"
				+ " SUM(M.MONTO_ISLR) FROM ESTABLECIMIENTOS_POS E JOIN MOVIMIENTOS_POS M"
				+ " ON M.CODIGO_CLIENTE = E.CODIGO_CLIENTE AND M.NUM_ESTABLECIMIENTO = E.NUM_ESTABLECIMIENTO"
				+ " WHERE E.CODIGO_CLIENTE = ? AND M.FECHA_TRANSACCION BETWEEN ? AND ?"
				+ " GROUP BY E.NUM_ESTABLECIMIENTO, E.DES_ESTABLECIMIENTO, E.NUM_CONTRATO ORDER BY " + orden;
		try {
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				ps.setObject(1, entrada.elementAt(0));
				ps.setDate(2, TLCLSvListaMovimientosPos.fecha((String) entrada.elementAt(5), "19000101"));
				ps.setDate(3, TLCLSvListaMovimientosPos.fecha((String) entrada.elementAt(6), "99991231"));
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					TLCLNeInfEstablecimientosDesAcumulados establec = new TLCLNeInfEstablecimientosDesAcumulados();
					establec.numEstablecimiento = rs.getString(1);
					establec.desEstablecimiento = rs.getString(2);
					establec.numContrato = rs.getString(3);
					establec.totalMontoBrutoEstablec = rs.getDouble(4);
					establec.totalComisionEstablec = rs.getDouble(5);
					establec.totalIslrEstablec = rs.getDouble(6);
					salida.addElement(establec);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaEstablecAcumulados", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}

	/**
	 * @return Vector con el TLCLNeInfTotEstablecDesAcumulados del establecimiento: todas sus
	 *         operaciones de las fechas, por tipo de tarjeta (CR, DB, PV) y banco emisor (S propio,
	 *         N otros); vacío si el establecimiento no existe
	 */
	public Vector executeConsulta(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		try {
			PreparedStatement ps = getConexion().prepareStatement("SELECT NUM_ESTABLECIMIENTO, DES_ESTABLECIMIENTO,"
					+ " NUM_CONTRATO, CTA_ABONO_TARJETA_CREDITO FROM ESTABLECIMIENTOS_POS"
					+ " WHERE CODIGO_CLIENTE = ? AND NUM_ESTABLECIMIENTO = ?");
			try {
				ps.setObject(1, entrada.elementAt(0));
				ps.setObject(2, entrada.elementAt(9));
				ResultSet rs = ps.executeQuery();
				if (!rs.next()) {
					return salida;
				}
				TLCLNeInfTotEstablecDesAcumulados tot = new TLCLNeInfTotEstablecDesAcumulados();
				tot.numEstablecimiento = rs.getString(1);
				tot.desEstablecimiento = rs.getString(2);
				tot.numContrato = rs.getString(3);
				tot.ctaAbonoTarjetaCredito = rs.getString(4);
				salida.addElement(tot);
			} finally {
				ps.close();
			}
			TLCLNeInfTotEstablecDesAcumulados tot = (TLCLNeInfTotEstablecDesAcumulados) salida.elementAt(0);
			ps = getConexion().prepareStatement("SELECT TIPO_TARJETA, XTI_PROVINCIAL, MONTO_OPERACION,"
					+ " MONTO_OPERACION * PORCENTAJE_COMISION / 100, MONTO_ISLR FROM MOVIMIENTOS_POS"
					+ " WHERE CODIGO_CLIENTE = ? AND NUM_ESTABLECIMIENTO = ? AND FECHA_TRANSACCION BETWEEN ? AND ?");
			try {
				ps.setObject(1, entrada.elementAt(0));
				ps.setObject(2, entrada.elementAt(9));
				ps.setDate(3, TLCLSvListaMovimientosPos.fecha((String) entrada.elementAt(5), "19000101"));
				ps.setDate(4, TLCLSvListaMovimientosPos.fecha((String) entrada.elementAt(6), "99991231"));
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					String tipo = rs.getString(1);
					boolean propio = "S".equals(rs.getString(2));
					double monto = rs.getDouble(3);
					double comision = rs.getDouble(4);
					tot.totalIslrEstablec += rs.getDouble(5);
					if ("CR".equals(tipo) && propio) {
						tot.totalTransacProvinCredito++;
						tot.totalMontoProvincialCredito += monto;
						tot.comisionProvincialCredito += comision;
					} else if ("CR".equals(tipo)) {
						tot.totalTransacOtrosBancosCredito++;
						tot.totalMontoOtrosBancosCredito += monto;
						tot.comisionOtrosBancosCredito += comision;
					} else if ("DB".equals(tipo) && propio) {
						tot.totalTransacProvinDebito++;
						tot.totalMontoProvincialDebito += monto;
						tot.comisionProvincialDebito += comision;
					} else if ("DB".equals(tipo)) {
						tot.totalTransacOtrosBancosDebito++;
						tot.totalMontoOtrosBancosDebito += monto;
						tot.comisionOtrosBancosDebito += comision;
					} else if ("PV".equals(tipo) && propio) {
						tot.totalTransacProvinProvimillas++;
						tot.totalMontoProvincialProvimillas += monto;
						tot.comisionProvincialProvimillas += comision;
					} else if ("PV".equals(tipo)) {
						tot.totalTransacOtrosBancosProvimillas++;
						tot.totalMontoOtrosBancosProvimillas += monto;
						tot.comisionOtrosBancosProvimillas += comision;
					}
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaEstablecAcumulados", "executeConsulta", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
