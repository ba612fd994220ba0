package com.mitevel.falcon.search

import io.ktor.http.Parameters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.debouncedSuggestions(query: String) {
    // debounce: wait before sending requests
    delay(300)

    val params = Parameters.build {
        append("query", query)
    }

    // Both requests run as children of this job, so cancelling it cancels both.
    launch { fetchSuggestions(params, query) }
    launch { fetchIsQuestion(params, query) }
}
