package tlcl.constantes;

/**
 * Tipos de órdenes de la aplicación.
 */
public class TLCLGnTipoOrdenes {
}
