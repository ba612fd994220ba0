/*
 * Jumps the list without animation to the view model's current message index whenever the progress
 * flag turns true, then clears the follow-up loading flag.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.mitevel.mitevel.ui.search.SearchViewModel

@Composable
fun ScrollToIndexEffect(
    shouldScrollToIndexInProgress: State<Boolean>,
    listState: LazyListState,
    searchViewModel: SearchViewModel
) {
    // Keyed on the flag's value, so the effect restarts on each change, and a change to false does
    // nothing.
    LaunchedEffect(shouldScrollToIndexInProgress.value) {
        if (shouldScrollToIndexInProgress.value)
        {
            listState.scrollToItem(searchViewModel.currentMessageIndex)
            searchViewModel.isFollowUpLoading.value = false

        }
    }
}
