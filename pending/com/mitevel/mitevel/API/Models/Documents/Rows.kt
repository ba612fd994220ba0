package com.mitevel.mitevel.API.Models.Documents

import serialization.ApiModel
import serialization.JsonKey

/**
 * All three lists are declared non-null, and each row holds answers, questions and related
 * documents together.
 */
data class Rows(
        @field:ApiModel
        @field:JsonKey("answers")
        val answers: List<Answer>,

        @field:ApiModel
        @field:JsonKey("questions")
        val questions: List<Question>,

        @field:ApiModel
        @field:JsonKey("related_documents")
        val relatedDocuments: List<RelatedDocument>
)
