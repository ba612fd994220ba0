/*
 * Models one Q&A thread entry as Gson decodes it, with every field nullable, and maps it to the
 * app's QAThreadObject. toQAThreadObject fills in defaults for missing values and recurses into
 * child relationships so nested replies convert too. Flags arrive as Thread objects, and only
 * their ids are read.
 */
package com.mitevel.mitevel.API.Models.QA

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON key "attachment" feeds attachments and "format" feeds answerFormat, so renaming a property
 * keeps the key only if its SerializedName stays.
 */
data class Thread(
    @Expose @SerializedName("action") val action: String?,
    @Expose @SerializedName("answer") val answer: Answer?,
    @Expose @SerializedName("attachment") val attachments: List<Attachment>?,
    @Expose @SerializedName("child_relationships") val childRelationships: List<ChildRelationship>?,
    @Expose @SerializedName("date") val date: String?,
    @Expose @SerializedName("date_t") val dateT: String?,
    @Expose @SerializedName("display_text") val displayText: String?,
    @Expose @SerializedName("first") val first: Int?,
    @Expose @SerializedName("flags") val flags: List<Thread>?,
    @Expose @SerializedName("formatted_display_text") val formattedDisplayText: String?,
    @Expose @SerializedName("formatted_explanation") val formattedExplanation: String?,
    @Expose @SerializedName("has_violation") val hasViolation: Boolean?,
    @Expose @SerializedName("is_moderator") val isModerator: Boolean?,
    @Expose @SerializedName("num_downvotes") val numDownvotes: Int?,
    @Expose @SerializedName("num_upvotes") val numUpvotes: Int?,
    @Expose @SerializedName("qa_thread_id") val qaThreadId: Long?,
    @Expose @SerializedName("question_id") val questionId: Int?,
    @Expose @SerializedName("suggest_deadline_extension_in_hours") val suggestDeadlineExtensionInHours: Int?,
    @Expose @SerializedName("suggested_price_by_tutor") val suggestedPriceByTutor: Int?,
    @Expose @SerializedName("suggestion_action") val suggestionAction: Int?,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("user") val user: User?,
    @Expose @SerializedName("user_id") val userId: Long?,
    @Expose @SerializedName("visibility") val visibility: Int?,
    @Expose @SerializedName("format") val answerFormat: String?
) {
    // Missing ids, counts and strings become 0 or "", while attachments, stepByStepText, userName
    // and userProfilePicture stay null, and comments is always null.
    fun toQAThreadObject(): QAThreadObject = QAThreadObject(
        threadId = qaThreadId ?: 0,
        attachments = attachments?.map {
            // Converts each attachment in order, and a null attachment list stays null rather than
            // becoming empty.
            it.toAttachmentObject()
        },
        answer = formattedDisplayText ?: "",
        stepByStepText = formattedExplanation,
        type = type ?: "",
        action = action ?: "",
        ratings = answer?.ratings?.map {
            // Ratings come from the nested answer object, so a null answer or null ratings gives
            // an empty list.
            it.toRatingObject()
        } ?: listOf(),
        userName = user?.displayName,
        userProfilePicture = user?.profilePictureUrl,
        numUpvotes = numUpvotes ?: 0,
        numDownvotes = numDownvotes ?: 0,
        // flagged when this thread's id appears among the flag threads' ids
        flagged = flags?.map {
            // A flag with no id maps to 0. For id 42 with flag ids [7, 42] the result is true, and
            // a null own id never matches because the mapped list holds no nulls.
            it.qaThreadId ?: 0
        }?.contains(
            qaThreadId
        ) ?: false,
        dateWithTimezone = dateT ?: "",
        userId = userId ?: 0,
        displayText = displayText ?: "",
        answerFormat = answerFormat ?: "",
        childThreads = childRelationships?.map {
            // Recurses once per nesting level, so replies of replies convert too. A null
            // relationship list gives null childThreads, and an empty one gives an empty list.
            it.thread.toQAThreadObject()
        },
        comments = null
    )
}
