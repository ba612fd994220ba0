/*
 * Starts a question's workflow through ApiCalls.safeApiCall and branches on the Result. On failure
 * it logs an analytics event and either relaunches itself or emits QaReportAction; on success it
 * launches getQuestionWorkflowStateRetry for the same id.
 */
package com.mitevel.mitevel.ViewModels.QA

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import kotlinx.coroutines.launch

suspend fun QuestionViewModel.startQuestionWorkflowRetry(questionId: Long, shouldRetry: Boolean) {
    when (val response = ApiCalls.safeApiCall {
        startQuestionWorkflowUseCase.invoke(questionId)
    }) {
        is Result.Error -> {
            // The !! throws if analyticsManager is null, so it must be set before any failure
            // occurs here.
            MyApplication.analyticsManager!!.logSimpleEvent("Start Question Workflow Failed")
            // Retries up to three times before reporting the failure
            if (shouldRetry && retryCount < 3) {
                retryCount++
                viewModelScope.launch {
                    startQuestionWorkflowRetry(questionId, true)
                }
            } else {
                events.emit(QaReportAction.instance)
            }
        }

        is Result.Success<*> -> {
            viewModelScope.launch {
                getQuestionWorkflowStateRetry(questionId, true)
            }
        }
    }
}
