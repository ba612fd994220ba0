/*
 * Holds the question-payment use case and LiveData that PayForQuestionCoroutine fills; result is
 * the same object.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.UseCase.QA.PayForQaUseCase

class PayForQaViewModel(
    val payForQAUsingTutorQuestionUseCase: PayForQaUseCase
) : ViewModel() {

    val mutableResult = MutableLiveData<PaymentEventState>()
    val result = mutableResult
}
