/*
 * Serves as one callback type for many UI handlers, with caseIndex choosing what is done with the
 * argument. Most cases cast the argument to an expected type and store it, or a value taken from
 * it, in the shared state. Some cases first write a preference or an ApiConstants flag. Each call
 * returns Unit except case 2, and an argument of the wrong type makes the cast throw.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.ui.Components.NoOpDisposableEffect
import com.mitevel.falcon.autocomplete.CourseSuggestion
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import prefs.UserPrefs

class StateUpdater(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        when (caseIndex) {
            0 -> state.value = (v as LayoutCoordinates).size
            1 -> state.value = v as Boolean
            // Case 2 ignores the argument, expects the state to hold a FocusRequester and returns
            // a NoOpDisposableEffect rather than Unit.
            2 -> {
                (state.value as FocusRequester).requestFocus()
                return NoOpDisposableEffect()
            }
            3 -> state.value = (v as FocusState).isFocused
            4 -> state.value = (v as FocusState).isFocused
            5 -> state.value = v as Boolean
            6 -> {
                val enabled = v as Boolean
                UserPrefs.getInstance().preferences.edit()
                    .putBoolean("enable_developer_tools", enabled).apply()
                state.value = enabled
            }
            7 -> {
                val enabled = v as Boolean
                ApiConstants.cookieSyncPending = enabled
                state.value = enabled
            }
            8 -> {
                val enabled = v as Boolean
                ApiConstants.cookieSyncDone = enabled
                state.value = enabled
            }
            // Case 9 ignores the argument and resets the state to false.
            9 -> state.value = false
            10 -> {
                val newText = v as TextFieldValue
                val length = newText.text.length
                // Moves the cursor to the end of the new text.
                state.value = newText.copy(selection = TextRange(length, length))
            }
            11 -> {
                val size = v as IntSize
                val message = "On size changed called " + size.height
                println(message)
                // Only the first height is kept: with a state of 0, a size of height 120 stores
                // 120, and a later 140 is printed but not stored.
                if ((state.value as Number).toInt() == 0) {
                    val height = size.height
                    state.value = height
                    println("On size changed saved $height")
                }
            }
            12 -> state.value = Dp((v as Dp).value)
            13 -> state.value = v as CourseSuggestion
            14 -> state.value = (v as FocusState).isFocused
            15 -> {
                val text = v as String
                // Text shorter than the limit replaces the state, and longer text leaves it as it
                // was; with a limit of 5, "abcd" is kept and "abcde" is not.
                if (text.length < 5) {
                    state.value = text
                } else {
                    state.value
                }
            }
            16 -> {
                val text = v as String
                // The same rule applies here with a limit of 25 characters.
                if (text.length < 25) {
                    state.value = text
                } else {
                    state.value
                }
            }
            17 -> state.value = (v as FocusState).isFocused
            18 -> {
                val text = v as String
                if (text.length < 10) {
                    state.value = text
                } else {
                    state.value
                }
            }
            else -> state.value = v as Boolean
        }
        return Unit
    }
}
