package com.mitevel.falcon.search

import com.braintreepayments.api.Y_2
import com.mitevel.falcon.API
import com.mitevel.falcon.HttpUtils
import io.ktor.http.Parameters
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Suggestions are sorted by their suggestion text, not by the order the server sends them.
 */
suspend fun loadSuggestions(params: Parameters, query: String) {
    API.post(
        "/api/v2/search/suggest/", params
    )?.also { response ->
        HttpUtils.parseJson(response)?.also { data ->
            val list = Y_2.D(data).map { d ->
                SearchSuggestion(
                    highlight = Y_2.y(Y_2.k("highlight", d)),
                    id = Y_2.t(Y_2.k("search_suggestion_id", d)),
                    source = Y_2.y(Y_2.k("source", d)),
                    suggestion = Y_2.y(Y_2.k("suggestion", d)),
                )
            }.sortedWith(compareBy { it.suggestion })

            // The check comes after the network wait, so a call that was cancelled meanwhile
            // leaves the list unchanged.
            if (currentCoroutineContext().isActive) {
                ConfigStore2.suggestionsList.value = list
                ConfigStore2.logger.i { "${list.size} autocomplete suggestions loaded for query = '$query'." }
            }
        }
    }
}
