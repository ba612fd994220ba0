/*
 * Pays for one question through safeApiCall. Success posts SuccessState with the id and source;
 * any other result posts PaymentIdleState.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result

internal suspend fun PayForQuestionCoroutine(
    viewModel: PayForQaViewModel,
    questionId: Long,
    source: String?
) {
    val result =
        ApiCalls.safeApiCall { viewModel.payForQAUsingTutorQuestionUseCase(questionId) }
    if (result is Result.Success<*>) {
        viewModel.mutableResult.setValue(SuccessState(questionId, source))
    } else {
        viewModel.mutableResult.setValue(PaymentIdleState.INSTANCE)
    }
}
