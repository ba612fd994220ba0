/*
 * Wraps the thumbnail URL of a search hit, parsed by Gson from the url key.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThumbNail(
    @SerializedName("url")
    @Expose
    var url: String?,
)
