-- Tablas de la aplicación (H2). Se ejecuta al abrir la conexión: INIT=RUNSCRIPT de la URL.

-- Bancos

-- Órdenes: cabeceras, detalles, destinos, conceptos e histórico

-- Exportación: servicios y catálogos de los generadores

-- Servicios de cada clase de orden (TLCLSvConsultaServicio)
CREATE TABLE IF NOT EXISTS SERVICIO_ORDEN (
	claseOrden VARCHAR(3) NOT NULL,
	codServicio VARCHAR(10) NOT NULL,
	descripcionBreveServicio VARCHAR(60),
	descripcionDetalladaServicio VARCHAR(200),
	PRIMARY KEY (claseOrden, codServicio)
);

-- Comunas por banco (TLCLSvConsultaListaComunas)
CREATE TABLE IF NOT EXISTS COMUNA (
	codBanco VARCHAR(10) NOT NULL,
	codComuna VARCHAR(10) NOT NULL,
	desDistrit VARCHAR(60),
	PRIMARY KEY (codBanco, codComuna)
);

-- Fechas de emisión, entrega y pago de las órdenes de pago a proveedores AR (TLCLSvFechasOrden)
CREATE TABLE IF NOT EXISTS FECHAS_ORDEN (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	fecEmision VARCHAR(10),
	fecEntrega VARCHAR(10),
	fecPago VARCHAR(10),
	PRIMARY KEY (codCliente, claseOrden, idOrden)
);

-- Web: ficheros, modos de creación, ordenantes

-- Web: destinatarios internacionales
