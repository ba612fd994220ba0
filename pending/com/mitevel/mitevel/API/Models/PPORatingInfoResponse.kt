package com.mitevel.mitevel.API.Models

import com.mitevel.mitevel.Application.AppSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import rating.RatingInfo

data class PPORatingInfoResponse(
    @Expose
    @SerializedName("summary")
    var summary: Summary?,
    @Expose
    @SerializedName("user_rating")
    var userRating: UserRating?
) {
    /**
     * A missing summary or user_rating falls back to 0. did_rate compares user_rating's userId as
     * text with the session user's id.
     */
    fun toRatingInfoObject(): RatingInfo {
        return RatingInfo(
            rating = userRating?.rating ?: 0,
            did_rate = userRating?.userId.toString() == AppSession.getInstance().userSession.userId,
            likes = summary?.likes ?: 0,
            dislikes = summary?.dislikes ?: 0
        )
    }
}
