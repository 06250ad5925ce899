package tlcl.modelo;

import java.util.Vector;

/**
 * Presentación de una lista: filas de la lista (vContenido) e índices de las filas seleccionadas (vSeleccion, Integer).
 */
public class TLCLNeInfPresentacion {

	/**
	 * Both vectors start out empty rather than null.
	 */
	public Vector vContenido = new Vector();
	public Vector vSeleccion = new Vector();
}
