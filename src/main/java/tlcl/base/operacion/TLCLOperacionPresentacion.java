package tlcl.base.operacion;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.ii.sf.operacion.Definiciones;
import com.grupobbva.ii.sf.operacion.OperacionMulticanal;
import com.grupobbva.ii.sf.operacion.OperacionPresentacion;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.utilidades.TLCLTrace;

/**
 * Operación de presentación de la aplicación: crea y ejecuta las operaciones multicanal (OM) sobre
 * sus datos <code>&lt;om&gt;-data</code>, da los datos del usuario conectado (sesión) y consulta
 * el catálogo de bancos.
 */
public class TLCLOperacionPresentacion extends OperacionPresentacion {

	/** Recurso de base de datos del catálogo de bancos. */
	static final String RECURSO_GLOBAL = "GlobalComun";

	/** Nombre de la OM en curso. */
	private String nombreOM;

	public TLCLOperacionPresentacion() {
		super();
	}

	public TLCLOperacionPresentacion(String anOperationName) throws java.io.IOException {
		super(anOperationName);
	}

	public TLCLOperacionPresentacion(String anOperationName, Context aParentContext)
			throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOperacionPresentacion(String anOperationName, String aParentContext)
			throws java.io.IOException, DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public String getNombreOM() {
		return nombreOM;
	}

	public void setNombreOM(String nombreOM) {
		this.nombreOM = nombreOM;
	}

