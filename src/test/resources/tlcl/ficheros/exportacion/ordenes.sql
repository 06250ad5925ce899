-- Órdenes de ejemplo del cliente CLI001 para los exportadores de ficheros (una por exportador)

-- DIE 1: dos pagos a proveedores, uno sin cuenta (forma de pago 1) y otro a una CLABE
INSERT INTO TTLBHCAB(codCliente, claseOrden, idOrden, codEstado, cuenta, nombreFichero, codigoOrigen, codIdOrden, formPago, numeroOrdenes, sumImportes)
	VALUES ('CLI001', 'DIE', '1', '001', '1234567', 'PAGOSDIE', 'ORDDIE001', 'DIE1', '1', 2, 1500.75);
INSERT INTO DETALLE_ORDEN(idDetalle, codCliente, claseOrden, idOrden, formaPago, tipoInstruccion, referenciaDetalle, importe, referenciaDocumento, modoTipoPago, fechaExpedicion, fechaVencimiento)
	VALUES (101, 'CLI001', 'DIE', '1', '1', '1', 'REF101', 1000.25, '555', '01', '20261201', '20261231'),
	       (102, 'CLI001', 'DIE', '1', '2', '2', 'REF102', 500.50, '556', '02', '20261202', '20270115');
INSERT INTO DESTINO_ORDEN(idDetalle, codDestino, descDestino, tipoDocumento, nifDestino, sClaseAsu, cuentaDestino, iCodBanCsb, iCodOficPlaz)
	VALUES (101, 'PROV1', 'PROVEEDOR UNO', '1', 'RFC010101AAA', '99', '0012345678', 74, 0),
	       (102, 'PROV2', 'N/A', '', '', '40', '012180001234567890', 12, 180);
INSERT INTO CONCEPTO_DETALLE(idDetalle, numConcepto, descConcepto)
	VALUES (101, 1, 'FACTURA 1'), (102, 1, 'FACTURA 2');

-- NOM 2: nómina de dos empleados, el segundo sin concepto
INSERT INTO TTLBHCAB(codCliente, claseOrden, idOrden, codEstado, cuenta, formAsun, codDivisa, fechProceso, nombreFichero, codigoOrigen, descOrigen, desFichero, referencia, tipoLinea, numeroOrdenes, sumImportes)
	VALUES ('CLI001', 'NOM', '2', '001', '00740123450012345678', 99, 'MXP', '20261215', 'NOMINADIC', 'ORDNOM002', 'EMPRESA NOMINA SA', '15', 'NOMINA DICIEMBRE', 'NOM', 2, 3000.00);
INSERT INTO DETALLE_ORDEN(idDetalle, codCliente, claseOrden, idOrden, referenciaDetalle, codRefInterna, importe)
	VALUES (201, 'CLI001', 'NOM', '2', '1', '1', 1800.00),
	       (202, 'CLI001', 'NOM', '2', '2', '1', 1200.00);
INSERT INTO DESTINO_ORDEN(idDetalle, codDestino, descDestino, sClaseAsu, cuentaDestino, iCodBanCsb, iCodOficPlaz)
	VALUES (201, 'EMP1', 'EMPLEADO UNO', '99', '0098765432', 74, 0),
	       (202, 'EMP2', 'EMPLEADO DOS', '40', '012180001234567890', 12, 180);
INSERT INTO CONCEPTO_DETALLE(idDetalle, numConcepto, descConcepto)
	VALUES (201, 1, 'NOMINA DICIEMBRE'), (202, 1, '');

-- REC 3: cobros leídos del histórico
INSERT INTO TTLBHCAB(codCliente, claseOrden, idOrden, codEstado, cuenta, codigoOrigen, descOrigen, referencia, fechProceso, nombreFichero, numeroOrdenes, sumImportes)
	VALUES ('CLI001', 'REC', '3', '002', '00740123450012345678', 'ORDREC003', 'EMPRESA COBROS SA', 'COBROS DICIEMBRE', '20261215', 'COBROSDIC', 2, 350.00);
