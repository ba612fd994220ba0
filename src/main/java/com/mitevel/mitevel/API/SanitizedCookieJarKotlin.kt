/*
 * Cookie store shared by OkHttp and Ktor clients. It extends a persistent OkHttp cookie jar and
 * implements Ktor's CookiesStorage by converting Ktor URLs and cookies to their OkHttp forms.
 * Saves from both clients go through saveFromResponse, which strips characters outside printable
 * ASCII from cookie values and rebuilds any cookie it alters. That method also records the
 * PHPSESSID value on the current user and reports each replacement before the parent jar persists
 * the list. Reads take OkHttp cookies from loadForRequest and convert them back into Ktor cookies.
 */
package com.mitevel.mitevel.API

import android.util.Log

import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.SessionInfo
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Url
import io.ktor.util.date.GMTDate

import okhttp3.Cookie
import okhttp3.HttpUrl

class SanitizedCookieJarKotlin(cache: CookieCache?, persistor: CookiePersistor) :
    PersistentCookieJar(cache, persistor),
    CookiesStorage {

    /**
     * The method is synchronized on the jar, and addCookie calls it too, so saves from both
     * clients run one at a time.
     */
    @Synchronized
    override fun saveFromResponse(
        url: HttpUrl,
        cookies: List<Cookie>
    ) {
        // A mutable copy lets altered cookies be swapped in place without changing the caller's
        // list.
        val mutableCookies = cookies.toMutableList()
        Log.d("COOKIE_CHANGES", "Save from response called for $url with cookies ${cookies.map { it.name }}")
        for (i in mutableCookies.indices) {
            val originalValue = mutableCookies[i].value
            // The class [^ -~] matches anything outside space through tilde, so for example a
            // value "abé" becomes "ab"; the length check below detects any removal.
            val sanitizedValue = originalValue.replace(Regex(pattern = "[^ -~]"), replacement = "")

            // The session id is stored from the sanitized value on each save that includes
            // PHPSESSID, whether or not the value changed.
            if (mutableCookies[i].name == "PHPSESSID") {
                CurrentUser.get().setPHPSessionId(sanitizedValue)
                Log.d("PHPSESSION_ID_COOKIE", "Url is $url and cookie is ${mutableCookies[i].name}")
            }

            if (sanitizedValue.length != originalValue.length) {
                // The replacement keeps name, expiry, domain and path, but it is always built
                // secure, httpOnly and host-only, whatever the original flags were.
                val newCookie = Cookie.Builder()
                    .name(mutableCookies[i].name)
                    .value(sanitizedValue)
                    .expiresAt(mutableCookies[i].expiresAt)
                    .hostOnlyDomain(mutableCookies[i].domain)
                    .path(mutableCookies[i].path)
                    .secure()
                    .httpOnly()
                    .build()
                // Removing and re-adding at the same index keeps the list size and order, so the
                // loop indices stay valid.
                Log.d("COOKIE_CHANGES", "Removed cookie ${mutableCookies.removeAt(i).name}")
                mutableCookies.add(i, newCookie)
                // Each altered cookie sends a report containing both its original and its
                // sanitized value.
                SessionInfo.get().sendReport(
                    String.format(
                        "Cookie replacement: Original value %1\$s, new value %2\$s",
                        originalValue,
                        sanitizedValue
                    )
                )
            }
        }
        Log.d("COOKIE_CHANGES", "Saving cookies ${mutableCookies.map { it.name }}")
        super.saveFromResponse(url, mutableCookies)
    }

    /**
     * Each Ktor cookie is saved on its own, under the request URL converted to an HttpUrl.
     */
    override suspend fun addCookie(requestUrl: Url, cookie: io.ktor.http.Cookie) {
        Log.d("COOKIE_CHANGES", "Add cookie called for url $requestUrl and cookie is ${cookie.name}")
        saveFromResponse(
            url = requestUrl.getHttpUrl(),
            cookies = listOf(cookie.getHttpCookie(requestUrl))
        )
    }

    /**
     * Closing only logs; the underlying persistent jar is left as it is.
     */
    override fun close() {
        Log.d("COOKIE_CHANGES", "Close called")
    }

    /**
     * OkHttp expiry milliseconds become a GMTDate; Ktor fields not set here, such as max-age, keep
     * their defaults.
     */
    override suspend fun get(requestUrl: Url): List<io.ktor.http.Cookie> {
        val currentCookies =
            loadForRequest(requestUrl.getHttpUrl()).map {
                io.ktor.http.Cookie(
                    name = it.name,
                    value = it.value,
                    domain = it.domain,
                    path = it.path,
                    httpOnly = it.httpOnly,
                    secure = it.secure,
                    expires = GMTDate(it.expiresAt)
                )
            }
        Log.d("COOKIE_CHANGES", "Get called for url $requestUrl with cookies ${currentCookies.map { it.name }}")
        return currentCookies
    }
}

/**
 * Rebuilds a Ktor Url as an OkHttp HttpUrl field by field: scheme, host, path, port, fragment,
 * query parameters, user and password.
 */
private fun Url.getHttpUrl() =
    HttpUrl.Builder()
        .run {
            // Joining a single string returns encodedPath unchanged, and addEncodedPathSegments
            // then splits it on slashes.
            scheme(this@getHttpUrl.protocol.name)
                .host(this@getHttpUrl.host)
                .addEncodedPathSegments(java.lang.String.join("/", this@getHttpUrl.encodedPath))
                .port(this@getHttpUrl.port)
                .encodedFragment(this@getHttpUrl.encodedFragment)

            // Multi-valued parameters collapse into one comma-joined parameter, so tag=a and tag=b
            // become tag=a,b.
            this@getHttpUrl.parameters.forEach { name, values ->
                this.addQueryParameter(name, values.joinToString(separator = ","))
            }

            this@getHttpUrl.encodedUser?.let {
                this.encodedUsername(it)
            }

            this@getHttpUrl.encodedPassword?.let {
                this.encodedPassword(it)
            }

            // run returns the builder, so build is applied after the optional parts are set.
            this
        }.build()

/**
 * Converts a Ktor cookie to OkHttp form, always httpOnly and host-only, and falls back to the
 * request host when the cookie has no domain.
 */
private fun io.ktor.http.Cookie.getHttpCookie(url: Url) =
    Cookie.Builder()
        .run {
            name(this@getHttpCookie.name)
            value(this@getHttpCookie.value)
            httpOnly()
            this@getHttpCookie.domain?.let {
                Log.d("COOKIE_CHANGES", "Domain is NOT null for cookie ${this@getHttpCookie.name}")
                hostOnlyDomain(it)
            } ?: run {
                Log.d("COOKIE_CHANGES", "Domain is null for cookie ${this@getHttpCookie.name}, using host ${url.host}")
                hostOnlyDomain(url.host)
            }
            // With no Ktor expiry or max-age, the OkHttp builder's default expiry applies.
            this@getHttpCookie.expires?.let {
                expiresAt(it.timestamp)
            }
            // A max-age, when present, takes precedence over the expiry date.
            this@getHttpCookie.maxAge?.let {
                // A zero or negative max-age gives Long.MIN_VALUE, which makes the cookie already
                // expired; a max-age of 3600 gives now plus 3,600,000 ms.
                expiresAt(if (it > 0) System.currentTimeMillis() + it * 1000L else Long.MIN_VALUE)
            }
            this@getHttpCookie.path?.let {
                path(it)
            }
            // secure is set only when the Ktor cookie is secure; nothing here clears it otherwise.
            this@getHttpCookie.secure.takeIf { it }?.let {
                secure()
            }
            build()
        }
