/*
 * Wraps the list of QuestionObject entries for a document.
 */
package com.mitevel.mitevel.Models.Documents

data class DocumentQuestionsObject(
        val questions: List<QuestionObject>
)
