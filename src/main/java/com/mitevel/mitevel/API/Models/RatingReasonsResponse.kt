/*
 * Reads the rating reasons stored under the JSON keys "100" and "-100" as positive and negative
 * lists, and flags each reason that needs a comment.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.RatingReasonsObject

data class RatingReasonsResponse(
    @Expose
    @SerializedName("100")
    var positive: ReasonResponse,
    @Expose
    @SerializedName("-100")
    var negative: ReasonResponse
) {
    /**
     * Each reason is checked only against its own side's requiresComment list, so a reason listed
     * there for the positive side stays optional on the negative side.
     */
    fun toRatingReasonsObject(): RatingReasonsObject {
        return RatingReasonsObject(
            positive = positive.reasons.map { reason -> RatingReasonsObject.ReasonObject(
                reason = reason,
                requiresComment = positive.requiresComment.contains(reason)
            ) },
            negative = negative.reasons.map { reason -> RatingReasonsObject.ReasonObject(
                reason = reason,
                requiresComment = negative.requiresComment.contains(reason)
            ) }
        )
    }
}
