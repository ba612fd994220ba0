/*
 * Packages one AI answer-or-explanation request to the document service as a parameterless suspend
 * function, holding its arguments so a response-handling helper can invoke it later.
 */
package com.mitevel.mitevel.DataSource.Remote

import retrofit2.Response

class AnswerExplanationSuspend(
    private val dataSource: DocumentRemoteDataSource,
    private val ppoId: Long,
    private val documentHash: String,
    private val getExplanationOnly: Boolean,
    private val answerText: String
) : suspend () -> Response<GeminiExplanation?> {
    override suspend fun invoke(): Response<GeminiExplanation?> {
        return dataSource.documentService.getAnswerOrExplanationFromAI(ppoId, documentHash, getExplanationOnly, answerText)
    }
}
