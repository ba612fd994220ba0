/*
 * Describes the JSON body for a binary document rating, with nested metadata and rating objects
 * whose keys are fixed by @SerializedName.
 */
package com.mitevel.mitevel.API

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RateBody(
    @Expose @SerializedName("DQDbfilename") val dQDbfilename: Long,
    @Expose @SerializedName("isDQ") val isDQ: Boolean,
    @Expose @SerializedName("metadata") val metadata: Metadata,
    @Expose @SerializedName("rating") val rating: Rating,
) {
    /**
     * The defaults mark the request as coming from the mobile unlocked-document page, so callers
     * can leave out both fields.
     */
    data class Metadata(
        @Expose @SerializedName("referrer") val referrer: String = "mobile",
        @Expose @SerializedName("sourceName") val sourceName: String = "Unlocked document page"
    )

    data class Rating(
        @Expose @SerializedName("ratingType") val ratingType: String = "binary",
        @Expose @SerializedName("ratingValue") val ratingValue: String?,
        @Expose @SerializedName("reasons") val reasons: List<Reason>,
        @Expose @SerializedName("comment") val comment: String?
    ) {
        /**
         * Each reason is serialized as an object with a single "main" key.
         */
        data class Reason(
            @Expose @SerializedName("main") val main: String
        )
    }
}
