/*
 * Invoking it passes the question id to the repository's startQuestionFlow and returns Unit
 * regardless of that call's result.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class DeleteQuestionUseCase(private val questionRepository: QuestionRepository) {
    suspend operator fun invoke(questionId: Long) {
        questionRepository.startQuestionFlow(questionId)
    }
}
