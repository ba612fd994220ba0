package com.mitevel.falcon.search

import kotlinx.coroutines.cancel

/**
 * Cancels the running answer card jobs, clears the AI answer explanation and citations,
 * and fetches the answer card for [query].
 */
fun fetchOrRefreshAnswerCard(query: String) {
    // Cancel the old jobs before resetting the explanation and citations.
    answerCardJob?.cancel("Cancelling the old job because we are starting a new search.")
    aiAnswerExplanationJob?.cancel("Cancelling the old job because we are starting a new search.")
    _aiAnswerExplanation.value = ""
    _aiAnswerDocumentCitations.value = emptyList()
    getAnswerCard(query, )
}
