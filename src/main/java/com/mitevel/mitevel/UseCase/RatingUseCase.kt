/*
 * Sends a content rating, with its value, comment and reason list, to RatingRepository.rate. One
 * entry point picks the rated id from the content type, and the other takes the id directly. Both
 * copy the reasons into a mutable list before the call and return the repository's nullable result
 * unchanged.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Repositories.RatingRepository
import com.mitevel.mitevel.Models.RatingReasonsObject

class RatingUseCase(private val ratingRepository: RatingRepository) {

    suspend fun submitRatingWithReasons(
        contentType: String,
        answerThreadId: Long,
        occurrenceId: Long,
        componentId: Long,
        dQDbfilename: Long,
        ratingValue: String,
        comment: String,
        reasons: List<RatingReasonsObject.ReasonObject>
    ): Any? {
        // Which id is rated depends on the kind of content
        val rateId = when (contentType) {
            "answers" -> answerThreadId
            "on_demand_ai_solve" -> occurrenceId
            else -> componentId
        }
        // For example, contentType "answers" with answerThreadId 12 rates id 12 and ignores the
        // other ids; any type not listed falls back to componentId.
        return ratingRepository.rate(contentType, rateId, dQDbfilename, ratingValue, comment, reasons.toMutableList())
    }

    /**
     * Use this when the caller already knows the id, because no content-type mapping is applied.
     */
    suspend fun submitRatingById(
        contentType: String,
        rateId: Long,
        dQDbfilename: Long,
        ratingValue: String,
        comment: String,
        reasons: List<RatingReasonsObject.ReasonObject>
    ): Any? {
        return ratingRepository.rate(contentType, rateId, dQDbfilename, ratingValue, comment, reasons.toMutableList())
    }

}
