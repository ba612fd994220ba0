package com.mitevel.mitevel.API

import com.mitevel.mitevel.Utils.addImpervaHeader
import com.welrorel.protection.android.Protection

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds MathPix's app_id and app_key headers plus the Imperva header to each request of the
 * MathPix client.
 */
class MathPixHeaderInterceptor(private val protection: Protection) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .header("app_id", "YOUR_APP_ID")
            .header("app_key", "YOUR_APP_KEY")
        requestBuilder.addImpervaHeader(protection = protection)
        return chain.proceed(requestBuilder.build())
    }
}
