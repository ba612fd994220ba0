package com.mitevel.mitevel.API.Models.Documents

import serialization.ApiModel
import serialization.JsonKey

/**
 * Groups several documents under one occurrence_id; the list is declared non-null.
 */
data class RelatedDocument(
        @field:ApiModel
        @field:JsonKey("documents")
        val documents: List<Document>,

        @field:ApiModel
        @field:JsonKey("occurrence_id")
        val occurrenceId: Long
)
