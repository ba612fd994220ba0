package com.mitevel.mitevel.ViewModels.QA

import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.UseCase.QA.FetchQuestionFunction

internal suspend fun QuestionViewModel.cancelQuestion() {
    val tag = tutorQuestionRequest?.tag
    // Without a stored tag nothing is sent, and the call's result is discarded either way.
    if (tag != null) {
        val requestAction = FetchQuestionFunction(
            getQuestionWorkflowStateUseCase = getQuestionWorkflowStateUseCase,
            requestQuestionId = tag
        )
        safeApiCall(action = requestAction)
    }
}
