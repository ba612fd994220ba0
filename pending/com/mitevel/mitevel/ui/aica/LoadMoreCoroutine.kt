package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.I_2
import androidx.compose.runtime.u1_2

suspend fun LoadMoreCoroutine(
    isLoadingMoreItems: Boolean,
    loadMoreIfNecessary: (Int) -> Unit,
    listState: I_2,
    reachedBottom: u1_2
) {
    // Asks with the last index only at the bottom and when not already loading, e.g. n = 20 passes
    // 19.
    if (reachedBottom.value as Boolean && !isLoadingMoreItems) {
        loadMoreIfNecessary(listState.g().n - 1)
    }
}
