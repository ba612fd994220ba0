/*
 * Models a question with its threads and converts it into a Realm QuestionDO. On construction, the
 * init block copies every thread whose type is "answer" into answerThreads. hasGeneratedAnswer
 * scans the threads again on each read. toQuestionDO turns each thread into a QAThreadDO, nested
 * child threads included.
 */
package com.mitevel.mitevel.Models.QA

import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO
import com.mitevel.mitevel.Utils.TimeUtils
import io.realm.RealmList
import java.util.Date

data class QuestionDataObject(
    val questionId: Long,
    val title: String,
    val type: String,
    val askedDate: Date,
    val answerDate: Date,
    val numAnswerAttachments: Int,
    val rating: Float,
    val subject: String,
    val numUnlocks: Long,
    val numViews: Long,
    val answerThreadId: Long,
    val userId: Long,
    val categoryId: Long,
    val resourceUrl: String?,
    val questionType: String?,
    val userUnlocked: Boolean,
    val threads: MutableList<QAThreadObject>,
    val atdDocInfo: ATDDocInfo?,
    val isAskedByUser: Boolean
) {
    /**
     * This list is filled once by init, so threads added to the mutable list later are not copied
     * here. It must stay declared above init: initializers run in source order, and init would
     * otherwise find it unset.
     */
    val answerThreads: ArrayList<QAThreadObject> = arrayListOf()

    val hasGeneratedAnswer: Boolean
        get() {
            // A question with no threads never has a generated answer.
            if (threads.isEmpty()) {
                return false
            }

            val hasGeneratedAnswer = threads.any { it.action == "generated_answer" }

            // A thread with action "generated_answer" counts only when userUnlocked is true. If
            // either condition fails, the result is false.
            return hasGeneratedAnswer && userUnlocked
        }

    /**
     * The name the question screen and its use cases read for hasGeneratedAnswer.
     */
    fun shouldSeeAIGeneratedAnswer(): Boolean = hasGeneratedAnswer

    /**
     * The Realm record of this question, the reverse of QuestionDO.toQuestionDataObject: the user
     * id is kept as decimal text and the asked date both as text and as epoch millis.
     */
    fun toQuestionDO(): QuestionDO {
        val questionDO = QuestionDO()
        questionDO.setId(questionId)
        questionDO.setTitle(title)
        questionDO.setType(type)
        questionDO.setAskedDate(TimeUtils.getFormattedDate(askedDate))
        questionDO.setAskedDateUnix(askedDate.time)
        // The answer date is stored only as epoch millis, with no formatted text.
        questionDO.setAnsweredDateUnix(answerDate.time)
        questionDO.setNumAnswerAttachments(numAnswerAttachments)
        questionDO.setRating(rating)
        questionDO.setSubject(subject)
        questionDO.setNumUnlocks(numUnlocks)
        questionDO.setNumViews(numViews)
        questionDO.setAnswerThreadId(answerThreadId)
        questionDO.setUserId(userId.toString())
        questionDO.setCategoryId(categoryId)
        questionDO.setResourceUrl(resourceUrl)
        questionDO.setQuestionType(questionType)
        questionDO.setUserUnlocked(userUnlocked)
        questionDO.setAskedByUser(isAskedByUser)
        val threadDOs = RealmList<QAThreadDO>()
        threads.forEach { threadDOs.add(it.toQAThreadDO()) }
        questionDO.setThreads(threadDOs)
        questionDO.setAtdDocInfoDO(ATDDocInfoDO().toATDDocInfoDO(atdDocInfo))
        return questionDO
    }

    /**
     * Answers keep their order from threads, so answerThreads lists them in the same sequence.
     */
    init {
        threads.forEach { thread ->

            if (thread.type == "answer") {
                answerThreads.add(thread)
            }
        }
    }
}
