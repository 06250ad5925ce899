package tlcl.modelo.inf.or;

/**
 * Comuna (distrito) con su descripción.
 */
public class TLCLNeInfComuna {

	/**
	 * District description; this is the only field of the class and is null until set.
	 */
	public String desDistrit;
}
