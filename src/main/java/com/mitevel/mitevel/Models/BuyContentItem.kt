package com.mitevel.mitevel.Models

/**
 * A store product as analytics reports it (PaymentUtils.getProductInformationForTracking).
 */
data class BuyContentItem @JvmOverloads constructor(
    var sku: String,
    var name: String,
    var priceAmount: Double,
    var currency: String,
    var category: String = ""
)
