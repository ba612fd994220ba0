/*
 * Starts a local A/B bucket check for the rate-limit test key and skips premier users. The check
 * is launched in the view model's scope, so this function returns without waiting for it.
 */
package com.mitevel.mitevel.Activities.AICAExperience

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.ViewModels.ABTest.CheckBucketInfoOnLocalDBCoroutine
import kotlinx.coroutines.launch

suspend fun abTestRateLimitCheck(
  abTestViewModel: ABTestViewModel
) {
  val abTestKeyName = "aica_rate_limit_android_test"
  // A null user or a null premier flag does not count as premier, so the check still starts.
  if (abTestViewModel.getUserInformationUseCase.invoke()?.premier == true) return
  abTestViewModel.viewModelScope.launch { CheckBucketInfoOnLocalDBCoroutine(abTestViewModel, abTestKeyName) }
}
