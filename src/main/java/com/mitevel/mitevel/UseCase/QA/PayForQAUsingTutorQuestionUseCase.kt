/*
 * Forwards a question id to QuestionRepository.payForQAUsingTutorQuestion and runs that call
 * inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository
import javax.inject.Inject

class PayForQAUsingTutorQuestionUseCase @Inject constructor(
    val questionRepository: QuestionRepository) {
    suspend operator fun invoke(questionId: Long) = runOnIOThread{
        // The extra parentheses around questionId change nothing; the id is passed through as is.
        questionRepository.payForQAUsingTutorQuestion((questionId))
    }
}
