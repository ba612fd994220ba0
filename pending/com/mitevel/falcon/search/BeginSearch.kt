package com.mitevel.falcon.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Sets the search state to the given [request]'s values.
 * If the new search has a different query than the previous one, the answer card is reset and a new one is
 * fetched; otherwise the existing answer card is kept.
 */
suspend fun CoroutineScope.beginSearch(
    request: SearchRequest,
) {
    // The lock keeps overlapping calls from interleaving job cancellation and state updates.
    sharedMutex.withLock {
        val requestParams = request.toSearchRequestParams()
        log.i { "Starting new search: $request" }

        // Cancel the jobs from the previous search set.
        searchJob?.cancel("Cancelling the old job because we are starting a new search.")

        // Add the new query to recent searches.
        _recentSearches.value = searchHistory.add(requestParams.query)

        // Start the new search job.
        launch { fetchSerp(requestParams) }

        // This compares against the previous request before searchRequest is overwritten below, so
        // a repeated query keeps its answer card.
        val shouldFetchNewAnswerCard = searchRequest?.query != request.query
        if (shouldFetchNewAnswerCard) {
            _answerCard.value = null
            fetchOrRefreshAnswerCard(request.query)
            getAnswerCardRatingReasons()
        }

        availableContentTypesJob?.cancel("Cancelling the old job because we are starting a new search.")
        // The cache is keyed by the whole request, not only the query.
        val contentTypesFromCache = contentTypeCache[request]

        if (contentTypesFromCache != null) { // use cache instead of doing a new network request.
            _availableContentTypes.value = contentTypesFromCache
            log.i { "Using cached content types: ${availableContentTypes.value}" }

        } else { // do a new network request.
            // This clears the previous search's content types while the new fetch runs.
            _availableContentTypes.value = emptyList()
            launch {
                fetchAvailableContentTypes(requestParams)
            }
        }
        searchRequest = request
    }
}
