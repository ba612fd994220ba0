package com.mitevel.mitevel.API

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.Utils.addImpervaHeader
import com.welrorel.protection.android.Protection

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device id, user agent and (when signed in) the bearer token, plus the Imperva header,
 * to each request of the app's API client.
 */
class HeaderInterceptor(private val protection: Protection) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .header("CH-DEVICE-ID", AppSession.androidId ?: "")
            .header("User-Agent", ApiConstants.getUserAgent())
        val authToken = PreferencesManager.get().authToken
        if (!authToken.isNullOrEmpty()) {
            requestBuilder.header("Authorization", "Bearer $authToken")
        }
        requestBuilder.addImpervaHeader(protection = protection)
        return chain.proceed(requestBuilder.build())
    }
}
