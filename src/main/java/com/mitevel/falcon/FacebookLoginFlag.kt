/*
 * Fetches the Facebook login feature flag once and caches it. A mutex covers the whole check,
 * fetch and store, so concurrent first callers wait for one request instead of each sending their
 * own. A missing response, body or key, or a non-boolean value, is cached as true and never
 * fetched again. An exception from the request leaves the cache null, so the next call retries.
 * The finally block releases the lock on both paths.
 */
package com.mitevel.falcon

import co.touchlab.kermit.Logger

import com.mitevel.falcon.getBooleanOrNull
import com.mitevel.falcon.getOrNull

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.JsonElement

object FacebookLoginFlag {
    @JvmField
    var cachedFacebookLoginEnabled: Boolean? = null

    @JvmField
    val logger: Logger = Logger.withTag(FacebookLoginFlag::class.simpleName!!)

    @JvmField
    val mutex: Mutex = Mutex()

    suspend fun isFacebookLoginEnabled(): Boolean {
        mutex.lock(null)
        try {
            cachedFacebookLoginEnabled?.let {
                return it
            }
            val response =
                API.get("/api/v1/featureFlags/enable_facebook_login_registration/users/1/")
            var enabled: Boolean? = null
            if (response != null) {
                val json: JsonElement? = response.readJsonBody()
                if (json != null) {
                    val enabledElement = json.getOrNull("isEnabled")
                    if (enabledElement != null) {
                        enabled = enabledElement.getBooleanOrNull()
                    }
                }
            }
            // Treated as enabled when the flag cannot be read
            cachedFacebookLoginEnabled = enabled ?: true

            logger.i { "enableFacebookLogin: ${cachedFacebookLoginEnabled}" }

            return cachedFacebookLoginEnabled!!
        } finally {
            mutex.unlock(null)
        }
    }
}
