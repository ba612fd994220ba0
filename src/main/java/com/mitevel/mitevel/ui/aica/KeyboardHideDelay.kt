/*
 * Waits 200 ms, then hides the software keyboard if a controller exists and sets showDismissedView
 * to false. It must be called from a coroutine.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

suspend fun KeyboardHideDelay(
    keyboardController: SoftwareKeyboardController?,
    showDismissedView: MutableState<Boolean>
) {
    delay(200)
    keyboardController?.hide()
    showDismissedView.value = false
}
