package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Repositories.ConfigurationRepository
import com.mitevel.falcon.StartUpModal
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

// Built by the Hilt component with the bound ConfigurationRepositoryImp
class ConfigurationViewModel @Inject constructor(
    val configurationRepository: ConfigurationRepository
): ViewModel() {

    val liveData: MutableLiveData<PrivacyPolicyDialogState> = MutableLiveData()
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val successFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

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

    fun isPrivacyPolicyDismissed(): Boolean = configurationRepository.isPrivacyPolicyDialogDismissed()

    fun dismissPrivacyPolicyModal(privacyPolicyModal: StartUpModal.TermsOfService, userAction: StartUpModal.UserAction) {
        configurationRepository.setPrivacyPolicyDialogDismissed(true)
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
