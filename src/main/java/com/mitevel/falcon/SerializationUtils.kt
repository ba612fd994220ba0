/*
 * Null-tolerant accessors for kotlinx.serialization JSON trees. Lookups by key or index return
 * JsonNull instead of throwing on a wrong shape or a missing entry, so chains like
 * json["a"][0]["b"] are allowed. Typed getters parse a primitive's content and return null, or in
 * the plain variants "", false, 0 or 0L.
 */
package com.mitevel.falcon

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

operator fun JsonElement.get(name: String) =
    if (this is JsonObject) {
        this[name] ?: JsonNull
    } else {
        JsonNull
    }

/**
 * Unlike get, returns null for a missing key but JsonNull for an explicit JSON null.
 */
fun JsonElement.getOrNull(name: String) =
    if (this is JsonObject) {
        this[name]
    } else {
        null
    }

operator fun JsonElement.get(index: Int) =
    if (this is JsonArray && index >= 0 && index < size) {
        this[index]
    } else {
        JsonNull
    }

fun JsonElement.list(): List<JsonElement> =
    if (this is JsonArray) {
        this
    } else {
        listOf()
    }

/**
 * Only quoted strings count, so the number 5 gives null and getString gives "".
 */
fun JsonElement.getStringOrNull() =
    if (this is JsonPrimitive && isString) {
        content
    } else {
        null
    }

fun JsonElement.getBooleanOrNull() =
    (this as? JsonPrimitive)?.run { content.toBoolean() }

fun JsonElement.getDoubleOrNull() =
    (this as? JsonPrimitive)?.run { content.toDoubleOrNull() }

fun JsonElement.getFloatOrNull() =
    (this as? JsonPrimitive)?.run { content.toFloatOrNull() }

fun JsonElement.getIntOrNull() =
    (this as? JsonPrimitive)?.run { content.toIntOrNull() }

fun JsonElement.getLongOrNull() =
    (this as? JsonPrimitive)?.run { content.toLongOrNull() }

fun JsonElement.getString() =
    getStringOrNull() ?: ""

fun JsonElement.getBoolean() =
    getBooleanOrNull() ?: false

fun JsonElement.getDouble() =
    getDoubleOrNull() ?: 0.0

fun JsonElement.getFloat() =
    getFloatOrNull() ?: 0f

fun JsonElement.getInt() =
    getIntOrNull() ?: 0

fun JsonElement.getLong() =
    getLongOrNull() ?: 0L
