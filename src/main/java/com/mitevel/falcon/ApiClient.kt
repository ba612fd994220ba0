/*
 * Wraps one shared ktor client that sends JSON requests to the host from ApiHosts.apiUrl() and
 * reads server-sent event streams from it. Each public call goes through setUpRequest, which joins
 * the base URL, the relative path, any query found in the path and explicit parameters, then sets
 * headers and body. Plain requests return the response for any status, or null when an exception
 * is thrown. Event streams are parsed line by line and report failures through onDone instead of
 * throwing. Cookies live in Falcon.cookiesStorage, so session values set by earlier responses can
 * be read back through sessionId and rootSessionId.
 */
package com.mitevel.falcon

import com.mitevel.mitevel.API.ApiHosts
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.cookies.cookies
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.sse.SSE
import io.ktor.client.plugins.sse.SSEClientException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.Parameters
import io.ktor.http.parseQueryString
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.content.TextContent
import io.ktor.http.takeFrom
import io.ktor.http.appendPathSegments
import io.ktor.serialization.kotlinx.json.json
import io.ktor.sse.ServerSentEvent
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.cancellation.CancellationException

/**
 * As a singleton it shares one client, and so one cookie store, between all requests and streams.
 */
object API {

    /**
     * The tag is the object's simple name, here "API".
     */
    private val logger = Logger.withTag(API::class.simpleName!!)

    val client = HttpClient {
        // Non-2xx answers come back as ordinary responses instead of exceptions, so request
        // returns null only when something throws.
        expectSuccess = false
        // Cookies from every response land in the shared storage that sessionId and rootSessionId
        // read.
        install(HttpCookies) { storage = Falcon.cookiesStorage }
        install(SSE)
        install(ContentNegotiation) { json(json) }
    }.apply {
        // The interceptor passes each request straight to execute without changing it.
        plugin(HttpSend).intercept { request ->
            execute(request)
        }
    }

    /**
     * Queries from both the path text and parameters are sent, path query first.
     */
    suspend fun get(
        relativePath: String,
        parameters: Parameters = Parameters.Empty,
    ): HttpResponse? {
        return request(
            method = HttpMethod.Get,
            path = relativePath,
            queryParams = parameters,
            body = EmptyContent,
        )
    }

    /**
     * Headers are added before the JSON content type is set.
     */
    suspend fun post(
        path: String,
        body: Any?,
        headers: Map<String, Any?> = mapOf(),
    ): HttpResponse? {
        return request(
            method = HttpMethod.Post,
            path = path,
            body = body,
            headers = headers,
            encodeSlashes = false
        )
    }

    suspend fun put(
        path: String,
        body: Any?,
    ): HttpResponse? {
        return request(
            method = HttpMethod.Put,
            path = path,
            body = body
        )
    }

    suspend fun patch(
        path: String,
        body: Any?,
    ): HttpResponse? {
        return request(
            method = HttpMethod.Patch,
            path = path,
            body = body
        )
    }

    // onClose runs when the stream ends without a failure; a failure without a status reports 0.
    suspend fun sseGet(
        path: String,
        queryParams: Parameters = Parameters.Empty,
        onMessage: (String) -> Unit,
        onClose: () -> Unit,
        onError: (Int, String) -> Unit,
    ) {
        // Only onDone sets this, and eventStream calls onDone only from its catch blocks, so
        // onClose and onError are mutually exclusive.
        var failed = false
        stream(
            path = path,
            queryParams = queryParams,
            onEvent = { event -> event.data?.let(onMessage) },
            onDone = { code, reason ->
                failed = true
                onError(code ?: 0, reason)
            }
        )
        if (!failed) onClose()
    }

