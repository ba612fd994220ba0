/*
 * Fetches one question's workflow state by its id through the injected QuestionRepository.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository
import javax.inject.Inject

class GetQuestionWorkflowStateUseCase @Inject constructor(private val questionRepository: QuestionRepository) {
    /**
     * Callers write useCase(id) from a coroutine, and the repository lookup runs inside
     * runOnIOThread.
     */
    suspend operator fun invoke(questionId: Long) = runOnIOThread{questionRepository.getQuestionWorkflowState(questionId)}
}
