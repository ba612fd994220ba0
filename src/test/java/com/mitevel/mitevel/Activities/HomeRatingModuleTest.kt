package com.mitevel.mitevel.Activities

import android.view.View
import androidx.startup.InitializationProvider
import com.google.gson.JsonParser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Fragments.AAQ.STI.RatingDialogFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The home screen's rating module: a signed-in student whose question was answered opens the app; the launcher shows
 * the unrated answer in its rating sheet, the student taps the thumbs-up, picks a reason in the rating dialog and submits;
 * the stand-in keeps the rating.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRatingModuleTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun studentRatesAnAnsweredQuestionFromTheHomeScreen() {
        val client = backend.signIn()
        val questionId = client.newCall(Request.Builder().url(backend.backend.url() + "/api/v1/questions/")
            .post(FormBody.Builder().add("question", "Is 91 a prime number?").add("subject", "Math").build()).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["id"].asLong }
        val answerThreadId = backend.backend.answerQuestion(questionId, "Tom", "No: 91 is 7 times 13.")

        // As Android does at process start: the startup provider starts ProcessLifecycleOwner, whose start runs the update check
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mitevel.mitevel.androidx-startup")
        val activity = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()

        // The unrated answer opens the rating sheet over the home screen; the student finds it helpful
        waitFor { activity.findViewById<View>(R.id.bottom_sheet_parent).takeIf { it.visibility == View.VISIBLE && activity.questionId == questionId } }
        touch(activity.findViewById<View>(R.id.like_answer))

        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<RatingDialogFragment>().firstOrNull()?.dialog }
        touch(dialog.findViewById<View>(R.id.easy_to_follow))
        touch(dialog.findViewById<View>(R.id.submit_feedback_button_layout).findViewById<View>(R.id.secondary_button))
        val rating = waitFor { backend.backend.answerRating(answerThreadId, backend.backend.user("ada@example.com").userId)?.takeIf { it.containsKey("reasons") } }

        assertEquals(true, rating["helpful"])
        assertEquals(listOf("Easy to follow"), rating["reasons"])
    }
}
