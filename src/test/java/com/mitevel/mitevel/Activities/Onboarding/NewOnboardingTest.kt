/*
 * Builds NewOnboardingActivity and checks that the first slide's title is on screen. It then taps
 * get started and requires the activity to finish and CurrentUser to no longer be a first-time
 * user. The main looper is idled after the build and after the tap, so queued UI work runs before
 * each check.
 */
package com.mitevel.mitevel.Activities.Onboarding

import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.touch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Intro onboarding: the first slide shows, and the get-started button closes the intro for good. */
@RunWith(RobolectricTestRunner::class)
class NewOnboardingTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun firstSlideShowsAndGetStartedClosesTheIntro() {
        val activity = Robolectric.buildActivity(NewOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.getString(com.mitevel.mitevel.R.string.onboarding_1_title) in screenTexts())
        touch(activity.getString(com.mitevel.mitevel.R.string.get_started))
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        // Shows that the tap changed the stored user state, not just the screen.
        assertFalse(CurrentUser.get().isFirstTimeUser)
    }
}
