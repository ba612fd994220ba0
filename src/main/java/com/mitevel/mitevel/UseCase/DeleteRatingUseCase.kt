/*
 * Deletes a rating through RatingRepository and runs each repository call inside runOnIOThread,
 * whose value the caller receives as a Result. The first invoke picks the repository call from a
 * source string, and the second goes straight to the PPO deletion with a given content type and
 * id.
 */
package com.mitevel.mitevel.UseCase

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.RatingInfoObject
import com.mitevel.mitevel.Repositories.RatingRepository
import javax.inject.Inject

class DeleteRatingUseCase @Inject constructor(
    private val ratingRepository: RatingRepository
) {
    /**
     * Only the arguments for the chosen source are used: "ppo" reads componentId, occurrenceId and
     * isAi, while "atd" reads answerThreadId, isDQ and dqbbfilename.
     */
    suspend operator fun invoke(
        source: String,
        componentId: Long = 0,
        answerThreadId: Long = 0,
        occurrenceId: Long = 0,
        isDQ: Boolean = false,
        dqbbfilename: Long = 0,
        isAi: Boolean = false
    ): Result<RatingInfoObject?> {
        return runOnIOThread {
            // Any source other than "ppo" or "atd" deletes nothing and yields null, which is why
            // the result type allows null.
            when (source) {
                "ppo" -> {
                    val contentType = when (isAi) {
                        true -> "on_demand_ai_solve"
                        false -> "problem_component"
                    }

                    // For AI ratings the occurrenceId is sent as the componentId argument; for
                    // example, isAi=true with occurrenceId=7 deletes content type
                    // "on_demand_ai_solve" with id 7.
                    val ratingId: Long = when (isAi) {
                        true -> occurrenceId
                        false -> componentId
                    }

                    ratingRepository.deletePPORating(
                        contentType = contentType,
                        componentId = ratingId
                    )
                }

                "atd" -> {
                    ratingRepository.deleteATDRating(
                        answerThreadId = answerThreadId,
                        isDQ = isDQ,
                        dqbbfilename = dqbbfilename
                    )
                }

                else -> null
            }
        }
    }

    /**
     * This overload has no null branch, so its Result holds a non-null RatingInfoObject.
     */
    suspend operator fun invoke(contentType: String, rateId: Long): Result<RatingInfoObject> {
        return runOnIOThread {
            ratingRepository.deletePPORating(contentType, rateId)
        }
    }
}
