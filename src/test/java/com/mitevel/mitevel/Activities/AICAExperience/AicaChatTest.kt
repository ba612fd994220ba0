package com.mitevel.mitevel.Activities.AICAExperience

import androidx.lifecycle.ViewModelProvider
import com.mitevel.falcon.APIEnvironment
import com.mitevel.falcon.Falcon
import com.mitevel.falcon.cancelSSEOperation
import com.mitevel.falcon.platformSSEGet
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.openAssistant
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** AI chat assistant: a question with its picture opens the assistant's chat, which answers it; a follow-up gets the assistant's answer too. */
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
        val chat = openAssistant("What shape is this?", BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 0xFF0000) })
        val viewModel = ViewModelProvider(chat)[SearchViewModel::class.java]
        awaitUntil(viewModel) { viewModel.messages.value.size == 1 && answer(viewModel, 0) == "A square." }

        // The user sends a follow-up as the chat's send icon does.
        viewModel.askFollowUp("Why is it red?", null)
        awaitUntil(viewModel) { viewModel.messages.value.size == 2 && answer(viewModel, 1) == "Its pixels are all red." }

        val stored = backend.backend.assistantMessages(viewModel.chatThreadId!!)
        assertEquals(listOf("What shape is this?", "A square.", "Why is it red?", "Its pixels are all red."), stored.map { it["text"] })
        assertEquals(true, stored[0]["hasImage"])
    }

    /** A GET stream started while an earlier one runs gets its events: the earlier one, cancelled, fails alone. */
    @Test
    fun newGetStreamOutlivesTheCancelledOne() {
        val secondStarted = CountDownLatch(1)
        val second = Collections.synchronizedList(mutableListOf<String>())
        val threads = Executors.newCachedThreadPool()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { executor = threads }
        // The first stream stays open; the second answers a little later.
        server.createContext("/") { exchange ->
            exchange.responseHeaders.set("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            Thread.sleep(if (exchange.requestURI.path == "/first") 5000 else 500)
            exchange.responseBody.use { it.write("data: ${exchange.requestURI.path}\n\n".toByteArray()) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}"
        runBlocking {
            // The first stream's failure is reported after the second has started (as the app's callbacks wait for the main thread).
            platformSSEGet("$url/first", emptyMap(), emptyMap(), {}, {}, { _, _ -> secondStarted.await() })
            Thread.sleep(200)
            platformSSEGet("$url/second", emptyMap(), emptyMap(), { second += it }, { second += "closed" }, { _, _ -> second += "failed" })
        }
        secondStarted.countDown()
        waitFor { second.toList().takeIf { "closed" in it || "failed" in it } }
        cancelSSEOperation()
        server.stop(0)
        threads.shutdownNow()
        assertEquals(listOf("/second", "closed"), second.toList())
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
