package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Common.ErrorResult
import com.mitevel.mitevel.Common.SuccessResult
import com.mitevel.mitevel.Common.safeApiCall
import app.model2.UserProfile

class LoadUserLambda(private val viewModel: ProfileSettingsViewModel) {
    suspend operator fun invoke() {
        // Loading is set first so the UI shows progress during the call.
        viewModel.resumeState.value = ProfileStatusLoading.LOADING

        when (val apiResponse =
            safeApiCall { viewModel.resumeSubscriptionUseCase.resumeSubscription() }) {
            is ErrorResult -> {
                viewModel.resumeState.value = ResumeErrorState(
                    code = apiResponse.code,
                    message = viewModel.extractErrorMessage(apiResponse.message)
                )
            }

            is SuccessResult<*> -> {
                val response1 = apiResponse
                // The profile may be null; a non-null value of another type makes the cast throw.
                viewModel.resumeState.value = ResumeSuccessState(data = response1.data as UserProfile?)
            }
        }
    }
}
