package app.image

import androidx.compose.ui.semantics.v_2
import androidx.compose.ui.semantics.x_2
import androidx.navigation.h0_2
import com.mitevel.mitevel.Utils.Views.LatexTextView
import com.mitevel.mitevel.ui.Components.ComponentAction

class ConfigureAction(
    private val text: String,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        // kind selects the expected target type; any other target type throws ClassCastException.
        when (kind) {
            0 -> {
                val semantics = target as x_2
                v_2.d(semantics, text)
                v_2.e(semantics, 5)
            }

            // Kinds 1 and 2 both set markdown text; kind 1 also prints a line to standard output
            // first.
            1 -> {
                val textView = target as LatexTextView
                println("Setting normalized text")
                textView.setMarkdownText(text)
            }

            2 -> {
                val textView = target as LatexTextView
                textView.setMarkdownText(text)
            }

            else -> {
                val button = target as h0_2
                val onClick = ComponentAction(27)
                button.a(text, onClick)
                button.b = true
            }
        }
    }
}
