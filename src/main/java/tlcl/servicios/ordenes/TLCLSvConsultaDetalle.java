package tlcl.servicios.ordenes;

import java.sql.SQLException;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Consulta del detalle completo de las órdenes: datos del pago (TLCLNeInfDetalleOrden), destino
 * (TLCLNeInfDestinoOrden) y conceptos (TLCLNeInfConceptoDetalle, seguidos de los
 * TLCLNeInfSubDetalle cuando se piden).
 */
public class TLCLSvConsultaDetalle extends TLCLSvServicioGenerico {

	/** Valor del indicador de subdetalle que pide los subdetalles tras los conceptos. */
	public static final String CON_SUBDETALLE = "S";

	/** País cuyas órdenes llevan subdetalles (facturas de proveedores): los listados pasan el país. */
	public static final String PAIS_CON_SUBDETALLE = "PE";

	private static final String SQL_DETALLE =
		"SELECT * FROM DETALLE_ORDEN WHERE codCliente = ? AND claseOrden = ? AND idDetalle = ?";

	private static final String SQL_DETALLES_ORDEN =
		"SELECT * FROM DETALLE_ORDEN WHERE codCliente = ? AND claseOrden = ? AND idOrden = ?";

	private static final String SQL_DESTINO = "SELECT * FROM DESTINO_ORDEN WHERE idDetalle = ?";

	private static final String SQL_CONCEPTOS =
		"SELECT * FROM CONCEPTO_DETALLE WHERE idDetalle = ? ORDER BY numConcepto";

	private static final String SQL_SUBDETALLES =
		"SELECT * FROM SUBDETALLE WHERE idDetalle = ? ORDER BY numSubDetalle";

