package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.Utils.TimeUtils
import javax.inject.Inject

/**
 * This UseCase determines whether the application should display
 * the Privacy Policy Exposure modal. This modal only needs to
 * be shown within the privacy policy time period.
 *
 * It also shouldn't show if the user has already dismissed the modal.
 */

class ShouldShowPrivacyPolicyModal @Inject constructor() {

    operator fun invoke(): Boolean {

        // Both values are read again on every call, so the answer can change between calls.
        val isDateBetween: Boolean = TimeUtils.isDateBetweenPrivacyPolicyDates()
        val hasBeenDismissed: Boolean = PreferencesManager.get().hasPrivacyPolicyBeenDismissed()

        // Shown only inside the policy period and only while the stored dismissal flag is unset.
        return isDateBetween && !hasBeenDismissed
    }
}
