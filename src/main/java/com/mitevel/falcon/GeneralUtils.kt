/*
 * Provides a shared lenient JSON setup and helpers that run coroutines under a mutex, build
 * main-thread supervisor scopes that log uncaught failures, and convert HTTP responses, strings
 * and JSON elements. Each conversion helper catches any Throwable, logs it through Kermit and
 * returns null, so callers check for null instead of handling exceptions.
 */
package com.mitevel.falcon

import co.touchlab.kermit.Logger
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Unknown keys are skipped and null properties are left out when encoding.
 */
val json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
    isLenient = true
    prettyPrint = true
    explicitNulls = false
}

/**
 * The lock is taken inside the new coroutine, so this returns at once; blocks sharing one mutex
 * run one at a time.
 */
fun CoroutineScope.launchWithLock(mutex: Mutex, block: suspend () -> Unit) {
    launch {
        mutex.withLock {
            block()
        }
    }
}

/**
 * The SupervisorJob stops one child's failure from cancelling its siblings, and the handler logs
 * it.
 */
fun newCoroutineScope(parentJob: Job? = null) =
    CoroutineScope(
        context = Dispatchers.Main +
                SupervisorJob(parent = parentJob) +
                CoroutineExceptionHandler { _, exception ->
                    Logger.e(exception) { "Cause: ${exception.cause}" }
                }
    )

suspend inline fun <reified T : Any> HttpResponse.decodeOrNull(): T? = try {
    call.bodyNullable(typeInfo<T>()) as T
} catch (e: Throwable) {
    Logger.e(e) { toString() + " cannot be decoded to " + T::class.qualifiedName }
    null
}

/**
 * Reads the whole body as text before parsing.
 */
suspend fun HttpResponse.toJsonElementOrNull() = bodyAsText().toJsonElementOrNull()

fun String.toJsonElementOrNull() = try {
    json.parseToJsonElement(this)
} catch (e: Throwable) {
    Logger.e(e) { this + " is not JSON" }
    null
}

inline fun <reified T : Any> JsonElement.decodeOrNull(): T? = try {
    // Decoding as T? lets a JSON null give null without an error.
    json.decodeFromJsonElement<T?>(this)
} catch (e: Throwable) {
    Logger.e(e) { toString() + " cannot be decoded to " + T::class.qualifiedName }
    null
}

fun JsonElement.toStringOrNull() = try {
    json.encodeToString(this)
} catch (e: Throwable) {
    Logger.e(e) { toString() + " cannot be encoded to String" }
    null
}
