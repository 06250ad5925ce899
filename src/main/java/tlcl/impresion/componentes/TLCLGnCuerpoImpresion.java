package tlcl.impresion.componentes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.configuracion.TLCLGestorFicherosConfiguracion;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.ficheros.TLCLNeInfCaracterFicheroAutomata;
import tlcl.impresion.TLCLGnComponentesImpresion;
import tlcl.impresion.TLCLNeInfParamImpresion;
import tlcl.modelo.TLCLNeInfParametros;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

/**
 * Genera la sección Cuerpo para la impresión de un documento.
 */
public class TLCLGnCuerpoImpresion extends TLCLGnComponentesImpresion
{
	boolean iniciolectura;
    int numerobloques = 0;
    boolean alcanzadocuerpo;

    StringBuffer CodigoHTMLCuerpo;
    Vector vDatosCuerpo;
    int posicioninicial;
    Vector posicionesrelativas;
    Vector vCuerpos;
    int numlineascuerpo = 0;

    boolean rematandocuerpo = false;

	/**
	 * Constructor.
	 * @param infParam Parámetros con los que se generará el documento.
	 * @throws BbvaARQException Si falla algún método.
	 */
    public TLCLGnCuerpoImpresion (TLCLNeInfParametros infParam) throws BbvaARQException
    {
        super(infParam);
        try
        {
            CodigoHTMLCuerpo = new StringBuffer();
            seccion = "Cuerpo";

            alcanzadocuerpo = false;
            iniciolectura = true;

            TLCLGestorFicherosConfiguracion fConfiguracion = new TLCLGestorFicherosConfiguracion();
            FicheroINI = new StringBuffer().append(TLCLGnAplicacion.RUTA_IMPRESION).append(TLCLGnAplicacion.FICHERO_IMPRESION).toString();

            String temporal = fConfiguracion.getValorINI(FicheroINI,"Formato","InicioCuerpo");
            Campos.put("INICIOCUERPO",temporal);
            temporal = fConfiguracion.getValorINI(FicheroINI,"Formato","FinCuerpo");
            Campos.put("FINCUERPO",temporal);
            temporal = fConfiguracion.getValorINI(FicheroINI,"Formato","Bloque");
            Campos.put("BLOQUE",temporal);
            temporal = fConfiguracion.getValorINI(FicheroINI,"Formato","FinCuerpoBloque");
            Campos.put("FINCUERPOBLOQUE",temporal);
         }
        catch (Exception e)
        {
            TLCLTrace.trace(8,"TLCLGnCuerpoImpresion","TLCLGnCuerpoImpresion","",e);
            throw  BbvaARQException.tipificarExcepcion(null,e);
        }
    }

