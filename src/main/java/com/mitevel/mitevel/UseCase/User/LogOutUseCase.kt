/*
 * Logs the user out by clearing local caches on the main dispatcher, resetting the privacy dialog
 * flag, calling updateFalconUser(false), signing out of Facebook login, setting the launcher badge
 * to zero, calling updateRollbar, wiping Braze data and clearing stored credentials. The steps run
 * in this order inside ApiCalls.safeApiCall, which produces the Result, so a step that throws
 * stops every step after it.
 */
package com.mitevel.mitevel.UseCase.User

import android.content.Context
import com.braze.Braze
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.DataSource.Local.ClearLocalCaches
import com.mitevel.mitevel.Repositories.ConfigurationRepository
import com.mitevel.mitevel.Repositories.UserRepository
import com.facebook.login.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mitevel.mitevel.Utils.updateFalconUser
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * JvmOverloads gives Java callers a constructor without credentialManager, which then defaults to
 * one created from context.
 */
class LogOutUseCase @JvmOverloads constructor(val userRepository: UserRepository,
                    val configurationRepository: ConfigurationRepository,
                    val context: Context,
                    val credentialManager: CredentialManager = CredentialManager.create(context))
{
    suspend operator fun invoke(): com.mitevel.mitevel.Common.Result<Unit>
    {
        return ApiCalls.safeApiCall {
            // Runs the local cleanup task on the main dispatcher
            withContext(Dispatchers.Main.immediate) { ClearLocalCaches() }
            // Clearing the flag shows the privacy policy dialog again after logout.
            configurationRepository.setPrivacyPolicyDialogDismissed(false)
            updateFalconUser(false)
            LoginManager.getInstance().logOut()
            ShortcutBadger.applyCount(context, 0)
            SessionInfo.get().updateRollbar()
            Braze.wipeData(context)
            Braze.getInstance(context).requestImmediateDataFlush()
            // clearCredentialState suspends, so safeApiCall returns only after the stored
            // credentials are cleared.
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        }
    }
}
