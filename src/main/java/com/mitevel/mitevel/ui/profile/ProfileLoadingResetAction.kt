package com.mitevel.mitevel.ui.profile

import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel

class ProfileLoadingResetAction(private val profileViewModel: ProfileViewModel) {
    /**
     * Reloads the user information without forcing an update.
     */
    operator fun invoke() {
        profileViewModel.getUserInformation(false)
    }
}
