package com.mitevel.mitevel.ui.authentication

import androidx.lifecycle.p0

import com.mitevel.mitevel.ViewModels.LoadFlagLambda
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.ReviewPendingState

import kotlinx.coroutines.C_2
import kotlinx.coroutines.F_2

class LoginConfigLoadSuspend(
    private val loginConfigViewModel: LoginViewModel
) : suspend (C_2) -> Unit {
    override suspend fun invoke(scope: C_2) {
        // The result is set to SECOND before the flag load is launched, so that state is in place
        // first.
        loginConfigViewModel.facebookLoginResult.j(ReviewPendingState.SECOND)
        F_2.A(
            p0.e(loginConfigViewModel),
            null,
            null,
            LoadFlagLambda(loginConfigViewModel, null),
            3
        )
    }
}
