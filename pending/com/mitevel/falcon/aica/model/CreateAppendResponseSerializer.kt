/*
 * Reads and writes CreateAppendResponse as a two-element structure: a type string registered as
 * required, and an optional content object decoded by
 * CreateAppendResponseMessageContentSerializer. Both elements go through
 * decodeNullableSerializableElement, so either can arrive as null. The bit mask (type 1, content
 * 2, both 3) tells the deserialization constructor which elements were present. serialize hands
 * field writing to `write$Self` inside a single structure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mitevel.falcon.aica.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Serializer for CreateAppendResponse in the form the serialization plugin generates.
public object CreateAppendResponseSerializer : GeneratedSerializer<CreateAppendResponse> {
    /**
     * The second argument to addElement is the optional flag: false for type, true for content.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.CreateAppendResponse", this, 2).apply {
        addElement("type", false)
        addElement("content", true)
    }

    override fun deserialize(decoder: Decoder): CreateAppendResponse {
        val structureDecoder = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements read, handed to the deserialization constructor.
        var seen = 0
        var type: String? = null
        var content: CreateAppendResponse.MessageContent? = null
        while (continueDecoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // An explicit null still counts as present, so bit 1 is set while type stays
                    // null.
                    type = structureDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, type)
                    seen = seen or 1
                }
                1 -> {
                    // The nested content object is decoded by its own serializer on the same
                    // decoder, which opens and closes its own inner structure.
                    content = structureDecoder.decodeNullableSerializableElement(descriptor, index, CreateAppendResponseMessageContentSerializer, content)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        return CreateAppendResponse(seen, type, content, null)
    }

    override fun serialize(encoder: Encoder, value: CreateAppendResponse) {
        val structureEncoder = encoder.beginStructure(descriptor)
        CreateAppendResponse.`write$Self`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    /**
     * The order matches indexes 0 and 1, and both entries are nullable variants to match the
     * nullable decodes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            CreateAppendResponseMessageContentSerializer.nullable
        )
    }
}
