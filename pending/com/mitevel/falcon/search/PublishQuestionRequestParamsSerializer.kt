/*
 * Encodes and decodes PublishQuestionRequestParams as a structure of three elements: question,
 * userMetadata and questionMetadata. Each element is passed to its own serializer
 * (QuestionSerializer, UserMetadataSerializer, QuestionMetadataSerializer). The descriptor built
 * in init fixes element names and indexes. serialize, deserialize and childSerializers all rely on
 * index 0, 1 and 2 meaning those same three elements in that order, so any reordering must be made
 * in all four places together.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PublishQuestionRequestParamsSerializer :
    GeneratedSerializer<PublishQuestionRequestParams> {
    /**
     * Set once in init, and its element indexes are the contract shared by every method below.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.PublishQuestionRequestParams", this, 3)
        // The false flag marks each element as non-optional, which matches the missing-field check
        // in deserialize.
        serialDesc.addElement("question", false)
        serialDesc.addElement("userMetadata", false)
        serialDesc.addElement("questionMetadata", false)
        descriptor = serialDesc
    }

    override fun serialize(encoder: Encoder, value: PublishQuestionRequestParams) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(serialDesc, 0, QuestionSerializer, value.question)
        output.encodeSerializableElement(serialDesc, 1, UserMetadataSerializer, value.userMetadata)
        output.encodeSerializableElement(serialDesc, 2, QuestionMetadataSerializer, value.questionMetadata)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): PublishQuestionRequestParams {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Bit i is set once element i has been read, so a complete input ends with bitMask0 equal
        // to 7 (1 + 2 + 4).
        var bitMask0 = 0
        var local0: PublishQuestionRequestParams.Question? = null
        var local1: PublishQuestionRequestParams.UserMetadata? = null
        var local2: PublishQuestionRequestParams.QuestionMetadata? = null
        var readAll = false
        while (!readAll) {
            // Elements may arrive in any order, and the loop runs until the decoder reports
            // DECODE_DONE. An index outside 0..2 aborts with UnknownFieldException.
            when (val index = input.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    readAll = true
                }
                0 -> {
                    // Passing the previous local0 means a repeated key reaches the element
                    // serializer with the earlier value instead of null.
                    local0 = input.decodeSerializableElement(serialDesc, 0, QuestionSerializer, local0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(serialDesc, 1, UserMetadataSerializer, local1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeSerializableElement(serialDesc, 2, QuestionMetadataSerializer, local2)
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // All three elements are required
        if (7 != (bitMask0 and 7)) {
            throwMissingFieldException(bitMask0, 7, serialDesc)
        }
        // The !! assertions cannot fail here because the mask check above guarantees that each
        // local was assigned.
        return PublishQuestionRequestParams(
            question = local0!!,
            userMetadata = local1!!,
            questionMetadata = local2!!
        )
    }

    /**
     * Lists the element serializers in descriptor index order.
     */
    override fun childSerializers() =
        arrayOf<KSerializer<*>>(
            QuestionSerializer,
            UserMetadataSerializer,
            QuestionMetadataSerializer
        )
}
