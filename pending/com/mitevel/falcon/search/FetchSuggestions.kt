package com.mitevel.falcon.search

import com.mitevel.falcon.API
import com.mitevel.falcon.toJsonElementOrNull

import io.ktor.http.Parameters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.fetchSuggestions(params: Parameters, query: String) {
    val response = API.get("/api/v2/search/suggest/", params) ?: return
    val resJson = response.toJsonElementOrNull() ?: return
    val suggestions = resJson.toSearchSuggestions() ?: return
    // The request can finish after a newer query cancelled this job; publishing then would show
    // suggestions for the old query.
    if (!isActive) return // cancelled before completion
    SearchService._suggestions.value = suggestions
    SearchService.log.i { "${suggestions.size} autocomplete suggestions loaded for query = '$query'." }
}
