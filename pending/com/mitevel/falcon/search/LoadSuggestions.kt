/*
 * Posts the query parameters to the suggest endpoint, maps each JSON entry to a SearchSuggestion
 * sorted by suggestion text, and publishes the list to ConfigStore2.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.readJsonBody
import com.mitevel.falcon.get
import com.mitevel.falcon.getInt
import com.mitevel.falcon.getString
import com.mitevel.falcon.list
import com.mitevel.falcon.API
import io.ktor.http.Parameters
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun loadSuggestions(params: Parameters, query: String) {
    // A null response or body means nothing is published and the previous list stays.
    API.post(
        "/api/v2/search/suggest/", params
    )?.also { response ->
        response.readJsonBody()?.also { data ->
            val list = data.list().map { d ->
                SearchSuggestion(
                    highlight = d.get("highlight").getString(),
                    id = d.get("search_suggestion_id").getInt(),
                    source = d.get("source").getString(),
                    suggestion = d.get("suggestion").getString(),
                )
            }.sortedWith(compareBy { it.suggestion })

            // Skips the update when the calling coroutine was cancelled during the request, so
            // stale results are not shown.
            if (currentCoroutineContext().isActive) {
                ConfigStore2.suggestionsList.value = list
                ConfigStore2.logger.i { "${list.size} autocomplete suggestions loaded for query = '$query'." }
            }
        }
    }
}
