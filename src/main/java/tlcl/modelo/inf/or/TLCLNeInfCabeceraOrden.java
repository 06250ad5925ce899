package tlcl.modelo.inf.or;

/**
 * Cabecera de una orden (fichero): estado y descripción del fichero.
 */
public class TLCLNeInfCabeceraOrden {

	/**
	 * Status code and file description both start out null.
	 */
	public String codEstado;
	public String desFichero;
}
