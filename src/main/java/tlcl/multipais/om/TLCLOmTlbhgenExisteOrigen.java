package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlbhgen_existe_origen_om: indica si un código de origen (ordenante) ya existe para el cliente
 * y el tipo de orden (tabla ORDENANTE).
 * <p>
 * Entrada: codigoCliente, tipoOrden, codigoPresentador y sufijoPresentador (vacíos: cualquiera),
 * codOrigen, usuario. Salida: existe, "OK" si existe y "NO" si no.
 */
public class TLCLOmTlbhgenExisteOrigen extends TLCLOperacionMulticanal {

	/**
	 * The presenter and suffix filters each use two placeholders: when the bound value is empty
	 * the test is true, so any presenter or suffix matches.
	 */
	private static final String SQL_EXISTE = "SELECT COUNT(*) FROM ORDENANTE WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ?"
			+ " AND CODIGO_ORIGEN = ? AND (? = '' OR CODIGO_PRESENTADOR = ?) AND (? = '' OR SUFIJO_PRESENTADOR = ?)";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio cs) throws Exception {
		String presentador = (String) getValueAt("entrada.codigoPresentador");
		String sufijo = (String) getValueAt("entrada.sufijoPresentador");
		// A null value is treated as empty, so a missing presenter or suffix also matches any.
		presentador = presentador == null ? "" : presentador;
		sufijo = sufijo == null ? "" : sufijo;
		PreparedStatement ps = cs.getConexionBD().prepareStatement(SQL_EXISTE);
		ps.setString(1, (String) getValueAt("entrada.codigoCliente"));
		ps.setString(2, (String) getValueAt("entrada.tipoOrden"));
		ps.setString(3, (String) getValueAt("entrada.codOrigen"));
		// Each optional value is bound twice, once for the empty test and once for the column
		// comparison.
		ps.setString(4, presentador);
		ps.setString(5, presentador);
		ps.setString(6, sufijo);
		ps.setString(7, sufijo);
		ResultSet rs = ps.executeQuery();
		// COUNT(*) with no GROUP BY always returns exactly one row, so the result of next() is not
		// checked.
		rs.next();
		setValueAt("salida.existe", rs.getInt(1) > 0 ? "OK" : "NO");
		ps.close();
	}
}
