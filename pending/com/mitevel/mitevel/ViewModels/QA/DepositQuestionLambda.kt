/*
 * Pays for the question through safeApiCall; failure emits ShowError, and success emits
 * ShowTutorQuestionSuccess and runs the paymentSuccess bookkeeping.
 */
package com.mitevel.mitevel.ViewModels.QA

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.UseCase.QA.GetQuestionContinuation
import kotlinx.coroutines.launch

internal suspend fun QuestionViewModel.depositQuestion(questionId: Long) =
    when (val result = safeApiCall(action = GetQuestionContinuation(payForQAUsingTutorQuestionUseCase = payForQAUsingTutorQuestionUseCase, questionId = questionId))) {
        is Result.Error -> events.emit(ShowError)
        is Result.Success -> {
            // Launched as its own coroutine, so the success event is emitted without waiting for
            // paymentSuccess's network calls.
            viewModelScope.launch { paymentSuccess(questionId) }
            events.emit(ShowTutorQuestionSuccess)
        }
    }
