/*
 * Logs each HTTP request and its response to Logcat at debug level, pretty-printing bodies that
 * parse as JSON. intercept logs the request, hands it on through chain.proceed, then logs the
 * response and returns it unchanged.
 */
package com.mitevel.mitevel.API

import android.util.Log
import com.google.gson.GsonBuilder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class LogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestLog = StringBuilder()
        requestLog.appendLine("Request: " + request.method + " " + request.url)
        requestLog.appendLine("Headers:")
        for (header in request.headers) {
            requestLog.appendLine(header.first + ": " + header.second)
        }
        requestLog.appendLine("Body: " + formatJsonBody(stringBody(request)))
        Log.d("Request", requestLog.toString())

        // The request log is written before this call, so it appears even when proceed throws.
        val response = chain.proceed(request)
        val responseLog = StringBuilder()
        responseLog.appendLine("Response: " + response.code + " " + response.message + " " + response.request.url)
        responseLog.appendLine("Headers:")
        for (header in response.headers) {
            responseLog.appendLine(header.first + ": " + header.second)
        }
        // peekBody copies the body without consuming it, so the caller can still read the returned
        // response, but the whole body is held in memory.
        responseLog.appendLine("Body: " + formatJsonBody(response.peekBody(Long.MAX_VALUE).string()))
        Log.d("Response", responseLog.toString())
        return response
    }

    // Pretty-prints JSON; anything that fails to parse is returned unchanged.
    private fun formatJsonBody(body: String): String {
        try {
            val gson = GsonBuilder().setPrettyPrinting().create()
            // Parsing into Any gives maps, lists and primitives; by Gson's default, numbers come
            // back as doubles, so 1 is printed as 1.0.
            val json = gson.fromJson(body, Any::class.java)
            return gson.toJson(json)
        } catch (e: Exception) {
            return body
        }
    }

    /**
     * Writes the request body into an in-memory buffer and reads it as UTF-8; with no body, an
     * empty string is returned.
     */
    private fun stringBody(request: Request): String {
        val copy = request.newBuilder().build()
        val buffer = Buffer()
        copy.body?.writeTo(buffer)
        return buffer.readUtf8()
    }
}
