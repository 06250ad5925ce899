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
 * Este algoritmo no tiene en cuenta los días festivos.
 */ 
public class TLCLOnAsignarFechaProceso {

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
									
			// fechaPropuesta must hold at least 8 leading digits as yyyyMMdd; a null, short or
			// non-numeric value makes substring or parseInt throw, and the exception is rethrown
			// as GGE9900001.
			int anyo = Integer.parseInt(fechaPropuesta.substring(0,4));
			int mes = Integer.parseInt(fechaPropuesta.substring(4,6));
			int dia = Integer.parseInt(fechaPropuesta.substring(6,8));
			
			// Both limits are counted in days from the current moment, time of day included, so
			// the minimum and maximum carry the current hour and minute.
			Calendar cFecha = new GregorianCalendar();
			cFecha.add(Calendar.DATE, intLimInferior);
			Date dFechaMinima = cFecha.getTime();
			// Adding the difference moves from the minimum to the maximum, so the maximum equals
			// today plus intLimSuperior; for limits 1 and 3 the window runs from today+1 to
			// today+3.
			cFecha.add(Calendar.DATE, (intLimSuperior-intLimInferior) );
			Date dFechaMaxima = cFecha.getTime();
			
			// set replaces only year, month and day, keeping the current time of day; the proposed
			// date is therefore compared at the same clock time as both limits. Month is
			// zero-based, hence mes-1.
			cFecha.set(anyo,mes-1,dia);
			
			Date dFechaPropuesta = cFecha.getTime();
			
			int compMinima = dFechaPropuesta.compareTo(dFechaMinima);
			int compMaxima = dFechaPropuesta.compareTo(dFechaMaxima);
			 
			 // The lower bound is inclusive and the upper exclusive: with limits 1 and 3, today+1
			 // and today+2 pass, today+3 fails.
			 if(compMinima >= 0 && compMaxima < 0){
			 	//Ahora toca validar que NO sea Sábado ni Domingo
				int intDayOfWeek = cFecha.get(Calendar.DAY_OF_WEEK);
				// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; only weekdays 2
				// to 6 return true.
				switch (intDayOfWeek) {
					case 1://Domingo
					{	
						bolReturn = false;
						break;
					}
					case 7://Sábado
					{   
						bolReturn = false;
						break;
					}
					case 2://Lunes
					case 3://Martes
					case 4://Miercoles
					case 5://Jueves
					case 6://Viernes
					{
						bolReturn = true;
						break;
					}
				}
			}
			else{
				bolReturn = false;
			}
			return bolReturn;
		}
		catch (Exception e) {
			TLCLTrace.trace(8, 
					"TLCLOnAsignarFechaProceso", 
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
	 * 		Se suman valorMinimo días a la fecha actual; si el resultado cae
	 * 		en Sábado o Domingo se pasa al Lunes siguiente.
	 * 		La fecha se devuelve con formato "yyyyMMdd".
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
			// A negative valorMinimo moves the date into the past; the weekend shift below still
			// applies.
			cFecha.add(Calendar.DATE, valorMinimo);
			//Si cae en fin de semana se pasa al Lunes
			int intDayOfWeek = cFecha.get(Calendar.DAY_OF_WEEK);
			// Weekend dates move forward to Monday: Sunday +1, Saturday +2. With valorMinimo 1 on
			// a Friday the result is the following Monday, that is N+3.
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
					"TLCLOnAsignarFechaProceso", 
					"obtenerFechaProcesoValida", 
					"Se ha producido un error al calcular una fecha válida", e);	
			throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		
	  return strFecha;
	}
	
}
