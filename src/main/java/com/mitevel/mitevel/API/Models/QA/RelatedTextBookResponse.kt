/*
 * Gson model for one textbook record, nesting CategoryResponse entries, that can be reduced to a
 * smaller RelatedTextbookObject.
 */
package com.mitevel.mitevel.API.Models.QA

import com.mitevel.mitevel.Models.QA.RelatedTextbookObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two keys take an alternate spelling, cover_url or coverUrl and textbook_id or textbookId, so one
 * class parses payloads using either naming. Because sections is List<Any>, Gson fills it with
 * generic maps, lists, strings or numbers, not typed objects.
 */
data class RelatedTextBookResponse(
    @Expose
    @SerializedName("author")
    val author: String,

    @Expose
    @SerializedName("categories")
    val categories: List<CategoryResponse>,

    @Expose
    @SerializedName(value = "cover_url", alternate = ["coverUrl"])
    val coverUrl: String,

    @Expose
    @SerializedName("edition")
    val edition: String,

    @Expose
    @SerializedName("edition_name")
    val editionName: String,

    @Expose
    @SerializedName("is_authored")
    val isAuthored: Boolean,

    @Expose
    @SerializedName("is_featured")
    val isFeatured: Boolean,

    @Expose
    @SerializedName("isbn")
    val isbn: String,

    @Expose
    @SerializedName("isbns")
    val isbns: List<String>,

    @Expose
    @SerializedName("publisher")
    val publisher: String,

    @Expose
    @SerializedName("release_state_id")
    val releaseStateId: Int,

    @Expose
    @SerializedName("sections")
    val sections: List<Any>,

    @Expose
    @SerializedName("textbook_code")
    val textbookCode: String,

    @Expose
    @SerializedName(value ="textbook_id",  alternate = ["textbookId"])
    val textbookId: Int,

    @Expose
    @SerializedName("title")
    val title: String,

    @Expose
    @SerializedName("uq_category_id")
    val uqCategoryId: Int,

    @Expose
    @SerializedName("url")
    val url: String
) {
    /**
     * Copies only textbookId, title, author and coverUrl by name; categories, ISBNs, edition and
     * every other field are dropped.
     */
    fun toRelatedTextbookObject() = RelatedTextbookObject(
        textbookId = textbookId,
        title = title,
        author = author,
        coverUrl = coverUrl
    )
}
