package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.delay

// Brings the keyboard back after a short pause and hides the dismissed view.
suspend fun showKeyboardAfterDelay(
    keyboardController: SoftwareKeyboardController?,
    showDismissedView: MutableState<Boolean>
) {
    delay(200)
    // A null controller skips showing the keyboard, but the dismissed view is still hidden.
    keyboardController?.show()
    showDismissedView.value = false
}
