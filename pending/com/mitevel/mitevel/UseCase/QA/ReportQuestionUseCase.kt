package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse
import com.mitevel.mitevel.DataSource.Remote.ReportContentCall
import com.mitevel.mitevel.Repositories.RatingRepository

class ReportQuestionUseCase(private val ratingRepository: RatingRepository) {
    /**
     * Content type is fixed to "question"; threadId, both reasons and text pass through unchanged.
     */
    suspend operator fun invoke(threadId: Long, primaryReason: String, secondaryReason: String, text: String) =
        unwrapResponse(ReportContentCall(ratingRepository.remoteDataSource, "question", threadId, primaryReason, secondaryReason, text))
}
