/*
 * Handles an activity result for search. It acts only on RESULT_OK while the session has pending
 * items. It then sends a basic user to the paywall, or else marks an answer as loading, and both
 * paths refresh user info.
 */
package com.mitevel.mitevel.Activities.AICAExperience

import androidx.activity.result.ActivityResult
import android.app.Activity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.falcon.AiTrialGatingType
import com.mitevel.falcon.ModalDisplayManager
import app.prilevio.ui2.NavHostHolder

suspend fun searchAicaGate(
  result: ActivityResult,
  searchViewModel: SearchViewModel,
  abTestViewModel: ABTestViewModel,
  aicaNavigationActions: NavHostHolder
){
  if (!AppSession.hasPendingItems() || result.resultCode != Activity.RESULT_OK) return
  val isSimilarQuestion = searchViewModel.chatUiState.isSimilarQuestion.value
  // Because || short-circuits, isRateLimited and canShowModal are skipped for a similar question.
  // For example, a basic user with no similar question who is rate limited but may not see a modal
  // gets false here and takes the loading path.
  val shouldShowPaywall = isSimilarQuestion ||
    (abTestViewModel.isRateLimited() && ModalDisplayManager.canShowModal(AiTrialGatingType.INSTANCE))
  if (AppSession.getUserSession().isBasic && shouldShowPaywall) {
    searchViewModel.refreshUserInfo()
    aicaNavigationActions.navigateToRoute("paywall")
  } else {
    // The loading flag is already true when refreshUserInfo is called.
    searchViewModel.isAnswerLoading.value = true
    searchViewModel.refreshUserInfo()
  }
}
