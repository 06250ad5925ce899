<?xml version="1.0" encoding="UTF-8"?>
<!-- Liquidación de comercios de puntos de venta (español): listado HTML del documento. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

	<xsl:include href="TLCLListadoCampos.xsl"/>

	<xsl:output method="html" encoding="ISO-8859-1"/>

	<xsl:template match="/">
		<xsl:call-template name="listado">
			<xsl:with-param name="titulo">Liquidación de comercios de puntos de venta</xsl:with-param>
		</xsl:call-template>
	</xsl:template>
</xsl:stylesheet>
