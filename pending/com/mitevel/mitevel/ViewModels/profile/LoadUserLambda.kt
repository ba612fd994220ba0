/*
 * Calls resumeSubscription and publishes its outcome in resumeState, setting LOADING before the
 * call so observers see progress while it suspends.
 */
package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Models.UserInfo

class LoadUserLambda(private val viewModel: ProfileSettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.resumeState.value = ProfileStatusLoading.LOADING

        when (val apiResponse =
            safeApiCall { viewModel.resumeSubscriptionUseCase.resumeSubscription() }) {
            is Result.Error -> {
                viewModel.resumeState.value = ResumeErrorState(
                    code = apiResponse.errorCode,
                    message = ProfileSettingsViewModel.extractErrorMessage(apiResponse.errorMessage)
                )
            }

            is Result.Success<*> -> {
                val response1 = apiResponse
                // The payload is cast to a nullable UserInfo, so a null body gives
                // ResumeSuccessState with null data, and a payload of another type throws
                // ClassCastException.
                viewModel.resumeState.value = ResumeSuccessState(data = response1.data as UserInfo?)
            }
        }
    }
}
