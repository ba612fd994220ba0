/*
 * Handles content ratings. Report, rating-info, delete and rate calls go straight to the remote
 * data source. Rating reasons are fetched remotely at most once per content type in a launch and
 * then read from the local data source. getRatingReasons is the only method that uses the local
 * source, and its remote branch fills the cache that later calls read.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Local.RatingLocalDataSource
import com.mitevel.mitevel.DataSource.Remote.RatingRemoteDataSource
import com.mitevel.mitevel.Models.RatingInfoObject
import com.mitevel.mitevel.Models.RatingReasonsObject
import javax.inject.Inject

class RatingRepositoryImp @Inject constructor(
    private val ratingRemoteDataSource: RatingRemoteDataSource,
    private val ratingLocalDataSource: RatingLocalDataSource
) : RatingRepository {

    override suspend fun reportContent(
        contentType: String, typeId: Long, primaryReason: String, secondaryReason: String?,
        text: String?
    ): Unit {
        return ratingRemoteDataSource.reportContent(
            contentType, typeId, primaryReason,
            secondaryReason, text
        )
    }

    override suspend fun getPPORatingInfo(contentType: String, componentId: Long): RatingInfoObject {
        return ratingRemoteDataSource.getPPORatingInfo(contentType, componentId)
    }

    override suspend fun deletePPORating(contentType: String, componentId: Long): RatingInfoObject {
        return ratingRemoteDataSource.deletePPORating(contentType, componentId)
    }

    override suspend fun getATDRatingInfo(
        answerThreadId: Long,
        isDQ: Boolean,
        dqbbfilename: Long
    ): RatingInfoObject {
        return ratingRemoteDataSource.getATDRatingInfo(answerThreadId, isDQ, dqbbfilename)
    }

    override suspend fun deleteATDRating(
        answerThreadId: Long,
        isDQ: Boolean,
        dqbbfilename: Long
    ): RatingInfoObject {
        return ratingRemoteDataSource.deleteATDRating(answerThreadId, isDQ, dqbbfilename)
    }

    // Reasons already downloaded during this app launch are served from the local cache
    override suspend fun getRatingReasons(contentType: String): RatingReasonsObject {
        // The check is made per contentType, so reasons cached for one type do not answer a
        // request for another type.
        if (ratingLocalDataSource.hasDownloadedReasonsInAppLaunch(contentType)) {
            // If the flag is set but the cache holds nothing, !! throws here. The code does not
            // fall back to the remote source.
            return ratingLocalDataSource.getRatingReasons(contentType)!!
        } else {
            val reasons = ratingRemoteDataSource.getRatingReasons(contentType)
            // A null remote result throws at !! before anything is saved, so null is never cached.
            // Saving before returning lets later calls for this contentType be served from the
            // cache.
            ratingLocalDataSource.saveRatingReasons(contentType, reasons!!)
            return reasons
        }
    }

    override suspend fun rate(
        contentType: String,
        componentId: Long,
        dQDbfilename: Long,
        ratingValue: String,
        comment: String?,
        reasons: MutableList<RatingReasonsObject.ReasonObject>?
    ): Unit {

        // orEmpty turns null reasons into an empty list, so the remote call always gets a list;
        // for example, a rating with no reasons chosen sends an empty list.
        return ratingRemoteDataSource.rate(
            contentType, componentId, dQDbfilename,
            ratingValue, comment, reasons.orEmpty()
        )
    }
}
