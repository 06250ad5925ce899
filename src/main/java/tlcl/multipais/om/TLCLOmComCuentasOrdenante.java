/*
 * Reads the charge accounts of one originator from CUENTA_ORDENANTE and returns them as a list of
 * keyed rows. ejecutarEnBD binds the three input keys to the query and walks the result set,
 * ordered by DESC_CUENTA. It builds one KeyedCollection per row and then stores the whole
 * IndexedCollection in salida.listadoCuentas.
 */
package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_cuentas_ordenante_om: cuentas de cargo de un ordenante (tabla CUENTA_ORDENANTE).
 * <p>
 * Entrada: codigoCliente, tipoOrden, codigoOrigen, usuario. Salida: listadoCuentas, una fila por
 * cuenta con codigoDivisa, descCuenta, codigoBancoCSB, codigoSwift, aliasCuenta y
 * fmtoAsuntoEntrada.
 */
public class TLCLOmComCuentasOrdenante extends TLCLOperacionMulticanal {

	private static final String SQL_CUENTAS = "SELECT CODIGO_DIVISA, DESC_CUENTA, CODIGO_BANCO_CSB, CODIGO_SWIFT,"
			+ " ALIAS_CUENTA, FMTO_ASUNTO_ENTRADA FROM CUENTA_ORDENANTE WHERE COD_CLIENTE = ? AND CLASE_ORDEN = ?"
			+ " AND COD_ORIGEN = ? ORDER BY DESC_CUENTA";

	public void execute() throws BbvaNGException {
		// TLCLOmComConsultarAsuntos, which also only reads, passes true as well; the operations
		// that delete pass false and commit themselves.
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio cs) throws Exception {
		PreparedStatement ps = cs.getConexionBD().prepareStatement(SQL_CUENTAS);
		// Parameter order follows the WHERE clause: client, then order class (taken from
		// tipoOrden), then origin.
		ps.setString(1, (String) getValueAt("entrada.codigoCliente"));
		ps.setString(2, (String) getValueAt("entrada.tipoOrden"));
		ps.setString(3, (String) getValueAt("entrada.codigoOrigen"));
		ResultSet rs = ps.executeQuery();
		// When no row matches, the output is an empty collection rather than a missing value.
		IndexedCollection icCuentas = new IndexedCollection();
		while (rs.next()) {
			KeyedCollection kcCuenta = new KeyedCollection();
			kcCuenta.setValueAt("codigoDivisa", rs.getString("CODIGO_DIVISA"));
			kcCuenta.setValueAt("descCuenta", rs.getString("DESC_CUENTA"));
			kcCuenta.setValueAt("codigoBancoCSB", rs.getString("CODIGO_BANCO_CSB"));
			kcCuenta.setValueAt("codigoSwift", rs.getString("CODIGO_SWIFT"));
			kcCuenta.setValueAt("aliasCuenta", rs.getString("ALIAS_CUENTA"));
			kcCuenta.setValueAt("fmtoAsuntoEntrada", rs.getString("FMTO_ASUNTO_ENTRADA"));
			icCuentas.addElement(kcCuenta);
		}
		// Under JDBC rules, closing the statement also closes the ResultSet it produced.
		ps.close();
		setValueAt("salida.listadoCuentas", icCuentas);
	}
}
