/*
 * Forwards a question id to QuestionRepository.sendToConsumePayment and runs that call inside
 * runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.QuestionRepository
import javax.inject.Inject

class SendToConsumePaymentUseCase @Inject constructor(
    val questionRepository: QuestionRepository) {
    /**
     * As a suspend operator, it is called as useCase(questionId) from a coroutine and returns
     * whatever runOnIOThread yields.
     */
    suspend operator fun invoke(questionId: Long) =
        runOnIOThread {
            questionRepository.sendToConsumePayment(questionId)
        }
}
