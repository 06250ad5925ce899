package tlcl.mx.modelo.inf.or;

/**
 * Registro de un fichero de confección (alta masiva de clientes domiciliados o de nómina). Los
 * cuatro primeros campos sirven también de filtro de la consulta.
 */
public class TLCLNeInfDetalleFicheroConfeccion {

	/**
	 * The first four fields are bound in this order as the filter of TLCLSvListaOrdenesFC. Every
	 * field is filled from the column of the same name, ignoring case.
	 */
	public String codigoCliente;

	public String claseOrden;

	public String idOrden;

	public String idOrigen;

	/** Documento de identidad del cliente dado de alta. */
	public String desDocident;

	public String nombre;

	public String apellidoPaterno;

	public String apellidoMaterno;

	/** Tipo de cuenta (código del catálogo de tipos de cuenta). */
	public String xtiClaseAsu;

	/** Identificador del cliente en la empresa. */
	public String codClientIn;

	public String desCuenta;

	public String desUbicacion;

	public String claveEmpleado;

	/** Indicadores de dirección 1 y 2. */
	public String calle;

	public String colonia;

	public String municipio;

	public String poblacion;

	public String codComuna;

	/**
	 * This field is loaded with getInt, so a NULL column gives 0.
	 */
	public int codCiudad;

	public String ejecutivoAsignado;

	/** Sucursal de creación. */
	public String codSucuCrea;
}
