/*
 * Converts GenerateThreadTitleRequestBody.Payload to and from a structure with one required
 * element, input_message_id, a Long. deserialize loops until the decoder reports -1, keeping the
 * last Long read and a mask that is either 0 or 1. It then calls the deserialization constructor.
 * serialize writes through `write$Self` between beginStructure and endStructure.
 * GenerateThreadTitleRequestBodySerializer uses this object for its payload element.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for GenerateThreadTitleRequestBody.Payload in the form the serialization plugin generates.
public object GenerateThreadTitleRequestBodyPayloadSerializer : GeneratedSerializer<GenerateThreadTitleRequestBody.Payload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.GenerateThreadTitleRequestBody.Payload", this, 1).apply {
        addElement("input_message_id", false)
    }

    override fun deserialize(decoder: Decoder): GenerateThreadTitleRequestBody.Payload {
        val structureDecoder = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements read, handed to the deserialization constructor.
        var seen = 0
        // The local starts at 0L, so if the key never appears the constructor gets 0L with the
        // mask still 0.
        var inputMessageId: Long = 0L
        while (continueDecoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    inputMessageId = structureDecoder.decodeLongElement(descriptor, index)
                    // A plain assignment is enough because there is a single bit; a repeated key
                    // keeps the mask at 1 and the last value.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        return GenerateThreadTitleRequestBody.Payload(seen, inputMessageId, null)
    }

    override fun serialize(encoder: Encoder, value: GenerateThreadTitleRequestBody.Payload) {
        val structureEncoder = encoder.beginStructure(descriptor)
        GenerateThreadTitleRequestBody.Payload.`write$Self`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    /**
     * The only element is a non-null Long, matching decodeLongElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }
}
