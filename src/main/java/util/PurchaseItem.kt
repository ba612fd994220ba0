package util

import app.util.CommonUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.Utils.toSnakeCase

/**
 * A store product as PurchaseHandler reports a completed purchase of it to analytics.
 */
data class PurchaseItem(
    val sku: String,
    val name: String,
    val category: String,
    val priceValue: Double,
    val priceCurrency: String
)

fun ProductDetails.toPurchaseItem() = PurchaseItem(
    productId, name,
    if (productType == BillingClient.ProductType.SUBS) "Subscription" else "Unlocks",
    CommonUtils.parsePriceAmount(this), CommonUtils.getCurrencyCode(this)
)

/** The screen name a purchase event is logged under, written as AnalyticsManager writes screen names. */
fun toScreenName(eventName: String): String? = eventName.toSnakeCase()
