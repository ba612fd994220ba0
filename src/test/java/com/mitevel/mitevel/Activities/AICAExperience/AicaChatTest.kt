package com.mitevel.mitevel.Activities.AICAExperience

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.Falcon
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Activities.AIcaQAActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.ui.search.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** AI chat assistant (job 26): a question with its picture opens the assistant's chat, which answers it; a follow-up gets the assistant's answer too. */
@RunWith(RobolectricTestRunner::class)
class AicaChatTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun followUpIsAnsweredByTheAssistant() {
        // MyApplication gave falcon the base URL before the stand-in ran; point falcon at it the app's way.
        Falcon.updateApiEnvironment(APIEnvironment(backend.backend.url()))
        backend.signIn()
        backend.backend.teachAiAnswer("What shape is this?", "A square.")
        backend.backend.teachAiAnswer("Why is it red?", "Its pixels are all red.")
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "question.jpg")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 0xFF0000) }, "jpg", picture)

        // The loading screen's progress animation never ends: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true)
        // Home's AI question goes through AIcaQAActivity, which opens the assistant with the question and picture.
        val ask = Robolectric.buildActivity(AIcaQAActivity::class.java, Intent()
            .putExtra(AIcaQAActivity.AICA_QUERY_TEXT_MODEL, "What shape is this?")
            .putExtra(AIcaQAActivity.AICA_QUERY_IMAGE_PATH, picture.path)).setup().get()
        val chat = Robolectric.buildActivity(AICAExperienceActivity::class.java, shadowOf(ask).nextStartedActivityForResult.intent).setup().get()
        val viewModel = ViewModelProvider(chat)[SearchViewModel::class.java]
        awaitUntil(viewModel) { viewModel.messages.value.size == 1 && answer(viewModel, 0) == "A square." }

        // The user sends a follow-up as the chat's send icon does.
        viewModel.askFollowUp("Why is it red?", null)
        awaitUntil(viewModel) { viewModel.messages.value.size == 2 && answer(viewModel, 1) == "Its pixels are all red." }

        val stored = backend.backend.assistantMessages(viewModel.chatThreadId!!)
        assertEquals(listOf("What shape is this?", "A square.", "Why is it red?", "Its pixels are all red."), stored.map { it["text"] })
        assertEquals(true, stored[0]["hasImage"])
    }

    private fun answer(viewModel: SearchViewModel, index: Int) =
        (viewModel.messages.value[index] as AICAMessageResult).answer.value

    /** The loading screen's endless progress animation keeps the looper busy: advance its clock in bounded steps. */
    private fun awaitUntil(viewModel: SearchViewModel, done: () -> Boolean) {
        waitFor(times = 3000, pauseMillis = 10, advanceMillis = 50, message = {
            "timed out: thread ${viewModel.chatThreadId}, ${viewModel.aicaRepository.aicaMessageReceivedStateFlow.value}, answers ${viewModel.messages.value.indices.map { answer(viewModel, it) }}"
        }) { done().takeIf { it } }
    }
}
