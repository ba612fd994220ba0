/*
 * Runs an AI-assistant chat client: it creates threads, streams answers into them over server-sent
 * events, rates messages, generates thread titles and moves threads to a user who has just logged
 * in. Each public request launches a coroutine in one shared scope and keeps its Job, so a repeat
 * of the same kind of call cancels the one still running. Streamed events go through
 * processAICAResponse, which builds latestAICAMessage from a metadata event and then appends text
 * chunks to it. Progress reaches the UI through a single AICAUIState flow plus flows for rating
 * reasons, migration result and thread title. reset clears those flows and replaces the scope,
 * which stops all work in flight.
 */
package com.mitevel.falcon.aica

import co.touchlab.kermit.Logger

import com.mitevel.falcon.AiMessageSettings
import com.mitevel.falcon.API
import com.mitevel.falcon.getOrNull
import com.mitevel.falcon.getStringOrNull
import com.mitevel.falcon.json
import com.mitevel.falcon.newCoroutineScope
import com.mitevel.falcon.onUserUpdate
import com.mitevel.falcon.toJsonElementOrNull
import com.mitevel.falcon.aica.model.AICAMessage
import com.mitevel.falcon.aica.model.AppendRequestBody
import com.mitevel.falcon.aica.model.AppendRequestBodyFactory
import com.mitevel.falcon.aica.model.CreateAppendResponse
import com.mitevel.falcon.aica.model.GenerateThreadTitleRequestBody
import com.mitevel.falcon.aica.model.Metadata
import com.mitevel.falcon.aica.model.MigrateThreadsRequest
import com.mitevel.falcon.aica.model.QA
import com.mitevel.falcon.aica.model.SetUpAPIRequestBody
import com.mitevel.falcon.aica.model.SetUpAPIResponse
import com.mitevel.falcon.search.ContentRating
import com.mitevel.falcon.search.ContentRatingReason
import com.mitevel.falcon.search.toParams

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

const val EXPLANATION = "explanation"

const val REWORD_ANSWER = "Reword the following answer: "

/**
 * parentJob becomes the parent of the coroutine scope, so cancelling it also cancels every request
 * launched here.
 */
class AICAService(parentJob: Job? = null) {

    /**
     * The log tag comes from the runtime class's simple name.
     */
    private val log = Logger.withTag(this::class.simpleName!!)
    /**
     * Kept so that reset can build a new scope under the same parent after cancelling the old one.
     */
    private val ownerJob = parentJob
    /**
     * A var because reset swaps in a fresh scope; jobs launched before a reset belong to the
     * cancelled scope.
     */
    private var scope = newCoroutineScope(parentJob)

    private val _aicaMessageReceivedStateFlow: MutableStateFlow<AICAUIState> =
        MutableStateFlow(AICAUIState.InitialState)
    /**
     * Read-only view of the stream state; every request sets Loading first, and the stream
     * callbacks move it on from there.
     */
    var aicaMessageReceivedStateFlow = _aicaMessageReceivedStateFlow.asStateFlow()

    /**
     * Acts as a cache: getChatMessageRatingReasons only fetches while this list is empty.
     */
    private val _chatMessageRatingReasons = MutableStateFlow<List<ContentRatingReason>>(emptyList())
    val chatMessageRatingReasons = _chatMessageRatingReasons.asStateFlow()

    /**
     * Only migrateThreads sets this to true, and only on a 200 reply; askFollowUpQuestion and
     * reset set it back to false.
     */
    private val _migrateThreadsSuccess = MutableStateFlow(false)
    val migrateThreadsSuccess = _migrateThreadsSuccess.asStateFlow()

    /**
     * Stays null until a generated title arrives, and is cleared each time a new title request
     * starts.
     */
    private val _threadTitle = MutableStateFlow<String?>(null)
    val threadTitle = _threadTitle.asStateFlow()
    /**
     * Created when a metadata event arrives, then filled by the answer and explanation chunks that
     * follow; it stays null until the first metadata event.
     */
    var latestAICAMessage: AICAMessage? = null
    /**
     * Each of these slots holds at most one running job of its kind, which is cancelled before a
     * new one is launched; rating and migration jobs are not tracked.
     */
    private var createAndAppendJob: Job? = null
    private var setUpThreadJob: Job? = null
    private var chatRatingReasonsJob: Job? = null
    private var generateThreadTitleJob: Job? = null

    /**
     * The listener is bound to the current scope, so reset registers it again on the new scope.
     */
    init {
        registerUserUpdateListener()
    }

