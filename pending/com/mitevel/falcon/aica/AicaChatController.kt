/*
 * Manages an AI assistant chat thread. One POST creates the thread and returns its id, and later
 * streamed POSTs send questions into it. Each send method sets AicaLoading, cancels any running
 * stream and launches a new one. The stream's chunks are decoded one at a time: a metadata chunk
 * builds latestMessage, and later text chunks append to it. Completion can start a
 * generateThreadTitle job before the state moves to AicaResponseFinished. Callers watch progress
 * through the exposed StateFlows.
 */
package com.mitevel.falcon.aica

import app.prilevio.AICAMessage
import co.touchlab.kermit.Logger
import com.mitevel.falcon.AiMessageSettings
import com.mitevel.falcon.API
import com.mitevel.falcon.AppGlobals
import app.net.Environment
import com.mitevel.falcon.aica.model.AppendRequestBody
import com.mitevel.falcon.aica.model.CreateAppendResponse
import com.mitevel.falcon.aica.model.SetUpAPIRequestBody
import com.mitevel.falcon.aica.model.SetUpAPIResponse
import com.mitevel.falcon.json
import com.mitevel.falcon.launchSafely
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * With a null parentJob the SupervisorJob is a root job, so nothing outside this class cancels the
 * scope's work.
 */
class AicaChatController(parentJob: Job?) {
    private val logger = Logger.withTag(AicaChatController::class.simpleName!!)

    /**
     * Work runs on Main, so callbacks and state writes happen there. SupervisorJob(parentJob) ties
     * this controller to the parent's lifetime, so cancelling the parent cancels every job here.
     * It also stops one failed job from cancelling its siblings. The handler logs uncaught
     * exceptions instead of crashing.
     */
    private val scope = CoroutineScope(
        Dispatchers.Main + SupervisorJob(parentJob) + CoroutineExceptionHandler { _, throwable ->
            logger.e(throwable) { "Uncaught coroutine failure" }
        }
    )

    /**
     * A request usually moves through AicaLoading, then AicaStreamStarted, AicaStreamEnded and
     * AicaResponseFinished, or it ends in AicaError. StateFlow drops a write equal to the current
     * value, so setting AicaLoading twice in a row emits once.
     */
    private val _state = MutableStateFlow<AicaEvent>(AicaNoOpEvent)
    val state = _state.asStateFlow()

    private val _history = MutableStateFlow(emptyList<AICAMessage>())

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Cleared in onStreamFinished whenever it is asked to generate a title.
     */
    private val _pendingFeedback = MutableStateFlow<AicaPendingFeedback?>(null)
    val pendingFeedback = _pendingFeedback.asStateFlow()

    /**
     * Stays null until the first metadata chunk arrives. Text chunks that come earlier are dropped
     * by the safe calls in handleStreamResponse.
     */
    private var latestMessage: AICAMessage? = null

    /**
     * There is one job slot per kind of request, and each new request cancels the job already in
     * its slot before launching a new one.
     */
    private var createThreadJob: Job? = null
    private var streamingJob: Job? = null
    private var generateTitleJob: Job? = null

    /**
     * collect never returns, so this logging coroutine lives as long as the scope and logs each
     * distinct state value.
     */
    init {
        scope.launchSafely {
            state.collect { logger.i { "state: $it" } }
        }
    }

    /**
     * Serialises body to JSON and sends it with threadId in the path. The three callbacks go to
     * API.streamRequest unchanged, so they run wherever that call invokes them.
     */
    private suspend fun postAppendMessage(
        threadId: String,
        body: AppendRequestBody,
        onMessage: (String) -> Unit,
        onComplete: () -> Unit,
        onError: (Int?, String?) -> Unit
    ) {
        val headers = LinkedHashMap<String, String>()
        headers["ch-aica-encoded-header"] = "1"
        addForceBucketHeader(headers)
        API.streamRequest(
            HttpMethod.Post,
            "api/v1/ai-assistant/threads/$threadId/messages/?caller=MOBILE_SEARCH",
            ContentType.Application.Json,
            json.encodeToString(AppendRequestBody.serializer(), body),
            headers,
            false,
            onMessage,
            onComplete,
            onError
        )
    }

