/*
 * Runs one AI answer or explanation request, writing one state to stateLiveData before the call
 * and another after it.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

suspend fun FetchAnswerExplanationCoroutine(
    viewModel: UnlockedDocViewModel,
    getExplanationOnly: Boolean,
    ppoId: Long,
    documentHash: String,
    answerText: String?
) {
    // The flag picks the state set: true gives ErrorReported, then SuccessExplainWithAI or
    // ErrorRetry; false gives ErrorHidden, then SuccessSolveWithAI or ErrorDismissed.
    viewModel.stateLiveData.value = if (getExplanationOnly) ErrorReportedState.INSTANCE else ErrorHiddenState.INSTANCE
    when (val apiResolveResult = viewModel.getAnswerOrExplanationFromIA(
        ppoId, documentHash, getExplanationOnly, answerText.orEmpty())) {
        is Result.Success -> {
            // Null data becomes an empty string, so a success state always carries text.
            viewModel.stateLiveData.value = if (getExplanationOnly) SuccessExplainWithAIState(apiResolveResult.data ?: "") else SuccessSolveWithAIState(apiResolveResult.data ?: "")
        }
        else -> {
            viewModel.stateLiveData.value = if (getExplanationOnly) ErrorRetryState.INSTANCE else ErrorDismissedState.INSTANCE
        }
    }
}
