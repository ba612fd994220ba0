package com.mitevel.mitevel.ui.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.mitevel.mitevel.Activities.AIcaQAActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.click
import com.mitevel.mitevel.composeNodes
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.texts
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Asking from the launcher's camera home: the mode, the input sheet, and where the question goes. */
@RunWith(RobolectricTestRunner::class)
class HomeAskTest {
    @get:Rule val backend = BackendRule()

    /** Job 12: in AI mode a typed question opens the AI answer screen with that question. */
    @Test
    fun aiQuestionOpensTheAnswerScreen() {
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        click(activity.getString(R.string.ask_vision_hint_home))
        val field = composeNodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("What is a derivative?"))
        idle()
        composeNodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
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
        composeNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Why is the sky blue?"))
        idle()
        composeNodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        idle()

        val shown = composeNodes().flatMap { texts(it) }
        assertTrue(activity.getString(R.string.submit_question) in shown)
        assertTrue("Why is the sky blue?" in shown)

        // Signed out, submitting asks the user to sign in first.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        click(activity.getString(R.string.submit_question))
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.component?.className == LoginSignUpActivity::class.java.name })
    }
}
