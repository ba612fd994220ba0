/*
 * Defers the related-questions lookup for one question to the QA service. Invoking the object
 * returns a response that carries a list of related questions.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.QA.RelatedQuestionResponse
import retrofit2.Response

class RelatedQuestionsSuspend(
    private val dataSource: QARemoteDataSource,
    private val questionId: Long
) : suspend () -> Response<List<RelatedQuestionResponse>> {
    override suspend fun invoke(): Response<List<RelatedQuestionResponse>> {
        return dataSource.qaServiceKotlin.getRelatedQuestions(questionId)
    }
}
