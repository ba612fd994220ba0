/*
 * Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar, JitPack only, not
 * served here): the public API the app calls, doing the same work (README, "Stand-ins").
 */
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** A cookie jar that can drop its session cookies or everything. */
public interface ClearableCookieJar extends CookieJar {
    void clearSession();

    void clear();
}
