/*
 * Submits the rating for the view model's current content and reports the outcome on
 * ratingSubmitted. The request sends the view model's contentType, startTime, endTime, contentId
 * and elapsedTime with the value, comment and reasons. In the rating flow a success posts
 * ReportAction. Outside it, ratingValue picks HelpfulState or UnhelpfulState and is saved in
 * selectedRating. Any error posts ShareAction.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

suspend fun submitRatingCoroutine(
    ratingViewModel: RatingViewModel,
    ratingValue: String,
    comment: String,
    isFromRatingFlow: Boolean
) {
    // Everything except the value and comment is read from the view model's fields, so those
    // fields must hold the current content when this runs.
    val response = ratingViewModel.rateUseCase(
        ratingViewModel.contentType,
        ratingViewModel.startTime,
        ratingViewModel.endTime,
        ratingViewModel.contentId,
        ratingViewModel.elapsedTime,
        ratingValue,
        comment,
        ratingViewModel.ratingReasonList
    )

    when (response) {
        is Result.Success -> {
            if (isFromRatingFlow) {
                ratingViewModel.ratingSubmitted.value = ReportAction.instance
            } else {
                // Any value other than exactly "like" counts as a dislike. For example, "LIKE"
                // posts UnhelpfulState and stores "dislike".
                if (ratingValue == "like") {
                    ratingViewModel.selectedRating = "like"
                    ratingViewModel.ratingSubmitted.value = HelpfulState(
                        ratingViewModel.ratingInfo?.positive ?: listOf()
                    )
                } else {
                    ratingViewModel.selectedRating = "dislike"
                    // The reasons come from ratingInfo, which fetchContentRatingsCoroutine fills,
                    // and until that fetch has succeeded the list is empty.
                    ratingViewModel.ratingSubmitted.value = UnhelpfulState(
                        ratingViewModel.ratingInfo?.negative?.map { it.reason } ?: listOf()
                    )
                }


            }
        }
        is Result.Error -> {
            ratingViewModel.ratingSubmitted.value = ShareAction.instance
        }
    }
}
