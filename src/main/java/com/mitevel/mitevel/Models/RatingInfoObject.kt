/*
 * Rating with like and dislike counts, both defaulting to zero.
 */
package com.mitevel.mitevel.Models

data class RatingInfoObject(
    val rating: Int,
    val rateByCurrentUser: Boolean,
    val likes: Int = 0,
    val dislikes: Int = 0
)
