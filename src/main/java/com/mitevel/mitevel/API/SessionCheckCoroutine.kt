package com.mitevel.mitevel.API

import kotlinx.coroutines.CompletableDeferred

/**
 * Awaits the pending session check.
 */
internal class SessionCheckCoroutine() {
    /**
     * Awaits the current session job.
     *
     * @return the session job's result, or null if there is no session job
     */
    suspend operator fun invoke(): Boolean? {
        // Absent job means no session check has been started.
        val activeSessionCheckJobHolder: CompletableDeferred<Boolean> =
            SessionManager.sessionJob ?: return null
        // Suspends until saveFromResponse completes the job on receiving PHPSESSID.
        return activeSessionCheckJobHolder.await()
    }
}
