package com.mitevel.mitevel.API.Models.QA

import json.ApiModel
import json.JsonKey

import com.mitevel.mitevel.Models.QA.RatingObject

data class Rating(
    @ApiModel
    @JsonKey("feedback")
    val feedback: String?,
    @ApiModel
    @JsonKey("user_id")
    val userId: Long?,
    @ApiModel
    @JsonKey("question_id")
    val questionId: Long?,
    @ApiModel
    @JsonKey("question_rating_id")
    val questionRatingId: Long?,
    @ApiModel
    @JsonKey("rating")
    val rating: Float,
    @ApiModel
    @JsonKey("reasons")
    val reasons: List<ReasonResponse> = ArrayList(),
    @ApiModel
    @JsonKey("comment")
    val comment: String? = null,
    @ApiModel
    @JsonKey("type_id")
    var typeId: Long?
){

    /**
     * A null userId or typeId becomes 0. Only a rating strictly above zero counts as positive, so
     * 0.0 and negative ratings both give isPositive false.
     */
    fun toRatingObject() = RatingObject(
            userId = this.userId ?: 0,
            isPositive = rating > 0,
            reasons = reasons.map { it.reason },
            comment = comment,
            typeId = typeId ?: 0
    )
}
