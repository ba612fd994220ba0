/*
 * Routes a question after a balance check: a positive remaining count leads to a deposit or the
 * invalid-card page, otherwise to the purchase page or the claim page depending on whether a
 * payment is pending.
 */
package com.mitevel.mitevel.ViewModels.QA

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun QuestionViewModel.checkQuestionBalance(questionId: Long) {
    val user = getUserInformationUseCase.getUser()
    if (user.remainingQuestions.toInt() > 0) {
        if (user.hasValidCreditCard()) viewModelScope.launch { depositQuestion(questionId) } else events.emit(ShowInvalidCardPage)
    } else if (!user.hasPendingPayment()) events.emit(ShowPurchasePage)
    else events.emit(ShowClaimId)
}
