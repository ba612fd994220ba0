/*
 * Holds the retry counter, the one-retry limit and the payment state LiveData that
 * MovePaymentStateCoroutine writes, and exposes that state read-only as paymentState.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.UseCase.QA.SendToConsumePaymentUseCase

class PaymentWorkflowViewModel(val sendToConsumePaymentUseCase: SendToConsumePaymentUseCase) : ViewModel() {
    var retryCount: Int = 0

    val maxRetries: Int = 1

    val paymentStateLive = MutableLiveData<Any>()

    val paymentState: LiveData<Any> = paymentStateLive
}
