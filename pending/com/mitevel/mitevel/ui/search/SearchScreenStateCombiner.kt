/*
 * Maps the root view state and the chat thread id state to a single search screen state.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.ui.search.SearchViewModel.ChatThreadIdState
import com.mitevel.mitevel.ui.search.SearchViewModel.SearchUIState
import com.mitevel.falcon.search.RootViewState

private class SearchScreenStateCombiner {
    operator fun invoke(state: RootViewState, chatThreadIdState: ChatThreadIdState): SearchUIState =
        if (chatThreadIdState is ChatThreadIdState.Success)
            SearchUIState.AICAScreen
        else when (state) {
            RootViewState.Loading -> SearchUIState.Loading
            RootViewState.Aica -> SearchUIState.AICAScreen
            RootViewState.ResultsOnly -> SearchUIState.SearchResultsScreen
        }
}
