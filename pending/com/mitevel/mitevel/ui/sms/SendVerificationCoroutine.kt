package com.mitevel.mitevel.ui.sms

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.UseCase.sms.SendSmsCoroutine

internal suspend fun SendVerificationCoroutine(viewModel: VerifyCodeViewModel, phoneNumber: String) {
    // Loading is set first, so the screen shows progress until the call settles.
    viewModel.uiState.value = UiState.LoadingState
    when (val operation = safeApiCall { com.mitevel.mitevel.UseCase.sms.SendSmsCoroutine(phoneNumber) }) {
        is Result.Success -> {
            viewModel.uiState.value = SMSRequestCodeSuccess(operation.data)
        }
        is Result.Error -> {
            // The failure detail is dropped; the UI only learns that sending failed.
            viewModel.uiState.value = UiState.ErrorState
        }
    }
}
