package com.mitevel.falcon

import kotlinx.coroutines.CoroutineScope

/**
 * The Android application context falcon reads its preferences through (Falcon.initialize).
 */
typealias AndroidAppContext = android.content.Context

/**
 * The user's A/B test buckets, test name to bucket name.
 */
typealias AbTestMap = Map<String, String>

/**
 * What the app tells falcon about itself at Falcon.initialize.
 */
data class AppProperties(val appVersion: String)

/**
 * The backend falcon talks to; API takes its host from ApiHosts.
 */
data class APIEnvironment(val baseUrl: String)

private val appScope: CoroutineScope by lazy { newCoroutineScope() }

/**
 * One scope for work that lives as long as the app (settings flows and the like).
 */
fun appCoroutineScope(): CoroutineScope = appScope
