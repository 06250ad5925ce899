/*
 * Stand-in for the host framework's settings (com.ibm.dse.base), which cannot be had.
 * Only the members that the project's code calls.
 */
package com.ibm.dse.base;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Configuración del marco: las claves del fichero de propiedades <code>dse.properties</code> del
 * classpath, o del fichero que nombra la propiedad del sistema <code>dse.settings</code>. Las
 * claves con puntos forman colecciones ("bd.CashLatam.url").
 */
public class Settings extends KeyedCollection {

	private static Settings settings;

	public static synchronized Settings getSettings() {
		if (settings == null) {
			Settings nuevos = new Settings();
			Properties p = new Properties();
			try {
				String fichero = System.getProperty("dse.settings");
				InputStream in = fichero != null ? new FileInputStream(fichero)
						: Settings.class.getClassLoader().getResourceAsStream("dse.properties");
				if (in != null) {
					try (Reader r = new InputStreamReader(in, "UTF-8")) {
						p.load(r);
					}
				}
				for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
					String clave = (String) e.nextElement();
					nuevos.setValueAt(clave, p.getProperty(clave));
				}
			} catch (Exception e) {
				throw new IllegalStateException("No se puede leer la configuracion: " + e, e);
			}
			settings = nuevos;
		}
		return settings;
	}
}
