/*
 * Waits two seconds, tells the listener that the question state changed, then shows an in-progress
 * state for the answer or for the explanation, depending on whether the question has an answer
 * yet.
 */
package com.mitevel.mitevel.Fragments.Documents

import com.mitevel.mitevel.ViewModels.QuestionPaymentViewModel
import kotlinx.coroutines.delay

internal suspend fun QuestionDetailBottomSheet.showStateAfterDelay(
    status: QuestionPaymentViewModel.QAPaymentStatus
) {
    delay(2000L)
    onQuestionDetailBottomSheetListener?.onQuestionStateUpdated()
    if (question?.answer == null) {
        // Any status other than SuccessState makes this cast throw.
        showAnswerRequestedByYouInProgressState((status as QuestionPaymentViewModel.QAPaymentStatus.SuccessState).questionId)
    } else {
        showExplanationRequestedByYouInProgress((status as QuestionPaymentViewModel.QAPaymentStatus.SuccessState).questionId)
    }
}
