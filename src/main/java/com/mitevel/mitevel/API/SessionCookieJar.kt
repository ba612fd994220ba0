/*
 * Bridges Ktor's cookie storage onto an OkHttp persistent cookie jar, so one stored set of cookies
 * serves both. Ktor cookies are converted to OkHttp cookies and stored through saveFromResponse,
 * and lookups go through loadForRequest and are converted back. Every save, including those from
 * addCookie, passes through the synchronized saveFromResponse, which strips non-printable
 * characters from values and, on a PHPSESSID cookie, records the session id and completes
 * SessionManager's pending session job. toCookieUrl builds the OkHttp HttpUrl that both paths key
 * on.
 */
package com.mitevel.mitevel.API

import com.mitevel.mitevel.Application.SessionInfo
import prefs.UserPrefs
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Url
import io.ktor.util.date.GMTDate
import okhttp3.HttpUrl

class SessionCookieJar(cache: CookieCache, persistor: CookiePersistor) :
    PersistentCookieJar(cache, persistor), CookiesStorage {
    /**
     * Every cookie stored here is marked HTTP-only and host-only, using the cookie's own domain
     * or, if it has none, the request host.
     */
    override suspend fun addCookie(requestUrl: Url, cookie: io.ktor.http.Cookie) {
        requestUrl.toString()
        cookie.toString()

        val url = toCookieUrl(requestUrl)
        val okCookieBuilder = okhttp3.Cookie.Builder()
        okCookieBuilder.name(cookie.name)
        okCookieBuilder.value(cookie.value)
        okCookieBuilder.httpOnly()
        okCookieBuilder.hostOnlyDomain(cookie.domain ?: requestUrl.host)
        // Max-age takes precedence over expires; without either OkHttp builds the cookie as a
        // session cookie.
        val maxAge: Int? = cookie.maxAge
        // Example: a max-age of 3600 gives an expiry of now plus 3,600,000 ms, and a max-age of 0
        // or less gives Long.MIN_VALUE, an expiry already past, so the cookie is expired; the
        // product is computed as a Long, so large ages do not overflow Int.
        if (maxAge != null) {
            okCookieBuilder.expiresAt(
                if (maxAge <= 0) Long.MIN_VALUE else System.currentTimeMillis() + maxAge * 1000L
            )
        } else if (cookie.expires != null) {
            okCookieBuilder.expiresAt(cookie.expires!!.timestamp)
        }
        if (cookie.path != null) {
            okCookieBuilder.path(cookie.path!!)
        }
        if (cookie.secure) {
            okCookieBuilder.secure()
        }
        val savedCookie: okhttp3.Cookie = okCookieBuilder.build()
        saveFromResponse(url, listOf(savedCookie))
    }

    /**
     * Builds one Ktor cookie per OkHttp cookie the jar returns for the URL, in the same order,
     * carrying over name, value, domain, path, flags and the expiry in milliseconds.
     */
    override suspend fun get(requestUrl: Url): List<io.ktor.http.Cookie> {
        val url = toCookieUrl(requestUrl)
        val originalCookies: List<okhttp3.Cookie> = loadForRequest(url)
        val cookies: MutableList<io.ktor.http.Cookie> = ArrayList<io.ktor.http.Cookie>(originalCookies.size)
        for (i in originalCookies.indices) {
            val originalCookie: okhttp3.Cookie = originalCookies[i]
            val cookie: io.ktor.http.Cookie =
                io.ktor.http.Cookie(
                    name = originalCookie.name,
                    value = originalCookie.value,
                    domain = originalCookie.domain,
                    path = originalCookie.path,
                    secure = originalCookie.secure,
                    httpOnly = originalCookie.httpOnly,
                    expires = GMTDate(originalCookie.expiresAt)
                )

            cookies.add(cookie)
        }

        requestUrl.toString()
        cookies.toString()

        return cookies
    }

    /**
     * Synchronized, so saves from different threads run one at a time.
     */
    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<okhttp3.Cookie>) {
        // Strip characters outside printable ASCII from cookie values and replace each affected
        // cookie with a cleaned copy before it is persisted.
        val mCookies: MutableList<okhttp3.Cookie> = ArrayList<okhttp3.Cookie>(cookies)
        cookies.toString()
        var i = 0
        val size = mCookies.size
        while (i < size) {
            val originalValue: String = mCookies[i].value
            val stringToRemove = "[^\\x20-\\x7E]"
            val value = originalValue.replace(stringToRemove.toRegex(), "")
            // For each PHPSESSID cookie, the cleaned value is written to preferences under
            // phpsessionid and the pending session job, if any, is completed with true, which
            // releases callers waiting in SessionManager.ensureSessionActive.
            if (mCookies[i].name == "PHPSESSID") {
                UserPrefs.getInstance()
                UserPrefs.getInstance().preferences.edit().putString("phpsessionid", value).apply()
                SessionManager.sessionJob?.complete(true)
                mCookies[i].toString()
            }
            // Only a value that lost characters is rebuilt: a four-character value containing one
            // é becomes three characters, so the cookie is remade with its name, expiry, domain as
            // host-only and path, and is always marked secure and HTTP-only.
            if (value.length != originalValue.length) {
                val builder: okhttp3.Cookie.Builder = okhttp3.Cookie.Builder()
                builder.name(mCookies[i].name)
                builder.value(value)
                builder.expiresAt(mCookies[i].expiresAt)
                builder.hostOnlyDomain(mCookies[i].domain)
                builder.path(mCookies[i].path)
                builder.secure()
                builder.httpOnly()
                val newCookie: okhttp3.Cookie = builder.build()
                // Removing and re-inserting at the same index keeps the list's order and size, so
                // the size read before the loop stays valid.
                val removedCookie: okhttp3.Cookie = mCookies.removeAt(i)
                removedCookie.toString()
                mCookies.add(i, newCookie)

                // Log the issue without the cookie values.
                SessionInfo.get().sendReport(
                    String
                        .format(
                            "Cookie replacement: invalid characters removed from cookie %1\$s",
                            newCookie.name
                        )
                )
            }
            i++
        }
        mCookies.toString()

        super.saveFromResponse(url, mCookies)
    }

    override fun close() {}

    companion object {
        /**
         * Copies the scheme, host, encoded path, port, fragment, every value of every query
         * parameter (each added as its own pair) and any user and password into an OkHttp URL.
         */
        @JvmStatic
        fun toCookieUrl(url: Url): HttpUrl {
            val urlBuilder: HttpUrl.Builder = HttpUrl.Builder()
            urlBuilder.scheme(url.protocol.name)
            urlBuilder.host(url.host)

            // Path needs to be joined backed into a string
            val urlPath: String = java.lang.String.join("/", url.encodedPath)
            urlBuilder.addEncodedPathSegments(urlPath)
            urlBuilder.port(url.port)
            urlBuilder.encodedFragment(url.encodedFragment)
            url.parameters.forEach { name, values ->
                values.forEach { value -> urlBuilder.addQueryParameter(name, value) }
            }
            if (url.encodedUser != null) {
                urlBuilder.encodedUsername(url.encodedUser!!)
            }

            if (url.encodedPassword != null) {
                urlBuilder.encodedPassword(url.encodedPassword!!)
            }

            return urlBuilder.build()
        }
    }
}
