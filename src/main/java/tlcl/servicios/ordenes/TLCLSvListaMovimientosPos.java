package tlcl.servicios.ordenes;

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

	private static final String[] ORDENACION = { "fechaTransaccion", "montoOperacion", "numTarjeta", "autorizacion" };

	private static final String WHERE = " WHERE codCliente = ? AND numEstablecimiento = ?"
			+ " AND fechaTransaccion BETWEEN ? AND ? AND (? IN ('', 'TODOS') OR tipoTarjeta = ?)";

	/**
	 * @return Vector de TLCLNeInfMovimientosPos
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		String orden = ORDENACION[0];
		for (int i = 0; i < ORDENACION.length; i++) {
			if (ORDENACION[i].equals(leerCadena(entrada, 5))) {
				orden = ORDENACION[i];
			}
		}
		// The direction applies to the chosen key and to the date and time tie-breakers, so equal
		// keys stay in time order in the same direction.
		String sentido = "DESC".equalsIgnoreCase(leerCadena(entrada, 6)) ? " DESC" : "";
		try {
			return consultarLista("SELECT * FROM MOVIMIENTOS_POS" + WHERE + " ORDER BY " + orden + sentido
					+ ", fechaTransaccion" + sentido + ", horaTransaccion" + sentido, parametros(entrada),
					TLCLNeInfMovimientosPos.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaMovimientosPos", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * @return Vector con el TLCLNeInfMovimientosPosPropina de la suma de las propinas
	 */
	public Vector consultaPropina(Vector entrada) throws BbvaNGException {
		try {
			// COALESCE makes a range with no operations give one row with 0 instead of NULL.
			return consultarLista("SELECT COALESCE(SUM(montoPropina), 0) AS montoPropina FROM MOVIMIENTOS_POS" + WHERE,
					parametros(entrada), TLCLNeInfMovimientosPosPropina.class);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaMovimientosPos", "consultaPropina", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	private static Object[] parametros(Vector entrada) throws Exception {
		String tipo = leerCadena(entrada, 8).toUpperCase();
		return new Object[] { leerCadena(entrada, 0), leerCadena(entrada, 7), fecha(leerCadena(entrada, 3), "19000101"),
				fecha(leerCadena(entrada, 4), "99991231"), tipo, tipo };
	}

	/**
	 * @return la fecha yyyyMMdd dada, o la de defecto si viene vacía
	 */
	static java.sql.Date fecha(String fecha, String defecto) throws Exception {
		// A null or empty date takes the default bound.
		if (fecha == null || fecha.length() == 0) {
			fecha = defecto;
		}
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. It is
		// lenient by default, so an out-of-range day rolls over instead of failing.
		return new java.sql.Date(new SimpleDateFormat("yyyyMMdd").parse(fecha).getTime());
	}
}
