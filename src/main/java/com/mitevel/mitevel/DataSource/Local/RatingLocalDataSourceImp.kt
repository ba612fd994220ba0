/*
 * Keeps rating reasons in the injected TemporaryAppData, in one slot for each of three
 * content-type strings. Every method picks the slot with the same three-way match, so a new type
 * must be added to all three.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Models.RatingReasonsObject
import com.mitevel.mitevel.Persistence.TemporaryAppData
import javax.inject.Inject

class RatingLocalDataSourceImp  @Inject constructor(private val temporaryAppData: TemporaryAppData): RatingLocalDataSource {
    override suspend fun saveRatingReasons(contentType: String, reasons: RatingReasonsObject) {
        // An unrecognised content type matches no branch, so nothing is stored and no error is
        // raised.
        when(contentType){
            "problem_component" -> temporaryAppData.problemComponentRatingReasons = reasons
            "answers" -> temporaryAppData.answersRatingReasons = reasons
            "on_demand_ai_solve" -> temporaryAppData.onDemandAISolveRatingReasons = reasons
        }
    }

    override suspend fun getRatingReasons(contentType: String): RatingReasonsObject? {
       // Returns null both for an unknown type and for a known type whose slot is still empty.
       return when(contentType){
            "problem_component" -> temporaryAppData.problemComponentRatingReasons
            "answers" -> temporaryAppData.answersRatingReasons
            "on_demand_ai_solve" -> temporaryAppData.onDemandAISolveRatingReasons
            else -> null
        }
    }

    override suspend fun hasDownloadedReasonsInAppLaunch(contentType: String):Boolean {
        // The slot is chosen exactly as in getRatingReasons.
        val ratingReason = when(contentType){
            "problem_component" -> temporaryAppData.problemComponentRatingReasons
            "answers" -> temporaryAppData.answersRatingReasons
            "on_demand_ai_solve" -> temporaryAppData.onDemandAISolveRatingReasons
            else -> null
        }

        // For example, "answers" before any save gives false, and after
        // saveRatingReasons("answers", r) gives true; an unknown type always gives false.
        return ratingReason != null
    }

}
