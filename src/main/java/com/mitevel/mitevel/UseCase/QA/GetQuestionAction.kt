/*
 * Fetches one question's data by id through the use case's question repository.
 */
package com.mitevel.mitevel.UseCase.QA

class GetQuestionAction(private val getQuestionUseCase2: GetQuestionUseCase2, private val questionId: Long) {
    suspend operator fun invoke() = getQuestionUseCase2.questionRepository.getQuestionData(questionId)
}
