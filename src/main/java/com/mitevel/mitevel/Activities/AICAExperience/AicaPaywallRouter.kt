/*
 * Routes the user to "paywall" only when the user is rate limited and a modal may be shown. Every
 * other case runs premierCallback.
 */
package com.mitevel.mitevel.Activities.AICAExperience

import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.falcon.AiTrialGatingType
import com.mitevel.falcon.ModalDisplayManager
import app.prilevio.ui2.NavHostHolder

suspend fun aicaPaywallRouter(
  abTestViewModel: ABTestViewModel,
  aicaNavigationActions: NavHostHolder,
  premierCallback: () -> Unit
) {
  // Queried on every call before the rate-limit check, even for users who are not rate limited.
  val canShowModal = ModalDisplayManager.canShowModal(AiTrialGatingType.INSTANCE)
  if (abTestViewModel.isRateLimited() && canShowModal){
    aicaNavigationActions.navigateToRoute("paywall")
  }
  else {
    premierCallback()
  }
}
