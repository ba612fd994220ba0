/*
 * Reads the question's workflow state and picks the next step: the policy quiz, the
 * result-and-balance path, or the submit screen after failures. Retries re-enter this same
 * function and are counted in the view model's attempts field.
 */
package com.mitevel.mitevel.ViewModels.QA

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import kotlinx.coroutines.launch

internal suspend fun QuestionViewModel.getQuestionWorkflow(questionId: Long, shouldRetry: Boolean) {
    when (val apiResult = runOnIOThread { getQuestionWorkflowStateUseCase.questionRepository.getQuestionWorkflowState(questionId) }) {
        is Result.Success -> {
            val isPolicyQuiz = apiResult.data == "WAIT_FOR_POLICY_QUIZ"
            if (isPolicyQuiz) {
                events.emit(ShowPoliciesQuiz)
            } else {
                // Fetching the result and checking the balance run as independent coroutines, so
                // neither waits for the other and their order is not fixed.
                viewModelScope.launch {
                    fetchQuestionResult(questionId)
                }
                viewModelScope.launch {
                    checkQuestionBalance(questionId = questionId)
                }
            }
        }

        is Result.Error -> {
            // analyticsManager must be set, or the !! throws.
            MyApplication.analyticsManager!!.logSimpleEvent("Get Question Workflow Failed")
            // Retries up to three times before falling back to the submit screen
            if (shouldRetry && attempts < 3) {
                // Example with shouldRetry true: failures with attempts at 0, 1 and 2 each retry,
                // and the next failure sees 3 and shows the submit screen; with shouldRetry false,
                // the first failure does.
                attempts++
                viewModelScope.launch { getQuestionWorkflow(questionId, shouldRetry) }
            } else {
                events.emit(ShowSubmitQuestionScreen)
            }
        }
    }
}
