/*
 * Holds a QuestionRepository that FetchQuestionFunction reads workflow states through.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class QuestionDeleteUseCase(
    val questionRepository: QuestionRepository
)
