package tlcl.modelo.inf.online;

/**
 * Descripción de un valor de un concepto no traducible (p. ej. indicadores de dirección) de un
 * banco.
 */
public class TLCLNeInfConceptosNoTraducibles {

	private String sDesValorDec;

	/** @return la descripción del valor */
	public String getSDesValorDec() {
		return sDesValorDec;
	}

	/**
	 * Stores the description as given; a null passed in is returned by the getter.
	 */
	public void setSDesValorDec(String sDesValorDec) {
		this.sDesValorDec = sDesValorDec;
	}
}
