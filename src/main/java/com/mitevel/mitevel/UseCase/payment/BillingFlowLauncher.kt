/*
 * Starts the Play purchase screen for one product. It waits for the billing client, picks an offer
 * token from the product's subscription offers, builds the flow parameters and launches the flow
 * against the activity. Each failure shown here is raised as a BillingResponseException with a
 * code and message.
 */
package com.mitevel.mitevel.UseCase.payment

import android.app.Activity
import billingutil.awaitBillingReady
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Utils.BillingV2.BillingResponseException
import app.util.CommonUtils

class BillingFlowLauncher(val billingClient: BillingClient) {

    @Throws(BillingResponseException::class)
    suspend fun launchBillingFlow2(activity: Activity, product: ProductDetails) {
        // Readiness is checked first, so nothing is built when the client cannot connect.
        if (!awaitBillingReady(billingClient)) {
            throw BillingResponseException(-10, "Billing not ready")
        }

        val productType = CommonUtils.productTypeOf(product.productId)
        var offerTokenMatchedTag2023: String? = null
        var defaultOfferToken: String? = null
        // Later offers overwrite earlier ones: with offers A untagged, B tagged and C untagged,
        // the tagged token is B's and the default token is C's.
        product.subscriptionOfferDetails?.forEach {
            val tags = it.offerTags
            val tag2023 = tags.filter { it == "yearly-2023" }

            if (tag2023?.isNotEmpty() == true) {
                offerTokenMatchedTag2023 = it.offerToken
            } else {
                defaultOfferToken = it.offerToken
            }
        }
        val offerToken1 = product.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (productType == BillingClient.ProductType.SUBS) {
            // Only a subscription without any offer token reaches the feature check.
            if (offerToken1 != null) {
            } else {
                val featureSupport = billingClient.isFeatureSupported(productType)
                if (featureSupport.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                    throw BillingResponseException(-2, "Billing not supported for feature type")
                }
            }
        }


        val productDetailsParamsBuilder =
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)

        // The tagged offer wins while a promotion is active, then the last untagged offer, then
        // the first offer; if all of these are null or empty, no token is set.
        if (AppSession.isPromotionActive() && offerTokenMatchedTag2023.isNullOrEmpty().not()) {
            productDetailsParamsBuilder.setOfferToken(
                offerTokenMatchedTag2023
            )
        } else if (defaultOfferToken.isNullOrEmpty().not()) {
            productDetailsParamsBuilder.setOfferToken(
                defaultOfferToken
            )
        } else if (offerToken1.isNullOrEmpty().not()) {
            productDetailsParamsBuilder.setOfferToken(
                offerToken1
            )
        }
        val productDetailsParamsList1 = listOf(productDetailsParamsBuilder.build())
        val data = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList1)
            .build()
        val billingResult = billingClient.launchBillingFlow(activity, data)
        val responseCode = billingResult.responseCode
        // Non-OK launch codes are rethrown unchanged with the client's debug message.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            throw BillingResponseException(responseCode, billingResult.debugMessage)
        }
    }
}
