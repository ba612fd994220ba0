/*
 * Decodes and encodes ContentRatingParams.Rating.Reason as a structure with one required string
 * element, "main". Decoding reads element indices until the decoder reports done, and records in a
 * bit mask which fields arrived. It builds the Reason only after the structure is closed. Encoding
 * passes the field writes to Reason's write$Self.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReasonSerializer : GeneratedSerializer<ContentRatingParams.Rating.Reason> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    /**
     * Element 0 is "main" and is marked non-optional, which matches the single String serializer
     * listed in childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.ContentRatingParams.Rating.Reason", this, 1).apply {
            addElement("main", false)
        }

    override fun deserialize(decoder: Decoder): ContentRatingParams.Rating.Reason {
        var output: ContentRatingParams.Rating.Reason? = null
        val input = decoder.beginStructure(descriptor)

        val bit1 = 0x1
        var mask = 0x0
        var slot0: String? = null

        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    slot0 = input.decodeStringElement(descriptor, 0)
                    mask = mask or bit1
                }

                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(descriptor)

        // Example: {"main":"x"} gives slot0 "x" and mask 1, so Reason("x") is built. An empty
        // object {} leaves mask 0 and throws MissingFieldException naming "main". Any index other
        // than 0 has already thrown UnknownFieldException inside the loop.
        if (mask and bit1 == bit1) {
            output = ContentRatingParams.Rating.Reason(
                main = slot0 as String
            )
        } else {
            throw MissingFieldException(listOf("main"), descriptor.serialName)
        }

        return output
    }

    override fun serialize(encoder: Encoder, value: ContentRatingParams.Rating.Reason) {
        encoder.beginStructure(descriptor).also {
            ContentRatingParams.Rating.Reason.`write$Self`(value, it, descriptor)
        }.endStructure(descriptor)
    }
}
