-- Tablas de la aplicación (H2). Se ejecuta al abrir la conexión: INIT=RUNSCRIPT de la URL.

-- Bancos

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

-- Plazas de cada banco (TLCLSvConsultaListaPlazas)
CREATE TABLE IF NOT EXISTS PLAZAS (
	codBanco VARCHAR(10) NOT NULL,
	codPlaza VARCHAR(10) NOT NULL,
	nomPlaza VARCHAR(60),
	PRIMARY KEY (codBanco, codPlaza)
);

-- Bancos del sistema de pagos de cada banco (TLCLSvOnLineTTLCLBSP)
CREATE TABLE IF NOT EXISTS TTLCLBSP (
	codBanco VARCHAR(10) NOT NULL,
	codBancoCsb VARCHAR(10) NOT NULL,
	sDesBanco VARCHAR(100),
	PRIMARY KEY (codBanco, codBancoCsb)
);

-- Tipos de documento de identidad legal de cada banco (TLCLSvConsultaTipoDocumentoIdLegal)
CREATE TABLE IF NOT EXISTS TIPO_DOCUMENTO_ID_LEGAL (
	codBanco VARCHAR(10) NOT NULL,
	sTipoDoc VARCHAR(10) NOT NULL,
	sNombreDoc VARCHAR(60),
	PRIMARY KEY (codBanco, sTipoDoc)
);

-- Subtipos de contribución de los conceptos de pago de Puerto Rico (TLCLOnSubtiposContribucion)
CREATE TABLE IF NOT EXISTS SUBTIPO_CONTRIBUCION (
	descConcepto VARCHAR(100) NOT NULL PRIMARY KEY,
	codSubtipo VARCHAR(10)
);

