/*
 * Persists whether the AI message shows, defaulting to true, and exposes it as a StateFlow.
 */
package com.mitevel.falcon

import com.russhwolf.settings.coroutines.getBooleanStateFlow
import kotlinx.coroutines.flow.StateFlow

internal object AiMessageSettings {
    val showAiMessage: StateFlow<Boolean> =
        AppPreferences.preferences.getBooleanStateFlow(appCoroutineScope(), "showAiMessage", true)

    fun dismissAiMessage() {
        // Writing this same key is what switches showAiMessage to false.
        AppPreferences.preferences.putBoolean("showAiMessage", false)
    }
}
