package tlcl.mx.servicios.ordenes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.mx.modelo.inf.or.TLCLNeInfDetalleFicheroConfeccion;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Lista los registros de un fichero de confección (alta masiva).
 */
public class TLCLSvListaOrdenesFC extends TLCLSvServicioGenerico {

	/**
	 * @param entrada filtro TLCLNeInfDetalleFicheroConfeccion (codigoCliente, claseOrden, idOrden,
	 *            idOrigen) y usuario
	 * @return Vector de TLCLNeInfDetalleFicheroConfeccion, por número de registro
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		TLCLNeInfDetalleFicheroConfeccion filtro = (TLCLNeInfDetalleFicheroConfeccion) entrada.elementAt(0);
		Vector salida = new Vector();
		String sql = "SELECT DES_DOCIDENT, NOMBRE, APELLIDO_PATERNO, APELLIDO_MATERNO, XTI_CLASE_ASU,"
				+ " COD_CLIENT_IN, DES_CUENTA, DES_UBICACION, CLAVE_EMPLEADO, CALLE, COLONIA, MUNICIPIO,"
				+ " POBLACION, COD_COMUNA, COD_CIUDAD, EJECUTIVO_ASIGNADO, COD_SUCU_CREA"
				+ " FROM DETALLE_FICHERO_CONFECCION WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ?"
				+ " AND ID_ORDEN = ? AND ID_ORIGEN = ? ORDER BY NUM_REGISTRO";
		try {
			PreparedStatement ps = getConexion().prepareStatement(sql);
			try {
				ps.setString(1, filtro.codigoCliente);
				ps.setString(2, filtro.claseOrden);
				ps.setString(3, filtro.idOrden);
				ps.setString(4, filtro.idOrigen);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					TLCLNeInfDetalleFicheroConfeccion registro = new TLCLNeInfDetalleFicheroConfeccion();
					registro.codigoCliente = filtro.codigoCliente;
					registro.claseOrden = filtro.claseOrden;
					registro.idOrden = filtro.idOrden;
					registro.idOrigen = filtro.idOrigen;
					registro.desDocident = rs.getString(1);
					registro.nombre = rs.getString(2);
					registro.apellidoPaterno = rs.getString(3);
					registro.apellidoMaterno = rs.getString(4);
					registro.xtiClaseAsu = rs.getString(5);
					registro.codClientIn = rs.getString(6);
					registro.desCuenta = rs.getString(7);
					registro.desUbicacion = rs.getString(8);
					registro.claveEmpleado = rs.getString(9);
					registro.calle = rs.getString(10);
					registro.colonia = rs.getString(11);
					registro.municipio = rs.getString(12);
					registro.poblacion = rs.getString(13);
					registro.codComuna = rs.getString(14);
					registro.codCiudad = rs.getInt(15);
					registro.ejecutivoAsignado = rs.getString(16);
					registro.codSucuCrea = rs.getString(17);
					salida.addElement(registro);
				}
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvListaOrdenesFC", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}
}
