// Stand-in for Braintree Drop-in's DropInRequest (drop-in is not served by the registry here): the
// options of a drop-in payment sheet.
package com.braintreepayments.api;

public class DropInRequest {
    private boolean vaultManagerEnabled;
    private boolean payPalDisabled;

    public DropInRequest(boolean vaultManagerEnabled) { this.vaultManagerEnabled = vaultManagerEnabled; }

    public boolean isVaultManagerEnabled() { return vaultManagerEnabled; }

    public boolean isPayPalDisabled() { return payPalDisabled; }

    public void setPayPalDisabled(boolean disabled) { payPalDisabled = disabled; }
}
