/*
 * Turns the soft keyboard's visibility into Compose state. A layout listener on the hosting view
 * rereads the root window's IME insets after each global layout pass. It then writes OPEN or
 * CLOSED into a remembered state object, which recomposes anything reading it.
 */
package com.mitevel.mitevel.ui.state

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun keyboardAsState(): State<Keyboard> {
    // Starts as CLOSED, so readers see CLOSED until the first layout pass after the listener is
    // attached.
    val keyboardStatus = remember { mutableStateOf(Keyboard.CLOSED) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val imeInsets = ViewCompat.getRootWindowInsets(view)
            keyboardStatus.value =
                if (imeInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
                    Keyboard.OPEN
                } else {
                    Keyboard.CLOSED
                }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        // Removing the listener on dispose, or when LocalView changes, stops an old listener from
        // writing into state that is no longer used.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener) }
    }

    return keyboardStatus
}
