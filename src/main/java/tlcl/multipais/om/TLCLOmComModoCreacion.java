package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.cf.TLCLNeInfCatalogoModosCreacion;

/**
 * OM tlcl_com_modo_creacion_om: modos de creación de órdenes habilitados para un cliente, un tipo
 * de orden y un banco (tabla MODO_CREACION).
 * <p>
 * Entrada: codCliente, tipoOrden, sUsuarioModif, banco (Integer). Salida: modoCreacion, Vector
 * (vacío si no hay ninguno) de filas con infModoCreacion (TLCLNeInfCatalogoModosCreacion).
 */
public class TLCLOmComModoCreacion extends TLCLOperacionMulticanal {

	private static final String SQL_MODOS = "SELECT MEDIO_CREACION FROM MODO_CREACION WHERE COD_CLIENTE = ?"
			+ " AND TIPO_ORDEN = ? AND BANCO = ? ORDER BY MEDIO_CREACION";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio cs) throws Exception {
		PreparedStatement ps = cs.getConexionBD().prepareStatement(SQL_MODOS);
		ps.setString(1, (String) getValueAt("entrada.codCliente"));
		ps.setString(2, (String) getValueAt("entrada.tipoOrden"));
		// banco must arrive as an Integer. Another type throws ClassCastException, and null throws
		// NullPointerException on intValue.
		ps.setInt(3, ((Integer) getValueAt("entrada.banco")).intValue());
		ResultSet rs = ps.executeQuery();
		// Each element is a KeyedCollection holding one TLCLNeInfCatalogoModosCreacion under
		// "infModoCreacion". Only medioCreacion is filled, and rows are ordered by MEDIO_CREACION.
		Vector vModos = new Vector();
		while (rs.next()) {
			TLCLNeInfCatalogoModosCreacion infModo = new TLCLNeInfCatalogoModosCreacion();
			infModo.medioCreacion = rs.getString(1);
			KeyedCollection kcModo = new KeyedCollection();
			kcModo.setValueAt("infModoCreacion", infModo);
			vModos.addElement(kcModo);
		}
		ps.close();
		setValueAt("salida.modoCreacion", vModos);
	}
}
