/*
 * Sets a pending user-info refresh when the sheet closes, and on a later call with the sheet open
 * and the user subscribed, or signed in with info but unsubscribed, clears the flag and asks the
 * last query again.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.UserInfo

suspend fun SearchViewModel.bottomSheetCloseCollector(
    closed: Boolean,
    hasUserInfo: Boolean,
    userProfile: UserInfo,
    sheetVisible: Boolean
) {
    // result not used
    userProfile.isSubscriptionActive
    if (closed) {
        needsUserInfoRefresh = true
    }
    if (needsUserInfoRefresh && !closed && sheetVisible &&
        (hasUserInfo && userProfile.isSignedIn && !userProfile.isSubscriptionActive || userProfile.isSubscriptionActive)
    ) {
        needsUserInfoRefresh = false
        isGeneratingTitle.p(null, false)
        askFollowUp(lastSearchedQuery, pendingAttachment, pendingImageCardIndex = -1)
    }
}
