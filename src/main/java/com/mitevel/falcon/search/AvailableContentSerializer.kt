/*
 * Converts SearchResultsPage.AvailableContent to and from any kotlinx.serialization format by
 * hand, with one element order shared by both sides: element 0 is the counts map from String to
 * Int and element 1 is the name. Decoding takes the elements in whatever order the format reports
 * them and fails if either is absent; encoding writes both in index order.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [SearchResultsPage.AvailableContent].
 */
@OptIn(InternalSerializationApi::class)
object AvailableContentSerializer: GeneratedSerializer<SearchResultsPage.AvailableContent> {
    /**
     * Element indices here must match the when branches in deserialize, the encode calls in
     * serialize and the order in childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.mitevel.falcon.search.SearchResultsPage.AvailableContent"
    ) {
        element("counts", MapSerializer(String.serializer(), Int.serializer()).descriptor)
        element("name", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): SearchResultsPage.AvailableContent {
        val input = decoder.beginStructure(descriptor)

        var decoding = true
        var resultCounts: Map<String, Int>? = null
        var resultName: String? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }

                0 -> {
                    resultCounts = input.decodeSerializableElement(
                        descriptor, 0, MapSerializer(String.serializer(), Int.serializer()), resultCounts
                    )
                }

                1 -> {
                    // A repeated name keeps the last value read.
                    resultName = input.decodeStringElement(descriptor, 1)
                }

                else -> throw SerializationException("Unknown element index $index")
            }
        }

        // endStructure is reached only after DECODE_DONE, once the decoder reports no more
        // elements.
        input.endStructure(descriptor)

        // A missing field raises MissingFieldException naming the field and this class's serial
        // name; counts is checked first, so input holding only a name reports counts.
        return SearchResultsPage.AvailableContent(
            resultCounts ?: throw MissingFieldException("counts", descriptor.serialName),
            resultName ?: throw MissingFieldException("name", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: SearchResultsPage.AvailableContent) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor, 0, MapSerializer(String.serializer(), Int.serializer()), value.counts
        )
        output.encodeStringElement(descriptor, 1, value.name)
        output.endStructure(descriptor)
    }

    /**
     * Lists the element serializers in descriptor index order, counts first, then name.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MapSerializer(String.serializer(), Int.serializer()),
        String.serializer()
    )
}
