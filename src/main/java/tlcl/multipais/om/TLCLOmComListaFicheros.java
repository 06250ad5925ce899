package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_lista_ficheros_om: lista los ficheros (cabeceras de orden, tabla TTLBHCAB) de un
 * cliente para un tipo de orden.
 * <p>
 * Entrada: codigoCliente, tipoOrden, piTipoOrden (sufijo del tipo, p. ej. T en TINT), sUsuarioModif.
 * Salida: datosPresentacion.presentacion0, una fila por fichero con idOrden, tipoOrden,
 * codigoOrigen, codCuentaOrigen, codBancoCsb (texto numérico), nombreFichero, fechaProceso,
 * numeroOrdenes, importeTotal, codDivisa y codEstado.
 */
public class TLCLOmComListaFicheros extends TLCLOperacionMulticanal {

	private static final String SQL_FICHEROS = "SELECT idOrden, claseOrden, codigoOrigen, cuenta, bancSb, nombreFichero,"
			+ " fechProceso, numeroOrdenes, sumImportes, codDivisa, codEstado FROM TTLBHCAB"
			+ " WHERE codCliente = ? AND claseOrden = ? ORDER BY idOrden";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio cs) throws Exception {
		String piTipoOrden = (String) getValueAt("entrada.piTipoOrden");
		// Class is tipoOrden followed by the trimmed suffix, e.g. "TIN" + " T" gives "TINT". A
		// null suffix leaves tipoOrden unchanged.
		String claseOrden = (String) getValueAt("entrada.tipoOrden") + (piTipoOrden == null ? "" : piTipoOrden.trim());
		PreparedStatement ps = cs.getConexionBD().prepareStatement(SQL_FICHEROS);
		ps.setString(1, (String) getValueAt("entrada.codigoCliente"));
		ps.setString(2, claseOrden);
		ResultSet rs = ps.executeQuery();
		IndexedCollection icFicheros = new IndexedCollection();
		while (rs.next()) {
			KeyedCollection kcFichero = new KeyedCollection();
			// Output keys are not the column names: claseOrden becomes tipoOrden, cuenta becomes
			// codCuentaOrigen, fechProceso becomes fechaProceso, sumImportes becomes importeTotal.
			kcFichero.setValueAt("idOrden", rs.getString("idOrden"));
			kcFichero.setValueAt("tipoOrden", rs.getString("claseOrden"));
			kcFichero.setValueAt("codigoOrigen", rs.getString("codigoOrigen"));
			kcFichero.setValueAt("codCuentaOrigen", rs.getString("cuenta"));
			// getInt gives 0 for SQL NULL, so codBancoCsb and numeroOrdenes are "0" in that case.
			kcFichero.setValueAt("codBancoCsb", String.valueOf(rs.getInt("bancSb")));
			kcFichero.setValueAt("nombreFichero", rs.getString("nombreFichero"));
			kcFichero.setValueAt("fechaProceso", rs.getString("fechProceso"));
			kcFichero.setValueAt("numeroOrdenes", String.valueOf(rs.getInt("numeroOrdenes")));
			// String.valueOf on a null BigDecimal yields the text "null".
			kcFichero.setValueAt("importeTotal", String.valueOf(rs.getBigDecimal("sumImportes")));
			kcFichero.setValueAt("codDivisa", rs.getString("codDivisa"));
			kcFichero.setValueAt("codEstado", rs.getString("codEstado"));
			icFicheros.addElement(kcFichero);
		}
		ps.close();
		setValueAt("salida.datosPresentacion.presentacion0", icFicheros);
	}
}
