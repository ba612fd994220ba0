package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.UseCase.FetchRatingByIdUseCase

class LoadComponentLambda(private val viewModel: RatingViewModel, private val source: String, private val componentId: Long, private val answerThreadId: Long, private val occurrenceId: Long, private val isDQ: Boolean, private val dqbbfilename: Long, private val isAi: Boolean) {
    suspend operator fun invoke() {

            // All identifiers are forwarded unchanged to FetchRatingByIdUseCase.
            val result = safeApiCall(FetchRatingByIdUseCase(source, viewModel.getRatingInfoUseCase, answerThreadId, isDQ, dqbbfilename, isAi, occurrenceId, componentId))

            // ratingReasons changes only on success. On failure the previous reasons stay, while
            // observers receive RatingInfoLoadedState(null).
            if (result is Result.Success) {
                viewModel.ratingReasons = result.data

                viewModel.ratingSubmitted.value = RatingInfoLoadedState(result.data)
            } else {
                viewModel.ratingSubmitted.value = RatingInfoLoadedState(null)
            }

    }
}
