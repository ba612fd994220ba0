package com.mitevel.mitevel.Activities.Onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.credentials.CredentialManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.recaptcha.RecaptchaClient
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback
import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.RecaptchaManager
import com.mitevel.mitevel.Models.Events.UserInfoEvent
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.OnboardingUtils
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.LoginRecaptchaTokenCoroutine
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Sign in, sign up and reset password: the auth nav host (routes login, signup, resetPassword) in
 * the app theme. The intent's "is_login" extra (default true) picks the first screen. Email log-in
 * and sign-up go through a reCAPTCHA token (createAccount); the login view model's results come
 * back to LoginEventHandler; a token is stored, the user's info fetched, and the user goes on to
 * the main screen (or the username/school roadblock when the account lacks them).
 */
@AndroidEntryPoint
class LoginSignUpActivity : Hilt_LoginSignUpActivity() {

    val credentialManager: CredentialManager by lazy { CredentialManager.create(this) }

    var recaptchaClient: RecaptchaClient? = RecaptchaManager.getRecaptchaClient()

    private val loginViewModelLazy = ViewModelLazy(
        LoginViewModel::class,
        ViewModelStoreLambda(this),
        DefaultViewModelFactoryLambda(this),
        CreationExtrasLambda(this)
    )

    private var progressDialog: MaterialDialog? = null

    fun loginViewModel(): LoginViewModel = loginViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "LoginSignUpActivity"
        val startWithLogin = intent.getBooleanExtra("is_login", true)
        EventBus.getDefault().register(this)
        // kind 0: Google/Facebook login (both post to loginUsingGoogleResponse), kind 1: email login,
        // kind 2: sign-up
        loginViewModel().loginUsingGoogleResponse.observe(this, Observer(LoginEventHandler(this, 0)))
        loginViewModel().loginResult.observe(this, Observer(LoginEventHandler(this, 1)))
        loginViewModel().createAccountResult.observe(this, Observer(LoginEventHandler(this, 2)))
        setContent {
            ComposeContentLambda(this, startWithLogin, 1).invoke(currentComposer, 0)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * source "signup" creates the account, any other source logs in. Without a reCAPTCHA client
     * one is made first, and this is called again with the same inputs.
     */
    fun createAccount(source: String, email: String, password: String, school: String) {
        lifecycleScope.launch {
            when {
                recaptchaClient == null ->
                    enterpriseCaptchaClientInit(RecaptchaManager.captchaKey, source, email, password, school)
                source == "signup" -> enterpriseCaptchaTokenGen(email, password, school)
                else -> LoginRecaptchaTokenCoroutine(recaptchaClient, loginViewModel(), email, password)
            }
        }
    }

    /** Shows a progress dialog with the message until hideLoading. */
    fun showMessage(message: String) {
        progressDialog?.dismiss()
        progressDialog = MaterialDialog.Builder(this)
            .progress(true, 0)
            .cancelable(false)
            .content(message)
            .build()
        progressDialog!!.show()
    }

    fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
        loginViewModel().resetLoadingStates()
    }

    fun showError(message: String) {
        FormUtils.showRedSnackbar(findViewById(android.R.id.content), message)
    }

    /**
     * The server's {"error":{"message":..}} text, the message itself when it is plain text, or the
     * generic error when there is none.
     */
    fun errorMessageFor(message: String?): String {
        if (message.isNullOrBlank()) return getString(R.string.general_error_message)
        val serverMessage = try {
            JSONObject(message).getJSONObject("error").getString("message")
        } catch (e: Exception) {
            message
        }
        return if (serverMessage == getString(R.string.password_fail_response)) getString(R.string.invalid_credentials)
        else serverMessage
    }

    /** Stores the token and fetches the user's info; onEventMainThread(UserInfoEvent) goes on. */
    fun onLoginSuccess(oauthToken: OauthToken) {
        CurrentUser.get().setAuthToken(oauthToken.accessToken)
        RestClient.get().getUserService().getUserInfo().enqueue(
            GetUserInfoCallback(screenName, getString(R.string.login_failed), getString(R.string.invalid_credentials))
        )
    }

    fun onEventMainThread(event: UserInfoEvent) {
        if (event.screen != screenName) return
        val userInfo = event.userInfo
        CurrentUser.get().setUserInformation(userInfo)
        OnboardingUtils.login(loginViewModel().setRegularLoginLoadingMode)
        hideLoading()
        val next = if (userInfo.needUsername || userInfo.isMissingSchool) {
            Intent(this, LoginRoadblockActivity::class.java).putExtra(LoginRoadblockActivity.USER_INFO, userInfo)
        } else {
            Intent(this, CameraFirstMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(next)
        finish()
    }

    companion object {
        /** Login Status event with the server's code (500 when there was none) and message. */
        @JvmStatic
        fun logLoginApiError(errorCode: Int?, errorMessage: String?) {
            val eventProperties = HashMap<String, String>()
            eventProperties["Status Code"] = (errorCode ?: 500).toString()
            eventProperties["Message"] = errorMessage ?: ""
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Login Status", eventProperties as Map<String, String>)
        }
    }
}
