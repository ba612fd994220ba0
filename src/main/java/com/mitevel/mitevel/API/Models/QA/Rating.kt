/*
 * Holds one question rating as Gson reads it from JSON, with each field bound to a snake_case key,
 * and turns it into the app's RatingObject. That object keeps the voter, the vote direction, the
 * reason texts, the comment and the type, and drops feedback, questionId and questionRatingId.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.mitevel.mitevel.API.Models.UserRating.ReasonResponse
import com.mitevel.mitevel.Models.QA.RatingObject

/**
 * reasons defaults to an empty list and comment to null when the class is built in Kotlin code;
 * typeId is the only var, so it can be changed after construction.
 */
data class Rating(
    @Expose
    @SerializedName("feedback")
    val feedback: String?,
    @Expose
    @SerializedName("user_id")
    val userId: Long?,
    @Expose
    @SerializedName("question_id")
    val questionId: Long?,
    @Expose
    @SerializedName("question_rating_id")
    val questionRatingId: Long?,
    @Expose
    @SerializedName("rating")
    val rating: Float,
    @Expose
    @SerializedName("reasons")
    val reasons: List<ReasonResponse> = ArrayList(),
    @Expose
    @SerializedName("comment")
    val comment: String? = null,
    @Expose
    @SerializedName("type_id")
    var typeId: Long?
){

    /**
     * A null userId or typeId becomes 0. Only a rating strictly above zero counts as positive, so
     * 0.0 and negative ratings both give isUpVote false.
     */
    fun toRatingObject() = RatingObject(
            userId = this.userId ?: 0,
            isUpVote = rating > 0,
            reasons = ArrayList<Any?>(reasons.map { it.reason }),
            comment = comment,
            typeId = typeId ?: 0
    )
}
