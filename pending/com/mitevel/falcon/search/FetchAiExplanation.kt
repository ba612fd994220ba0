/*
 * Builds form parameters from an answer card and posts them to the AI explanation endpoint,
 * passing three callback objects built from fixed numbers to handle the result.
 */
package com.mitevel.falcon.search

import com.mitevel.mitevel.ui.rating.RatingNavLambda
import com.mitevel.falcon.API
import io.ktor.http.Parameters
import lambdas.LambdaCallback

/**
 * The version and questionType are fixed. Both IDs are sent as strings through toString.
 */
internal suspend fun fetchAiExplanation(answerCard: AnswerCard) {
    val params = Parameters.build {
        append("version", "2")
        append("questionType", "document_question")
        append("contentId", answerCard.typeId.toString())
        append("ppoId", answerCard.ppoId.toString())
    }

    ConfigStore2.logger.i { "Fetching AI explanation for ${answerCard.question}" }
    // Nothing is returned here, so any outcome of the request reaches the rest of the program only
    // through those callbacks.
    API.postWithCallbacks(
        "/api/v3/search/ai-explanation/",
        params,
        RatingNavLambda(3),
        SearchLambda(2),
        LambdaCallback(11),
    )
}