INSERT INTO DETALLE_ORDEN_HISTORICO(codCliente, claseOrden, idOrden, idDetalle, importe)
	VALUES ('CLI001', 'REC', '3', 301, 100.00), ('CLI001', 'REC', '3', 302, 250.00);
INSERT INTO DESTINO_ORDEN_HISTORICO(codCliente, claseOrden, idOrden, idDetalle, codDestino, titularCuenta, cuentaDestino, sClaseAsu, iCodBanCsb, iCodOficPlaz, descDestino)
	VALUES ('CLI001', 'REC', '3', 301, 'CLI1', 'TITULAR UNO', '0011223344', '99', 74, 0, 'DEUDOR UNO'),
	       ('CLI001', 'REC', '3', 302, 'CLI2', 'TITULAR DOS', '012180001234567890', '40', 12, 180, 'DEUDOR DOS');
INSERT INTO CONCEPTO_DETALLE_HISTORICO(codCliente, claseOrden, idOrden, idDetalle, descConcepto)
	VALUES ('CLI001', 'REC', '3', 301, 'CUOTA ENERO'), ('CLI001', 'REC', '3', 302, 'CUOTA FEBRERO');

-- SPE 4: transferencia interbancaria SPEI a una CLABE
INSERT INTO TTLBHCAB(codCliente, claseOrden, idOrden, codEstado, cuenta, formAsun, codigoOrigen, descOrigen, nombreFichero, desDocIdent, numeroOrdenes, sumImportes)
	VALUES ('CLI001', 'SPE', '4', '001', '00740123450012345678', 99, 'ORDSPE004', 'EMPRESA SPEI SA', 'SPEIDIC', 'RFC990101BBB', 1, 2500.10);
INSERT INTO DETALLE_ORDEN(idDetalle, codCliente, claseOrden, idOrden, importe, codDivisa, fechaValor)
	VALUES (401, 'CLI001', 'SPE', '4', 2500.10, 'MXP', '20261216');
INSERT INTO DESTINO_ORDEN(idDetalle, codDestino, descDestino, sClaseAsu, cuentaDestino, iCodBanCsb, iCodOficPlaz, claseOrden, sUsuarioModif, nifDestino)
	VALUES (401, 'BEN1', 'BENEFICIARIO SPEI', '40', '012180001234567890', 12, 180, 'SPE', 'USU001', 'RFC020202CCC');
INSERT INTO CONCEPTO_DETALLE(idDetalle, numConcepto, descConcepto)
	VALUES (401, 1, 'PAGO FACTURA 77');

-- TRA 5: transferencia con domicilios del ordenante y del beneficiario
INSERT INTO TTLBHCAB(codCliente, claseOrden, idOrden, codEstado, cuenta, formAsun, codigoOrigen, fechProceso, codDivisa, nombreFichero, descOrigen, desDomiOri1, desDomiOri2, desLocali, codProvinci, cdiPos, desDocIdent, numeroOrdenes, sumImportes)
	VALUES ('CLI001', 'TRA', '5', '001', '00740123450012345678', 99, 'ORDTRA005', '20261215', 'MXP', 'TRANSFDIC', 'EMPRESA TRANSFER SA', 'AV REFORMA 1', 'COL CENTRO', 'MEXICO DF', 9, 6000, 'RFC990101BBB', 1, 750.00);
INSERT INTO DETALLE_ORDEN(idDetalle, codCliente, claseOrden, idOrden, importe)
	VALUES (501, 'CLI001', 'TRA', '5', 750.00);
