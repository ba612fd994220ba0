/*
 * Decodes and encodes ContentRatingParams.Rating as five elements: four strings and a list of
 * ContentRatingReason. deserialize loops over element indices from the decoder, stores each value
 * and sets its bit in a mask, then passes the mask and values to the Rating constructor. The list
 * element uses a serializer taken from Rating's $childSerializers, both when decoding and in
 * childSerializers. serialize hands the writing to Rating's write$Self.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ContentRatingParamsRatingSerializer : GeneratedSerializer<ContentRatingParams.Rating> {
    /**
     * Indices follow the addElement order: comment 0, contentSubtype 1, ratingType 2, ratingValue
     * 3, reasons 4.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.ContentRatingParams.Rating", this, 5)

    /**
     * The first three elements are marked optional and the last two are not.
     */
    init {
        descriptor.addElement("comment", isOptional = true)
        descriptor.addElement("contentSubtype", isOptional = true)
        descriptor.addElement("ratingType", isOptional = true)
        descriptor.addElement("ratingValue", isOptional = false)
        descriptor.addElement("reasons", isOptional = false)
    }

    /**
     * The cast of the cached list serializer cannot be checked at runtime, so the warning is
     * suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ContentRatingParams.Rating {
        val inst: CompositeDecoder = decoder.beginStructure(descriptor)
        // Only entry 4, the reasons list serializer, is used from this array.
        val cached = ContentRatingParams.Rating.`$childSerializers`
        // Bit mask of the elements that were read
        var seen = 0
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: List<ContentRatingReason>? = null
        // Each index sets one bit: 1, 2, 4, 8 and 0x10 for indices 0 to 4, so input holding all
        // five elements ends with seen = 31.
        mainLoop@ while (true) {
            when (val index = inst.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop;
                0 -> {
                    field1 = inst.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    field2 = inst.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    field3 = inst.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    field4 = inst.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // The current field5 is passed as the previous value, so a repeated "reasons"
                    // key is decoded with the earlier list available to the serializer.
                    field5 = inst.decodeSerializableElement(descriptor, 4, cached[4].value as KSerializer<List<ContentRatingReason>?>, field5)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inst.endStructure(descriptor)
        // Elements never read stay null here, and the mask tells the constructor which ones were
        // present.
        return ContentRatingParams.Rating(seen, field1, field2, field3, field4, field5, null)
    }

    override fun serialize(encoder: Encoder, obj: ContentRatingParams.Rating) {
        val output = encoder.beginStructure(descriptor)
        ContentRatingParams.Rating.`write$Self`(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Four StringSerializers for indices 0 to 3, then the cached list serializer for index 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cached = ContentRatingParams.Rating.`$childSerializers`
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            cached[4].value as KSerializer<*>
        )
    }
}
