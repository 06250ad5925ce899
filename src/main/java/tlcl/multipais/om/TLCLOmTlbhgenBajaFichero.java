package tlcl.multipais.om;

import java.sql.PreparedStatement;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.utilidades.TLCLTrace;

/**
 * OM tlbhgen_baja_fichero_om: borra ficheros de recibos devueltos (tabla FICHERO_DEVUELTO), todos
 * o ninguno.
 * <p>
 * Entrada: codCliente, claseOrden, presentacion (TLCLNeInfPresentacion de
 * tlbh_recibos_devueltos_om: vContenido con el idOrden de cada fila, vSeleccion con los índices
 * Integer de las filas que se borran), usuario.
 */
public class TLCLOmTlbhgenBajaFichero extends TLCLOperacionMulticanal {

	private static final String SQL_BAJA = "DELETE FROM FICHERO_DEVUELTO WHERE COD_CLIENTE = ? AND TIPO_ORDEN = ?"
			+ " AND ID_ORDEN = ?";

	public void execute() throws BbvaNGException {
		TLCLControlServicio cs = new TLCLControlServicio();
		try {
			TLCLNeInfPresentacion infPresentacion = (TLCLNeInfPresentacion) getValueAt("entrada.presentacion");
			cs.crearConexionBD("CashLatam", false);
			PreparedStatement ps = cs.getConexionBD().prepareStatement(SQL_BAJA);
			for (int i = 0; i < infPresentacion.vSeleccion.size(); i++) {
				int fila = ((Integer) infPresentacion.vSeleccion.elementAt(i)).intValue();
				ps.setString(1, (String) getValueAt("entrada.codCliente"));
				ps.setString(2, (String) getValueAt("entrada.claseOrden"));
				ps.setString(3, (String) infPresentacion.vContenido.elementAt(fila));
				ps.executeUpdate();
			}
			ps.close();
			cs.getConexionBD().commit();
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLOmTlbhgenBajaFichero", "execute", "", e);
			try {
				if (cs.getConexionBD() != null) {
					cs.rollbackBD();
				}
			} catch (BbvaARQException ex) {
				TLCLTrace.trace(8, "TLCLOmTlbhgenBajaFichero", "execute", "", ex);
			}
			if (e instanceof BbvaNGException) {
				throw (BbvaNGException) e;
			}
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		} finally {
			try {
				cs.eliminarConexionBD();
			} catch (BbvaARQException e) {
				TLCLTrace.trace(8, "TLCLOmTlbhgenBajaFichero", "execute", "", e);
			}
		}
	}
}
