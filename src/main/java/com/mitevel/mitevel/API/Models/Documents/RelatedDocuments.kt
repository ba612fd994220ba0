/*
 * Holds a nullable title and a nullable mutable DocumentInfo list that callers may edit or replace
 * after parsing.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RelatedDocuments(
        @field:Expose
        @field:SerializedName("title")
        val title: String?,

        @field:Expose
        @field:SerializedName("related_documents")
        var relatedDocuments: MutableList<DocumentInfo>?
)
