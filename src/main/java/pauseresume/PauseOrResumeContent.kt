package pauseresume

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.mitevel.mitevel.Activities.Settings.PauseOrResumeActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel.PauseSubscriptionState
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel.ResumeSubscriptionState
import com.mitevel.mitevel.ui.compose.callComposable

/**
 * Compose content of [PauseOrResumeActivity]: kind 0 is the pause/resume screen, any other kind
 * wraps kind 0 in the app's Material theme.
 */
class PauseOrResumeContent(private val activity: PauseOrResumeActivity, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        callComposable(composer) {
            if (kind == 0) PauseOrResumeScreen(activity)
            else MaterialTheme { PauseOrResumeScreen(activity) }
        }
    }
}

/**
 * A paused membership is offered a resume, an active one a pause; the profile view model makes
 * the call. Success closes the screen, an error shows the server's message (or the generic one).
 */
@Composable
fun PauseOrResumeScreen(activity: PauseOrResumeActivity) {
    val viewModel = remember { ViewModelProvider(activity)[ProfileViewModel::class.java] }
    val paused = remember { AppSession.getUserSession().isSubscriptionPaused }
    val pauseState by viewModel.pauseSubState.collectAsState()
    val resumeState by viewModel.resumeSubState.collectAsState()

    LaunchedEffect(pauseState, resumeState) {
        if (pauseState is PauseSubscriptionState.Success || resumeState is ResumeSubscriptionState.Success) {
            val message = if (paused) R.string.resume_subscription else R.string.pause_success_dialog_title
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }

    val error = when {
        pauseState is PauseSubscriptionState.Error ->
            (pauseState as PauseSubscriptionState.Error).errorMessage?.ifEmpty { null } ?: stringResource(R.string.pause_failed)
        resumeState is ResumeSubscriptionState.Error ->
            (resumeState as ResumeSubscriptionState.Error).errorMessage?.ifEmpty { null } ?: stringResource(R.string.resume_failed)
        else -> null
    }
    val loading = pauseState is PauseSubscriptionState.Loading || resumeState is ResumeSubscriptionState.Loading

    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(if (paused) R.string.resume_recurring_membership else R.string.pause_title_text),
            style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(if (paused) R.string.before_resume_info_text else R.string.before_pause_info_text))
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = { if (paused) viewModel.resumeSubscription() else viewModel.pauseSubscription() },
            enabled = !loading
        ) {
            Text(stringResource(if (paused) R.string.resume_subscription else R.string.pause_subscription))
        }
        if (error != null) {
            Spacer(Modifier.height(12.dp))
            Text(error, color = MaterialTheme.colorScheme.error)
        }
    }
}
