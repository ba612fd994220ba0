/*
 * Under the shared mutex, cancels the previous suggestions job, then either clears the results or
 * launches a new fetch for the query.
 */
package com.mitevel.falcon.search

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal suspend fun updateSuggestions(query: String) {
    SearchService.sharedMutex.withLock {
        SearchService.suggestionsAndIsQuestionJob?.cancel()
        // Blank queries and queries under three characters reset both values without fetching.
        if (query.isBlank() || query.length < 3) {
            SearchService._suggestions.value = emptyList()
            SearchService._isQuestion.value = false
        } else {
            SearchService.suggestionsAndIsQuestionJob = SearchService.coroutineScope.launch {
                with(SearchService) { fetchSuggestions(query) }
            }
        }
    }
}
