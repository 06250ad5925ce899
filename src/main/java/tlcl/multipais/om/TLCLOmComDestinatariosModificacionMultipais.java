package tlcl.multipais.om;

import java.sql.PreparedStatement;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.utilidades.TLCLTrace;

/**
 * OM tlcl_com_destinatarios_modificacion_om_multipais: guarda los datos modificados de un
 * destinatario sobre el registro de la clave de sus datos antiguos.
 * <p>Entrada: codigoCliente, tipoOrden, infDestinoAntiguo, infDestinoModificado
 * (TLCLNeInfDestino), sUsuarioModif.</p>
 */
public class TLCLOmComDestinatariosModificacionMultipais extends TLCLOperacionMulticanal {

	public void execute() throws BbvaNGException {
		TLCLControlServicio control = new TLCLControlServicio();
		try {
			String[] columnas = TLCLOmComDestinatariosConsultarMultipais.COLUMNAS;
			StringBuffer sql = new StringBuffer("UPDATE DESTINATARIO SET ");
			for (int i = 0; i < columnas.length; i++) {
				sql.append(i == 0 ? "" : ", ").append(columnas[i]).append(" = ?");
			}
			sql.append(TLCLOmComDestinatariosConsultarMultipais.WHERE_CLAVE);
			control.crearConexionBD("CashLatam", true);
			PreparedStatement ps = control.getConexionBD().prepareStatement(sql.toString());
			int siguiente = TLCLOmComDestinatariosConsultarMultipais.asignarCampos(ps, 1,
					(TLCLNeInfDestino) getValueAt("entrada.infDestinoModificado"));
			TLCLOmComDestinatariosConsultarMultipais.asignarClave(ps, siguiente,
					(TLCLNeInfDestino) getValueAt("entrada.infDestinoAntiguo"));
			ps.executeUpdate();
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		} finally {
			control.eliminarConexionBD();
		}
	}
}
