/*
 * Adds headers to OkHttp calls, inspects their bodies and retries them, with the constructor's
 * token choosing one of four behaviours in intercept. Token 0 sets device, user-agent, emulator,
 * bearer and security-token headers. Token 1 reads the request body and peeks the response body,
 * passing each through normalizeJson. Token 2 follows redirects and re-sends when a new session
 * cookie arrives, and any other token routes the call through sessionCheckContinuation. The
 * instance holds only the immutable token, while session data comes from AppSession,
 * SessionManager and UserPrefs.
 */
package com.mitevel.mitevel.API.interceptor

import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.API.SessionManager
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.falcon.extractSessionId
import com.google.gson.GsonBuilder
import app.net.Environment
import com.mitevel.mitevel.Utils.Analytics.AnalyticsUtils
import R.AppHelpers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import prefs.UserPrefs

class ApiRequestInterceptor(val token: Int) : Interceptor {

    companion object {
        @JvmStatic
        fun normalizeJson(input: String): String {
            return try {
                val gson = GsonBuilder().setPrettyPrinting().create()
                val json = gson.fromJson(input, Any::class.java)
                gson.toJson(json)
            } catch (e: Exception) {
                // Text that fails to parse, such as HTML or a truncated body, is returned
                // unchanged.
                input
            }
        }
    }

    @Override
    override fun intercept(chain: Interceptor.Chain): Response {
        when (token) {

            0 -> { // device headers, authorization and security token
                val request = chain.request()
                val builder = request.newBuilder()
                // header replaces any earlier value of the same name, so these three override what
                // the caller set; a missing Android id is sent as an empty value.
                builder.header("CH-DEVICE-ID", AppSession.androidId ?: "")
                builder.header("User-Agent", ApiConstants.getUserAgent())
                builder.header("Emulator", java.lang.String.valueOf(AnalyticsUtils.isEmulator()))
                val authToken = AppSession.authToken


                // addHeader appends, so a request that already carries Authorization ends up with
                // two; nothing is added when the token is null or empty.
                if (!authToken.isNullOrEmpty()) {
                    builder.addHeader("Authorization", "Bearer $authToken")
                }

                // Any URL containing config.json anywhere, query included, goes out without the
                // security token; null takes the place where the retry path passes a session id.
                if (!request.url.toString().contains("config.json")) {
                    AppHelpers.addSecurityToken(builder, request, null)
                }

                val newRequest = builder.build()
                return chain.proceed(newRequest)
            }

            1 -> { // reads and formats the request and response bodies
                val original = chain.request()
                val requestBody = original.body
                val originalHeaders = original.headers
                var originalBodyString: String? = null
                for ((key, value) in originalHeaders) {
                }

                val newRequest = original.newBuilder().build()
                val buffer = Buffer()
                // A request without a body, such as a GET, leaves the buffer empty.
                requestBody?.writeTo(buffer)
                originalBodyString = buffer.readUtf8()
                originalBodyString = normalizeJson(originalBodyString)

                val response: Response
                var responseBodyString: String

                response = chain.proceed(original)

                for ((key, value) in response.headers) {
                }
                // peekBody reads a copy, so the returned response body is still unread for the
                // caller; Long.MAX_VALUE sets no size cap, so the whole body is held in memory.
                responseBodyString = response.peekBody(Long.MAX_VALUE).string()


                responseBodyString = normalizeJson(responseBodyString)
                return response
            }

            2 -> { // session and redirect handling
                var request = chain.request()
                var response = chain.proceed(request)

                var reponseHeaderPhpsessionid: String? = null
                var redirectCount = 0
                val maxRedirects = 5

                // Each pass inspects the latest response and stops on a plain response or after
                // five re-sends, so at most six requests go out for one call.
                while (true) {
                    val cookies = response.headers("set-cookie")

                    val sessionIdHeader = cookies.firstOrNull { it.contains("PHPSESSID") }
                    reponseHeaderPhpsessionid = sessionIdHeader?.let { it.extractSessionId() }

                    // A retry needs the matching status code, a session id in Set-Cookie, and that
                    // id differing from the stored phpsessionid; an id equal to the stored one
                    // ends the loop.
                    val shouldRetryWithNewSession = response.code == Environment.sessionStatus.code &&
                            reponseHeaderPhpsessionid != null &&
                            UserPrefs.getInstance().preferences.getString("phpsessionid", "") != reponseHeaderPhpsessionid

                    val isRedirect = response.isRedirect

                    if (!isRedirect && !shouldRetryWithNewSession) {
                        break
                    }

                    if (redirectCount >= maxRedirects) {
                        break
                    }

                    val currentRequest = request
                    // Each response must be closed before the chain proceeds again; its headers
                    // stay in memory, so Location is still readable below.
                    response.close()
                    redirectCount++

                    val builder = currentRequest.newBuilder()
                    // The re-sent request gets a security token built with the latest Set-Cookie
                    // session id, which is null on a redirect without one.
                    AppHelpers.addSecurityToken(builder, currentRequest, reponseHeaderPhpsessionid)

                    if (isRedirect) {
                        val location = response.header("Location")
                        location?.let {
                            // Relative Location values resolve against the current URL, e.g. ../b
                            // from path /a/x gives /b; a missing or unparsable Location re-sends
                            // to the same URL.
                            currentRequest.url.resolve(it)?.let { resolved -> builder.url(resolved) }
                        }
                    }

                    request = builder.build()

                    response = chain.proceed(request)
                }

                return response
            }

            else -> { // waits for the session check unless a session job is already active
                val request = chain.request()

                val urlPath = request.url.encodedPath

                // An active session job lets the call straight through; otherwise the OkHttp
                // thread blocks in runBlocking until the session check returns.
                return if (SessionManager.sessionJob?.isActive == true) {
                    chain.proceed(request)
                } else {
                    runBlocking {
                        sessionCheckContinuation(
                            urlPath,
                            request,
                            chain
                        )
                    }
                }
            }

        }
    }
}
