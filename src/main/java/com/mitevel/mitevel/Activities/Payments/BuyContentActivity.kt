/*
 * Base activity for in-app purchase screens. Subclasses call initialize first: it sets the layout
 * and toolbar, registers on EventBus, requests user info, builds two non-cancelable progress
 * dialogs and starts the shared BillingHelper connection if it is not ready. buy() logs an
 * analytics event and starts the billing flow for currentProductID. Any BillingException is turned
 * into a snackbar message, with connection codes retried up to three times. String events posted
 * on the bus show or hide the processing dialog, and the price helpers read from the billing
 * helper with empty or zero fallbacks.
 */
package com.mitevel.mitevel.Activities.Payments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.BuyContentItem
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.BillingV2.BillingException
import com.mitevel.mitevel.Utils.BillingV2.BillingHelper
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.Payments.PaymentUtils
import com.mitevel.mitevel.Utils.SessionVariables

import de.greenrobot.event.EventBus

import java.util.HashMap

open class BuyContentActivity : TransitionActivity(0) {

    /**
     * Field initializers run before the activity has a base context, so the application context is
     * used to resolve these colors and drawables.
     */
    var green: Int = ContextCompat.getColor(MyApplication.getAppContext(), R.color.green)
    var lightGray: Int = ContextCompat.getColor(MyApplication.getAppContext(), R.color.light_gray)
    var greenBorder: Drawable? =
        ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.green_left_border)
    var grayBorder: Drawable? = ContextCompat.getDrawable(
        MyApplication.getAppContext(),
        R.drawable.light_gray_left_border
    )

    private var parent: View? = null
    protected var progressDialog: MaterialDialog? = null
    protected var loadingInfoDialog: MaterialDialog? = null
    protected var billingHelperInstance: BillingHelper? = null

    /**
     * Set by initialize and read by buy. It stays empty until initialize runs.
     */
    protected var currentProductID = ""

    /**
     * Counts retries for the whole activity lifetime and is never reset. After three retries,
     * every later connection error shows the final error message.
     */
    private var retryConnectionCount: Int = 0
    private val maxConnectionRetries = 3

    /**
     * Must run before buy or any bus event. The EventBus registration here is undone in onDestroy.
     */
    protected fun initialize(parent: View?, toolbar: Toolbar?, initialProductId: String) {
        this.parent = parent
        setContentView(parent)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        EventBus.getDefault().register(this)
        val callbackUnused = GetUserInfoCallback("", "", "")
        RestClient.get().userService.userInfo.enqueue(callbackUnused)

        progressDialog = MaterialDialog.Builder(this)
            .content(R.string.processing_purchase)
            .progress(true, 0)
            .cancelable(false)
            .build()

        loadingInfoDialog = MaterialDialog.Builder(this)
            .content(R.string.loading)
            .progress(true, 0)
            .cancelable(false)
            .build()

        currentProductID = initialProductId

        // The connection callback is empty, so nothing waits for it. A buy before the connection
        // is ready can fail with a connection code, which handleException retries.
        billingHelperInstance = BillingHelper.getInstance()
        billingHelperInstance?.let { billingHelper ->
            if (!billingHelper.isReady()) {
                billingHelper.startConnection { }
            }
        }
    }

    fun uploadForUnlocks() {
        val intent = Intent(this, MyDocumentsActivity::class.java)
        intent.putExtra("uploadDocument", true)
        startActivityForResult(intent, 1)
    }

    fun buy() {
        // Stops before any analytics or billing call when the session token is not valid, and logs
        // the failed attempt instead.
        if (!SessionVariables.get().isAccessTokenValid) {
            FormUtils.showRedSnackbar(parent, getString(R.string.failed_to_initiate_purchase))
            MyApplication.getAnalyticsTracker()
                .trackAmplitudeEventWithoutProperties("Purchase Attempt - Invalid Token")
            return
        }
        // BillingException from the product lookup or the billing flow goes to handleException.
        // Other exceptions propagate to the caller.
        try {
            val properties = HashMap<String, String>()
            val productForAnalytics: BuyContentItem =
                PaymentUtils.getProductInformationForTracking(currentProductID)
            properties["Plan"] = productForAnalytics.name
            properties["Price"] =
                productForAnalytics.priceAmount.toString()
            properties["Currency"] = productForAnalytics.currency
            properties["Sku"] = productForAnalytics.sku

            // The event name comes from screenName. "Purchase Subscription" gives the subscription
            // event, and any other value gives the unlock event.
            var eventName = "Purchase Unlock - Initiate"
            if (screenName == "Purchase Subscription") {
                eventName = "Purchase Subscription - Initiate"
            }

            MyApplication.getAnalyticsTracker().trackAmplitudeEvent(eventName, properties)

            billingHelperInstance?.startBillingFlow(this, currentProductID)
        } catch (e: BillingException) {
            handleException(e)
        }
    }

    private fun handleException(throwable: BillingException) {
        // Example: the first three connection-code failures each trigger a retry and show the
        // attempting-connection message. The fourth shows the connection error without retrying.
        when (throwable.responseCode) {
            // Connection problems: retry a limited number of times before giving up
            -10, -1, -3 -> {
                if (retryConnectionCount < maxConnectionRetries) {
                    billingHelperInstance?.retryBillingConnection { }
                    retryConnectionCount++
                    showError(getString(R.string.attempting_connection))
                } else {
                    val errorMessage = getString(R.string.google_play_connection_error)
                    showError(errorMessage)
                }
            }
            -2 -> {
                // Code -2 means the product is reported as not supported.
                val errorMessageItemUnavailable = getString(R.string.product_not_supported)
                showError(errorMessageItemUnavailable)
            }
            -11 -> {
                // Code -11 means the SKU is reported as invalid.
                val errorMessageForInvalidSku = getString(R.string.invalid_sku)
                showError(errorMessageForInvalidSku)
            }
            7 -> {
                val inProgress = getString(R.string.purchase_in_progress)
                showError(inProgress)
                val retryMessage = getString(R.string.generic_error)
                showError(retryMessage)
            }
            else -> {
                val errorMessageGeneric = getString(R.string.generic_error)
                showError(errorMessageGeneric)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 350 closes this screen whatever the request code was. Other results go to
        // the default handling.
        if (resultCode == 350) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    open fun onEvent(event: String) {
        // Events are matched by exact string. Any other string posted on the bus is ignored here.
        if (event == "paymentServerProcessingStarted") {
            progressDialog?.show()
        } else if (event == "paymentServerProcessingFailed") {
            progressDialog?.dismiss()
            val errorMessage = getString(R.string.purchase_failed)
            showError(errorMessage)
        }
    }

    /**
     * The snackbar is anchored on the parent view stored by initialize.
     */
    private fun showError(msg: String) {
        FormUtils.showBlueSnackbar(parent, msg, 0)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the registration in initialize, so the destroyed activity receives
        // no more bus events.
        EventBus.getDefault().unregister(this)
        this.progressDialog?.dismiss()
    }

    /**
     * Returns an empty string when no billing helper is set.
     */
    protected fun getPriceForId(id: String): String {
        return billingHelperInstance?.getPriceForId(id) ?: ""
    }

    /**
     * Returns 0.0 when no billing helper is set.
     */
    protected fun getNumericPriceForId(id: String): Double{
        return billingHelperInstance?.getNumericPriceForId(id) ?: 0.0
    }

    /**
     * Returns null when no billing helper is set, or passes on whatever the helper returns.
     */
    protected fun getOriginalPriceOfProduct(id: String): String?{
        return billingHelperInstance?.getOriginalPriceForSubscription(id)
    }

    /**
     * Returns an empty string when no billing helper is set.
     */
    protected fun getCurrency(): String = billingHelperInstance?.getCurrencySymbol() ?: ""
}
