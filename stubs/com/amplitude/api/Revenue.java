/*
 * Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk, not served here): a revenue
 * event (README, "Stand-ins").
 */
package com.amplitude.api;

public class Revenue {
    String productId;
    double price;
    int quantity = 1;
    String receipt, receiptSignature;

    public Revenue setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public Revenue setPrice(double price) {
        this.price = price;
        return this;
    }

    public Revenue setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public Revenue setReceipt(String receipt, String receiptSignature) {
        this.receipt = receipt;
        this.receiptSignature = receiptSignature;
        return this;
    }
}