	/**
	 * Crea la OM del nombre dado sobre los datos <code>&lt;om&gt;-data</code> del contexto de la
	 * operación. Si ya existen (de una ejecución anterior) se reutilizan tal cual, de modo que su
	 * <code>salida</code> sigue legible sin volver a ejecutarla.
	 *
	 * @param omName nombre de la OM, p. ej. tlcl_com_ordenantes_om
	 * @return la OM
	 */
	public OperacionMulticanal creaOM(String omName) throws BbvaNGException {
		try {
			// For example, tlcl_com_ordenantes_om uses the data tlcl_com_ordenantes_om-data.
			String nombreDatos = omName + "-data";
			Object datos = getContext().getValueAt(nombreDatos);
			// The data is built only when it is missing or is not a KeyedCollection. Otherwise the
			// existing entrada and salida are kept.
			if (!(datos instanceof KeyedCollection)) {
				KeyedCollection nuevos = new KeyedCollection(nombreDatos);
				nuevos.addElement(new KeyedCollection("entrada"));
				nuevos.addElement(new KeyedCollection("salida"));
				getContext().addElement(nuevos);
				datos = nuevos;
			}
			OperacionMulticanal om = (OperacionMulticanal) Definiciones.crear("om", omName, null);
			om.setName(omName);
			om.setDatos((KeyedCollection) datos);
			return om;
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLOperacionPresentacion", "creaOM", omName, e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * Ejecuta la OM. Un error del servidor llega como BbvaNGException.
	 */
	public void ejecutarOM(OperacionMulticanal om) throws BbvaNGException {
		try {
			// A BbvaNGException passes through untouched and untraced. Only other exceptions are
			// traced and typed.
			om.execute();
		} catch (BbvaNGException e) {
			throw e;
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLOperacionPresentacion", "ejecutarOM", om.getName(), e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/* Datos del usuario conectado (sesión). */

	/** @return la referencia externa del cliente */
	public String getRefExterna() {
		// Each session getter casts getDato, so a non-String value throws ClassCastException.
		return (String) getDato("s_cod_refext");
	}

	public String getUsuario() {
		return (String) getDato("usuario");
	}

	/** @return la referencia de la empresa */
	public String getEmpresa() {
		return (String) getDato("empresa");
	}

	/** @return la referencia del asunto de la conexión, p. ej. "0085" */
	public String getASTReferencia() {
		return (String) getDato("ASTReferencia");
	}

	public String getIdSession() {
		return (String) getDato("idSession");
	}

	public String getCanal() {
		return (String) getDato("canal");
	}

	public String getBancoProductoReferencia() {
		return (String) getDato("bancoProductoReferencia");
	}

	public String getProducto() {
		return (String) getDato("producto");
	}

	public String getSubproducto() {
		return (String) getDato("subproducto");
	}

	public String getPerfilUsuario() {
		return (String) getDato("perfilUsuario");
	}

	/** @return el código del servicio del menú por el que se entró */
	public String getCodigoServicioMenu() {
		return (String) getDato("codigoServicioMenu");
	}

	/** @return el número de idioma del usuario (s_idioma) */
	public int getIdioma() {
		// A missing s_idioma throws NullPointerException, and non-numeric text throws
		// NumberFormatException. Surrounding blanks are tolerated.
		return Integer.parseInt(getDato("s_idioma").toString().trim());
	}

	/** @return el banco del asunto u ordenante elegido, que comparten el proceso y sus operaciones */
	public Integer getBancoAsunto() {
		// Takes an Integer or numeric text, so " 12 " gives 12. A missing value gives null.
		return aEntero(getDato("bancoAsunto"));
	}

	public void setBancoAsunto(Integer bancoAsunto) throws DSEObjectNotFoundException, DSEInvalidArgumentException {
		setDato("bancoAsunto", bancoAsunto);
	}

	/**
	 * @param tipoOrden tipo de orden
	 * @return si el usuario puede mantener los datos fijos (ordenantes) de ese tipo de orden: está
	 *         en la lista datosFijos de la sesión
	 */
	public boolean accesoDatosFijos(String tipoOrden) {
		// A missing list or a null tipoOrden means no access.
		Object tipos = getDato("datosFijos");
		if (tipos == null || tipoOrden == null) {
			return false;
		}
		// The list is comma-separated and compared trimmed and ignoring case. With "NOM, tra",
		// both "TRA" and " nom" match.
		String[] lista = tipos.toString().split(",");
		for (int i = 0; i < lista.length; i++) {
			if (lista[i].trim().equalsIgnoreCase(tipoOrden.trim())) {
				return true;
			}
		}
		return false;
	}

	/** @return si el canal del usuario tiene nóminas ciegas (dato nominasCiegas de la sesión) */
	public boolean accesoNominasCiegas() {
		// String.valueOf turns a missing value into "null", which is not "true", so a missing
		// value means no access.
		return "true".equalsIgnoreCase(String.valueOf(getDato("nominasCiegas")).trim());
	}

	/* Catálogo de bancos (tabla BANCO). */

	public String getDescripcionBanco(Integer codBanco) throws BbvaNGException {
		return (String) consultarBanco("DES_BANCO", "COD_BANCO", codBanco);
	}

	/** @return el país del banco, p. ej. "AR" */
	public String getBancoPresentacion(Integer codBanco) throws BbvaNGException {
		return (String) consultarBanco("PAIS_PRESENTACION", "COD_BANCO", codBanco);
	}

	/** @return el código ISO del país del banco, p. ej. "MX" */
	public String getPaisISOBanco(Integer codBanco) throws BbvaNGException {
		return (String) consultarBanco("PAIS_ISO", "COD_BANCO", codBanco);
	}

	/** @return el código nacional del banco */
	public Object getCodNacionalBanco(Integer codBanco) throws BbvaNGException {
		return consultarBanco("COD_NACIONAL", "COD_BANCO", codBanco);
	}

	/**
	 * @param nombreConstante nombre del banco en el catálogo, p. ej. BANCO_BANCOMER
	 * @return el código del banco
	 */
	public Integer getCodigoBanco(String nombreConstante) throws BbvaNGException {
		return aEntero(consultarBanco("COD_BANCO", "NOMBRE_CONSTANTE", nombreConstante));
	}

	/**
	 * Lee una columna del banco de la tabla BANCO.
	 *
	 * @return el valor, o null si el banco no está
	 */
	static Object consultarBanco(String columna, String columnaClave, Object clave) throws BbvaNGException {
		// A null key returns null without opening a connection.
		if (clave == null) {
			return null;
		}
		TLCLControlServicio cs = new TLCLControlServicio();
		try {
			// Opens its own autocommit connection to GlobalComun, separate from any OM connection.
			cs.crearConexionBD(RECURSO_GLOBAL, true);
			// Only the key is bound. columna and columnaClave go into the SQL text, so only column
			// names may be passed.
			PreparedStatement ps = cs.getConexionBD().prepareStatement(
					"SELECT " + columna + " FROM BANCO WHERE " + columnaClave + " = ?");
			ps.setObject(1, clave);
			ResultSet rs = ps.executeQuery();
			// Only the first matching row is read. No matching row gives null.
			Object valor = rs.next() ? rs.getObject(1) : null;
			rs.close();
			ps.close();
			return valor;
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLOperacionPresentacion", "consultarBanco", String.valueOf(clave), e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		} finally {
			// The connection is released on both success and error.
			cs.eliminarConexionBD();
		}
	}

	static Integer aEntero(Object valor) {
		// null stays null, and an Integer is returned as is.
		if (valor == null || valor instanceof Integer) {
			return (Integer) valor;
		}
		// Parses the trimmed text. Non-numeric text throws NumberFormatException.
		return new Integer(valor.toString().trim());
	}

	/* Copias de colecciones. */

	/**
	 * Copia las filas de una colección indexada en otra, cuyas filas anteriores se quitan.
	 */
	public void copiarIndexedCollection(IndexedCollection origen, IndexedCollection destino) throws Exception {
		// destino is emptied first, so copying a collection onto itself leaves it empty.
		destino.removeAll();
		for (int i = 0; i < origen.size(); i++) {
			DataElement fila = origen.getElementAt(i);
			if (fila instanceof KeyedCollection) {
				// Each row is built from destino's element subtag, so it takes the row type
				// declared by destino, not by origen.
				KeyedCollection copia = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(destino.getElementSubTag());
				copiarKeyedCollection((KeyedCollection) fila, copia);
				destino.addElement(copia);
			} else {
				// A non-keyed element becomes a new DataField with the same value. Its name is not
				// set.
				DataField copia = new DataField();
				copia.setValue(fila.getValue());
				destino.addElement(copia);
			}
		}
	}

	/**
	 * Copia los campos de una colección con clave en otra (las subcolecciones, también copiadas).
	 */
	public void copiarKeyedCollection(KeyedCollection origen, KeyedCollection destino) throws Exception {
		for (Enumeration e = origen.getElements(); e.hasMoreElements();) {
			DataElement elemento = (DataElement) e.nextElement();
			if (elemento instanceof KeyedCollection) {
				// Nested copies are plain KeyedCollection and IndexedCollection objects built
				// recursively, so destino shares no nested collection with origen.
				KeyedCollection copia = new KeyedCollection();
				copiarKeyedCollection((KeyedCollection) elemento, copia);
				destino.setValueAt(elemento.getName(), copia);
			} else if (elemento instanceof IndexedCollection) {
				IndexedCollection copia = new IndexedCollection();
				copiarIndexedCollection((IndexedCollection) elemento, copia);
				destino.setValueAt(elemento.getName(), copia);
			} else {
				// A simple field's value is set under the same name in destino.
				destino.setValueAt(elemento.getName(), elemento.getValue());
			}
		}
	}
}
