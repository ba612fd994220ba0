package com.mitevel.mitevel.ui.common

import androidx.compose.foundation.lazy.I_2
import androidx.compose.runtime.u1_2

suspend fun ReachedBottomEffect(
    isLoadingMoreItems: Boolean,
    loadMoreIfNecessary: (index: Int) -> Unit,
    listState: I_2,
    reachedBottom: u1_2<Boolean>
) {
    // Returns early unless the bottom is reached and no load is in progress.
    if (!reachedBottom.value || isLoadingMoreItems) return
    loadMoreIfNecessary(listState.g().n - 1)
}
