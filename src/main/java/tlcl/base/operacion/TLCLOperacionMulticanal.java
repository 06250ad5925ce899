package tlcl.base.operacion;

import com.grupobbva.ii.sf.operacion.OperacionMulticanal;

/**
 * Operación multicanal (OM) de la aplicación. Cada OM es una clase del paquete
 * <code>tlcl.multipais.om</code> que implementa <code>execute()</code>: lee
 * <code>entrada.*</code>, hace el trabajo con los servicios y deja el resultado en
 * <code>salida.*</code>.
 */
public abstract class TLCLOperacionMulticanal extends OperacionMulticanal {
}
