package tlcl.modelo.inf.or;

/**
 * Plaza de un banco.
 */
public class TLCLNeInfPlazas {

	public String nomPlaza;
}
