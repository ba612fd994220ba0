package com.mitevel.falcon.search

import com.mitevel.falcon.API
import com.mitevel.falcon.json
import com.mitevel.falcon.toJsonElementOrNull

import kotlinx.serialization.json.decodeFromJsonElement

/**
 * With no card, citations are published separately instead of merged into a card.
 */
internal suspend fun loadDocumentCitations(card: AnswerCard?, maxCitations: Int) {
    val textFromAnswer = SearchService.aiAnswerExplanation.value
    val response = API.post(
        "/api/v3/semantic-search/document-citations/",
        DocumentCitationsRequestBody(textFromAnswer)
    ) ?: return
    val resJson = response.toJsonElementOrNull() ?: return

    // Undecodable responses count as zero citations, so the update below still runs.
    val sourceDocuments = try {
        json.decodeFromJsonElement<List<AnswerCard.SourceDocument>>(resJson)
    } catch (e: Exception) {
        emptyList()
    }

    SearchService.log.i { "Loaded ${sourceDocuments.size} document citations" }

    // Card citations come first, so the cap trims fetched ones: 3 on the card, 4 fetched, cap 5
    // keeps 3 plus 2.
    if (card != null) {
        // merge with citations from the card response
        SearchService._answerCard.value = card.copy(
            sourceDocuments = (card.sourceDocuments + sourceDocuments).take(maxCitations)
        )
    } else {
        SearchService._aiAnswerDocumentCitations.value = sourceDocuments.take(maxCitations)
    }
}
