package com.mitevel.mitevel.ViewModels

import app.analytics.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.UseCase.Account.AccountOptionsUseCase
import com.mitevel.mitevel.UseCase.Account.FacebookLoginUseCase
import com.mitevel.mitevel.UseCase.Account.ForgotPasswordUseCase
import com.mitevel.mitevel.UseCase.Account.SocialLoginUseCase
import com.mitevel.mitevel.UseCase.Account.TokenLoginUseCase
import com.mitevel.mitevel.UseCase.User.LoginUseCase
import app.helpers.AppHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.AppSettings

class LoginViewModel(
    isFacebookDisabledUseCase: AppHelper,
    regularLoginUsingRecaptchaEnterpriseUseCase: LoginUseCase,
    facebookLoginUseCase: FacebookLoginUseCase,
    googleLoginUseCase: TokenLoginUseCase,
    regularCreateAccountUseCase: AccountOptionsUseCase,
    googleCreateAccountUseCase: SocialLoginUseCase,
    forgotPasswordUseCase: ForgotPasswordUseCase
): ViewModel() {

    val regularLoginUseCase: LoginUseCase = regularLoginUsingRecaptchaEnterpriseUseCase
    val facebookLoginUseCase: FacebookLoginUseCase = facebookLoginUseCase
    val googleLoginUseCase: TokenLoginUseCase = googleLoginUseCase
    val regularCreateAccountUseCase: AccountOptionsUseCase = regularCreateAccountUseCase
    val googleCreateAccountUseCase: SocialLoginUseCase = googleCreateAccountUseCase
    val forgotPasswordUseCase: ForgotPasswordUseCase = forgotPasswordUseCase
    val loginResult: MutableLiveData<LoginState> = MutableLiveData()
    val createAccountResult: MutableLiveData<CreateAccountState> = MutableLiveData()
    val loginUsingFacebookResponse: MutableLiveData<LogInResponseModelState> = MutableLiveData()
    val loginUsingGoogleResponse: MutableLiveData<LoginUsingGoogleResponseModelState> = MutableLiveData()
    val forgotPasswordResult: MutableLiveData<ForgotPasswordLoadingState> = MutableLiveData()
    var setRegularLoginLoadingMode = 1
    val isRegularLoginLoading = MutableStateFlow(false)
    val isCreateAccountLoading = MutableStateFlow(false)
    val usernameInput = MutableStateFlow("")
    val usernameFlow: StateFlow<String> = usernameInput.asStateFlow()
    val passwordInput = MutableStateFlow("")
    val passwordFlow: StateFlow<String> = passwordInput.asStateFlow()

    fun trackRegistration(registrationType: String) {
        val analyticsManager = MyApplication.analyticsManager!!
        val properties = HashMap<String, String>()
        properties["Registration Type"] = registrationType
        properties["Mobile Registration"] = true.toString()
        AnalyticsManager.setUserProperties(properties)
        analyticsManager.logEvent("Registration", HashMap())
        AppSettings.setRegistered(true)
    }

    fun loginWithGoogle(idToken: String) {
        loginUsingGoogleResponse.value =
            LoadingState.INSTANCE
        viewModelScope.launch {
            googleLoginCoroutine(
                this@LoginViewModel,
                idToken
            )
        }
    }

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
