/*
 * Carries a list of ratings and an optional status string, read from JSON by Gson.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Answer(
    @Expose @SerializedName("ratings") val ratings: List<Rating>,
    @Expose @SerializedName("status") val status: String?
)
