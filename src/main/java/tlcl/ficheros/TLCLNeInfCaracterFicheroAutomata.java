package tlcl.ficheros;

/**
 * Carácter leído de un fichero por un autómata de lectura (texto literal de una plantilla).
 */
public class TLCLNeInfCaracterFicheroAutomata {

	/** Carácter leído. */
	public char caracter;

	/**
	 * @param caracter carácter leído
	 */
	public TLCLNeInfCaracterFicheroAutomata(char caracter) {
		// Public field, read directly by TLCLGnComponentesImpresion.anadirCaracter.
		this.caracter = caracter;
	}
}
