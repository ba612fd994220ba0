/*
 * Card contract giving question, answer and explanation HTML, lock state, and ids, with a readable
 * and settable expanded state.
 */
package com.mitevel.mitevel.Intefaces.Search

interface AnswerCardInterface {
    val questionHtml: String
    val answerHtml: String
    val explanationHtml: String
    val isUnlocked: Boolean
    fun shouldExpand(): Boolean
    fun updateExpandedState(shouldExpand: Boolean)
    val contentId: Long
    val sourceUrl: String?
    val contentType: String
}
