package com.mitevel.mitevel.ui.home

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.mitevel.mitevel.Activities.AIcaQAActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.R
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

/** Asking from the launcher's camera home: the mode, the input sheet, and where the question goes. */
@RunWith(RobolectricTestRunner::class)
class HomeAskTest {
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

    /** Job 12: in AI mode a typed question opens the AI answer screen with that question. */
    @Test
    fun aiQuestionOpensTheAnswerScreen() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        click(activity.getString(R.string.ask_vision_hint_home))
        val field = nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("What is a derivative?"))
        idle()
        nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        idle()

        val answer = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == AIcaQAActivity::class.java.name }
        assertEquals("What is a derivative?", answer.getStringExtra(AIcaQAActivity.AICA_QUERY_TEXT_MODEL))
    }

    /** Job 10 (home's tutor mode): a typed question goes on to tagging; submitting it signed out asks to sign in. */
    @Test
    fun tutorQuestionGoesOnToTagging() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        click("TUTOR")
        click(activity.getString(R.string.ask_tutor_hint_home))
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Why is the sky blue?"))
        idle()
        nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        idle()

        val shown = nodes().flatMap { texts(it) }
        assertTrue(activity.getString(R.string.submit_question) in shown)
        assertTrue("Why is the sky blue?" in shown)

        // Signed out, submitting asks the user to sign in first.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        click(activity.getString(R.string.submit_question))
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.component?.className == LoginSignUpActivity::class.java.name })
    }

    private fun idle() {
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /** The semantics nodes of every window's compose roots (the input sheet is a window of its own). */
    private fun nodes(): List<SemanticsNode> =
        WindowManagerGlobal.getInstance().windowViews.flatMap { roots(it) }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun click(text: String) {
        nodes().first { SemanticsActions.OnClick in it.config && text in texts(it) }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun roots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { roots(group.getChildAt(it)) }
        } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(node: SemanticsNode): List<String> =
        all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
}
