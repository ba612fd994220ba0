/*
 * Holds one search answer card deserialized by Gson. Each property maps to a snake_case JSON key,
 * is marked @Expose, and starts as null until set. toSimilarQuestionObject converts the card into
 * a SimilarQuestionObject, folding its many source types into "question" or "document".
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.mitevel.mitevel.Models.QA.SimilarQuestionObject

class AnswerCardObject {

    @Expose
    @SerializedName("answer_html")
    var answerHtml: String? = null

    @Expose
    @SerializedName("explanation_html")
    var explanationHtml: String? = null

    @Expose
    @SerializedName("question_html")
    var questionHtml: String? = null

    @Expose
    @SerializedName("question_type")
    var questionType: String? = null

    @Expose
    @SerializedName("source_url")
    var sourceUrl: String? = null

    @Expose
    @SerializedName("match_score")
    var matchScore: Double? = null

    @Expose
    @SerializedName("source_documents")
    var sourceDocuments: List<SourceDocument>? = null

    @Expose
    @SerializedName("db_filename")
    var db_filename: Long? = null

    @Expose
    @SerializedName("is_unlocked")
    var isUnlocked: Boolean? = null

    @Expose
    @SerializedName("question_subject")
    var questionSubject: String? = null

    @Expose
    @SerializedName("question_id")
    var questionId: Long? = null

    @Expose
    @SerializedName("search_result_path")
    var searchResultPath: String? = null

    /**
     * questionType must be set, because the !! throws NullPointerException when it is null. For
     * example, "sbert_document_questions_v3" becomes "document", and any unlisted value passes
     * through unchanged.
     */
    fun toSimilarQuestionObject(): SimilarQuestionObject {
        // Collapse the backend's source variants into "question" or "document"
        val type = when (questionType!!) {
            "user_questions", "question", "sbert_user_questions" -> "question"
            "document_questions_v3", "sbert_document_questions_v3", "document_questions", "document", "document_question" -> "document"
            else -> questionType!!
        }
        // The id argument is questionId for questions and db_filename otherwise, and a null Long
        // becomes the text "null". A missing matchScore becomes 0.0, and questionHtml (or "")
        // fills two arguments.
        return SimilarQuestionObject(
            questionType ?: "",
            type,
            matchScore ?: 0.0,
            if (type == "question") questionId.toString() else db_filename.toString(),
            questionHtml ?: "",
            questionHtml ?: ""
        )
    }

}
