package com.mitevel.mitevel.UseCase.User

import android.content.Context
import app.bits.ComposeUtils
import com.braze.Braze
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.DataSource.Local.ClearLocalCaches
import com.mitevel.mitevel.Repositories.ConfigurationRepository
import com.mitevel.mitevel.Repositories.UserRepository
import com.facebook.login.LoginManager
import credentials.ClearStateRequest
import app.credentials2.CredentialProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.RatingCache

class LogOutUseCase(val userRepository: UserRepository,
                    val configurationRepository: ConfigurationRepository,
                    val context: Context,
                    val credentialManager: CredentialProvider)
{
    suspend operator fun invoke()
    {
        // Steps run in order inside one block, so a step that throws skips every later step.
        ApiCalls.safeApiCall {
            // Runs the local cleanup task on the main dispatcher
            withContext(Dispatchers.Main.immediate, ClearLocalCaches(2, null))
            // Clearing the flag leaves configuration marked unloaded after logout.
            configurationRepository.source.configHolder.loaded = false
            RatingCache.setEnabled(false)
            LoginManager.getInstance().logOut()
            ComposeUtils.applyCount(context, 0)
            SessionInfo.get().updateRollbar()
            // The wipe comes before the flush request on the same context.
            Braze.wipeData(context)
            Braze.getInstance(context).requestImmediateDataFlush()
            // Credential state is cleared last, after all local data.
            credentialManager.clearState(ClearStateRequest())
        }
    }
}
