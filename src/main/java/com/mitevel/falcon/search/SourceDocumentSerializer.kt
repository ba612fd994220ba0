/*
 * Converts AnswerCard.SourceDocument to and from any kotlinx.serialization format using snake_case
 * element names: db_filename as a Long, then thumbnail_url and title as Strings, at indices 0 to
 * 2. Deserialize accepts the elements in any order the format reports and throws if any is
 * missing; serialize writes all three in index order.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [AnswerCard.SourceDocument].
 */
@OptIn(InternalSerializationApi::class)
object SourceDocumentSerializer : GeneratedSerializer<AnswerCard.SourceDocument> {
    /**
     * The index of each element here must match the when branches in deserialize, the encode calls
     * in serialize and the order of childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.mitevel.falcon.search.AnswerCard.SourceDocument"
    ) {
        element("db_filename", Long.serializer().descriptor)
        element("thumbnail_url", String.serializer().descriptor)
        element("title", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): AnswerCard.SourceDocument {
        val input = decoder.beginStructure(descriptor)
        var decoding = true

        var resultDbFilename: Long? = null
        // Holds the thumbnail_url element (index 1), which becomes the second constructor
        // argument.
        var resultUrl: String? = null
        var resultTitle: String? = null
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }

                0 -> {
                    // A repeated element overwrites the earlier value, so the last one read wins.
                    resultDbFilename = input.decodeLongElement(descriptor, 0)
                }

                1 -> {
                    resultUrl = input.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    resultTitle = input.decodeStringElement(descriptor, 2)
                }

                else -> throw SerializationException("Unknown element index $index")
            }
        }

        input.endStructure(descriptor)

        // Each missing field throws MissingFieldException with its serial name, checked left to
        // right, so input lacking both thumbnail_url and title reports thumbnail_url.
        return AnswerCard.SourceDocument(
            resultDbFilename ?: throw MissingFieldException("db_filename", descriptor.serialName),
            resultUrl ?: throw MissingFieldException("thumbnail_url", descriptor.serialName),
            resultTitle ?: throw MissingFieldException("title", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: AnswerCard.SourceDocument) {
        val output = encoder.beginStructure(descriptor)

        output.encodeLongElement(descriptor, 0, value.dbFilename)
        output.encodeStringElement(descriptor, 1, value.thumbnailUrl)
        output.encodeStringElement(descriptor, 2, value.title)

        output.endStructure(descriptor)
    }

    /**
     * Element serializers in index order: a Long, then two Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        String.serializer()
    )
}
