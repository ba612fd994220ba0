/*
 * Fetches version info from the repository's configuration source, stores it in
 * `MyApplication.remoteConfig` and returns it. A null result sends a Rollbar debug message, and
 * failures while sending are logged instead of thrown.
 */
package com.mitevel.mitevel.Application

import android.util.Log
import app.model2.VersionInfo
import com.rollbar.android.Rollbar

suspend fun MyApplication.loadTalsecConfig(): VersionInfo? {
    MyApplication.remoteConfig = repository.configurationRemoteDataSource.fetchVersionInfo()
    val config = MyApplication.remoteConfig
    if (config == null) {
        val message = "Talsec config is null, version ${config?.version}"
        val rollbar = Rollbar.instance()
        try {
            rollbar.debug(message)
        } catch (e: Exception) {
            Log.e("Rollbar", "Error while processing payload to send to Rollbar", e)
        }
    }
    return MyApplication.remoteConfig
}
