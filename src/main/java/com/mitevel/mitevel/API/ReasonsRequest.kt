/*
 * Holds a content report's reasons as JSON; only the primary reason is required, and `source`
 * defaults to "Report".
 */
package com.mitevel.mitevel.API

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReasonsRequest(
    @Expose @SerializedName("primaryReason") val primaryReason: String,
    @Expose @SerializedName("secondaryReason") val secondaryReason: String?,
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("source") val source: String = "Report"
)
