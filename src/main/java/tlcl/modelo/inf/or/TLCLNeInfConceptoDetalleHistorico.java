package tlcl.modelo.inf.or;

/**
 * Concepto de un detalle de orden en el histórico.
 */
public class TLCLNeInfConceptoDetalleHistorico {

	/**
	 * Concept description; this is the only field of the class and is null until set.
	 */
	public String descConcepto;
}
