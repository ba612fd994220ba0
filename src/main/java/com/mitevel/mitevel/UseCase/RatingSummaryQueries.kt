/*
 * Wraps the rating-reasons lookup for a content type in a suspend lambda run later.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Repositories.RatingRepository

class RatingSummaryQueries(
    val ratingRepository: RatingRepository
) {
    fun fetchRatingSummary(contentType: String) = suspend {
        ratingRepository.getRatingReasons(contentType)
    }
}
