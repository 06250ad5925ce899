/*
 * Provides the shared base for exporters that write fixed-width text files into a folder, plus a
 * command-line entry point that runs one exporter against the CashLatam database. A caller sets
 * the control service and the destination folder, then calls `exportar`. A subclass opens the
 * file, writes lines through `escribeLinea`, and closes it. `tamFich` accumulates the characters
 * written, and `formatearCampos` pads or cuts each field to its fixed width.
 */
package tlcl.ficheros.exportacion;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;

public abstract class TLCLComExportador
{
	public static final String rutaBase="/cash_latam/cfg/buzones" ;
	protected String	nomFichero = null;
	protected String	rutaCompleta = null;
	protected String	idOrigen = null;
	protected String	codCliente = null;
	protected long		tamFich = 0;
	private TLCLControlServicio controlServicio;
	private BufferedWriter _sal;
	/**
	 * Length of the platform line separator, added to `tamFich` for every line written.
	 */
	private int _carFs;


	public TLCLComExportador()
	{
		String fs = System.getProperty("line.separator");
		_carFs = fs.length();
	}

	public void abrirFichero() throws IOException
	{
		// The destination is `rutaCompleta` joined to `nomFichero`, so both must be set before
		// opening; `FileWriter` creates or overwrites the file.
		String nomComp = getRutaCompleta() + File.separator + getNomFichero();
		_sal = new BufferedWriter (new FileWriter (nomComp));
	}

	public void cerrarFichero() throws IOException
	{
		_sal.close();
	}

	public void escribeLinea(String linea) throws IOException
	{
		// Counts characters rather than encoded bytes: a 10-character line with a one-character
		// separator adds 11.
		tamFich += (linea.length() + _carFs);
		_sal.write(linea);
		_sal.newLine();
	}

	public long exportar(
		String codCliente  ,
		String nomFichero ,
		String idOrden,
		String claseOrden,
		String usuario
		)
		throws BbvaNGException,
			   BbvaARQException
	{
   // The base versions return 0 and write nothing; exporters override the overload they support.
   return 0;
	}

	public long exportar(
		String codCliente  ,
		String nomFichero ,
		String idOrden,
		String claseOrden,
		Vector vDatos,
		String usuario
		)
		throws BbvaNGException,
			   BbvaARQException
	{
    return 0;
	}

	public String formatearCampos(
		char tipo,
		String campo,
		int posiciones
		)
		throws BbvaARQException
	{
		// 'A' pads with spaces on the right and 'N' pads with zeros on the left. 'D' pads with
		// zeros on the right, and 'X' returns only spaces, ignoring `campo`. For example
		// ('A',"ABC",5) gives "ABC  ", ('N',"12",5) gives "00012", ('D',"5",2) gives "50" and
		// ('X',null,3) gives three spaces.
		String campoFormateado = "";
		int total,i;
		if(campo != null){
			total = posiciones - campo.length();
		}
		else{
			total = posiciones;
		}
		if(total >= 0)
		{
			for (i=1; i <= total; i++)
			{
				if(tipo == 'A' || tipo == 'X')
					campoFormateado += " ";
				else
					campoFormateado += "0";
			}
			if(tipo == 'N')
			{
				campoFormateado = campoFormateado.concat(campo);
				return campoFormateado;
			}

			if(tipo == 'A')
			{
				campoFormateado = campo.concat(campoFormateado);
				return campoFormateado;
			}

			if(tipo == 'D')
				campoFormateado = campo.concat(campoFormateado);

			return campoFormateado;
		}
		else
		{
			// A value longer than the width is cut from the left: ('A',"ABCDEF",4) gives "ABCD".
			campoFormateado = campo.substring(0, posiciones);
			return campoFormateado;
		}
	}

	public String getCodCliente()
	{
		return codCliente;
	}

	public TLCLControlServicio getControlServicio()
	{
		return controlServicio;
	}

	public String getIdOrigen()
	{
		return idOrigen;
	}

	public String getNomFichero()
	{
		return nomFichero;
	}

	public final static String getRutaBase()
	{
		return rutaBase;
	}

	public String getRutaCompleta()
	{
		return rutaCompleta;
	}

	public void setCodCliente(String newCodCliente)
	{
		codCliente = newCodCliente;
	}

	public void setControlServicio(TLCLControlServicio newControlServicio)
	{
		controlServicio = newControlServicio;
	}

	public void setIdOrigen(String newIdOrigen)
	{
		idOrigen = newIdOrigen;
	}

	public void setNomFichero(String newNomFichero)
	{
		nomFichero = newNomFichero;
	}

	public void setRutaCompleta(String newRutaCompleta)
	{
		rutaCompleta = newRutaCompleta;
	}

	/**
	 * Ejecución manual de un exportador sobre la base de datos CashLatam.
	 * Argumentos: exportador (nombre de la clase, p. ej. TLCLMXDIEExportador), carpeta de salida,
	 * código de cliente, nombre del fichero, identificador de la orden, clase de la orden, usuario
	 * y, para las nóminas (TLCLMXNOMExportador), el valor de nómina ciega.
	 */
	public static void main(String[] args) throws Exception
	{
		// Exit code 2 means too few arguments, and 1 means the export raised a `BbvaNGException`.
		if (args.length < 7)
		{
			System.err.println("Uso: TLCLComExportador <exportador> <carpeta> <codCliente> <nomFichero> <idOrden> <claseOrden> <usuario> [nominaCiega]");
			System.exit(2);
		}
		// A name without a dot is taken as a class of this package.
		String nomClase = (args[0].indexOf('.') < 0) ? "tlcl.ficheros.exportacion." + args[0] : args[0];
		TLCLComExportador exportador = (TLCLComExportador) Class.forName(nomClase).getDeclaredConstructor().newInstance();
		TLCLControlServicio controlServicio = new TLCLControlServicio();
		int resultado = 0;
		try
		{
			controlServicio.crearConexionBD("CashLatam", true);
			exportador.setControlServicio(controlServicio);
			exportador.setRutaCompleta(args[1]);
			long tam;
			// An eighth argument selects the overload that takes a `Vector`, passing that value as
			// its only element.
			if (args.length > 7)
			{
				Vector vNomCiega = new Vector();
				vNomCiega.addElement(args[7]);
				tam = exportador.exportar(args[2], args[3], args[4], args[5], vNomCiega, args[6]);
			}
			else
			{
				tam = exportador.exportar(args[2], args[3], args[4], args[5], args[6]);
			}
			System.out.println(args[1] + File.separator + args[3] + ": " + tam);
		}
		catch (BbvaNGException ex)
		{
			System.out.println("Error " + ex.getCodeError());
			resultado = 1;
		}
		finally
		{
			// The database connection is released whether the export succeeds or fails.
			controlServicio.eliminarConexionBD();
		}
		if (resultado != 0)
		{
			System.exit(resultado);
		}
	}
}
