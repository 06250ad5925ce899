package tlcl.multipais.om;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_consultar_asuntos_om: asuntos globales que el usuario puede usar para una clase de
 * orden.
 * <p>Entrada: claseOrden, usuario. Salida: listadoAsuntos (descAsunto, codigoBancoAsunto,
 * divisaAsunto, formatoAsunto, aliasAsunto).</p>
 */
public class TLCLOmComConsultarAsuntos extends TLCLOperacionMulticanal {

	/**
	 * Output field names, listed in the same order as the columns of SQL_ASUNTOS.
	 */
	private static final String[] CAMPOS = {"descAsunto", "codigoBancoAsunto", "divisaAsunto",
			"formatoAsunto", "aliasAsunto"};

	/**
	 * Returns only the rows of the given user and order class, sorted by description.
	 */
	private static final String SQL_ASUNTOS = "SELECT DESC_ASUNTO, CODIGO_BANCO_ASUNTO, DIVISA_ASUNTO,"
			+ " FORMATO_ASUNTO, ALIAS_ASUNTO FROM ASUNTO_GLOBAL WHERE USUARIO = ? AND CLASE_ORDEN = ?"
			+ " ORDER BY DESC_ASUNTO";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		// Parameters follow placeholder order: user first, then order class.
		setValueAt("salida.listadoAsuntos", consultarFilas(control, SQL_ASUNTOS,
				new Object[] {(String) getValueAt("entrada.usuario"), (String) getValueAt("entrada.claseOrden")}, CAMPOS));
	}
}
