/*
 * Runs a debounced school search for one query and publishes the decoded results to the view
 * model's suggestions state. Each call cancels the previous search job first, so only the newest
 * query can change the state.
 */
package com.mitevel.falcon.autocomplete

import co.touchlab.kermit.Logger
import com.mitevel.falcon.API
import io.ktor.client.call.body
import io.ktor.http.Parameters
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class SchoolSearchHandler(
    private val viewModel: AutocompleteViewModel,
    private val query: String
) {
    fun search() {
        // Cancelling before the blank check means that clearing the field also stops an older
        // search that is still running.
        viewModel.searchJob?.cancel()
        if (query.isBlank()) {
            viewModel.suggestionsState.value = emptyList()
            return
        }
        viewModel.searchJob = viewModel.httpClient.launch {
            // Debounce: a newer query cancels this job while it is still waiting here
            delay(300)

            val params = Parameters.build { append("q", query) }
            // A null response ends the job and leaves the current suggestions unchanged.
            val response = API.get("/api/v1/schools/", params) ?: return@launch
            val decodedSuggestions: List<SchoolSuggestion>? = try {
                response.body<List<SchoolSuggestion>>()
            } catch (e: Throwable) {
                // If decoding fails, the error is logged and the old suggestions are kept.
                Logger.e(e) { "$response cannot be decoded to ${List::class.qualifiedName}" }
                null
            }

            // The isActive check stops a job that was cancelled after its request finished from
            // overwriting results for a newer query.
            if (decodedSuggestions != null && isActive) {
                viewModel.suggestionsState.value = decodedSuggestions
                viewModel.logger.i { "${viewModel.suggestions.value.size} school suggestions loaded for query: $query" }
            }
        }
    }
}
