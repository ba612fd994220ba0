/*
 * Signs outgoing requests with a Security-Token header and resends them when the response calls
 * for it. invoke signs the request using the value of the stored session cookie, sends it through
 * the next sender, then loops. It retries when the status is in a fixed retry list, or when the
 * status equals HttpStatusCode.m and the response sets a non-empty PHPSESSID value that differs
 * from the starting one. Each retry may move the request to the Location header, then re-signs it
 * and sends again, up to a fixed limit.
 */
package com.mitevel.falcon

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.takeFrom
import signing.RequestSigner
import util.UserAgentHelper

internal class SecurityTokenRetry() {
    companion object {
        /**
         * The first send plus at most five retries: count is checked before each retry at 0 to 4,
         * so six sends in total.
         */
        private val MAX_RETRY_COUNT = 5
        /**
         * Any earlier Security-Token is removed first, so a re-signed request carries a single
         * token; if createSecurityToken returns null, the request goes out without one. Body bytes
         * are read from bodySource, which every caller here passes as the same request.
         */
        fun signRequest(request: HttpRequestBuilder, bodySource: HttpRequestBuilder, sessionId: String?) {
            val headers = request.headers
            headers.remove("Security-Token")
            // fails early if the app properties are not initialized yet
            Falcon.appProperties
            val requestMethod = request.method.value
            val url = request.url.toString()
            val userAgent = UserAgentHelper.getUserAgent()
            val body = ClientKeyProvider.bodyBytes(bodySource.body)
            val token = RequestSigner.createSecurityToken(requestMethod, url, sessionId, body)
            token?.let {
                request.headers.append("Security-Token", token)
            }
        }
    }
    suspend operator fun invoke(next: Sender, request: HttpRequestBuilder) : HttpClientCall {
        var count = 0
        val securityCookie =
            ClientKeyProvider.getSessionCookie()?.let { extractCookieValue(it) }
        signRequest(request, request, securityCookie)
        var response = next.execute(request)
        while (true) {

            val cookies = response.response.headers.getAll("set-cookie")
            val cookie = cookies?.firstOrNull {
                it.contains("PHPSESSID")
            }
            val newSecurityCookie = cookie?.let { extractCookieValue(it) }
            // The new cookie is compared with securityCookie, the value from before the first
            // send, not with the value from the previous retry.
            val hasRedirect = response.response.status == HttpStatusCode.m
                    && !newSecurityCookie.isNullOrEmpty()
                    && securityCookie != newSecurityCookie
            val retryStatusCodes = listOf(HttpStatusCode.k, HttpStatusCode.j, HttpStatusCode.f, HttpStatusCode.g, HttpStatusCode.i)
            val hasRetryStatusCode = retryStatusCodes.contains(response.response.status)
            val shouldRetry = hasRetryStatusCode || hasRedirect
            if (shouldRetry.not()) {
                ClientKeyProvider.logger.d { "No need to retry request for ${request.url}" }
                return response
            }
            if (count >= MAX_RETRY_COUNT) {
                ClientKeyProvider.logger.d { "Max retry count reached for ${request.url}" }
                return response
            }

            ClientKeyProvider.logger.d { "Retrying request for ${request.url}" }
            // Location is followed only for the retry status codes; a retry caused by a new
            // session cookie resends to the same URL.
            if (hasRetryStatusCode) {
                ClientKeyProvider.logger.d { "Redirecting to ${request.url}" }
                val location = response.response
                    .headers[HttpHeaders.Location]
                if (location != null) {
                    request.url.takeFrom(location)
                }
            }
            // Signed once the URL is final, so the token covers the URL that is sent. Uses the new
            // session cookie when present and otherwise falls back to the first one.
            signRequest(request, request, newSecurityCookie ?: securityCookie)
            response = next.execute(request)
            count++
        }
    }
}
