package tlcl.multipais.om;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLNeInfPresentacion;

/**
 * OM tlbh_recibos_devueltos_om: lista los ficheros de recibos devueltos (tabla FICHERO_DEVUELTO)
 * de un cliente para un tipo de orden.
 * <p>
 * Entrada: codigoCliente, tipoOrden, sUsuarioModif, idOrden (vacío: todos).
 * Salida: datosPresentacion.presentacion0, una fila por fichero con idOrden, nombreFichero,
 * fechaDevolucion, numeroRecibos e importeTotal; presentacion0, TLCLNeInfPresentacion cuyo
 * vContenido tiene el idOrden de cada fila, en el mismo orden, para marcar en vSeleccion los que
 * se borran.
 */
public class TLCLOmTlbhRecibosDevueltos extends TLCLOperacionMulticanal {

	/**
	 * idOrden is bound twice. When it is "", the first test is true for every row, so all files of
	 * the client and type are listed.
	 */
	private static final String SQL_DEVUELTOS = "SELECT ID_ORDEN, NOMBRE_FICHERO, FECHA_DEVOLUCION, NUMERO_RECIBOS,"
			+ " IMPORTE_TOTAL FROM FICHERO_DEVUELTO WHERE COD_CLIENTE = ? AND TIPO_ORDEN = ?"
			+ " AND (? = '' OR ID_ORDEN = ?) ORDER BY ID_ORDEN";

	public void execute() throws BbvaNGException {
		ejecutarConConexion(true);
	}

	protected void ejecutarEnBD(TLCLControlServicio cs) throws Exception {
		String idOrden = (String) getValueAt("entrada.idOrden");
		// Null or blank idOrden becomes "", meaning all files.
		idOrden = idOrden == null ? "" : idOrden.trim();
		PreparedStatement ps = cs.getConexionBD().prepareStatement(SQL_DEVUELTOS);
		ps.setString(1, (String) getValueAt("entrada.codigoCliente"));
		ps.setString(2, (String) getValueAt("entrada.tipoOrden"));
		ps.setString(3, idOrden);
		ps.setString(4, idOrden);
		ResultSet rs = ps.executeQuery();
		IndexedCollection icFicheros = new IndexedCollection();
		TLCLNeInfPresentacion infPresentacion = new TLCLNeInfPresentacion();
		while (rs.next()) {
			KeyedCollection kcFichero = new KeyedCollection();
			kcFichero.setValueAt("idOrden", rs.getString("ID_ORDEN"));
			kcFichero.setValueAt("nombreFichero", rs.getString("NOMBRE_FICHERO"));
			kcFichero.setValueAt("fechaDevolucion", rs.getString("FECHA_DEVOLUCION"));
			kcFichero.setValueAt("numeroRecibos", String.valueOf(rs.getInt("NUMERO_RECIBOS")));
			kcFichero.setValueAt("importeTotal", String.valueOf(rs.getBigDecimal("IMPORTE_TOTAL")));
			icFicheros.addElement(kcFichero);
			// Same order as icFicheros, so index n in vSeleccion names the n-th shown row.
			// TLCLOmTlbhgenBajaFichero reads these values as String.
			infPresentacion.vContenido.addElement(rs.getString("ID_ORDEN"));
		}
		ps.close();
		setValueAt("salida.datosPresentacion.presentacion0", icFicheros);
		setValueAt("salida.presentacion0", infPresentacion);
	}
}
