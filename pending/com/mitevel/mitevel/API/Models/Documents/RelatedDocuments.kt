package com.mitevel.mitevel.API.Models.Documents

import serialization.ApiModel
import serialization.JsonKey

/**
 * Both fields are nullable, and the list is a mutable var, so it can be replaced or edited after
 * parsing.
 */
data class RelatedDocuments(
        @field:ApiModel
        @field:JsonKey("title")
        val title: String?,

        @field:ApiModel
        @field:JsonKey("related_documents")
        var relatedDocuments: MutableList<DocumentInfo>?
)
