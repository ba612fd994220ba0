/*
 * Picks one prompt to show: after ensuring the session, it builds candidates from the user
 * profile, lets ModalDisplayManager choose one for today's date in the device time zone, and
 * routes the choice to one of three view model observables.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.API.SessionManager
import com.mitevel.falcon.Modal
import com.mitevel.falcon.ModalDisplayManager
import com.mitevel.falcon.PaywallForUploadersType
import com.mitevel.falcon.ReEngagementPaywallType
import com.mitevel.falcon.TermsOfServiceModal
import kotlinx.datetime.Clock
import kotlinx.datetime.todayIn
import kotlinx.datetime.TimeZone

class LoadSubscriptionStatusLambda(private val viewModel: ConfigurationViewModel) {
    suspend operator fun invoke() {
        SessionManager.ensureSessionActive()
        val userProfile = viewModel.getUserInformationUseCase.execute()

        val modalOptions = mutableListOf<Modal>()

        // Added first and for every user, so a premier user's only candidate is this terms modal.
        modalOptions.add(
                TermsOfServiceModal(
                    "",
                    "",
                    false,
                    0L,
                )
            )

        if (userProfile.isNonPremier) {
            modalOptions.add(ReEngagementPaywallType.INSTANCE)
            // At unlocksRemaining 2 a non-premier user has three candidates; at 3, two.
            if (userProfile.unlocksRemaining <= 2) {
                modalOptions.add(PaywallForUploadersType.INSTANCE)
            }
        }

        // With no else branch, a pick matching none of these types writes nothing.
        when (
            val selectedModal =
                ModalDisplayManager
                    .selectModalToShow(
                        modalOptions,
                        Clock.System.todayIn(TimeZone.currentSystemDefault()),
                    )
        ) {
            is TermsOfServiceModal -> {
                viewModel.liveData.value = ShowPrivacyPolicy(
                    selectedModal
                )
            }
            is ReEngagementPaywallType -> {
                viewModel.loadingFlow.value = true
            }

            is PaywallForUploadersType -> {
                viewModel.successFlow.value = true
            }
        }
    }
}
