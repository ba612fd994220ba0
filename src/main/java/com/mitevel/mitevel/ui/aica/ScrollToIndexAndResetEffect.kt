/*
 * Animates the list to an item, then clears the follow-up loading flag only after the scroll
 * finishes, since animateScrollToItem suspends until it is done.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.LazyListState
import com.mitevel.mitevel.ui.search.SearchViewModel

suspend fun ScrollToIndexAndResetEffect(
    listState: LazyListState,
    index: Int,
    searchViewModel: SearchViewModel
) {
    listState.animateScrollToItem(index)  // <-- Scrolls to the specific index
    searchViewModel.isFollowUpLoading.value = false
}
