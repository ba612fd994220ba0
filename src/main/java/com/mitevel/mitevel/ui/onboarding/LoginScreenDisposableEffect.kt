/*
 * Cleanup for the login screen's disposable effect, run when the effect leaves composition. It
 * detaches the callback manager from the Facebook login manager, then resets the login view
 * model's states.
 */
package com.mitevel.mitevel.ui.onboarding

import androidx.compose.runtime.DisposableEffectResult
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class LoginScreenDisposableEffect(
    private val facebookLoginManager: LoginManager,
    private val facebookCallbackManager: CallbackManager,
    private val loginConfigViewModel: LoginConfigurationViewModel
) : DisposableEffectResult {
    override fun dispose() {
        // STOP LISTENING FOR FB LOGIN CALLBACKS
        facebookLoginManager.unregisterCallback(facebookCallbackManager)

        loginConfigViewModel.resetStates()
    }
}
