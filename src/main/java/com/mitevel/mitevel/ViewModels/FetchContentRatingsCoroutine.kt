/*
 * Loads rating reasons for a content type through the view model's use case and stores them in
 * ratingInfo. The submit coroutines later read their reason lists from there. On error it posts
 * RetryAction to ratingSubmitted.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

suspend fun fetchContentRatingsCoroutine(
    ratingViewModel: RatingViewModel,
    contentType: String
) {
    val response = ratingViewModel.getRatingReasonsUseCase(contentType)
    when (response) {
        is Result.Success -> {
            val ratingData = response.data
            // A success whose data is null leaves ratingInfo unchanged.
            ratingData?.let {
                ratingViewModel.ratingInfo = (it)
                for (item in it.positive) {
                    val d = item.reason
                }
                ratingViewModel.ratingInfo?.let {
                    for (item in it.negative) {
                        val d = item.reason
                    }
                }
            }
        }
        is Result.Error -> {
            ratingViewModel.ratingSubmitted.value = RetryAction.instance
        }
    }
}
