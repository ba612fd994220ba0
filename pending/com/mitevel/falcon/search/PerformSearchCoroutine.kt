/*
 * Starts a new search under ConfigStore2.mutex, so overlapping calls run one at a time. It cancels
 * the old content job and launches a new one, refreshes the answer card only when the query
 * changed, cancels the tracking job, and fills the content type counts from cache or by fetching.
 * pendingRequest is written last, so the query comparison above sees the previous search's query.
 */
package com.mitevel.falcon.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun CoroutineScope.performSearch(
    request: SearchRequest
) {
    ConfigStore2.mutex.withLock {
        val params = request.toRequestParams()

        ConfigStore2.logger.info { "Starting new search: $request" }
        ConfigStore2.contentJob?.cancel("Cancelling the old job because we are starting a new search.")
        launch { startSearchJob(params) }

        // Start the answer card request when the query differs from the last search.
        if (ConfigStore2.pendingRequest?.query != request.query) {
            ConfigStore2.answerCardState.value = null
            val query = request.query
            ConfigStore2.scope.launch { StartSearchJob2(query) }

            // Suggestions are requested only when none are held yet.
            if (ConfigStore2.suggestions.value.isEmpty()) {
                ConfigStore2.scope.launch { ReadAnswerCard(2) }
            }
        }

        ConfigStore2.trackingJob?.cancel("Cancelling the old job because we are starting a new search.")

        // Update the content type counts.
        val cachedContentTypes = ConfigStore2.cache.c[CourseSearchKey(request)]
        if (cachedContentTypes != null) {
            ConfigStore2.availableContentTypesState.value = cachedContentTypes
            ConfigStore2.logger.info { "Using cached content types: ${ConfigStore2.availableContentTypes.value}" }
        } else {
            // Counts are cleared first so the last search's values don't show while the fetch
            // runs.
            ConfigStore2.availableContentTypesState.value = listOf()
            launch { fetchContentTypesJob(params) }
        }
        ConfigStore2.pendingRequest = request
    }
}
