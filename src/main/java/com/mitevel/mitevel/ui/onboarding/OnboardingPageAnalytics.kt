package com.mitevel.mitevel.ui.onboarding

import com.mitevel.mitevel.Application.MyApplication
import kotlinx.coroutines.flow.FlowCollector

/** Reports each collected onboarding page index to analytics. */
object OnboardingPageAnalytics : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Throws NullPointerException if analyticsManager is not set; every index is tagged
        // "NewOnboarding".
        MyApplication.analyticsManager!!.trackPageView(value.toLong(), "NewOnboarding")
    }
}
