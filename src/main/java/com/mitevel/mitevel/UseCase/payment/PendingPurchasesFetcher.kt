/*
 * Collects the user's in-app and subscription purchases from the payment repository, logs one
 * analytics event for each, and returns the in-app list.
 */
package com.mitevel.mitevel.UseCase.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Application.MyApplication

class PendingPurchasesFetcher(private val useCase: PendingPurchasesUseCase) {
    @Throws(Throwable::class)
    suspend fun fetch(): List<Purchase> {
        // A null repository result becomes an empty list, so the concatenation and logging below
        // never see null.
        val purchasesResultInapp = useCase.repository.fetchProductDetails(productType = BillingClient.ProductType.INAPP) as List<Purchase>? ?: listOf()
        val purchasesResultSubs = useCase.repository.fetchProductDetails(productType = BillingClient.ProductType.SUBS) as List<Purchase>? ?: listOf()
        val purchases = purchasesResultInapp + purchasesResultSubs

        purchases.forEach {
            val params: MutableMap<String, String> = HashMap()
            params["Order ID"] = "${it.orderId}"
            params["Purchase State"] = "${it.purchaseState}"
            MyApplication.analyticsManager!!.logEvent("Pending order", params)
        }
        return purchasesResultInapp
    }
}
