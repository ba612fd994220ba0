/*
 * Reads the Facebook login flag and publishes it on facebookLoginResult, mapping enabled to
 * ReviewDismissedState.INSTANCE and disabled to ReviewPendingState.SECOND.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.falcon.FacebookLoginFlag

class LoadFlagLambda(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        val facebookEnabled = FacebookLoginFlag.isFacebookLoginEnabled()

        viewModel.facebookLoginResult.value =
            if (facebookEnabled) {
                ReviewDismissedState.INSTANCE // true
            } else {
                ReviewPendingState.SECOND // false
            }
    }
}
