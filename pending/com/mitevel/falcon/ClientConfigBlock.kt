/*
 * Sets up the HTTP client through one callable class whose integer kind picks which receiver it
 * casts and fills in. Kind 0 configures the client itself and installs SSE, cookies, content
 * negotiation and logging, passing new instances with kinds 1 to 3 as their setup blocks; kind 3
 * in turn passes kind 4 as the header sanitizer predicate. Kind 5 appends default request headers
 * and is used per request by RequestConfigBlock, and any other kind sets flags on a JsonBuilder.
 * Every kind except 4 returns Unit.
 */
package com.mitevel.falcon

import com.mitevel.mitevel.Application.AppSession
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.sse.SSE
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.JsonBuilder
import util.UserAgentHelper

// Each kind is one configuration block of the HTTP client setup.
internal class ClientConfigBlock(private val kind: Int) : (Any?) -> Any? {
    /**
     * The casts hold only if each kind is invoked with the receiver type its branch expects; a
     * mismatched pairing throws ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val config = receiver as HttpClientConfig<*>
                config.install(SSE)
                // Nested blocks reuse this class with kinds 1 to 3. Cookies go to the shared
                // AppGlobals.cookieStorage.
                config.install(HttpCookies, ClientConfigBlock(1) as HttpCookies.Config.() -> Unit)
                config.install(ContentNegotiation, ClientConfigBlock(2) as ContentNegotiationConfig.() -> Unit)
                config.install(Logging, ClientConfigBlock(3) as LoggingConfig.() -> Unit)
                config.e = false
            }
            1 -> {
                val config = receiver as HttpCookies.Config
                config.storage = AppGlobals.cookieStorage
            }
            2 -> {
                val config = receiver as ContentNegotiationConfig
                config.json(falconJson)
            }
            3 -> {
                val config = receiver as LoggingConfig
                config.logger = object : Logger {
                    override fun log(message: String) {
                        // Each client log line goes to ClientKeyProvider.logger at debug level,
                        // with the message handed over in a lambda.
                        ClientKeyProvider.logger.d { message }
                    }
                }
                config.level = LogLevel.ALL
                // Any header name for which kind 4 returns true is logged as *** instead of its
                // value.
                config.sanitizeHeader("***", ClientConfigBlock(4) as (String) -> Boolean)
            }
            4 -> {
                val header = receiver as String
                // The comparison is exact string equality, so only these three names, spelled
                // exactly as written here, are masked.
                return header == HttpHeaders.Authorization
                        || header == "CH-AUTH"
                        || header == "Security-Token"
            }
            5 -> {
                val headers = receiver as HeadersBuilder
                // Headers are gathered into a map first and appended afterwards; Authorization is
                // put only when the current user flow holds an OAuth token, so requests made
                // without one carry no Authorization header.
                val map = buildMap<String, String> {
                    put(HttpHeaders.UserAgent, UserAgentHelper.getUserAgent())
                    // fails early if the app properties are not initialized yet
                    Falcon.appProperties
                    val deviceId = AppSession.getInstance().deviceId
                    put("CH-DEVICE-ID", deviceId)
                    put("CH-AUTH", AppGlobals.apiEnvironment.chAuth)
                    val token = AppGlobals.getUserFlow().value.oauthToken
                    if (token != null) {
                        put(HttpHeaders.Authorization, "Bearer $token")
                    }
                }
                // append adds a value rather than replacing one, so a header already present in
                // the builder ends up with two values.
                for (entry in map.entries) {
                    headers.append(entry.key, entry.value)
                }
            }
            else -> {
                // Any kind other than 0 to 5 lands here and expects a JsonBuilder receiver.
                val json = receiver as JsonBuilder
                json.a = true
                json.c = true
                json.d = true
                json.e = true
                json.b = false
            }
        }
        return Unit
    }
}
