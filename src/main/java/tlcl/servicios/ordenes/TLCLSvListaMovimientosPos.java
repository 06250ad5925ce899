package tlcl.servicios.ordenes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.inf.or.TLCLNeInfMovimientosPos;
import tlcl.modelo.inf.or.TLCLNeInfMovimientosPosPropina;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Lista las operaciones de los puntos de venta de un establecimiento de un cliente (Venezuela).
 * <p>
 * Entrada de execute y consultaPropina: código de cliente, clase de orden, orden, fecha desde,
 * fecha hasta (yyyyMMdd; "" sin límite), campo de ordenación (fechaTransaccion, montoOperacion,
 * numTarjeta o autorizacion), sentido ("DESC" descendente), establecimiento, tipo de tarjeta (CR,
 * DB, PV; TODOS o "" todas) y usuario.
 */
public class TLCLSvListaMovimientosPos extends TLCLSvServicioGenerico {

	private static final String[][] ORDENACION = { { "fechaTransaccion", "FECHA_TRANSACCION, HORA_TRANSACCION" },
			{ "montoOperacion", "MONTO_OPERACION" }, { "numTarjeta", "NUM_TARJETA" },
			{ "autorizacion", "AUTORIZACION" } };

	/**
	 * @return Vector de TLCLNeInfMovimientosPos
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		String orden = ORDENACION[0][1];
		for (int i = 0; i < ORDENACION.length; i++) {
			if (ORDENACION[i][0].equals(entrada.elementAt(5))) {
				orden = ORDENACION[i][1];
			}
		}
		if ("DESC".equalsIgnoreCase((String) entrada.elementAt(6))) {
			orden = orden.replaceAll(",", " DESC,") + " DESC";
		}
		try {
			PreparedStatement ps = getConexion().prepareStatement("SELECT FECHA_TRANSACCION, HORA_TRANSACCION,"
					+ " NUM_TARJETA, AUTORIZACION, SERIAL_POS, MONTO_OPERACION, PORCENTAJE_COMISION FROM MOVIMIENTOS_POS"
					+ WHERE + " ORDER BY " + orden);
			try {
				ResultSet rs = consultar(ps, entrada);
				while (rs.next()) {
					TLCLNeInfMovimientosPos movimiento = new TLCLNeInfMovimientosPos();
					movimiento.fechaTransaccion = rs.getDate(1);
					movimiento.horaTransaccion = rs.getString(2);
					movimiento.numTarjeta = rs.getString(3);
					movimiento.autorizacion = rs.getString(4);
					movimiento.serialPos = rs.getString(5);
					movimiento.montoOperacion = rs.getDouble(6);
					movimiento.porcentajeComision = rs.getDouble(7);
					salida.addElement(movimiento);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaMovimientosPos", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}

	/**
	 * @return Vector con el TLCLNeInfMovimientosPosPropina de la suma de las propinas
	 */
	public Vector consultaPropina(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		try {
			PreparedStatement ps = getConexion().prepareStatement(
					"SELECT COALESCE(SUM(MONTO_PROPINA), 0) FROM MOVIMIENTOS_POS" + WHERE);
			try {
				ResultSet rs = consultar(ps, entrada);
				rs.next();
				TLCLNeInfMovimientosPosPropina propina = new TLCLNeInfMovimientosPosPropina();
				propina.montoPropina = rs.getDouble(1);
				salida.addElement(propina);
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaMovimientosPos", "consultaPropina", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}

	private static final String WHERE = " WHERE CODIGO_CLIENTE = ? AND NUM_ESTABLECIMIENTO = ?"
			+ " AND FECHA_TRANSACCION BETWEEN ? AND ? AND (? IN ('', 'TODOS') OR TIPO_TARJETA = ?)";

	private ResultSet consultar(PreparedStatement ps, Vector entrada) throws Exception {
		String tipo = ((String) entrada.elementAt(8)).trim().toUpperCase();
		ps.setObject(1, entrada.elementAt(0));
		ps.setObject(2, entrada.elementAt(7));
		ps.setDate(3, fecha((String) entrada.elementAt(3), "19000101"));
		ps.setDate(4, fecha((String) entrada.elementAt(4), "99991231"));
		ps.setString(5, tipo);
		ps.setString(6, tipo);
		return ps.executeQuery();
	}

	/**
	 * @return la fecha yyyyMMdd dada, o la de defecto si viene vacía
	 */
	static java.sql.Date fecha(String fecha, String defecto) throws Exception {
		if (fecha == null || fecha.trim().length() == 0) {
			fecha = defecto;
		}
		return new java.sql.Date(new SimpleDateFormat("yyyyMMdd").parse(fecha.trim()).getTime());
	}
}
