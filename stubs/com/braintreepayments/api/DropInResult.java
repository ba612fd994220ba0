// Stand-in for Braintree Drop-in's DropInResult (drop-in is not served by the registry here): the
// payment method the user picked (see DropInClient: only a sheet a test sets hands one back).
package com.braintreepayments.api;

public class DropInResult {
    private final PaymentMethodNonce paymentMethodNonce;
    private final String deviceData;

    public DropInResult(PaymentMethodNonce paymentMethodNonce, String deviceData) {
        this.paymentMethodNonce = paymentMethodNonce;
        this.deviceData = deviceData;
    }

    public PaymentMethodNonce getPaymentMethodNonce() { return paymentMethodNonce; }

    public String getDeviceData() { return deviceData; }

    /** As Drop-in describes the method: a card's last two digits; empty for other methods. */
    public String getPaymentDescription() {
        return paymentMethodNonce instanceof CardNonce ? ((CardNonce) paymentMethodNonce).getLastTwo() : "";
    }
}
