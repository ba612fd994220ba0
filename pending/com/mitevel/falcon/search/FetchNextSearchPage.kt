package com.mitevel.falcon.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Holding sharedMutex makes the checks and the fetchSerp call one step with respect to other
 * holders of the same lock.
 */
suspend fun SearchService.loadMoreResultsIfNecessary(lastItemInView: Int) {
    withContext(Dispatchers.Default) {
        sharedMutex.withLock {
            val localSearchRequestParams = searchRequestParams
            if (localSearchRequestParams == null) {
                // No search request yet.
                return@withLock
            }
            // The trigger is set on the shared params object before the checks below, so it
            // changes even when no fetch follows.
            localSearchRequestParams.trigger = "pagination"
            // With 20 results loaded, fetching starts once lastItemInView reaches 15.
            if (lastItemInView < _results.value.size - 5) {
                // Not within 5 items of the last loaded item yet.
                return@withLock
            } else if (_allResultsLoaded.value) {
                // All results have been loaded already.
                return@withLock
            } else if (searchJob?.isActive == true) {
                // A search API call is already in progress.
                return@withLock
            }
            log.i { "Fetching next page of search results. Query: ${localSearchRequestParams.query}" }
            fetchSerp(localSearchRequestParams)
        }
    }
}
