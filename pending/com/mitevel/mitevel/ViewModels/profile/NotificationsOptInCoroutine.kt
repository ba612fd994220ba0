package com.mitevel.mitevel.ViewModels.profile

import app.model2.UserProfile
import prefs.UserPrefs

/**
 * Publishes LoggedInState first, then resets notificationsState to ProfileSectionCourses.
 */
suspend fun ProfileSettingsViewModel.notificationsOptInCoroutine(userInformation: UserProfile) {
    // Notifications are opted in unless the user turned them off.
    val optIn = UserPrefs.getInstance().preferences.getBoolean("notificationsOptIn", true)
    userInformationState.value = LoggedInState(userInformation, optIn)
    notificationsState.value = ProfileSectionCourses.INSTANCE
}
