/*
 * Stand-in for the Amplitude Kotlin SDK (com.amplitude:analytics-core, not served here): a revenue
 * event's fields that the app sets (README, "Stand-ins").
 */
package com.amplitude.core.events;

public class Revenue {
    public String productId;
    public Double price;
    public int quantity = 1;
    public String receipt;
    public String receiptSig;

    @Override
    public String toString() {
        return productId + " " + price + " x" + quantity;
    }
}
