<?xml version="1.0" encoding="UTF-8"?>
<!--
	Listado de impresión (español): cada grupo del documento (cabecera, orden, concepto, totales...)
	es una tabla con sus campos. Los importes (campos cuyo nombre lleva importe) siguen
	pformatoimporte y los separadores; las fechas (campos fecha* de 8 cifras, AAAAMMDD) siguen
	pformatofechaoutput, salvo en un grupo con su propio formatoFecha, cuyas fechas ya vienen en ese
	formato; con pesnominasciegas = 'S' no se muestra ningún importe de las órdenes (además de los
	anteriores, los campos que llevan monto, los que empiezan por impuesto o impiva y valorcuota).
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
		<xsl:variable name="n" select="translate(local-name(), 'ABCDEFGHIJKLMNOPQRSTUVWXYZ', 'abcdefghijklmnopqrstuvwxyz')"/>
		<xsl:variable name="importe" select="contains($n, 'importe')"/>
		<xsl:choose>
			<xsl:when test="$pesnominasciegas = 'S' and ancestor::orden and ($importe or contains($n, 'monto')
					or starts-with($n, 'impuesto') or starts-with($n, 'impiva') or $n = 'valorcuota')">*****</xsl:when>
			<xsl:when test="$importe and $v != '' and string(number($v)) != 'NaN'">
				<xsl:value-of select="translate(format-number($v, $pformatoimporte), ',.', concat($pseparadormiles, $pseparadordecimal))"/>
			</xsl:when>
			<xsl:when test="starts-with(local-name(), 'fecha') and not(../formatoFecha) and $pformatofechaoutput != '' and string-length($v) = 8 and string(number($v)) != 'NaN'">
				<xsl:variable name="f" select="$pformatofechaoutput"/>
				<xsl:variable name="d" select="concat(substring-before($f, 'DD'), substring($v, 7, 2), substring-after($f, 'DD'))"/>
				<xsl:variable name="m" select="concat(substring-before($d, 'MM'), substring($v, 5, 2), substring-after($d, 'MM'))"/>
				<xsl:value-of select="concat(substring-before($m, 'AAAA'), substring($v, 1, 4), substring-after($m, 'AAAA'))"/>
			</xsl:when>
			<xsl:otherwise><xsl:value-of select="."/></xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
