package com.mitevel.falcon

/**
 * App-wide feature flags read from the backend, cached until the app restarts.
 */
object AppConfiguration {
    suspend fun enableFacebookLogin(): Boolean = FacebookLoginFlag.isFacebookLoginEnabled()

    internal fun simulateAppRestart() {
        FacebookLoginFlag.cachedFacebookLoginEnabled = null
    }
}
