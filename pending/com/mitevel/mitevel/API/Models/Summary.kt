package com.mitevel.mitevel.API.Models

import B9.a_2
import B9.c_2

/**
 * avgRating is an Int, so a fractional average cannot be held; lastUpdated stays an unparsed
 * String.
 */
data class Summary(
    @a_2
    @c_2("avg_rating")
    var avgRating: Int,

    @a_2
    @c_2("content_rating_summary_id")
    var contentRatingSummaryId: Int,

    @a_2
    @c_2("content_type")
    var contentType: String,

    @a_2
    @c_2("dislikes")
    var dislikes: Int,

    @a_2
    @c_2("last_updated")
    var lastUpdated: String,

    @a_2
    @c_2("likes")
    var likes: Int,

    @a_2
    @c_2("rating_count")
    var ratingCount: Int,

    @a_2
    @c_2("type_id")
    var typeId: Long
)
