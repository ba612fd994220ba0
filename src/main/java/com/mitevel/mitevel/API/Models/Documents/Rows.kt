/*
 * Gathers the JSON arrays answers, questions and related_documents into three lists.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The lists are declared non-null, yet Gson leaves one null when its key is missing.
 */
data class Rows(
        @field:Expose
        @field:SerializedName("answers")
        val answers: List<Answer>,

        @field:Expose
        @field:SerializedName("questions")
        val questions: List<Question>,

        @field:Expose
        @field:SerializedName("related_documents")
        val relatedDocuments: List<RelatedDocument>
)
