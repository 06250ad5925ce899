package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_referencia_servicio_om: indica si el servicio del menú ya está contratado (tabla
 * SERVICIO_CONTRATADO).
 * <p>
 * Entrada: codServicio. Salida: contratado, "S" si lo está y "N" si no.
 */
public class TLCLOmComReferenciaServicio extends TLCLOperacionMulticanal {

	private static final String SQL_CONTRATADO = "SELECT COUNT(*) FROM SERVICIO_CONTRATADO WHERE COD_SERVICIO = ?";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio cs) throws Exception {
		PreparedStatement ps = cs.getConexionBD().prepareStatement(SQL_CONTRATADO);
		ps.setString(1, (String) getValueAt("entrada.codServicio"));
		ResultSet rs = ps.executeQuery();
		// COUNT(*) always yields one row. Any count above 0, several rows included, gives "S".
		rs.next();
		setValueAt("salida.contratado", rs.getInt(1) > 0 ? "S" : "N");
		ps.close();
	}
}
