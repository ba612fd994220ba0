/*
 * Declares remote rating calls: ATD lookups and deletes take an answer thread id, a DQ flag and a
 * number, PPO ones a content type and component id, while rate and reportContent submit ratings
 * and reports.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.Models.RatingInfoObject
import com.mitevel.mitevel.Models.RatingReasonsObject

interface RatingRemoteDataSource {
    suspend fun deleteATDRating(
        answerThreadId: Long,
        isDQ: Boolean,
        dqbbfilename: Long
    ): RatingInfoObject

    suspend fun deletePPORating(contentType: String, componentId: Long): RatingInfoObject

    suspend fun getATDRatingInfo(
        answerThreadId: Long,
        isDQ: Boolean,
        dqbbfilename: Long
    ): RatingInfoObject

    suspend fun getPPORatingInfo(contentType: String, componentId: Long): RatingInfoObject

    suspend fun getRatingReasons(contentType: String): RatingReasonsObject

    /**
     * ratingValue and comment may be null; reasons is a non-null list, which may be empty.
     */
    suspend fun rate(
        contentType: String,
        componentId: Long,
        dQDbfilename: Long,
        ratingValue: String?,
        comment: String?,
        reasons: List<RatingReasonsObject.ReasonObject>
    )

    suspend fun reportContent(
        contentType: String,
        typeId: Long,
        primaryReason: String,
        secondaryReason: String?,
        text: String?
    )
}
