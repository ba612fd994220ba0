/*
 * Suspends while the view model's use case deletes rating rateId for contentType, then posts the
 * outcome to ratingSubmitted, so observers either dismiss the screen or retry.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

class DeleteRatingLambda(private val viewModel: RatingViewModel, private val contentType: String, private val rateId: Long) {
    suspend operator fun invoke() {
        val result = viewModel.deleteRatingUseCase(contentType, rateId)

        // Any non-success result asks the UI to retry. Only SuccessResult dismisses.
        if (result is Result.Success) {
            viewModel.ratingSubmitted.value = DismissAction.instance
        } else {
            viewModel.ratingSubmitted.value = RetryAction.instance
        }
    }
}
