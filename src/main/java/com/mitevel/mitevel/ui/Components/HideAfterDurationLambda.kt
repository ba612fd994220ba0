/*
 * Waits duration milliseconds, clears isVisible, then calls onHidden; cancellation during the wait
 * skips both.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideAfterDurationLambda(duration: Long, onHidden: () -> Unit, isVisible: MutableState<Boolean>) {
    delay(duration)
    isVisible.value = false
    onHidden()
}