    // Streams over OkHttp (platformSSEPOST) with the cookies the ktor client holds for the API host.
    suspend fun ssePost(
        subUrl: String,
        requestBody: String,
        headers: Map<String, String> = mapOf(),
        onEventReceived: (String) -> Unit,
        onEventClosed: () -> Unit,
        onEventFailed: (Int?, String?) -> Unit,
    ) {
        // OkHttp calls back on its own thread: each callback runs on the main thread and is waited for,
        // so what one event publishes (the stream's start) is seen before the next event replaces it.
        platformSSEPOST(
            url = ApiHosts.apiUrl().trimEnd('/') + "/" + subUrl.trimStart('/'),
            requestBodyAsString = requestBody,
            headers = headers,
            cookies = client.cookies(Url(ApiHosts.apiUrl())).associate { it.name to it.value },
            onEventReceived = { data -> runBlocking(Dispatchers.Main) { onEventReceived(data) } },
            onEventClosed = { runBlocking(Dispatchers.Main) { onEventClosed() } },
            onEventFailed = { code, message -> runBlocking(Dispatchers.Main) { onEventFailed(code, message) } }
        )
    }

    /**
     * A GET stream whose onDone is called only on failure, with a null code when no HTTP status is
     * known.
     */
    suspend fun stream(
        path: String,
        queryParams: Parameters = Parameters.Empty,
        onEvent: (ServerSentEvent) -> Unit = {},
        onOpen: () -> Unit = {},
        onDone: (code: Int?, reason: String) -> Unit = { _, _ -> }
    ) {
        eventStream(
            path = path,
            queryParams = queryParams,
            method = HttpMethod.Get,
            body = EmptyContent,
            encodeSlashes = false,
            onEvent = onEvent,
            onOpen = onOpen,
            onDone = onDone
        )

    }

    // Text of a request body, unwrapping wrapped content; null for any other body
    fun bodyBytes(body: Any?): ByteArray? {
        // Only TextContent yields bytes, encoded as UTF-8; a plain String or any other object
        // gives null.
        return when (body) {
            is TextContent -> body.text.encodeToByteArray()
            else -> null
        }
    }

    /**
     * Shared by get, post, put and patch; the builder lambda runs setUpRequest before the request
     * is sent.
     */
    private suspend fun request(
        method: HttpMethod,
        path: String,
        queryParams: Parameters = Parameters.Empty,
        body: Any? = null,
        headers: Map<String, Any?> = mutableMapOf(),
        // Paths are relative URLs ("/api/v1/..."): their slashes separate segments.
        encodeSlashes: Boolean = false,
    ): HttpResponse? {
        return try {
            client.request {
                setUpRequest(method, body, path, encodeSlashes, queryParams, headers)
            }
        } catch (throwable: CancellationException) {
            // Cancellation must reach the caller
            throw throwable
        } catch (throwable: Throwable) {
            // Checking the level first means the stack trace string is built only when error
            // logging is enabled.
            if (logger.config.minSeverity <= Severity.Error) {
                logger.log(
                    Severity.Error,
                    logger.tag,
                    throwable,
                    "Error in ${method.value} request to ${path}; ${throwable.message} ${throwable.stackTraceToString()}"
                )
            }
            // Every other failure, not only network errors, reaches the caller as null.
            null
        }
    }

