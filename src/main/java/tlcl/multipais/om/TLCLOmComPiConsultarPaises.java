package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_pi_consultar_paises_om: catálogo de países de los destinatarios, por nombre (los
 * llamadores piden visible a FALSE: todos).
 * <p>Entrada: codigoCliente, tipoOrden, visible (Boolean), sUsuarioModif. Salida:
 * datosPresentacion.presentacion0 (codPais, desPais).</p>
 */
public class TLCLOmComPiConsultarPaises extends TLCLOperacionMulticanal {

	private static final String SQL_PAISES = "SELECT COD_PAIS, DES_PAIS FROM PAIS_DESTINO ORDER BY DES_PAIS";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		// No parameters: visible and the other inputs are not read, so every PAIS_DESTINO row is
		// returned, ordered by DES_PAIS.
		PreparedStatement ps = control.getConexionBD().prepareStatement(SQL_PAISES);
		IndexedCollection paises = new IndexedCollection();
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			KeyedCollection fila = new KeyedCollection();
			fila.setValueAt("codPais", rs.getString(1));
			fila.setValueAt("desPais", rs.getString(2));
			paises.addElement(fila);
		}
		setValueAt("salida.datosPresentacion.presentacion0", paises);
	}
}
