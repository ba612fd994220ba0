/*
 * Lets callers invoke the object as a suspend function that calls ratingService.deleteATDRating
 * with the stored thread id, isDQ and dqbbfilename.
 */
package com.mitevel.mitevel.DataSource.Remote

class DeleteRatingCall (private val source: RatingRemoteSource, private val answerThreadId: Long, private val isDQ:Boolean, private val dqbbfilename:Long){
    private suspend fun continuation() =
        source.ratingService.deleteATDRating(answerThreadId = answerThreadId, isDQ =isDQ, DQDbfilename = dqbbfilename)

    suspend operator fun invoke() = continuation()
}
