package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.x_2
import androidx.compose.ui.layout.t_2
import androidx.compose.ui.text.input.TextFieldValue
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.ui.Components.NoOpDisposableEffect
import com.mitevel.falcon.autocomplete.CourseSuggestion
import com.google.android.gms.internal.auth.n_2
import com.google.android.gms.internal.measurement.p2_2
import prefs.UserPrefs
import units.DpValue
import units.PackedSize

class StateUpdater(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * caseIndex is fixed per instance and picks one behaviour; an index above 18 treats v as a
     * Boolean.
     */
    override fun invoke(v: Any?): Any? {
        when (caseIndex) {
            0 -> state.value = PackedSize((v as t_2).u())
            1 -> state.value = v as Boolean
            2 -> {
                androidx.compose.ui.focus.FocusRequester.b(state.value as androidx.compose.ui.focus.FocusRequester)
                // The only case that returns something other than Unit.
                return NoOpDisposableEffect()
            }
            3 -> state.value = (v as x_2).a()
            4 -> state.value = (v as x_2).a()
            5 -> state.value = v as Boolean
            6 -> {
                val enabled = v as Boolean
                // apply() writes asynchronously, while the state changes at once.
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
            // Ignores v and always resets to false.
            9 -> state.value = false
            10 -> {
                val newText = v as TextFieldValue
                val length = newText.a.c.length
                // Moves the cursor to the end of the new text.
                state.value = TextFieldValue.a(newText, null, n_2.l(length, length), 5)
            }
            11 -> {
                val size = v as PackedSize
                // The low 32 bits of the packed size hold the height.
                val message = p2_2.e((size.packed and 0xffffffffL).toInt(), "On size changed called ")
                println(message)
                // Only the first nonzero height is stored; later size changes are only logged.
                if ((state.value as Number).toInt() == 0) {
                    val height = (0xffffffffL and size.packed).toInt()
                    state.value = height
                    println("On size changed saved $height")
                }
            }
            12 -> state.value = DpValue((v as DpValue).value)
            13 -> state.value = v as CourseSuggestion
            14 -> state.value = (v as x_2).a()
            15 -> {
                val text = v as String
                // Text of 5 or more characters is rejected and the current state is kept.
                if (text.length < 5) {
                    state.value = text
                } else {
                    state.value
                }
            }
            16 -> {
                val text = v as String
                // Text of 25 or more characters is rejected and the current state is kept.
                if (text.length < 25) {
                    state.value = text
                } else {
                    state.value
                }
            }
            17 -> state.value = (v as x_2).a()
            18 -> {
                val text = v as String
                // Text of 10 or more characters is rejected and the current state is kept.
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
