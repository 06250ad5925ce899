package tlcl.multipais.web.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import tlcl.utilidades.TLCLDateFormat;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase proporciona funcionalidades de cara al tema de Fechas Procesos 
 * para N+1, N+2, N+3.
 */

public class TLCLOnAsignarFechaProcesoCo {

	
	/**
	 * <p>
	 * <br>
	 * Description: esFechaProcesoValida()
	 * 		
	 * @param fechaPropuesta
	 * @param intLimInferior
	 * @param intLimSuperior
	 * @return boolean
	 * @throws BbvaException
	 */
	public static boolean esFechaProcesoValida(String fechaPropuesta,int intLimInferior,int intLimSuperior) throws BbvaException{
		try {
			
			boolean bolReturn = false;
									
			// fechaPropuesta must start with 8 digits as yyyyMMdd; otherwise the parse fails and
			// GGE9900001 is thrown.
			int anyo = Integer.parseInt(fechaPropuesta.substring(0,4));
			int mes = Integer.parseInt(fechaPropuesta.substring(4,6));
			int dia = Integer.parseInt(fechaPropuesta.substring(6,8));
			
			// The limits are relative to the current moment including its time of day, which the
			// proposed date also takes because set below keeps the current time.
			Calendar cFecha = new GregorianCalendar();
			cFecha.add(Calendar.DATE, intLimInferior);
			Date dFechaMinima = cFecha.getTime();
			// The maximum is today plus intLimSuperior; e.g. limits 1 and 3 give the range today+1
			// to today+3.
			cFecha.add(Calendar.DATE, (intLimSuperior-intLimInferior) );
			Date dFechaMaxima = cFecha.getTime();
			
			cFecha.set(anyo,mes-1,dia);
			
			Date dFechaPropuesta = cFecha.getTime();
			
			int compMinima = dFechaPropuesta.compareTo(dFechaMinima);
			int compMaxima = dFechaPropuesta.compareTo(dFechaMaxima);
			 
			// Unlike the class without the Co suffix, weekends are accepted here; only the range
			// is checked, lower bound inclusive, upper exclusive.
			if(compMinima >= 0 && compMaxima < 0){
				bolReturn = true;
			}
			else{
				bolReturn = false;
			}
			return bolReturn;
		}
		catch (Exception e) {
			TLCLTrace.trace(8, 
					"TLCLOnAsignarFechaProcesoCo", 
					"obtenerFechaProcesoValida", 
					"Se ha producido un error al calcular una fecha válida", e);	
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
	}
	
	
	/** 
	 * <p>
	 * <br>Description: 
	 * <pre>
	 * 		Obtiene una fecha proceso. Lo que se intenta es "N+valor".
	 * 		Se suman valorMinimo días a la fecha actual y se devuelve
	 * 		con formato "yyyyMMdd".
	 * </pre>
	 * 		
	 * @param valorMinimo
	 * @return String
	 * @throws BbvaException
	 */
	public static String obtenerFechaProcesoValida (int valorMinimo) throws BbvaException {
		TLCLDateFormat dateFormat = new TLCLDateFormat();	
		String strFecha = null;
		
		try {
			// Inicializamos el calendario y añadimos valorMinimo días.
			Calendar cFecha = new GregorianCalendar();
			// No weekend shift is applied; the date is simply today plus valorMinimo days, for
			// example 2 days after a Friday gives Sunday.
			cFecha.add(Calendar.DATE, valorMinimo);
			
			//Damos formato "yyyymmdd" a la fecha cFecha en el dateFormat.
			dateFormat.setPattern("yyyyMMdd");
			strFecha = dateFormat.format(cFecha.getTime());	
			
		}
		catch (Exception e) {
			TLCLTrace.trace(8, 
					"TLCLOnAsignarFechaProceso", 
					"obtenerFechaProcesoValida", 
					"Se ha producido un error al calcular una fecha válida", e);	
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		
	  return strFecha;
	}

	
	/**
	 * <p>
	 * <br>Description: obtenerFechaProceso()
	 * 		
	 * @param fechaPropuesta
	 * @return String
	 * @throws BbvaException
	 */
	public static String obtenerFechaProceso(String fechaPropuesta) throws BbvaException {
		int anyo = 0;
		int mes = 0;
		int dia = 0;
		
		TLCLDateFormat dateFormat = new TLCLDateFormat();	
		String strFecha = null;
		
		try {
			// The input must start with 8 digits as yyyyMMdd; any failure to parse is rethrown as
			// GGE9900001.
			anyo = Integer.parseInt(fechaPropuesta.substring(0,4));
			mes = Integer.parseInt(fechaPropuesta.substring(4,6));
			dia = Integer.parseInt(fechaPropuesta.substring(6,8));
			
			Calendar cFecha = new GregorianCalendar();
			// set is lenient, so an out-of-range day or month rolls over instead of failing; month
			// is zero-based, hence mes-1.
			cFecha.set(anyo,mes-1,dia);
			// Always returns the next calendar day, weekends included; 20240131 gives 20240201.
			cFecha.add(Calendar.DATE, 1);
			
			//Damos formato "yyyymmdd" a la fecha cFecha en el dateFormat.
			dateFormat.setPattern("yyyyMMdd");
			strFecha = dateFormat.format(cFecha.getTime());	
		}
		catch (Exception e) {
			TLCLTrace.trace(8, 
					"TLCLOnAsignarFechaProcesoCo", 
					"obtenerFechaProcesoValida", 
					"Se ha producido un error al calcular una fecha válida", e);	
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		
	  return strFecha;
	}
	
	/**
	 * <p>
	 * <br>Description: obtenerFechaProcesoNiSabNiDom()
	 * 		
	 * @param fechaPropuesta
	 * @return String
	 * @throws BbvaException
	 */
	public static String obtenerFechaProcesoNiSabNiDom(String fechaPropuesta) throws BbvaException {
		int anyo = 0;
		int mes = 0;
		int dia = 0;
		
		TLCLDateFormat dateFormat = new TLCLDateFormat();	
		String strFecha = null;
		
		try {
			// The input must start with 8 digits as yyyyMMdd; any failure to parse is rethrown as
			// GGE9900001.
			anyo = Integer.parseInt(fechaPropuesta.substring(0,4));
			mes = Integer.parseInt(fechaPropuesta.substring(4,6));
			dia = Integer.parseInt(fechaPropuesta.substring(6,8));
				
			Calendar cFecha = new GregorianCalendar();
			cFecha.set(anyo, mes-1, dia);
			
			int intDayOfWeek = cFecha.get(Calendar.DAY_OF_WEEK);
			// Only a Saturday or Sunday is moved, to the following Monday; a weekday is returned
			// unchanged, with no day added.
			switch (intDayOfWeek) {
				case 1://Domingo
				{	
					cFecha.add(Calendar.DATE, 1);
					break;
				}
				case 7://Sábado
				{   
					cFecha.add(Calendar.DATE, 2);
					break;
				}
			}
			
			//Damos formato "yyyymmdd" a la fecha cFecha en el dateFormat.
			dateFormat.setPattern("yyyyMMdd");
			strFecha = dateFormat.format(cFecha.getTime());	
	
		}
		catch (Exception e) {
			TLCLTrace.trace(8, 
					"TLCLOnAsignarFechaProcesoCo", 
					"obtenerFechaProcesoValida", 
					"Se ha producido un error al calcular una fecha válida", e);	
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		
	  return strFecha;
	}
	
	
}
