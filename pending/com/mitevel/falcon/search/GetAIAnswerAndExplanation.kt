package com.mitevel.falcon.search

import com.mitevel.falcon.API
import io.ktor.http.Parameters

/**
 * Obtain an AI-generated answer and explanation for the given query, streamed over SSE.
 *
 * Each received message switches the root view to the AICA state and is passed to
 * `SearchService.processSSEData`.
 *
 * When the stream closes or fails, `SearchService._aiAnswerExplanationRequestInProgress` will be set to false.
 */
internal suspend fun getAIAnswerAndExplanation(query: String) {
    SearchService.log.i { "Fetching AI answer and explanation for: $query" }
    // Only the query varies. The other parameters are fixed for every request.
    val params = Parameters.build {
        append("query", query)
        append("version", "2")
        append("stream", "1")
        append("bypassSqs", "true")
    }

    // Both the close and error handlers clear the in-progress flag before reporting the end, so
    // the flag resets however the stream ends. isNewAnswerCard is true because this path runs when
    // no tutor-answered card was loaded.
    API.sseGet(
        path = "/api/v3/search/answer/ai/",
        queryParams = params,
        onMessage = { data ->
            SearchService._rootViewState.value = RootViewState.Aica
            SearchService.processSSEData(data)
        },
        onClose = {
            SearchService._aiAnswerExplanationRequestInProgress.value = false
            SearchService.sseStreamEnded(isHappyPath = true, isNewAnswerCard = true)
        },
        onError = { _: Int, _: String ->
            SearchService._aiAnswerExplanationRequestInProgress.value = false
            SearchService.sseStreamEnded(isHappyPath = false, isNewAnswerCard = true)
        },
    )
}
