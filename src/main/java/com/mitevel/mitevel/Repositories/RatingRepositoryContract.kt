package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Models.RatingInfoObject
import com.mitevel.mitevel.Models.RatingReasonsObject

/**
 * The rating repository as the view models and use cases call it; RatingRepositoryImp implements
 * it (RepositoryModule binds it). Repositories/RatingRepository.kt is the other DI version's class.
 */
interface RatingRepository {
    suspend fun reportContent(contentType: String, typeId: Long, primaryReason: String, secondaryReason: String?, text: String?)
    suspend fun getPPORatingInfo(contentType: String, componentId: Long): RatingInfoObject
    suspend fun deletePPORating(contentType: String, componentId: Long): RatingInfoObject
    suspend fun getATDRatingInfo(answerThreadId: Long, isDQ: Boolean, dqbbfilename: Long): RatingInfoObject
    suspend fun deleteATDRating(answerThreadId: Long, isDQ: Boolean, dqbbfilename: Long): RatingInfoObject
    suspend fun getRatingReasons(contentType: String): RatingReasonsObject
    suspend fun rate(contentType: String, componentId: Long, dQDbfilename: Long, ratingValue: String, comment: String?, reasons: MutableList<RatingReasonsObject.ReasonObject>?)
}
