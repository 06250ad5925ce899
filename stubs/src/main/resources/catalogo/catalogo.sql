-- Tablas de los catálogos del fabricante (stand-ins de com.grupobbva.tl.ne.modelo.general).

CREATE TABLE IF NOT EXISTS LITERAL_MULTIIDIOMA (
	CATALOGO VARCHAR(20) NOT NULL,
	IDIOMA INT NOT NULL,
	CODIGO_LITERAL VARCHAR(20) NOT NULL,
	DES_CORTA VARCHAR(100),
	DES_LARGA VARCHAR(400),
	PRIMARY KEY (CATALOGO, IDIOMA, CODIGO_LITERAL)
);

-- Bancos ABA y SWIFT, plazas, provincias, alias de asuntos (exportación)

-- Servicios por asunto (web)