	/**
	 * Añade el carácter leído a la sección solo si se está leyendo el bloque actual.
	 * @param caracter Carácter leído.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public void anadirCaracter(TLCLNeInfCaracterFicheroAutomata caracter) throws BbvaARQException
	{
		try
		{
			if(iniciolectura)
				super.anadirCaracter(caracter);
		}
		catch (BbvaARQException ARQEx)
		{
			throw ARQEx;

		}
		catch (Exception e)
		{
			TLCLTrace.trace(8,"TLCLGnCuerpoImpresion","anadirCaracter","",e);
			throw  BbvaARQException.tipificarExcepcion(null,e);
		}
	}

	/**
	 * Genera el documento según la plantilla.
	 * @param datos Datos a imprimir.
	 * @param param Parámetros con los que se generará el documento.
	 * @return Los parametros usados por el proceso.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public TLCLNeInfParamImpresion generar(Vector datos, TLCLNeInfParamImpresion param) throws BbvaARQException
	{
		try
		{
			do
			{
				//los datos se retoman desde el indice de cabecera
				int indicecabecera = param.indicecabecera;
				indicedatos = indicecabecera;

				// The data vector alternates template and body rows: the template sits at
				// indicePlantilla and its body data at indicePlantilla+1, which is why the index
				// always advances by 2.
				vCuerpos = (Vector) datos.elementAt(param.indicePlantilla+1);
				rematandocuerpo = false;

				if (param.numbloque!=0)
				{
					// For any block after the first, template reading stays off until the BLOQUE
					// markers counted in sustituirDatos reach numbloque, so earlier blocks are
					// skipped.
					iniciolectura = false;
					numerobloques = 0;
				}

				paramimpresion = super.generar((Vector) datos.elementAt(param.indicePlantilla),param);

				// A page break found as a field identifier ends this call at once, leaving
				// pagination to the caller.
				if(IdentificadorDeCampo.equals(Campos.get("SaltoDePagina")))
					break;

				//si es la línea de salto de página la última línea de la sección cuerpo, la máscara se sale del cabecera,cuerpo y pie.
				if(vDatosCuerpo != null && paramimpresion.indicebloque>0){

					// indicebloque points one past the last row written, so indicebloque-1 is the
					// last datum consumed; the bound check avoids reading past the vector.
					if (paramimpresion.indicebloque-1 < vDatosCuerpo.size())
					{
						String sUltimoDato = (String) vDatosCuerpo.elementAt(paramimpresion.indicebloque-1);

						if (sUltimoDato!=null && sUltimoDato.equals(Campos.get("SaltoDePagina")))
						{
							// After a page break at the end of the body, header index, page and
							// row index are reset so the next template starts on a fresh page.
							paramimpresion.indicecabecera = 0;
							paramimpresion.pagina = 0;
							paramimpresion.indicebloque = 0;
							break;
						}
					}
				}
				else if(vDatosCuerpo != null && paramimpresion.indicebloque==0 && paramimpresion.numbloque==((Vector) datos.elementAt(paramimpresion.indicePlantilla+1)).size()){
					paramimpresion.indicePlantilla+=2;
					paramimpresion.numbloque=0;
				}

			} while (!((paramimpresion.indicePlantilla + 2 > datos.size())) &&
					 ((paramimpresion.lininternas + paramimpresion.linprev + numlineascuerpo < lineaspagina)|| infParametros.iOrientacionPapel==-1));

			return paramimpresion;
		}
		catch (BbvaARQException ARQEx)
		{
			throw ARQEx;

		}
		catch (Exception e)
		{
			TLCLTrace.trace(8,"TLCLGnCuerpoImpresion","generar","",e);
			throw  BbvaARQException.tipificarExcepcion(null,e);
		}
	}

	/**
	 * Obtiene el código del campo.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public void recuperarValor() throws BbvaARQException
	{
		try
		{
			if(iniciolectura)
				super.recuperarValor();
			else
				IdentificadorDeCampo = "";
		}
		catch (BbvaARQException ARQEx)
		{
			throw ARQEx;

		}
		catch (Exception e)
		{
			TLCLTrace.trace(8,"TLCLGnCuerpoImpresion","recuperarValor","",e);
			throw  BbvaARQException.tipificarExcepcion(null,e);
		}
	}

	/**
	 * Sustituye el código del campo por el contenido que debe tener.
	 * @throws BbvaARQException Si algún método falla.
	 */
	public void sustituirDatos() throws BbvaARQException
	{
		try
		{
			// Branches run only while the current block is being read; otherwise markers are
			// counted so the wanted block can be found.
			if(iniciolectura)
			{
				if(IdentificadorDeCampo.equals(Campos.get("INICIOCUERPO")))
				{
					alcanzadocuerpo = true;
					// Body text is recorded from here; field positions are stored relative to this
					// offset.
					posicioninicial = CodigoHTML.length();
					posicionesrelativas = new Vector();   //contendra un vector con las posiciones relativas

                    IdentificadorDeCampo = "";
                    numlineascuerpo = 0;
				}
				else if(IdentificadorDeCampo.equals(Campos.get("FINCUERPO")))
				{
					// The end offset is stored as the last relative position, so a body with N
					// fields yields N+1 positions and the last closes the row template.
					Integer posicion = new Integer(CodigoHTML.length()-posicioninicial);
					posicionesrelativas.addElement(posicion);
					IdentificadorDeCampo = "";

					int filasvolcadas = 0;
					boolean saltodepagina = false;

					int j=1;
					// The row template is cut out of CodigoHTML and then expanded once per data
					// row.
					CodigoHTMLCuerpo=new StringBuffer(CodigoHTML.substring(posicioninicial)); //me queda el bloque entero y limpio
					CodigoHTML= new StringBuffer(CodigoHTML.substring(0,posicioninicial));

					if(vCuerpos == null)
						vCuerpos = (Vector) vDatos.elementAt(1);

					//volcamos tantas filas como datos tenga el bloque o hasta llenar la página (sin límite si la orientación del papel es -1)
					vDatosCuerpo = (Vector)vCuerpos.elementAt(paramimpresion.numbloque);

					// Rows are written until the block data runs out, the page fills, or a page
					// break datum is met.
					while(paramimpresion.indicebloque < vDatosCuerpo.size() && (paramimpresion.linprev + paramimpresion.lininternas + numlineascuerpo < lineaspagina || infParametros.iOrientacionPapel==-1) && !saltodepagina)
					{
						StringBuffer codigoHTMLTemporal = new StringBuffer("");

						int posicionactual;
						int posicionanterior=0;
						// Example: positions [5,12,20] give two fields; j runs 1,2 filling text up
						// to offsets 5 and 12, then j=3 makes j%3==0 and the tail up to 20 is
						// appended.
						while((j % posicionesrelativas.size()) != 0 && paramimpresion.indicebloque<vDatosCuerpo.size())
						{
							posicionactual = ((Integer)posicionesrelativas.elementAt((j%posicionesrelativas.size())-1)).intValue();
							codigoHTMLTemporal.append(CodigoHTMLCuerpo.substring(posicionanterior, posicionactual));
							String sCadena = TLCLGnCadenas.cambiarBlancosEnHTML((String)vDatosCuerpo.elementAt(paramimpresion.indicebloque));
							codigoHTMLTemporal.append(sCadena);
							posicionanterior = posicionactual;
							paramimpresion.indicebloque++;
							j++;
						}
						posicionactual = ((Integer)posicionesrelativas.elementAt(j-1)).intValue();
						codigoHTMLTemporal.append(CodigoHTMLCuerpo.substring(posicionanterior, posicionactual));
						// Insertamos el "bucle" completo al final de CodigoHTML
						CodigoHTML.append(codigoHTMLTemporal);
						j=1;

						paramimpresion.lininternas += numlineascuerpo;
						// A page break datum after a row is consumed and the template index
						// advanced so printing resumes past it on the next page.
						if(paramimpresion.indicebloque<vDatosCuerpo.size() && vDatosCuerpo.elementAt(paramimpresion.indicebloque).equals(Campos.get("SaltoDePagina")))
						{
							saltodepagina = true;
							paramimpresion.indicebloque++;
							rematandocuerpo = true;

							paramimpresion.indicePlantilla+=2;
						}

						filasvolcadas++;
					}

					// Only a fully written block moves to the next one; a partial block keeps
					// indicebloque for the next page.
					if(paramimpresion.indicebloque==vDatosCuerpo.size() && !saltodepagina)
					{
						paramimpresion.numbloque++;
						paramimpresion.indicebloque=0;
					}


					//si se vuelcan filas, tiramos de paginación de cuerpo
					if( (paramimpresion.linprev + paramimpresion.lininternas >= lineaspagina || paramimpresion.indicebloque!=0) && filasvolcadas>0)
						rematandocuerpo = true;
					//si bloque no vacío pero no se meten filas (la fila del cuerpo no cabía en la página), entonces tiraremos de paginacion.
					if (filasvolcadas==0 && vDatosCuerpo.size()!=0) rematandocuerpo = true;

					alcanzadocuerpo = false;
				}
				else if(IdentificadorDeCampo.equals(Campos.get("SALTODELINEA")))
				{
					if (alcanzadocuerpo)
					{
						// Line breaks inside the body are counted, not written, so each row's
						// height in lines is known for the page limit.
						numlineascuerpo++;
						IdentificadorDeCampo = "";
					}
					else
						super.sustituirDatos();
				}
				else if(IdentificadorDeCampo.equals(Campos.get("CAMPO")))
				{
					if(alcanzadocuerpo)
					{
						Integer posicion = new Integer(CodigoHTML.length()-posicioninicial);
						posicionesrelativas.addElement(posicion);
						IdentificadorDeCampo = "";
					}
					else
						super.sustituirDatos();
				}
				else if(IdentificadorDeCampo.equals(Campos.get("BLOQUE"))){
					//aca se quita campo bloque
					IdentificadorDeCampo = "";
				}
				else if(IdentificadorDeCampo.equals(Campos.get("FINCUERPOBLOQUE"))){
					// Only when the body continues on another page is printing closed here and the
					// page padded with empty rows.
					if (rematandocuerpo){
						finimpresion=true;
						rellenarFilasVacias();
					}
					IdentificadorDeCampo = "";
				}
				else
					super.sustituirDatos();
			}
			else
			{
				if(IdentificadorDeCampo.equals(Campos.get("BLOQUE")))
				{
					numerobloques++;
					// The reader is turned on when the counted BLOQUE markers reach the requested
					// block number.
					if(paramimpresion.numbloque == numerobloques)
					{
						iniciolectura = true;
					}
				}

				IdentificadorDeCampo = "";
			}
		}
		catch (BbvaARQException ARQEx)
		{
			throw ARQEx;
		}
		catch (Exception e)
		{
			TLCLTrace.trace(8,"TLCLGnCuerpoImpresion","sustituirDatos","",e);
			throw  BbvaARQException.tipificarExcepcion(null,e);
		}
	}

}
