/*
 * Success event for a single question's workflow state, set into clarifyState by
 * loadQuestionStateLambda.
 */
package com.mitevel.mitevel.ViewModels.STI

data class QuestionLoadedState(
    val state: String,
    val questionId: Long,
    val source: String?,
    val extractedQuestionOccurrenceId: Long?
) : StiEvent() {
    override fun toString(): String =
        "Loaded(state=$state, questionId=$questionId, source=$source, extractedQuestionOccurrenceId=$extractedQuestionOccurrenceId)"
}
