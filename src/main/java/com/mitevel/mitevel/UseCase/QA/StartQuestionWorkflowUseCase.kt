/*
 * Asks QuestionRepository to start the flow for one question id, inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository

import javax.inject.Inject

class StartQuestionWorkflowUseCase @Inject constructor(private val questionRepository: QuestionRepository) {
    /**
     * Returns the Result from the runOnIOThread block unchanged.
     */
    suspend operator fun invoke(questionId: Long): Result<Unit> = runOnIOThread {
        questionRepository.startQuestionFlow(questionId)
    }
}
