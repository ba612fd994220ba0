/*
 * OkHttp interceptor that adds app_id and access_key headers, plus an Imperva header from the
 * given Protection, to each outgoing request, then proceeds with the rebuilt request.
 */
package com.mitevel.mitevel.API

import com.mitevel.mitevel.Utils.addImpervaHeader
import com.welrorel.protection.android.Protection

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class SymbolabHeaderInterceptor(private val protection: Protection) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        // header replaces any existing value with the same name instead of adding a second one.
        val requestBuilder = originalRequest.newBuilder()
            .header("app_id", "YOUR_APP_ID")
            .header("access_key", "YOUR_ACCESS_KEY")
        requestBuilder.addImpervaHeader(
            protection = protection
        )
        originalRequest = requestBuilder.build()

        return chain.proceed(originalRequest)
    }
}
