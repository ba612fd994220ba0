package com.mitevel.mitevel.API.Models.Documents

import B9.a_2
import B9.c_2

/**
 * Represents an Answer object.
 */
data class Answer(
        @a_2
        @c_2("attachments")
        val attachments: List<AttachmentDetail>,
        @a_2
        @c_2("txt")
        val txt: String,
        @a_2
        @c_2("explanation")
        val explanation: String,
        @a_2
        @c_2("format")
        val format: String,
        @a_2
        @c_2("has_injected_answer")
        val hasInjectedAnswer: Boolean,
        @a_2
        @c_2("helpful")
        val helpful: Int,
        @a_2
        @c_2("occurrence_id")
        val occurrenceId: Long,
        @a_2
        @c_2("qa_thread_id")
        val qaThreadId: Long,
        @a_2
        @c_2("question_id")
        val questionId: Long,
        @a_2
        @c_2("question_type")
        val questionType: String,
        @a_2
        @c_2("rating")
        val rating: Int,
        @a_2
        @c_2("source")
        val source: String,
        @a_2
        @c_2("source_document_title")
        val sourceDocumentTitle: String,
        @a_2
        @c_2("source_document_url")
        val answerSourceDocumentUrl: String,
        @a_2
        @c_2("tutor_name")
        val tutorName: String,
        @a_2
        @c_2("tutor_user_id")
        val tutorUserId: String,
        @a_2
        @c_2("unhelpful")
        val unhelpful: Int,
        @a_2
        @c_2("user_id")
        val userId: String,
        @a_2
        @c_2("original_source")
        val originalSource: OriginalSource?
)
