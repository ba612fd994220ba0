/*
 * Reports each new Int that TaskAction reads from the pager state to analytics, suspending until
 * cancelled.
 */
package com.mitevel.mitevel.ui.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.callbacks3.TaskAction

/** Collects the pager's snapshot flow into [OnboardingPageAnalytics]. */
suspend fun PagerSnapshotEffect(pagerState: PagerState) {
    snapshotFlow(TaskAction(pagerState, 29) as () -> Int)
        .collect(OnboardingPageAnalytics)
}
