/*
 * Sets the login view model's facebookLoginResult to ReviewPendingState.SECOND, then starts
 * LoadFlagLambda as a separate coroutine.
 */
package com.mitevel.mitevel.ui.authentication

import com.mitevel.mitevel.ViewModels.LoadFlagLambda
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.ReviewPendingState

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginConfigLoadSuspend(
    private val loginConfigViewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loginConfigViewModel.facebookLoginResult.value = ReviewPendingState.SECOND
        // The coroutine is launched in viewModelScope rather than the passed scope, so the load is
        // tied to the view model's lifetime. invoke returns without waiting for it.
        loginConfigViewModel.viewModelScope.launch { LoadFlagLambda(loginConfigViewModel)() }
    }
}
