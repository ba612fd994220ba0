@file:JvmName("FalconKt")

package com.mitevel.falcon

import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The same preferences as AppPreferences (the package's default file).
 */
val settings: ObservableSettings = AppPreferences.preferences

// Calls block with the previous and the new user on every emission of the user flow
fun CoroutineScope.onUserUpdate(block: (oldValue: User, newValue: User) -> Unit) {
    launch {
        // A StateFlow replays its current value first, so block is first called with the same user
        // twice.
        var oldValue = Falcon.user.value
        Falcon.user.collect { newValue ->
            block(oldValue, newValue)
            oldValue = newValue
        }
    }
}
