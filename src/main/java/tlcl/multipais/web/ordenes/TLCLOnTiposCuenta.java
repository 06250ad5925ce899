/*
 * Maps a bank code, given as a string key, to a catalogue name. The constructor fills three fixed
 * entries, and a lookup of any other code returns null.
 */
package tlcl.multipais.web.ordenes;

public class TLCLOnTiposCuenta {
	
	private java.util.Hashtable tabla = new java.util.Hashtable();
	
	/**
	 * TLCLOnTiposCuenta - Constructor
	 */
	public TLCLOnTiposCuenta() {
		inicializartabla();
	}
	
	/**
	 * inicializarTabla
	 */
	public void inicializartabla() {
		tabla.put("117","CODESTCH");
		tabla.put("80","XTICTAPR");
		tabla.put("94","XTICTAMX");
	}
	
	/**
	 * obtenerCatalagoTiposCuenta
	 * @param bancoAsunto 
	 * @return String 
	 */	 
	public String obtenerCatalagoTiposCuenta(String bancoAsunto){
		
		return (String)tabla.get(bancoAsunto);
	}
	
}
