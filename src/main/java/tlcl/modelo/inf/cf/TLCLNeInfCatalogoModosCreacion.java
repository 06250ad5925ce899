package tlcl.modelo.inf.cf;

/**
 * Modo de creación de órdenes habilitado (catálogo de modos de creación).
 */
public class TLCLNeInfCatalogoModosCreacion {

	/** Medio de creación: M manual, H histórico, I incorporación, A adaptación. */
	public String medioCreacion;
}
