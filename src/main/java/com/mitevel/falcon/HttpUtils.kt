/*
 * Coroutine and HTTP helpers cover scope creation, mutex-guarded launches, session id extraction
 * and lenient JSON parsing. readJsonBody and parseJson return null instead of throwing when a body
 * is not JSON, so callers chain them with safe calls.
 */
package com.mitevel.falcon

import co.touchlab.kermit.Logger
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement


/**
 * Returns at once and runs the block later in a new coroutine. Blocks that share the same mutex
 * run one at a time.
 */
fun CoroutineScope.runWithMutex(mutex: Mutex, block: suspend () -> Unit) {
    launch {
        MutexLockBlock(mutex, block).run()
    }
}

fun createScope(): CoroutineScope {
    // SupervisorJob keeps one failed child from cancelling its siblings; the handler logs
    // uncaught failures.
    return CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        Logger.e(throwable) { "Uncaught coroutine failure" }
    })
}

fun String.extractSessionId(): String? {
    val regex = Regex("PHPSESSID=([^;]+)")
    // For "a=1; PHPSESSID=abc123; path=/" this returns "abc123"; if the cookie is absent it
    // returns null.
    return regex.find(this)?.groupValues?.get(1)
}

suspend fun HttpResponse.readJsonBody(): JsonElement? {
    val text = bodyAsText(Charsets.UTF_8)
    return text.parseJson()
}

fun String.parseJson(): JsonElement? {
    return try {
        json.decodeFromString<JsonElement>(this)
    } catch (throwable: Throwable) {
        Logger.e(throwable) { "$this is not JSON" }
        null
    }
}
