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
-- Cabecera de orden (fichero): estado, ordenante y totales (numeroOrdenes, sumImportes)
CREATE TABLE IF NOT EXISTS TTLBHCAB (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	codEstado VARCHAR(255) DEFAULT '',
	desFichero VARCHAR(255) DEFAULT '',
	actaUtde VARCHAR(255) DEFAULT '',
	codBanaba VARCHAR(255) DEFAULT '',
	codClaseOrd VARCHAR(255) DEFAULT '',
	codClieCash VARCHAR(255) DEFAULT '',
	codDivisa VARCHAR(255) DEFAULT '',
	codIdOrden VARCHAR(255) DEFAULT '',
	codServicio VARCHAR(255) DEFAULT '',
	codSociedad VARCHAR(255) DEFAULT '',
	codSubProd VARCHAR(255) DEFAULT '',
	codSwift VARCHAR(255) DEFAULT '',
	codigoOrigen VARCHAR(255) DEFAULT '',
	cuenta VARCHAR(255) DEFAULT '',
	desDocIdent VARCHAR(255) DEFAULT '',
	desDomiOri1 VARCHAR(255) DEFAULT '',
	desDomiOri2 VARCHAR(255) DEFAULT '',
	desDomiOri3 VARCHAR(255) DEFAULT '',
	desLocali VARCHAR(255) DEFAULT '',
	desODirecc VARCHAR(255) DEFAULT '',
	desONombre VARCHAR(255) DEFAULT '',
	desOrdPago VARCHAR(255) DEFAULT '',
	desReferOpe VARCHAR(255) DEFAULT '',
	descLinea VARCHAR(255) DEFAULT '',
	descOrigen VARCHAR(255) DEFAULT '',
	estadoLinea VARCHAR(255) DEFAULT '',
	fechProceso VARCHAR(255) DEFAULT '',
	formPago VARCHAR(255) DEFAULT '',
	idOrigen VARCHAR(255) DEFAULT '',
	nombreFichero VARCHAR(255) DEFAULT '',
	referencia VARCHAR(255) DEFAULT '',
	sucursal VARCHAR(255) DEFAULT '',
	tipoEmisor VARCHAR(255) DEFAULT '',
	tipoLinea VARCHAR(255) DEFAULT '',
	tipoServicio VARCHAR(255) DEFAULT '',
	usuario VARCHAR(255) DEFAULT '',
	validaPertenencia VARCHAR(255) DEFAULT '',
	xtiDocIdent VARCHAR(255) DEFAULT '',
	bancSb INT DEFAULT 0,
	formAsun INT DEFAULT 0,
	numeroOrdenes INT DEFAULT 0,
	codProvinci SMALLINT DEFAULT -1,
	cdiPos BIGINT DEFAULT 0,
	codOCp2 BIGINT DEFAULT 0,
	numeroRemesa BIGINT DEFAULT 0,
	importeFinanciar DECIMAL(17,2) DEFAULT 0,
	sumImportes DECIMAL(17,2) DEFAULT 0,
	PRIMARY KEY (codCliente, claseOrden, idOrden)
);