    private fun registerUserUpdateListener() {
        scope.onUserUpdate { oldUser, newUser ->
            log.d { "$oldUser, $newUser" }

            // Migrate threads from logged-out user to logged-in user
            if (!oldUser.isLoggedIn && newUser.isLoggedIn) {
                migrateThreads()
            }
        }
    }

    /**
     * Called once per streamed event: data is decoded as a CreateAppendResponse, and a malformed
     * payload makes decodeFromString throw out of this method. For example, a metadata event
     * followed by answer chunks "Hel" and "lo" leaves latestAICAMessage.answer as "Hello".
     */
    internal fun processAICAResponse(
        data: String,
        title: String,
        question: String,
        threadId: Long,
        imageBase64: String? = null,
    ) {
        val aicaResponse = json.decodeFromString(CreateAppendResponse.serializer(), data)
        log.i { "-- response: $aicaResponse" }

        if (aicaResponse.isMetadata()) {
            val messageId = aicaResponse.messageContent?.messageId
            val inputMessageId = aicaResponse.messageContent?.inputMessageId
            // A metadata event must carry a message id; the non-null assertion throws otherwise.
            latestAICAMessage = AICAMessage(threadId, messageId!!, inputMessageId).also {
                it.title = title
            }
            latestAICAMessage?.questionText = question
            latestAICAMessage?.answerSource = aicaResponse.answerSource
            latestAICAMessage?.explanationSource = aicaResponse.explanationSource
            latestAICAMessage?.responseType = aicaResponse.aICAResponseType
            latestAICAMessage?.imageBase64 = imageBase64
            // Emitted only after every field is set, so observers of AICAStreamStarted see the
            // whole message.
            _aicaMessageReceivedStateFlow.value =
                AICAUIState.AICAStreamStarted(latestAICAMessage!!)

        } else if (aicaResponse.isAChatMessage() || aicaResponse.isAnswerText()) {
            latestAICAMessage?.let {
                // These chunks must carry messageContent; the assertion throws if it is missing.
                it.answer.value += aicaResponse.messageContent!!.text
            }

        } else if (aicaResponse.isExplanationText()) {
            latestAICAMessage?.let {
                it.explanation.value += aicaResponse.messageContent!!.text
            }

        } else if (aicaResponse.hasStreamEnded()) {
            _aicaMessageReceivedStateFlow.value = AICAUIState.AICAStreamEnded
        }
    }

    internal fun processAICAResponseFailure(code: Int?, message: String?) {
        _aicaMessageReceivedStateFlow.value = AICAUIState.Error(code, message)
    }

    /**
     * Title generation starts first because it reads latestAICAMessage before launching its
     * request; Completion is emitted afterwards and the AI message is then dismissed.
     */
    internal fun processAICAStreamClosed(generateTitle: Boolean = false) {
        if (generateTitle) {
            generateThreadTitle()
        }
        _aicaMessageReceivedStateFlow.value = AICAUIState.Completion
        AiMessageSettings.dismissAiMessage()
    }

    /**
     * Cancels any earlier title request and clears the title, then returns early, leaving it null,
     * if there is no message or no inputMessageId yet.
     */
    private fun generateThreadTitle() {
        generateThreadTitleJob?.cancel()
        _threadTitle.value = null

        val chatThreadId = latestAICAMessage?.parentThreadId ?: return
        val chatMessageId = latestAICAMessage?.inputMessageId ?: return

        generateThreadTitleJob = scope.launch {
            val response = API.patch(
                "/api/v1/ai-assistant/threads/${chatThreadId}/?caller=MOBILE_SEARCH",
                body = GenerateThreadTitleRequestBody(
                    payload = GenerateThreadTitleRequestBody.Payload(
                        inputMessageId = chatMessageId
                    )
                )
            )
            // The title is read from the "title" field of the JSON reply; a missing field, a
            // non-string value or a null response leaves the title null.
            val generatedTitle = response?.toJsonElementOrNull()?.getOrNull("title")?.getStringOrNull()
            if (generatedTitle != null) {
                // A job cancelled by a newer request or by reset must not overwrite the title.
                if (isActive) {
                    _threadTitle.value = generatedTitle
                }
                log.d { "Generated thread title. threadId: $chatThreadId, inputMessageId: $chatMessageId, title: ${threadTitle.value}" }
            }
        }
    }

