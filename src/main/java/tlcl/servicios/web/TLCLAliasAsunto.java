package tlcl.servicios.web;

import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.usuario.AliasAsunto;

/**
 * Alias de los asuntos de los usuarios, consultados en la sesión del usuario.
 */
public class TLCLAliasAsunto {

	/**
	 * @param idSession sesión del usuario; puede ser null (la consulta no depende de ella)
	 */
	public TLCLAliasAsunto(String idSession) {
	}

	/**
	 * @param referencia referencia del cliente
	 * @param banco banco del cliente
	 * @param oficina oficina del cliente
	 * @param usuario usuario
	 * @param asunto asunto (cuenta)
	 * @return los alias (AliasAsunto) del asunto para el usuario
	 */
	public Vector listaAliasAsunto(String referencia, int banco, int oficina, String usuario, String asunto) throws BbvaNGException {
		// A new AliasAsunto is created on every call, so nothing is shared between queries. Any
		// BbvaNGException it raises reaches the caller unchanged.
		return new AliasAsunto().listaAliasAsunto(referencia, banco, oficina, usuario, asunto);
	}
}
