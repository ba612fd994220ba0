/*
 * Copies each Boolean a collected flow emits into a Compose state, so UI reading that state
 * recomposes to show or hide the down arrow.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

 internal class ShowDownArrowCollector  (private val showDownArrowState: MutableState<Boolean>):FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        showDownArrowState.value = value
    }
}
