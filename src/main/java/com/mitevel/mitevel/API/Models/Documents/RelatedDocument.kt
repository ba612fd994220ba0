/*
 * Pairs a list of Document objects with an occurrence id, both read from JSON by Gson.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RelatedDocument(
        @field:Expose
        @field:SerializedName("documents")
        val documents: List<Document>,

        @field:Expose
        @field:SerializedName("occurrence_id")
        val occurrenceId: Long
)
