package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse
import com.mitevel.mitevel.DataSource.Remote.StartQuestionFlowCall
import com.mitevel.mitevel.Repositories.QuestionRepository

class DeleteQuestionUseCase(private val questionRepository: QuestionRepository) {
    /**
     * Block body discards whatever unwrapResponse returns, so callers always receive Unit.
     */
    suspend operator fun invoke(questionId: Long) {
        unwrapResponse(StartQuestionFlowCall(questionRepository.questionRemoteDataSource, questionId))
    }
}
