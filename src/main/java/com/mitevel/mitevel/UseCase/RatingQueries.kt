/*
 * Builds a deferred rating lookup that picks the repository method by source string.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Repositories.RatingRepository

class RatingQueries(
    val ratingRepository: RatingRepository
) {
    /**
     * Returns a suspend lambda, so the arguments are captured now and the repository is called
     * only when it runs.
     */
    fun fetchRatingById(
        source: String,
        answerThreadId: Long,
        isDQ: Boolean,
        dqbbfilename: Long,
        isAI: Boolean,
        occurrenceId: Long,
        componentId: Long
    ) = suspend {
        // Same routing as `RatingUseCases.fetchRating`, through the same repository methods.
        // Unknown sources yield null.
        when {
            source == "atd" -> ratingRepository.getATDRatingInfo(
                answerThreadId,
                isDQ,
                dqbbfilename
            )
            source == "ppo" -> {
                // The AI flag picks both the content type and the id: the AI path uses
                // occurrenceId, the other uses componentId.
                if (isAI) ratingRepository.getPPORatingInfo("on_demand_ai_solve", occurrenceId)
                else ratingRepository.getPPORatingInfo("problem_component", componentId)
            }
            else -> null
        }
    }
}
