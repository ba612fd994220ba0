package com.mitevel.mitevel.Activities.Onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Models.Events.SubscriptionPaymentServerProcessingComplete
import com.mitevel.mitevel.R
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn

/** Premier feature tour (job 6): after a subscription purchase is processed, the tour's pages from the server show. */
@RunWith(RobolectricTestRunner::class)
class FeatureOnboardingTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    @Test
    fun processedPurchaseOpensTheTourAndItsButtonClosesIt() {
        backend.addPremierOnboardingPage("android", "subscription", "Welcome to Premier", "Ask tutors any time", "Got it")
        val buyPremier = Robolectric.buildActivity(BuyPremierActivity::class.java).setup().get()

        EventBus.getDefault().post(SubscriptionPaymentServerProcessingComplete(true))
        var started = shadowOf(buyPremier).nextStartedActivity
        repeat(200) { if (started == null) { Thread.sleep(25); ShadowLooper.idleMainLooper(); started = shadowOf(buyPremier).nextStartedActivity } }
        assertEquals(FeatureOnboardingActivity::class.java.name, started!!.component!!.className)

        val tour = Robolectric.buildActivity(FeatureOnboardingActivity::class.java, started).setup().get()
        assertEquals("Welcome to Premier", tour.findViewById<TextView>(R.id.title_text).text.toString())
        textView(tour.window.decorView, "Got it")!!.performClick()

        assertTrue(tour.isFinishing)
    }

    private fun textView(view: View, text: String): TextView? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), text) } }
}
