/*
 * Drives an SMS phone-verification screen: one call asks for a confirmation code for a phone
 * number, and another submits the code the user typed. Each call logs an analytics event, then
 * launches a coroutine that runs the matching use case. Both coroutines write to one shared state
 * flow, first setting Loading and then a success or error state picked from the use case's Result.
 * A null state means neither call has started yet.
 */
package com.mitevel.mitevel.ui.sms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.sms.RequestConfirmationCodeUseCase
import com.mitevel.mitevel.UseCase.sms.VerifyConfirmationCodeUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SMSVerificationViewModel @Inject constructor(
    private val requestConfirmationCodeUseCase: RequestConfirmationCodeUseCase,
    private val verifyConfirmationCodeUseCase: VerifyConfirmationCodeUseCase,
) : ViewModel() {

    companion object {
        /**
         * The analytics text is sent as the "Value" property of tap events, so a button tap can be
         * told apart from a keyboard submit.
         */
        enum class Source(val analytics: String) {
            BUTTON("Button"),
            KEYBOARD("Keyboard")
        }

        /**
         * Picks which tap event is logged: NEW logs one with the source, and RESEND logs one
         * without properties.
         */
        enum class RequestCodeAction {
            NEW,
            RESEND
        }
    }

    sealed class SMSVerificationState {

        data object Loading : SMSVerificationState()

        /**
         * Holds result.data from the request use case, which may be null.
         */
        data class SMSRequestCodeSuccess(
            val code: Long?
        ) : SMSVerificationState()

        data object SMSRequestCodeError : SMSVerificationState()

        data object SMSVerificationSuccess : SMSVerificationState()

        data object SMSVerificationError : SMSVerificationState()
    }

    /**
     * Both calls overwrite this single flow, so the state last written by either coroutine is what
     * observers see.
     */
    private val _smsVerificationState: MutableStateFlow<SMSVerificationState?> =
        MutableStateFlow(null)
    val smsVerificationState: StateFlow<SMSVerificationState?> = _smsVerificationState

    fun requestConfirmationCode(
        phoneNumber: String,
        action: RequestCodeAction = RequestCodeAction.NEW,
        source: Source = Source.BUTTON
    ) {
        // Tracking runs at once, before the coroutine starts, so the tap is logged even if the
        // request later fails.
        when (action) {
            RequestCodeAction.NEW -> trackRequestCode(source)
            RequestCodeAction.RESEND -> trackResendCode()
        }
        viewModelScope.launch {
            _smsVerificationState.value = SMSVerificationState.Loading

            when (val result = requestConfirmationCodeUseCase(phoneNumber)) {
                is Result.Success -> {
                    _smsVerificationState.value =
                        SMSVerificationState.SMSRequestCodeSuccess(result.data)
                }
                is Result.Error -> {
                    _smsVerificationState.value = SMSVerificationState.SMSRequestCodeError
                }
            }
        }
    }

    private fun trackRequestCode(source: Source) {
        val properties: HashMap<String, String> = HashMap()
        properties["Value"] = source.analytics
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
            "SMS Get Confirmation Code Tapped",
            properties
        )
    }

    private fun trackResendCode() {
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties(
            "SMS Request New Code Tapped"
        )
    }

    /**
     * Because source comes first and has a default, callers that pass only code and optedOut must
     * use named arguments.
     */
    fun verifyConfirmationCode(
        source: Source = Source.BUTTON,
        code: String,
        optedOut: Boolean
    ) {
        trackVerifyConfirmationCode(source)
        viewModelScope.launch {
            _smsVerificationState.value = SMSVerificationState.Loading

            // The result's data is not used here; only its type decides the next state.
            when (verifyConfirmationCodeUseCase(code, optedOut)) {
                is Result.Success -> {
                    // The success event is logged only on Success, before the state changes.
                    trackVerificationSuccess()
                    _smsVerificationState.value = SMSVerificationState.SMSVerificationSuccess
                }
                is Result.Error -> {
                    _smsVerificationState.value = SMSVerificationState.SMSVerificationError
                }
            }
        }
    }

    private fun trackVerifyConfirmationCode(source: Source) {
        val properties = HashMap<String, String>()
        properties["Value"] = source.analytics
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
            "SMS Verify and Submit Question Tapped",
            properties
        )
    }

    private fun trackVerificationSuccess() {
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties(
            "SMS Verification Success"
        )
    }

}
