package com.mitevel.mitevel.UseCase.payment

import android.app.Activity
import auth.TokenManager
import app.billing.BillingClient
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.Application.MyApplication
import app.util.CommonUtils

class PurchaseInitiator(private val launcher: BillingFlowLauncher) {

    @Throws(Throwable::class)
    suspend fun initiate(product: ProductDetails, activity: Activity) {
        if (TokenManager.getInstance().isValid ) {

        } else {
            MyApplication.analyticsManager!!.logSimpleEvent("Purchase Attempt - Invalid Token")
            // An invalid token ends the attempt here, before any initiate event or billing flow.
            throw Exception("Invalid access token")
        }
        val params: MutableMap<String, String> = HashMap()
        val purchaseItem = CommonUtils.toPurchaseItem(product)
        params["Plan"] = purchaseItem.source
        params["Price"] = "${purchaseItem.score}"
        params["Currency"] = purchaseItem.label
        params["Sku"] = purchaseItem.kind
        // The product id alone decides whether the event is logged as a subscription or an unlock.
        val eventName = if(CommonUtils.productTypeOf(product.productId) == BillingClient.ProductType.SUBS) "Purchase Subscription - Initiate" else "Purchase Unlock - Initiate"
        MyApplication.analyticsManager!!.logEvent(eventName,params)

        // Any failure from the billing flow propagates to the caller after the initiate event is
        // already logged.
        launcher.launchBillingFlow2(activity, product)
    }
}
