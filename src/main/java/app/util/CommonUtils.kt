package app.util

import android.view.View
import androidx.viewbinding.ViewBindings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Utils.Payments.PaymentUtils
import com.mitevel.mitevel.Utils.TimeUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Small shared helpers the app calls as CommonUtils (one class in the shipped build); the members
 * hand their work to the app's own utilities (TimeUtils, AppSession) or to the library for it.
 */
object CommonUtils {

    /**
     * A server date ("yyyy-MM-dd'T'HH:mm:ssZ") as a Date; absent or unreadable text gives the
     * current date, as TimeUtils.getDate does for unreadable text.
     */
    @JvmStatic
    fun getDate(date: String?): Date = if (date == null) Date() else TimeUtils.getDate(date)

    /** "5 min. ago"-style text for a date, relative to now. */
    @JvmStatic
    fun toRelativeTimeString(date: Date): String = TimeUtils.formatRelativeDateTime(date).toString()

    /** The view with this id among the root's descendants, or null. */
    @JvmStatic
    fun findViewInChildren(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** A stored unix time in milliseconds as a Date, through the server's ISO format (whole seconds). */
    @JvmStatic
    fun toIsoDate(unixMillis: Long): Date = TimeUtils.getDate(unixMillis)

    /** Seconds since the epoch of a server ISO date, or 0 when it cannot be read. */
    @JvmStatic
    fun parseIsoToEpochSeconds(isoDate: String?): Long = TimeUtils.getMilliSecondsFromTimeZoneDateString(isoDate)

    /** The time of the last library (courses) sync, as the courses endpoint takes it. */
    @JvmStatic
    fun getCoursesSyncedTimeText(): String = TimeUtils.getTimeOfLastLibraryUpdate()

    /** The signed-in user's id as stored ("0" when none is stored). */
    @JvmStatic
    fun getUserId(): String? = AppSession.getUserSession().userId

    /** The store price text of a product: its one-time price, or its subscription's recurring one. */
    @JvmStatic
    fun formatPrice(product: ProductDetails): String =
        product.oneTimePurchaseOfferDetails?.formattedPrice ?: recurringPhase(product)?.formattedPrice ?: ""

    /** ISO 4217 code of the product's price currency, e.g. "USD". */
    @JvmStatic
    fun getCurrencyCode(product: ProductDetails): String =
        product.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: recurringPhase(product)?.priceCurrencyCode ?: ""

    /** The currency symbol of the product's price in the device locale, e.g. "$". */
    @JvmStatic
    fun getCurrencySymbol(product: ProductDetails): String =
        Currency.getInstance(getCurrencyCode(product)).getSymbol(Locale.getDefault())

    /** The product's price as a number, e.g. 9.99. */
    @JvmStatic
    fun parsePriceAmount(product: ProductDetails): Double =
        (product.oneTimePurchaseOfferDetails?.priceAmountMicros ?: recurringPhase(product)?.priceAmountMicros ?: 0L) / 1_000_000.0

    /** Reports a product the payment screens offer or the user picks (analytics.PurchaseTracker). */
    @JvmStatic
    fun logPurchaseEvent(product: ProductDetails) = analytics.PurchaseTracker.logPurchaseEvent(product)

    /** Months one period of a subscription product covers (PaymentUtils' lengths; 1 for any other id). */
    @JvmStatic
    fun subscriptionMonths(productId: String): Int = PaymentUtils.getSubscriptionLength(productId).coerceAtLeast(1)

    /** Play's product type of one of the app's product ids (PaymentUtils' feature types), else null. */
    @JvmStatic
    fun productTypeOf(productId: String): String? = when (PaymentUtils.getFeatureType(productId)) {
        "subscriptions" -> BillingClient.ProductType.SUBS
        PaymentUtils.FEATURE_TYPE_IN_APP -> BillingClient.ProductType.INAPP
        else -> null
    }

    /** The media type named by a Content-Type value, or null when it names none. */
    @JvmStatic
    fun parseMediaType(contentType: String): MediaType? = contentType.toMediaTypeOrNull()

    // The last pricing phase of a subscription's first offer is its recurring price.
    private fun recurringPhase(product: ProductDetails): ProductDetails.PricingPhase? =
        product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
}
