package tlcl.multipais.om;

import java.sql.PreparedStatement;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.utilidades.TLCLTrace;

/**
 * OM tlcl_com_destinatarios_alta_om_multipais: da de alta un destinatario.
 * <p>Entrada: codigoCliente, tipoOrden, infDestino (TLCLNeInfDestino), sUsuarioModif.</p>
 */
public class TLCLOmComDestinatariosAltaMultipais extends TLCLOperacionMulticanal {

	public void execute() throws BbvaNGException {
		TLCLControlServicio control = new TLCLControlServicio();
		try {
			String[] columnas = TLCLOmComDestinatariosConsultarMultipais.COLUMNAS;
			StringBuffer sql = new StringBuffer("INSERT INTO DESTINATARIO (");
			StringBuffer valores = new StringBuffer();
			for (int i = 0; i < columnas.length; i++) {
				sql.append(i == 0 ? "" : ", ").append(columnas[i]);
				valores.append(i == 0 ? "?" : ", ?");
			}
			sql.append(") VALUES (").append(valores).append(')');
			control.crearConexionBD("CashLatam", true);
			PreparedStatement ps = control.getConexionBD().prepareStatement(sql.toString());
			TLCLOmComDestinatariosConsultarMultipais.asignarCampos(ps, 1, (TLCLNeInfDestino) getValueAt("entrada.infDestino"));
			ps.executeUpdate();
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		} finally {
			control.eliminarConexionBD();
		}
	}
}
