package com.mitevel.mitevel.ui.home

import android.app.Activity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.askTutorFromHome
import com.mitevel.mitevel.startedForResult
import com.mitevel.mitevel.touch
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.Falcon
import com.mitevel.falcon.search.SearchService
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.Activities.AIcaQAActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.click
import com.mitevel.mitevel.composeNodes
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.textViews
import com.mitevel.mitevel.texts
import com.mitevel.mitevel.type
import com.mitevel.mitevel.waitFor
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowChoreographer

/** Asking from the launcher's camera home: the mode, the input sheet, and where the question goes (the tagged submit from home: AskTutorQuestionTest). */
@RunWith(RobolectricTestRunner::class)
class HomeAskTest {
    @get:Rule val backend = BackendRule()
    private val chats = mutableListOf<ActivityController<AICAExperienceActivity>>()

    /** Closes the chats (their loading animation never ends) and lets Compose's paused frames run, so the next test's screens compose. */
    @After
    fun tearDown() {
        chats.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        SearchService.stopJobsAndClearAllState()
        ShadowChoreographer.setPaused(false)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** A question typed in AI mode (MATH mode takes the same branch of home's send action) opens the AI answer screen, whose chat shows the backend's answer. */
    @Test
    fun aiQuestionIsAnsweredInTheChat() {
        // MyApplication gave falcon the base URL before the stand-in ran; point falcon at it the app's way.
        Falcon.updateApiEnvironment(APIEnvironment(backend.backend.url()))
        backend.backend.teachAiAnswer("What is a derivative?", "The rate of change of a function.")
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()

        val aiChat = ask(activity, "What is a derivative?")
        assertEquals("What is a derivative?", aiChat.get().intent.getStringExtra("query"))
        awaitText(aiChat.get(), "The rate of change of a function.")
    }

    /** Home's tutor mode: a typed question goes on to tagging; submitting it signed out asks to sign in. */
    @Test
    fun tutorQuestionGoesOnToTagging() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        click("TUTOR")
        click(activity.getString(R.string.ask_tutor_hint_home))
        composeNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Why is the sky blue?"))
        idle()
        composeNodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        idle()

        val shown = composeNodes().flatMap { texts(it) }
        assertTrue(activity.getString(R.string.submit_question) in shown)
        assertTrue("Why is the sky blue?" in shown)
        assertTrue("By submitting, you agree to comply with our Honor code and Copyright policy. Your question, if answered, may be shared with other students along with its answer." in shown)

        // Signed out, submitting asks the user to sign in first.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        click(activity.getString(R.string.submit_question))
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.component?.className == LoginSignUpActivity::class.java.name })
    }

    /** Home's tutor mode: signed out, the user backs out of the sign-in, then signs in from the "Complete login" dialog; the submit goes on to the paywall and the dialog is gone. */
    @Test
    fun signingInFromTheLoginDialogClosesIt() {
        backend.backend.addSubject("Mathematics", "Calculus", 12, "Derivatives")
        backend.backend.addSchool(7, "Lovelace College")
        backend.backend.addCourse(33, "MATH 101")
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        askTutorFromHome(activity, "What is the derivative of x squared?", listOf("Mathematics", "Derivatives"), "lovelace" to "Lovelace College", "math" to "MATH 101")

        val firstLogin = startedForResult(activity, LoginSignUpActivity::class.java)
        shadowOf(activity).receiveResult(firstLogin.intent, Activity.RESULT_CANCELED, null)
        waitFor(advanceMillis = 50) { screenTexts().takeIf { activity.getString(R.string.login_to_continue) in it } }
        touch(activity.getString(R.string.login))
        val secondLogin = startedForResult(activity, LoginSignUpActivity::class.java)
        backend.signIn()
        shadowOf(activity).receiveResult(secondLogin.intent, Activity.RESULT_OK, null)

        startedForResult(activity, BuyPremierActivity::class.java)
        idle()
        assertTrue(screenTexts().toString(), activity.getString(R.string.login_to_continue) !in screenTexts())
    }

    /** The ask field opens the input sheet; the typed question goes to AIcaQAActivity, which opens the assistant's chat: that chat. */
    private fun ask(activity: CameraFirstMainActivity, question: String): ActivityController<AICAExperienceActivity> {
        click(activity.getString(R.string.ask_vision_hint_home))
        type(question)
        composeNodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        idle()
        val answer = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == AIcaQAActivity::class.java.name }
        assertEquals(question, answer.intent.getStringExtra(AIcaQAActivity.AICA_QUERY_TEXT_MODEL))
        // The loading screen's progress animation never ends: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true)
        val qa = Robolectric.buildActivity(AIcaQAActivity::class.java, answer.intent).setup().get()
        return Robolectric.buildActivity(AICAExperienceActivity::class.java, shadowOf(qa).nextStartedActivityForResult.intent).setup().also { chats += it }
    }

    private fun awaitText(chat: AICAExperienceActivity, text: String) {
        waitFor(times = 3000, pauseMillis = 10, advanceMillis = 50, message = { "the chat shows ${screenTexts() + textViews(chat.window.decorView)}" }) {
            (screenTexts() + textViews(chat.window.decorView)).any { text in it }.takeIf { it }
        }
    }
}
