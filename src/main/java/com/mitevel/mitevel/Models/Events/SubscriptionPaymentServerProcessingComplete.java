/*
 * Carries a single isForegroundPurchase flag, fixed at construction and read through its getter.
 */
package com.mitevel.mitevel.Models.Events;

public class SubscriptionPaymentServerProcessingComplete {
    private boolean isForegroundPurchase;
    public SubscriptionPaymentServerProcessingComplete(boolean isForegroundPurchase) {
        this.isForegroundPurchase = isForegroundPurchase;
    }

    public boolean isForegroundPurchase() {
        return isForegroundPurchase;
    }
}
