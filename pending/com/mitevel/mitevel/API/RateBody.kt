package com.mitevel.mitevel.API

import B9.a_2
import B9.c_2

/**
 * Request body for rating a document. The `isDQ` flag and `DQDbfilename` id are sent as given.
 */
data class RateBody(
    @a_2 @c_2("DQDbfilename") val dQDbfilename: Long,
    @a_2 @c_2("isDQ") val isDQ: Boolean,
    @a_2 @c_2("metadata") val metadata: Metadata,
    @a_2 @c_2("rating") val rating: Rating,
) {
    /**
     * Both fields have defaults, so `Metadata()` sends the mobile referrer and the
     * unlocked-document source name.
     */
    data class Metadata(
        @a_2 @c_2("referrer") val referrer: String = "mobile",
        @a_2 @c_2("sourceName") val sourceName: String = "Unlocked document page"
    )

    data class Rating(
        @a_2 @c_2("ratingType") val ratingType: String = "binary",
        @a_2 @c_2("ratingValue") val ratingValue: String,
        @a_2 @c_2("reasons") val reasons: List<Reason>,
        @a_2 @c_2("comment") val comment: String
    ) {
        data class Reason(
            @a_2 @c_2("main") val main: String
        )
    }
}
