/*
 * Keeps the SMS-verification screen's state and the steps around it. A single MutableStateFlow
 * holds the UI state, and both this class and SubmitVerificationCodeLambda write to it.
 * payForQuestion charges for the stored question, sends it for consumption, and publishes
 * PaymentDone or PaymentError. requestVerificationCode logs analytics and then launches code
 * sending in viewModelScope.
 */
package com.mitevel.mitevel.ui.sms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.QA.PayForQAUsingTutorQuestionUseCase
import com.mitevel.mitevel.UseCase.QA.SendToConsumePaymentUseCase
import com.mitevel.mitevel.UseCase.sms.RequestConfirmationCodeUseCase
import com.mitevel.mitevel.UseCase.sms.VerifyConfirmationCodeUseCase
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel.Companion.RequestCodeAction
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel.Companion.Source
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VerifyCodeViewModel(
    val requestConfirmationCodeUseCase: RequestConfirmationCodeUseCase,
    val verifyConfirmationCodeUseCase: VerifyConfirmationCodeUseCase,
    val payForQAUsingTutorQuestionUseCase: PayForQAUsingTutorQuestionUseCase,
    val sendToConsumePaymentUseCase: SendToConsumePaymentUseCase
) : ViewModel() {

    /**
     * -1 means no question; any value of 0 or below skips payment.
     */
    var questionId: Long = -1
    /**
     * Compared against -1 to decide whether the document analytics event fires.
     */
    var documentId: Long = -1
    var occurrenceId: Long = -1
    var questionType: String = ""

    /**
     * Stays null until a first state is published, and callers outside the class can write to it.
     */
    val mutableUiState: MutableStateFlow<UiState?> = MutableStateFlow(null)

    val uiState: StateFlow<UiState?> = mutableUiState

    suspend fun payForQuestion() {
        if (questionId <= 0) return

        val payResult = payForQAUsingTutorQuestionUseCase(questionId)
        when (payResult) {
            is Result.Error -> {
                mutableUiState.value = PaymentError
                // Returning here skips consuming the payment and logging the success event.
                return
            }
            is Result.Success -> {
                AppSession.setHasValidCreditCard()
                AppSession.markQuestionViewed(questionId)
            }
        }

        // Consumption runs only after a successful charge, and its result is not checked.
        sendToConsumePaymentUseCase(questionId)
        MyApplication.analyticsManager!!.logEvent("Payment Successful",
            hashMapOf("Page" to "SMS Verification"))
        mutableUiState.value = PaymentDone
    }

    /**
     * The defaults treat the call as a new code requested from a button.
     */
    fun requestVerificationCode(phoneNumber: String, action: RequestCodeAction = RequestCodeAction.NEW,
                                source: Source = Source.BUTTON) {
        when (action) {
            RequestCodeAction.NEW   -> MyApplication.analyticsManager!!.logEvent("SMS Get Confirmation Code Tapped",
                hashMapOf("Value" to source.analytics))

            RequestCodeAction.RESEND -> MyApplication.analyticsManager!!.logSimpleEvent("SMS Request New Code Tapped")
        }

        // A documentId of -1 means there is no document context, so the ATD event is skipped.
        if (documentId != (-1).toLong()) {
            MyApplication.analyticsManager!!.logEvent("ATD - verification code requested", mapOf(
                "document_id" to documentId.toString(), "occurence_id" to occurrenceId.toString(),
                "question_id" to questionId.toString(), "question_type" to questionType))
        }

        // Sending runs asynchronously, so this method returns before the code is sent and
        // publishes no state itself.
        viewModelScope.launch {
            SendVerificationCoroutine(this@VerifyCodeViewModel, phoneNumber)
        }
    }
}
