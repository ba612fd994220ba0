/*
 * Maps GenerateThreadTitleRequestBody to a structure holding a required nested payload and an
 * optional action string. The payload is decoded and described through
 * GenerateThreadTitleRequestBodyPayloadSerializer. deserialize collects the elements into locals
 * and sets bits 1 (payload) and 2 (action) in a mask, so a body with both yields 3. It then passes
 * the locals and mask to the deserialization constructor. serialize wraps `write$Self` in one
 * structure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mitevel.falcon.aica.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Serializer for GenerateThreadTitleRequestBody in the form the serialization plugin generates.
public object GenerateThreadTitleRequestBodySerializer : GeneratedSerializer<GenerateThreadTitleRequestBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.GenerateThreadTitleRequestBody", this, 2).apply {
        addElement("payload", false)
        addElement("action", true)
    }

    override fun deserialize(decoder: Decoder): GenerateThreadTitleRequestBody {
        val structureDecoder = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements read, handed to the deserialization constructor.
        var seen = 0
        // payload and action start as null, so an element that never arrives reaches the
        // constructor as null with its bit clear.
        var payload: GenerateThreadTitleRequestBody.Payload? = null
        var action: String? = null
        while (continueDecoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // This uses decodeSerializableElement, not the nullable form, so the payload
                    // serializer decodes the nested object directly. The local is passed as the
                    // previous value.
                    payload = structureDecoder.decodeSerializableElement(descriptor, index, GenerateThreadTitleRequestBodyPayloadSerializer, payload)
                    seen = seen or 1
                }
                1 -> {
                    // action is read with decodeStringElement, so it is decoded as a non-null
                    // string even though the local is nullable.
                    action = structureDecoder.decodeStringElement(descriptor, index)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        return GenerateThreadTitleRequestBody(seen, payload, action, null)
    }

    override fun serialize(encoder: Encoder, value: GenerateThreadTitleRequestBody) {
        val structureEncoder = encoder.beginStructure(descriptor)
        GenerateThreadTitleRequestBody.`write$Self`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    /**
     * payload's entry is the payload serializer itself rather than a nullable wrapper, listed
     * first to match index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            GenerateThreadTitleRequestBodyPayloadSerializer,
            StringSerializer
        )
    }
}