	/**
	 * Consulta un detalle de una orden.
	 *
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] identificador de la orden (no
	 *        se usa: el detalle se identifica por sí solo), [3] idDetalle, [4] usuario
	 * @return [0] TLCLNeInfDetalleOrden, [1] TLCLNeInfDestinoOrden, [2] Vector de
	 *         TLCLNeInfConceptoDetalle; vacío si el detalle no existe
	 */
	public Vector execute(Vector entrada) throws BbvaNGException {
		Vector salida = new Vector();
		try {
			// Element [3] is parsed with new Integer, so a missing or non-numeric idDetalle ends
			// as the typed exception. Element [2] is never read.
			Vector vDetalle = consultarLista(SQL_DETALLE, new Object[] { leerCadena(entrada, 0),
				leerCadena(entrada, 1), new Integer(leerCadena(entrada, 3)) }, TLCLNeInfDetalleOrden.class);
			// With no matching detail the result stays empty rather than holding three nulls.
			if (vDetalle.size() > 0) {
				Vector vCompleto = completarDetalles(vDetalle, false);
				// completarDetalles returns three parallel vectors. Element 0 of each belongs to
				// the first detail row, and any further rows are dropped.
				salida.addElement(((Vector) vCompleto.elementAt(0)).elementAt(0));
				salida.addElement(((Vector) vCompleto.elementAt(1)).elementAt(0));
				salida.addElement(((Vector) vCompleto.elementAt(2)).elementAt(0));
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaDetalle", "execute", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		return salida;
	}

	/**
	 * Consulta el detalle completo de los detalles de una presentación (TLCLSvListaDetalles).
	 *
	 * @param entrada [0] código de cliente, [1] clase de orden, [2] TLCLNeInfPresentacion cuyo
	 *        vContenido tiene los TLCLNeInfDetalleOrden (se usa su idDetalle), [3] opcional:
	 *        indicador de subdetalle o país (CON_SUBDETALLE o PAIS_CON_SUBDETALLE los
	 *        añaden), último usuario
	 * @return [0] Vector de TLCLNeInfDetalleOrden, [1] Vector de TLCLNeInfDestinoOrden, [2] Vector
	 *         de Vector de conceptos; los tres del mismo tamaño y en el orden de vContenido
	 */
	public Vector consultaExportacion(Vector entrada) throws BbvaNGException {
		try {
			String codCliente = leerCadena(entrada, 0);
			String claseOrden = leerCadena(entrada, 1);
			TLCLNeInfPresentacion presentacion = (TLCLNeInfPresentacion) entrada.elementAt(2);
			// The last element is the user, so [3] is an indicator only when there are more than
			// four elements. Example: [cli, clase, pres, "PE", user] has size 5 and adds
			// subdetails; [cli, clase, pres, user] has size 4 and does not.
			boolean conSubdetalle = (entrada.size() > 4)
					&& (CON_SUBDETALLE.equals(leerCadena(entrada, 3)) || PAIS_CON_SUBDETALLE.equals(leerCadena(entrada, 3)));
			Vector vDetalle = new Vector();
			// This runs one query per row of vContenido. A row whose detail no longer matches adds
			// nothing, so the result can have fewer entries than vContenido.
			for (int i = 0; i < presentacion.vContenido.size(); i++) {
				TLCLNeInfDetalleOrden fila = (TLCLNeInfDetalleOrden) presentacion.vContenido.elementAt(i);
				vDetalle.addAll(consultarLista(SQL_DETALLE, new Object[] { codCliente, claseOrden,
					new Integer(fila.idDetalle) }, TLCLNeInfDetalleOrden.class));
			}
			return completarDetalles(vDetalle, conSubdetalle);
		} catch (Exception e) {
			TLCLTrace.trace(8, "TLCLSvConsultaDetalle", "consultaExportacion", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * Consulta el detalle completo de todos los detalles de una orden, en el orden de idDetalle.
	 *
	 * @param codCliente código de cliente
	 * @param claseOrden clase de orden
	 * @param idOrden identificador de la orden
	 * @param pagina página de la consulta; los llamadores piden siempre la 0, todos los detalles
	 * @return como consultaExportacion(Vector)
	 */
	public Vector consultaExportacion(String codCliente, String claseOrden, String idOrden, int pagina)
		throws BbvaNGException {
		// pagina is never used; every detail of the order comes back in idDetalle order.
		return consultaExportacion(codCliente, claseOrden, idOrden, "idDetalle");
	}

	/**
	 * Consulta todos los detalles de una orden en el orden dado.
	 */
	protected Vector consultaExportacion(String codCliente, String claseOrden, String idOrden, String orden)
		throws BbvaNGException {
		try {
			// orden is placed into the SQL text, not bound as a parameter, so it must be a column
			// list such as "codDivisa, idDetalle". The keys are trimmed, and a null key fails here
			// with the typed exception.
			Vector vDetalle = consultarLista(SQL_DETALLES_ORDEN + " ORDER BY " + orden,
				new Object[] { codCliente.trim(), claseOrden.trim(), idOrden.trim() }, TLCLNeInfDetalleOrden.class);
			return completarDetalles(vDetalle, false);
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "consultaExportacion", "", e);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}

	/**
	 * Añade a cada detalle su destino y sus conceptos.
	 *
	 * @return [0] los detalles, [1] sus destinos, [2] sus vectores de conceptos
	 */
	private Vector completarDetalles(Vector vDetalle, boolean conSubdetalle) throws SQLException {
		Vector vDestino = new Vector();
		Vector vConcepto = new Vector();
		for (int i = 0; i < vDetalle.size(); i++) {
			// The same Integer key is bound for the destination, concept and subdetail queries.
			Object[] idDetalle = new Object[] { new Integer(((TLCLNeInfDetalleOrden) vDetalle.elementAt(i)).idDetalle) };
			Vector destinos = consultarLista(SQL_DESTINO, idDetalle, TLCLNeInfDestinoOrden.class);
			// A missing destination becomes an empty model, so vDestino keeps the same index as
			// vDetalle. Only the first destination is kept.
			vDestino.addElement(destinos.size() > 0 ? destinos.elementAt(0) : new TLCLNeInfDestinoOrden());
			Vector conceptos = consultarLista(SQL_CONCEPTOS, idDetalle, TLCLNeInfConceptoDetalle.class);
			if (conSubdetalle) {
				// Subdetails go after the concepts in the same vector: concepts in numConcepto
				// order, then subdetails in numSubDetalle order. Readers must check the element
				// type.
				conceptos.addAll(consultarLista(SQL_SUBDETALLES, idDetalle, TLCLNeInfSubDetalle.class));
			}
			vConcepto.addElement(conceptos);
		}
		Vector salida = new Vector();
		// The positions are fixed as details, destinations, concepts; execute reads them by index.
		salida.addElement(vDetalle);
		salida.addElement(vDestino);
		salida.addElement(vConcepto);
		return salida;
	}
}
