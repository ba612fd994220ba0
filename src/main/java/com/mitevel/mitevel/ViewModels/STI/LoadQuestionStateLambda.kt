/*
 * Loads one question's workflow state into clarifyState: header state while the call runs, footer
 * state on error, and a QuestionLoadedState carrying the passed identifiers on success.
 */
package com.mitevel.mitevel.ViewModels.STI

import com.mitevel.mitevel.Common.Result

suspend fun AnswerFeedbackViewModel.loadQuestionStateLambda(
    questionId: Long,
    source: String?,
    extractedQuestionOccurrenceId: Long?
) {
    clarifyState.value = StiHeaderState.instance
    // The !! on result.data throws if a Success carries null.
    when (val result = getQuestionWorkflowStateUseCase.invoke(questionId)) {
        is Result.Error -> {
            clarifyState.value = StiFooterState.instance
        }

        is Result.Success ->
            clarifyState.value = QuestionLoadedState(
                result.data!!,
                questionId,
                source,
                extractedQuestionOccurrenceId
            )
    }
}
