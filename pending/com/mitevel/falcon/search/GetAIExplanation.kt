package com.mitevel.falcon.search

import com.mitevel.falcon.API
import io.ktor.http.Parameters

/**
 * Obtain an AI-generated explanation for the given AnswerCard, streamed over SSE.
 *
 * Each received message is passed to `SearchService.processSSEData`.
 */
internal suspend fun getAIExplanation(answerCard: AnswerCard) {
    val params = Parameters.build {
        append("version", "2")
        append("questionType", "document_question")
        // contentId is taken from the card's typeId.
        append("contentId", answerCard.typeId.toString())
        append("ppoId", answerCard.ppoId.toString())
    }

    SearchService.log.i { "Fetching AI explanation for ${answerCard.question}" }
    // Unlike getAIAnswerAndExplanation, this neither sets the root view nor touches the
    // in-progress flag. isNewAnswerCard is false because an existing card is being explained.
    API.sseGet(
        path = "/api/v3/search/ai-explanation/",
        queryParams = params,
        onMessage = SearchService::processSSEData,
        onClose = {
            SearchService.sseStreamEnded(isHappyPath = true, isNewAnswerCard = false)
        },
        onError = { _: Int, _: String ->
            SearchService.sseStreamEnded(isHappyPath = false, isNewAnswerCard = false)
        }
    )
}
