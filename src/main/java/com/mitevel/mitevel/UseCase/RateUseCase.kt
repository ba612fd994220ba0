/*
 * Sends a rating value, optional comment and optional reasons to RatingRepository.rate inside
 * runOnIOThread, so callers get a Result<Unit>. The first invoke overload picks which of three ids
 * to send from contentType; the second takes the id directly and skips that choice. Both pass
 * dQDbfilename through untouched.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.RatingReasonsObject
import com.mitevel.mitevel.Repositories.RatingRepository
import javax.inject.Inject

class RateUseCase @Inject constructor(private val ratingRepository: RatingRepository) {
    suspend operator fun invoke(
        contentType: String,
        componentId: Long,
        answerThreadId: Long,
        occurrenceId: Long,
        dQDbfilename: Long,
        ratingValue: String,
        comment: String?,
        reasons: MutableList<RatingReasonsObject.ReasonObject>?
    ) :
            Result<Unit> {
        return runOnIOThread {
            // The id to rate depends on the kind of content
            val id: Long
            // Other types fall back to componentId. For example, "answers" sends
            // answerThreadId and ignores occurrenceId and componentId.
            id = when(contentType) {
                "answers" -> {
                    answerThreadId
                }
                "on_demand_ai_solve" -> {
                    // "on_demand_ai_solve" sends occurrenceId, the same pairing
                    // GetRatingInfoUseCase uses when isAI is true.
                    occurrenceId
                }
                else -> {
                    componentId
                }
            }
            // comment and reasons may be null and are forwarded as they are.
            ratingRepository.rate(contentType, id, dQDbfilename, ratingValue, comment, reasons)
        }
    }

    /**
     * contentType is not matched in this overload, so rateId reaches the repository as given,
     * whatever the type.
     */
    suspend operator fun invoke(
        contentType: String,
        rateId: Long,
        dQDbfilename: Long,
        ratingValue: String,
        comment: String?,
        reasons: MutableList<RatingReasonsObject.ReasonObject>?
    ) :
            Result<Unit> {
        return runOnIOThread {
            ratingRepository.rate(contentType, rateId, dQDbfilename, ratingValue, comment, reasons)
        }
    }
}
