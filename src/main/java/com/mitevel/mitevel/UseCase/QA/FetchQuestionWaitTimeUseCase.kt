/*
 * Asks QuestionRepository for the wait time of one question by id, inside runOnIOThread, and
 * returns that result as is.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository
import javax.inject.Inject

class FetchQuestionWaitTimeUseCase @Inject constructor(val questionRepository: QuestionRepository) {
    suspend operator fun invoke(questionId: Long) = runOnIOThread { questionRepository.fetchQuestionWaitTime(questionId) }
}