-- Detalles (líneas) de una orden, en el orden de idDetalle
CREATE TABLE IF NOT EXISTS DETALLE_ORDEN (
	idDetalle INT NOT NULL,
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	codDevolucion VARCHAR(255) DEFAULT '',
	codDivisa VARCHAR(255) DEFAULT '',
	codFactura VARCHAR(255) DEFAULT '',
	codOrigen VARCHAR(255) DEFAULT '',
	codRefInterna VARCHAR(255) DEFAULT '',
	desCpto144 VARCHAR(255) DEFAULT '',
	fecFactura VARCHAR(255) DEFAULT '',
	fechaExpedicion VARCHAR(255) DEFAULT '',
	fechaOrigen VARCHAR(255) DEFAULT '',
	fechaValor VARCHAR(255) DEFAULT '',
	fechaVencimiento VARCHAR(255) DEFAULT '',
	formaPago VARCHAR(255) DEFAULT '',
	indGasto VARCHAR(255) DEFAULT '',
	modoTipoPago VARCHAR(255) DEFAULT '',
	numLinea VARCHAR(255) DEFAULT '',
	referenciaDetalle VARCHAR(255) DEFAULT '',
	referenciaDocumento VARCHAR(255) DEFAULT '',
	referenciaSeguro VARCHAR(255) DEFAULT '',
	sMotivoDevolucionLatam VARCHAR(255) DEFAULT '',
	tipoInstruccion VARCHAR(255) DEFAULT '',
	xtiInaceler VARCHAR(255) DEFAULT '',
	codPlazaPag INT DEFAULT 0,
	importe DECIMAL(17,2) DEFAULT 0,
	impCuota DECIMAL(17,2) DEFAULT 0,
	iva DECIMAL(17,2) DEFAULT 0,
	qtyCuota DECIMAL(17,2) DEFAULT 0,
	qtyPrimCuota DECIMAL(17,2) DEFAULT 0,
	tipoCambio DECIMAL(17,6) DEFAULT 0,
	PRIMARY KEY (idDetalle)
);

-- Destino (beneficiario) de cada detalle
CREATE TABLE IF NOT EXISTS DESTINO_ORDEN (
	idDetalle INT NOT NULL,
	claseOrden VARCHAR(255) DEFAULT '',
	codBanco VARCHAR(255) DEFAULT '',
	codBancoIntermediario VARCHAR(255) DEFAULT '',
	codClasifProve VARCHAR(255) DEFAULT '',
	codComuna VARCHAR(255) DEFAULT '',
	codDestino VARCHAR(255) DEFAULT '',
	codEntrega VARCHAR(255) DEFAULT '',
	codEstadis VARCHAR(255) DEFAULT '',
	codGastos VARCHAR(255) DEFAULT '',
	codOrigen VARCHAR(255) DEFAULT '',
	codPais VARCHAR(255) DEFAULT '',
	codPaisEstadis VARCHAR(255) DEFAULT '',
	codPresentador VARCHAR(255) DEFAULT '',
	codSucurent VARCHAR(255) DEFAULT '',
	codSwift VARCHAR(255) DEFAULT '',
	codigoAba VARCHAR(255) DEFAULT '',
	cuentaBcoIntermediario VARCHAR(255) DEFAULT '',
	cuentaDestino VARCHAR(255) DEFAULT '',
	descBancInt VARCHAR(255) DEFAULT '',
	descBanco VARCHAR(255) DEFAULT '',
	descDestino VARCHAR(255) DEFAULT '',
	descInstruccionDest VARCHAR(255) DEFAULT '',
	descPlazaBancInt VARCHAR(255) DEFAULT '',
	dirBancoIntermediario VARCHAR(255) DEFAULT '',
	dirBancoTransferencia VARCHAR(255) DEFAULT '',
	domBeneficiario VARCHAR(255) DEFAULT '',
	domiDestino1 VARCHAR(255) DEFAULT '',
	domiDestino2 VARCHAR(255) DEFAULT '',
	domiDestino3 VARCHAR(255) DEFAULT '',
	eMail VARCHAR(255) DEFAULT '',
	fax VARCHAR(255) DEFAULT '',
	fecnacimtit VARCHAR(255) DEFAULT '',
	formaPago VARCHAR(255) DEFAULT '',
	idFiscal VARCHAR(255) DEFAULT '',
	idInstruccion VARCHAR(255) DEFAULT '',
	idPersonaContacto VARCHAR(255) DEFAULT '',
	nifDestino VARCHAR(255) DEFAULT '',
	nomBancoIntermediario VARCHAR(255) DEFAULT '',
	nomBeneficiario VARCHAR(255) DEFAULT '',
	oficinaBancoDestino VARCHAR(255) DEFAULT '',
	paisBancoIntermediario VARCHAR(255) DEFAULT '',
	plaza VARCHAR(255) DEFAULT '',
	referenciaLibrado VARCHAR(255) DEFAULT '',
	sClaseAsu VARCHAR(255) DEFAULT '',
	sDesPresentadorCont VARCHAR(255) DEFAULT '',
	sUsuarioModif VARCHAR(255) DEFAULT '',
	telefono VARCHAR(255) DEFAULT '',
	tipoBancoIntermediario VARCHAR(255) DEFAULT '',
	tipoBancoTransferencia VARCHAR(255) DEFAULT '',
	tipoDocumento VARCHAR(255) DEFAULT '',
	tipoPago VARCHAR(255) DEFAULT '',
	titularCuenta VARCHAR(255) DEFAULT '',
	iCodBanCsb INT DEFAULT 0,
	iCodOficPlaz INT DEFAULT 0,
	codProvincia INT DEFAULT -1,
	numeroPostal INT DEFAULT 0,
	PRIMARY KEY (idDetalle)
);

