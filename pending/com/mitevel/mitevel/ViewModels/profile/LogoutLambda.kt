/*
 * Performs logout and, only on success, marks the profile as logged out, clears optInResult and
 * then runs the caller's callback. Any failure leaves all state unchanged and skips the callback.
 */
package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall

class LogoutLambda(
    private val viewModel: ProfileSettingsViewModel,
    private val onLogoutSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        when (safeApiCall { viewModel.logOutUseCase.performLogOut() }) {
            is Result.Success<*> -> {
                viewModel.userInformationState.value = ProfileActionLogout.INSTANCE
                viewModel.optInResult.value = null
                onLogoutSuccess()
            }

            else -> {}
        }
    }
}
