/*
 * Pairs a billing Purchase with a status code from the constants below.
 */
package com.mitevel.mitevel.Models.Events

import com.android.billingclient.api.Purchase

class SubscriptionPaymentUpdateEvent(var purchase: Purchase, var responseCode: Int) {

    /**
     * Status values for responseCode; unlike the unlock event, this includes PAYMENT_STARTED.
     */
    companion object {

        const val PAYMENT_STARTED = 0
        const val PAYMENT_SUCCESS = 1
        const val PAYMENT_ALREADY_PROCESSED = 2
        const val PAYMENT_FAILED = -1
    }
}
