/*
 * Sets the title flag from the list's scroll position: it is true once the first visible item
 * index is above 1 (for example 2) and false at 0 or 1.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

@Composable
fun TitleVisibilityEffect(
    listState: LazyListState,
    titleVisible: MutableState<Boolean>
) {
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index -> titleVisible.value = index > 1 }
    }
}
