package com.mitevel.mitevel.ui.profile

import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel

class ProfileLoadingResetAction(private val profileViewModel: ProfileSettingsViewModel) {
    /**
     * The only effect is setting the notifications opt-in to false.
     */
    operator fun invoke() {
        profileViewModel.updateNotificationsOptIn(false)
    }
}
