package com.mitevel.mitevel.DataSource.Remote

import retrofit2.Response

class RelatedQuestionsSuspend(
    private val dataSource: QARemoteDataSource,
    private val questionId: Long
) : suspend () -> Response<RelatedQuestionsResponse?> {
    /**
     * Deferred related-questions lookup for one question; nothing is requested until invoke.
     */
    override suspend fun invoke(): Response<RelatedQuestionsResponse?> {
        return dataSource.service.getRelatedQuestions(questionId)
    }
}
