package com.mitevel.mitevel.Utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mitevel.mitevel.ui.state.Keyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On the first run only clears [isFirstTime]; on later runs invokes [onKeyboardClosed] on the
 * main dispatcher when [keyboard] is closed.
 */
public suspend fun KeyboardClosedEffect(
    isFirstTime: MutableState<Boolean>,
    keyboard: State<Keyboard>,
    onKeyboardClosed: () -> Unit
) {
    // The first run only consumes the flag, so the initial keyboard state never triggers the
    // callback.
    if (isFirstTime.value) {
        isFirstTime.value = false
    } else {
        if (keyboard.value == Keyboard.CLOSED) {
            // Switches to the main dispatcher whatever context the caller runs in.
            withContext(Dispatchers.Main) { onKeyboardClosed() }
        }
    }
}
