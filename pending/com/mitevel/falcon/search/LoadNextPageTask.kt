package com.mitevel.falcon.search

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun AiAnswerState.LoadNextPageTask(lastItemInView: Int) = mutex.withLock {
    // currentSP is the same object as searchParams, so trigger is changed even when the fetch is
    // skipped.
    val currentSP = searchParams ?: return@withLock   // snapshot the current request

    // Tag this request as a "next page" call
    currentSP.trigger = "pagination"

    // Skip unless near the end of the list and nothing else is in progress
    if (lastItemInView < (relatedItemsState.value.size - 5)) return@withLock
    if (ratingInProgressState.value) return@withLock
    if (contentJob?.isActive == true) return@withLock

    logger.i { "Fetching next page of search results. Query: ${currentSP.query}" }

    // Launch the actual next-page request as its own coroutine
    contentJob = scope.launch { StartupLoader(currentSP) }
}