    /**
     * Encodes the body to a JSON string and passes the three callbacks unchanged to API.ssePost,
     * which sends each event's data to onEventReceived.
     */
    internal suspend fun appendToThread(
        chatThreadId: String,
        requestBody: AppendRequestBody,
        onEventReceived: (String) -> Unit,
        onEventClosed: () -> Unit,
        onEventFailed: (Int?, String?) -> Unit
    ) {
        API.ssePost(
            subUrl = "api/v1/ai-assistant/threads/${chatThreadId}/messages/?caller=MOBILE_SEARCH",
            requestBody = json.encodeToString(
                AppendRequestBody.serializer(),
                requestBody
            ),
            headers = mapOf("ch-aica-encoded-header" to "1"),
            onEventReceived = onEventReceived,
            onEventClosed = onEventClosed,
            onEventFailed = onEventFailed)
    }

    /**
     * Sets Loading, clears the migration flag and cancels any stream still open before starting a
     * new append. The question also serves as the message title, and generateTitle decides whether
     * a thread title is requested when the stream closes.
     */
    fun askFollowUpQuestion(
        question: String,
        threadId: Long,
        imageBase64: String? = null,
        generateTitle: Boolean = false
    ) {
        _aicaMessageReceivedStateFlow.value = AICAUIState.Loading
        _migrateThreadsSuccess.value = false

        createAndAppendJob?.cancel()
        createAndAppendJob = scope.launch {
            // An empty question is sent as a single space.
            appendToThread(
                chatThreadId = threadId.toString(),
                requestBody = AppendRequestBodyFactory().buildRequestBody(
                    question.ifEmpty { " " },
                    imageBase64 = imageBase64
                ),
                onEventReceived = { data ->
                    processAICAResponse(
                        data,
                        title = question,
                        question = question,
                        threadId = threadId,
                        imageBase64 = imageBase64

                    )
                },
                onEventClosed = { processAICAStreamClosed(generateTitle) },
                onEventFailed = { code, message -> processAICAResponseFailure(code, message) }
            )
        }
    }

    /**
     * Asks for a longer explanation of a question and answer pair that is already known. The
     * request text is empty and the QA pair travels in an "explanation" action, with skip set on
     * the body. No image is passed, so the resulting message's imageBase64 is null.
     */
    fun requestMoreExplanation(
        question: String,
        answer: String,
        threadId: Long,
        searchId: Long? = null,
        title: String,
    ) {
        _aicaMessageReceivedStateFlow.value = AICAUIState.Loading

        createAndAppendJob?.cancel()
        createAndAppendJob = scope.launch {

            // Requesting for more explanations
            val action = AppendRequestBody.Action("explanation")
            // The search id is attached only when one is given.
            if (searchId != null) {
                action.ids = AppendRequestBody.Action.Ids(searchId)
            }
            action.data = QA(question, answer)

            val requestBody = AppendRequestBodyFactory().buildRequestBody("", action)
            requestBody.skip = true

            appendToThread(
                chatThreadId = threadId.toString(),
                requestBody = requestBody,
                onEventReceived = { data ->
                    processAICAResponse(
                        data,
                        title = title,
                        question = question,
                        threadId = threadId
                    )
                },
                onEventClosed = { processAICAStreamClosed() }  ,
                onEventFailed = { code, message -> processAICAResponseFailure(code, message) }
            )
        }
    }

    /**
     * Sends a "qa" action with a fixed rewrite instruction and an empty answer; question and title
     * are used only to label the message that comes back.
     */
    fun rewordAnswer(
        question: String,
        threadId: Long,
        title: String,
        imageBase64: String? = null,
    ) {
        _aicaMessageReceivedStateFlow.value = AICAUIState.Loading

        createAndAppendJob?.cancel()
        createAndAppendJob = scope.launch {

            val action = AppendRequestBody.Action("qa")
            action.data = QA("Rewrite the previous answer", "")

            val requestBody = AppendRequestBodyFactory().buildRequestBody("", action)

            appendToThread(
                chatThreadId = threadId.toString(),
                requestBody = requestBody,
                onEventReceived = { data ->
                    processAICAResponse(
                        data,
                        title = title,
                        question = question,
                        threadId = threadId,
                        imageBase64 = imageBase64
                    )
                },
                onEventClosed = { processAICAStreamClosed() }  ,
                onEventFailed = { code, message -> processAICAResponseFailure(code, message) }
            )
        }
    }

    /**
     * Builds the request body from the optional QA pair and search id, then calls setUpAICAThread
     * in a new job; both callbacks run inside that coroutine.
     */
    fun setUpThread(
        question: String? = null,
        answer: String? = null,
        searchId: Long? = null,
        onSuccess: (threadId: Long) -> Unit = { _ -> },
        onError: (Int?, String?) -> Unit = { _, _ -> }
    ) {
        setUpThreadJob?.cancel()
        setUpThreadJob =
            scope.launch {
                val requestBody = getSetUpAPIRequestBody(question, answer, searchId)
                setUpAICAThread(requestBody, onSuccess, onError)
            }
    }