    private fun emitError(code: Int?, description: String?) {
        _state.value = AicaError(code = code, description = description)
    }

    /**
     * Only an exact 200 OK counts as success, so any other status, 201 included, goes to onError.
     * The reply body is then decoded, and onSuccess gets its chatThreadId.
     */
    private suspend fun setUpAPI(
        body: SetUpAPIRequestBody,
        onSuccess: (Long) -> Unit,
        onError: (Int?, String?) -> Unit
    ) {
        val headers = LinkedHashMap<String, String>()
        headers["ch-aica-encoded-header"] = "1"
        addForceBucketHeader(headers)
        val response = API.request(
            HttpMethod.Post,
            "/api/v1/ai-assistant/threads/?caller=MOBILE_SEARCH",
            ContentType.Application.Json,
            body,
            headers,
            false
        )
        // A null response also lands here. Both the code and the body are then null, giving
        // onError(null, null).
        if (response?.status != HttpStatusCode.OK) {
            val code = response?.status?.value
            onError(code, response?.bodyAsText(Charsets.UTF_8))
            return
        }
        // CancellationException is rethrown so that a cancelled createThreadJob is not reported as
        // a decode failure. Any other decode error is logged and turned into onError(null, null).
        val setUpResponse: SetUpAPIResponse? = try {
            response.body<SetUpAPIResponse>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.e(e, "") { "$response cannot be decoded to ${SetUpAPIResponse::class.simpleName}" }
            null
        }
        if (setUpResponse != null) {
            onSuccess(setUpResponse.chatThreadId)
        } else {
            onError(null, null)
        }
    }

    // On dev builds, forces the rate limit experiment bucket through a request header
    private fun addForceBucketHeader(headers: LinkedHashMap<String, String>) {
        if (AppGlobals.environment() == Environment.Dev) {
            // The header name becomes "ch-force-bucket-aica-rate-limit-android-test". Its value is
            // "0" only when the bucket is exactly "original". A missing bucket (null) is not
            // "original", so it sends "1".
            headers["ch-force-bucket-" + "aica_rate_limit_android_test".replace("_", "-")] =
                (if (AppGlobals.experiments().value.buckets["aica_rate_limit_android_test"] != "original") 1 else 0).toString()
        }
    }

    /**
     * The title is stored on the message built from the metadata chunk. Completion always asks for
     * a title.
     */
    fun sendQuestionWithTitle(aicaThreadId: Long, question: String, title: String) {
        _state.value = AicaLoading
        streamingJob?.cancel()
        streamingJob = scope.launch {
            postAppendMessage(
                threadId = aicaThreadId.toString(),
                body = AppendRequestBody(question = question),
                onMessage = { data -> handleStreamResponse(aicaThreadId, data, question, title) },
                onComplete = { onStreamFinished(true) },
                onError = { code, message -> emitError(code, message) }
            )
        }
    }

    /**
     * The title is empty here. appendPreviousMessage decides whether completion starts title
     * generation.
     */
    fun sendQuestion(
        question: String,
        questionSource: String?,
        appendPreviousMessage: Boolean,
        aicaThreadId: Long
    ) {
        _state.value = AicaLoading
        _loading.value = false
        streamingJob?.cancel()
        streamingJob = scope.launch {
            postAppendMessage(
                threadId = aicaThreadId.toString(),
                body = AppendRequestBody(question = question, source = questionSource),
                onMessage = { data -> handleStreamResponse(aicaThreadId, data, question, "") },
                onComplete = { onStreamFinished(appendPreviousMessage) },
                onError = { code, message -> emitError(code, message) }
            )
        }
    }

