<?xml version="1.0" encoding="UTF-8"?>
<!--
	Listado de impresión (español): cada grupo del documento (cabecera, orden, concepto, totales...)
	es una tabla con sus campos. Los importes (campos importe*) siguen pformatoimporte y los
	separadores; las fechas (campos fecha* de 8 cifras, AAAAMMDD) siguen pformatofechaoutput; con
	pesnominasciegas = 'S' no se muestran los importes de las órdenes.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="ISO-8859-1"/>

	<xsl:param name="pformatofechaoutput" select="''"/>
	<xsl:param name="pformatoimporte" select="'#,##0.00'"/>
	<xsl:param name="pseparadormiles" select="','"/>
	<xsl:param name="pseparadordecimal" select="'.'"/>
	<xsl:param name="pesnominasciegas" select="'N'"/>

	<xsl:template match="/">
		<html>
			<head><title>Listado</title></head>
			<body>
				<h1>Listado</h1>
				<xsl:apply-templates select="*"/>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="*">
		<xsl:if test="*[not(*)]">
			<table border="1">
				<caption><xsl:value-of select="local-name()"/></caption>
				<xsl:for-each select="*[not(*)]">
					<tr>
						<th><xsl:value-of select="local-name()"/></th>
						<td><xsl:apply-templates select="." mode="valor"/></td>
					</tr>
				</xsl:for-each>
			</table>
		</xsl:if>
		<xsl:apply-templates select="*[*]"/>
	</xsl:template>

	<xsl:template match="*" mode="valor">
		<xsl:variable name="v" select="normalize-space(.)"/>
		<xsl:choose>
			<xsl:when test="starts-with(local-name(), 'importe') and $pesnominasciegas = 'S' and ancestor::orden">*****</xsl:when>
			<xsl:when test="starts-with(local-name(), 'importe') and $v != '' and string(number($v)) != 'NaN'">
				<xsl:value-of select="translate(format-number($v, $pformatoimporte), ',.', concat($pseparadormiles, $pseparadordecimal))"/>
			</xsl:when>
			<xsl:when test="starts-with(local-name(), 'fecha') and $pformatofechaoutput != '' and string-length($v) = 8 and string(number($v)) != 'NaN'">
				<xsl:variable name="f" select="$pformatofechaoutput"/>
				<xsl:variable name="d" select="concat(substring-before($f, 'DD'), substring($v, 7, 2), substring-after($f, 'DD'))"/>
				<xsl:variable name="m" select="concat(substring-before($d, 'MM'), substring($v, 5, 2), substring-after($d, 'MM'))"/>
				<xsl:value-of select="concat(substring-before($m, 'AAAA'), substring($v, 1, 4), substring-after($m, 'AAAA'))"/>
			</xsl:when>
			<xsl:otherwise><xsl:value-of select="."/></xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
