package tlcl.modelo.inf.online;

/**
 * Banco de la tabla de bancos TTLCLBSP.
 */
public class TLCLNeInfOnLineTTLCLBSP {

	/**
	 * Bank description; this is the only field of the class and is null until set.
	 */
	public String sDesBanco;
}
