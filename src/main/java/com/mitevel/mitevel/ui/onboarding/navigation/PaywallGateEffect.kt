package com.mitevel.mitevel.ui.onboarding.navigation

import com.mitevel.falcon.ModalDisplayManager
import com.mitevel.falcon.PaywallPostOnboardingType

/**
 * Navigates to [PaywallRoute] when [ModalDisplayManager] allows [PaywallPostOnboardingType]
 * to be shown.
 */
suspend fun PaywallGateEffect(
    onboardingNavigationActions: OnboardingNavigationActions
) {
    // When the modal is not allowed, nothing happens and the current destination stays.
    if (ModalDisplayManager.canShowModal(PaywallPostOnboardingType.INSTANCE)) {
        onboardingNavigationActions.navController.navigate(PaywallRoute)
    }
}
