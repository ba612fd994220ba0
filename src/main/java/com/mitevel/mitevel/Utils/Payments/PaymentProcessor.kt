/*
 * Sends a Play Billing purchase to the server as either a subscription or an unlock. Both methods
 * build the same processPurchase call from the purchase's first product, its token and its order
 * id. They differ only in the callback that handles the reply and in which SingleCallClient runs
 * the call. Each kind of purchase has its own client, so subscription calls and unlock calls never
 * share one.
 */
package com.mitevel.mitevel.Utils.Payments

import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.API.Callbacks.Payments.SubscriptionPurchaseCallback
import com.mitevel.mitevel.API.Callbacks.Payments.UnlockPurchaseCallback
import com.mitevel.mitevel.API.Models.Payments.PaymentResponse
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.SingleCallClient
import retrofit2.Call
import retrofit2.Callback

object PaymentProcessor {
    private val subscriptionCallClient = SingleCallClient<PaymentResponse>()
    private val unlockCallClient = SingleCallClient<PaymentResponse>()

    fun processSubscriptionOnServer(purchase: Purchase, isForegroundPurchase: Boolean) {
        // products.first() throws if the purchase lists no product, and only the first product is
        // sent when there are several.
        val call: Call<PaymentResponse> = RestClient.get().getPaymentService().processPurchase(
            purchase.products.first(),
            purchase.purchaseToken, purchase.orderId
        )

        val callback: Callback<PaymentResponse> = SubscriptionPurchaseCallback(isForegroundPurchase, purchase)
        subscriptionCallClient.executeCall(call, callback)
    }

    fun processUnlocksOnServer(purchase: Purchase, isForegroundPurchase: Boolean) {
        val call: Call<PaymentResponse> = RestClient.get().getPaymentService().processPurchase(
            purchase.products.first(),
            purchase.purchaseToken, purchase.orderId
        )

        // The argument order differs from SubscriptionPurchaseCallback: here the purchase comes
        // first and the foreground flag second.
        val callback: Callback<PaymentResponse> = UnlockPurchaseCallback(
            purchase, isForegroundPurchase
        )
        unlockCallClient.executeCall(call, callback)
    }
}
