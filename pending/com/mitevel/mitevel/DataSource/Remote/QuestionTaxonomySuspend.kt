package com.mitevel.mitevel.DataSource.Remote

import retrofit2.Response

class QuestionTaxonomySuspend(
    private val dataSource: QARemoteDataSource,
    private val questionId: Long
) : suspend () -> Response<List<QuestionTaxonomy>?> {
    /**
     * Deferred taxonomy request for one question, sent only on invoke.
     */
    override suspend fun invoke(): Response<List<QuestionTaxonomy>?> {
        return dataSource.service.getQuestionTaxonomy(questionId)
    }
}
