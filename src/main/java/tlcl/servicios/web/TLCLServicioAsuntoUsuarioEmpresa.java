package tlcl.servicios.web;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.usuarioempresa.ServicioAsuntoUsuarioEmpresa;

/**
 * Servicio web de consulta de los asuntos y servicios de un usuario de una empresa.
 */
public class TLCLServicioAsuntoUsuarioEmpresa {

	/** Sesión del usuario que consulta. */
	private String idSesion;

	/**
	 * @param idSesion identificador de la sesión del usuario
	 */
	public TLCLServicioAsuntoUsuarioEmpresa(String idSesion) {
		this.idSesion = idSesion;
	}

	/**
	 * Lista los asuntos del usuario en la empresa, con su banco interno y su servicio.
	 *
	 * @param canal canal
	 * @param astReferencia referencia del asunto (banco de la referencia)
	 * @param empresa referencia de la empresa
	 * @param bancoProducto banco del producto
	 * @param producto producto
	 * @param subproducto subproducto
	 * @param usuario usuario
	 * @param perfil perfil del usuario
	 * @return Vector de ServicioAsuntoUsuarioEmpresa
	 */
	public Vector listaServicioAsunto(int canal, int astReferencia, String empresa, int bancoProducto, int producto,
			int subproducto, String usuario, String perfil) throws BbvaNGException {
		// Arguments go through in declared order. canal, astReferencia, bancoProducto, producto
		// and subproducto are all int, so swapping them compiles silently and only shows up as
		// wrong rows.
		return new ServicioAsuntoUsuarioEmpresa().listaServicioAsunto(canal, astReferencia, empresa, bancoProducto,
				producto, subproducto, usuario, perfil);
	}
}
