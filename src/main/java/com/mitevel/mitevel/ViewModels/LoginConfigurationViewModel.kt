/*
 * Backs the login and sign-up screens. Each public action first puts a Loading value on its own
 * LiveData, then launches a coroutine in viewModelScope that calls one use case. The coroutine
 * maps the Result.Error or Result.Success it gets back onto a sealed state class that the view
 * observes. Email login first gets a reCAPTCHA token from the client held by RecaptchaManager and
 * calls the server login only when that token arrives. Google and Facebook account creation go
 * straight on into their login calls, so their final outcome shows up on the login LiveData, not
 * the sign-up one. Separate StateFlows hold the progress view and the screen error text and
 * visibility, which the view sets directly through the update methods.
 */
package com.mitevel.mitevel.ViewModels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.RecaptchaManager
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.UseCase.Account.FacebookCreateAccountUseCase
import com.mitevel.mitevel.UseCase.Account.FacebookLoginUseCase
import com.mitevel.mitevel.UseCase.Account.ForgotPasswordUseCase
import com.mitevel.mitevel.UseCase.Account.GoogleCreateAccountUseCase
import com.mitevel.mitevel.UseCase.Account.GoogleLoginUseCase
import com.mitevel.mitevel.UseCase.Account.RegularCreateAccountUseCase
import com.mitevel.mitevel.UseCase.Account.SetUserNameAndSchoolUseCase
import com.mitevel.mitevel.UseCase.IsFacebookDisabledUseCase
import com.mitevel.mitevel.UseCase.User.RegularLoginUsingRecaptchaEnterpriseUseCase
import com.mitevel.mitevel.Utils.OnboardingUtils
import com.mitevel.mitevel.Utils.updateFalconUser
import com.mitevel.falcon.AppConfiguration
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

import javax.inject.Inject

/**
 * Each injected use case is called by exactly one method. isFacebookEnabled is the only action
 * that calls no use case; it asks AppConfiguration directly.
 */
