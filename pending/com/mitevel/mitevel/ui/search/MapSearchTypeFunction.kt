package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.SearchMode

/**
 * SearchViewModel function: maps a [SearchMode] and a [ChatThreadResult] to a [SearchUiAction].
 *
 * A [ChatThreadSuccess] always maps to the dismiss action. Otherwise:
 * SearchMode.FILES maps to the clear action
 * SearchMode.QUIZZES maps to the dismiss action
 * SearchMode.AI maps to the submit action
 *
 * @param searchMode The selected search mode.
 * @param result The current chat thread result.
 * @return The matching [SearchUiAction].
 */
internal fun mapSearchTypeFunction(searchMode: SearchMode, result: ChatThreadResult): SearchUiAction {

    // The default already covers ChatThreadSuccess, which maps to dismiss for every mode.
    var action: SearchUiAction = SearchUiAction.dismiss

    if (result !is ChatThreadSuccess) {
        when (searchMode) {
            SearchMode.FILES -> {
                action = SearchUiAction.clear
            }
            // Same value as the default, set explicitly per mode.
            SearchMode.QUIZZES -> {
                action = SearchUiAction.dismiss
            }
            SearchMode.AI -> {
                // Submit is only reachable when the result is not a ChatThreadSuccess.
                action = SearchUiAction.submit
            }
        }
    }

    return action
}
