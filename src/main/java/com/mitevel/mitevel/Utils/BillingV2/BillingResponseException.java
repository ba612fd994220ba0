/*
 * Checked exception pairing a billing message with an Integer response code, which may be null.
 */
package com.mitevel.mitevel.Utils.BillingV2;

public final class BillingResponseException extends Exception {
    private Integer responseCode;

    public BillingResponseException(Integer responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }
}
