/*
 * Sends the chat consent to the server and reports the result in consentState. Success sets SAVED
 * and refreshes the opt-in state, and an error shows a temporary error event.
 */
package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import kotlinx.coroutines.delay

class UpdateConsentLambda(
    private val viewModel: ProfileSettingsViewModel,
    private val consent: String?
) {
    suspend operator fun invoke() {
        when (val apiResponse =
            safeApiCall { viewModel.updateChatConsentUseCase.updateUserChatConsent(consent) }) {
            is Result.Error -> {
                viewModel.consentState.value = ErrorEvent(
                    code = apiResponse.errorCode,
                    message = apiResponse.errorMessage
                )
                delay(2000) // Show error for 2 seconds
                // The reset lets the UI drop the error and allow another attempt. If the coroutine
                // is cancelled during the delay, the reset does not run.
                viewModel.consentState.value = ProfileEventSave.IDLE
            }

            is Result.Success<*> -> {
                viewModel.consentState.value = ProfileEventSave.SAVED
                viewModel.updateNotificationsOptIn(false)
            }
        }
    }
}
