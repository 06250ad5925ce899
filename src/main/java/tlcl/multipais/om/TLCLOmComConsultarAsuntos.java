package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * OM tlcl_com_consultar_asuntos_om: asuntos globales que el usuario puede usar para una clase de
 * orden.
 * <p>Entrada: claseOrden, usuario. Salida: listadoAsuntos (descAsunto, codigoBancoAsunto,
 * divisaAsunto, formatoAsunto, aliasAsunto).</p>
 */
public class TLCLOmComConsultarAsuntos extends TLCLOperacionMulticanal {

	private static final String[] CAMPOS = {"descAsunto", "codigoBancoAsunto", "divisaAsunto",
			"formatoAsunto", "aliasAsunto"};

	private static final String SQL_ASUNTOS = "SELECT DESC_ASUNTO, CODIGO_BANCO_ASUNTO, DIVISA_ASUNTO,"
			+ " FORMATO_ASUNTO, ALIAS_ASUNTO FROM ASUNTO_GLOBAL WHERE USUARIO = ? AND CLASE_ORDEN = ?"
			+ " ORDER BY DESC_ASUNTO";

	public void execute() throws BbvaNGException {
		TLCLControlServicio control = new TLCLControlServicio();
		try {
			control.crearConexionBD("CashLatam", true);
			PreparedStatement ps = control.getConexionBD().prepareStatement(SQL_ASUNTOS);
			ps.setString(1, (String) getValueAt("entrada.usuario"));
			ps.setString(2, (String) getValueAt("entrada.claseOrden"));
			IndexedCollection listado = new IndexedCollection();
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				KeyedCollection fila = new KeyedCollection();
				for (int i = 0; i < CAMPOS.length; i++) {
					String valor = rs.getString(i + 1);
					fila.setValueAt(CAMPOS[i], valor == null ? "" : valor.trim());
				}
				listado.addElement(fila);
			}
			setValueAt("salida.listadoAsuntos", listado);
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		} finally {
			control.eliminarConexionBD();
		}
	}
}
