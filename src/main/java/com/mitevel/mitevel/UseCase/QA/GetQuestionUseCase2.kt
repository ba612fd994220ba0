/*
 * Holds the question repository GetQuestionAction uses to fetch question data.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class GetQuestionUseCase2(val questionRepository: QuestionRepository) {
}
