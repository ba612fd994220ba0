/*
 * Pairs a billing Purchase with an unlock status code from the constants below.
 */
package com.mitevel.mitevel.Models.Events

import com.android.billingclient.api.Purchase

class UnlockPaymentUpdateEvent(var purchase: Purchase, var responseCode: Int) {

    /**
     * Same values as the subscription event, without a started state.
     */
    companion object {

        const val PAYMENT_SUCCESS = 1
        const val PAYMENT_ALREADY_PROCESSED = 2
        const val PAYMENT_FAILED = -1
    }
}
