package com.mitevel.falcon.search

import com.mitevel.falcon.API
import com.mitevel.falcon.toJsonElementOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Send a query to the API, and update `SearchService._answerCard` with the response. If the response
 * was invalid, didn't have an answer or wasn't tutor-answered, call `getAIAnswerAndExplanation` for the query.
 */
internal suspend fun CoroutineScope.getAnswerCard(query: String) {
    // Reset answer card loading state.
    SearchService._answerCardLoadComplete.value = false
    val answerCardData = SearchRequestParams(query = query)
    val response = API.post("/api/v2/search/answer/", body = answerCardData)
    val answerCard = response?.toJsonElementOrNull()?.toAnswerCard()

    // Checked after the request returns so a cancelled job neither changes state nor starts a
    // stream.
    if (isActive) {
        SearchService._answerCardLoadComplete.value = true
        // A null card covers a failed request or an unparsable response. Blank or non-tutor
        // answers also fall back to the AI stream.
        if (answerCard != null && answerCard.answer.isNotBlank() && answerCard.isTutorAnswered) {
            SearchService._answerCard.value = answerCard
            SearchService._rootViewState.value = RootViewState.Aica
            SearchService.getAIExplanation(answerCard)
            SearchService.log.i { "AnswerCard loaded for query: $query." }
        } else {
            SearchService.log.i { "Received invalid AnswerCard for query: $query." }
            SearchService.getAIAnswerAndExplanation(query)
        }
    } else {
        // Load-complete stays false here.
        SearchService.log.i { "getAnswerCard() job was cancelled before the network request returned. Query: $query" }
    }
}
