<?xml version="1.0" encoding="UTF-8"?>
<!--
	Fichero de pago a proveedores (AR): un registro por línea, campos separados por ';' y
	precedidos del tipo de registro: CAB cabecera, DET beneficiario de cada orden, R40 IVA o
	ganancias, R60 certificado de ingresos brutos de una provincia y R70 sus comprobantes, R80
	retención especial, TOT totales.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

	<xsl:output method="text" encoding="ISO-8859-1"/>

	<xsl:template match="/remesa">
		<xsl:apply-templates select="cabecera"/>
		<xsl:for-each select="ordenes/orden">
			<xsl:apply-templates select="cabdetalle"/>
			<xsl:apply-templates select="retenciones/*"/>
		</xsl:for-each>
		<xsl:apply-templates select="totales"/>
	</xsl:template>

	<xsl:template match="cabecera">
		<xsl:call-template name="registro"><xsl:with-param name="tipo" select="'CAB'"/></xsl:call-template>
	</xsl:template>

	<xsl:template match="cabdetalle">
		<xsl:call-template name="registro"><xsl:with-param name="tipo" select="'DET'"/></xsl:call-template>
	</xsl:template>

	<xsl:template match="retencion40 | retencion70 | retencion80">
		<xsl:call-template name="registro"><xsl:with-param name="tipo" select="concat('R', substring(name(), 10))"/></xsl:call-template>
	</xsl:template>

	<xsl:template match="retencion60">
		<xsl:call-template name="registro"><xsl:with-param name="tipo" select="'R60'"/></xsl:call-template>
		<xsl:apply-templates select="retencion70"/>
	</xsl:template>

	<xsl:template match="totales">
		<xsl:call-template name="registro"><xsl:with-param name="tipo" select="'TOT'"/></xsl:call-template>
	</xsl:template>

	<!-- El tipo y los campos simples del elemento, separados por ';', y un fin de línea. -->
	<xsl:template name="registro">
		<xsl:param name="tipo"/>
		<xsl:value-of select="$tipo"/>
		<xsl:for-each select="*[not(*)]">
			<xsl:text>;</xsl:text>
			<xsl:value-of select="."/>
		</xsl:for-each>
		<xsl:text>&#10;</xsl:text>
	</xsl:template>
</xsl:stylesheet>
