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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 11: a picture snapped from home is cropped, read and its similar questions shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnapQuestionTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun croppedPictureShowsItsSimilarQuestions() {
        // The OCR endpoint's signing key is a setting, as the API's address is.
        System.setProperty("mitevel.ocr.key", "test-ocr-key")
        backend.backend.addQuestion("What is the derivative of x squared?")
        backend.backend.teachPictureText(0xCC2222, "derivative of x squared")
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
        idle()
        click("TUTOR")

        // The gallery button (no text) opens the photo picker; the picked picture is handed back to it.
        untitledClickables().first().config[SemanticsActions.OnClick].action!!()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picture = File(activity.filesDir, "snapped.jpg")
        picture.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0xCC, 0x22, 0x22)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle(20)

        // The crop screen: its capture button is the one right of the back button.
        untitledClickables().maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        repeat(40) { if (activity.getString(R.string.question_already_answered) !in screenTexts()) idle() }

        assertTrue(activity.getString(R.string.question_already_answered) in screenTexts())
        assertTrue(screenTexts().any { "derivative of x squared" in it })
        System.clearProperty("mitevel.ocr.key")
    }

    private fun untitledClickables(): List<SemanticsNode> =
        composeNodes().filter { SemanticsActions.OnClick in it.config && texts(it).isEmpty() }
}
