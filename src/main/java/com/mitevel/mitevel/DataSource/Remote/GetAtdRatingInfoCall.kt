/*
 * Each invoke of this no-argument suspend function requests ATD rating info with the stored thread
 * id, isDQ flag and dqbbfilename.
 */
package com.mitevel.mitevel.DataSource.Remote

class GetAtdRatingInfoCall(
        private val ratingSource: RatingRemoteSource,
        private val answerThreadId: Long,
        private val isDQ: Boolean,
        private val dqbbfilename: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ratingSource.ratingService.getATDRatingInfo(answerThreadId, isDQ, dqbbfilename)
    }
}
