package com.mitevel.mitevel.API.Models.QA

import com.mitevel.mitevel.Models.QA.QAThreadObject
import serialization.ApiModel
import serialization.JsonKey

data class Thread(
    @ApiModel @JsonKey("action") val action: String?,
    @ApiModel @JsonKey("answer") val answer: Answer?,
    @ApiModel @JsonKey("attachment") val attachments: List<Attachment>?,
    @ApiModel @JsonKey("child_relationships") val childRelationships: List<ChildRelationship>?,
    @ApiModel @JsonKey("date") val date: String?,
    @ApiModel @JsonKey("date_t") val dateT: String?,
    @ApiModel @JsonKey("display_text") val displayText: String?,
    @ApiModel @JsonKey("first") val first: Int?,
    @ApiModel @JsonKey("flags") val flags: List<Thread>?,
    @ApiModel @JsonKey("formatted_display_text") val formattedDisplayText: String?,
    @ApiModel @JsonKey("formatted_explanation") val formattedExplanation: String?,
    @ApiModel @JsonKey("has_violation") val hasViolation: Boolean?,
    @ApiModel @JsonKey("is_moderator") val isModerator: Boolean?,
    @ApiModel @JsonKey("num_downvotes") val numDownvotes: Int?,
    @ApiModel @JsonKey("num_upvotes") val numUpvotes: Int?,
    @ApiModel @JsonKey("qa_thread_id") val qaThreadId: Long?,
    @ApiModel @JsonKey("question_id") val questionId: Int?,
    @ApiModel @JsonKey("suggest_deadline_extension_in_hours") val suggestDeadlineExtensionInHours: Int?,
    @ApiModel @JsonKey("suggested_price_by_tutor") val suggestedPriceByTutor: Int?,
    @ApiModel @JsonKey("suggestion_action") val suggestionAction: Int?,
    @ApiModel @JsonKey("type") val type: String?,
    @ApiModel @JsonKey("user") val user: User?,
    @ApiModel @JsonKey("user_id") val userId: Long?,
    @ApiModel @JsonKey("visibility") val visibility: Int?,
    @ApiModel @JsonKey("format") val answerFormat: String?
) {
    // Counts, ids and text fall back to 0 or "", while explanation, profile fields, attachments
    // and childResponses stay null. The date comes from dateT, not date.
    fun toQAThreadObject() = QAThreadObject(
        id = qaThreadId ?: 0,
        attachments = attachments?.map {
            it.toAttachmentObject()
        },
        formattedAnswer = formattedDisplayText ?: "",
        explanation = formattedExplanation,
        type = type ?: "",
        action = action ?: "",
        ratings = answer?.ratings?.map {
            // Ratings default to an empty list when absent, unlike attachments.
            it.toRatingObject()
        } ?: listOf(),
        displayName = user?.displayName,
        profilePictureUrl = user?.profilePictureUrl,
        numUpvotes = numUpvotes ?: 0,
        numDownvotes = numDownvotes ?: 0,
        // flagged when this thread's id appears among the flag threads' ids
        isFlagged = flags?.map {
            // Flag entries without an id become 0. A null id on this thread never matches, because
            // the mapped ids are all non-null.
            it.qaThreadId ?: 0
        }?.contains(
            qaThreadId
        ) ?: false,
        date = dateT ?: "",
        answerUserId = userId ?: 0,
        displayText = displayText ?: "",
        format = answerFormat ?: "",
        childResponses = childRelationships?.map {
            // Recurses once per nesting level, so replies of replies convert too. A null
            // relationship list gives null childResponses, and an empty one gives an empty list.
            it.thread.toQAThreadObject()
        }
    )
}
