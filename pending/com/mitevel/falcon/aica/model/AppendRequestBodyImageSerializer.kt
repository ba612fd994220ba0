/*
 * Encodes and decodes AppendRequestBody.Image as a structure of three string elements: data,
 * registered as required, and the optional bucket and source. deserialize collects whichever
 * elements appear and tracks them in a bit mask passed to the deserialization constructor. That
 * constructor also receives null for each element that was not read. serialize brackets
 * `write$Self` with beginStructure and endStructure so the fields are written inside one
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

// Serializer for AppendRequestBody.Image in the form the serialization plugin generates.
public object AppendRequestBodyImageSerializer : GeneratedSerializer<AppendRequestBody.Image> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.AppendRequestBody.Image", this, 3).apply {
        addElement("data", false)
        addElement("bucket", true)
        addElement("source", true)
    }

    override fun deserialize(decoder: Decoder): AppendRequestBody.Image {
        val structureDecoder = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements read, handed to the deserialization constructor.
        var seen = 0
        var data: String? = null
        var bucket: String? = null
        var source: String? = null
        while (continueDecoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    data = structureDecoder.decodeStringElement(descriptor, index)
                    // Bit values are data 1, bucket 2 and source 4, so an image with data and
                    // source gives 5.
                    seen = seen or 1
                }
                1 -> {
                    bucket = structureDecoder.decodeStringElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    source = structureDecoder.decodeStringElement(descriptor, index)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the decoder has reported -1, so the whole object has been
        // read before it is closed.
        structureDecoder.endStructure(descriptor)
        return AppendRequestBody.Image(seen, data, bucket, source, null)
    }

    override fun serialize(encoder: Encoder, value: AppendRequestBody.Image) {
        val structureEncoder = encoder.beginStructure(descriptor)
        AppendRequestBody.Image.`write$Self`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    /**
     * All three entries are the non-null string serializer, matching the three decodeStringElement
     * calls, listed in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }
}
