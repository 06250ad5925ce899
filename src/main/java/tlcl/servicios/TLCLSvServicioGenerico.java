package tlcl.servicios;

import java.sql.Connection;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * Servicio genérico: recibe el control de servicio que le da la conexión a la base de datos y se
 * ejecuta con un vector de entrada leído por posición.
 */
public abstract class TLCLSvServicioGenerico {

	private TLCLControlServicio controlServicio;

	public void setControlServicio(TLCLControlServicio controlServicio) {
		this.controlServicio = controlServicio;
	}

	/**
	 * @return la conexión abierta del control de servicio
	 */
	protected Connection getConexion() {
		return controlServicio.getConexionBD();
	}

	/**
	 * Ejecuta el servicio.
	 *
	 * @param entrada datos de entrada, por posición
	 * @return datos de salida, por posición
	 */
	public abstract Vector execute(Vector entrada) throws BbvaNGException;
}
