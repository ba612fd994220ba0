/*
 * Starts a purchase. It rejects the attempt unless the session's access token is valid, logs an
 * initiate analytics event that describes the product, then hands off to BillingFlowLauncher,
 * whose exceptions propagate to the caller.
 */
package com.mitevel.mitevel.UseCase.payment

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.Application.MyApplication
import app.util.CommonUtils
import com.mitevel.mitevel.Utils.SessionVariables
import util.toPurchaseItem

class PurchaseInitiator(private val launcher: BillingFlowLauncher) {

    @Throws(Throwable::class)
    suspend fun initiate(product: ProductDetails, activity: Activity) {
        // With an invalid token, only the failed attempt is logged and billing is never started.
        if (SessionVariables.get().isAccessTokenValid ) {

        } else {
            MyApplication.analyticsManager!!.logSimpleEvent("Purchase Attempt - Invalid Token")
            throw Exception("Invalid access token")
        }
        val params: MutableMap<String, String> = HashMap()
        val purchaseItem = product.toPurchaseItem()
        params["Plan"] = purchaseItem.name
        params["Price"] = "${purchaseItem.priceValue}"
        params["Currency"] = purchaseItem.priceCurrency
        params["Sku"] = purchaseItem.sku
        // The event name separates subscriptions from one-time unlocks by the type derived from
        // the product id.
        val eventName = if(CommonUtils.productTypeOf(product.productId) == BillingClient.ProductType.SUBS) "Purchase Subscription - Initiate" else "Purchase Unlock - Initiate"
        MyApplication.analyticsManager!!.logEvent(eventName,params)

        launcher.launchBillingFlow2(activity, product)
    }
}
