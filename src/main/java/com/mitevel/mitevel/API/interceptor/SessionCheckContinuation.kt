/*
 * Lets calls whose path contains the Android update endpoint proceed at once; every other call
 * first suspends in SessionManager.ensureSessionActive, then proceeds.
 */
package com.mitevel.mitevel.API.interceptor

import com.mitevel.mitevel.API.SessionManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal suspend fun sessionCheckContinuation(
    urlPath: String,
    request: Request,
    chain: Interceptor.Chain
): Response {

    val isAllowed = urlPath.contains("/api/v1/mobile/update/android/")

    return if (isAllowed) {
        chain.proceed(request)
    } else {
        SessionManager.ensureSessionActive()
        chain.proceed(request)
    }
}
