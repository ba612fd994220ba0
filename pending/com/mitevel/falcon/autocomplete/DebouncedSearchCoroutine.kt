/*
 * Runs a course search for a school after a short pause, so that only the last query typed in
 * quick succession reaches the server. Each call cancels the previous searchJob. A blank query
 * just clears pending results. Otherwise the call starts a coroutine in httpClient's scope that
 * waits, queries the search endpoint, decodes the results field into CourseSuggestion items and
 * stores them in pendingResultsState.
 */
package com.mitevel.falcon.autocomplete

import com.mitevel.falcon.API
import com.mitevel.falcon.json
import com.mitevel.falcon.jsonField
import com.mitevel.falcon.readJsonBody
import io.ktor.http.ParametersBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.decodeFromJsonElement
import logging.Log
import logging.LogSeverity

internal fun AutocompleteViewModel.debouncedSearch(schoolId: Long, query: String) {
    searchJob?.cancel(null)
    if (query.isBlank()) {
        pendingResultsState.value = emptyList()
        return
    }

    searchJob = httpClient.launch {
        // Debounce: a newer query cancels this job while it waits
        delay(300)
        // Reached only if no newer call cancelled the job during the 300 ms delay: typing "ca"
        // then "cal" 100 ms apart sends only "cal".
        val params = ParametersBuilder()
        params.append("q", query)
        params.append("schoolId", schoolId.toString())
        val headers = params.build()
        val response = API.request(
            "/api/v1/courses/search/",
            headers
        ) ?: return@launch

        // A missing response, body or results field ends the job quietly, leaving earlier results
        // in place.
        val body = readJsonBody(response) ?: return@launch
        val results = jsonField("results", body) ?: return@launch
        val courses = try {
            json.decodeFromJsonElement<List<CourseSuggestion>>(results)
        } catch (e: Throwable) {
            if (Log.config.minSeverity <= LogSeverity.Error) {
                Log.processLog(
                    LogSeverity.Error,
                    "",
                    "$results cannot be decoded to ${List::class.simpleName}",
                    e
                )
            }
            null
        }
        courses?.let {
            // Keeps a job cancelled after decoding from overwriting results of a newer query.
            if (isActive) {
                pendingResultsState.value = it
                val tag = logger.tag
                if (logger.config.minSeverity <= LogSeverity.Info) {
                    logger.processLog(
                        LogSeverity.Info,
                        tag,
                        "${suggestions.value.size} course suggestions loaded for query: $query",
                        null
                    )
                }
            }
        }
    }
}
