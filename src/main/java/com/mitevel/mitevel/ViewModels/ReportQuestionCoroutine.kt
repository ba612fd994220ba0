/*
 * Sends a report for a thread using the reasons and comment gathered on ReportQuestionViewModel,
 * then posts the outcome to its reportResultState. A question report takes its primary and
 * secondary reasons from questionReport and answerReport; any other type fixes the primary reason
 * to "infringes_rights" and moves questionReport to secondary.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.Result

class ReportQuestionCoroutine(
    private val viewModel: ReportQuestionViewModel,
    private val threadId: Long
) {
    suspend operator fun invoke() {
        val reason = when {
            // A missing reason becomes an empty string. Example: a non-question type with
            // questionReport unset sends "infringes_rights" and "".
            viewModel.reportType == ContentType.QUESTION -> viewModel.questionReport?.code.orEmpty()
            else -> "infringes_rights"
        }
        val secondaryReason = when {
            viewModel.reportType == ContentType.QUESTION -> viewModel.answerReport?.code.orEmpty()
            else -> viewModel.questionReport?.code.orEmpty()
        }
        val result = viewModel.reportQuestionUseCase(threadId, reason, secondaryReason, viewModel.reportComment)

        // Success maps to ContentLoadingState and failure to DownloadPausedState; since the value
        // is set directly, this must run on the main thread.
        viewModel.reportResultState.value = when (result) {
            is Result.Success -> ContentLoadingState.INSTANCE
            is Result.Error -> DownloadPausedState.INSTANCE
        }
    }
}
