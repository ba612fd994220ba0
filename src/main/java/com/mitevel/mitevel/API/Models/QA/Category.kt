/*
 * Describes a Q&A category as Gson parses it, with each exposed field bound to the snake_case JSON
 * key named in its @SerializedName.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null and callers
 * must handle it.
 */
data class Category constructor(
    @Expose
    @SerializedName("category_id")
    val categoryId: Int?,
    @Expose
    @SerializedName("creator_user_id")
    val creatorUserId: Long?,
    @Expose
    @SerializedName("disambiguated_name")
    val disambiguatedName: String?,
    @Expose
    @SerializedName("hyphenized_subject")
    val hyphenizedSubject: String?,
    @Expose
    @SerializedName("parent_category_id")
    val parentCategoryId: Long?,
    @Expose
    @SerializedName("resource_url")
    val resourceUrl: String?,
    @Expose
    @SerializedName("subject")
    val subject: String?,
    @Expose
    @SerializedName("valid_taxonomy")
    val validTaxonomy: Boolean?,
    @Expose
    @SerializedName("verified")
    val verified: Boolean?

)
