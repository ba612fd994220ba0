package com.mitevel.falcon.aica.model

import kotlin.io.encoding.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class AppendRequestBodyFactory {
    fun buildRequestBody(
        text: String,
        action: AppendRequestBody.Action? = null,
        imageBase64: String? = null
    ): AppendRequestBody {
        // Empty text is sent as "" without encoding. action is turned into JSON first and then
        // into Base64 text. Empty image data gives no image, and skip keeps its default.
        return AppendRequestBody(
            encodedText = text.takeIf { it.isNotEmpty() }?.let { Base64.Default.encode(it.encodeToByteArray()) } ?: "",
            encodedAction = action?.let { Base64.Default.encode(Json.encodeToString(AppendRequestBody.Action.serializer(), it).encodeToByteArray()) },
            image = imageBase64?.takeIf { it.isNotEmpty() }?.let { AppendRequestBody.Image(it) }
        )
    }

    fun serializer(): KSerializer<AppendRequestBody> = AppendRequestBody.serializer()
}
