/*
 * Holds a QuestionRepository that FetchQuestionExtraFunction uses to fetch related questions.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.QuestionRepository

class   QuestionExtraUseCase(
    val questionRepository: QuestionRepository
)
