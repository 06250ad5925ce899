package tlcl.modelo;

/**
 * Parámetros con los que se genera un documento.
 */
public class TLCLNeInfParametros {

	/**
	 * Orientación del papel: 0 vertical, 1 horizontal; -1 sin límite de página (todas las filas en
	 * una sola página, como en pantalla o XLS).
	 */
	public int iOrientacionPapel;

	/**
	 * The orientation starts at 0, which is vertical, until the caller sets it.
	 */
	public TLCLNeInfParametros() {
	}
}
