/*
 * Holds one question id and defers the taxonomy request to the QA service, exposing it as a
 * parameterless suspend function for later invocation.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.QA.QuestionTaxonomyResponse
import retrofit2.Response

class QuestionTaxonomySuspend(
    private val dataSource: QARemoteDataSource,
    private val questionId: Long
) : suspend () -> Response<QuestionTaxonomyResponse> {
    override suspend fun invoke(): Response<QuestionTaxonomyResponse> {
        return dataSource.qaServiceKotlin.getQuestionTaxonomy(questionId)
    }
}
