/*
 * Decodes and encodes ContentRatingParams.Metadata as a structure of two string elements,
 * "referrer" and "sourceName". deserialize reads elements in whatever order the decoder reports
 * them, records each one in a bit mask, and hands the values with the mask to the Metadata
 * constructor. serialize delegates the element writes to Metadata's write$Self between
 * beginStructure and endStructure.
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
object ContentRatingParamsMetadataSerializer : GeneratedSerializer<ContentRatingParams.Metadata> {
    /**
     * Element order here fixes the indices used below: 0 is referrer and 1 is sourceName.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.ContentRatingParams.Metadata", this, 2)
    init {
        descriptor.addElement("referrer", isOptional = false)
        descriptor.addElement("sourceName", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ContentRatingParams.Metadata {
        val inst: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 0
        var field2: String? = null
        var field3: String? = null
        // Runs until decodeElementIndex returns -1; an index outside 0..1 throws
        // UnknownFieldException.
        mainLoop@ while (true) {
            when (val index = inst.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop;
                0 -> {
                    field2 = inst.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    field3 = inst.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inst.endStructure(descriptor)
        // The mask goes to the constructor alongside the values; for input with only sourceName,
        // seen is 2 and field2 stays null.
        return ContentRatingParams.Metadata(seen, field2, field3, null)
    }

    override fun serialize(encoder: Encoder, obj: ContentRatingParams.Metadata) {
        val output = encoder.beginStructure(descriptor)
        ContentRatingParams.Metadata.`write$Self`(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * One StringSerializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer
        )
    }
}
