/*
 * Runs the SMS check that must pass before a question is paid for, then returns a payment result
 * to the activity that launched it. The fragment calls updateStatus for each step: asking for a
 * code swaps in the code-entry form, and entering a code starts verification. Network replies
 * arrive as EventBus events, each filtered by screenName. A verified code starts payment for the
 * question. A successful payment goes through QAPaymentViewModel, whose LiveData observer sets the
 * result and finishes. A failed payment sets the result at once.
 */
package com.mitevel.mitevel.Activities.QA

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.Callbacks.QA.QAPayCallback
import com.mitevel.mitevel.API.Callbacks.SMSVerification.RequestCodeCallback
import com.mitevel.mitevel.API.Callbacks.SMSVerification.VerifyCodeCallback
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.AccountVerification.RequestOrVerifyCodeFragment
import com.mitevel.mitevel.Models.Events.QAPaymentEvent
import com.mitevel.mitevel.Models.Events.RequestCodeEvent
import com.mitevel.mitevel.Models.Events.VerifyCodeEvent
import com.mitevel.mitevel.Models.SMSVerification.SMSVerificationStep
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.QAPaymentViewModel
import com.mitevel.mitevel.databinding.ActivitySmsverificationBinding
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus

@AndroidEntryPoint
class SMSVerificationActivity : BaseActivity(),
    RequestOrVerifyCodeFragment.FragmentInteractionListener {

    /**
     * The three STEP_ values are both the status strings passed to updateStatus and the fragment
     * back stack names.
     */
    companion object {
        const val LOG_TAG = "SMSVerificationActivity"
        const val PAGE_NAME = "SMS Verification"
        const val OCCURENCE_ID = "occurence_id"
        const val DOCUMENT_ID = "document_id"
        const val QUESTION_TYPE = "question_id"
        const val STEP_1_REQUEST_CODE = "requestCode"
        const val STEP_2_VERIFY_CODE = "verifyCode"
        const val STEP_3_RESEND_CODE = "resendCode"
    }

    private lateinit var binding: ActivitySmsverificationBinding
    /**
     * Filled from the launching intent in onCreate. A missing extra leaves -1 in the three Long
     * ids.
     */
    var questionId: Long = 0
    var documentId: Long = 0
    var occurenceId: Long = 0
    var questionType: String? = null
    /**
     * Built once in initUI. Shown only while a code is being verified and the question paid for.
     */
    lateinit var progressDialog: MaterialDialog
    private val qaPaymentViewModel: QAPaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmsverificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // screenName must be set before any request. Every callback is tagged with it, and the
        // event handlers drop events whose screen differs.
        screenName = PAGE_NAME
        questionId = intent.getLongExtra("questionId", -1)
        occurenceId = intent.getLongExtra(OCCURENCE_ID, -1)
        documentId = intent.getLongExtra(DOCUMENT_ID, -1)
        questionType = intent.getStringExtra(QUESTION_TYPE)

        // Only a missing or negative questionId aborts the flow. A value of 0 is let through.
        if (questionId < 0) {
            showMessage(R.string.could_not_start_sms_flow)
            finish()
            return
        }
        setUpObservers()
        initUI()
        // Registration is the last step, so events can only arrive once the observers, UI and
        // dialog exist.
        EventBus.getDefault().register(this)
    }

    private fun initUI() {
        setSupportActionBar(binding.appBarLayout.standardToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After a configuration change the FragmentManager restores the current form itself.
        // Adding another one here would stack a duplicate in the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            showRequestCodeForm()
        }
        createProgressDialog()
    }

    private fun showRequestCodeForm() {
        val fragment = RequestOrVerifyCodeFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .addToBackStack(STEP_1_REQUEST_CODE)
            .commit()
    }

    private fun showVerifyCodeForm(phoneNumber: String) {
        val verifyCodeForm = getVerifyCodeForm(phoneNumber)
        val fragment = RequestOrVerifyCodeFragment.newInstance(verifyCodeForm)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out, R.anim.slide_left_in,
                R.anim.slide_right_out, R.anim.slide_right_in
            )
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(STEP_2_VERIFY_CODE)
            .commit()
    }

    /**
     * Builds the code-entry form. Its action STEP_2_VERIFY_CODE is what the fragment later sends
     * back as status.
     */
    private fun getVerifyCodeForm(phoneNumber: String): SMSVerificationStep {
        var smsVerificationStep = SMSVerificationStep()
        smsVerificationStep.title = getString(R.string.enter_code)
        smsVerificationStep.instruction =
            getString(R.string.enter_code_instruction, phoneNumber)
        smsVerificationStep.buttonText = getString(R.string.verify_submit_question)
        smsVerificationStep.action = STEP_2_VERIFY_CODE
        smsVerificationStep.phoneNumber = phoneNumber
        return smsVerificationStep
    }

    private fun setUpObservers() {
        // Only a Loaded state with a positive questionId ends the activity. Every other state is
        // ignored.
        qaPaymentViewModel.sendToConsumeLiveData.observe(this) { state ->

            when (state) {
                is QAPaymentViewModel.SendToConsumePaymentState.Loaded -> {
                    if (state.questionId > 0) {
                        returnToAAQ(state.isPaymentSuccess)
                    }
                }
                else -> {

                }
            }

        }
    }

    override fun updateStatus(
        status: String,
        countryCode: String,
        number: String,
        optedOut: Boolean,
        mode: String
    ) {
        // Any status other than the three step names does nothing.
        when (status) {
            STEP_1_REQUEST_CODE -> {
                // The parts are joined with no separator, so country code "44" and number "7700"
                // give "447700".
                val phoneNumber = countryCode + number
                requestConfirmationCode(phoneNumber)
                // The entry form is shown at once, without waiting for the send to finish. A
                // failed send is reported later by onEvent(RequestCodeEvent) as a toast.
                showVerifyCodeForm(phoneNumber)
                val props = java.util.HashMap<String, String>()
                props["Value"] = mode
                trackAction("SMS Get Confirmation Code Tapped", props)
                trackVerificationCodeRequested()
            }
            STEP_2_VERIFY_CODE -> {
                // At this step the number argument holds the code the user typed, not a phone
                // number.
                verifyEnteredCode(number, optedOut)
                val props = java.util.HashMap<String, String>()
                props["Value"] = mode
                trackAction("SMS Verify and Submit Question Tapped", props)
            }
            STEP_3_RESEND_CODE -> {
                // On resend, number is passed on as given, without countryCode.
                requestConfirmationCode(number)
                trackAction("SMS Request New Code Tapped", properties = java.util.HashMap())
                trackVerificationCodeRequested()
            }
        }
    }

    private fun trackVerificationCodeRequested() {
        // The document event is sent only when a document id came in the intent. -1 means the
        // extra was absent.
        if (documentId != -1L) {
            val values: MutableMap<String, String> = LinkedHashMap()
            values["document_id"] = (documentId).toString()
            values["occurence_id"] = (occurenceId).toString()
            values["question_id"] = (questionId).toString()
            values["question_type"] = (questionType ?: "")
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                "ATD - verification code requested",
                values
            )
        }
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // This also covers fragments restored after recreation, so the restored form still reports
        // back to this activity.
        if (fragment is RequestOrVerifyCodeFragment) {
            fragment.setFragmentInteractionListener(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A count above 1 means the entry form is on top. Popping returns to the request form.
            // At count 1, finishing stops the container from being left empty.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
                return true
            }

            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Same rule as the toolbar Up button, so the system back key and Up behave alike.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    private fun requestConfirmationCode(phoneNumber: String) {
        val service = RestClient.get().qaService
        val callObject = service.requestConfirmationCode(phoneNumber)
        // screenName is non-null here because onCreate sets it before any step can run.
        callObject.enqueue(RequestCodeCallback(screenName!!))
    }

    private fun verifyEnteredCode(code: String, optedOut: Boolean) {
        // The dialog cannot be cancelled. It stays up until onEvent(VerifyCodeEvent) reports a
        // failure or a QAPaymentEvent arrives.
        showProgressDialog()
        val service = RestClient.get().qaService
        val callObject = service.verifyConfirmationCode(code, optedOut)
        callObject.enqueue(VerifyCodeCallback(screenName!!))
    }

    fun onEvent(event: RequestCodeEvent) {
        // Unlike the other handlers, this one does not check screenName. Any failed
        // RequestCodeEvent received while registered shows the toast.
        if (!event.isSuccess) {
            showMessage(R.string.could_not_send_code)
        }
    }

    fun onEvent(event: VerifyCodeEvent) {
        if (event.screenName != screenName)
            return
        if (event.success) {
            // On success the progress dialog stays up through the payment request.
            // onEvent(QAPaymentEvent) dismisses it.
            depositQuestion()
            trackAction("SMS Verification Success", properties = java.util.HashMap())
        } else {
            dismissProgressDialog()
            showMessage(R.string.could_not_verify_code)
        }
    }

    fun onEvent(event: QAPaymentEvent) {
        if (event.screen != screenName) return
        dismissProgressDialog()
        // Only the exact status "qaPaymentSuccess" counts as paid. Any other status sets the
        // result to false and finishes.
        when (event.status) {
            "qaPaymentSuccess" -> {
                //move to consume payment
                moveQuestionWorkFlowToConsumePayment(true, event.questionId)
            }
            else -> {
                showMessage(R.string.submit_question_failure)
                returnToAAQ(false)
            }
        }
    }

    private fun depositQuestion() {
        val service = RestClient.get().qaService
        val request = service.payForQAWithTutorQuestion(
            questionId
        )
        request.enqueue(
            QAPayCallback(
                screenName, questionId
            )
        )
    }


    private fun moveQuestionWorkFlowToConsumePayment(isPaymentSuccess: Boolean, questionId: Long) {
        // The questionId comes from the payment event, not from this activity's field. The
        // observer needs it to be positive before it finishes.
        qaPaymentViewModel.sendToConsumePayment(isPaymentSuccess, questionId)
    }

    private fun returnToAAQ(isQuestionPaymentSuccess: Boolean) {
        // The launching intent is reused as the result data, so its original extras go back along
        // with "paymentSuccess".
        intent.putExtra("paymentSuccess", isQuestionPaymentSuccess)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun takeUserToQuestionsLibrary(questionSubmitted: Boolean) {
        val destination = Intent(this, QuestionsLibraryActivity::class.java)
        // REORDER_TO_FRONT brings an existing library activity forward instead of stacking a new
        // one.
        destination.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        destination.putExtra("questionSubmitted", questionSubmitted)
        startActivity(destination)
        finish()
    }

    private fun createProgressDialog() {
        progressDialog = MaterialDialog.Builder(this)
            .content(getString(R.string.verifying_number))
            .progress(true, 0)
            .cancelable(false)
            .build()
    }

    private fun showProgressDialog() {
        // The isShowing checks make show and dismiss safe to call again when the dialog is already
        // in that state.
        if (!progressDialog.isShowing) progressDialog.show()
    }

    private fun dismissProgressDialog() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    private fun trackAction(eventName: String, properties: HashMap<String, String>) {
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(eventName, properties)
    }

    override fun showMessage(resourceId: Int) {
        Toast.makeText(this, resources.getString(resourceId), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching a destroyed activity and its dismissed dialog.
        EventBus.getDefault().unregister(this)
    }
}
