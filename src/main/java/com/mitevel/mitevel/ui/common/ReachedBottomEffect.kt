/*
 * Calls `loadMoreIfNecessary` with the last list index once the bottom is reached and no load is
 * running.
 */
package com.mitevel.mitevel.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun ReachedBottomEffect(
    isLoadingMoreItems: Boolean,
    loadMoreIfNecessary: (index: Int) -> Unit,
    listState: LazyListState,
    reachedBottom: State<Boolean>
) {
    if (!reachedBottom.value || isLoadingMoreItems) return
    // With an empty list, -1 is passed.
    loadMoreIfNecessary(listState.layoutInfo.totalItemsCount - 1)
}
