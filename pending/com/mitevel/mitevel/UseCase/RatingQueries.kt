package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Repositories.RatingRepository

class RatingQueries(
    val ratingRepository: RatingRepository
) {
    fun fetchRatingById(
        source: String,
        answerThreadId: Long,
        isDQ: Boolean,
        dqbbfilename: Long,
        isAI: Boolean,
        occurrenceId: Long,
        componentId: Long
    ) = suspend {
        // Same routing as `RatingUseCases.fetchRating`, but calls the `Alt` remote methods.
        // Unknown sources yield null.
        when {
            source == "atd" -> ratingRepository.ratingRemoteDataSource.getAdtRatingInfoAlt(
                answerThreadId,
                isDQ,
                dqbbfilename
            )
            source == "ppo" -> {
                if (isAI) ratingRepository.ratingRemoteDataSource.getPpoRatingInfoAlt("on_demand_ai_solve", occurrenceId)
                else ratingRepository.ratingRemoteDataSource.getPpoRatingInfoAlt("problem_component", componentId)
            }
            else -> null
        }
    }
}
