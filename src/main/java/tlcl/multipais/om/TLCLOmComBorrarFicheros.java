package tlcl.multipais.om;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_borrar_ficheros_om: borra los ficheros seleccionados de un cliente (su cabecera en
 * TTLBHCAB y sus órdenes, con destinos, conceptos y subdetalles), todos o ninguno.
 * <p>
 * Entrada: codCliente, claseOrden, vIdOrdenesABorrar (Vector de idOrden), vAsuntosOrdenantes
 * (Vector paralelo: código de origen o cuenta del ordenante de cada fichero), usuario.
 */
public class TLCLOmComBorrarFicheros extends TLCLOperacionMulticanal {

	/** Tablas que cuelgan de cada detalle de la orden. */
	private static final String[] TABLAS_DETALLE = {"CONCEPTO_DETALLE", "DESTINO_ORDEN", "SUBDETALLE"};

	private static final String SQL_DETALLES = "SELECT idDetalle FROM DETALLE_ORDEN"
			+ " WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?";

	/**
	 * The value given matches either the origin code or the account, so one parallel vector serves
	 * both kinds of ordering party.
	 */
	private static final String SQL_CABECERA = "DELETE FROM TTLBHCAB WHERE codCliente = ? AND claseOrden = ?"
			+ " AND idOrden = ? AND (codigoOrigen = ? OR cuenta = ?)";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(false);
	}

	protected void ejecutarEnBD(TLCLControlServicio cs) throws Exception {
		String codCliente = (String) getValueAt("entrada.codCliente");
		String claseOrden = (String) getValueAt("entrada.claseOrden");
		Vector vIdOrdenes = (Vector) getValueAt("entrada.vIdOrdenesABorrar");
		Vector vAsuntos = (Vector) getValueAt("entrada.vAsuntosOrdenantes");
		Connection con = cs.getConexionBD();
		for (int i = 0; i < vIdOrdenes.size(); i++) {
			String idOrden = (String) vIdOrdenes.elementAt(i);
			PreparedStatement ps = con.prepareStatement(SQL_CABECERA);
			ps.setString(1, codCliente);
			ps.setString(2, claseOrden);
			ps.setString(3, idOrden);
			// vAsuntos is read at the same index as vIdOrdenes, so it needs at least as many
			// entries.
			ps.setString(4, (String) vAsuntos.elementAt(i));
			ps.setString(5, (String) vAsuntos.elementAt(i));
			int borradas = ps.executeUpdate();
			ps.close();
			// Details are deleted only when a header row matched this client and party; otherwise
			// the order is skipped without error.
			if (borradas > 0) {
				// Child tables go first, while DETALLE_ORDEN still holds the idDetalle values that
				// the subquery selects. Deleting the details first would leave those rows
				// unmatched.
				for (int t = 0; t < TABLAS_DETALLE.length; t++) {
					// The three parameters live inside the subquery, so borrarDeOrden binds them
					// just as for a plain delete.
					borrarDeOrden(con, "DELETE FROM " + TABLAS_DETALLE[t] + " WHERE idDetalle IN (" + SQL_DETALLES + ")",
							codCliente, claseOrden, idOrden);
				}
				borrarDeOrden(con, "DELETE FROM DETALLE_ORDEN WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?",
						codCliente, claseOrden, idOrden);
			}
		}
		// One commit at the end covers the deletes of every file in the batch.
		con.commit();
	}

	/** Ejecuta un borrado con cliente, clase de orden e idOrden como parámetros. */
	private void borrarDeOrden(Connection con, String sql, String codCliente, String claseOrden, String idOrden)
			throws Exception {
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setString(1, codCliente);
		ps.setString(2, claseOrden);
		ps.setString(3, idOrden);
		ps.executeUpdate();
		ps.close();
	}
}
