package tlcl.ficheros.exportacion;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.ibm.dse.base.Settings;

import tlcl.gestionaccesodatos.TLCLControlServicio;

/**
 * Base de datos en memoria con las órdenes de ejemplo (ordenes.sql) para las pruebas de los
 * exportadores y de los servicios de órdenes, que extienden esta clase: cada prueba tiene la suya,
 * abierta en <code>cs</code>.
 */
public class BdOrdenesPrueba {

	/**
	 * Incremented for every test, so each test gets its own H2 database name and data changed by
	 * one test never reaches another.
	 */
	private static int numero = 0;

	/** Conexión de la prueba con la base de datos */
	protected TLCLControlServicio cs;

	/** Abre una base de datos nueva con las tablas y las órdenes de ejemplo. */
	@BeforeEach
	protected void abrir() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
		// The escaped semicolons keep all three scripts inside INIT, where they run in order.
		Settings.getSettings().setValueAt("bd.CashLatam.url", "jdbc:h2:mem:ficheros" + (++numero)
			+ ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:tlcl/bd/esquema.sql'\\;"
			+ "RUNSCRIPT FROM 'classpath:catalogo/catalogo.sql'\\;"
			+ "RUNSCRIPT FROM 'classpath:tlcl/ficheros/exportacion/ordenes.sql'");
		cs = new TLCLControlServicio();
		cs.crearConexionBD("CashLatam", true);
	}

	@AfterEach
	protected void cerrar() throws Exception {
		cs.eliminarConexionBD();
	}

	public static void ejecutar(TLCLControlServicio cs, String sql) throws Exception {
		cs.getConexionBD().createStatement().execute(sql);
	}

	public static List<String> lineas(File carpeta, String fichero) throws Exception {
		return Files.readAllLines(new File(carpeta, fichero).toPath(), StandardCharsets.UTF_8);
	}
}
