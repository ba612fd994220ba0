/*
 * Base for credit card payment screens: the user adds a card through Braintree Drop-in, then
 * submits it as a payment against questionId. onCreate must run first, since it builds the shared
 * progress dialog, the PaymentWorkflowViewModel and the Drop-in client that the click handlers
 * rely on. Outcomes come back as EventBus events delivered to the onEvent methods. These are
 * filtered by questionKey and then dismiss the dialog, show an error snackbar, reopen the card
 * flow, advance the view model's payment state or move on to QuestionsLibraryActivity.
 */
package com.mitevel.mitevel.Activities.QA

import prefs.UserPrefs
import com.mitevel.mitevel.Persistence.PreferencesManager
import app.mask.AppUtils
import com.mitevel.mitevel.Utils.BraintreeUtils
import app.ui.callbacks.BackPressCallback
import app.ui.listeners2.CreditCardResultObserver
import com.mitevel.mitevel.API.Callbacks.Payments.BraintreePaymentCallback
import com.mitevel.mitevel.API.Callbacks.BraintreeTokenCallback
import com.mitevel.mitevel.ViewModels.MovePaymentStateCoroutine
import de.greenrobot.event.EventBus
import com.mitevel.mitevel.Models.Events.SnackbarEvent
import com.mitevel.mitevel.Models.Events.QAPaymentEvent
import com.mitevel.mitevel.Models.Events.BraintreePaymentCompletedEvent
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.PaymentWorkflowViewModel
import com.rey.material.widget.Button
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog

abstract class BaseCreditCardActivity : TransitionActivity(0) {
    @BindColor(R.color.cardViewUnderLineWhite87)
    @JvmField
    var disabledWhite = 0

    @BindColor(R.color.white)
    @JvmField
    var enabledWhite = 0

    @BindView(R.id.activity_base_uploading)
    @JvmField
    var parent: View? = null

    @BindView(R.id.credit_card_button)
    @JvmField
    var submitButton: Button? = null

    @BindString(R.string.addPayPalAddCard)
    @JvmField
    var cardString: String? = null

    @BindView(R.id.creditCardMethodPayIcon)
    @JvmField
    var methodIcon: TextView? = null

    @BindView(R.id.creditCardStatePayIcon)
    @JvmField
    var paymentIcon: TextView? = null

    @BindView(R.id.creditCardBottomQuestPayText)
    @JvmField
    var paymentText: TextView? = null

    // Plain fields: AddCreditCardActivity (Java) sets them directly
    @JvmField
    var questionId: Long = 0
    @JvmField
    var questionKey: String? = null
    /**
     * One non-cancelable dialog is shared by the token fetch and the payment submit; onAddCard
     * swaps its text to the loading string.
     */
    var progressDialog: MaterialDialog? = null

