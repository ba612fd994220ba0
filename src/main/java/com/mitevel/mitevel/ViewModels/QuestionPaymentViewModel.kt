/*
 * Pays for a question with tutor credits through a use case, publishes the result as a LiveData
 * status, and sends two analytics events about the document paywall. A payment call checks the id,
 * runs the use case in viewModelScope, then sets either a success state holding the question id
 * and source or a failed state. The tracking methods build maps of string properties and pass them
 * to the application's analytics tracker.
 */
package com.mitevel.mitevel.ViewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.UseCase.QA.PayForQAUsingTutorQuestionUseCase
import kotlinx.coroutines.launch
import javax.inject.Inject

class QuestionPaymentViewModel @Inject constructor(
        private val payForQAUsingTutorQuestionUseCase: PayForQAUsingTutorQuestionUseCase) : ViewModel() {

    /**
     * Success keeps the id and optional source so the observer can tell which request finished;
     * every non-success result maps to the single failed state.
     */
    sealed class QAPaymentStatus {
        data class SuccessState(var questionId: Long, var source: String?) : QAPaymentStatus()
        object FailedState : QAPaymentStatus()
    }

    private val _paymentStatusMutableLiveData = MutableLiveData<QAPaymentStatus>()
    val paymentStatusLiveData: LiveData<QAPaymentStatus> = _paymentStatusMutableLiveData

    fun payForQuestionUsingTutorCredits(questionId: Long, source: String? = null) {
        // A zero or negative id returns before launching, so no status is posted and observers get
        // no update.
        if (questionId <= 0) {
            Log.d("QuestionBottomSheet", "Question ID is not acceptable, returning")
            return
        }
        viewModelScope.launch {
            Log.d("QuestionBottomSheet", "Question ID is decent, paying")
            when (val result = payForQAUsingTutorQuestionUseCase.invoke(questionId = questionId)) {
                is Result.Success -> {
                    Log.d("QuestionBottomSheet", "Paid for question using TQ")
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    _paymentStatusMutableLiveData.value = QAPaymentStatus.SuccessState(questionId, source)
                }
                else -> {
                    Log.d("QuestionBottomSheet", "Question payment failed for TQ")
                    _paymentStatusMutableLiveData.value = QAPaymentStatus.FailedState
                }
            }
        }
    }

    fun trackVerificationCompleted(
            documentId: Long,
            occurenceId: Long?,
            questionId: Long?,
            questionType: String) {
        // Null ids become the text "null" through toString; for example, a null occurenceId is
        // sent as "occurence_id" to "null".
        val props = mutableMapOf(
                "document_id" to documentId.toString(),
                "occurence_id" to occurenceId.toString(),
                "question_id" to questionId.toString(),
                "question_type" to questionType
        )
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                "ATD - verification complete", props)
    }


    // User got to the document preview paywall without credits
    fun trackUserOutOfCredits(
            documentId: Long,
            occurenceId: Long?,
            questionId: Long?,
            questionType: String) {
        val props = mutableMapOf(
                "document_id" to documentId.toString(),
                "occurence_id" to occurenceId.toString(),
                "question_id" to questionId.toString(),
                "question_type" to questionType
        )
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                "ATD - user out of credits", props
        )
    }
}
