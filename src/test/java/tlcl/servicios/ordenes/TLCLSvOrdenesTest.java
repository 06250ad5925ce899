/*
 * Runs the order services against the test database set up by BdOrdenesPrueba. Each service reads
 * its input as a positional Vector that starts with client CLI001 and order type and ends with
 * user USU001. The cases cover the header queries by order state, subdetails that appear only when
 * asked for, and history queries for one detail or for all of them.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.ficheros.exportacion.BdOrdenesPrueba;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalleHistorico;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Reglas de los servicios de órdenes que los exportadores no recorren: estado de la cabecera,
 * subdetalles a petición y consulta del histórico por detalle.
 */
class TLCLSvOrdenesTest extends BdOrdenesPrueba {

	/**
	 * Every service must be given the shared control service cs before execute. The array elements
	 * keep their order because execute reads them by position.
	 */
	private Vector ejecutar(TLCLSvServicioGenerico servicio, Object[] entrada) throws Exception {
		servicio.setControlServicio(cs);
		Vector v = new Vector();
		for (int i = 0; i < entrada.length; i++) {
			v.addElement(entrada[i]);
		}
		return servicio.execute(v);
	}

	@Test
	void cabeceraSegunEstado() throws Exception {
		// These inputs differ in order type and in the third field. The total-header service
		// returns 2 elements for the first. The finalised variant returns null for it and, for the
		// second, a Vector whose first element is 350.0.
		Object[] enConfeccion = { "CLI001", "DIE", "1", new Integer(0), "USU001" };
		Object[] finalizada = { "CLI001", "REC", "3", new Integer(0), "USU001" };
		assertEquals(2, ejecutar(new TLCLSvConsultaCabeceraOrdenTotal(), enConfeccion).size());
		assertNull(ejecutar(new TLCLSvConsultaCabeceraOrdenFinalizadaTotal(), enConfeccion));
		Vector salida = ejecutar(new TLCLSvConsultaCabeceraOrdenFinalizadaTotal(), finalizada);
		assertEquals(new Double(350.0), salida.elementAt(0));
		salida = ejecutar(new TLCLSvConsultaCabeceraOrden(), new Object[] { "CLI001", "DIE", "1", "USU001" });
		assertEquals("001", ((TLCLNeInfCabeceraOrden) salida.elementAt(1)).codEstado);
	}

	@Test
	void subdetallesTrasLosConceptosSoloSiSePiden() throws Exception {
		// Adds one subdetail to detail 101, so the concept list can grow from 1 to 2 entries once
		// subdetails are requested.
		BdOrdenesPrueba.ejecutar(cs, "INSERT INTO SUBDETALLE(idDetalle, numSubDetalle, xtiConcep, fecDoc, codNumDoc, descDoc, impConcep)"
			+ " VALUES (101, 1, 2, DATE '2026-11-30', 'NC-9', 'NOTA DE CREDITO', 20.5)");
		TLCLNeInfPresentacion pres = (TLCLNeInfPresentacion) ejecutar(new TLCLSvListaDetalles(),
			new Object[] { "CLI001", "DIE", "1", Boolean.FALSE, "USU001" }).elementAt(0);
		assertEquals(2, pres.vContenido.size());
		TLCLSvConsultaDetalle detalle = new TLCLSvConsultaDetalle();
		detalle.setControlServicio(cs);
		Vector entrada = new Vector();
		entrada.addElement("CLI001");
		entrada.addElement("DIE");
		entrada.addElement(pres);
		entrada.addElement("USU001");
		// Element 2 of the export result is a Vector whose first element is the concept list.
		// Without the flag it holds only the concept.
		Vector conceptos = (Vector) ((Vector) detalle.consultaExportacion(entrada).elementAt(2)).elementAt(0);
		assertEquals(1, conceptos.size());
		// Inserting CON_SUBDETALLE at index 3, just before the user, switches subdetails on. The
		// inserted row then follows the concept as a TLCLNeInfSubDetalle with type 2, amount 20.5
		// and a date.
		entrada.insertElementAt(TLCLSvConsultaDetalle.CON_SUBDETALLE, 3);
		conceptos = (Vector) ((Vector) detalle.consultaExportacion(entrada).elementAt(2)).elementAt(0);
		assertEquals(2, conceptos.size());
		TLCLNeInfSubDetalle sub = (TLCLNeInfSubDetalle) conceptos.elementAt(1);
		assertEquals(2, sub.xtiConcep);
		assertEquals(20.5, sub.impConcep);
		assertTrue(sub.fecDoc != null);
		// Through execute, with detail "102" given as a String, the same service returns 3
		// elements.
		Vector uno = ejecutar(detalle, new Object[] { "CLI001", "DIE", "1", "102", "USU001" });
		assertEquals(3, uno.size());
	}

	@Test
	void historicoDeTodosLosDetallesODeUno() throws Exception {
		// A null fourth element asks for the history of every detail of the order (2 entries).
		// Integer 302 narrows it to one entry, described as "CUOTA FEBRERO".
		assertEquals(2, ejecutar(new TLCLSvConsultaConceptoOrdenHistorico(),
			new Object[] { "CLI001", "REC", "3", null, "USU001" }).size());
		Vector uno = ejecutar(new TLCLSvConsultaConceptoOrdenHistorico(), new Object[] { "CLI001", "REC", "3", new Integer(302), "USU001" });
		assertEquals(1, uno.size());
		assertEquals("CUOTA FEBRERO", ((TLCLNeInfConceptoDetalleHistorico) uno.elementAt(0)).descConcepto);
	}
}
