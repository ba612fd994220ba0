/*
 * Submits a rating built from the view model's stored fields plus the isAi flag, and reports the
 * outcome on ratingSubmitted.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.UseCase.FetchRatingUseCase

class SubmitAiRequestLambda(private val viewModel: RatingViewModel, private val isAi: Boolean) {
    suspend operator fun invoke() {
        // isAi is the only input not read from the view model.
        val result = safeApiCall(
        FetchRatingUseCase(
            viewModel.comment,
            viewModel.deleteRatingUseCase,
            viewModel.startTime,
            viewModel.isRated,
            viewModel.elapsedTime,
            isAi,
            viewModel.endTime,
            viewModel.contentId
        ))

        // Any non-Success result posts RetryAction; only Success posts DismissAction.
        if (result is Result.Success) {
            viewModel.ratingSubmitted.value = DismissAction.instance
        } else {
            viewModel.ratingSubmitted.value = RetryAction.instance
        }
    }
}
