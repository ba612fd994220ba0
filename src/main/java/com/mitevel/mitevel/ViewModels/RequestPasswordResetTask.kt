package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread

/**
 * The result only updates forgotPasswordResult. The use case throws on a failed request, so its
 * call is wrapped in runOnIOThread (as LoginConfigurationViewModel.forgotPassword does) to give a Result.
 */
suspend fun LoginViewModel.requestPasswordReset(email: String) {
    val result = runOnIOThread { forgotPasswordUseCase.forgotPassword(email) }

    when (result) {
        is Result.Error<*> -> {
            forgotPasswordResult.value = ReviewSavedState.FIRST
        }
        is Result.Success<*> -> {
            forgotPasswordResult.value = ReviewFailedState.INSTANCE
        }
    }
}
