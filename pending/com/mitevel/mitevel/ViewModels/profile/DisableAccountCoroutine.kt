/*
 * Runs disableAccountUseCase, wrapped in LogOutIfSignedIn, through safeApiCall, and reports the
 * stages through notificationsState.
 */
package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Common.ApiSuccess
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.UseCase.User.LogOutIfSignedIn

suspend fun ProfileSettingsViewModel.disableAccountCoroutine() {
    notificationsState.value = ProfileSectionReviews.INSTANCE
    // Any result other than ApiSuccess sets ProfileSectionBio; success also resets optInResult to
    // null.
    when (safeApiCall(LogOutIfSignedIn(disableAccountUseCase))) {
        is ApiSuccess -> {
            notificationsState.value = ProfileSectionHeader.INSTANCE
            optInResult.value = null
        }
        else -> notificationsState.value = ProfileSectionBio.INSTANCE
    }
}
