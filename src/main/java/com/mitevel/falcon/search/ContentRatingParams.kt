/*
 * Declares the serializable request body for a content rating: a Rating with its list of Reason
 * entries, Metadata, DQDbfilename and isDQ.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.Serializable

@Serializable
data class ContentRatingParams(
    val DQDbfilename: Long = 0,
    val isDQ: Boolean = false,
    val metadata: Metadata,
    val rating: Rating
) {
    @Serializable
    data class Metadata(
        val referrer: String,
        val sourceName: String
    )

    /**
     * Only ratingValue and reasons lack defaults, so input must carry them, while an absent
     * comment, contentSubtype or ratingType takes the default shown.
     */
    @Serializable
    data class Rating(
        val comment: String = "",
        val contentSubtype: String = "",
        val ratingType: String = "binary",
        val ratingValue: String,
        val reasons: List<Reason>
    ) {
        @Serializable
        data class Reason(
            val main: String
        )
    }
}
