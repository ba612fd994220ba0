/*
 * Encodes and decodes PublishQuestionRequestParams.Question as a structure with a single required
 * string element, text, at index 0. serialize writes that one element. deserialize loops over the
 * incoming element indexes and keeps the last text value it sees. It fails if the structure ends
 * without that value or contains any other index.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object QuestionSerializer :
    GeneratedSerializer<PublishQuestionRequestParams.Question> {
    /**
     * Built once in init, with index 0 as the only element that every method addresses.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.PublishQuestionRequestParams.Question", this, 1)
        serialDesc.addElement("text", false)
        descriptor = serialDesc
    }

    override fun serialize(encoder: Encoder, value: PublishQuestionRequestParams.Question) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.text)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): PublishQuestionRequestParams.Question {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitMask0 = 0
        var local0: String? = null
        var readAll = false
        while (!readAll) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    readAll = true
                }
                0 -> {
                    local0 = input.decodeStringElement(serialDesc, 0)
                    // With a single element, assigning 1 sets the same bit that an OR would, and a
                    // repeated key just replaces local0.
                    bitMask0 = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // "text" is required
        if (1 != (bitMask0 and 1)) {
            throwMissingFieldException(bitMask0, 1, serialDesc)
        }
        return PublishQuestionRequestParams.Question(
            text = local0!!
        )
    }

    /**
     * A single string serializer, matching the one descriptor element.
     */
    override fun childSerializers() =
        arrayOf<KSerializer<*>>(
            StringSerializer
        )
}
