/*
 * Fetches the user through the pause use case and mirrors the call in pauseState: loading first,
 * then an error state with the code and extracted message, or ProfileTabSaved.
 */
package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall

class LoadProfileLambda(private val viewModel: ProfileSettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.pauseState.value = PauseStatusLoading

        val apiResponse =
            safeApiCall { viewModel.pauseSubscriptionUseCase.fetchUser() }

        when (apiResponse) {
            is Result.Error -> {
                viewModel.pauseState.value = ErrorState(
                    code = apiResponse.errorCode,
                    message = ProfileSettingsViewModel.extractErrorMessage(apiResponse.errorMessage)
                )
            }

            is Result.Success<*> -> {
                // The success payload is not read, and only the state change matters.
                viewModel.pauseState.value = ProfileTabSaved.INSTANCE
            }
        }
    }
}
