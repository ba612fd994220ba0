/*
 * Holds the question repository GetQuestionDetailsAction uses to fetch auto-answers.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class GetQuestionDetailsUseCase(val questionRepository: QuestionRepository) {
}