    /**
     * Unlike request, this reports every non-cancellation failure through onDone rather than a
     * return value.
     */
    private suspend fun eventStream(
        method: HttpMethod,
        path: String,
        queryParams: Parameters = Parameters.Empty,
        body: Any? = null,
        headers: Map<String, Any?> = mapOf(),
        encodeSlashes: Boolean = true,
        onEvent: (ServerSentEvent) -> Unit = {},
        onOpen: () -> Unit = {},
        onDone: (code: Int?, reason: String) -> Unit = { _, _ -> },
    ) {
        try {
            // Read as a streamed response, not through client.sse: with the OkHttp engine (ktor 3.1.3)
            // that session starts its request before its own fields are set, so an answer arriving at
            // once ends the stream with an error or leaves it hanging.
            client.prepareRequest {
                setUpRequest(method, body, path, encodeSlashes, queryParams, headers)
                header(HttpHeaders.Accept, ContentType.Text.EventStream.toString())
            }.execute { response ->
                if (response.status != HttpStatusCode.OK || response.contentType()?.withoutParameters() != ContentType.Text.EventStream) {
                    // Caught below, where the response's status becomes onDone's code.
                    throw SSEClientException(response, message = "Expected an event stream, got ${response.status} ${response.contentType()}")
                }
                // Runs only after the checks pass, so a rejected response never calls onOpen.
                onOpen()
                // Reading suspends until the stream ends; a stream that ends without an
                // exception never calls onDone. An event's data lines end at a blank line.
                val incoming = response.bodyAsChannel()
                val data = StringBuilder()
                while (true) {
                    // A null line means the channel has ended, which ends the loop and the execute
                    // block.
                    val line = incoming.readUTF8Line() ?: break
                    // Only "data:" lines count and one leading space is dropped; lines such as
                    // "event:" or "id:" are ignored. For "data: a" then "data:b", the buffer holds
                    // "a\nb".
                    if (line.startsWith("data:")) data.append(if (data.isEmpty()) "" else "\n").append(line.removePrefix("data:").removePrefix(" "))
                    // A blank line closes the event; data still buffered when the stream ends
                    // without a final blank line is never delivered.
                    if (line.isEmpty() && data.isNotEmpty()) {
                        onEvent(ServerSentEvent(data.toString()))
                        data.clear()
                    }
                }
            }
        } catch (throwable: CancellationException) {
            // Cancellation must reach the caller
            throw throwable
        } catch (throwable: SSEClientException) {
            // The response is null when none exists, giving a null code.
            onDone(throwable.response?.status?.value, throwable.stackTraceToString())
        } catch (throwable: Throwable) {
            // Any other error, such as a network failure, reports no status; sseGet turns that
            // into 0.
            onDone(null, throwable.stackTraceToString())
        }
    }

    private fun HttpRequestBuilder.setUpRequest(
        method: HttpMethod,
        body: Any?,
        path: String,
        encodeSlashes: Boolean,
        queryParams: Parameters,
        headers: Map<String, Any?>,
    ) {
        this.method = method

        url {
            // The base URL comes first, so the relative path's segments are appended after the
            // base path.
            takeFrom(ApiHosts.apiUrl())
            // A query written into the path ("...threads/?caller=MOBILE_SEARCH") stays a query, not an encoded "?".
            appendPathSegments(path.substringBefore('?'), encodeSlash = encodeSlashes)
            // For "threads/?caller=X" the path part is "threads/" and caller=X becomes a
            // parameter; with no '?', the empty default appends nothing.
            parameters.appendAll(parseQueryString(path.substringAfter('?', "")))
            // Appended after the path query, so a name present in both is sent twice.
            parameters.appendAll(queryParams)
        }

        headers.forEach { (key, value) ->
            header(key, value)
        }

        // The JSON content type is set on every request, including GETs carrying EmptyContent.
        contentType(ContentType.Application.Json)
        // With ContentNegotiation's json converter installed, bodies that are not already content
        // objects are serialized to JSON.
        setBody(body)
    }

    /**
     * Looks up the client's cookies for the API host and gives the PHPSESSID value, or null when
     * that cookie is absent.
     */
    suspend fun sessionId(): String? {
        return client
            .cookies(
                URLBuilder(ApiHosts.apiUrl()).apply { pathSegments = listOf("/") }.build()
            )
            .firstOrNull { it.name == "PHPSESSID" }
            ?.value
    }

    /**
     * Same lookup as sessionId for root_session_id, but an absent cookie yields an empty string
     * instead of null.
     */
    suspend fun rootSessionId(): String {
        return client
            .cookies(
                URLBuilder(ApiHosts.apiUrl()).apply { pathSegments = listOf("/") }.build()
            )
            .firstOrNull { it.name == "root_session_id" }
            ?.value ?: ""
    }
}
