/*
 * Reacts to a changed search query while holding the shared mutex, first cancelling the previous
 * pending job. A short query clears citations and the question flag. A longer one starts a job
 * that waits 300 ms, then loads suggestions and asks the server whether the query is a question,
 * both at once. A question result updates isQuestionState, and an AI answer is then requested
 * unless one is already running.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.readJsonBody
import com.mitevel.falcon.json
import com.mitevel.falcon.API
import io.ktor.http.Parameters
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

suspend fun AiAnswerState.SearchQueryHandlerTask(
    query: String
) = mutex.withLock {
    // Cancel any previous one-shot we launched
    ratingJob?.cancel()

    // For example, "ab" or "   " returns here with nothing launched.
    if (query.isBlank() || query.length < 3) {
        citationsState.value = emptyList()
        isQuestionState.value = false
        return@withLock
    }

    // The 300 ms delay runs inside this job, so a new call within that time cancels it before any
    // request goes out. The two inner launches are children of this job and are cancelled with it.
    ratingJob = scope.launch{
        // Debounce typing
        delay(300)

        // Use the builder API
        val queryParams: Parameters = Parameters.build {
            append("query", query)
        }

        val sQueryNoAWait=query
        launch {
            loadSuggestions(queryParams, sQueryNoAWait)
        }


        launch {
            val resp = API.request(
                endpoint = "/api/v3/parse-is-question/",
                params = queryParams,
            ) ?: return@launch

            val j = resp.readJsonBody() ?: return@launch
            val isQ = j.jsonObject["isQuestionQuery"]?.jsonPrimitive?.booleanOrNull ?: return@launch

            if (isActive) {
                isQuestionState.value = isQ
            }

            val answerJob = answerJob
            if ((answerJob == null || !answerJob.isActive)) {
                requestAiAnswer(query)
            }
        }
    }

}
