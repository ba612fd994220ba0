/*
 * Holds one search result card's HTML texts, unlock flag, source link and expand state, filled
 * through public setters while AnswerCardInterface sees read-only values. The card's id and type
 * are derived from whichever of two nullable ids is set.
 */
package com.mitevel.mitevel.Models.Search

import com.mitevel.mitevel.Intefaces.Search.AnswerCardInterface

class AnswerCard : AnswerCardInterface {
    /**
     * These fields stay empty until their setters run.
     */
    override var questionHtml: String = ""
        private set
    override var answerHtml: String = ""
        private set
    override var explanationHtml: String = ""
        private set
    /**
     * Starts true, so a card reports expanded until told otherwise.
     */
    private var shouldExpand: Boolean = true
    override var isUnlocked: Boolean = false
        private set
    override var sourceUrl: String? = null
        private set
    private var questionId: Long? = null
    private var documentId: Long? = null

    companion object {
        const val QUESTION_TYPE = "question"
        const val DOCUMENT_TYPE = "document"
        const val UNKNOWN = "Unknown"
    }

    // A question id takes precedence over a document id; -1 when neither is set.
    override val contentId: Long
        get() = questionId ?: documentId ?: -1

    override val contentType: String
        get() = when {
            // Checked in the same order as contentId, so with question id 5 and document id 9 both
            // set, this gives question and contentId gives 5.
            questionId != null -> QUESTION_TYPE
            documentId != null -> DOCUMENT_TYPE
            else -> UNKNOWN
        }

    fun setQuestionHtml(html: String) {
        questionHtml = html
    }

    fun setAnswerHtml(html: String) {
        answerHtml = html
    }

    fun setExplanationHtml(html: String) {
        explanationHtml = html
    }

    /**
     * Same effect as setShouldExpand; this is the interface's way in.
     */
    override fun updateExpandedState(shouldExpand: Boolean) {
        this.shouldExpand = shouldExpand
    }

    fun setShouldExpand(expanded: Boolean) {
        shouldExpand = expanded
    }

    fun setUnlocked(unlocked: Boolean) {
        isUnlocked = unlocked
    }

    fun setSourceUrl(url: String) {
        sourceUrl = url
    }

    /**
     * Ids cannot be reset to null once set.
     */
    fun setQuestionId(id: Long) {
        questionId = id
    }

    fun setDocumentId(id: Long) {
        documentId = id
    }

    override fun shouldExpand(): Boolean {
        return shouldExpand
    }

}
