package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.ErrorResult
import com.mitevel.mitevel.Common.SuccessResult

/**
 * The result only updates _forgotPasswordResult.
 */
suspend fun LoginViewModel.requestPasswordReset(email: String) {
    val result = forgotPasswordUseCase(email)

    when (result) {
        is ErrorResult -> {
            _forgotPasswordResult.value = ReviewSavedState
        }
        is SuccessResult -> {
            _forgotPasswordResult.value = ReviewFailedState.INSTANCE
        }
    }
}
