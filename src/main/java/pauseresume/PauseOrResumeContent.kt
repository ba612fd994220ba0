package pauseresume

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import com.mitevel.mitevel.Activities.Settings.PauseOrResumeActivity
import com.mitevel.mitevel.ui.compose.callComposable
import com.mitevel.mitevel.ui.profile.SubscriptionModificationScreen

/**
 * Compose content of [PauseOrResumeActivity]: kind 0 is the pause/resume screen
 * (ui/profile SubscriptionModificationScreen; back closes the activity), any other kind wraps kind 0
 * in the app's Material theme.
 */
class PauseOrResumeContent(private val activity: PauseOrResumeActivity, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        callComposable(composer) {
            if (kind == 0) SubscriptionModificationScreen { activity.finish() }
            else MaterialTheme { SubscriptionModificationScreen { activity.finish() } }
        }
    }
}
