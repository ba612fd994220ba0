/*
 * Reloads the user, passing forceUpdate through, and branches on the result. A non-empty username
 * starts the notifications opt-in flow, and a null or empty username marks the profile as logged
 * out. An error or a null user changes nothing.
 */
package com.mitevel.mitevel.ViewModels.profile

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Models.UserInfo

class RefreshProfileLambda(
    private val viewModel: ProfileSettingsViewModel,
    private val forceUpdate: Boolean
) {
    suspend operator fun invoke() {
        val apiResponse = safeApiCall {
            viewModel.getUserInformationUseCase.getRefreshedUser(forceUpdate)
        }

        when (apiResponse) {
            is Result.Success<*> -> {
                val user = apiResponse.data as UserInfo?
                if (user != null) {
                    if (user.username?.isNotEmpty() == true) {
                        // The opt-in work is launched rather than awaited, so invoke can return
                        // before it ends.
                        viewModel.viewModelScope.launch {
                            viewModel.notificationsOptInCoroutine(user)
                        }
                    } else {
                        viewModel.userInformationState.value = ProfileActionLogout.INSTANCE
                    }
                }
            }

            else -> {}
        }
    }
}
