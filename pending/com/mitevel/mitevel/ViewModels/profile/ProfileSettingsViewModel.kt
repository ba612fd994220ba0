/*
 * Holds profile-settings screen state in six MutableStateFlows, each also exposed read-only as a
 * StateFlow getter. The mutable flows are public because package extension functions such as
 * disableAccountCoroutine and notificationsOptInCoroutine write them directly. Public entry points
 * launch their work in viewModelScope, so it is cancelled with the ViewModel. The companion adds
 * JSON error-message parsing and an analytics helper.
 */
package com.mitevel.mitevel.ViewModels.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.UseCase.ABTest.FetchLocalBucketInfoSynchronouslyUseCase
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Repositories.ContentHolder
import com.mitevel.mitevel.UseCase.Document.UserRepositoryHolderR
import com.mitevel.mitevel.UseCase.User.ChatContext
import com.mitevel.mitevel.UseCase.User.FetchUserUseCase
import com.mitevel.mitevel.UseCase.User.LogOutContext
import com.mitevel.mitevel.UseCase.User.LogOutUseCase
import com.mitevel.mitevel.UseCase.User.LogOutUseCase2
import com.mitevel.mitevel.UseCase.User.SetConsentUseCase
import com.mitevel.mitevel.UseCase.User.UploadProfileImageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class ProfileSettingsViewModel(
    val getUserInformationUseCase: ChatContext,
    private val hasUserOptForNotificationsUseCase: UserRepositoryHolderR,
    val pauseSubscriptionUseCase: FetchUserUseCase,
    val resumeSubscriptionUseCase: LogOutUseCase2,
    val optForNotificationsUseCase: ContentHolder,
    val disableAccountUseCase: LogOutContext,
    val logOutUseCase: LogOutUseCase,
    val uploadImageUseCase: UploadProfileImageUseCase,
    val updateChatConsentUseCase: SetConsentUseCase,
    fetchLocalBucketInfoSynchronouslyUseCase: FetchLocalBucketInfoSynchronouslyUseCase,
) : ViewModel() {
    /**
     * Starts at ProfileActionLogout until notificationsOptInCoroutine replaces it with a
     * LoggedInState.
     */
    val userInformationState = MutableStateFlow<ProfileActionBase>(ProfileActionLogout.INSTANCE)
    val userInformationStateFlow: StateFlow<ProfileActionBase>
        get() = userInformationState

    /**
     * Null means no pending result; disableAccountCoroutine sets it back to null on success.
     */
    val optInResult = MutableStateFlow<ProfileItemBase?>(null)
    val optInResultFlow: StateFlow<ProfileItemBase?>
        get() = optInResult

    /**
     * Starts at ProfileSectionCourses, the same value notificationsOptInCoroutine writes once it
     * has loaded the user.
     */
    val notificationsState = MutableStateFlow<ProfileSectionBase>(ProfileSectionCourses.INSTANCE)
    val notificationsStateFlow: StateFlow<ProfileSectionBase>
        get() = notificationsState

    val pauseState = MutableStateFlow<ProfileTabBase>(ProfileTabOverview.INSTANCE)
    val pauseStateFlow: StateFlow<ProfileTabBase>
        get() = pauseState

    val resumeState = MutableStateFlow<ProfileStatusBase>(ProfileStatusLoading.FIRST)
    val resumeStateFlow: StateFlow<ProfileStatusBase>
        get() = resumeState

    val consentState = MutableStateFlow<ProfileEventBase>(ProfileEventSave.FIRST)
    val consentStateFlow: StateFlow<ProfileEventBase>
        get() = consentState

    /**
     * Returns at once; refreshProfileLambda runs later in viewModelScope.
     */
    fun updateNotificationsOptIn(optIn: Boolean) {
        viewModelScope.launch { refreshProfileLambda(optIn) }
    }

    fun updateChatConsent(consent: String) {
        // Set before launching, so collectors see SECOND before any consent work runs.
        consentState.value = ProfileEventSave.SECOND

        viewModelScope.launch { updateConsentLambda(consent) }
    }

    companion object {

        // Reads "message" from the "error" object of a JSON error body; "" when it can't be read.
        fun extractErrorMessage(errorBody: String?): String {
            // With {"error":{"message":"Bad"}} this returns "Bad". A null body fails the !!, a
            // missing "error" key fails the lookup, and a non-object "error" fails the cast. The
            // catch turns each of these into "".
            return try {
                val errorContent = JSONObject(errorBody!!)
                val nonFieldError = errorContent["error"] as JSONObject
                nonFieldError.getString("message")
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun trackSettingsRowTapped(selectedOption: String) {
            // The event carries a single parameter, "Selected Row".
            val params = HashMap<String, Any>()
            params["Selected Row"] = selectedOption
            // Throws if analyticsManager is null; nothing here catches that.
            MyApplication.analyticsManager!!.logEvent("Settings Row Tapped", params)
        }
    }
}