    /**
     * Each chunk must be one CreateAppendResponse JSON object, and a decode failure throws inside
     * the stream callback. Checks run in this order: metadata, then answer or chat text, then
     * explanation text, then stream end. A chunk that matches none of them changes nothing.
     */
    private fun handleStreamResponse(aicaThreadId: Long, data: String, question: String, title: String) {
        val modelOutput = json.decodeFromString(CreateAppendResponse.serializer(), data)
        logger.i { "-- response: $modelOutput" }
        if (modelOutput.isMetadata()) {
            val messageContent = modelOutput.messageContent
            val messageId = messageContent?.messageId
            val inputMessageId = modelOutput.messageContent?.inputMessageId

            // messageId!! throws if a metadata chunk has no messageId. A second metadata chunk
            // replaces the message, and the text gathered so far goes with it.
            latestMessage = AICAMessage(aicaThreadId, messageId!!, inputMessageId).apply {
                this.question = question
            }
            latestMessage?.title = title
            latestMessage?.draftInput = modelOutput.answerSource
            latestMessage?.lastInput = modelOutput.explanationSource
            latestMessage?.questionType = modelOutput.getAICAResponseType()

            _state.value = AicaStreamStarted(latestAICAMessage = latestMessage!!)
        } else if (modelOutput.isAChatMessage() || modelOutput.isAnswerText()) {
            latestMessage?.apply {
                // Chunks are concatenated in arrival order, so "Hel" followed by "lo" gives
                // "Hello" on the message's answer flow.
                _answerFlow.value += modelOutput.messageContent!!.text
            }
        } else if (modelOutput.isExplanationText()) {
            latestMessage?.apply {
                _statusFlow.value += modelOutput.messageContent!!.text
            }
        } else if (modelOutput.hasStreamEnded()) {
            _state.value = AicaStreamEnded
        }
    }

    /**
     * A title job starts only when generateTitle is true and latestMessage has an inputMessageId.
     * Either way, the state then moves to AicaResponseFinished and the AI message is dismissed.
     */
    private fun onStreamFinished(generateTitle: Boolean) {
        if (generateTitle) {
            generateTitleJob?.cancel()
            _pendingFeedback.value = null
            latestMessage?.let { message ->
                message.inputMessageId?.let { inputMessageId ->
                    generateTitleJob = scope.launch {
                        logger.i { "Request to generate title" }
                        generateThreadTitle(
                            threadId = message.chatThreadId,
                            messageId = inputMessageId,
                            onFinish = { isSuccessful ->
                                if (isSuccessful) {
                                    logger.i { "Title generated" }
                                } else {
                                    logger.i { "Title not generated" }
                                }
                            }
                        )
                    }
                }
            }
        }
        _state.value = AicaResponseFinished
        AiMessageSettings.dismissAiMessage()
    }

    /**
     * Sends the earlier answer and an optional documentId along with the question. Completion
     * always asks for a title.
     */
    fun askAboutAnswer(
        question: String,
        answer: String,
        aicaThreadId: Long,
        documentId: Long?,
        title: String
    ) {
        _state.value = AicaLoading
        streamingJob?.cancel()
        streamingJob = scope.launch {
            postAppendMessage(
                threadId = aicaThreadId.toString(),
                body = AppendRequestBody(question = question, answer = answer, documentId = documentId),
                onMessage = { data -> handleStreamResponse(aicaThreadId, data, question, title) },
                onComplete = { onStreamFinished(true) },
                onError = { code, message -> emitError(code, message) }
            )
        }
    }

    /**
     * onSuccess receives the chatThreadId that the send methods expect as aicaThreadId. Cancelling
     * an earlier pending creation may mean its callbacks never run.
     */
    fun createChatThread(
        setUpApi: String?,
        message: String?,
        asId: Long?,
        onSuccess: (Long) -> Unit,
        onError: (Int?, String?) -> Unit
    ) {
        createThreadJob?.cancel()
        createThreadJob = scope.launch {
            setUpAPI(
                body = SetUpAPIRequestBody(setUpApi, message, asId),
                onSuccess = onSuccess,
                onError = onError
            )
        }
    }
}
