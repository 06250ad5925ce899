package tlcl.gestionaccesodatos;

/**
 * Control de servicio para las ejecuciones manuales (métodos main) de la aplicación.
 */
public class TLCLControlServicioTest extends TLCLControlServicio {
}
