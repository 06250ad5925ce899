package tlcl.modelo.inf.or;

/**
 * Clave de un ordenante (origen) de un cliente para una clase de orden.
 */
public class TLCLNeInfOrigen {

	/** Código del cliente */
	public String codCliente;

	/** Clase (tipo) de orden */
	public String claseOrden;

	/** Código del origen */
	public String codOrigen;
}