    /**
     * A null response reports onError(null, null). Any status other than exactly 200, including
     * other 2xx codes, reports the status code and the body text. A body that cannot be decoded is
     * logged and also reports onError(null, null).
     */
    internal suspend fun setUpAICAThread(
        requestBody: SetUpAPIRequestBody,
        onSuccess: (threadId: Long) -> Unit = { _ -> },
        onError: (Int?, String?) -> Unit = { _, _ -> }
    ) {
        val response: HttpResponse? =
            API.post(
                path = "/api/v1/ai-assistant/threads/?caller=MOBILE_SEARCH",
                body = requestBody,
                headers = mapOf("ch-aica-encoded-header" to "1")
            )

        if (response == null) {
            onError(null, null)
            return
        }

        if (response.status != HttpStatusCode.OK) {
            onError(response.status.value, response.bodyAsText())
            return
        }

        val setUpAPIResponse: SetUpAPIResponse? = try {
            response.call.body<SetUpAPIResponse>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.e(e) { "$response cannot be decoded to ${SetUpAPIResponse::class.qualifiedName}" }
            null
        }

        if (setUpAPIResponse != null) {
            onSuccess(setUpAPIResponse.chatThreadId)
        } else {
            onError(null, null)
        }
    }

    /**
     * Fetches the reasons at most once while they are cached; an empty result leaves the cache
     * empty, so the next call fetches again.
     */
    fun getChatMessageRatingReasons() {
        chatRatingReasonsJob?.cancel()
        chatRatingReasonsJob = scope.launch {
            if (_chatMessageRatingReasons.value.isEmpty()) {
                val chatMessageRatingReasons = ContentRatingReason.fetchRatingReasons("chat_message")
                _chatMessageRatingReasons.value = chatMessageRatingReasons
            }
        }
    }

    /**
     * Sends the rating in a job that is not tracked and whose response is ignored; the print runs
     * right after the launch, before the request finishes.
     */
    fun rateChatMessage(rating: ContentRating, messageId: Long) {
        val params = rating.toParams("Mobile chat")
        scope.launch {
            API.post("/api/v1/chat_message/$messageId/rate/", params)
        }
        println("Chat message rated. Rating: $rating")
    }

    /**
     * Only when question, answer and searchId are all non-null is a seeded body built. For
     * example, a question and answer with searchId null fall through to the default
     * SetUpAPIRequestBody().
     */
    private fun getSetUpAPIRequestBody(
        question: String? = null,
        answer: String? = null,
        searchId: Long? = null
    ): SetUpAPIRequestBody {
        if (question != null && answer != null && searchId != null) return SetUpAPIRequestBody(
            5,
            searchId.toString(),
            true,
            Metadata(
                ids = Metadata.Ids(searchId),
                data = Metadata.Data(QA(question, answer))
            )
        )
        return SetUpAPIRequestBody()
    }
    private fun migrateThreads() {
        scope.launch {
            log.i { "Migrating all threads from logged-out user to logged-in user" }
            val response: HttpResponse? = API.patch(
                path = "/api/v1/ai-assistant/threads/?caller=MOBILE_SEARCH",
                body = MigrateThreadsRequest()
            )
            // A null response or any non-200 status counts as failure.
            _migrateThreadsSuccess.value = response?.status == HttpStatusCode.OK
        }
    }

    /**
     * latestAICAMessage and the cached rating reasons are left unchanged.
     */
    fun reset() {
        _aicaMessageReceivedStateFlow.value = AICAUIState.InitialState
        _migrateThreadsSuccess.value = false
        _threadTitle.value = null
        // Cancelling the scope stops every job launched here, including open streams and title
        // requests. The replacement scope is created with the same parentJob.
        scope.cancel()
        scope = newCoroutineScope(ownerJob)
        registerUserUpdateListener()
    }

    /**
     * A typical request moves from Loading to AICAStreamStarted, then AICAStreamEnded, then
     * Completion; a failure sets Error instead.
     */
    sealed class AICAUIState {
        data object Loading : AICAUIState()
        /**
         * Both values are null when no response was received.
         */
        data class Error(var code: Int?, var message: String?) : AICAUIState()
        data object InitialState : AICAUIState()
        data class AICAStreamStarted(
            var latestAICAMessage: AICAMessage
        ) : AICAUIState()

        data object AICAStreamEnded : AICAUIState()
        data object Completion : AICAUIState()
    }
}
