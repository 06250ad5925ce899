/*
 * Normalises bank, branch, control-digit and account values for Mexican account types into fields
 * that the getters read. The type code picks a branch, and each branch is a separate if. Fields
 * are never cleared first, so a code that matches no branch leaves the values from the previous
 * call or from the setters. The six-argument overload also sets plaza for CLABE accounts, but it
 * has no branch for type "98".
 */
package tlcl.ficheros.exportacion;

import tlcl.utilidades.TLCLGnCadenas;

public class TLCLOnFormateadorAsuntosMexico {

    private String banco;
    private String oficina;
    private String digitoControl;
    private String cuenta;
    private String tipoCuenta;
    private String plaza;
    private String tipoOrden;

    /**
     * Type codes compared with equals; "98" is handled only by the five-argument formatea.
     */
    private String FORMATO_CUENTACHEQUE = "01";
    private String FORMATO_TDD = "03";
    private String FORMATO_CLABE = "40";
    private String FORMATO_CUENTABBVA = "99";
    private String FORMATO_TPAGO = "98";

    /**
     * A null tipoCuenta throws NullPointerException at the first comparison, before any field
     * changes.
     */
    public void formatea(String banco, String oficina, String dc, String cuenta, String tipoCuenta) {

        // CLABE takes everything from the account string, which needs at least 18 characters.
        // Example: "012180001234567891" gives banco "012", oficina "180" and cuenta
        // "001234567891", with the control digits fixed at "00".
        if (tipoCuenta.equals(FORMATO_CLABE)) {
            this.banco = cuenta.substring(0, 3);
            this.oficina = cuenta.substring(3, 6);
            this.digitoControl = "00";
            this.cuenta = cuenta.substring(6, 18);
            this.tipoCuenta = FORMATO_CLABE;
        }
        if (tipoCuenta.equals(FORMATO_TDD)) {
            // The debit-card bank is passed to rellenarIzq with width 3 and fill '0'. Branch
            // becomes empty here, not "0000".
            this.banco = TLCLGnCadenas.rellenarIzq(3, banco, '0');
            this.oficina = "";
            this.digitoControl = "00";
            this.cuenta = cuenta.trim();
            this.tipoCuenta = FORMATO_TDD;
        }
        if (tipoCuenta.equals(FORMATO_CUENTABBVA)) {
            // Fixed bank and branch constants are used regardless of the arguments; only the
            // trimmed account comes from the input.
            this.banco = "0074";
            this.oficina = "0000";
            this.digitoControl = "00";
            this.cuenta = cuenta.trim();
            this.tipoCuenta = FORMATO_CUENTABBVA;
        }
        if (tipoCuenta.equals(FORMATO_CUENTACHEQUE)) {
            // Unlike the debit-card branch, the caller's bank is stored unchanged.
            this.banco = banco;
            this.oficina = "0000";
            this.digitoControl = "00";
            this.cuenta = cuenta.trim();
            this.tipoCuenta = FORMATO_CUENTACHEQUE;
        }

        // Only the type and the untrimmed account are set, so bank, branch and control digits keep
        // whatever earlier calls stored.
        if (tipoCuenta.equals(FORMATO_TPAGO)) {
            this.tipoCuenta = tipoCuenta;
            this.cuenta = cuenta;
        }

    }

    /**
     * Has the same four branches as the five-argument version, and the CLABE branch also sets
     * plaza. sTipoOrden is read only for CLABE, so a null there throws only on that path.
     */
    public void formatea(String banco, String oficina, String dc, String cuenta, String tipoCuenta, String sTipoOrden) {

        if (tipoCuenta.equals(FORMATO_CLABE)) {
            this.banco = cuenta.substring(0, 3);
            // For order type "SPE" the plaza is the caller's oficina; for any other order type it
            // is characters 3 to 6 of the CLABE, the same value stored as oficina.
            if (sTipoOrden.equals("SPE")) {
                this.setPlaza(oficina);
            } else {
                this.setPlaza(cuenta.substring(3, 6));
            }
            this.oficina = cuenta.substring(3, 6);
            this.digitoControl = "00";
            this.cuenta = cuenta.substring(6, 18);
            this.tipoCuenta = FORMATO_CLABE;
        }
        if (tipoCuenta.equals(FORMATO_TDD)) {
            this.banco = TLCLGnCadenas.rellenarIzq(3, banco, '0');
            this.oficina = "";
            this.digitoControl = "00";
            this.cuenta = cuenta.trim();
            this.tipoCuenta = FORMATO_TDD;
        }
        if (tipoCuenta.equals(FORMATO_CUENTABBVA)) {
            this.banco = "0074";
            this.oficina = "0000";
            this.digitoControl = "00";
            this.cuenta = cuenta.trim();
            this.tipoCuenta = FORMATO_CUENTABBVA;
        }
        if (tipoCuenta.equals(FORMATO_CUENTACHEQUE)) {
            this.banco = banco;
            this.oficina = "0000";
            this.digitoControl = "00";
            this.cuenta = cuenta.trim();
            this.tipoCuenta = FORMATO_CUENTACHEQUE;
        }

    }

    public String getBanco() {
        return (this.banco);
    }

    public String getCuenta() {
        return (this.cuenta);
    }

    public String getDigitoControl() {
        return (this.digitoControl);
    }

    public String getOficina() {
        return (this.oficina);
    }

    /**
     * Null until setPlaza is called or a CLABE account goes through the six-argument formatea; the
     * five-argument version never changes it.
     */
    public String getPlaza() {
        return (this.plaza);
    }

    public String getTipoCuenta() {
        return (this.tipoCuenta);
    }

    public void setBanco(String newBanco) {
        this.banco = newBanco;
    }

    public void setCuenta(String newCuenta) {
        this.cuenta = newCuenta;
    }

    public void setDigitoControl(String newDigitoControl) {
        this.digitoControl = newDigitoControl;
    }

    public void setOficina(String newOficina) {
        this.oficina = newOficina;
    }

    public void setPlaza(String newPlaza) {
        this.plaza = newPlaza;
    }

    public void setTipoCuenta(String newTipoCuenta) {
        this.tipoCuenta = newTipoCuenta;
    }

}
