/*
 * Holds one question id and defers the workflow-state request to the QA service until it is
 * invoked, so the call can be passed to generic response handling.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.QuestionWorkflowStateResponse
import retrofit2.Response

class QuestionWorkflowStateSuspend(
    private val dataSource: QARemoteDataSource,
    private val questionId: Long
) : suspend () -> Response<QuestionWorkflowStateResponse> {
    override suspend fun invoke(): Response<QuestionWorkflowStateResponse> {
        return dataSource.qaServiceKotlin.getQuestionWorkflowState(questionId)
    }
}
