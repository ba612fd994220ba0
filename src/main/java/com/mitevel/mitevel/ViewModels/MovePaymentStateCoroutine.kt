/*
 * Moves a question's workflow into the payment state on the server and reports progress through
 * the owning PaymentWorkflowViewModel's paymentStateLive. Each run posts ContentLoadingState and
 * calls the consume-payment use case through ApiCalls.safeApiCall. On error it either launches one
 * more run or sends a report and posts ContentIdleState. The retry counter and limit live on the
 * view model, so they span every run started against it, and because LiveData values are set
 * directly, invoke must run on the main thread.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Common.Result
import kotlinx.coroutines.launch

class MovePaymentStateCoroutine(
    private val viewModel: PaymentWorkflowViewModel,
    private val questionId: Long,
    private val isPaymentSuccess: Boolean
) {
    suspend operator fun invoke() {
        viewModel.paymentStateLive.value = ContentLoadingState.INSTANCE
        val result = ApiCalls.safeApiCall { viewModel.sendToConsumePaymentUseCase(questionId) }
        when (result) {
            is Result.Error -> {
                // With maxRetries 1, a first failure at retryCount 0 starts a retry and raises the
                // count to 1; a second failure finds 1 < 1 false and gives up.
                if (viewModel.retryCount < viewModel.maxRetries) {
                    // The retry is a separate coroutine, so this run returns without waiting for
                    // it.
                    viewModel.viewModelScope.launch {
                        MovePaymentStateCoroutine(
                            viewModel,
                            questionId,
                            isPaymentSuccess
                        ).invoke()
                    }
                    viewModel.retryCount += 1
                } else {
                    SessionInfo.get().sendReport("Failed to move workflow into payment state $questionId")
                    viewModel.paymentStateLive.value = ContentIdleState.INSTANCE
                }
            }
            is Result.Success -> {
                // A ContentLoadedState carrying the question id and payment flag is posted on
                // success.
                viewModel.paymentStateLive.value = ContentLoadedState().apply {
                    // The labels are needed because inside apply the bare names would refer to the
                    // state's own properties.
                    questionId = this@MovePaymentStateCoroutine.questionId
                    isPaymentSuccess = this@MovePaymentStateCoroutine.isPaymentSuccess
                }
            }
        }
    }
}
