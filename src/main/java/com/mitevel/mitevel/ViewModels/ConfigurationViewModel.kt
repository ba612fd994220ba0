package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Repositories.ConfigurationRepository
import com.mitevel.mitevel.UseCase.ClearUnusedImageFilesUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.falcon.StartUpModal
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class ConfigurationViewModel @Inject constructor(
    val configurationRepository: ConfigurationRepository,
    val clearUnusedImageFilesUseCase: ClearUnusedImageFilesUseCase,
    val getUserInformationUseCase: GetUserInformationUseCase
): ViewModel() {

    val liveData: MutableLiveData<PrivacyPolicyDialogState> = MutableLiveData()
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val successFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Set once the privacy policy sheet was answered or closed
    private var privacyPolicyDismissed = false

    val privacyPolicyDialogState: LiveData<PrivacyPolicyDialogState>
        get() = liveData

    /** What liveData carries to the privacy policy observers; ShowPrivacyPolicy is the one state. */
    interface PrivacyPolicyDialogState

    fun loadModals() {
        viewModelScope.launch {
            val modal = StartUpModal.modalToShow()
            if (modal is StartUpModal.TermsOfService) liveData.value = ShowPrivacyPolicy(modal)
        }
    }

    fun isPrivacyPolicyDismissed(): Boolean = privacyPolicyDismissed

    fun dismissPrivacyPolicyModal(privacyPolicyModal: StartUpModal.TermsOfService, userAction: StartUpModal.UserAction) {
        privacyPolicyDismissed = true
        StartUpModal.userActionPerformed(privacyPolicyModal, userAction)
    }

    fun saveAppsFlyerUID(uid: String) {
        viewModelScope.launch { SaveTokenLambda(this@ConfigurationViewModel, uid)() }
    }

    companion object {
        @JvmField
        val forceUpdateRequired = MutableLiveData<Boolean?>(null)
    }
}
