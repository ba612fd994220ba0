package com.mitevel.mitevel.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.click
import com.mitevel.mitevel.composeNodes
import com.mitevel.mitevel.idle
import com.mitevel.mitevel.screenTexts
import com.mitevel.mitevel.texts
import com.mitevel.mitevel.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A picture snapped from home is cropped and read; its similar questions are shown, or the user goes on to ask a tutor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnapQuestionTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun croppedPictureShowsItsSimilarQuestions() {
        backend.backend.addQuestion("What is the derivative of x squared?")
        backend.backend.teachPictureText(0xCC2222, "derivative of x squared")
        val activity = snapAndCrop(Color.rgb(0xCC, 0x22, 0x22))

        assertTrue(activity.getString(R.string.question_already_answered) in screenTexts())
        assertTrue(screenTexts().any { "derivative of x squared" in it })
    }

    /** A picture the OCR finds no text in sends the user on to ask a tutor (the question sheet opens). */
    @Test
    fun unreadablePictureGoesOnToAskATutor() {
        backend.backend.teachPictureText(0xCC2222, "derivative of x squared")
        val activity = snapAndCrop(Color.rgb(0x22, 0x22, 0xCC))

        // Still on the crop screen (home's modes are gone), under the opened question sheet.
        assertFalse("TUTOR" in screenTexts() || activity.getString(R.string.question_already_answered) in screenTexts())
        assertTrue(activity.getString(R.string.ask_tutor_hint_home) in screenTexts())
    }

    /** From home in TUTOR mode: picks a picture of one colour in the gallery, crops it and waits for what follows. */
    private fun snapAndCrop(color: Int): Activity {
        // The OCR endpoint's signing key is a setting, as the API's address is.
        System.setProperty("mitevel.ocr.key", "test-ocr-key")
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        click("TUTOR")

        // The gallery button (no text) opens the photo picker; the picked picture is handed back to it.
        untitledClickables().first().config[SemanticsActions.OnClick].action!!()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picture = File(activity.filesDir, "snapped.jpg")
        picture.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The crop screen (home's modes gone): its capture button is the one right of the back button.
        waitFor { untitledClickables().takeIf { it.size >= 2 && "TUTOR" !in screenTexts() } }.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        waitFor(times = 750, pauseMillis = 20) { screenTexts().firstOrNull { it == activity.getString(R.string.question_already_answered) || it == activity.getString(R.string.ask_tutor_hint_home) } }
        System.clearProperty("mitevel.ocr.key")
        return activity
    }

    private fun untitledClickables(): List<SemanticsNode> =
        composeNodes().filter { SemanticsActions.OnClick in it.config && texts(it).isEmpty() }
}
