/*
 * Models one ranked semantic search hit and turns it into a SimilarQuestionObject, taking the
 * identifier from the question or document part chosen by the core type.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject

data class SemanticTop(
    @SerializedName("core")
    @Expose
    var core: Core?,
    @SerializedName("match_score")
    @Expose
    var matchScore: Double?,
    @SerializedName("question")
    @Expose
    var question: Question?,
    @SerializedName("document_question")
    @Expose
    var documentQuestion: DocumentQuestion?,
    @SerializedName("taxonomy")
    @Expose
    var taxonomy: Taxonomy?,
    @SerializedName("thumbnail")
    @Expose
    var thumbNail: ThumbNail?,
    @SerializedName("user_data")
    @Expose
    var userData: UserData?,
) {
    /**
     * The !! below throws NullPointerException when core or its type is null.
     */
    fun toSimilarQuestionObject(): SimilarQuestionObject {
        // This local shadows the property, so later lines reach the property via this.core.
        var core = core?.type!!
        var identifier = core
        // Normalize the search source type to "question" or "document"; other types are kept as they are
        when (core) {
            "question", "sbert_user_questions", "user_questions" -> {
                identifier = "question"
                core = identifier
            }
            "sbert_document_questions_v3", "document", "document_question", "document_questions", "document_questions_v3" -> {
                identifier = "document"
                core = identifier
            }
        }

        // For example, type "user_questions" with questionId 42 yields "42"; other types give
        // null, turned into an empty string below.
        val identifierId: String? = when (identifier) {
            "question" -> question?.questionId.toString()
            "document" -> documentQuestion?.dbFileName.toString()
            else -> null
        }
        // Passes the raw type first and the normalized one second; core text fills both trailing
        // text fields.
        return SimilarQuestionObject(
            this.core?.type ?: "",
            core,
            matchScore ?: 0.0, identifierId ?: "", this.core?.text ?: "",
            this.core?.text ?: ""
        )
    }
}
