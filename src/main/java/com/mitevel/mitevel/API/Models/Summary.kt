/*
 * Maps a JSON rating summary object onto Kotlin properties through Gson, with each SerializedName
 * linking a snake_case key such as avg_rating to a camelCase field.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * avgRating is an Int, so Gson rejects a fractional JSON value there. typeId is a Long, so it
 * accepts ids beyond the Int range.
 */
data class Summary(
    @Expose
    @SerializedName("avg_rating")
    var avgRating: Int,

    @Expose
    @SerializedName("content_rating_summary_id")
    var contentRatingSummaryId: Int,

    @Expose
    @SerializedName("content_type")
    var contentType: String,

    @Expose
    @SerializedName("dislikes")
    var dislikes: Int,

    @Expose
    @SerializedName("last_updated")
    var lastUpdated: String,

    @Expose
    @SerializedName("likes")
    var likes: Int,

    @Expose
    @SerializedName("rating_count")
    var ratingCount: Int,

    @Expose
    @SerializedName("type_id")
    var typeId: Long
)
