/*
 * Combines an optional like and dislike summary with the user's own rating into a
 * RatingInfoObject, and missing parts become zeros.
 */
package com.mitevel.mitevel.API.Models

import prefs.UserPrefs
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.RatingInfoObject

data class PPORatingInfoResponse(
    @Expose
    @SerializedName("summary")
    var summary: Summary?,
    @Expose
    @SerializedName("user_rating")
    var userRating: UserRating?
) {
    /**
     * rateByCurrentUser compares the rating's userId as text with the stored user's id, and a null
     * userRating or userId becomes the string "null".
     */
    fun toRatingInfoObject(): RatingInfoObject {
        return RatingInfoObject(
            rating = userRating?.rating ?: 0,
            rateByCurrentUser = userRating?.userId.toString() == UserPrefs.getInstance().user.userId,
            likes = summary?.likes ?: 0,
            dislikes = summary?.dislikes ?: 0
        )
    }
}
