/*
 * Runs one of several fixed setups on a target chosen by kind. Kind 0 adds image semantics, and
 * kinds 1 and 2 set markdown text on a LatexTextView. Any other kind configures navigation
 * options.
 */
package app.image

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.mitevel.mitevel.Utils.Views.LatexTextView
import com.mitevel.mitevel.ui.Components.UiCallback

class ConfigureAction(
    private val text: String,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val semantics = target as SemanticsPropertyReceiver
                semantics.contentDescription = text
                semantics.role = Role.Image
            }

            1 -> {
                val textView = target as LatexTextView
                // Only kind 1 prints this line before setting the text, which is the only
                // difference from kind 2.
                println("Setting normalized text")
                textView.setMarkdownText(text)
            }

            2 -> {
                val textView = target as LatexTextView
                textView.setMarkdownText(text)
            }

            else -> {
                // Pops the back stack up to the route named by text, configured by UiCallback(28),
                // and launches the destination single-top, so repeated navigation does not stack
                // copies.
                val navOptions = target as NavOptionsBuilder
                val popUpToOptions = UiCallback(28)
                navOptions.popUpTo(text, popUpToOptions as PopUpToBuilder.() -> Unit)
                navOptions.launchSingleTop = true
            }
        }
    }
}
