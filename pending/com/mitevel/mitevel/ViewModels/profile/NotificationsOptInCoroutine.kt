package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Models.UserInfo
import prefs.UserPrefs

/**
 * Publishes LoggedInState first, then resets notificationsState to ProfileSectionCourses.
 */
suspend fun ProfileSettingsViewModel.notificationsOptInCoroutine(userInformation: UserInfo) {
    // Notifications are opted in unless the user turned them off.
    val optIn = UserPrefs.getInstance().preferences.getBoolean("notificationsOptIn", true)
    userInformationState.value = LoggedInState(userInformation, optIn)
    notificationsState.value = ProfileSectionCourses.INSTANCE
}
