package tlcl.multipais.om;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;

/**
 * OM tlcl_com_baja_ordenantes_om: da de baja los ordenantes de la lista, todos o ninguno.
 * <p>Entrada: codigoCliente, tipoOrden, listaOrdenantes (Vector de TLCLNeInfOrigen, puede estar
 * vacío), usuario. Salida: resultado ("OK" o "KO") y mensaje (los orígenes que no existen).</p>
 */
public class TLCLOmComBajaOrdenantes extends TLCLOperacionMulticanal {

	private static final String SQL_BAJA = "DELETE FROM ORDENANTE"
			+ " WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ? AND CODIGO_ORIGEN = ?";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(false);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		Vector lista = (Vector) getValueAt("entrada.listaOrdenantes");
		StringBuffer noExisten = new StringBuffer();
		Connection con = control.getConexionBD();
		// One statement is reused for every origin; only its three parameters change on each pass.
		PreparedStatement ps = con.prepareStatement(SQL_BAJA);
		// An empty list deletes nothing and ends in the OK branch.
		for (int i = 0; i < lista.size(); i++) {
			TLCLNeInfOrigen origen = (TLCLNeInfOrigen) lista.elementAt(i);
			ps.setString(1, origen.codCliente);
			ps.setString(2, origen.claseOrden);
			ps.setString(3, origen.codOrigen);
			// Zero rows means the origin did not exist. Its code is collected and the loop carries
			// on, so every missing origin is reported.
			if (ps.executeUpdate() == 0) {
				// The separator goes only between codes; for example, missing A and C gives "A,
				// C".
				noExisten.append(noExisten.length() == 0 ? "" : ", ").append(origen.codOrigen);
			}
		}
		// The commit happens only if every delete hit a row. A single missing origin rolls back
		// all the deletes, so the list is removed whole or not at all.
		if (noExisten.length() == 0) {
			con.commit();
			setValueAt("salida.resultado", "OK");
			setValueAt("salida.mensaje", "");
		} else {
			control.rollbackBD();
			setValueAt("salida.resultado", "KO");
			setValueAt("salida.mensaje", "No existen los ordenantes: " + noExisten);
		}
	}
}
