/*
 * Holds a question id together with the question's text.
 */
package com.mitevel.mitevel.Models.QA

data class RelatedQuestionObject(
    val questionId: Long,
    val questionText: String
)
