/*
 * Requests more items when the bottom has been reached and no load is already running, passing the
 * index of the last laid-out item.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun LoadMoreCoroutine(
    isLoadingMoreItems: Boolean,
    loadMoreIfNecessary: (Int) -> Unit,
    listState: LazyListState,
    reachedBottom: State<*>
) {
    // reachedBottom.value is cast to Boolean and throws if it holds anything else.
    if (reachedBottom.value as Boolean && !isLoadingMoreItems) {
        // For example, 20 items gives index 19, and an empty list gives -1.
        loadMoreIfNecessary(listState.layoutInfo.totalItemsCount - 1)
    }
}
