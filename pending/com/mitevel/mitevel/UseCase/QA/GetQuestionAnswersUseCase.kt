package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse
import com.mitevel.mitevel.DataSource.Remote.SendToConsumePayment
import com.mitevel.mitevel.Repositories.QuestionRepository

class GetQuestionAnswersUseCase(private val questionRepository: QuestionRepository) {
    suspend operator fun  invoke(questionId: Long) =
        unwrapResponse(SendToConsumePayment(questionRepository.questionRemoteDataSource, questionId))
}
