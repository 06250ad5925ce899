-- Tablas de la aplicación (H2). Se ejecuta al abrir la conexión: INIT=RUNSCRIPT de la URL.

-- Bancos

-- Órdenes: cabeceras, detalles, destinos, conceptos e histórico

-- Exportación: servicios y catálogos de los generadores

-- Servicios de cada clase de orden (TLCLSvConsultaServicio)
CREATE TABLE IF NOT EXISTS SERVICIO_ORDEN (
	CLASE_ORDEN VARCHAR(3) NOT NULL,
	COD_SERVICIO VARCHAR(10) NOT NULL,
	DESCRIPCION_BREVE_SERVICIO VARCHAR(60),
	DESCRIPCION_DETALLADA_SERVICIO VARCHAR(200),
	PRIMARY KEY (CLASE_ORDEN, COD_SERVICIO)
);

-- Comunas por banco (TLCLSvConsultaListaComunas)
CREATE TABLE IF NOT EXISTS COMUNA (
	COD_BANCO VARCHAR(10) NOT NULL,
	COD_COMUNA VARCHAR(10) NOT NULL,
	DES_DISTRIT VARCHAR(60),
	PRIMARY KEY (COD_BANCO, COD_COMUNA)
);

-- Fechas de emisión, entrega y pago de las órdenes de pago a proveedores AR (TLCLSvFechasOrden)
CREATE TABLE IF NOT EXISTS FECHAS_ORDEN (
	CODIGO_CLIENTE VARCHAR(20) NOT NULL,
	CLASE_ORDEN VARCHAR(3) NOT NULL,
	ID_ORDEN VARCHAR(20) NOT NULL,
	FEC_EMISION VARCHAR(10),
	FEC_ENTREGA VARCHAR(10),
	FEC_PAGO VARCHAR(10),
	PRIMARY KEY (CODIGO_CLIENTE, CLASE_ORDEN, ID_ORDEN)
);

-- Web: ficheros, modos de creación, ordenantes

-- Web: destinatarios internacionales
