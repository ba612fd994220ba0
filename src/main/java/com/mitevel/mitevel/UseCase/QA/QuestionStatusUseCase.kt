/*
 * Holds a QuestionRepository that FetchQuestionStatusFunction queries for one question's workflow
 * state.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class QuestionStatusUseCase (
    val questionRepository: QuestionRepository
)
