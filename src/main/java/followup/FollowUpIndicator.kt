package followup

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.mitevel.mitevel.ui.compose.callComposable

/**
 * The line that sets a follow-up question apart from the message before it.
 */
object FollowUpIndicator {
    fun render(modifier: Modifier?, composer: Composer, changed: Int) =
        callComposable(composer) { HorizontalDivider(modifier ?: Modifier) }
}
