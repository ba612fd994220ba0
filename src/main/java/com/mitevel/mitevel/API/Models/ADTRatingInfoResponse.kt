/*
 * Converts the server's binary answer rating into a RatingInfoObject, with like and dislike counts
 * fixed at zero.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.RatingInfoObject

data class ADTRatingInfoResponse(
    @Expose
    @SerializedName("binary_rating")
    var binaryRating: Int?,

    @Expose
    @SerializedName("can_user_rate_answer")
    var canUserRateAnswer: Boolean
) {
    /**
     * A null binaryRating becomes rating 0 with rateByCurrentUser false, and any non-null value,
     * even 0, counts as rated.
     */
    fun toRatingInfoObject(): RatingInfoObject {
        return RatingInfoObject(
            rating = binaryRating ?: 0,
            likes = 0,
            dislikes = 0,
            rateByCurrentUser = binaryRating != null
        )
    }
}
