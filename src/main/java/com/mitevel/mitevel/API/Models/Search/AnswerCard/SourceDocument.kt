/*
 * Maps a search result's source document from JSON via Gson; each snake_case key binds to a
 * nullable property, so missing keys leave null.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SourceDocument(
    @SerializedName("db_filename")
    @Expose
    var dbFilename: Long?,
    @SerializedName("is_unlocked")
    @Expose
    var isUnlocked: Boolean?,
    @SerializedName("question")
    @Expose
    var question: String?,
    @SerializedName("thumbnail_url")
    @Expose
    var thumbnailUrl: String?,
    @SerializedName("url")
    @Expose
    var url: String?,
    @SerializedName("title")
    @Expose
    var title: String?,
)
