package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

suspend fun fetchContentRatingsCoroutine(
    ratingViewModel: RatingViewModel,
    contentType: String
) {
    val response = ratingViewModel.getRatingInfoUseCase(contentType)
    when (response) {
        is Result.Success -> {
            val ratinData = response.data
            ratinData?.let {
                ratingViewModel.ratingInfo = (it)
                for (item in it.helpfulReasons) {
                    val d = item.title
                }
                ratingViewModel.ratingInfo?.let {
                    for (item in it.unhelpfulReasons) {
                        val d = item.title
                    }
                }
            }
        }
        is Result.Error -> {
            ratingViewModel.ratingSubmitted.value = RetryAction.instance
        }
    }
}
