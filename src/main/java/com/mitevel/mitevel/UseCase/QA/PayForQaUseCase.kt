/*
 * Forwards a question id to QuestionRepository.payForQAUsingTutorQuestion and returns its result,
 * adding no logic.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class PayForQaUseCase(private val questionRepository: QuestionRepository) {
    suspend operator fun invoke(questionId: Long) =
        questionRepository.payForQAUsingTutorQuestion(questionId)
}
