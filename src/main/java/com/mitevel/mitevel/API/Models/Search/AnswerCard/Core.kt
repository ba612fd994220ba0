/*
 * Gson-mapped record of a date, text, type, url and view count read from matching JSON keys, where
 * every field is nullable.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Core(
    @Expose
    @SerializedName("date")
    var date: String?,

    @Expose
    @SerializedName("text")
    var text: String?,

    @Expose
    @SerializedName("type")
    var type: String?,

    @Expose
    @SerializedName("url")
    var url: String?,

    @Expose
    @SerializedName("views")
    var views: Int?
)
