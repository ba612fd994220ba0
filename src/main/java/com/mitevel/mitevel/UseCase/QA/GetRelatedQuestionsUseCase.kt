/*
 * Fetches the questions related to a given question id by delegating to QuestionRepository.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository
import javax.inject.Inject

class GetRelatedQuestionsUseCase @Inject constructor (val questionRepository: QuestionRepository) {
    /**
     * The repository call is wrapped in runOnIOThread, and invoke is suspend, so it must be called
     * from a coroutine.
     */
    suspend operator fun invoke(questionId: Long) = runOnIOThread {
        questionRepository.getRelatedQuestions(questionId)
    }
}