INSERT INTO DESTINO_ORDEN(idDetalle, codDestino, descDestino, sClaseAsu, cuentaDestino, iCodBanCsb, iCodOficPlaz, domiDestino1, domiDestino2, nifDestino, plaza, codProvincia, numeroPostal)
	VALUES (501, 'BEN5', 'BENEFICIARIO TRA', '99', '0012345678', 74, 0, 'CALLE 5 NUM 10', 'COL ROMA', 'RFC030303DDD', 'GUADALAJARA', 14, 44100);
INSERT INTO CONCEPTO_DETALLE(idDetalle, numConcepto, descConcepto)
	VALUES (501, 1, 'PAGO DE SERVICIOS DE CONSULTORIA DEL MES DE DICIEMBRE 2026');

-- MSF 6: mensaje de formato libre
INSERT INTO MENSAJE_AUTORIZADO(codCliente, claseOrden, idOrden, DES_EMISORMA, DES_TFNEMIMA, DES_EMAILEMI, FEC_PROCESO, QTY_TOTIMPOR, COD_DIISOALF, DES_REFMA, DES_DESTMA, DES_TEXTMA)
	VALUES ('CLI001', 'MSF', '6', 'EMPRESA EMISORA SA', '5551234567', 'tesoreria@empresa.mx', '20261215', 1234.56, 'MXN', 'REF MENSAJE 6', 'BANCO DESTINO',
	        'Texto del mensaje de formato libre que ocupa mas de ochenta caracteres para que el exportador lo parta en dos lineas.');

-- MT1 7: pagos internacionales en dos divisas
INSERT INTO TTLBHCAB(codCliente, claseOrden, idOrden, codEstado, cuenta, codigoOrigen, fechProceso, codClieCash, codSwift, descOrigen, desDomiOri1, desDomiOri2, desDomiOri3, desReferOpe, numeroOrdenes, sumImportes)
	VALUES ('CLI001', 'MT1', '7', '001', '00740123450012345678', 'ORDMT1007', '20261215', '12345678CASH', 'BCMRMXMMXXX', 'EMPRESA EXPORTADORA SA', 'AV REFORMA 1', 'COL CENTRO', '', 'PAGOS EXTERIOR', 3, 6000.50);
INSERT INTO DETALLE_ORDEN(idDetalle, codCliente, claseOrden, idOrden, codDivisa, importe, referenciaSeguro, tipoCambio, indGasto)
	VALUES (701, 'CLI001', 'MT1', '7', 'USD', 1000.00, 'SEG701', 17.25, '0'),
	       (702, 'CLI001', 'MT1', '7', 'EUR', 3000.50, 'SEG702', 19.10, '1'),
	       (703, 'CLI001', 'MT1', '7', 'USD', 2000.00, 'SEG703', 17.25, '2');
INSERT INTO DESTINO_ORDEN(idDetalle, codOrigen, codDestino, descDestino, domiDestino1, domiDestino2, domiDestino3, codSwift, codigoAba, idInstruccion, descInstruccionDest, cuentaDestino)
	VALUES (701, 'ORDMT1007', 'BENUS1', 'US SUPPLIER INC', '1 MAIN ST', 'NEW YORK', '', 'CHASUS33XXX', '', 'CHQB', 'CHEQUE', '987654321'),
	       (702, 'ORDMT1007', 'BENEU1', 'EU LIEFERANT GMBH', 'HAUPTSTR 2', 'BERLIN', 'DE', '', '', 'INTC', 'INTRA COMPANY', 'DE89370400440532013000'),
	       (703, 'ORDMT1007', 'BENUS2', 'US PARTS LLC', '2 OAK AVE', '', '', '', '026009593', 'CORT', 'TRADE', '123456789');
INSERT INTO CONCEPTO_DETALLE(idDetalle, numConcepto, descConcepto)
	VALUES (701, 1, 'INVOICE 2026-001'),
	       (702, 1, 'RECHNUNG 99'), (702, 2, 'ZWEITER KONZEPT MIT EINEM LANGEN TEXT UEBER FUENFUNDDREISSIG ZEICHEN');
