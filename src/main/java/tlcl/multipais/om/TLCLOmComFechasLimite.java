package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_fechas_limite_om: ventana de fechas de ejecución admitida para una clase de orden y
 * un banco (tabla FECHA_LIMITE).
 * <p>
 * Entrada: claseOrden, codBancoGbl, sUsuarioModif. Salida: limiteSup y limiteInf, días en texto
 * decimal (null si la clase y el banco no tienen ventana).
 */
public class TLCLOmComFechasLimite extends TLCLOperacionMulticanal {

	private static final String SQL_LIMITES = "SELECT LIMITE_SUP, LIMITE_INF FROM FECHA_LIMITE WHERE CLASE_ORDEN = ?"
			+ " AND COD_BANCO_GBL = ?";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio cs) throws Exception {
		PreparedStatement ps = cs.getConexionBD().prepareStatement(SQL_LIMITES);
		ps.setString(1, (String) getValueAt("entrada.claseOrden"));
		ps.setString(2, (String) getValueAt("entrada.codBancoGbl"));
		ResultSet rs = ps.executeQuery();
		// Only the first row is read; with no row, both outputs are null. getInt returns 0 for SQL
		// NULL, so a NULL limit comes out as "0" rather than null.
		boolean hay = rs.next();
		setValueAt("salida.limiteSup", hay ? String.valueOf(rs.getInt(1)) : null);
		setValueAt("salida.limiteInf", hay ? String.valueOf(rs.getInt(2)) : null);
		ps.close();
	}
}
