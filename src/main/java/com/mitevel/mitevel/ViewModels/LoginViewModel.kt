/*
 * Holds the login screen's use cases and the LiveData and StateFlow values that separate top-level
 * coroutine functions write their results into. Those functions take this view model as a
 * parameter, call one of its public use-case fields, and then set one of its result LiveData
 * values. loginWithGoogle starts such a call itself after posting a loading state. The screen sets
 * the regular-login and account-creation loading flags through the setters, and the typed username
 * and password are also exposed as read-only flows.
 */
package com.mitevel.mitevel.ViewModels

import app.analytics.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.UseCase.Account.RegularCreateAccountUseCase
import com.mitevel.mitevel.UseCase.Account.FacebookLoginUseCase
import com.mitevel.mitevel.UseCase.Account.ForgotPasswordUseCase
import com.mitevel.mitevel.UseCase.Account.GoogleCreateAccountUseCase
import com.mitevel.mitevel.UseCase.Account.GoogleLoginUseCase
import com.mitevel.mitevel.UseCase.User.RegularLoginUsingRecaptchaEnterpriseUseCase
import com.mitevel.mitevel.UseCase.IsFacebookDisabledUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.AppSettings

class LoginViewModel(
    isFacebookDisabledUseCase: IsFacebookDisabledUseCase,
    regularLoginUsingRecaptchaEnterpriseUseCase: RegularLoginUsingRecaptchaEnterpriseUseCase,
    facebookLoginUseCase: FacebookLoginUseCase,
    googleLoginUseCase: GoogleLoginUseCase,
    regularCreateAccountUseCase: RegularCreateAccountUseCase,
    googleCreateAccountUseCase: GoogleCreateAccountUseCase,
    forgotPasswordUseCase: ForgotPasswordUseCase
): ViewModel() {

    /**
     * Each constructor use case is republished as a public property so that top-level functions
     * such as regularLoginCoroutine and regularCreateAccountCoroutine can call it.
     */
    val regularLoginUseCase: RegularLoginUsingRecaptchaEnterpriseUseCase = regularLoginUsingRecaptchaEnterpriseUseCase
    val facebookLoginUseCase: FacebookLoginUseCase = facebookLoginUseCase
    val googleLoginUseCase: GoogleLoginUseCase = googleLoginUseCase
    val regularCreateAccountUseCase: RegularCreateAccountUseCase = regularCreateAccountUseCase
    val googleCreateAccountUseCase: GoogleCreateAccountUseCase = googleCreateAccountUseCase
    val forgotPasswordUseCase: ForgotPasswordUseCase = forgotPasswordUseCase
    /**
     * Each result holder gets values only from the coroutine or method that handles that request,
     * and it is empty until the first result arrives.
     */
    val loginResult: MutableLiveData<LoadState> = MutableLiveData()
    val createAccountResult: MutableLiveData<TypedState> = MutableLiveData()
    val loginUsingFacebookResponse: MutableLiveData<ScreenState> = MutableLiveData()
    val loginUsingGoogleResponse: MutableLiveData<ScreenState> = MutableLiveData()
    val forgotPasswordResult: MutableLiveData<ReviewState> = MutableLiveData()
    val facebookLoginResult: MutableLiveData<ReviewState> = MutableLiveData()
    /**
     * regularLoginCoroutine sets this back to 1 after a successful login, and 1 is the only value
     * written to it in the code shown.
     */
    var setRegularLoginLoadingMode = 1
    val isRegularLoginLoading = MutableStateFlow(false)
    val isCreateAccountLoading = MutableStateFlow(false)
    val usernameInput = MutableStateFlow("")
    /**
     * These are read-only views of the input flows, so writes go through usernameInput and
     * passwordInput and appear here at once.
     */
    val usernameFlow: StateFlow<String> = usernameInput.asStateFlow()
    val passwordInput = MutableStateFlow("")
    val passwordFlow: StateFlow<String> = passwordInput.asStateFlow()

    fun trackRegistration(registrationType: String) {
        // The !! throws if MyApplication.analyticsManager has not been set before a registration
        // is tracked.
        val analyticsManager = MyApplication.analyticsManager!!
        val properties = HashMap<String, String>()
        properties["Registration Type"] = registrationType
        // The flag is stored as the text "true" because the properties map holds only strings.
        properties["Mobile Registration"] = true.toString()
        AnalyticsManager.setUserProperties(properties)
        // The event itself carries no properties, because the registration type travels as a user
        // property set just above.
        analyticsManager.logEvent("Registration", HashMap())
        AppSettings.setRegistered(true)
    }

    /**
     * LoadingState(3) is posted synchronously before the launch, so observers see loading before
     * GoogleLoginLambda runs, and the same 3 is passed to the lambda.
     */
    fun loginWithGoogle(idToken: String) {
        loginUsingGoogleResponse.value =
            LoadingState(3)
        viewModelScope.launch {
            GoogleLoginLambda(
                this@LoginViewModel,
                idToken,
                3
            )()
        }
    }

    /**
     * Clears both loading flags together and leaves setRegularLoginLoadingMode as it is.
     */
    fun resetLoadingStates() {
        isRegularLoginLoading.value = false
        isCreateAccountLoading.value = false
    }

    fun setCreateAccountLoading(isLoading: Boolean) {
        isCreateAccountLoading.value = isLoading
    }

    fun setRegularLoginLoading(isLoading: Boolean) {
        isRegularLoginLoading.value = isLoading
    }
}
