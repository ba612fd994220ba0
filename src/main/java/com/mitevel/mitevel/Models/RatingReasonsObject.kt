/*
 * Groups positive and negative rating reasons, each flagging whether a comment is required.
 */
package com.mitevel.mitevel.Models

data class RatingReasonsObject(
    val positive: List<ReasonObject>,
    val negative: List<ReasonObject>
) {
    data class ReasonObject(
        val reason: String,
        val requiresComment: Boolean
    )
}
