/*
 * Records a completed question payment: it updates the local session, clears question
 * continuations, force-refreshes the user, then logs two analytics events.
 */
package com.mitevel.mitevel.ViewModels.QA

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.UseCase.QA.ClearQuestionsContinuation
import com.mitevel.mitevel.UseCase.User.GetRefreshedUser

internal suspend fun QuestionViewModel.paymentSuccess(questionId: Long) {
    val sessionInstance = AppSession.getInstance()
    sessionInstance.setHasValidCreditCard()
    AppSession
        .getInstance()
        .markQuestionViewed(questionId)
    // safeApiCall results are not checked, so a failure here does not stop the refresh or the
    // logging below.
    safeApiCall(action = ClearQuestionsContinuation(syncUserAskedQuestions = syncUserAskedQuestions))
    safeApiCall(action = GetRefreshedUser(getUserInformationUseCase = getUserInformationUseCase, forcedRefresh = true))
    // Both events need analyticsManager to be set; the !! throws otherwise.
    MyApplication.analyticsManager!!.logEventWithParam("Payment Successful", "Page", "TagQAFragment")
    MyApplication.analyticsManager!!.logEventWithParam("Student Question Deposited", "Mode", "Tutor Question")
}
