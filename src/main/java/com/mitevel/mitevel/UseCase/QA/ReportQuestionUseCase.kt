/*
 * Files a report on a question thread through the rating repository, running the call inside
 * runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.RatingRepository

class ReportQuestionUseCase(private val ratingRepository: RatingRepository) {
    /**
     * The content type is fixed to the string "question"; the thread id, both reasons and the free
     * text pass through unchanged.
     */
    suspend operator fun invoke(threadId: Long, primaryReason: String, secondaryReason: String, text: String) =
        runOnIOThread { ratingRepository.reportContent("question", threadId, primaryReason, secondaryReason, text) }
}
