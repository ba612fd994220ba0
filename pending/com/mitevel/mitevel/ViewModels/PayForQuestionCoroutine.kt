package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.QA.GetQuestionContinuation

internal suspend fun PayForQuestionCoroutine(
    viewModel: PayForQaViewModel,
    questionId: Long,
    source: String?
) {
    // The question id and source are passed into SuccessState so the observer knows which payment
    // finished.
    val result =
        ApiCalls.safeApiCall(GetQuestionContinuation(viewModel.payForQAUsingTutorQuestionUseCase, questionId, null))
    if (result is Result.Success<*>) {
        viewModel.mutableResult.setValue(SuccessState(questionId, source))
    } else {
        viewModel.mutableResult.setValue(PaymentIdleState.INSTANCE)
    }
}