-- Bancos de los pagos PAS, PFE y PHA de Puerto Rico (TLCLOnBcoPagosPAS_PFE_PHA)
CREATE TABLE IF NOT EXISTS BANCO_PAGO (
	claseOrden VARCHAR(3) NOT NULL,
	codigoAba VARCHAR(9) NOT NULL,
	desBanco VARCHAR(100),
	PRIMARY KEY (claseOrden, codigoAba)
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

-- Exportación: pagos AR, MX, CL, VE

-- Pagos a proveedores (AR): autorizados, retenciones, comprobantes y sus retenciones
CREATE TABLE IF NOT EXISTS AUTORIZADOS_ORDEN (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	idDetalle INT NOT NULL,
	codOrigen VARCHAR(20) DEFAULT '',
	codDestino VARCHAR(20) DEFAULT '',
	numAutorizado INT NOT NULL,
	desAutorizado VARCHAR(100) DEFAULT '',
	tipoDocumento VARCHAR(10) DEFAULT '',
	numDocumento VARCHAR(20) DEFAULT '',
	PRIMARY KEY (codCliente, claseOrden, idOrden, idDetalle, numAutorizado)
);

CREATE TABLE IF NOT EXISTS RETENCIONES_ORDEN (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	idDetalle INT NOT NULL,
	tipoRetencion VARCHAR(2) NOT NULL,
	numCertificado VARCHAR(20) DEFAULT '',
	regimenImpuesto VARCHAR(20) DEFAULT '',
	importeRetencion DECIMAL(17,2) DEFAULT 0,
	PRIMARY KEY (codCliente, claseOrden, idOrden, idDetalle, tipoRetencion)
);

CREATE TABLE IF NOT EXISTS DETALLE_COMPROBANTE (
	codCompInt VARCHAR(20) NOT NULL PRIMARY KEY,
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	idDetalle INT NOT NULL,
	fecComprobante VARCHAR(10) DEFAULT '',
	desComprobante VARCHAR(100) DEFAULT '',
	signo VARCHAR(1) DEFAULT '',
	codComprobante VARCHAR(20) DEFAULT '',
	tipoComprobante VARCHAR(10) DEFAULT '',
	flagIVAGanancias VARCHAR(2),
	flagImpBruto VARCHAR(1) DEFAULT '0',
	flagImpEspecial VARCHAR(1) DEFAULT '0',
	impComprobante DECIMAL(17,2) DEFAULT 0
);

-- tipoRetencion: IV (IVA), IB (ingresos brutos), ES (especial)
CREATE TABLE IF NOT EXISTS RETENCIONES_COMPROBANTE (
	codCompInt VARCHAR(20) NOT NULL,
	numRetencion INT NOT NULL,
	tipoRetencion VARCHAR(2) NOT NULL,
	alicuotaIVAFac VARCHAR(10) DEFAULT '',
	alicuotaIVARet VARCHAR(10) DEFAULT '',
	numCertificado VARCHAR(20) DEFAULT '',
	numIngresosBrutos VARCHAR(20) DEFAULT '',
	alicuota1 VARCHAR(10) DEFAULT '',
	alicuota2 VARCHAR(10) DEFAULT '',
	alicuota3 VARCHAR(10) DEFAULT '',
	numMatricula VARCHAR(20) DEFAULT '',
	codRetencion VARCHAR(10) DEFAULT '',
	importeIVAFac DECIMAL(17,2) DEFAULT 0,
	importeIVARet DECIMAL(17,2) DEFAULT 0,
	baseImponible DECIMAL(17,2) DEFAULT 0,
	importe1 DECIMAL(17,2) DEFAULT 0,
	importe2 DECIMAL(17,2) DEFAULT 0,
	importe3 DECIMAL(17,2) DEFAULT 0,
	codProvincia INT DEFAULT 0,
	PRIMARY KEY (codCompInt, numRetencion)
);

-- Cheques devueltos (MX)
CREATE TABLE IF NOT EXISTS CABECERA_CHEQUES_DEVUELTOS (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	COD_IDDEVCHE VARCHAR(20) DEFAULT '',
	COD_CONVENIO VARCHAR(20) DEFAULT '',
	FEC_CREACION VARCHAR(10) DEFAULT '',
	DES_ENCABEZA VARCHAR(100) DEFAULT '',
	COD_DIISOALF VARCHAR(3) DEFAULT '',
	NOM_CLIENTED VARCHAR(100) DEFAULT '',
	DES_NOMFICH VARCHAR(100) DEFAULT '',
	QTY_TOTIMPOR DECIMAL(17,2) DEFAULT 0,
	QNU_TOTREGIS INT DEFAULT 0,
	PRIMARY KEY (codCliente, claseOrden, idOrden)
);

CREATE TABLE IF NOT EXISTS DETALLE_CHEQUES_DEVUELTOS (
	codCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	COD_DETALLED INT NOT NULL,
	COD_PLZDEPOS INT DEFAULT 0,
	COD_SUCDEPOS INT DEFAULT 0,
	FEC_DEPOSITO VARCHAR(10) DEFAULT '',
	DES_REFERENC VARCHAR(40) DEFAULT '',
	DES_CONCEPTO VARCHAR(100) DEFAULT '',
	NOM_GUIACIEA VARCHAR(40) DEFAULT '',
	DES_NCHEQUED INT DEFAULT 0,
	IMP_CHEQUEDE DECIMAL(17,2) DEFAULT 0,
	COD_ORIDOCDV INT DEFAULT 0,
	COD_BANCOEMI INT DEFAULT 0,
	DES_NUMCUENA INT DEFAULT 0,
	COD_DIVCUENA VARCHAR(3) DEFAULT '',
	COD_OFICUENA INT DEFAULT 0,
	COD_PLZCUENA INT DEFAULT 0,
	FEC_CARGODEV VARCHAR(10) DEFAULT '',
	DES_NUMCUENC INT DEFAULT 0,
	COD_DIVCUENC VARCHAR(3) DEFAULT '',
	COD_OFICUENC INT DEFAULT 0,
	COD_PLZCUENC INT DEFAULT 0,
	IMP_CARGODEV DECIMAL(17,2) DEFAULT 0,
	XSN_CARGODEV INT DEFAULT 0,
	FEC_CAPTURAD VARCHAR(10) DEFAULT '',
	IMP_COMISION DECIMAL(17,2) DEFAULT 0,
	IMP_IVACOMDE DECIMAL(17,2) DEFAULT 0,
	COD_OFICINAE INT DEFAULT 0,
	COD_PLAZAENT INT DEFAULT 0,
	FEC_ENTREGAC VARCHAR(10) DEFAULT '',
	FEC_RECEPOFI VARCHAR(10) DEFAULT '',
	COD_ESTADOCH VARCHAR(3) DEFAULT '',
	NOM_RECEPTCH VARCHAR(100) DEFAULT '',
	COD_MOTIVDEV VARCHAR(3) DEFAULT '',
	DES_MOTIVDEV VARCHAR(100) DEFAULT '',
	DES_FICHEROH VARCHAR(100) DEFAULT '',
	PRIMARY KEY (codCliente, claseOrden, idOrden, COD_DETALLED)
);

-- Registros de los ficheros de confección (alta masiva), por idOrigen de la cabecera
CREATE TABLE IF NOT EXISTS DETALLE_FICHERO_CONFECCION (
	codigoCliente VARCHAR(20) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	idOrden VARCHAR(20) NOT NULL,
	idOrigen VARCHAR(20) NOT NULL,
	numRegistro INT NOT NULL,
	desDocident VARCHAR(20) DEFAULT '',
	nombre VARCHAR(60) DEFAULT '',
	apellidoPaterno VARCHAR(40) DEFAULT '',
	apellidoMaterno VARCHAR(40) DEFAULT '',
	xtiClaseAsu VARCHAR(10) DEFAULT '',
	codClientIn VARCHAR(20) DEFAULT '',
	desCuenta VARCHAR(30) DEFAULT '',
	desUbicacion VARCHAR(100) DEFAULT '',
	claveEmpleado VARCHAR(20) DEFAULT '',
	calle VARCHAR(60) DEFAULT '',
	colonia VARCHAR(60) DEFAULT '',
	municipio VARCHAR(60) DEFAULT '',
	poblacion VARCHAR(60) DEFAULT '',
	codComuna VARCHAR(10) DEFAULT '',
	codCiudad INT DEFAULT 0,
	ejecutivoAsignado VARCHAR(20) DEFAULT '',
	codSucuCrea VARCHAR(10) DEFAULT '',
	PRIMARY KEY (codigoCliente, claseOrden, idOrden, idOrigen, numRegistro)
);

-- Estados Banxico de las operaciones interbancarias (MX), por tipo de operación y clase (TEO, TRO)
CREATE TABLE IF NOT EXISTS ESTADOS_BANXICO (
	codTrsc VARCHAR(2) NOT NULL,
	claseOrden VARCHAR(3) NOT NULL,
	numEstado INT NOT NULL,
	codEstado VARCHAR(10) NOT NULL,
	descEstado VARCHAR(100) DEFAULT '',
	PRIMARY KEY (codTrsc, claseOrden, numEstado)
);

-- Descripciones de los valores de los conceptos no traducibles (INDDIR1, INDDIR2...), por banco
CREATE TABLE IF NOT EXISTS CONCEPTOS_NO_TRADUCIBLES (
	codBanco INT NOT NULL,
	codConcepto VARCHAR(10) NOT NULL,
	valor VARCHAR(60) NOT NULL,
	sDesValorDec VARCHAR(100) DEFAULT '',
	PRIMARY KEY (codBanco, codConcepto, valor)
);

-- Puntos de venta (VE): comercios y establecimientos de cada cliente, y sus operaciones
CREATE TABLE IF NOT EXISTS COMERCIOS (
	codCliente VARCHAR(20) NOT NULL,
	codComercio VARCHAR(20) NOT NULL,
	desComercio VARCHAR(100) DEFAULT '',
	PRIMARY KEY (codCliente, codComercio)
);

CREATE TABLE IF NOT EXISTS ESTABLECIMIENTOS_POS (
	codCliente VARCHAR(20) NOT NULL,
	numEstablecimiento VARCHAR(20) NOT NULL,
	desEstablecimiento VARCHAR(100) DEFAULT '',
	numContrato VARCHAR(20) DEFAULT '',
	ctaAbonoTarjetaCredito VARCHAR(30) DEFAULT '',
	PRIMARY KEY (codCliente, numEstablecimiento)
);

-- tipoTarjeta: CR crédito, DB débito, PV Provimillas; propia: S tarjeta del banco, N de otros bancos
CREATE TABLE IF NOT EXISTS MOVIMIENTOS_POS (
	codCliente VARCHAR(20) NOT NULL,
	numEstablecimiento VARCHAR(20) NOT NULL,
	fechaTransaccion DATE NOT NULL,
	horaTransaccion VARCHAR(8) DEFAULT '',
	numTarjeta VARCHAR(20) DEFAULT '',
	autorizacion VARCHAR(20) DEFAULT '',
	serialPos VARCHAR(20) DEFAULT '',
	tipoTarjeta VARCHAR(2) NOT NULL,
	propia VARCHAR(1) DEFAULT 'S',
	montoOperacion DECIMAL(17,2) DEFAULT 0,
	porcentajeComision DECIMAL(7,4) DEFAULT 0,
	montoIslr DECIMAL(17,2) DEFAULT 0,
	montoPropina DECIMAL(17,2) DEFAULT 0
);

-- Web: ficheros, modos de creación, ordenantes

-- Web: destinatarios internacionales
