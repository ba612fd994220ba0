/*
 * Returns rating info per content type, trying the cache held by the local source before the
 * remote source and storing each remote result back into that cache.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Remote.RatingRemoteSource
import local.CallbackBinder
import app.model2.RatingInfo3

class RatingRepository(
    val ratingRemoteDataSource: RatingRemoteSource,
    val ratingLocalDataSource: CallbackBinder
) {
    /**
     * Only "problem_component", "answers" and "on_demand_ai_solve" have cache slots, so any other
     * type is fetched remotely on every call, and a null remote result throws.
     */
    suspend fun getRating(contentType: String): RatingInfo3? {
        val cache = ratingLocalDataSource.ratingCache

        // Check cache first
        val cached = when (contentType) {
            "problem_component" -> cache.problemComponent
            "answers" -> cache.answers
            "on_demand_ai_solve" -> cache.onDemandAiSolve
            else -> null
        }

        if (cached != null) return cached

        // Fetch from remote
        val fetched = ratingRemoteDataSource.getRatingReasons(contentType)!!

        // Save to in-memory cache
        when (contentType) {
            "problem_component" -> cache.problemComponent = fetched
            "answers" -> cache.answers = fetched
            "on_demand_ai_solve" -> cache.onDemandAiSolve = fetched
        }

        return fetched
    }
}
