/*
 * Stores contentType and componentId, and each invoke sends deletePPORating through the rating
 * service, returning the untyped result.
 */
package com.mitevel.mitevel.DataSource.Remote

class DeletePpoRatingCall(
        private val ratingSource: RatingRemoteSource,
        private val contentType: String,
        private val componentId: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ratingSource.ratingService.deletePPORating(contentType, componentId)
    }
}
