package com.mitevel.falcon.search

import com.mitevel.falcon.API
import com.mitevel.falcon.getBooleanOrNull
import com.mitevel.falcon.getOrNull
import com.mitevel.falcon.toJsonElementOrNull

import io.ktor.http.Parameters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.fetchIsQuestion(params: Parameters, query: String) {
    val response = API.get("/api/v3/parse-is-question/", params) ?: return
    val resJson = response.toJsonElementOrNull() ?: return
    // A missing or non-boolean isQuestionQuery returns here without starting the AI answer.
    val isQuestionQuery = resJson.getOrNull("isQuestionQuery")?.getBooleanOrNull() ?: return
    // Cancellation only skips the flag update; the AI answer check below still runs.
    if (isActive) {
        SearchService._isQuestion.value = isQuestionQuery
    }
    // start fetching the AI answer and explanation unless it is already running
    if (SearchService.aiAnswerExplanationJob?.isActive != true) {
        SearchService.getAIAnswerAndExplanation(query)
    }
}
