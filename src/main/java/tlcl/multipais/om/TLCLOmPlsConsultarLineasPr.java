package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfLineas;

/**
 * OM tlcl_pls_consultar_lineas_om_pr: líneas PE (PLS) de un origen en el estado pedido. Un estado
 * negativo pide las líneas en cualquier estado distinto de su valor absoluto.
 * <p>Entrada: sCodigoCliente, sClaseOrden, infLinea (TLCLNeInfLineas), criterioOrdenacion,
 * sUsuario. Salida: listaLineas (codIdOrigen, codLinea, codEstadoLinea).</p>
 */
public class TLCLOmPlsConsultarLineasPr extends TLCLOperacionMulticanal {

	private static final String SQL_LINEAS = "SELECT COD_ID_ORIGEN, COD_LINEA, COD_ESTADO_LINEA FROM LINEA_PLS"
			+ " WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ? AND COD_ID_ORIGEN = ?";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		TLCLNeInfLineas infLinea = (TLCLNeInfLineas) getValueAt("entrada.infLinea");
		// codEstadoLineaACT must be integer text (spaces trimmed), or NumberFormatException is
		// thrown. Example: "-3" selects lines with state other than 3, and "3" selects state 3.
		int estado = Integer.parseInt(infLinea.codEstadoLineaACT.trim());
		PreparedStatement ps = control.getConexionBD().prepareStatement(SQL_LINEAS
				+ (estado < 0 ? " AND COD_ESTADO_LINEA <> ?" : " AND COD_ESTADO_LINEA = ?") + " ORDER BY COD_LINEA");
		ps.setString(1, (String) getValueAt("entrada.sCodigoCliente"));
		ps.setString(2, (String) getValueAt("entrada.sClaseOrden"));
		ps.setString(3, infLinea.codIdOrigen);
		// The absolute value is bound in both cases; only the operator in the SQL changes.
		ps.setInt(4, Math.abs(estado));
		IndexedCollection lineas = new IndexedCollection();
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			KeyedCollection fila = new KeyedCollection();
			fila.setValueAt("codIdOrigen", rs.getString(1));
			fila.setValueAt("codLinea", rs.getString(2));
			// State is returned as decimal text; a SQL NULL state gives "0".
			fila.setValueAt("codEstadoLinea", String.valueOf(rs.getInt(3)));
			lineas.addElement(fila);
		}
		setValueAt("salida.listaLineas", lineas);
	}
}
