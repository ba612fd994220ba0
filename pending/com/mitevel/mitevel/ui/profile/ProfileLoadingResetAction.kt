package com.mitevel.mitevel.ui.profile

import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel

class ProfileLoadingResetAction(private val profileViewModel: ProfileViewModel) {
    /**
     * The only effect is setting the notifications opt-in to false.
     */
    operator fun invoke() {
        profileViewModel.getUserInformation(false)
    }
}
