package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

/**
 * The result only updates forgotPasswordResult.
 */
suspend fun LoginViewModel.requestPasswordReset(email: String) {
    val result = forgotPasswordUseCase.forgotPassword(email)

    when (result) {
        is Result.Error<*> -> {
            forgotPasswordResult.value = ReviewSavedState.FIRST
        }
        is Result.Success<*> -> {
            forgotPasswordResult.value = ReviewFailedState.INSTANCE
        }
    }
}
