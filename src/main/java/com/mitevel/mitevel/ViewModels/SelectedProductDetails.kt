package com.mitevel.mitevel.ViewModels

import com.android.billingclient.api.ProductDetails
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId

/**
 * The product a purchase was launched for, with what the purchase result reports: its type, its
 * billing period ("P1M") and when that period, started today, ends.
 */
class SelectedProductDetails(val productDetails: ProductDetails) {
    val productType: String get() = productDetails.productType

    val productDuration: String
        get() = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod ?: ""

    /** Epoch millis of the next renewal; 0 for a product without a billing period. */
    val nextBillingTime: Long
        get() = if (productDuration.isEmpty()) 0L
        else LocalDate.now().plus(Period.parse(productDuration)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
