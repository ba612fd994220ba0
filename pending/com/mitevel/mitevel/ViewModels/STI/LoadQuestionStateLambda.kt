package com.mitevel.mitevel.ViewModels.STI

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

suspend fun AnswerFeedbackViewModel.loadQuestionStateLambda(
    questionId: Long,
    source: String?,
    extractedQuestionOccurrenceId: Long?
) {
    // Stays set while the request runs, then becomes StiFooterState or QuestionLoadedState, which
    // carries source and occurrence id unchanged.
    clarifyState.value = StiHeaderState
    when (val result = ApiCalls.safeApiCall {
        questionWorkflowStateUseCase.invoke(questionId)
    }) {
        is Result.Error -> {
            clarifyState.value = StiFooterState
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
