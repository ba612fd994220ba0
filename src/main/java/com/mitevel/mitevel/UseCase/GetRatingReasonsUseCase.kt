/*
 * Loads the rating reasons for one content type from RatingRepository inside runOnIOThread, so the
 * caller receives a Result<RatingReasonsObject>.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.RatingReasonsObject
import com.mitevel.mitevel.Repositories.RatingRepository
import javax.inject.Inject

class GetRatingReasonsUseCase @Inject constructor(private val ratingRepository: RatingRepository) {
    /**
     * As a suspend function, this must be called from a coroutine.
     */
    suspend operator fun invoke(contentType: String) :
            Result<RatingReasonsObject> {
        return runOnIOThread {
            // contentType is passed through unchanged. Nothing is checked or
            // filtered here.
            ratingRepository.getRatingReasons(contentType)
        }
    }
}
