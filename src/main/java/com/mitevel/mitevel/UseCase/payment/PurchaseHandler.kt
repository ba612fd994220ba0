/*
 * Records a Play Billing purchase with the backend, sends purchase analytics, and then
 * acknowledges a subscription or consumes a one-time product. processPurchase sends the purchase
 * through the payment repository inside safeApiCall. On success it looks up the product details,
 * logs Firebase, Amplitude, in-app and AppsFlyer events, and then calls handlePurchase; two
 * "already processed" error messages also lead to handlePurchase. handlePurchase picks its flow
 * from the type of the first product, and this instance receives both billing callbacks, which
 * only log the response code. processPurchase ends by logging a server-side processing event with
 * the order ID and a response code.
 */
package com.mitevel.mitevel.UseCase.payment

import app.analytics.AnalyticsManager
import android.os.Bundle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerLib
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Repositories.PaymentRepository
import com.amplitude.core.events.Revenue
import app.util.CommonUtils.productTypeOf
import io.ktor.http.HttpStatusCode
import util.toPurchaseItem
import util.toScreenName
import java.util.HashMap
import java.util.UUID

class PurchaseHandler (
        private val paymentRepository: PaymentRepository,
        private val billingClient: BillingClient,
        private val getProductsUseCase: ProductsByTypeUseCase
) : AcknowledgePurchaseResponseListener, ConsumeResponseListener {
    /**
     * Only the first product decides the flow, and its type must equal "subs" or "inapp" exactly.
     * The billing calls here are asynchronous, so this method returns before Play answers.
     */
    fun handlePurchase(purchase: Purchase) {
        val skuList = purchase.products // TODO: Keep an eye on this?
        if (skuList.isNotEmpty()) {
            // The list was checked as non-empty just above, so first() has an element here.
            val sku = skuList.first()!!
            val skuType = productTypeOf(sku)
            if (skuType.equals("subs")) {
                // An already acknowledged subscription returns here with no billing call and no
                // analytics event, so calling this again for it does nothing.
                if (purchase.isAcknowledged) return

                // ** Acknowledge purchase flow
                // Acknowledge the purchase if it hasn't already been acknowledged.
                val acknowledgeParamsBuilder = AcknowledgePurchaseParams.newBuilder()
                acknowledgeParamsBuilder.setPurchaseToken(purchase.purchaseToken)
                val purchaseToken = purchase.purchaseToken
                    ?: throw IllegalArgumentException(
                        "Purchase token must be set"
                    )
                val acknowledgePurchaseParams = acknowledgeParamsBuilder.build()
                // Passing this routes the result to onAcknowledgePurchaseResponse; the
                // "Acknowledge Attempt" event below is logged once the request is sent, before any
                // result arrives.
                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    this
                )

                val analyticsManager = MyApplication.analyticsManager!!
                analyticsManager.logEventWithParam(
                    "Acknowledge Attempt",
                    "Order ID",
                    purchase.orderId
                )
            } else if (skuType.equals("inapp")) {
                // Consume the one-time product
                val purchaseToken = purchase.purchaseToken
                    ?: throw IllegalArgumentException(
                        "Purchase token must be set"
                    )
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchaseToken).build()
                // Consuming makes the one-time product available to buy again; the result arrives
                // in onConsumeResponse on this instance.
                billingClient.consumeAsync(consumeParams, this)

                val analyticsManager = MyApplication.analyticsManager!!
                analyticsManager.logEventWithParam(
                    "Consume Attempt", "Order ID",
                    purchase.orderId
                )
            } else {
                // The product type has no supported purchase flow
                val e = UnsupportedOperationException()
                val errorMessage = "No feature type supported for the SKU type $sku"
                // An unknown type is reported rather than thrown, so processPurchase still goes on
                // to log its processing event.
                SessionInfo.get().reportException(e, errorMessage)
            }
        } else {
            // With no products, nothing is acknowledged or consumed; the case is only reported.
            val e = IllegalStateException()
            SessionInfo.get().reportException(
                e,
                "SKU list for purchase is empty"
            )
        }
    }

    /**
     * Returns the repository result unchanged, whatever analytics or billing steps run after it,
     * and must be called from a coroutine.
     */
    suspend fun processPurchase(purchase: Purchase): Result<*> {
        var response = ApiCalls.safeApiCall {
            paymentRepository.consumePurchase(purchase)
        }

        // Both result branches overwrite this value; it is used only as the "Response code"
        // analytics parameter.
        var applicationcode = HttpStatusCode.OK.value
        when (response) {
            is Result.Success -> {
                //send detailed purchase analytics
                val skuList = purchase.products
                // A null type falls back to "", and that string picks the product list to fetch.
                val productType = productTypeOf(skuList.first()) ?: ""
                val productsResponse = getProductsUseCase.getProducts(productType)
                when (productsResponse) {
                    is Result.Success<*> -> {
                        (productsResponse.data as List<ProductDetails>?)?.let { productList ->
                            productList.find {
                                it.productId == purchase.products.first()
                            }?.let {
                                val sku = purchase.products.first()
                                // For example, a "subs" product gives "Purchase Subscription", and
                                // any other type gives "New Purchase Unlocks"; toScreenName turns
                                // this into the screen_name value.
                                val purchaseType = if (productTypeOf(sku ?: "") == "subs") {
                                    "Purchase Subscription"
                                } else {
                                    "New Purchase Unlocks"
                                }
                                val analyticsManager = MyApplication.analyticsManager!!
                                // A new random UUID serves as the Firebase transaction_id, so it
                                // is not the Play order ID.
                                val transactionId = UUID.randomUUID().toString()
                                val purchaseItem = it.toPurchaseItem()

                                // Firebase purchase event
                                val bundle = Bundle()
                                bundle.putString("transaction_id", transactionId)
                                bundle.putString("item_id", purchaseItem.sku)
                                bundle.putString("item_name", purchaseItem.name)
                                bundle.putString("item_category", purchaseItem.category)
                                bundle.putDouble("price", purchaseItem.priceValue)
                                bundle.putLong("quantity", 1L)
                                bundle.putString("currency", purchaseItem.priceCurrency)
                                bundle.putString("screen_name", toScreenName(purchaseType))
                                analyticsManager.firebaseAnalytics.logEvent("purchase", bundle)

                                // Amplitude revenue event
                                val revenue = Revenue()
                                val productName = purchaseItem.name
                                // The Amplitude product ID is set only for a non-empty name;
                                // otherwise Revenue keeps its own default.
                                if (productName != null && productName.length != 0) {
                                    revenue.productId = productName
                                }
                                revenue.price = purchaseItem.priceValue
                                revenue.quantity = 1
                                // The raw purchase JSON and its signature are attached as the
                                // receipt fields.
                                revenue.receipt = purchase.originalJson
                                revenue.receiptSig = purchase.signature
                                AnalyticsManager.amplitude.revenue(revenue)

                                val purchaseParams = HashMap<String, String?>()
                                purchaseParams["Plan"] = purchaseItem.name
                                purchaseParams["Price"] = purchaseItem.priceValue.toString()
                                purchaseParams["Currency"] = purchaseItem.priceCurrency
                                purchaseParams["Sku"] = purchaseItem.sku
                                // This event name follows the item's category, not productTypeOf:
                                // category "Subscription" gives "Purchase Subscription -
                                // Complete", and any other value gives "Purchase Unlock -
                                // Complete".
                                analyticsManager.logEvent(
                                    if (purchaseItem.category.equals("Subscription")) {
                                        "Purchase Subscription - Complete"
                                    } else {
                                        "Purchase Unlock - Complete"
                                    },
                                    purchaseParams
                                )

                                // AppsFlyer revenue event
                                val eventValues = HashMap<String, Any>()
                                // The AppsFlyer event is named after the product name and carries
                                // only the revenue value.
                                eventValues["af_revenue"] = purchaseItem.priceValue
                                val context = MyApplication.appContext!!
                                AppsFlyerLib.getInstance().logEvent(
                                    context, purchaseItem.name, eventValues
                                )
                            }
                        }
                    }
                    // A failed product lookup sends no purchase analytics.
                    else -> {}
                }

                // Acknowledging or consuming happens only after the server accepted the purchase
                // and after the analytics above were sent.
                handlePurchase(purchase)
                applicationcode = 200
            }

            is Result.Error -> {

                // A missing error code is recorded as 0.
                applicationcode = response.errorCode ?: 0
                response.apply {
                    // These two message fragments still lead to acknowledging or consuming, so a
                    // purchase the server already recorded is not left pending; any other error
                    // leaves it untouched.
                    if (errorMessage?.contains("Subscription either expired or already processed.") == true
                        || errorMessage?.contains("Already processed.") == true
                    ) {
                        handlePurchase(purchase)
                    }
                }
            }
        }
        // This event is logged on both success and error.
        val eventParams: MutableMap<String, String?> = HashMap()
        eventParams["Order ID"] = purchase.orderId
        eventParams["Response code"] = applicationcode.toString()
        var eventName: String? = null
        val skuList = purchase.products
        // A null first product is treated as "" below, which counts as an unlock rather than a
        // subscription.
        val sku = skuList.first()
        eventName =
            if (productTypeOf(sku ?: "") == "subs") {
                "Server Side Subscription Processing"
            } else {
                "Server Side Unlock Processing"
            }
        MyApplication.analyticsManager!!
            .logEvent(eventName, eventParams)

        return response
    }

    /**
     * Only the response code is logged; nothing is retried and no state changes.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val analyticsManager = MyApplication.analyticsManager!!
        analyticsManager.logEventWithParam(
            "Acknowledge State", "Response code",
            billingResult.responseCode.toString()
        )
        // TODO: Process result
    }

    /**
     * Like the acknowledge callback, this only logs the response code.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        val analyticsManager = MyApplication.analyticsManager!!
        analyticsManager.logEventWithParam(
            "Consume State", "Response code",
            billingResult.responseCode.toString()
        )
        // TODO: Process result
    }

}
