/*
 * Sets facebookLoginResult to SECOND, then runs LoadFlagLambda in viewModelScope, so that work is
 * cancelled when the view model is cleared.
 */
package com.mitevel.mitevel.ui.authentication

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.LoadFlagLambda
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.ReviewPendingState
import kotlinx.coroutines.launch

fun LoginConfigSetupCoroutine(loginConfigViewModel: LoginViewModel) {
    loginConfigViewModel.facebookLoginResult.value = ReviewPendingState.SECOND
    loginConfigViewModel.viewModelScope.launch { LoadFlagLambda(loginConfigViewModel)() }
}
