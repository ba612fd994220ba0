/*
 * Fetches rating info for a piece of content by picking a RatingRepository call from the source
 * string, inside runOnIOThread, so callers get a Result<RatingInfoObject>. Ids the chosen source
 * does not use are ignored.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.RatingInfoObject
import com.mitevel.mitevel.Repositories.RatingRepository
import javax.inject.Inject

class GetRatingInfoUseCase @Inject constructor(
    private val ratingRepository: RatingRepository) {
    suspend operator fun invoke(
        source: String?,
        componentId: Long = 0L,
        answerThreadId: Long = 0L,
        occurrenceId: Long = 0L,
        isDQ: Boolean = false,
        dqbbfilename: Long = 0L,
        isAI: Boolean = false
    ) :
            Result<RatingInfoObject> {
        return runOnIOThread {
            // Matching is on exact strings; a null or unknown source reaches no repository call
            // and the block yields null instead.
            when (source) {
                "atd" -> {
                    ratingRepository.getATDRatingInfo(answerThreadId, isDQ, dqbbfilename)
                }
                "ppo" -> {
                    // For "ppo", isAI picks both the content type and the id: true sends
                    // occurrenceId, false sends componentId.
                    if (isAI) {
                        ratingRepository.getPPORatingInfo("on_demand_ai_solve", occurrenceId)
                    } else {
                        ratingRepository.getPPORatingInfo("problem_component", componentId)
                    }
                }
                else -> {
                    null
                }
            }
        }
    }
}
