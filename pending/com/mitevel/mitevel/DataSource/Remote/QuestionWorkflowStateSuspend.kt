package com.mitevel.mitevel.DataSource.Remote

import retrofit2.Response

class QuestionWorkflowStateSuspend(
    private val dataSource: QARemoteDataSource,
    private val questionId: Long
) : suspend () -> Response<QuestionStateResponse?> {
    /**
     * Deferred workflow-state request for one question, sent only on invoke.
     */
    override suspend fun invoke(): Response<QuestionStateResponse?> {
        return dataSource.service.getQuestionWorkflowState(questionId)
    }
}
