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
 * "" sin límite), campo de ordenación (numEstablecimiento, desEstablecimiento o
 * totalMontoBrutoEstablec), sentido ("DESC" descendente) y, en executeConsulta, establecimiento y
 * tipo de tarjeta; por último, el usuario.
 */
public class TLCLSvListaEstablecAcumulados extends TLCLSvServicioGenerico {

	private static final String[] ORDENACION = { "numEstablecimiento", "desEstablecimiento", "totalMontoBrutoEstablec" };

	/**
	 * @return Vector de TLCLNeInfEstablecimientosDesAcumulados, uno por establecimiento con
	 *         operaciones en las fechas
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		// Only names in ORDENACION reach ORDER BY. Any other value, null included, falls back to
		// numEstablecimiento. totalMontoBrutoEstablec is the SUM alias, not a table column.
		String orden = ORDENACION[0];
		for (int i = 0; i < ORDENACION.length; i++) {
			if (ORDENACION[i].equals(leerCadena(entrada, 7))) {
				orden = ORDENACION[i];
			}
		}
		// "DESC" in any letter case reverses the order; any other value keeps it ascending.
		if ("DESC".equalsIgnoreCase(leerCadena(entrada, 8))) {
			orden = orden + " DESC";
		}
		try {
			// The inner join leaves out establishments with no operations in the range. The
			// commission is computed per row, then summed; example: 250.00 at 2.5 gives 6.25.
			// Empty dates widen to 19000101 and 99991231, and BETWEEN includes both ends.
			return consultarLista("SELECT E.numEstablecimiento, E.desEstablecimiento, E.numContrato,"
					+ " SUM(M.montoOperacion) AS totalMontoBrutoEstablec,"
					+ " SUM(M.montoOperacion * M.porcentajeComision / 100) AS totalComisionEstablec,"
					+ " SUM(M.montoIslr) AS totalIslrEstablec FROM ESTABLECIMIENTOS_POS E JOIN MOVIMIENTOS_POS M"
					+ " ON M.codCliente = E.codCliente AND M.numEstablecimiento = E.numEstablecimiento"
					+ " WHERE E.codCliente = ? AND M.fechaTransaccion BETWEEN ? AND ?"
					+ " GROUP BY E.numEstablecimiento, E.desEstablecimiento, E.numContrato ORDER BY " + orden,
					new Object[] { leerCadena(entrada, 0), TLCLSvListaMovimientosPos.fecha(leerCadena(entrada, 5), "19000101"),
							TLCLSvListaMovimientosPos.fecha(leerCadena(entrada, 6), "99991231") },
					TLCLNeInfEstablecimientosDesAcumulados.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaEstablecAcumulados", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * @return Vector con el TLCLNeInfTotEstablecDesAcumulados del establecimiento: todas sus
	 *         operaciones de las fechas, por tipo de tarjeta (CR, DB, PV) y tarjeta propia (S) o de
	 *         otros bancos; vacío si el establecimiento no existe
	 */
	public Vector executeConsulta(Vector entrada) throws BbvaNGException {
		try {
			// The establishment is read from [9]. The card type is never read, so the totals cover
			// every card type.
			Vector salida = consultarLista("SELECT * FROM ESTABLECIMIENTOS_POS WHERE codCliente = ? AND numEstablecimiento = ?",
					new Object[] { leerCadena(entrada, 0), leerCadena(entrada, 9) }, TLCLNeInfTotEstablecDesAcumulados.class);
			if (salida.isEmpty()) {
				return salida;
			}
			// Totals are added to the fields of the model loaded from the establishment row.
			TLCLNeInfTotEstablecDesAcumulados tot = (TLCLNeInfTotEstablecDesAcumulados) salida.elementAt(0);
			PreparedStatement ps = getConexion().prepareStatement("SELECT tipoTarjeta, propia, montoOperacion,"
					+ " montoOperacion * porcentajeComision / 100, montoIslr FROM MOVIMIENTOS_POS"
					+ " WHERE codCliente = ? AND numEstablecimiento = ? AND fechaTransaccion BETWEEN ? AND ?");
			try {
				ps.setString(1, leerCadena(entrada, 0));
				ps.setString(2, leerCadena(entrada, 9));
				ps.setDate(3, TLCLSvListaMovimientosPos.fecha(leerCadena(entrada, 5), "19000101"));
				ps.setDate(4, TLCLSvListaMovimientosPos.fecha(leerCadena(entrada, 6), "99991231"));
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					String tipo = rs.getString(1);
					// Only "S" counts as an own card; null or any other value counts as another
					// bank.
					boolean propia = "S".equals(rs.getString(2));
					// getDouble returns 0 for SQL NULL, so null amounts add nothing.
					double monto = rs.getDouble(3);
					double comision = rs.getDouble(4);
					// ISR is added for every row before the type check, so rows of an unknown type
					// still count toward it.
					tot.totalIslrEstablec += rs.getDouble(5);
					// Each row goes into exactly one of the six buckets; a type other than CR, DB
					// or PV adds only to ISR.
					if ("CR".equals(tipo) && propia) {
						tot.totalTransacProvinCredito++;
						tot.totalMontoProvincialCredito += monto;
						tot.comisionProvincialCredito += comision;
					} else if ("CR".equals(tipo)) {
						tot.totalTransacOtrosBancosCredito++;
						tot.totalMontoOtrosBancosCredito += monto;
						tot.comisionOtrosBancosCredito += comision;
					} else if ("DB".equals(tipo) && propia) {
						tot.totalTransacProvinDebito++;
						tot.totalMontoProvincialDebito += monto;
						tot.comisionProvincialDebito += comision;
					} else if ("DB".equals(tipo)) {
						tot.totalTransacOtrosBancosDebito++;
						tot.totalMontoOtrosBancosDebito += monto;
						tot.comisionOtrosBancosDebito += comision;
					} else if ("PV".equals(tipo) && propia) {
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
				// Closing the statement also closes its result set, whether the loop ends or
				// throws.
				ps.close();
			}
			return salida;
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaEstablecAcumulados", "executeConsulta", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
}
