<?xml version="1.0" encoding="UTF-8"?>
<!-- Comprobante de operaciones interbancarias (español): listado HTML del documento. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

	<xsl:include href="TLCLListadoCampos.xsl"/>

	<xsl:output method="html" encoding="ISO-8859-1"/>

	<xsl:template match="/">
		<xsl:call-template name="listado">
			<xsl:with-param name="titulo">Comprobante de operaciones interbancarias</xsl:with-param>
		</xsl:call-template>
	</xsl:template>
</xsl:stylesheet>
