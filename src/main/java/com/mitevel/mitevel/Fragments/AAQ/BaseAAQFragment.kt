/*
 * Drives the payment and follow-up steps after a question is asked, for fragments hosted by
 * AskQuestionActivity or CameraFirstMainActivity. processPayment picks the next step from the
 * current user's tutor-question count, credit card and premier status: pay with a tutor question,
 * or launch SMS verification, the subscription screen or the add-card screen. Each launched screen
 * reports back through its own result launcher, which either shows the host's success screen or a
 * non-cancelable popup offering to retry that step. questionId and PARENT_LOG_TAG are shared by
 * every request, intent and analytics event, so a subclass must set them before starting payment.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mitevel.mitevel.Fragments.StandardSupportFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.Callbacks.QA.QAPayCallback
import com.mitevel.mitevel.API.Callbacks.QA.QuestionWaitTimeCallback
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity
import com.mitevel.mitevel.Activities.QA.SMSVerificationActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.Events.QAPaymentEvent
import com.mitevel.mitevel.Models.QA.TagViewModel
import com.mitevel.mitevel.R
import app.config2.QaUtils
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import com.mitevel.mitevel.ViewModels.TagQuestionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import com.google.android.material.snackbar.Snackbar

@AndroidEntryPoint
open class BaseAAQFragment : StandardSupportFragment(){
    /**
     * Activity-scoped, so the host activity and its other fragments share this instance.
     */
    val combinedEntryAAQViewModel: CombinedEntryAAQViewModel by activityViewModels()
    // Made by the host activity's Hilt factory: this base has no Hilt_BaseAAQFragment (README), so
    // TagQuestionFragment would otherwise get the plain factory, which can't build it.
    val tagQuestionViewModel: TagQuestionViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Passed to the pay and wait-time callbacks and compared with a payment event's screen; using
     * it before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var PARENT_LOG_TAG : String
    lateinit var currentActivity: AppCompatActivity
    /**
     * Anchor for the payment-failure snackbar; a subclass must assign it before a failed payment
     * event for its screen arrives.
     */
    lateinit var parentView: View
    /**
     * Built in onViewCreated but not shown here; it is handed to QaUtils.showTutorPopup.
     */
    var progressDialog: MaterialDialog? = null
    /**
     * Sent as the "questionId" extra to each launched screen, used in every payment request and
     * logged with each analytics event; 0 until a subclass sets it.
     */
    var questionId: Long = 0
    /**
     * Passed unchanged to the host's success screen and may be null there.
     */
    var waitTimeInMinutes: Long? = 0
    var tagViewModel: TagViewModel? = null

    /**
     * All launchers are created in field initializers, because registerForActivityResult must be
     * called before the fragment reaches STARTED. Here the question submit resumes only if the
     * user both finished onboarding with RESULT_OK and is now logged in; otherwise nothing
     * happens.
     */
    private val onboardingActivityResultLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        val currentUser = CurrentUser.get()
        if (currentUser.isLoggedIn && result.resultCode == Activity.RESULT_OK) {
            // A no-op in this class unless a subclass overrides it.
            initiateQuestionSubmit()
        }
    }

    /**
     * Payment resumes only when the user is now premier and the screen returned RESULT_OK; any
     * other outcome shows the upgrade popup.
     */
    private val subscriptionActivityResultLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        if (CurrentUser.get().getUserInformation().getPremier() && result.resultCode == Activity.RESULT_OK) {
            processPayment()
        }
        else {
            val upgradePremierToSubmit = getString(R.string.upgrade_premier_to_submit)
            var upgradeToPremier = getString(R.string.upgrade_to_premier)

            showCompleteActionPopup(upgradePremierToSubmit, upgradeToPremier, { dialog: MaterialDialog?, which: DialogAction? ->
                startSubscriptionActivityNoExtras()
                val eventProperties = HashMap<String, String>()
                eventProperties["Action Type"] = getString(R.string.upgrade_to_premier)
                eventProperties["Question Id"] = questionId.toString()
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Complete Action", eventProperties)

            })
        }
    }

    /**
     * RESULT_OK goes straight to the success screen; any other result offers to restart
     * verification through this same launcher.
     */
    private val smsVerificationActivityResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK)
                showSuccessScreen()
            else {

                val continueVerification = getString(R.string.continue_sms_verification)
                var verifyWithSMS = getString(R.string.verify_with_sms)

                showCompleteActionPopup(continueVerification, verifyWithSMS, { dialog: MaterialDialog?, which: DialogAction? ->
                    startSMSVerification()
                    val eventProperties = HashMap<String, String>()
                    eventProperties["Action Type"] = getString(R.string.verify_with_sms)
                    eventProperties["Question Id"] = questionId.toString()
                    MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Complete Action", eventProperties)

                })
            }

        }

    /**
     * Same pattern as the SMS launcher: success on RESULT_OK, otherwise a popup that relaunches
     * the add-card screen.
     */
    private val creditCardActivityResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK)
                showSuccessScreen()
            else {

                val continuePayment = getString(R.string.continue_payment)
                var completePayment = getString(R.string.complete_payment)

                showCompleteActionPopup(continuePayment, completePayment, { dialog: MaterialDialog?, which: DialogAction? ->
                    startCreditCardActivity()
                    val eventProperties = HashMap<String, String>()
                    eventProperties["Action Type"] = getString(R.string.complete_payment)
                    eventProperties["Question Id"] = questionId.toString()
                    MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Complete Action", eventProperties)

                })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The host must be one of these two activities; any other host makes the cast throw
        // ClassCastException.
        currentActivity = if (activity is AskQuestionActivity)
            activity as AskQuestionActivity
        else
            activity as CameraFirstMainActivity

        // Scoped to the activity, so it holds the subject chosen on other screens;
        // showSuccessScreen reads it.
        tagViewModel = ViewModelProvider(currentActivity).get(TagViewModel::class.java)

        progressDialog = MaterialDialog.Builder(requireActivity())
                .progress(true, 0)
                .cancelable(false)
                .content(R.string.submitting_question)
                .build()

        // Called after the fields above are set.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Hook that the onboarding launcher calls after a successful login; subclasses override it to
     * resubmit.
     */
    open fun initiateQuestionSubmit(){

    }

    fun onPaymentEvent(paymentEvent: QAPaymentEvent) {

        // Any status other than "qaPaymentFailed" counts as success.
        if (!paymentEvent.getStatus().equals("qaPaymentFailed")) {
            showSuccessScreen()

        } else {
            // Events for other screens are ignored here, so only the fragment whose PARENT_LOG_TAG
            // matches shows the snackbar and popup.
            if (paymentEvent.getScreen().equals(PARENT_LOG_TAG)) {
                FormUtils.showBlueSnackbar(parentView, getString(R.string.qa_payment_failure), Snackbar.LENGTH_LONG)

                // Amplitude Event
                val eventProperties = HashMap<String, String>()
                // Throws NullPointerException if screenName is null.
                eventProperties["Page"] = screenName!!
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Payment Fail", eventProperties)



            val paymentFailed = getString(R.string.payment_failed)
            var goToMyLibrary = getString(R.string.go_to_my_library)

            showCompleteActionPopup(paymentFailed, null, null, goToMyLibrary, { dialog: MaterialDialog?, which: DialogAction? ->
                if (activity is AskQuestionActivity)
                    (requireActivity() as AskQuestionActivity).goToLibrary()
                else if (activity is CameraFirstMainActivity)
                    (requireActivity() as CameraFirstMainActivity).goToLibrary()

                val eventProperties = HashMap<String, String>()
                eventProperties["Action Type"] = getString(R.string.no_im_good)
                eventProperties["Question Id"] = questionId.toString()
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Complete Action", eventProperties)

            })

        }
    }
        // Runs after every payment event, success or failure and for any screen, when hosted by
        // CameraFirstMainActivity.
        if (activity is CameraFirstMainActivity) {
            (activity as CameraFirstMainActivity).resetAAQViewmodels()
        }
}

    fun showSuccessScreen() {
        // Both non-null assertions throw if onViewCreated has not run or no subject was chosen.
        val subject= tagViewModel!!.subject
        val subjectName = subject!!.name
        if (currentActivity is AskQuestionActivity)
            (currentActivity as AskQuestionActivity).showSuccessScreen(subjectName, waitTimeInMinutes)
        else
            (currentActivity as CameraFirstMainActivity).showSuccessScreen(subjectName, waitTimeInMinutes)
    }

    fun showCompleteActionPopup(content: String, positiveButton: String?= null, positiveCallback: MaterialDialog.SingleButtonCallback?=null,negativeText: String ? =null,negativeCallback: MaterialDialog.SingleButtonCallback ? = null) {

        val dialogBuilder = MaterialDialog.Builder(requireActivity())
                .content(content)
                .negativeText(getString(R.string.no_im_good))
                .onNegative({ dialog: MaterialDialog, which: DialogAction? ->
                    if (activity is AskQuestionActivity)
                        (activity as AskQuestionActivity).goToLibrary()
                    else
                        (activity as CameraFirstMainActivity).goToLibrary()

                    val eventProperties = HashMap<String, String>()
                    eventProperties["Action Type"] = getString(R.string.no_im_good)
                    eventProperties["Question Id"] = questionId.toString()
                    MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Complete Action", eventProperties)
                })
                .positiveColor(ContextCompat.getColor(requireContext(), R.color.magenta))

                .contentLineSpacing(1.5f)
                .cancelable(false)
                .canceledOnTouchOutside(false)

        // With only one of the pair given, the dialog has no positive button, for example when the
        // caller passes text but a null callback.
        if (positiveButton!= null && positiveCallback != null){
            dialogBuilder.positiveText(positiveButton).onPositive(positiveCallback)
        }

        if (negativeText!= null && negativeCallback != null){
            dialogBuilder.negativeText(negativeText).onNegative(negativeCallback)
        }

        dialogBuilder.build().show()

    }

    /**
     * A logged-out user is sent to onboarding first, which resumes through initiateQuestionSubmit
     * rather than restarting this workflow.
     */
    fun onQuestionResponseEvent() {

        if (CurrentUser.get().isLoggedIn) {
            tagQuestionViewModel.startQuestionWorkflow(questionId)
        } else {
            startOnboardingActivity()
        }
    }

    fun processPayment() {
        // Runs asynchronously and is not awaited; the branch below is chosen without its result.
        fetchWaitTime(questionId)

        // Check for tutor questions
        if (CurrentUser.get().getUserInformation().getTutorQuestionsRemaining() > 0) {
            if (CurrentUser.get().getUserInformation().hasValidCreditCard())
                RestClient.get().qaService.payForQAWithTutorQuestion(questionId).enqueue(QAPayCallback(PARENT_LOG_TAG, questionId))
            else
                startSMSVerification()
        } else if (!CurrentUser.get().getUserInformation().getPremier()) {
            startSubscriptionActivity()
        } else if (!QaUtils.showTutorPopup(progressDialog, PARENT_LOG_TAG, requireActivity(), questionId)) {
            startCreditCardActivity()
        }
    }

    /**
     * The result is handled by QuestionWaitTimeCallback, not by a return value.
     */
    fun fetchWaitTime(questionId: Long) {
        RestClient.get().qaService.getWaitTimeForQuestion(questionId).enqueue(QuestionWaitTimeCallback(PARENT_LOG_TAG, questionId))
    }

    fun startSMSVerification() {
        val smsVerificationActivityIntent = Intent(activity, SMSVerificationActivity::class.java)
        smsVerificationActivityIntent.putExtra("questionId", questionId)
        // Its result comes back to smsVerificationActivityResultLauncher.
        smsVerificationActivityResultLauncher.launch(smsVerificationActivityIntent)
    }

    fun startCreditCardActivity() {
        val addCreditCardIntent = Intent(activity, AddCreditCardActivity::class.java)
        addCreditCardIntent.putExtra("questionId", questionId)
        creditCardActivityResultLauncher.launch(addCreditCardIntent)
    }

    /**
     * Tagged with trigger "question"; the retry path uses startSubscriptionActivityNoExtras
     * instead.
     */
    fun startSubscriptionActivity() {
        val buyPremierActivityIntent = Intent(activity, BuyPremierActivity::class.java)
        buyPremierActivityIntent.putExtra("trigger", "question")
        subscriptionActivityResultLauncher.launch(buyPremierActivityIntent)
    }

    fun startSubscriptionActivityNoExtras() {
        val buyPremierActivityIntent = Intent(activity, BuyPremierActivity::class.java)
        subscriptionActivityResultLauncher.launch(buyPremierActivityIntent)
    }
    /**
     * Its result comes back to onboardingActivityResultLauncher, which checks the login state
     * again.
     */
    fun startOnboardingActivity() {
        onboardingActivityResultLauncher.launch(Intent(requireActivity(), LoginSignUpActivity::class.java))
    }
}
