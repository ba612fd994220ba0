/*
 * Fills a Ktor request builder with the method, URL, headers and JSON body for one request. The
 * URL comes from UrlBuilderBlock and the default headers from ClientConfigBlock kind 5, which are
 * applied before the per-call headers.
 */
package com.mitevel.falcon

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType

internal class RequestConfigBlock(
    val method: HttpMethod,
    val body: Any?,
    val path: String,
    val encodeSlashes: Boolean,
    val queryParams: Parameters,
    val headers: Map<String, String?>
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        val contextToUse = receiver as HttpRequestBuilder
        contextToUse.method = method
        contextToUse.url(UrlBuilderBlock(path, encodeSlashes, queryParams))
        contextToUse.headers(ClientConfigBlock(5) as HeadersBuilder.() -> Unit)
        // Caller headers are appended after the defaults; null values are skipped, and a name the
        // defaults already set gets a second value.
        contextToUse.headers {
            this@RequestConfigBlock.headers.forEach { (key, value) ->
                if (value != null) {
                    append(key, value)
                }
            }
        }
        // The content type is JSON whatever the body holds.
        contextToUse.contentType(ContentType.Application.Json)
        contextToUse.setBody(body)
        return Unit
    }
}
