package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents an Answer object.
 */
data class Answer(
        @Expose
        @SerializedName("attachments")
        val attachments: List<AttachmentDetail>,
        @Expose
        @SerializedName("txt")
        val txt: String,
        @Expose
        @SerializedName("explanation")
        val explanation: String,
        @Expose
        @SerializedName("format")
        val format: String,
        @Expose
        @SerializedName("has_injected_answer")
        val hasInjectedAnswer: Boolean,
        @Expose
        @SerializedName("helpful")
        val helpful: Int,
        @Expose
        @SerializedName("occurrence_id")
        val occurrenceId: Long,
        @Expose
        @SerializedName("qa_thread_id")
        val qaThreadId: Long,
        @Expose
        @SerializedName("question_id")
        val questionId: Long,
        @Expose
        @SerializedName("question_type")
        val questionType: String,
        @Expose
        @SerializedName("rating")
        val rating: Int,
        @Expose
        @SerializedName("source")
        val source: String,
        @Expose
        @SerializedName("source_document_title")
        val sourceDocumentTitle: String,
        @Expose
        @SerializedName("source_document_url")
        val answerSourceDocumentUrl: String,
        @Expose
        @SerializedName("tutor_name")
        val tutorName: String,
        @Expose
        @SerializedName("tutor_user_id")
        val tutorUserId: String,
        @Expose
        @SerializedName("unhelpful")
        val unhelpful: Int,
        @Expose
        @SerializedName("user_id")
        val userId: String,
        @Expose
        @SerializedName("original_source")
        val originalSource: OriginalSource?
)
