/*
 * Sends a question id to the consume-payment use case and publishes progress through LiveData as
 * Loading, then Loaded or Error. Each call launches a coroutine in viewModelScope that posts
 * Loading and awaits the use case. On failure it calls itself again while the shared retry counter
 * is below the limit; otherwise it files a session report and posts Error. The counter is a field
 * that no code here resets, so it spans all calls.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.QA.SendToConsumePaymentUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class QAPaymentViewModel @Inject constructor(private val sendToConsumePaymentUseCase: SendToConsumePaymentUseCase) : ViewModel() {

    private var noOfRetriesForSendToConsumePayment: Int = 0
    /**
     * With a limit of 1, the first failure sees counter 0 < 1 and retries; the counter then
     * becomes 1, so the next failure posts Error.
     */
    private val RETRY_COUNT_FOR_SEND_TO_PAYMENT: Int = 1
    private var sendToConsumePaymentMutableLiveData: MutableLiveData<SendToConsumePaymentState> =
        MutableLiveData<SendToConsumePaymentState>()

    val sendToConsumeLiveData: LiveData<SendToConsumePaymentState> =
        sendToConsumePaymentMutableLiveData

    fun sendToConsumePayment(isPaymentSuccess:Boolean, questionId : Long): Unit {

        viewModelScope.launch {

            sendToConsumePaymentMutableLiveData.value = SendToConsumePaymentState.Loading
            val response = sendToConsumePaymentUseCase.invoke(questionId)

            when(response){

                is Result.Error -> {
                    // Retry a limited number of times before reporting the failure
                    if (noOfRetriesForSendToConsumePayment < RETRY_COUNT_FOR_SEND_TO_PAYMENT) {
                        // The retry launches a separate coroutine, which posts Loading again.
                        sendToConsumePayment(isPaymentSuccess, questionId)
                        noOfRetriesForSendToConsumePayment++
                    } else {
                        SessionInfo.get()
                            .sendReport("Failed to move workflow into payment state $questionId")
                        sendToConsumePaymentMutableLiveData.value = SendToConsumePaymentState.Error
                        return@launch
                    }
                }

                is Result.Success -> {
                    sendToConsumePaymentMutableLiveData.value = SendToConsumePaymentState.Loaded(questionId,isPaymentSuccess)
                    return@launch
                }
            }
        }
    }

    sealed class SendToConsumePaymentState {

        /**
         * On success, the question id and flag the caller passed are returned unchanged.
         */
        data class Loaded(var questionId: Long,var isPaymentSuccess : Boolean) : SendToConsumePaymentState()
        object Loading : SendToConsumePaymentState()
        object Error : SendToConsumePaymentState()
    }
}
