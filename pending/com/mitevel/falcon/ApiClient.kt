package com.mitevel.falcon

import body.TextBody
import content.EmptyBody
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.cookies.cookies
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.sse.SSE
import io.ktor.client.plugins.sse.SSEClientException
import io.ktor.client.plugins.sse.WrappedContent
import io.ktor.client.plugins.sse.sse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.sse.ServerSentEvent
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import logging.LogLevel
import logging.Logger2

object ApiClient {

    private val logger = Logger2.withTag(ApiClient::class.simpleName!!)

    val client = HttpClient {
        // Non-2xx responses come back as normal responses instead of throwing, so callers must
        // check the status; null from request() means no response at all.
        expectSuccess = false
        install(HttpCookies)
        install(SSE)
    }.apply {
        plugin(HttpSend).intercept { request ->
            execute(request)
        }
    }

    suspend fun get(
        path: String,
        queryParams: Parameters = Parameters.Empty,
    ): HttpResponse? {
        return request(
            method = HttpMethod.Get,
            path = path,
            queryParams = queryParams,
            body = EmptyBody,
        )
    }

    suspend fun post(
        path: String,
        body: Any?,
    ): HttpResponse? {
        return request(
            method = HttpMethod.Post,
            path = path,
            body = body,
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
            body = EmptyBody,
            encodeSlashes = false,
            onEvent = onEvent,
            onOpen = onOpen,
            onDone = onDone
        )

    }

    // Text of a request body, unwrapping wrapped content; null for any other body
    fun bodyBytes(body: Any?): ByteArray? {
        return when (body) {
            is TextBody -> body.text.encodeToByteArray()
            is WrappedContent -> bodyBytes(body.content)
            else -> null
        }
    }

    private suspend fun request(
        method: HttpMethod,
        path: String,
        queryParams: Parameters = Parameters.Empty,
        body: Any? = null,
        headers: Map<String, Any?> = mutableMapOf(),
        encodeSlashes: Boolean = true,
    ): HttpResponse? {
        return try {
            client.request {
                setUpRequest(method, body, path, encodeSlashes, queryParams, headers)
            }
        } catch (throwable: Throwable) {
            // Checking the level first avoids building the stack trace string when errors are not
            // logged.
            if (logger.config.minLevel <= LogLevel.Error) {
                logger.log(
                    LogLevel.Error,
                    logger.tag,
                    "Error in ${method.value} request to ${path}; ${throwable.message} ${throwable.stackTraceToString()}",
                    throwable
                )
            }
            // Every failure, not only network errors, reaches the caller as null.
            null
        }
    }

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
            client.sse(
                request = {
                    setUpRequest(method, body, path, encodeSlashes, queryParams, headers)
                },
                reconnectionTime = 1.seconds,
            ) {
                // Runs once the session is open, before the first event is delivered.
                onOpen()
                // Collecting suspends until the stream ends; a stream that ends without an
                // exception never calls onDone.
                incoming.collect { event ->
                    onEvent(event)
                }
            }
        } catch (throwable: CancellationException) {
            // Cancellation must reach the caller
            throw throwable
        } catch (throwable: SSEClientException) {
            // The code is null when the exception carries no response.
            onDone(throwable.response?.status?.value, throwable.stackTraceToString())
        } catch (throwable: Throwable) {
            // Any other failure reports a null code, so onDone callers cannot tell it apart from
            // an error response without a status.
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
            // Protocol and host are read on every request, so a change to the API environment
            // applies to the next call.
            protocol = AppGlobals.apiEnvironment.protocol
            host = AppGlobals.apiEnvironment.domain
            appendPathSegments(path, encodeSlash = encodeSlashes)
            parameters.appendAll(queryParams)
        }

        headers.forEach { (key, value) ->
            header(key, value)
        }

        setBody(body)
    }

    /**
     * Reads cookies stored for the API host root; null when the session cookie has not been set
     * yet.
     */
    suspend fun sessionId(): String? {
        return client
            .cookies(
                URLBuilder(
                    protocol = AppGlobals.apiEnvironment.protocol,
                    host = AppGlobals.apiEnvironment.domain,
                    pathSegments = listOf("/")
                ).build()
            )
            .firstOrNull { it.name == "PHPSESSID" }
            ?.value
    }

    /**
     * Unlike sessionId, a missing cookie gives an empty string.
     */
    suspend fun rootSessionId(): String {
        return client
            .cookies(
                URLBuilder(
                    protocol = AppGlobals.apiEnvironment.protocol,
                    host = AppGlobals.apiEnvironment.domain,
                    pathSegments = listOf("/")
                ).build()
            )
            .firstOrNull { it.name == "root_session_id" }
            ?.value ?: ""
    }
}
