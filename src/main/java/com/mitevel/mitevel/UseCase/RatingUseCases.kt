/*
 * Builds deferred rating lookups, routed either by source or directly by content type and id.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Repositories.RatingRepository

class RatingUseCases(
    val ratingRepository: RatingRepository
) {
    fun fetchRating(
        source: String,
        answerThreadId: Long,
        isDQ: Boolean,
        dqbbfilename: Long,
        isAi: Boolean,
        occurrenceId: Long,
        componentId: Long
    ) = suspend {
        // "atd" uses the thread and DQ arguments, "ppo" uses one of the two ids, and any other
        // source gives null.
        when {
            source == "atd" -> ratingRepository.getATDRatingInfo(
                answerThreadId,
                isDQ,
                dqbbfilename
            )
            source == "ppo" -> {
                if (isAi) ratingRepository.getPPORatingInfo("on_demand_ai_solve", occurrenceId)
                else ratingRepository.getPPORatingInfo("problem_component", componentId)
            }
            else -> null
        }
    }

    /**
     * Skips the source routing, so the caller chooses the content type and id pair.
     */
    fun getRatingByContentType(contentType: String, rateId: Long) = suspend {
        ratingRepository.getPPORatingInfo(contentType, rateId)
    }
}
