package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.RootViewState

/**
 * SearchViewModel function: maps a [RootViewState] and a [ChatThreadResult] to a [SearchUiAction].
 *
 * A [ChatThreadSuccess] always maps to the dismiss action. Otherwise:
 * RootViewState.Loading maps to the clear action
 * RootViewState.Aica maps to the dismiss action
 * RootViewState.ResultsOnly maps to the submit action
 *
 * @param searchMode The selected search mode.
 * @param result The current chat thread result.
 * @return The matching [SearchUiAction].
 */
internal fun mapSearchTypeFunction(searchMode: RootViewState, result: ChatThreadResult): SearchUiAction {

    // The default already covers ChatThreadSuccess, which maps to dismiss for every mode.
    var action: SearchUiAction = SearchUiAction.dismiss

    if (result !is ChatThreadSuccess) {
        when (searchMode) {
            RootViewState.Loading -> {
                action = SearchUiAction.clear
            }
            // Same value as the default, set explicitly per mode.
            RootViewState.Aica -> {
                action = SearchUiAction.dismiss
            }
            RootViewState.ResultsOnly -> {
                // Submit is only reachable when the result is not a ChatThreadSuccess.
                action = SearchUiAction.submit
            }
        }
    }

    return action
}
