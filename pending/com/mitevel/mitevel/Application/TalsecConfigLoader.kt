package com.mitevel.mitevel.Application

import app.model2.VersionInfo

suspend fun MyApplication.loadTalsecConfig(): VersionInfo? {
    MyApplication.remoteConfig = repository.configurationRemoteDataSource.fetchVersionInfo()
    val config = MyApplication.remoteConfig
    // A missing config is reported to Rollbar at DEBUG level; a failure while reporting is only
    // logged, and the load still returns.
    if (config == null) {
        val message = "Talsec config is null, version ${config?.version}"
        val rollbar = g.a_2.c.b as na.a_2
        try {
            rollbar.a(null, null, message, ka.c_2.DEBUG, false)
        } catch (e: Exception) {
            na.a_2.e.m("Error while processing payload to send to Rollbar: {}", e)
        }
    }
    return MyApplication.remoteConfig
}
