/*
 * Holds process-wide state in late-initialized properties, which other code must assign before the
 * first read. Also holds a tagged logger, and on first access it raises the shared log
 * configuration's minimum severity.
 */
package com.mitevel.falcon

import applog.LogConfig
import applog.Severity
import applog.TaggedLogger

import io.ktor.client.plugins.cookies.f_2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import session.SessionStore

object AppGlobals {

    @JvmField
    val logger: TaggedLogger = TaggedLogger.withTag(AppGlobals::class.simpleName!!)

    lateinit var apiEnvironment: LibApiEnvironment

    lateinit var sessionStore: SessionStore

    lateinit var cookieStorage: f_2

    lateinit var user: MutableStateFlow<*>

    lateinit var payloadWrapper: PayloadWrapper

    init {
        // Only Assert-level messages pass the shared logger config
        val config = TaggedLogger.config as LogConfig
        synchronized(config) {
            config.minSeverity = Severity.Assert
        }
    }

    @JvmStatic
    fun getUserFlow(): StateFlow<*> {
        // Returns the same flow object typed as read-only. Calling this before user is assigned
        // throws, as any unset lateinit does.
        return user
    }
}
