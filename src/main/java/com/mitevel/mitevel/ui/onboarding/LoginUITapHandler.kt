/*
 * Pointer handler that clears focus on any tap in the area it is attached to, so a focused input
 * loses focus when the user taps elsewhere.
 */
package com.mitevel.mitevel.ui.onboarding

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class LoginUITapHandler internal constructor(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
