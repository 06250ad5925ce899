/*
 * Inserts one DESTINATARIO row from entrada.infDestino. The column list, the placeholder count and
 * the bound values all come from the shared arrays in TLCLOmComDestinatariosConsultarMultipais, so
 * they stay aligned by index.
 */
package tlcl.multipais.om;

import java.sql.PreparedStatement;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfDestino;

/**
 * OM tlcl_com_destinatarios_alta_om_multipais: da de alta un destinatario.
 * <p>Entrada: codigoCliente, tipoOrden, infDestino (TLCLNeInfDestino), sUsuarioModif.</p>
 */
public class TLCLOmComDestinatariosAltaMultipais extends TLCLOperacionMulticanal {

	public void execute() throws BbvaNGException {
		// The delete operations pass false and call commit themselves. This one passes true and
		// never commits here.
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		StringBuffer valores = new StringBuffer();
		// Builds one placeholder per column. With 30 columns this gives 30 question marks,
		// matching the 30 values that asignarCampos binds from position 1.
		for (int i = 0; i < TLCLOmComDestinatariosConsultarMultipais.COLUMNAS.length; i++) {
			valores.append(i == 0 ? "?" : ", ?");
		}
		PreparedStatement ps = control.getConexionBD().prepareStatement("INSERT INTO DESTINATARIO ("
				+ TLCLOmComDestinatariosConsultarMultipais.listarColumnas("") + ") VALUES (" + valores + ")");
		TLCLOmComDestinatariosConsultarMultipais.asignarCampos(ps, 1, (TLCLNeInfDestino) getValueAt("entrada.infDestino"));
		ps.executeUpdate();
	}
}
