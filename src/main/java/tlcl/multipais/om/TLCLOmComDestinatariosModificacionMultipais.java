package tlcl.multipais.om;

import java.sql.PreparedStatement;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfDestino;

/**
 * OM tlcl_com_destinatarios_modificacion_om_multipais: guarda los datos modificados de un
 * destinatario sobre el registro de la clave de sus datos antiguos.
 * <p>Entrada: codigoCliente, tipoOrden, infDestinoAntiguo, infDestinoModificado
 * (TLCLNeInfDestino), sUsuarioModif.</p>
 */
public class TLCLOmComDestinatariosModificacionMultipais extends TLCLOperacionMulticanal {

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		// SET rewrites all 30 columns, the key columns included, so the key can change.
		// WHERE_CLAVE locates the row by the old key.
		PreparedStatement ps = control.getConexionBD().prepareStatement("UPDATE DESTINATARIO SET "
				+ TLCLOmComDestinatariosConsultarMultipais.listarColumnas(" = ?")
				+ TLCLOmComDestinatariosConsultarMultipais.WHERE_CLAVE);
		// Parameters 1 to 30 come from the modified data. The returned 31 is where the four
		// old-key parameters start.
		int siguiente = TLCLOmComDestinatariosConsultarMultipais.asignarCampos(ps, 1,
				(TLCLNeInfDestino) getValueAt("entrada.infDestinoModificado"));
		TLCLOmComDestinatariosConsultarMultipais.asignarClave(ps, siguiente,
				(TLCLNeInfDestino) getValueAt("entrada.infDestinoAntiguo"));
		ps.executeUpdate();
	}
}
