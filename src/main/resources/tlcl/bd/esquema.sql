-- Tablas de la aplicación (H2). Se ejecuta al abrir la conexión: INIT=RUNSCRIPT de la URL.

-- Bancos

-- Catálogo de bancos: código global, descripción, país (presentación e ISO), código nacional y
-- nombre de constante (p. ej. BANCO_BANCOMER)
CREATE TABLE IF NOT EXISTS BANCO (
	COD_BANCO INT NOT NULL PRIMARY KEY,
	DES_BANCO VARCHAR(100),
	PAIS_PRESENTACION VARCHAR(4),
	PAIS_ISO VARCHAR(2),
	COD_NACIONAL VARCHAR(10),
	NOMBRE_CONSTANTE VARCHAR(40)
);

-- Plazas bancarias por banco y tipo de plaza (AB: plaza de la CLABE), consulta TTLCLOBS
CREATE TABLE IF NOT EXISTS PLAZA_BANCARIA (
	COD_BANCO INT NOT NULL,
	TIPO_PLAZA VARCHAR(2) NOT NULL,
	COD_PLAZA VARCHAR(3) NOT NULL,
	DES_PLAZA VARCHAR(100),
	PRIMARY KEY (COD_BANCO, TIPO_PLAZA, COD_PLAZA)
);

-- Órdenes: cabeceras, detalles, destinos, conceptos e histórico

-- Exportación: servicios y catálogos de los generadores

-- Web: ficheros, modos de creación, ordenantes

-- Web: destinatarios internacionales
