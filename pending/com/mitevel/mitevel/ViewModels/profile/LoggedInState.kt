package com.mitevel.mitevel.ViewModels.profile

import app.model2.UserProfile

/**
 * notificationsOptInCoroutine builds this with the stored opt-in flag, which defaults to true.
 */
data class LoggedInState(val userInformation: UserProfile, val optForNotifications: Boolean): ProfileActionBase()