class LoginConfigurationViewModel @Inject constructor(
    private  val isFacebookDisabledUseCase: IsFacebookDisabledUseCase,
    private  val regularLoginUsingRecaptchaEnterpriseUseCase: RegularLoginUsingRecaptchaEnterpriseUseCase,
    private val facebookLoginUseCase: FacebookLoginUseCase,
    private val googleLoginUseCase: GoogleLoginUseCase,
    private val regularCreateAccountUseCase: RegularCreateAccountUseCase,
    private val googleCreateAccountUseCase: GoogleCreateAccountUseCase,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    private val setUserNameAndSchoolUseCase: SetUserNameAndSchoolUseCase,
    private val facebookCreateAccountUseCase: FacebookCreateAccountUseCase
): ViewModel() {

    var isRecaptchaInitiated :Boolean = false

    /**
     * There is one LiveData per flow, so a login result never overwrites a sign-up or
     * forgot-password result. All of them are assigned through .value, which needs the main
     * thread. This works inside launch because viewModelScope runs its coroutines on the main
     * dispatcher.
     */
    private val loginConfigurationMutableLiveData = MutableLiveData<LoginConfigurationUIState>()
    private val loginUsingRecaptchaEnterpriseMutableLiveData = MutableLiveData<LoginUsingRecaptchaEnterpriseState>()
    private val loginActionMutableLiveData = MutableLiveData<LoginState>()
    private val signUpActionMutableLiveData = MutableLiveData<SignUpState>()
    private val forgotPasswordActionMutableLiveData = MutableLiveData<ForgotPasswordState>()
    private val setUserNameAndSchoolActionMutableLiveData = MutableLiveData<UpdateUserNameAndSchoolState>()

    /**
     * Starts at 1 and is set again only after a successful email login; no other method here
     * changes it.
     */
    var loginMode: Int = 1

    /**
     * Each flag and text starts hidden or empty. A StateFlow ignores an assignment equal to its
     * current value, so setting the same text twice emits nothing new.
     */
    private val screenErrorVisibilityMutableState = MutableStateFlow(false)
    private val progressViewVisibilityMutableState = MutableStateFlow(false)
    private val progressViewTextMutableState = MutableStateFlow("")
    val progressViewTextState = progressViewTextMutableState.asStateFlow()
    private val screenErrorMessageTextMutableState = MutableStateFlow("")
    val screenErrorMessageTextState = screenErrorMessageTextMutableState.asStateFlow()

    fun getLoginConfigurationLiveData() : LiveData<LoginConfigurationUIState>{
        return loginConfigurationMutableLiveData
    }
    fun getLoginUsingRecaptchaEnterpriseLiveData() : LiveData<LoginUsingRecaptchaEnterpriseState>{
        return loginUsingRecaptchaEnterpriseMutableLiveData
    }
    /**
     * Unlike the two getters above, this one and the next three return the MutableLiveData type
     * itself, so observers can also post values into these flows.
     */
    fun getLoginActionLiveData() : MutableLiveData<LoginState> {
        return loginActionMutableLiveData
    }
    fun getSignUpActionLiveData() : MutableLiveData<SignUpState> {
        return signUpActionMutableLiveData
    }
    fun getForgotPasswordLiveData() : MutableLiveData<ForgotPasswordState>{
        return forgotPasswordActionMutableLiveData
    }
    fun getSetUserNameAndSchoolLiveData(): MutableLiveData<UpdateUserNameAndSchoolState>{
        return setUserNameAndSchoolActionMutableLiveData
    }

    /**
     * Each call wraps the same MutableStateFlow in a new read-only view, so collectors of
     * different wrappers still see identical values.
     */
    fun getScreenErrorVisibilityState() = screenErrorVisibilityMutableState.asStateFlow()
    fun getProgressViewVisibilityState() = progressViewVisibilityMutableState.asStateFlow()

    fun updateScreenErrorText(text: String){
        screenErrorMessageTextMutableState.value = text
    }
    fun updateScreenErrorVisibility(visibility: Boolean){
        screenErrorVisibilityMutableState.value = visibility
    }
    fun updateProgressViewTextState(text: String){
        progressViewTextMutableState.value = text
    }
    fun updateProgressViewVisibilityState(visibility: Boolean){
        progressViewVisibilityMutableState.value = visibility
    }

    /**
     * Hides both the error and the progress view but leaves their texts unchanged. A later
     * updateScreenErrorVisibility(true) therefore shows the previous message unless
     * updateScreenErrorText is called first.
     */
    fun resetStates(){
        screenErrorVisibilityMutableState.value = false
        progressViewVisibilityMutableState.value = false
    }

    /**
     * A Result.Error falls back to FacebookEnabled, so a failed check still offers Facebook login.
     */
    fun getIsFacebookDisabled() {
        loginConfigurationMutableLiveData.value = LoginConfigurationUIState.Loading
        viewModelScope.launch {
            when(val result  = isFacebookDisabledUseCase.invoke()){
                is Result.Error -> {
                    loginConfigurationMutableLiveData.value = LoginConfigurationUIState.FacebookEnabled
                }
                is Result.Success -> {
                    // A Success whose data is null posts nothing, which leaves the LiveData at
                    // Loading. true maps to FacebookDisabled and false to FacebookEnabled.
                    result?.data?.let {
                        loginConfigurationMutableLiveData.value = if (it) LoginConfigurationUIState.FacebookDisabled else LoginConfigurationUIState.FacebookEnabled
                    }
                }
            }
        }
    }

    /**
     * Feeds the same LiveData as getIsFacebookDisabled, but with the opposite sense: true here
     * means FacebookEnabled. If both are called, whichever coroutine finishes last decides the
     * final state.
     */
    public fun isFacebookEnabled(){
        Log.d("LOGIN_ACTIIVITY","Inside viewmodel")
        loginConfigurationMutableLiveData.value = LoginConfigurationUIState.Loading
        viewModelScope.launch {
            val result = AppConfiguration.enableFacebookLogin()
            Log.d("LOGIN_ACTIIVITY","Result is "+result)
            loginConfigurationMutableLiveData.value = if (result) LoginConfigurationUIState.FacebookEnabled else LoginConfigurationUIState.FacebookDisabled
        }
    }

    /**
     * Two-stage login: a reCAPTCHA token for the LOGIN action is fetched first, and only on
     * success are the credentials and token sent to the server. Every outcome lands on the
     * reCAPTCHA login LiveData, not on the login LiveData that the social logins use.
     */
    fun executeLoginAction(emailInput: String, password: String) {
        loginUsingRecaptchaEnterpriseMutableLiveData.value = LoginUsingRecaptchaEnterpriseState.Loading
        // The client is read once, before launching, so this attempt uses whatever
        // RecaptchaManager holds at the moment of the call.
        val recaptchaClient: RecaptchaClient? = RecaptchaManager.getRecaptchaClient()
        viewModelScope.launch {
            // The attempt is tracked before the null check, so it is counted even when no client
            // exists.
            RecaptchaManager.trackEnterpriseCaptchaTokenGenAttempt()
            // With no client, LoginFailed(-1, ...) is posted and the let block below is skipped,
            // so neither a token request nor a server call is made.
            if (recaptchaClient == null) {
                loginUsingRecaptchaEnterpriseMutableLiveData.value = LoginUsingRecaptchaEnterpriseState.LoginFailed(-1,"Something went wrong. Please try again later.")
            }
            // request a reCAPTCHA token for the login action
            recaptchaClient?.let{ client ->
                val recaptchaAction: RecaptchaAction = RecaptchaAction.LOGIN
                // execute suspends until the token request finishes and returns a Kotlin Result.
                // Exactly one of the isSuccess branch and the exceptionOrNull branch runs.
                client.execute(recaptchaAction).let { result ->
                    if(result.isSuccess){
                        // getOrThrow cannot throw here because isSuccess was checked just above.
                        var userResponseCaptchaToken = result.getOrThrow()
                        Log.d("RECAPTCHA_CLIENT", "On success for login action")

                        // The action string passed on is the same LOGIN action the token was
                        // generated for.
                        regularLoginWithServerUsingRecaptchaEnterprise(emailInput,password, userResponseCaptchaToken,
                            RecaptchaAction.LOGIN.action)
                    }
                    // Uses the same -1 code as the missing-client case. The exception message goes
                    // only to tracking and the log, never into the UI state.
                    result.exceptionOrNull()?.let { e ->
                        loginUsingRecaptchaEnterpriseMutableLiveData.value  = LoginUsingRecaptchaEnterpriseState.LoginFailed(-1,"Something went wrong. Please try again later.")
                        RecaptchaManager.trackEnterpriseCaptchaFailure(emailInput, e.message, "Enterprise Captcha Token Gen Failed",
                            RecaptchaAction.LOGIN.action)
                        Log.d("RECAPTCHA_CLIENT", "On failure for login action with token ${e.message}")
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Posts Loading again, although executeLoginAction has already done so, and then makes the
     * server call in its own coroutine.
     */
    private fun regularLoginWithServerUsingRecaptchaEnterprise(userName: String, password: String, userResponseCaptchaToken: String, recaptchaAction: String){
        loginUsingRecaptchaEnterpriseMutableLiveData.value = LoginUsingRecaptchaEnterpriseState.Loading
        viewModelScope.launch {
            // Sends the credentials together with the captcha token, this device's id from
            // CurrentUser and the action name in one call.
            when(val result = regularLoginUsingRecaptchaEnterpriseUseCase.invoke("password",userName,password,"YOUR_CLIENT_ID","YOUR_CLIENT_SECRET",userResponseCaptchaToken,CurrentUser.get().deviceId,recaptchaAction)){
                is Result.Error -> {
                    // The error body is read as JSON shaped like {"error": {"message": ...}}. A
                    // null or plain-text body, a missing key, or an error value that is not an
                    // object all fall back to an empty message.
                    var message = try {
                        val jsonObject = JSONObject(result.errorMessage).get("error") as JSONObject
                        jsonObject.getString("message")
                    }
                    catch (e:Exception){
                        ""
                    }
                    var errorCode = result.errorCode
                    loginUsingRecaptchaEnterpriseMutableLiveData.value = LoginUsingRecaptchaEnterpriseState.LoginFailed(errorCode, message)
                }
                is Result.Success -> {
                    // Records email login in loginMode before posting the token. result.data!!
                    // throws if a Success carries null data.
                    loginMode = 1
                    loginUsingRecaptchaEnterpriseMutableLiveData.value = LoginUsingRecaptchaEnterpriseState.LoginSuccess(result.data!!)
                }
            }
        }
    }

    /**
     * Every state this method posts carries type 2, so observers of the shared login LiveData can
     * tell Facebook outcomes apart from Google ones, which use 3.
     */
    fun facebookLogin(facebookAccessToken: String) {
        loginActionMutableLiveData.value = LoginState.LoadingState(2)
        Log.d("LOGIN_MIGRATION","Facebook login loading")
        viewModelScope.launch {
            // Sends the Facebook grant URI, the access token, the client credentials and the
            // device id. Unlike googleLogin, this call goes through runOnIOThread and includes the
            // device id.
            when(val result = runOnIOThread { facebookLoginUseCase.facebookLogin("http://auth.example/grants/facebook", facebookAccessToken,"YOUR_CLIENT_ID","YOUR_CLIENT_SECRET",CurrentUser.get().deviceId) }){
                is Result.Error -> {
                    Log.d("LOGIN_ACTION","Facebook login failed")
                    var errorCode = result.errorCode
                    var errorMessage = result.errorMessage
                    // The error code and message are passed on as received. This differs from the
                    // email path, which pulls error.message out of a JSON body.
                    loginActionMutableLiveData.value = LoginState.LoginFailed(2,errorCode,errorMessage)
                }
                is Result.Success -> {
                    loginActionMutableLiveData.value = LoginState.LoginSuccessState(result.data!!,2)
                    Log.d("LOGIN_ACTION","Facebook login success")
                }
            }
        }
    }

    /**
     * Shares loginActionMutableLiveData with facebookLogin and tags every state with 3. No device
     * id is sent here.
     */
    fun googleLogin(idToken: String) {
        Log.d("LOGIN_MIGRATION","Google login loading")
        loginActionMutableLiveData.value = LoginState.LoadingState(3)

        viewModelScope.launch {
            when(val result = googleLoginUseCase.invoke("http://auth.example/grants/google", idToken,"YOUR_CLIENT_ID","YOUR_CLIENT_SECRET")){
                is Result.Error -> {
                    var errorCode = result.errorCode
                    var errorMessage = result.errorMessage
                    loginActionMutableLiveData.value = LoginState.LoginFailed(3,errorCode,errorMessage)
                    Log.d("LOGIN_MIGRATION","Google login failed")
                }
                is Result.Success -> {
                    loginActionMutableLiveData.value = LoginState.LoginSuccessState(result.data!!,3)
                    Log.d("LOGIN_MIGRATION","Google login Success")
                }
            }
        }
    }

    fun regularCreateAccount(email : String, password : String, userName : String, schoolName : String, captchaToken: String){
        val map  = OnboardingUtils.getOnboardingQueryMap(email, password, userName, schoolName, captchaToken)

        Log.d("LOGIN_MIGRATION","Regular Create Account loading")
        signUpActionMutableLiveData.value = SignUpState.LoadingState(1)

        viewModelScope.launch {
            // map!! throws inside the coroutine if OnboardingUtils returned null, after
            // LoadingState(1) has already been posted.
            when(val result = regularCreateAccountUseCase.invoke(map!!)){
                is Result.Error -> {
                    // Sign-up errors are read from error.validation; a body whose validation array
                    // holds two messages yields only the first. Any other shape yields "".
                    var message = try {
                        val jsonObject =  JSONObject(result.errorMessage).get("error") as JSONObject
                        jsonObject.getJSONArray("validation").getString(0)
                    }
                    catch (e:Exception){
                        ""
                    }
                    signUpActionMutableLiveData.value = SignUpState.SignUpFailedState(1, message)
                    Log.d("LOGIN_MIGRATION","Regular Create account failed")
                }
                is Result.Success -> {
                    // Success hands the submitted email and password back to the observer.
                    // Registration is then tracked with the source "Email".
                    signUpActionMutableLiveData.value = SignUpState.SignUpSuccessState(1, email,password)
                    Log.d("LOGIN_MIGRATION","Regular Create account Success")
                    performPostSignUpTasks("Email")
                }
            }
        }
    }

    /**
     * On success nothing more is posted to the sign-up LiveData, which stays at LoadingState(3).
     * googleLogin then posts its own LoadingState(3) and result on the login LiveData.
     */
    fun googleCreateAccount(idToken: String){
        signUpActionMutableLiveData.value = SignUpState.LoadingState(3)
        Log.d("LOGIN_MIGRATION","Google Create Account loading")
        viewModelScope.launch {
            // A null error message is replaced by "" so that SignUpFailedState always gets a
            // non-null string.
            when(val result = googleCreateAccountUseCase.invoke("google",idToken)){
                is Result.Error -> {
                    Log.d("LOGIN_MIGRATION","Google Create account failed")
                    signUpActionMutableLiveData.value = SignUpState.SignUpFailedState(3, result.errorMessage ?: "")
                }
                is Result.Success -> {
                    Log.d("LOGIN_MIGRATION","Google Create account Success")
                    // googleLogin only launches its coroutine and returns at once, so
                    // performPostSignUpTasks runs before that login finishes and whatever its
                    // outcome.
                    googleLogin(idToken)
                    performPostSignUpTasks("Gmail")
                }
            }
        }
    }

    /**
     * Like googleCreateAccount: a created account then logs in through facebookLogin, whose
     * outcome goes to the login LiveData.
     */
    fun facebookCreateAccount(facebookAccessToken: String){
        signUpActionMutableLiveData.value = SignUpState.LoadingState(2)
        Log.d("LOGIN_MIGRATION","Facebook Create Account loading")
        viewModelScope.launch {
            // Sends only the access token and client id; no device id is included, unlike
            // facebookLogin.
            when(val result = facebookCreateAccountUseCase.invoke(facebookAccessToken, "YOUR_CLIENT_ID")){
                is Result.Error -> {
                    Log.d("LOGIN_MIGRATION","Facebook Create account failed")
                    signUpActionMutableLiveData.value = SignUpState.SignUpFailedState(2, result.errorMessage ?: "")
                }
                is Result.Success -> {
                    Log.d("LOGIN_MIGRATION","Facebook Create account Success")
                    facebookLogin(facebookAccessToken)
                    // Registration is tracked as "Facebook" even if the following login fails,
                    // because facebookLogin only starts its coroutine.
                    performPostSignUpTasks("Facebook")
                }
            }
        }
    }

    /**
     * Records the registration source with the analytics tracker and calls updateFalconUser(true).
     * It is reached only from the three sign-up success branches, never from a failure.
     */
    private fun performPostSignUpTasks(source : String) {
        MyApplication.getAnalyticsTracker().trackRegistration(source)
        updateFalconUser(true)
    }

    /**
     * Only success or failure is exposed. The Result's error code and message are dropped, so the
     * view cannot tell why a reset request failed.
     */
    fun forgotPassword(email: String) {
        forgotPasswordActionMutableLiveData.value = ForgotPasswordState.LoadingState
        Log.d("LOGIN_MIGRATION","Forgot password loading")
        viewModelScope.launch {
            when(val result = runOnIOThread { forgotPasswordUseCase.forgotPassword(email) }){
                is Result.Error -> {
                    forgotPasswordActionMutableLiveData.value = ForgotPasswordState.ForgotPasswordFailedState
                }
                is Result.Success -> {
                    forgotPasswordActionMutableLiveData.value = ForgotPasswordState.ForgotPasswordSuccessState
                }
            }
        }
    }

    /**
     * Results are logged and posted as UpdateUserNameAndSchoolState.
     */
    fun setUserNameAndSchool(userName: String, schoolName: String) {
        Log.d("LOGIN_MIGRATION","Set user name loading")
        setUserNameAndSchoolActionMutableLiveData.value = UpdateUserNameAndSchoolState.LoadingState

        viewModelScope.launch {
            // Like googleLogin and the create-account calls, this use case is invoked directly,
            // not through runOnIOThread.
            when(val result = setUserNameAndSchoolUseCase.invoke(userName, schoolName)){
                is Result.Error -> {
                    Log.d("LOGIN_MIGRATION","Set user name and school failed")
                    setUserNameAndSchoolActionMutableLiveData.value = UpdateUserNameAndSchoolState.UpdateUserNameAndSchoolFailedState
                }
                is Result.Success -> {
                    Log.d("LOGIN_MIGRATION","Set user name and school  Success")
                    setUserNameAndSchoolActionMutableLiveData.value = UpdateUserNameAndSchoolState.UpdateUserNameAndSchoolSuccessState
                }
            }
        }
    }

    /**
     * Written by both getIsFacebookDisabled and isFacebookEnabled, each of which starts with
     * Loading.
     */
    sealed class LoginConfigurationUIState{
        object Loading: LoginConfigurationUIState()
        object FacebookDisabled: LoginConfigurationUIState()
        object FacebookEnabled: LoginConfigurationUIState()
    }

    /**
     * errorCode is -1 for a missing client or a failed token request, and otherwise whatever the
     * server Result carried. errorMessage is "" when the error body could not be parsed.
     */
    sealed class LoginUsingRecaptchaEnterpriseState{
        object Loading: LoginUsingRecaptchaEnterpriseState()
        data class LoginSuccess(var oauthToken: OauthToken): LoginUsingRecaptchaEnterpriseState()
        data class LoginFailed(var errorCode: Int?, var errorMessage: String?): LoginUsingRecaptchaEnterpriseState()
    }

    /**
     * type is 2 for Facebook or 3 for Google; no method here posts a LoginState with type 1.
     */
    sealed class LoginState{
        data class LoadingState(var type: Int) : LoginState()
        data class LoginSuccessState(var oauthToken: OauthToken,var type: Int) : LoginState()
        data class LoginFailed(var type: Int,var errorCode: Int?, var errorMessage: String?): LoginState()
    }

    /**
     * Carries no payload, so every forgotPassword failure looks identical to the observer.
     */
    sealed class ForgotPasswordState{
        object LoadingState : ForgotPasswordState()
        object ForgotPasswordSuccessState :ForgotPasswordState()
        object ForgotPasswordFailedState : ForgotPasswordState()
    }

    sealed class SignUpState{
        /**
         * type follows the same tags: 1 for email/password, 2 for Facebook, 3 for Google.
         */
        data class LoadingState(var type: Int):SignUpState()
        /**
         * Only the email sign-up posts this state; Google and Facebook sign-ups report success
         * through the login LiveData instead.
         */
        data class SignUpSuccessState(var type: Int, var email: String, var password: String):SignUpState()
        /**
         * errorMessage is never null here: email sign-up passes the parsed validation text or "",
         * and the social sign-ups replace a null message with "".
         */
        data class SignUpFailedState(var type: Int, var errorMessage : String):SignUpState()
    }

    /**
     * Has the same three-state shape as ForgotPasswordState and is posted only by
     * setUserNameAndSchool.
     */
    sealed class UpdateUserNameAndSchoolState{
        object LoadingState : UpdateUserNameAndSchoolState()
        object UpdateUserNameAndSchoolSuccessState : UpdateUserNameAndSchoolState()
        object UpdateUserNameAndSchoolFailedState : UpdateUserNameAndSchoolState()
    }

}
