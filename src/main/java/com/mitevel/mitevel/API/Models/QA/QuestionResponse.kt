/*
 * Gson model for one question payload, turned into the app's QuestionDataObject by
 * toQuestionDataObject. Every field is nullable, so a partial or empty JSON object still parses,
 * and the defaults are applied only at conversion time. The atdDocInfo value is read through
 * PairAdapterFactory before the conversion copies it into an ATDDocInfo.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import app.gson.adapters.PairAdapterFactory
import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo
import com.mitevel.mitevel.API.Models.QA.STI.ATDDocInfoResponse
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import app.util.CommonUtils

/**
 * Each property maps the JSON key named in its SerializedName; most question details sit nested
 * under question and its metadata, rating and category objects.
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
     * threads is always a new list, empty when threads is null.
     */
    fun toQuestionDataObject(): QuestionDataObject {
        // Unlike the other fields, questionType stays null when absent, and userUnlocked is false
        // unless metadata says true. If atdDocInfo is present, its documentTitle and documentUrl
        // must be non-null or the !! throws NullPointerException; dbFilename and pageNum pass
        // through unchanged.
        return QuestionDataObject(
            questionId = question?.questionId ?: 0L,
            title = question?.question.orEmpty(),
            type = question?.type.orEmpty(),
            askedDate = CommonUtils.getDate(question?.dateAsked.orEmpty()),
            answerDate = CommonUtils.getDate(question?.metadata?.answeredDate),
            numAnswerAttachments = numAnswerAttachments ?: 0,
            rating = question?.rating?.rating ?: 0f,
            subject = question?.category?.subject.orEmpty(),
            numUnlocks = question?.metadata?.unlocks ?: 0L,
            numViews = question?.metadata?.views ?: 0L,
            answerThreadId = answerThreadId ?: 0L,
            userId = question?.userId ?: 0L,
            categoryId = question?.categoryId ?: 0L,
            resourceUrl = question?.resourceUrl.orEmpty(),
            questionType = amplitudeEventProperties?.questionType,
            userUnlocked = question?.metadata?.userUnlocked == true,
            threads = ArrayList(threads?.map { it.toQAThreadObject() } ?: emptyList()),
            atdDocInfo = atdDocInfoResponse?.let { ATDDocInfo(it.dbFilename, it.documentTitle!!, it.documentUrl!!, it.pageNum) },
            false
        )
    }
}
