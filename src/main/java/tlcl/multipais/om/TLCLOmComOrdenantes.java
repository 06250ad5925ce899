/*
 * Lists the ORDENANTE rows for a client and order type, ordered by CODIGO_ORIGEN, and narrows them
 * to one bank when a code is given. The SQL text and its parameter array are built together so
 * that the placeholders and values stay in step. Both are then passed with CAMPOS to the inherited
 * consultarFilas, whose result is stored as salida.listadoOrdenantes.
 */
package tlcl.multipais.om;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * OM tlcl_com_ordenantes_om: lista los ordenantes (orígenes) de un cliente para un tipo de orden,
 * y si llega <code>entrada.codigoBanco</code>, solo los de ese banco.
 * <p>Entrada: codigoCliente, tipoOrden, usuario [, codigoBanco]. Salida: listadoOrdenantes.</p>
 */
public class TLCLOmComOrdenantes extends TLCLOperacionMulticanal {

	/** Campos de cada fila del listado, en el orden de las columnas de la consulta */
	private static final String[] CAMPOS = {"codigoCliente", "claseOrden", "codigoPresentador",
			"sufijoPresentador", "codigoOrigen", "tipoDocIdentificacion", "numeroDocIdentificacion",
			"personaContacto", "telefonoContacto", "codigoProvincia", "descripcionOrigen", "domiOrigen1",
			"domiOrigen2", "domiOrigen3", "localidad", "sufijoPostal", "numeroReferencia", "tipoReferencia",
			"referenciaAutorMt101", "tipoConcepto", "alfaNumero", "codigoReferenciaMt101", "codigoSwift",
			"codigoBanco", "paisOrdenante", "tipoEmisor", "desONombre", "desODirecc", "codOCp2", "codSociedad"};

	/**
	 * The query ends at the client and class condition so that the optional bank filter and the
	 * ORDER BY can be appended after it.
	 */
	private static final String SQL_ORDENANTES = "SELECT CODIGO_CLIENTE, CLASE_ORDEN, CODIGO_PRESENTADOR,"
			+ " SUFIJO_PRESENTADOR, CODIGO_ORIGEN, TIPO_DOC_IDENTIFICACION, NUMERO_DOC_IDENTIFICACION,"
			+ " PERSONA_CONTACTO, TELEFONO_CONTACTO, CODIGO_PROVINCIA, DESCRIPCION_ORIGEN, DOMI_ORIGEN1,"
			+ " DOMI_ORIGEN2, DOMI_ORIGEN3, LOCALIDAD, SUFIJO_POSTAL, NUMERO_REFERENCIA, TIPO_REFERENCIA,"
			+ " REFERENCIA_AUTOR_MT101, TIPO_CONCEPTO, ALFA_NUMERO, CODIGO_REFERENCIA_MT101, CODIGO_SWIFT,"
			+ " CODIGO_BANCO, PAIS_ORDENANTE, TIPO_EMISOR, DES_O_NOMBRE, DES_O_DIRECC, COD_O_CP2, COD_SOCIEDAD"
			+ " FROM ORDENANTE WHERE CODIGO_CLIENTE = ? AND CLASE_ORDEN = ?";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		String banco = (String) getValueAt("entrada.codigoBanco");
		// A codigoBanco that is null, empty or only blanks means no bank filter.
		boolean porBanco = banco != null && banco.trim().length() > 0;
		String cliente = (String) getValueAt("entrada.codigoCliente");
		String tipoOrden = (String) getValueAt("entrada.tipoOrden");
		// The bank code is trimmed and parsed as an integer, so " 12 " binds 12. Non-numeric text
		// throws NumberFormatException. The array needs three values with the filter and two
		// without, matching the placeholders.
		Object[] parametros = porBanco ? new Object[] {cliente, tipoOrden, Integer.valueOf(banco.trim())}
				: new Object[] {cliente, tipoOrden};
		setValueAt("salida.listadoOrdenantes", consultarFilas(control, SQL_ORDENANTES
				+ (porBanco ? " AND CODIGO_BANCO = ?" : "") + " ORDER BY CODIGO_ORIGEN", parametros, CAMPOS));
	}
}
