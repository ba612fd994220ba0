/*
 * Sets the state to loading before the suspending use-case call, then publishes
 * SMSRequestCodeSuccess with the returned data or CodeRequestError.
 */
package com.mitevel.mitevel.ui.sms

import com.mitevel.mitevel.Common.Result

internal suspend fun SendVerificationCoroutine(viewModel: VerifyCodeViewModel, phoneNumber: String) {
    viewModel.mutableUiState.value = LoadingState.INSTANCE
    when (val operation = viewModel.requestConfirmationCodeUseCase(phoneNumber)) {
        is Result.Success -> {
            viewModel.mutableUiState.value = SMSRequestCodeSuccess(operation.data)
        }
        is Result.Error -> {
            viewModel.mutableUiState.value = CodeRequestError
        }
    }
}
