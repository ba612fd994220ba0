package com.mitevel.mitevel.Activities.Onboarding

import android.content.pm.PackageManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPageRequestBody
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Premier feature tour: after a subscription purchase is processed, the tour's pages from the server show (from the request and intent BuyPremierActivity makes). */
@RunWith(RobolectricTestRunner::class)
class FeatureOnboardingTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // Android creates the manifest's content providers (Picasso's, Facebook's) as the process starts; Robolectric on first use.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }

    @Test
    fun purchasedTourPagesShowAndTheirButtonClosesTheTour() {
        backend.backend.addPremierOnboardingPage("android", "subscription", "Welcome to Premier", "Ask tutors any time", "Got it")
        val tour = openTour()
        assertEquals("Welcome to Premier", tour.findViewById<TextView>(R.id.title_text).text.toString())
        touch(textView(tour.window.decorView, "Got it")!!)

        assertTrue(tour.isFinishing)
    }

    @Test
    fun pageWhoseButtonHasAnotherStyleStillShows() {
        // A button style the app draws no button for ("link"): the page still shows.
        backend.backend.addPremierOnboardingPage("android", "subscription", "Welcome to Premier", "Ask tutors any time", "Learn more", "link")
        val tour = openTour()
        assertEquals("Welcome to Premier", tour.findViewById<TextView>(R.id.title_text).text.toString())
    }

    /** Opens the tour as a processed purchase does, with the pages the backend holds for it. */
    private fun openTour(): FeatureOnboardingActivity {
        // The request BuyPremierActivity.fetchPremierOnboardingPages makes once a purchase is processed.
        val body = FeatureOnboardingPageRequestBody().apply { setPlatform("android"); setTrigger("subscription"); setSubscriptionLength(12) }
        val response = RestClient.get().onboardingService.getPagesForFeatureOnboarding(body).execute().body()!!
        // BuyPremierActivity.showPremierOnboarding's intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), FeatureOnboardingActivity::class.java)
            .putExtra("trigger", "subscription").putExtra(FeatureOnboardingActivity.RESPONSE, response)
        val tour = Robolectric.buildActivity(FeatureOnboardingActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return tour
    }

    private fun textView(view: View, text: String): TextView? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), text) } }
}
