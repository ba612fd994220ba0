/*
 * Passes contentType straight to the view model's setContentType and does not suspend.
 */
package com.mitevel.mitevel.ui.rating

import com.mitevel.mitevel.ViewModels.RatingViewModel

fun SetRatingContentTypeCoroutine(ratingViewModel: RatingViewModel, contentType: String) {

    ratingViewModel.setContentType(contentType)
}
