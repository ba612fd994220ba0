/*
 * Loads rating info for one content item and publishes it on ratingSubmitted, caching the
 * converted copy in ratingReasons.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import app.model2.RatingInfo2

class LoadRatingInfoLambda(private val viewModel: RatingViewModel, private val source: String, private val componentId: Long, private val answerThreadId: Long, private val occurrenceId: Long, private val isDQ: Boolean, private val dqbbfilename: Long, private val isAi: Boolean) {
    suspend operator fun invoke() {

            val result = viewModel.getRatingInfoUseCase(source, componentId, answerThreadId, occurrenceId, isDQ, dqbbfilename, isAi)

            if (result is Result.Success) {
                // A Success with null data sets ratingReasons to null.
                viewModel.ratingReasons = result.data?.let { RatingInfo2(it.rating, it.likes, it.dislikes, it.rateByCurrentUser) }

                viewModel.ratingSubmitted.value = RatingInfoLoadedState(viewModel.ratingReasons)
            } else {
                // On failure ratingReasons keeps its previous value even though observers receive
                // null.
                viewModel.ratingSubmitted.value = RatingInfoLoadedState(null)
            }

    }
}
