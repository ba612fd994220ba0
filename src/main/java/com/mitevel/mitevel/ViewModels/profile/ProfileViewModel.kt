/*
 * Backs the profile and settings screen: it loads the current user, decides between the logged-in
 * and logged-out display, and runs account actions such as logout, account disabling, photo
 * upload, subscription pause and resume, notification opt-in and chat consent. Each action
 * launches in viewModelScope, calls its injected use case, and publishes its progress and outcome
 * through its own StateFlow, so screens observe one flow per feature. Several actions end by
 * reloading the user through getUserInformation, which passes through getUserState and
 * checkNotifications to rebuild the profile state. The analytics helpers send events straight to
 * the application's tracker and change no state.
 */
package com.mitevel.mitevel.ViewModels.profile

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.UseCase.ABTest.FetchLocalBucketInfoSynchronouslyUseCase
import com.mitevel.mitevel.UseCase.User.DisableAccountUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.mitevel.UseCase.User.HasUserOptForNotificationsUseCase
import com.mitevel.mitevel.UseCase.User.LogOutUseCase
import com.mitevel.mitevel.UseCase.User.OptForNotificationsUseCase
import com.mitevel.mitevel.UseCase.User.PauseSubscriptionUseCase
import com.mitevel.mitevel.UseCase.User.ResumeSubscriptionUseCase
import com.mitevel.mitevel.UseCase.User.UpdateChatConsentUseCase
import com.mitevel.mitevel.UseCase.User.UploadImageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val getUserInformationUseCase: GetUserInformationUseCase,
    private val hasUserOptForNotificationsUseCase: HasUserOptForNotificationsUseCase,
    private val pauseSubscriptionUseCase: PauseSubscriptionUseCase,
    private val resumeSubscriptionUseCase: ResumeSubscriptionUseCase,
    private val optForNotificationsUseCase: OptForNotificationsUseCase,
    private val disableAccountUseCase: DisableAccountUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val uploadImageUseCase: UploadImageUseCase,
    private val updateChatConsentUseCase: UpdateChatConsentUseCase,
    private val fetchLocalBucketInfoSynchronouslyUseCase: FetchLocalBucketInfoSynchronouslyUseCase,
) : ViewModel() {

    /**
     * Starts as LogOutState, so the screen shows the logged-out view until a load succeeds; only
     * checkNotifications moves it to LoggedInState, and only getUserState or onLogOut move it
     * back.
     */
    private val _profileUIState: MutableStateFlow<ProfileUIState> =
        MutableStateFlow(ProfileUIState.LogOutState)
    val profileUIState: StateFlow<ProfileUIState> = _profileUIState

    /**
     * Null means no photo activity yet; logout and a successful account deletion reset it to null,
     * while dismissError uses Hidden instead.
     */
    private val _profilePhotoState: MutableStateFlow<ProfilePhotoState?> = MutableStateFlow(null)
    val profilePhotoState: StateFlow<ProfilePhotoState?> = _profilePhotoState

    /**
     * Reset to InitialState each time checkNotifications publishes a logged-in profile.
     */
    private val _accountUIState: MutableStateFlow<AccountUIState> =
        MutableStateFlow(AccountUIState.InitialState)
    val accountUIState: StateFlow<AccountUIState> = _accountUIState

    // States for subscription pause
    private val _pauseSubState: MutableStateFlow<PauseSubscriptionState> =
        MutableStateFlow(PauseSubscriptionState.InitialState)
    val pauseSubState: StateFlow<PauseSubscriptionState> = _pauseSubState

    // States for subscription resume
    private val _resumeSubState: MutableStateFlow<ResumeSubscriptionState> =
        MutableStateFlow(ResumeSubscriptionState.InitialState)
    val resumeSubState: StateFlow<ResumeSubscriptionState> = _resumeSubState

    private val _updateChatConsentState: MutableStateFlow<UpdateChatConsentState> =
        MutableStateFlow(UpdateChatConsentState.InitialState)
    val updateChatConsentState: StateFlow<UpdateChatConsentState> = _updateChatConsentState

    /**
     * Failures and a successful result with null data are ignored, leaving every state as it was;
     * forceUpdate is passed straight to the use case.
     */
    fun getUserInformation(forceUpdate: Boolean = false) {
        viewModelScope.launch {
            when (val user = getUserInformationUseCase(forceUpdate)) {
                is Result.Success -> user.data?.let {
                    // If we have the user information, check if the user is logged in or not
                    getUserState(it)
                }

                else -> {}
            }
        }
    }

    /** After a purchase: the profile is read again from the server, so the new plan shows. */
    fun presentDashboard() = getUserInformation(true)

    /** Whether the profile's confirmation dialog is up (ProfileViewModelActions' variants 2 to 4). */
    private val _dialogVisible = MutableStateFlow(false)
    val dialogVisible: StateFlow<Boolean> = _dialogVisible

    fun setDialogVisible(visible: Boolean) {
        _dialogVisible.value = visible
    }

    /**
     * TextUtils.isEmpty treats a null username as empty, so both null and "" count as logged out.
     */
    private fun getUserState(userInformation: UserInfo) {
        if (!TextUtils.isEmpty(userInformation.username)) {
            checkNotifications(userInformation)
        } else {
            _profileUIState.value = ProfileUIState.LogOutState
        }
    }

    /**
     * Runs in its own coroutine, so callers return before the profile state changes.
     */
    private fun checkNotifications(userInformation: UserInfo) {
        viewModelScope.launch {
            val optedForNotifications = hasUserOptForNotificationsUseCase.invoke()
            _profileUIState.value =
                ProfileUIState.LoggedInState(userInformation, optedForNotifications)

            _accountUIState.value = AccountUIState.InitialState
        }
    }

    /**
     * The preference is saved before the refresh so the reloaded profile can reflect it;
     * getUserInformation only launches the reload, so the analytics event is sent without waiting
     * for it.
     */
    fun optForNotifications(optForNotifications: Boolean) {
        viewModelScope.launch {
            optForNotificationsUseCase(optForNotifications)
            getUserInformation()
            trackOptForNotifications(optForNotifications)
        }
    }

    /**
     * On any non-Success result nothing changes and onLogoutSuccess is not called.
     */
    fun onLogOut(onLogoutSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            val result = logOutUseCase()
            if (result is Result.Success<*>) {
                _profileUIState.value = ProfileUIState.LogOutState
                _profilePhotoState.value = null
                onLogoutSuccess()
            }
        }
    }

    /**
     * Moves through Loading to AccountDeletedState or ErrorState; the profile state is left as it
     * is, and only the photo state is cleared on success.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            _accountUIState.value =
                AccountUIState.Loading
            val result = disableAccountUseCase.invoke()
            if (result is Result.Success<*>) {
                _accountUIState.value =
                    AccountUIState.AccountDeletedState
                _profilePhotoState.value = null
            } else {
                _accountUIState.value =
                    AccountUIState.ErrorState
            }
        }
    }

    /**
     * A Success can still end in failure: null data or a non-empty errors list gives
     * ErrorUploadPhotoState with the first error, so errors ["Too large"] gives the message "Too
     * large". Any other result gives an empty message.
     */
    fun uploadImageUse(bitmap: Bitmap) {
        viewModelScope.launch {
            _profilePhotoState.value =
                ProfilePhotoState.UploadingPhotoState
            val result = uploadImageUseCase(bitmap)

            when (result) {
                is Result.Success<UserInfo?> -> {
                    if (result.data == null || result.data?.errors?.isNotEmpty() == true) {
                        _profilePhotoState.value =
                            ProfilePhotoState.ErrorUploadPhotoState(
                                message = result.data?.errors?.firstOrNull().orEmpty()
                            )
                    } else {
                        // The returned user replaces the shown profile; checkNotifications
                        // launches separately, so SuccessUploadingPhotoState is published without
                        // waiting for it.
                        checkNotifications(
                            userInformation = result.data!!
                        )
                        _profilePhotoState.value =
                            ProfilePhotoState.SuccessUploadingPhotoState
                    }
                }

                else -> {
                    _profilePhotoState.value =
                        ProfilePhotoState.ErrorUploadPhotoState(message = "")
                }
            }
        }
    }

    /**
     * Sets Hidden rather than null, so a dismissed message stays distinct from the state where no
     * upload has happened.
     */
    fun dismissError() {
        _profilePhotoState.value =
            ProfilePhotoState.Hidden
    }

    /**
     * Sends a "Settings Row Tapped" event whose "Selected Row" property is the given label.
     */
    fun trackOptionClicked(selectedOption: String) {
        val settings: MutableMap<String, String?> = HashMap()
        settings["Selected Row"] = selectedOption
        MyApplication.getAnalyticsTracker()
            .trackAmplitudeEvent("Settings Row Tapped", settings)
    }

    /**
     * Sends the same event as trackOptionClicked, with the notifications row label and the new
     * setting as "true" or "false".
     */
    private fun trackOptForNotifications(optForNotifications: Boolean) {
        val settings: MutableMap<String, String?> = HashMap()
        settings["Selected Row"] = "Notifications Row"
        settings["Notifications Enabled"] = optForNotifications.toString()

        MyApplication.getAnalyticsTracker()
            .trackAmplitudeEvent("Settings Row Tapped", settings)
    }

    /**
     * Calls the use case's no-argument invoke from non-suspending code, so that overload returns
     * the user directly, and the !! throws if it returns null. The feedback event is sent first,
     * then the row-tap event.
     */
    fun sendFeedbackEvent() {
        val params: MutableMap<String, String?> = HashMap()
        params["UserId"] = getUserInformationUseCase.invoke()!!.userId
        MyApplication.getAnalyticsTracker()
            .trackAmplitudeEvent("Feedback Click", params)
        trackOptionClicked("send_feedback")
    }

    /**
     * Sends two events in order: the row tap, then "Upgrade Button Tapped" with CurrentUser's
     * discount eligibility as "true" or "false" and a fixed source. The LinkedHashMap keeps the
     * properties in insertion order.
     */
    fun trackBuyPremierMembershipOption() {
        trackOptionClicked("Purchase Subscription Row")

        val params: MutableMap<String, String?> = LinkedHashMap()
        params["BTS"] =
            CurrentUser.get().isCurrentUserEligibleForDiscountOffer.toString()
        params["Source"] = "More Tab"
        MyApplication.getAnalyticsTracker()
            .trackAmplitudeEvent("Upgrade Button Tapped", params)
    }

    /**
     * Shows Loading, then either Error with the result's code and a message parsed from the error
     * body, or Success; the profile is not reloaded afterwards.
     */
    fun pauseSubscription() {
        viewModelScope.launch {
            _pauseSubState.value = PauseSubscriptionState.Loading

            when (val result = pauseSubscriptionUseCase()) {
                is Result.Error -> {
                    _pauseSubState.value = PauseSubscriptionState.Error(
                        result.errorCode,
                        getPauseOrResumeErrorMessage(result.errorMessage)
                    )
                }

                is Result.Success -> {
                    _pauseSubState.value = PauseSubscriptionState.Success
                }
            }
        }
    }

    /**
     * Follows the same flow as pauseSubscription, but Success carries the data the use case
     * returned.
     */
    fun resumeSubscription() {
        viewModelScope.launch {
            _resumeSubState.value = ResumeSubscriptionState.Loading

            when (val result = resumeSubscriptionUseCase()) {
                is Result.Error -> {
                    _resumeSubState.value = ResumeSubscriptionState.Error(
                        result.errorCode,
                        getPauseOrResumeErrorMessage(result.errorMessage)
                    )
                }

                is Result.Success -> {
                    _resumeSubState.value = ResumeSubscriptionState.Success(result.data)
                }
            }
        }
    }

    /**
     * Expects a body shaped like {"error":{"message":"..."}}, so {"error":{"message":"Already
     * paused"}} gives "Already paused". Malformed JSON, a missing key or an "error" value that is
     * not an object throws, and the catch turns it into an empty string.
     */
    private fun getPauseOrResumeErrorMessage(errorBody: String?): String = try {
        val json = JSONObject(errorBody)
        val error = json.get("error") as JSONObject
        error.getString("message")
    } catch (e: Exception) {
        ""
    }

    /**
     * Loading is set before the coroutine starts, so observers see it as soon as the call returns.
     * An error is shown for two seconds and then reset to InitialState; Success is never reset
     * here, and the profile is reloaded after it.
     */
    fun updateChatConsent(consent: String) {
        _updateChatConsentState.value = UpdateChatConsentState.Loading

        viewModelScope.launch {
            val result = updateChatConsentUseCase.invoke(consent)

            when (result) {
                is Result.Error -> {
                    _updateChatConsentState.value = UpdateChatConsentState.Error(
                        errorCode = result.errorCode,
                        errorMessage = result.errorMessage
                    )
                    delay(timeMillis = 2000L)
                    _updateChatConsentState.value = UpdateChatConsentState.InitialState
                }

                is Result.Success -> {
                    _updateChatConsentState.value =
                        UpdateChatConsentState.Success
                    getUserInformation()
                }
            }
        }
    }

    /**
     * Reads the current value only and does not load the user, so it is false until a load has
     * produced LoggedInState.
     */
    fun canSeeQuestionSharingSettingsOption(): Boolean = _profileUIState.value is ProfileUIState.LoggedInState

    /**
     * LoggedInState pairs the loaded user with the notification opt-in read right after it.
     */
    sealed class ProfileUIState {
        data class LoggedInState(
            val userInformation: UserInfo,
            val optForNotifications: Boolean
        ) : ProfileUIState()

        object LogOutState : ProfileUIState()


    }

    sealed class ProfilePhotoState {
        object Hidden : ProfilePhotoState()

        object SuccessUploadingPhotoState : ProfilePhotoState()

        object UploadingPhotoState : ProfilePhotoState()

        data class ErrorUploadPhotoState(val message: String) : ProfilePhotoState()
    }

    sealed class AccountUIState {
        object InitialState : AccountUIState()

        object AccountDeletedState : AccountUIState()

        object ErrorState : AccountUIState()

        object Loading : AccountUIState()
    }

    sealed class PauseSubscriptionState {
        object Success : PauseSubscriptionState()

        object InitialState : PauseSubscriptionState()

        object Loading : PauseSubscriptionState()

        data class Error(val errorCode: Int?, val errorMessage: String?) :
            PauseSubscriptionState()
    }

    /**
     * Unlike PauseSubscriptionState, Success carries the user returned by the resume call, which
     * may be null.
     */
    sealed class ResumeSubscriptionState {
        data class Success(val userInfo: UserInfo?) : ResumeSubscriptionState()

        object InitialState : ResumeSubscriptionState()

        object Loading : ResumeSubscriptionState()

        data class Error(val errorCode: Int?, val errorMessage: String?) :
            ResumeSubscriptionState()
    }

    /**
     * Error is temporary: updateChatConsent returns the state to InitialState two seconds after
     * setting it.
     */
    sealed class UpdateChatConsentState {
        object Success : UpdateChatConsentState()

        object InitialState : UpdateChatConsentState()

        object Loading : UpdateChatConsentState()

        data class Error(val errorCode: Int?, val errorMessage: String?) : UpdateChatConsentState()
    }
}
