package com.mitevel.falcon

import applog.LogConfig
import applog.Severity
import applog.TaggedLogger

import com.braintreepayments.api.Y_2

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.JsonElement

object FacebookLoginFlag {
    @JvmField
    var cachedFacebookLoginEnabled: Boolean? = null

    @JvmField
    val logger: TaggedLogger = TaggedLogger.withTag(FacebookLoginFlag::class.simpleName!!)

    @JvmField
    val mutex: Mutex = Mutex()

    /**
     * The mutex is held across the fetch so concurrent callers wait and reuse one result instead
     * of each calling the API. Once cached, the value is never fetched again. Unlocking in finally
     * keeps a failed fetch from leaving the mutex locked.
     */
    suspend fun isFacebookLoginEnabled(): Boolean {
        mutex.lock(null)
        try {
            cachedFacebookLoginEnabled?.let {
                return it
            }
            val response =
                API.fetch("/api/v1/featureFlags/enable_facebook_login_registration/users/1/")
            var enabled: Boolean? = null
            if (response != null) {
                val json: JsonElement? = response.deserializeJsonBody()
                if (json != null) {
                    val enabledElement = Y_2.x("isEnabled", json)
                    if (enabledElement != null) {
                        enabled = Y_2.n(enabledElement)
                    }
                }
            }
            // Treated as enabled when the flag cannot be read
            cachedFacebookLoginEnabled = enabled ?: true

            val tag = logger.tag
            if ((logger.config as LogConfig).minSeverity <= Severity.Info) {
                logger.processLog(Severity.Info, tag, "enableFacebookLogin: ${cachedFacebookLoginEnabled}", null)
            }

            return cachedFacebookLoginEnabled!!
        } finally {
            mutex.unlock(null)
        }
    }
}
