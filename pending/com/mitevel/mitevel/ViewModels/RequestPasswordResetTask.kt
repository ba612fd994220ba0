package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

/**
 * The result only updates _forgotPasswordResult.
 */
suspend fun LoginViewModel.requestPasswordReset(email: String) {
    val result = forgotPasswordUseCase(email)

    when (result) {
        is Result.Error -> {
            _forgotPasswordResult.value = ReviewSavedState
        }
        is Result.Success -> {
            _forgotPasswordResult.value = ReviewFailedState.INSTANCE
        }
    }
}
