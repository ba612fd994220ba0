/*
 * Holds the library's process-wide state in one singleton: app properties, the current user as an
 * observable state flow, the API environment, cookie storage and an optional Android context.
 * initialize must run before any lateinit property is read, or the read throws
 * UninitializedPropertyAccessException. updateUser compares the old and new login and premier
 * flags, tells SearchService to clear or refresh, and only then publishes the new user. Logging
 * stays at assert level until enableLogging lowers the threshold.
 */
package com.mitevel.falcon

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.mitevel.falcon.search.SearchService
import io.ktor.client.plugins.cookies.CookiesStorage
import kotlinx.coroutines.flow.MutableStateFlow

object Falcon {
    internal lateinit var appProperties: AppProperties
    internal lateinit var user: MutableStateFlow<User>
    internal lateinit var apiEnvironment: APIEnvironment
    internal lateinit var cookiesStorage: CookiesStorage
    internal var androidAppContext: AndroidAppContext? = null
    private val log = Logger.withTag(this::class.simpleName!!)

    init {
        // Only assert-level messages are logged until enableLogging is called
        Logger.mutableConfig.minSeverity = Severity.Assert
    }

    fun initialize(
        appProperties: AppProperties,
        user: User,
        apiEnvironment: APIEnvironment,
        cookiesStorage: CookiesStorage,
        androidAppContext: AndroidAppContext? = null
    ) {
        this.appProperties = appProperties
        // Each call creates a new flow, so collectors of an earlier flow get no later updates.
        this.user = MutableStateFlow(user)
        this.apiEnvironment = apiEnvironment
        this.cookiesStorage = cookiesStorage
        this.androidAppContext = androidAppContext
        log.i { "Falcon initialized.\nappProperties: $appProperties\nuser: $user\napiEnvironment: $apiEnvironment\nandroidAppContext: $androidAppContext" }
    }

    fun updateUser(user: User, newAccount: Boolean = false) {
        log.i { "updateUser\nold: ${this.user}\nnew: $user\nnewAccount: $newAccount" }
        // Going from logged out to logged-in premier fires both refresh checks, so refreshState
        // runs twice; going from non-premier to premier while logged in fires only the premier
        // check.
        if (this.user.value.isLoggedIn && !user.isLoggedIn) SearchService.stopJobsAndClearAllState()
        if (!this.user.value.isLoggedIn && user.isLoggedIn) SearchService.refreshState()
        if (!this.user.value.isPremier && user.isPremier) SearchService.refreshState()
        this.user.value = user
    }

    fun updateApiEnvironment(apiEnvironment: APIEnvironment) {
        log.i { "updateApiEnvironment\nold: ${this.apiEnvironment}\nnew: $apiEnvironment" }
        this.apiEnvironment = apiEnvironment
    }

    fun enableLogging(severity: Severity = Severity.Verbose) {
        // Logged at assert level so the change shows even under the default threshold.
        log.a { "enableLogging\nold severity: ${Logger.mutableConfig.minSeverity}\nnew severity: $severity" }
        Logger.mutableConfig.minSeverity = severity
    }

    internal fun simulateAppRestart() {
        AppConfiguration.simulateAppRestart()
        SearchService.stopJobsAndClearAllState()
    }
}
