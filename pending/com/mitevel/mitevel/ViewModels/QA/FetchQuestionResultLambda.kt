/*
 * Loads the question result and, on success, publishes it in questionIdState; on error the state
 * keeps its previous value and nothing is emitted.
 */
package com.mitevel.mitevel.ViewModels.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.UseCase.QA.GetQuestionAction

internal suspend fun QuestionViewModel.fetchQuestionResult(questionId: Long) =
    when (val result = safeApiCall(action = GetQuestionAction(getQuestionUseCase2 = getQuestionWorkflowStateUseCase, questionId = questionId))) {
        is Result.Success -> questionIdState.value = result.data
        is Result.Error -> Unit
    }
