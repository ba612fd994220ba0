package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Common.ErrorResult
import com.mitevel.mitevel.Common.SuccessResult
import com.mitevel.mitevel.Common.safeApiCall

class LoadProfileLambda(private val viewModel: ProfileSettingsViewModel) {
    suspend operator fun invoke() {
        // Loading is shown before the call so the UI reflects the request in flight.
        viewModel.pauseState.value = PauseStatusLoading

        val apiResponse =
            safeApiCall { viewModel.pauseSubscriptionUseCase.fetchUser() }

        when (apiResponse) {
            is ErrorResult -> {
                // The code is kept as is; only the message goes through extractErrorMessage.
                viewModel.pauseState.value = ErrorState(
                    code = apiResponse.code,
                    message = viewModel.extractErrorMessage(apiResponse.message)
                )
            }

            is SuccessResult<*> -> {
                viewModel.pauseState.value = ProfileTabSaved.INSTANCE
            }
        }
    }
}
