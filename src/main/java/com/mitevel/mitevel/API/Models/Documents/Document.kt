/*
 * Describes one document read from JSON: its title, question text, type and sub-type, a nested
 * Taxonomy object, a thumbnail link and a document link.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are val, so a parsed instance is fixed; views is a String and sourceId a Long, so
 * the JSON values must match those types.
 */
data class Document(
        @Expose @SerializedName("db_filename")
        val dbFilename: String,

        @Expose @SerializedName("question")
        val question: String,

        @Expose @SerializedName("source_id")
        val sourceId: Long,

        @Expose @SerializedName("sub_type")
        val subType: String,

        @Expose @SerializedName("taxonomy")
        val taxonomy: Taxonomy,

        @Expose @SerializedName("thumbnail_url")
        val thumbnailUrl: String,

        @Expose @SerializedName("title")
        val title: String,

        @Expose @SerializedName("type")
        val type: String,

        @Expose @SerializedName("url")
        val url: String,

        @Expose @SerializedName("views")
        val views: String
)