    var viewModel: PaymentWorkflowViewModel? = null
    /**
     * Created with the activity and attached in onCreate, so it receives paymentState changes only
     * while this activity's lifecycle is active.
     */
    val paymentStateObserver = CreditCardResultObserver(this)
    /**
     * onSubmit does nothing while this is null.
     */
    var braintreeResult: DropInResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val builder = MaterialDialog.Builder(this)
        builder.progress(true, 0)
        builder.content(R.string.uploading)
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)
        progressDialog = builder.build()

        viewModel = ViewModelProvider(this)[PaymentWorkflowViewModel::class.java]

        // This is the same preference onAddCard checks before opening Drop-in.
        val token = UserPrefs.getInstance()!!.preferences.getString("braintreeToken", "")!!
        // BraintreeUtils keeps both the token and the client built from it, so onAddCard can reuse
        // that client.
        BraintreeUtils.createDropInClient(this, token)
        viewModel!!.paymentState.observe(this, paymentStateObserver)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
    }

    /**
     * Final, so subclasses can't override it and drop the EventBus unregister that follows the
     * base cleanup.
     */
    final override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @OnClick(R.id.credit_card_button)
    fun onSubmit() {
        // The whole submit, analytics included, runs only once a Drop-in result is present.
        braintreeResult?.let {
            val parameters: MutableMap<String, Any> = java.util.HashMap()
            parameters["Page"] = screenName
            MyApplication.analyticsManager!!.logEvent("Submit Button Tapped", parameters)
            val nonce = it.paymentMethodNonce
            // The nonce is cast to CardNonce so its card type is sent along with the nonce string;
            // the call also carries the auth token, the question id and the fixed method label.
            val call = RestClient.getInstance().getQAService().submitBraintreePayment(
                PreferencesManager.get().getAuthToken(),
                "question",
                questionId,
                "Braintree-CC",
                (nonce as CardNonce).cardType,
                nonce.string
            )

            // Both failure texts are the same string, which the SnackbarEvent handler recognizes
            // to dismiss the dialog and show the error.
            val callback = BraintreePaymentCallback(questionKey, questionId, getString(R.string.addPayPalPaymentFailed), getString(R.string.addPayPalPaymentFailed))
            call.enqueue(callback)
            // Shown after enqueueing, it stays up until a QAPaymentEvent or a matching
            // SnackbarEvent dismisses it.
            progressDialog!!.show()
        }
    }

    @OnClick(R.id.creditCardAddPayLayout)
    fun onAddCard() {
        // Without a stored Braintree token, fetch one first; otherwise open the Drop-in UI
        if (UserPrefs.getInstance()!!.preferences
                .getString("braintreeToken", "")!!
                .isEmpty()
        ) {
            val service = RestClient.getInstance().getUserService()
            val response = service.getBraintreeToken()
            // Passing questionKey lets this screen's onEvent(SnackbarEvent) pick up the result.
            response.enqueue(BraintreeTokenCallback(questionKey))
            progressDialog!!.setContent(R.string.paymentListLoading)
            progressDialog!!.show()
        } else {
            val listener = BraintreeResultHandler(this)
            BraintreeUtils.showPaymentUI(listener)
        }
    }

    /**
     * Logs a close event only for the up arrow, then leaves the handling to the base class.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val parameters: MutableMap<String, Any> = java.util.HashMap()
        parameters["Page"] = screenName
        if (item.itemId == android.R.id.home) {
            MyApplication.analyticsManager!!.logEvent("Close Button Tapped", parameters)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * EventBus finds onEvent methods by name and calls them reflectively, which is why the unused
     * warning is suppressed.
     */
    @Suppress("unused")
    fun onEvent(paymentEvent: QAPaymentEvent) {
        if (progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        // Any status other than the failure one counts as success, and that path does not check
        // questionKey. REORDER_TO_FRONT brings an existing QuestionsLibraryActivity forward
        // instead of stacking a new one.
        if (paymentEvent.status != "qaPaymentFailed") {
            val intent = Intent(this, QuestionsLibraryActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
            finish()
        } else if (paymentEvent.screen == questionKey) {
            AppUtils.showErrorSnackbar(parent!!, getString(R.string.addPayPalPaymentFailed))
        }
    }

    @Suppress("unused")
    fun onEvent(event: BraintreePaymentCompletedEvent) {
        if (event.logtag == questionKey) {
            // Runs in viewModelScope, so it survives a configuration change and is cancelled when
            // the view model is cleared.
            viewModel!!.viewModelScope.launch { MovePaymentStateCoroutine(viewModel!!, event.questionId, true)() }
        }
    }

    fun onEvent(paymentEvent: SnackbarEvent) {
        if (paymentEvent.screen == questionKey) {
            val errMessage = paymentEvent.message
            val failedMessage = getString(R.string.addPayPalPaymentFailed)
            // The empty message is BraintreeTokenCallback's: the token is stored, so the tap that
            // fetched it (its dialog still up) goes on as a second tap would, to the Drop-in sheet.
            // Only the two failure messages are shown; other failures leave the dialog up.
            if (errMessage.isEmpty() && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                onAddCard()
            } else if (errMessage == failedMessage || errMessage == "Add card fail") {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                AppUtils.showErrorSnackbar(parent!!, errMessage)
            }
        }
    }

    companion object {
        const val ZERO_FLAG = 0
    }
}
