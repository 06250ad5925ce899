package tlcl.multipais.om;

import java.sql.PreparedStatement;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLNeInfPresentacion;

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
		// Passes false, unlike the queries; the deletes are committed by the explicit commit at
		// the end.
		ejecutarConConexion(false);
	}

	protected void ejecutarEnBD(TLCLControlServicio cs) throws Exception {
		TLCLNeInfPresentacion infPresentacion = (TLCLNeInfPresentacion) getValueAt("entrada.presentacion");
		PreparedStatement ps = cs.getConexionBD().prepareStatement(SQL_BAJA);
		for (int i = 0; i < infPresentacion.vSeleccion.size(); i++) {
			// Index into vContenido as filled by tlbh_recibos_devueltos_om, matching the row shown
			// to the user.
			int fila = ((Integer) infPresentacion.vSeleccion.elementAt(i)).intValue();
			ps.setString(1, (String) getValueAt("entrada.codCliente"));
			ps.setString(2, (String) getValueAt("entrada.claseOrden"));
			ps.setString(3, (String) infPresentacion.vContenido.elementAt(fila));
			ps.executeUpdate();
		}
		ps.close();
		// Reached only after every selected delete succeeded; an exception in the loop skips it.
		cs.getConexionBD().commit();
	}
}
