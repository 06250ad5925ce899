package tlcl.utilidades;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Traza de la aplicación. El nivel 8 es de error; los demás (2, 32...), de seguimiento.
 */
public class TLCLTrace {

	private static final Logger LOG = Logger.getLogger("tlcl");

	/**
	 * Escribe una entrada de traza.
	 *
	 * @param nivel nivel de traza (2, 8 = error, 32 = depuración)
	 * @param clase clase que traza
	 * @param metodo método que traza
	 * @param mensaje texto
	 * @param ex excepción asociada, puede ser null
	 */
	public static void trace(int nivel, String clase, String metodo, String mensaje, Throwable ex) {
		// Only 8 maps to WARNING. Every other value, unknown ones included, goes to FINE and is
		// dropped unless the logger enables FINE.
		Level level = nivel == 8 ? Level.WARNING : Level.FINE;
		if (LOG.isLoggable(level)) {
			LOG.logp(level, clase, metodo, mensaje, ex);
		}
	}
}
