/*
 * Defers a batched workflow-state lookup for several question ids and returns an untyped response
 * body that the caller must interpret.
 */
package com.mitevel.mitevel.DataSource.Remote

import retrofit2.Response

class MultiQuestionWorkflowStateSuspend(
    private val dataSource: QARemoteDataSource,
    private val questionIdList: List<Long>
) : suspend () -> Response<Any> {
    override suspend fun invoke(): Response<Any> {
        return dataSource.qaServiceKotlin.getQuestionsWorkflowStatesForMultipleQuestions(questionIdList)
    }
}
