package tlcl.multipais.om;

import java.sql.Connection;
import java.sql.PreparedStatement;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfDestino;

/**
 * OM tlcl_com_destinatarios_baja_om_multipais: da de baja los destinatarios seleccionados de la
 * última consulta.
 * <p>Entrada: codigoCliente, tipoOrden, vDestinatarios (TLCLNeInfPresentacion de la consulta, con
 * los índices elegidos en vSeleccion), sUsuarioModif.</p>
 */
public class TLCLOmComDestinatariosBajaMultipais extends TLCLOperacionMulticanal {

	public void execute() throws BbvaNGException {
		// Passes false, unlike the queries; the deletes below are committed by the explicit commit
		// at the end.
		ejecutarConConexion(false);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		TLCLNeInfPresentacion presentacion = (TLCLNeInfPresentacion) getValueAt("entrada.vDestinatarios");
		Connection con = control.getConexionBD();
		PreparedStatement ps = con.prepareStatement("DELETE FROM DESTINATARIO"
				+ TLCLOmComDestinatariosConsultarMultipais.WHERE_CLAVE);
		// Each vSeleccion entry is an Integer index into vContenido of the previous query. One
		// DELETE by key per selected destination; an empty selection deletes nothing.
		for (int i = 0; i < presentacion.vSeleccion.size(); i++) {
			int indice = ((Integer) presentacion.vSeleccion.elementAt(i)).intValue();
			TLCLOmComDestinatariosConsultarMultipais.asignarClave(ps, 1,
					(TLCLNeInfDestino) presentacion.vContenido.elementAt(indice));
			ps.executeUpdate();
		}
		// Runs only after every selected row was deleted; an exception inside the loop skips it.
		con.commit();
	}
}
