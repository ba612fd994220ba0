/*
 * Submits an SMS code through VerifyCodeViewModel, publishing a loading state first, then an error
 * state or success. On success it logs analytics, then either marks the code verified or pays for
 * the pending question.
 */
package com.mitevel.mitevel.ui.sms

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result

class SubmitVerificationCodeLambda(
    val viewModel: VerifyCodeViewModel,
    val code: String,
    val optedOut: Boolean
) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.value = LoadingState.INSTANCE
        val result = viewModel.verifyConfirmationCodeUseCase(code, optedOut)

        when (result) {
            is Result.Success<*> -> {
                MyApplication.analyticsManager!!.logSimpleEvent("SMS Verification Success")
                // questionId starts at -1, so any value of 0 or below means no question to pay
                // for.
                if (viewModel.questionId <= 0) viewModel.mutableUiState.value = CodeVerified
                else viewModel.payForQuestion()
            }
            is Result.Error<*> -> viewModel.mutableUiState.value = CodeVerificationError
        }
    }
}
