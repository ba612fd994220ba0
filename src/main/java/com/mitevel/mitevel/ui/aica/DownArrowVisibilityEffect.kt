/*
 * Keeps the down-arrow flag in sync with the list: the flag becomes true once the list cannot
 * scroll any further forward, that is, when the end is reached.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun DownArrowVisibilityEffect(
    listState: LazyListState,
    showDownArrowState: MutableState<Boolean>
) {
    // Keyed on Unit, so the effect keeps observing only the first listState it was given.
    LaunchedEffect(Unit) {
        snapshotFlow { listState.canScrollForward }
            .distinctUntilChanged()
            .collect { canScrollForward ->
                showDownArrowState.value = !canScrollForward
            }
    }
}
