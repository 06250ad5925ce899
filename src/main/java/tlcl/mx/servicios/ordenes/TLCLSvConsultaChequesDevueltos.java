package tlcl.mx.servicios.ordenes;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.mx.modelo.inf.or.TLCLNeInfCabeceraChequesDevueltos;
import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleChequesDevueltos;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta los ficheros de cheques devueltos (México): su cabecera y sus cheques. Las columnas de
 * las tablas llevan el nombre de los campos de los modelos.
 */
public class TLCLSvConsultaChequesDevueltos extends TLCLSvServicioGenerico {

	/**
	 * Igual que obtenerOrdenesFichero.
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		return obtenerOrdenesFichero(entrada);
	}

	/**
	 * @param entrada código de cliente, clase de orden, orden, usuario y campo de ordenación (un
	 *            campo de TLCLNeInfDetalleChequesDevueltos)
	 * @return Vector de TLCLNeInfDetalleChequesDevueltos
	 */
	public Vector obtenerOrdenesFichero(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		try {
			// El campo de ordenación ha de ser un campo del modelo (getField falla si no).
			String orden = TLCLNeInfDetalleChequesDevueltos.class.getField((String) entrada.elementAt(4)).getName();
			PreparedStatement ps = getConexion().prepareStatement("SELECT * FROM DETALLE_CHEQUES_DEVUELTOS"
					+ " WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ? AND ID_ORDEN = ? ORDER BY " + orden);
			try {
				ResultSet rs = consultar(ps, entrada);
				while (rs.next()) {
					TLCLNeInfDetalleChequesDevueltos cheque = new TLCLNeInfDetalleChequesDevueltos();
					rellenar(cheque, rs);
					salida.addElement(cheque);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaChequesDevueltos", "obtenerOrdenesFichero", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}

	/**
	 * @param entrada código de cliente, clase de orden, orden, usuario y campo de ordenación (sin
	 *            uso en la cabecera)
	 * @return la cabecera del fichero; GGE9900009 si no existe
	 */
	public TLCLNeInfCabeceraChequesDevueltos obtenerCabeceraCheque(Vector entrada) throws BbvaNGException {
		TLCLNeInfCabeceraChequesDevueltos cabecera = null;
		try {
			PreparedStatement ps = getConexion().prepareStatement("SELECT * FROM CABECERA_CHEQUES_DEVUELTOS"
					+ " WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ? AND ID_ORDEN = ?");
			try {
				ResultSet rs = consultar(ps, entrada);
				if (rs.next()) {
					cabecera = new TLCLNeInfCabeceraChequesDevueltos();
					rellenar(cabecera, rs);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaChequesDevueltos", "obtenerCabeceraCheque", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		if (cabecera == null) {
			throw new BbvaNGException("GGE9900009", "99", null, null);
		}
		return cabecera;
	}

	private ResultSet consultar(PreparedStatement ps, Vector entrada) throws Exception {
		ps.setObject(1, entrada.elementAt(0));
		ps.setObject(2, entrada.elementAt(1));
		ps.setObject(3, entrada.elementAt(2));
		return ps.executeQuery();
	}

	/**
	 * Copia cada columna al campo público del mismo nombre, si lo hay.
	 */
	private void rellenar(Object modelo, ResultSet rs) throws Exception {
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			Field campo;
			try {
				campo = modelo.getClass().getField(md.getColumnLabel(i));
			} catch (NoSuchFieldException e) {
				continue;
			}
			if (campo.getType() == int.class) {
				campo.setInt(modelo, rs.getInt(i));
			} else if (campo.getType() == double.class) {
				campo.setDouble(modelo, rs.getDouble(i));
			} else {
				campo.set(modelo, rs.getString(i));
			}
		}
	}
}
