package com.mitevel.mitevel.Activities.Onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.credentials.CredentialManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign in, sign up and reset password: the auth nav host (routes login, signup, resetPassword) in
 * the app theme. The intent's "is_login" extra (default true) picks the first screen.
 */
@AndroidEntryPoint
class LoginSignUpActivity : Hilt_LoginSignUpActivity() {

    val credentialManager: CredentialManager by lazy { CredentialManager.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "LoginSignUpActivity"
        val startWithLogin = intent.getBooleanExtra("is_login", true)
        setContent {
            ComposeContentLambda(this, startWithLogin, 1).invoke(currentComposer, 0)
        }
    }
}