-- Conceptos de cada detalle, en el orden de numConcepto
CREATE TABLE IF NOT EXISTS CONCEPTO_DETALLE (
	idDetalle INT NOT NULL,
	numConcepto INT NOT NULL,
	codCIBene VARCHAR(255) DEFAULT '',
	codCtaBene VARCHAR(255) DEFAULT '',
	codNumDocumento VARCHAR(255) DEFAULT '',
	desApellido VARCHAR(255) DEFAULT '',
	descConcepto VARCHAR(255) DEFAULT '',
	fecDocumento VARCHAR(255) DEFAULT '',
	montoAjuste VARCHAR(255) DEFAULT '',
	montoFactura VARCHAR(255) DEFAULT '',
	montoNeto VARCHAR(255) DEFAULT '',
	tipoConcepto VARCHAR(255) DEFAULT '',
	importeConcepto DECIMAL(17,2) DEFAULT 0,
	porTpcPago DECIMAL(17,2) DEFAULT 0,
	PRIMARY KEY (idDetalle, numConcepto)
);

-- Subdetalles (documentos) de cada detalle
CREATE TABLE IF NOT EXISTS SUBDETALLE (
	idDetalle INT NOT NULL,
	numSubDetalle INT NOT NULL,
	xtiConcep INT DEFAULT 0,
	fecDoc DATE,
	codNumDoc VARCHAR(255) DEFAULT '',
	descDoc VARCHAR(255) DEFAULT '',
	impConcep DECIMAL(17,2) DEFAULT 0,
	PRIMARY KEY (idDetalle, numSubDetalle)
);

-- Histórico: una fila por detalle de la orden (idDetalle empareja las tres tablas)
CREATE TABLE IF NOT EXISTS DETALLE_ORDEN_HISTORICO (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	idDetalle INT NOT NULL,
	importe DECIMAL(17,2) DEFAULT 0,
	PRIMARY KEY (codCliente, claseOrden, idOrden, idDetalle)
);

-- Histórico: una fila por detalle de la orden (idDetalle empareja las tres tablas)
CREATE TABLE IF NOT EXISTS DESTINO_ORDEN_HISTORICO (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	idDetalle INT NOT NULL,
	codDestino VARCHAR(255) DEFAULT '',
	cuentaDestino VARCHAR(255) DEFAULT '',
	descDestino VARCHAR(255) DEFAULT '',
	sClaseAsu VARCHAR(255) DEFAULT '',
	titularCuenta VARCHAR(255) DEFAULT '',
	iCodBanCsb INT DEFAULT 0,
	iCodOficPlaz INT DEFAULT 0,
	PRIMARY KEY (codCliente, claseOrden, idOrden, idDetalle)
);

