/*
 * Holds a Gson-mapped response of two string lists, read from the JSON keys reasons and
 * requiresComment.
 */
package com.mitevel.mitevel.API.Models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReasonResponse(
    @Expose
    @SerializedName("reasons")
    var reasons: List<String>,
    @Expose
    @SerializedName("requiresComment")
    var requiresComment: List<String>
)
