/*
 * Fetches workflow states for several questions in one call and publishes the outcome to
 * resolveState. Both the refresh flag and the question objects pass through unchanged into the
 * error or loaded state.
 */
package com.mitevel.mitevel.ViewModels.STI

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.Documents.QuestionObject

suspend fun AnswerFeedbackViewModel.loadWorkflowStatesLambda(
    questionIdList: List<Long>,
    isRefresh: Boolean,
    dqObjects: List<QuestionObject>
) {
    // An empty id list skips the call and yields the same ErrorState as a failed request.
    if (questionIdList.isEmpty()) {
        resolveState.value = ErrorState(dqObjects = dqObjects, isRefresh = isRefresh)
        return
    }
    // Set before the call, so this is what observers see while the use case runs.
    resolveState.value = StiContentState.instance
    when (val result = getWorkflowStatesForMultipleQuestionsUseCase.invoke(questionIdList)) {
        is Result.Error -> {
            resolveState.value = ErrorState(dqObjects = dqObjects, isRefresh = isRefresh)
        }

        is Result.Success ->
            resolveState.value =
                LoadedState(
                    questionWorkflowStates = result.data!!,
                    isRefresh = isRefresh,
                    dqObjects = dqObjects
                )
    }
}
