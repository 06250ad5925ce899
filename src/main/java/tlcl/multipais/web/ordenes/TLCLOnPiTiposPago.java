package tlcl.multipais.web.ordenes;

import java.util.Hashtable;

/**
 * Esta clase mantiene los códigos de los tipos de pago
 * - M
 * - S
 * - O
 */
public class TLCLOnPiTiposPago {

	public TLCLOnPiTiposPago() {
	}
	
	
	/**
	 * Carga la lista de tipos de pago
	 */
	public static Hashtable getTiposPagos(){
		// Keys are Integer 1 to 3 and values are the codes M, S and O; a new table is built on
		// every call.
		Hashtable hListaCodTiposPagos = new Hashtable();

        hListaCodTiposPagos.put(new Integer(1),new String("M"));
        hListaCodTiposPagos.put(new Integer(2),new String("S"));
        hListaCodTiposPagos.put(new Integer(3),new String("O"));
        return hListaCodTiposPagos;
	}
			
}// Fin clase
