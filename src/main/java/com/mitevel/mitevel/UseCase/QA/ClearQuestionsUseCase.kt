/*
 * Invoking it runs the question repository's syncUserAskedQuestions and returns Unit, discarding
 * any value that call produces.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class ClearQuestionsUseCase(private val questionRepository: QuestionRepository) {
    suspend operator fun invoke() {
        questionRepository.syncUserAskedQuestions()
    }
}
