package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import app.gson.adapters.PairAdapterFactory
import atd.AtdDocInfo
import com.mitevel.mitevel.API.Models.QA.STI.ATDDocInfoResponse
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import app.util.CommonUtils

/**
 * Every field is nullable so a response missing any key still builds; defaults are applied only in
 * toQuestionDataObject.
 */
data class QuestionResponse(
    @Expose @SerializedName("amplitudeEventProperties") val amplitudeEventProperties: AmplitudeEventProperties?,
    @Expose @SerializedName("answerPreview") val answerPreview: String?,
    @Expose @SerializedName("answerThreadId") val answerThreadId: Long?,
    @Expose @SerializedName("displayName") val displayName: String?,
    @Expose @SerializedName("isMCQ") val isMCQ: Boolean?,
    @Expose @SerializedName("isSphinxQuestion") val isSphinxQuestion: Boolean?,
    @Expose @SerializedName("isTextbookQuestion") val isTextbookQuestion: Boolean?,
    @Expose @SerializedName("numAnswerAttachments") val numAnswerAttachments: Int?,
    @Expose @SerializedName("question") val question: Question?,
    @Expose @SerializedName("threads") val threads: List<Thread>?,
    @Expose @JsonAdapter(PairAdapterFactory::class) @SerializedName("atdDocInfo") val atdDocInfoResponse: ATDDocInfoResponse?
) {
    /**
     * Absent values become 0, 0f, an empty string or false, so a zero id here means none was sent.
     * threadReplies is always a new list, empty when threads is null.
     */
    fun toQuestionDataObject(): QuestionDataObject {
        // When atdDocInfo is present, documentTitle and documentUrl must be non-null, or the !!
        // throws NullPointerException.
        return QuestionDataObject(
            questionId = question?.questionId ?: 0L,
            questionText = question?.question.orEmpty(),
            questionType = question?.type.orEmpty(),
            dateAsked = CommonUtils.getDate(question?.dateAsked.orEmpty()),
            solvedAt = CommonUtils.getDate(question?.metadata?.answeredDate),
            numAnswerAttachments = numAnswerAttachments ?: 0,
            qualityRating = question?.rating?.rating ?: 0f,
            courseArea = question?.category?.subject.orEmpty(),
            numUnlocks = question?.metadata?.unlocks ?: 0L,
            numViews = question?.metadata?.views ?: 0L,
            answerThreadId = answerThreadId ?: 0L,
            askerUserId = question?.userId ?: 0L,
            categoryId = question?.categoryId ?: 0L,
            pictureResourceUrl = question?.resourceUrl.orEmpty(),
            questionTypeLabel = amplitudeEventProperties?.questionType,
            userUnlocked = question?.metadata?.userUnlocked == true,
            threadReplies = ArrayList(threads?.map { it.toQAThreadObject() } ?: emptyList()),
            atdDocInfo = atdDocInfoResponse?.let { AtdDocInfo(it.documentTitle!!, it.dbFilename, it.pageNum, it.documentUrl!!) },
            false
        )
    }
}
