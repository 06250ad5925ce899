package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_destinatarios_existe_om_multipais: dice si el ordenante ya tiene un destinatario con
 * ese código.
 * <p>Entrada: codigoCliente, tipoOrden, claveOrdenante, claveDestinatario, sUsuarioModif. Salida:
 * existe ("OK" si existe, "KO" si no).</p>
 */
public class TLCLOmComDestinatariosExisteMultipais extends TLCLOperacionMulticanal {

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		// Same four-part key as the delete and update; claveOrdenante fills COD_ORIGEN and
		// claveDestinatario fills COD_DESTINO.
		PreparedStatement ps = control.getConexionBD().prepareStatement("SELECT COUNT(*) FROM DESTINATARIO"
				+ TLCLOmComDestinatariosConsultarMultipais.WHERE_CLAVE);
		ps.setString(1, (String) getValueAt("entrada.codigoCliente"));
		ps.setString(2, (String) getValueAt("entrada.tipoOrden"));
		ps.setString(3, (String) getValueAt("entrada.claveOrdenante"));
		ps.setString(4, (String) getValueAt("entrada.claveDestinatario"));
		ResultSet rs = ps.executeQuery();
		// COUNT(*) always returns one row, so next() is not tested. A count of 0 gives "KO".
		rs.next();
		setValueAt("salida.existe", rs.getInt(1) > 0 ? "OK" : "KO");
	}
}
