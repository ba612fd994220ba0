package com.mitevel.mitevel.Models.QA

import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo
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
     * Filled once in init with threads whose type is exactly "answer". As a body property, it is
     * left out of equals and hashCode.
     */
    val answerThreads: ArrayList<QAThreadObject> = arrayListOf()

    /**
     * True only when some thread's action is "generated_answer" and the user has unlocked the
     * question. No threads gives false.
     */
    val hasGeneratedAnswer: Boolean
        get() {
            if (threads.isEmpty()) {
                return false
            }

            val hasGeneratedAnswer = threads.any { it.action == "generated_answer" }

            return hasGeneratedAnswer && userUnlocked
        }

    /**
     * The name the question screen and its use cases read for hasGeneratedAnswer.
     */
    fun shouldSeeAIGeneratedAnswer(): Boolean = hasGeneratedAnswer

    init {
        threads.forEach { thread ->

            if (thread.type == "answer") {
                answerThreads.add(thread)
            }
        }
    }
}
