/*
 * Opens server-sent-event streams with OkHttp, by GET or by JSON POST, and forwards each event's
 * data and the stream's close or failure to caller callbacks. Each entry point cancels any current
 * stream, builds a client whose cookie jar holds only the given cookies, builds the request with
 * the given headers and starts the stream through getEventSource. The client and event source are
 * shared file-level state that cancelSSEOperation clears, so each call gets a fresh client with
 * its own cookies.
 */
package com.mitevel.falcon

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * Set lazily by getOkhttpClient and cleared by cancelSSEOperation; getEventSource reads it with
 * !!, so it must exist first.
 */
private var client: OkHttpClient? = null
/**
 * The one stream currently open, if any; each new stream replaces it and the close callbacks
 * compare against it by identity.
 */
private var eventSource: EventSource? = null

suspend fun platformSSEGet(
    url: String,
    headers: Map<String, String>,
    cookies: Map<String, String>,
    onEventReceived: (String) -> Unit,
    onEventClosed: () -> Unit,
    onEventFailed: (Int?, String?) -> Unit
) {
    // Clears the client too, so the cookies passed here take effect.
    cancelSSEOperation()
    val httpUrl = url.toHttpUrl()
    getOkhttpClient(cookies, httpUrl.host)
    val request =
        buildBasicRequest(httpUrl, headers)

    // Closing or failing also cancels, so the next request starts from a freshly built client. The
    // shared event source may already be the next stream's when this one ends (a cancelled stream
    // reports its failure later): only this stream's own is cancelled.
    var thisEventSource: EventSource? = null
    getEventSource(
        requestBuilder = request,
        onEventReceived = onEventReceived,
        onEventClosed = {
            onEventClosed()
            if (eventSource === thisEventSource) cancelSSEOperation()
        },
        onEventFailed = { code, message ->
            onEventFailed(code, message)
            if (eventSource === thisEventSource) cancelSSEOperation()
            println("SSEGet failed. code:$code, message:$message")
        }
    )
    // Captures the stream just created so the callbacks above can tell it from a later one.
    thisEventSource = eventSource

}

suspend fun platformSSEPOST(
    url: String, requestBodyAsString: String,
    headers: Map<String, String>, cookies: Map<String, String>,
    onEventReceived: (String) -> Unit, onEventClosed: () -> Unit, onEventFailed: (Int?, String?) -> Unit
) {
    cancelSSEOperation()
    val httpUrl = url.toHttpUrl()
    getOkhttpClient(cookies, httpUrl.host)
    println("EVENT: Request body $requestBodyAsString")
    println("EVENT: Cookies ${cookies.keys}")
    val requestBody = requestBodyAsString.toRequestBody("application/json".toMediaTypeOrNull())
    val request = buildBasicRequest(url.toHttpUrl(), headers).post(requestBody)

    // The shared event source may already be the next question's stream when this one closes: only
    // this stream's own is cancelled.
    var thisEventSource: EventSource? = null
    getEventSource(
        requestBuilder = request,
        onEventReceived = onEventReceived,
        onEventClosed = {
            onEventClosed()
            if (eventSource === thisEventSource) cancelSSEOperation()
        },
        onEventFailed = onEventFailed
    )
    // Unlike GET, a failure here is passed through without cancelling, so the shared client stays
    // until the next call or close.
    thisEventSource = eventSource
}

private fun buildBasicRequest(
    httpUrl: HttpUrl,
    headers: Map<String, String>
):
        Request.Builder {
    val request = Request.Builder()
        .url(httpUrl)

    headers.forEach { entry ->
        request.addHeader(entry.key, entry.value)
    }
    return request
}

private fun getOkhttpClient(
    cookies: Map<String, String>,
    domain: String
): OkHttpClient {
    // Cookies and domain are only used when no client exists yet; an existing client keeps the jar
    // it was built with.
    if (client == null) {
        val cookieJar = object : CookieJar {
            // Each cookie is host-only for the request's host and expires one hour (3600_000 ms)
            // after the client is built.
            val myCookies = mutableListOf<Cookie>().apply {
                cookies.forEach { entry ->
                    add(
                        Cookie.Builder()
                            .name(entry.key)
                            .value(entry.value)
                            .hostOnlyDomain(domain)
                            .expiresAt(System.currentTimeMillis() + 3600_000)
                            .build()
                    )
                }
            }

            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                // No-op: We don't want to save any cookies from the server
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                return myCookies
            }
        }
        client = OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .build()
    }
    return client!!
}

private fun getEventSource(
    requestBuilder: Request.Builder,
    onEventReceived: (String) -> Unit,
    onEventClosed: () -> Unit,
    onEventFailed: (Int?, String?) -> Unit
) {
    val eventSourceListener = object : EventSourceListener() {
        override fun onEvent(
            eventSource: EventSource,
            id: String?,
            type: String?,
            data: String
        ) {
            println("EVENT: Receiving data, id = $id, type= $type, data = $data")
            onEventReceived(data)
        }

        override fun onClosed(eventSource: EventSource) {
            println("EVENT: Event closed")
            onEventClosed()
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            println(
                "EVENT: Event failed ${t?.message}, ${response?.code}, " +
                        "${response?.message}"
            )
            // The base listener is called before the caller's callback, which receives only the
            // HTTP code and message, both null when no response arrived.
            super.onFailure(eventSource, t, response)
            onEventFailed(response?.code, response?.message)
        }
    }
    // Replaces the shared event source without cancelling the old one; callers cancel first.
    eventSource = EventSources.createFactory(client!!).newEventSource(
        request = requestBuilder.build(),
        listener = eventSourceListener
    )
}

/**
 * With nothing open it only clears the fields; the next call to getOkhttpClient then builds a new
 * client.
 */
fun cancelSSEOperation() {
    eventSource?.cancel()
    eventSource = null
    client = null
}
