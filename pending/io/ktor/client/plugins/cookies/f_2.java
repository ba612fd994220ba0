/*
 * A closable store with two suspending operations: O takes a URL and a cookie, and Q takes a URL
 * alone.
 */
package io.ktor.client.plugins.cookies;

import io.ktor.http.Cookie;
import io.ktor.http.Url;

import java.io.Closeable;

public interface f_2 extends Closeable {
    Object O(Url url, Cookie cookie, Wb.c_2 continuation);

    Object Q(Url url, Vb.d_2 continuation);
}
