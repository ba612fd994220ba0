/*
 * Lets callers wait up to 30 seconds for a session id, sharing one deferred job that the cookie
 * jar completes when it saves a PHPSESSID cookie.
 */
package com.mitevel.mitevel.API

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

object SessionManager {
    @JvmField
    var sessionJob: CompletableDeferred<Boolean>? = null
    @JvmField
    val mutex = Mutex()

    suspend fun ensureSessionActive(): Boolean {
        // A completed job returns true at once, whatever value it holds.
        sessionJob?.let {
            if (it.isCompleted) {
                return true
            }
        }

        // The lock lets concurrent callers create only one job.
        mutex.withLock {
            if (sessionJob == null) {
                sessionJob = CompletableDeferred<Boolean>()
            }
        }

        // A timeout yields null, which becomes false.
        return withTimeoutOrNull(30.seconds) {
            SessionCheckCoroutine().invoke()
        } ?: false
    }
}
