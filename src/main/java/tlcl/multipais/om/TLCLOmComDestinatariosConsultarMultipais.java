package tlcl.multipais.om;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.utilidades.TLCLGnCadenas;

/**
 * OM tlcl_com_destinatarios_consultar_om_multipais: destinatarios de un ordenante, por nombre si
 * tipoOrdenacion es "1" y si no por código.
 * <p>Entrada: codigoCliente, tipoOrden, claveOrdenante, tipoOrdenacion, sUsuarioModif. Salida:
 * datosPresentacion.presentacion0 (una fila por destinatario con los campos de TLCLNeInfDestino)
 * y presentacion0 (TLCLNeInfPresentacion con los TLCLNeInfDestino en vContenido, para la baja).</p>
 * <p>También guarda la correspondencia entre los campos de TLCLNeInfDestino y las columnas de la
 * tabla DESTINATARIO que usan las OM de alta y modificación.</p>
 */
public class TLCLOmComDestinatariosConsultarMultipais extends TLCLOperacionMulticanal {

	/** Campos de TLCLNeInfDestino; la clave (cliente, clase, origen, destino) va primero */
	static final String[] CAMPOS = {"codCliente", "claseOrden", "codOrigen", "codDestino", "descDestino",
			"identificacionDestino", "domicilio1", "domicilio2", "domicilio3", "poblacion", "codProvincia",
			"numeroPostal", "codPlazaBanco", "tipoCuenta", "pais", "cuentaDestino", "codAba",
			"oficinaBancoDestino", "idInstruccion", "bancSB", "sFechaModif", "sUsuarioModif", "titularCuenta",
			"desBanco", "desInstrucc", "codSwift", "contacto", "formatoCuenta", "tipoDocumentacion", "telefono"};

	/** Columnas de DESTINATARIO, en el orden de CAMPOS */
	static final String[] COLUMNAS = {"COD_CLIENTE", "CLASE_ORDEN", "COD_ORIGEN", "COD_DESTINO", "DESC_DESTINO",
			"IDENTIFICACION_DESTINO", "DOMICILIO1", "DOMICILIO2", "DOMICILIO3", "POBLACION", "COD_PROVINCIA",
			"NUMERO_POSTAL", "COD_PLAZA_BANCO", "TIPO_CUENTA", "PAIS", "CUENTA_DESTINO", "COD_ABA",
			"OFICINA_BANCO_DESTINO", "ID_INSTRUCCION", "BANC_SB", "S_FECHA_MODIF", "S_USUARIO_MODIF", "TITULAR_CUENTA",
			"DES_BANCO", "DES_INSTRUCC", "COD_SWIFT", "CONTACTO", "FORMATO_CUENTA", "TIPO_DOCUMENTACION", "TELEFONO"};

	/** Condición de la clave de un destinatario */
	static final String WHERE_CLAVE = " WHERE COD_CLIENTE = ? AND CLASE_ORDEN = ? AND COD_ORIGEN = ? AND COD_DESTINO = ?";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio control) throws Exception {
		// Filters only by client, class and origin, so claveOrdenante is matched against
		// COD_ORIGEN. tipoOrdenacion "1" sorts by DESC_DESTINO; any other value, null included,
		// sorts by COD_DESTINO.
		StringBuffer sql = new StringBuffer("SELECT ").append(listarColumnas(""))
				.append(" FROM DESTINATARIO WHERE COD_CLIENTE = ? AND CLASE_ORDEN = ? AND COD_ORIGEN = ? ORDER BY ")
				.append("1".equals(getValueAt("entrada.tipoOrdenacion")) ? "DESC_DESTINO" : "COD_DESTINO");
		PreparedStatement ps = control.getConexionBD().prepareStatement(sql.toString());
		ps.setString(1, (String) getValueAt("entrada.codigoCliente"));
		ps.setString(2, (String) getValueAt("entrada.tipoOrden"));
		ps.setString(3, (String) getValueAt("entrada.claveOrdenante"));
		IndexedCollection filas = new IndexedCollection();
		TLCLNeInfPresentacion presentacion = new TLCLNeInfPresentacion();
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			TLCLNeInfDestino destino = new TLCLNeInfDestino();
			KeyedCollection fila = new KeyedCollection();
			for (int i = 0; i < CAMPOS.length; i++) {
				// Positional mapping: result column i+1 goes to CAMPOS[i], so CAMPOS and COLUMNAS
				// must keep the same order and length. Every name in CAMPOS must be a public field
				// of TLCLNeInfDestino, or getField throws NoSuchFieldException.
				Field campo = TLCLNeInfDestino.class.getField(CAMPOS[i]);
				// int fields are read as Integer and unboxed by Field.set; a SQL NULL in such a
				// column makes Field.set throw IllegalArgumentException.
				campo.set(destino, rs.getObject(i + 1, (Class) (campo.getType() == int.class ? Integer.class : campo.getType())));
			}
			TLCLGnCadenas.tratarCadenasObjeto(destino);
			// The keyed row is copied after tratarCadenasObjeto, so it holds the same values as
			// the destination object.
			for (int i = 0; i < CAMPOS.length; i++) {
				fila.setValueAt(CAMPOS[i], TLCLNeInfDestino.class.getField(CAMPOS[i]).get(destino));
			}
			// vContenido and filas are filled in the same order. Row n shown from presentacion0 is
			// therefore index n in vSeleccion when the baja runs.
			presentacion.vContenido.addElement(destino);
			filas.addElement(fila);
		}
		setValueAt("salida.datosPresentacion.presentacion0", filas);
		setValueAt("salida.presentacion0", presentacion);
	}

	/**
	 * Lista las columnas de DESTINATARIO separadas por comas, cada una seguida del texto dado.
	 */
	static String listarColumnas(String tras) {
		// Example: listarColumnas("") gives "COD_CLIENTE, CLASE_ORDEN, ..., TELEFONO" for SELECT
		// and INSERT. listarColumnas(" = ?") gives "COD_CLIENTE = ?, CLASE_ORDEN = ?, ..." for
		// UPDATE SET.
		StringBuffer lista = new StringBuffer();
		for (int i = 0; i < COLUMNAS.length; i++) {
			lista.append(i == 0 ? "" : ", ").append(COLUMNAS[i]).append(tras);
		}
		return lista.toString();
	}

	/**
	 * Pasa los campos del destinatario a los parámetros de la sentencia, desde la posición dada.
	 *
	 * @return la posición siguiente a la última usada
	 */
	static int asignarCampos(PreparedStatement ps, int posicion, TLCLNeInfDestino destino) throws Exception {
		// Sets 30 parameters. Starting at 1, it returns 31, the first position of the WHERE_CLAVE
		// key in the update.
		for (int i = 0; i < CAMPOS.length; i++) {
			ps.setObject(posicion++, TLCLNeInfDestino.class.getField(CAMPOS[i]).get(destino));
		}
		return posicion;
	}

	/**
	 * Pasa la clave del destinatario a los parámetros de la sentencia, desde la posición dada.
	 */
	static void asignarClave(PreparedStatement ps, int posicion, TLCLNeInfDestino destino) throws Exception {
		// Same order as WHERE_CLAVE: client, class, origin, destination, at posicion to
		// posicion+3.
		ps.setString(posicion, destino.codCliente);
		ps.setString(posicion + 1, destino.claseOrden);
		ps.setString(posicion + 2, destino.codOrigen);
		ps.setString(posicion + 3, destino.codDestino);
	}
}
