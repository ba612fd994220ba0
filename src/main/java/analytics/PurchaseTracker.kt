package analytics

import app.util.CommonUtils
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.Application.MyApplication

/**
 * Reports a store product the payment screens offer or the user picks, through the app's
 * analytics tracker (Amplitude, AppsFlyer and Firebase), with the keys trackPayment uses.
 */
object PurchaseTracker {

    @JvmStatic
    fun logPurchaseEvent(product: ProductDetails) {
        val properties = HashMap<String, String>()
        properties["Plan"] = product.name
        properties["Price"] = CommonUtils.parsePriceAmount(product).toString()
        properties["Currency"] = CommonUtils.getCurrencyCode(product)
        properties["Sku"] = product.productId
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Purchase Product Viewed", properties)
    }
}
