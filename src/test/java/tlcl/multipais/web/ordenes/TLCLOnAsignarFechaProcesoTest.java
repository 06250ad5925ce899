/*
 * Checks the process-date rules of the general and the Colombian date helpers against dates
 * counted from today, so the exact dates vary with the day the tests run. Only Saturday and Sunday
 * count as non-working days here.
 */
package tlcl.multipais.web.ordenes;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaException;

class TLCLOnAsignarFechaProcesoTest {

	private static String dentroDe(int dias) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, dias);
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
	}

	private static boolean esLaborable(String fecha) throws Exception {
		Calendar c = Calendar.getInstance();
		c.setTime(new SimpleDateFormat("yyyyMMdd").parse(fecha));
		int dia = c.get(Calendar.DAY_OF_WEEK);
		return dia != Calendar.SATURDAY && dia != Calendar.SUNDAY;
	}

	@Test
	void ventanaConLimiteInferiorIncluidoYSuperiorExcluidoSoloLaborables() throws Exception {
		for (int d = 0; d <= 12; d++) {
			String fecha = dentroDe(d);
			// A date d days ahead is valid only for 3 <= d < 10 and only on a weekday: the lower
			// bound is included and the upper one excluded.
			boolean esperado = d >= 3 && d < 10 && esLaborable(fecha);
			assertEquals(esperado, TLCLOnAsignarFechaProceso.esFechaProcesoValida(fecha, 3, 10), fecha);
		}
	}

	@Test
	void fechaMalFormadaEsGGE9900001() {
		// Both helpers raise code GGE9900001, one for a badly formed date and the other for a null
		// date.
		BbvaException e = assertThrows(BbvaException.class, () -> TLCLOnAsignarFechaProceso.esFechaProcesoValida("2024-1", 0, 3));
		assertEquals("GGE9900001", e.getCodeError());
		e = assertThrows(BbvaException.class, () -> TLCLOnAsignarFechaProcesoCo.esFechaProcesoValida(null, 0, 3));
		assertEquals("GGE9900001", e.getCodeError());
	}

	@Test
	void fechaProcesoValidaSaltaElFinDeSemana() throws Exception {
		for (int d = 0; d < 7; d++) {
			String fecha = TLCLOnAsignarFechaProceso.obtenerFechaProcesoValida(d);
			assertTrue(esLaborable(fecha), fecha);
			String sinMover = dentroDe(d);
			if (esLaborable(sinMover)) {
				assertEquals(sinMover, fecha);
			} else {
				// A weekend date moves forward by at most two days, to the next weekday.
				assertTrue(fecha.compareTo(sinMover) > 0 && fecha.compareTo(dentroDe(d + 3)) < 0, fecha);
			}
		}
	}

	@Test
	void colombiaAdmiteFinesDeSemanaEnLaVentana() throws Exception {
		for (int d = 0; d < 7; d++) {
			// The Colombian check accepts weekends, so only the window 1 <= d < 5 decides.
			assertEquals(d >= 1 && d < 5, TLCLOnAsignarFechaProcesoCo.esFechaProcesoValida(dentroDe(d), 1, 5));
		}
	}

	@Test
	void colombiaDiaSiguienteYLunesTrasElFinDeSemana() throws Exception {
		// The last day of a month gives the first of the next month; a Saturday and a Sunday both
		// move to the following Monday, and a Tuesday stays as it is.
		assertEquals("20240201", TLCLOnAsignarFechaProcesoCo.obtenerFechaProceso("20240131"));
		assertEquals("20240506", TLCLOnAsignarFechaProcesoCo.obtenerFechaProcesoNiSabNiDom("20240504"));
		assertEquals("20240506", TLCLOnAsignarFechaProcesoCo.obtenerFechaProcesoNiSabNiDom("20240505"));
		assertEquals("20240507", TLCLOnAsignarFechaProcesoCo.obtenerFechaProcesoNiSabNiDom("20240507"));
	}
}
