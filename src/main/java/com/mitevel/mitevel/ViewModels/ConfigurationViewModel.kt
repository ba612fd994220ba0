/*
 * Handles start-up modals and paywall checks for a screen. loadModals asks StartUpModal which
 * modal to show and posts a ShowPrivacyPolicy state through liveData only when that modal is the
 * terms of service. Answers to that sheet and to the AI announcement go back to
 * StartUpModal.userActionPerformed, and the announcement's seen and dismissed events go to the
 * analytics tracker. At construction one coroutine asks ModalDisplayManager whether the two
 * paywall types may be shown, so both paywall flows read false until it writes its answers.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Repositories.ConfigurationRepository
import com.mitevel.mitevel.UseCase.ClearUnusedImageFilesUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.falcon.ModalDisplayManager
import com.mitevel.falcon.PaywallForUploadersType
import com.mitevel.falcon.ReEngagementPaywallType
import com.mitevel.falcon.StartUpModal
import com.mitevel.mitevel.Application.MyApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class ConfigurationViewModel @Inject constructor(
    val configurationRepository: ConfigurationRepository,
    val clearUnusedImageFilesUseCase: ClearUnusedImageFilesUseCase,
    val getUserInformationUseCase: GetUserInformationUseCase
): ViewModel() {

    /**
     * Backs privacyPolicyDialogState and is written only by loadModals, so it stays empty until a
     * terms-of-service modal is found.
     */
    val liveData: MutableLiveData<PrivacyPolicyDialogState> = MutableLiveData()
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val successFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Set once the privacy policy sheet was answered or closed
    private var privacyPolicyDismissed = false

    // The uploaders' paywall sheet on home, and the paywall start route, as the modal rules allow them
    private val _showPaywall = MutableStateFlow(false)
    val showPaywallLiveData: StateFlow<Boolean> = _showPaywall
    private val _subscriptionState = MutableStateFlow(false)
    val subscriptionState: StateFlow<Boolean> = _subscriptionState

    init {
        viewModelScope.launch {
            // Both checks run in one coroutine on viewModelScope, and the subscription state is
            // written before the uploaders' paywall.
            _subscriptionState.value = ModalDisplayManager.canShowModal(ReEngagementPaywallType.INSTANCE)
            _showPaywall.value = ModalDisplayManager.canShowModal(PaywallForUploadersType.INSTANCE)
        }
    }

    /**
     * A read-only view of the same liveData object, so any value set on liveData reaches these
     * observers.
     */
    val privacyPolicyDialogState: LiveData<PrivacyPolicyDialogState>
        get() = liveData

    /** What liveData carries to the privacy policy observers; ShowPrivacyPolicy is the one state. */
    interface PrivacyPolicyDialogState

    fun loadModals() {
        viewModelScope.launch {
            val modal = StartUpModal.modalToShow()
            // Any other modal kind is ignored here, and liveData keeps whatever value it had.
            if (modal is StartUpModal.TermsOfService) liveData.value = ShowPrivacyPolicy(modal)
        }
    }

    fun isPrivacyPolicyDismissed(): Boolean = privacyPolicyDismissed

    /**
     * Marks the sheet dismissed locally first, then reports the user's choice on that same modal
     * to StartUpModal.
     */
    fun dismissPrivacyPolicyModal(privacyPolicyModal: StartUpModal.TermsOfService, userAction: StartUpModal.UserAction) {
        privacyPolicyDismissed = true
        StartUpModal.userActionPerformed(privacyPolicyModal, userAction)
    }

    fun trackSolveWithAiSeen() {
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Solve with AI Announcement Seen")
    }

    /** method: "primary CTA", "secondary CTA" or "dismiss"; the announcement is not offered again. */
    fun dismissSolveWithAI(method: String) {
        MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Solve with AI Announcement Dismissed", "Method", method)
        // Maps the method text to a user action, and any text other than the two CTA strings
        // counts as Close. For example, "secondary CTA" gives Secondary and "dismiss" gives Close.
        StartUpModal.userActionPerformed(StartUpModal.AIAnswersInSearch, when (method) {
            "primary CTA" -> StartUpModal.UserAction.Primary
            "secondary CTA" -> StartUpModal.UserAction.Secondary
            else -> StartUpModal.UserAction.Close
        })
    }

    fun saveAppsFlyerUID(uid: String) {
        // Invokes a SaveTokenLambda built from this view model and the uid inside viewModelScope,
        // so clearing the view model cancels the work.
        viewModelScope.launch { SaveTokenLambda(this@ConfigurationViewModel, uid)() }
    }

    companion object {
        @JvmField
        val forceUpdateRequired = MutableLiveData<Boolean?>(null)
    }
}
