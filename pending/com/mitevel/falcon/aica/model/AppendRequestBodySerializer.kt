/*
 * Maps AppendRequestBody to a four-element structure: text and skip use non-null serializers,
 * while action and image use nullable ones, with image decoded through
 * AppendRequestBodyImageSerializer. Every element is registered as optional, so any subset may
 * appear. The bit mask built in deserialize records which elements did appear before the values
 * reach the deserialization constructor. serialize hands field writing to `write$Self` inside one
 * structure, and childSerializers lists the element serializers in the descriptor's index order.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Serializer for AppendRequestBody in the form the serialization plugin generates.
public object AppendRequestBodySerializer : GeneratedSerializer<AppendRequestBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.AppendRequestBody", this, 4).apply {
        addElement("text", true)
        addElement("action", true)
        addElement("skip", true)
        addElement("image", true)
    }

    override fun deserialize(decoder: Decoder): AppendRequestBody {
        val structureDecoder = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements read, handed to the deserialization constructor.
        var seen = 0
        var text: String? = null
        var action: String? = null
        // skip starts as false and stays false when the key is missing; its bit, 4, then stays
        // clear.
        var skip: Boolean = false
        var image: AppendRequestBody.Image? = null
        while (continueDecoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    text = structureDecoder.decodeStringElement(descriptor, index)
                    // Mask bits are text 1, action 2, skip 4 and image 8, so a body with only text
                    // and image yields 1 or 8 = 9.
                    seen = seen or 1
                }
                1 -> {
                    // action goes through decodeNullableSerializableElement, the call that can
                    // yield null, with StringSerializer for the non-null case.
                    action = structureDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, action)
                    seen = seen or 2
                }
                2 -> {
                    skip = structureDecoder.decodeBooleanElement(descriptor, index)
                    seen = seen or 4
                }
                3 -> {
                    // Nested image objects are decoded by AppendRequestBodyImageSerializer, which
                    // opens and closes its own structure on the same decoder.
                    image = structureDecoder.decodeNullableSerializableElement(descriptor, index, AppendRequestBodyImageSerializer, image)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        return AppendRequestBody(seen, text, action, skip, image, null)
    }

    override fun serialize(encoder: Encoder, value: AppendRequestBody) {
        val structureEncoder = encoder.beginStructure(descriptor)
        AppendRequestBody.`write$Self`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer.nullable,
            BooleanSerializer,
            AppendRequestBodyImageSerializer.nullable
        )
    }
}
