/*
 * Saves the user's notification choice under notificationsOptIn in the shared preferences,
 * refreshes the view model's opt-in state and logs a settings-row analytics event with the chosen
 * value.
 */
package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Application.MyApplication
import prefs.UserPrefs
import java.util.HashMap

class SetNotificationsOptInLambda(
    private val viewModel: ProfileSettingsViewModel,
    private val optForNotifications: Boolean
) {
    suspend operator fun invoke() {
        viewModel.optForNotificationsUseCase.target
        // apply() updates the in-memory preferences at once and writes to disk later.
        UserPrefs.getInstance().preferences.edit().putBoolean("notificationsOptIn", optForNotifications).apply()
        viewModel.updateNotificationsOptIn(false)
        val params = HashMap<String, String>()
        params["Selected Row"] = "Notifications Row"
        params["Notifications Enabled"] = optForNotifications.toString()
        MyApplication.analytics!!.logEvent("Settings Row Tapped", params)
    }
}
