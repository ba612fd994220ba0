/*
 * Shows the soft keyboard after a short pause and then clears a flag, packaged as a suspend
 * function object to run in a coroutine.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class OpenKeyboardAfterDelay  (private val keyboardController: SoftwareKeyboardController?, private val showDismissedView: MutableState<Boolean>):suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 200 ms first; if the coroutine is cancelled during this delay, neither later step
        // runs.
        delay(200L)
        // With a null controller no keyboard is shown, but the flag below is still reset.
        keyboardController?.show()
        showDismissedView.value = false
    }
}
