/*
 * Builds the print header. The constructor marks the section as "Cabecera", reads the Logotipo
 * value from the Formato section of the print INI file and stores it in Campos under LOGOTIPO.
 * sustituirDatos treats a field whose identifier equals that value as the logo: it turns the next
 * data entry into an img tag and reserves extra lines for tall images. Every other field goes to
 * the superclass. Failures are traced and rethrown as BbvaARQException.
 */
package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.awt.Image;

import javax.swing.ImageIcon;

import tlcl.configuracion.TLCLGestorFicherosConfiguracion;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.impresion.TLCLGnComponentesImpresion;
import tlcl.modelo.TLCLNeInfParametros;
import tlcl.utilidades.TLCLTrace;


public class TLCLGnCabeceraImpresion extends TLCLGnComponentesImpresion {

    /**
     * Image height in pixels counted as one printed line when working out how many lines the logo
     * takes.
     */
    public static final int PIXELSPORLINEA    =  16;
  	




	public TLCLGnCabeceraImpresion(TLCLNeInfParametros pParametros) throws BbvaARQException  {

		super(pParametros);
  
		try {
			this.seccion = "Cabecera";


				TLCLGestorFicherosConfiguracion fConfiguracion;
				fConfiguracion = new TLCLGestorFicherosConfiguracion();
        
				// The INI path joins the print folder and the print file name as they are, and is
				// kept in FicheroINI.
				this.FicheroINI = new StringBuffer().append(TLCLGnAplicacion.RUTA_IMPRESION ).append(TLCLGnAplicacion.FICHERO_IMPRESION) .toString(); 
				String temporal = fConfiguracion.getValorINI(this.FicheroINI, "Formato", "Logotipo");
				this.Campos.put( "LOGOTIPO",temporal );
  
		}
		catch(Exception e) {
			TLCLTrace.trace(8, "TLCLGnCabeceraImpresion",
				        "TLCLGnCabeceraImpresion", "",e);
	   		throw BbvaARQException.tipificarExcepcion(null , e);
		}
   
	}



  

  public void sustituirDatos() throws BbvaARQException {
    	try { 
			// Compares with the identifier read from the INI file, so the logo field is recognised
			// by its configured name.
			if (this.IdentificadorDeCampo.equals(this.Campos.get("LOGOTIPO")))  {
          	   // The logo field uses the data entry at indicedatos as the image file name.
          	   String sNombreFichero = (String)vDatos.elementAt(indicedatos);
          	   // An empty name emits no image, but the index is still advanced below, so later
          	   // fields keep their data.
          	   if (!sNombreFichero.equals("")){
        	       Image imagen = new ImageIcon(sNombreFichero).getImage();
        	       int iAlto = imagen.getHeight(null);
        	       // A height of -1 means the image did not load; this is traced and the tag is
        	       // written anyway. Math.round(-1/16) is 0, and minus 3 gives no extra lines.
        	       if (iAlto==-1) TLCLTrace.trace(8,"TLCLGnCabeceraImpresion","sustituirDatos","No se ha podido cargar el LOGOTIPO",null);
        	       
          
        	       // Example: an 80-pixel logo gives 80/16 = 5 rows, minus 3 leaves 2 extra
        	       // lininternas; a 48-pixel logo gives 3 - 3 = 0, so nothing is added.
        	       int iNumeroFilasImagen= Math.round(iAlto / (float) PIXELSPORLINEA);
        	       iNumeroFilasImagen -=3;
        	       if (iNumeroFilasImagen >0) this.paramimpresion.lininternas = this.paramimpresion.lininternas + iNumeroFilasImagen;

        	       this.CodigoHTML.append(new StringBuffer().
		  			append("<img src=\"")
		  			.append((String)vDatos.elementAt(indicedatos))
		  			.append("\">") .toString())   
		  			;  
          	   }	   
          
               // Consume the data entry and clear the identifier so the field is not replaced
               // again.
               indicedatos++;
               this.IdentificadorDeCampo="";
       }
       else 
        super.sustituirDatos();
     }
     catch(BbvaARQException ARQEx)  {
     	// Already the framework type, so it is rethrown as is rather than wrapped a second time.
     	throw ARQEx;
     }
     catch(Exception e) {
           TLCLTrace.trace(8, "TLCLGnCabeceraImpresion",
         			   "sustituirDatos", "",e);
          throw BbvaARQException.tipificarExcepcion(null, e);
     }
          
   }
  
}
