/*
 * Clears local user data through safeApiCall, then reloads chat history only if that call returned
 * Success; any other result skips the reload.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.User.ClearLocalUserData

suspend fun RefreshUserOnSuccess(viewModel: SearchViewModel) {
    if (ApiCalls.safeApiCall(ClearLocalUserData(viewModel.clearLocalUserDataUseCase, null)) is Result.Success<*>) {
        viewModel.loadChatHistory()
    }
}
