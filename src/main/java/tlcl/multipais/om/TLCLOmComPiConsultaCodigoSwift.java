package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_pi_consulta_codigo_swift_om: bancos cuyo código SWIFT o código ABA es el dado (un
 * código vacío no busca).
 * <p>Entrada: codigoCliente, tipoOrden, codSwift, codAba, sUsuarioModif. Salida: vCodSwift (Vector
 * de filas codSwift, codAba, desBanco; vacío si el código no existe).</p>
 */
public class TLCLOmComPiConsultaCodigoSwift extends TLCLOperacionMulticanal {

	/**
	 * Each code is bound twice: the first "?" requires it to be non-empty and the second compares
	 * it. With both codes given, rows matching either are returned.
	 */
	private static final String SQL_SWIFT = "SELECT COD_SWIFT, COD_ABA, DES_BANCO FROM CODIGO_SWIFT"
			+ " WHERE (? <> '' AND COD_SWIFT = ?) OR (? <> '' AND COD_ABA = ?) ORDER BY COD_SWIFT";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		// Null or blank codes become "", so that side of the OR matches nothing. With both empty,
		// the result is an empty Vector.
		String swift = getValueAt("entrada.codSwift") == null ? "" : ((String) getValueAt("entrada.codSwift")).trim();
		String aba = getValueAt("entrada.codAba") == null ? "" : ((String) getValueAt("entrada.codAba")).trim();
		PreparedStatement ps = control.getConexionBD().prepareStatement(SQL_SWIFT);
		ps.setString(1, swift);
		ps.setString(2, swift);
		ps.setString(3, aba);
		ps.setString(4, aba);
		Vector bancos = new Vector();
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			KeyedCollection banco = new KeyedCollection();
			banco.setValueAt("codSwift", rs.getString(1));
			banco.setValueAt("codAba", rs.getString(2));
			banco.setValueAt("desBanco", rs.getString(3));
			bancos.addElement(banco);
		}
		setValueAt("salida.vCodSwift", bancos);
	}
}
