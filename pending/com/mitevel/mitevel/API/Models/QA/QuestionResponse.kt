package com.mitevel.mitevel.API.Models.QA

import B9.a_2
import B9.b_2
import B9.c_2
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
    @a_2 @c_2("amplitudeEventProperties") val amplitudeEventProperties: AmplitudeEventProperties?,
    @a_2 @c_2("answerPreview") val answerPreview: String?,
    @a_2 @c_2("answerThreadId") val answerThreadId: Long?,
    @a_2 @c_2("displayName") val displayName: String?,
    @a_2 @c_2("isMCQ") val isMCQ: Boolean?,
    @a_2 @c_2("isSphinxQuestion") val isSphinxQuestion: Boolean?,
    @a_2 @c_2("isTextbookQuestion") val isTextbookQuestion: Boolean?,
    @a_2 @c_2("numAnswerAttachments") val numAnswerAttachments: Int?,
    @a_2 @c_2("question") val question: Question?,
    @a_2 @c_2("threads") val threads: List<Thread>?,
    @a_2 @b_2(PairAdapterFactory::class) @c_2("atdDocInfo") val atdDocInfoResponse: ATDDocInfoResponse?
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
