/*
 * Handles the return from a web purchase, whose confirmation URL carries the purchase details as
 * query parameters. It records the URL as deep-link info. It then reports the purchase to Firebase
 * Analytics, Amplitude revenue, the app's own analytics event and AppsFlyer, and forces a refresh
 * of the user information. Last, it emits WebPurchaseSuccessState on paymentResultFlow. The URL is
 * parsed twice, once for the analytics values and once for the emitted state, each with its own
 * defaults for missing parameters.
 */
package com.mitevel.mitevel.ViewModels

import android.net.Uri
import android.os.Bundle
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.mitevel.mitevel.API.Models.Deeplinks.DeepLinkInfo
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.AnalyticsManager
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Utils.DeepLinkingUtils
import util.toScreenName
import com.amplitude.core.events.Revenue
import java.util.HashMap
import java.util.UUID

suspend fun PaymentViewModel2.paymentConfirmation(url: String) {
        val context = AppSession.instance
        DeepLinkingUtils.trackDeepLinkInfo(context.run {
            DeepLinkInfo(SessionInfo.get().sessionId, AppSession.androidId, CurrentUser.get().userInformation.userId).apply {
                this.url = url
                this.pageType = "Payment Confirmation"
            }
        })

        MyApplication.getAnalyticsManager()!!.let { analyticsManager ->

            var planName: String? = null
            val revenueId: String? = null // never set
            var planAmountValue = 0.0
            var isHeroBundle = false
            var planOrderQuantity = 1
            var ecommerceRequest: Revenue? = null

            val uri = Uri.parse(url)
            // A missing purchasePrice leaves the price at 0.0 for every analytics report below.
            var queryValue = uri?.getQueryParameter("purchasePrice")
            planAmountValue = if (queryValue != null) {
                queryValue.toDouble()
            } else 0.0

            queryValue = uri?.getQueryParameter("isHeroBundle")
            // True only when the parameter is present and equals "true" ignoring case; any other
            // text gives false.
            isHeroBundle = (queryValue != null && queryValue.toBoolean())


            queryValue = uri?.getQueryParameter("duration")
            if (queryValue != null) {
                // Only durations 1, 3 and 12 name a plan. For example, duration=3 with
                // purchasePrice=9.99 gives "Quarterly - 9.99", while any other value or a missing
                // parameter leaves planName null.
                when (queryValue.toInt()) {
                    1 -> {
                        planName = "Monthly - $planAmountValue"
                    }

                    3 -> {
                        planName = "Quarterly - $planAmountValue"
                    }

                    12 -> {
                        planName = "Yearly - $planAmountValue"
                    }
                }
            }
            val params = Bundle()
            // A fresh random UUID is the transaction id, so each call logs a distinct transaction.
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, UUID.randomUUID().toString())
            params.putString(FirebaseAnalytics.Param.ITEM_ID, revenueId)
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, planName)
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Subscription")
            params.putDouble(FirebaseAnalytics.Param.PRICE, planAmountValue)
            // planOrderQuantity stays 1, so every report counts a single item.
            params.putLong(FirebaseAnalytics.Param.QUANTITY, planOrderQuantity.toLong())
            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            params.putString("screen_name", toScreenName("Purchase Subscription"))
            analyticsManager.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)

            ecommerceRequest = Revenue()
            // productId is set only when a plan name was derived.
            if (planName != null && !planName.isEmpty()) {
                ecommerceRequest.productId = planName
            }
            ecommerceRequest.price = planAmountValue
            ecommerceRequest.quantity = planOrderQuantity
            // Amplitude receives the same price and quantity as the Firebase purchase event.
            AnalyticsManager.amplitude.revenue(ecommerceRequest)

            val logData = HashMap<String, String?>()
            logData["Plan"] = planName
            logData["Price"] = planAmountValue.toString()
            logData["Currency"] = "USD"
            logData["Sku"] = revenueId
            logData["Is Hero Bundle"] = isHeroBundle.toString()
            analyticsManager.logEvent("Purchase Subscription - Complete", logData)

            val eventValues: MutableMap<String, Any> = HashMap()
            eventValues[AFInAppEventParameterName.REVENUE] = planAmountValue

            // The AppsFlyer event is named after the plan and carries only the revenue value.
            AppsFlyerLib.getInstance().logEvent(MyApplication.getAppContext()!!, planName, eventValues)
        }

        // refresh user
        getUserInformationUseCase(true)

        val uri = Uri.parse(url)

        // Missing parameters default here to empty strings, duration 0 and isHeroBundle false,
        // independent of the values computed for analytics above.
        val renewDate = uri.getQueryParameter("renewDate") ?: ""
        val purchasedPrice = uri.getQueryParameter("purchasePrice") ?: ""
        val subscriptionDuration = uri.getQueryParameter("duration")?.toInt() ?: 0
        val isHeroBundle = uri.getQueryParameter("isHeroBundle")?.toBoolean() ?: false

        // purchasedPrice is passed as the raw query text, not as the parsed Double used for
        // analytics.
        paymentResultFlow.emit(WebPurchaseSuccessState(renewDate, purchasedPrice, isHeroBundle, subscriptionDuration))
    }
