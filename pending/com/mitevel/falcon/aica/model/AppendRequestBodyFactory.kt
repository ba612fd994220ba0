package com.mitevel.falcon.aica.model

import codec.ByteTextEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class AppendRequestBodyFactory {
    fun buildRequestBody(
        text: String,
        action: AppendRequestBody.Action? = null,
        imageData: String? = null
    ): AppendRequestBody {
        // Empty text is sent as "" without encoding. action is turned into JSON first and then
        // into ByteTextEncoder text. Empty image data gives no image, and skip keeps its default.
        return AppendRequestBody(
            text = text.takeIf { it.isNotEmpty() }?.let { ByteTextEncoder.encodeToString(ByteTextEncoder.Default, it.encodeToByteArray()) } ?: "",
            action = action?.let { ByteTextEncoder.encodeToString(ByteTextEncoder.Default, Json.encodeToString(AppendRequestBody.Action.serializer(), it).encodeToByteArray()) },
            image = imageData?.takeIf { it.isNotEmpty() }?.let { AppendRequestBody.Image(it) }
        )
    }

    fun serializer(): KSerializer<AppendRequestBody> = AppendRequestBodySerializer
}
