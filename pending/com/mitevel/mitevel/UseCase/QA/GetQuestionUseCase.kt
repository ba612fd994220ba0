package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse
import com.mitevel.mitevel.DataSource.Remote.PayForQuestionAction
import com.mitevel.mitevel.Repositories.QuestionRepository

class GetQuestionUseCase(private val questionRepository: QuestionRepository) {
    suspend operator fun invoke(questionId: Long) =
        unwrapResponse(PayForQuestionAction(questionRepository.questionRemoteDataSource, questionId))
}