-- Histórico: una fila por detalle de la orden (idDetalle empareja las tres tablas)
CREATE TABLE IF NOT EXISTS CONCEPTO_DETALLE_HISTORICO (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	idDetalle INT NOT NULL,
	descConcepto VARCHAR(255) DEFAULT '',
	PRIMARY KEY (codCliente, claseOrden, idOrden, idDetalle)
);

-- Mensajes de formato libre (MSF) de una orden
CREATE TABLE IF NOT EXISTS MENSAJE_AUTORIZADO (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	DES_EMISORMA VARCHAR(255) DEFAULT '',
	DES_TFNEMIMA VARCHAR(255) DEFAULT '',
	DES_EMAILEMI VARCHAR(255) DEFAULT '',
	FEC_PROCESO VARCHAR(255) DEFAULT '',
	COD_DIISOALF VARCHAR(255) DEFAULT '',
	DES_REFMA VARCHAR(255) DEFAULT '',
	DES_DESTMA VARCHAR(255) DEFAULT '',
	DES_TEXTMA VARCHAR(4000) DEFAULT '',
	QTY_TOTIMPOR DECIMAL(17,2) DEFAULT 0,
	PRIMARY KEY (codCliente, claseOrden, idOrden)
);

-- Exportación: servicios y catálogos de los generadores

-- Web: ficheros, modos de creación, ordenantes

-- Web (ficheros): ficheros de recibos devueltos, modos de creación, servicios contratados,
-- cuentas de los ordenantes y fechas límite
CREATE TABLE IF NOT EXISTS FICHERO_DEVUELTO (
	COD_CLIENTE VARCHAR(20) NOT NULL,
	TIPO_ORDEN VARCHAR(3) NOT NULL,
	ID_ORDEN VARCHAR(20) NOT NULL,
	NOMBRE_FICHERO VARCHAR(60),
	FECHA_DEVOLUCION VARCHAR(8),
	NUMERO_RECIBOS INT,
	IMPORTE_TOTAL DECIMAL(17,2),
	PRIMARY KEY (COD_CLIENTE, TIPO_ORDEN, ID_ORDEN)
);

CREATE TABLE IF NOT EXISTS MODO_CREACION (
	COD_CLIENTE VARCHAR(20) NOT NULL,
	TIPO_ORDEN VARCHAR(3) NOT NULL,
	BANCO INT NOT NULL,
	MEDIO_CREACION CHAR(1) NOT NULL,
	PRIMARY KEY (COD_CLIENTE, TIPO_ORDEN, BANCO, MEDIO_CREACION)
);

CREATE TABLE IF NOT EXISTS SERVICIO_CONTRATADO (
	COD_SERVICIO VARCHAR(10) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS CUENTA_ORDENANTE (
	COD_CLIENTE VARCHAR(20) NOT NULL,
	CLASE_ORDEN VARCHAR(3) NOT NULL,
	COD_ORIGEN VARCHAR(20) NOT NULL,
	DESC_CUENTA VARCHAR(30) NOT NULL,
	CODIGO_DIVISA VARCHAR(3),
	CODIGO_BANCO_CSB VARCHAR(4),
	CODIGO_SWIFT VARCHAR(11),
	ALIAS_CUENTA VARCHAR(30),
	FMTO_ASUNTO_ENTRADA VARCHAR(2),
	PRIMARY KEY (COD_CLIENTE, CLASE_ORDEN, COD_ORIGEN, DESC_CUENTA)
);

CREATE TABLE IF NOT EXISTS FECHA_LIMITE (
	CLASE_ORDEN VARCHAR(3) NOT NULL,
	COD_BANCO_GBL VARCHAR(4) NOT NULL,
	LIMITE_SUP INT NOT NULL,
	LIMITE_INF INT NOT NULL,
	PRIMARY KEY (CLASE_ORDEN, COD_BANCO_GBL)
);

-- Web: destinatarios internacionales
