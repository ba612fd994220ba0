/*
 * Encodes and decodes the five string elements of PublishQuestionRequestParams.QuestionMetadata.
 * Only sourceUrl and pageType are required, while sourceDomain, platform and entryPoint are
 * optional. serialize always writes all five elements. deserialize collects whatever elements
 * arrive into nullable locals and records which ones were seen in a bitmask. It then rejects input
 * that lacks either required element and fills the absent optional ones from the data class's own
 * constructor defaults, so those defaults are defined in one place only.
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
object QuestionMetadataSerializer :
    GeneratedSerializer<PublishQuestionRequestParams.QuestionMetadata> {
    /**
     * Element indexes 0 to 4 set in init are shared by serialize, deserialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.PublishQuestionRequestParams.QuestionMetadata", this, 5)
        // true marks the element optional, so deserialize must supply a value itself when the
        // element is absent.
        serialDesc.addElement("sourceDomain", true)
        serialDesc.addElement("sourceUrl", false)
        serialDesc.addElement("pageType", false)
        serialDesc.addElement("platform", true)
        serialDesc.addElement("entryPoint", true)
        descriptor = serialDesc
    }

    override fun serialize(
        encoder: Encoder,
        value: PublishQuestionRequestParams.QuestionMetadata
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.sourceDomain)
        output.encodeStringElement(serialDesc, 1, value.sourceUrl)
        output.encodeStringElement(serialDesc, 2, value.pageType)
        output.encodeStringElement(serialDesc, 3, value.platform)
        output.encodeStringElement(serialDesc, 4, value.entryPoint)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): PublishQuestionRequestParams.QuestionMetadata {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Bits 1, 2, 4, 8 and 16 track elements 0 to 4, and the required pair sourceUrl and
        // pageType corresponds to 2 + 4 = 6.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var readAll = false
        while (!readAll) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    readAll = true
                }
                0 -> {
                    // A repeated key overwrites the earlier string, so the last occurrence wins.
                    local0 = input.decodeStringElement(serialDesc, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeStringElement(serialDesc, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = input.decodeStringElement(serialDesc, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local4 = input.decodeStringElement(serialDesc, 4)
                    bitMask0 = bitMask0 or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // "sourceUrl" and "pageType" are required
        if (6 != (bitMask0 and 6)) {
            throwMissingFieldException(bitMask0, 6, serialDesc)
        }
        // Optional elements that were absent take the constructor's defaults
        val defaults = PublishQuestionRequestParams.QuestionMetadata(
            sourceUrl = local1!!,
            pageType = local2!!
        )
        // The defaults instance is built only after the required check, so its !! cannot throw,
        // and local1 and local2 are known non-null here. Only elements that were not seen take its
        // values, while any value that was read is kept as it was read.
        return PublishQuestionRequestParams.QuestionMetadata(
            sourceDomain = local0 ?: defaults.sourceDomain,
            sourceUrl = local1,
            pageType = local2,
            platform = local3 ?: defaults.platform,
            entryPoint = local4 ?: defaults.entryPoint
        )
    }

    /**
     * One string serializer per element, in descriptor index order.
     */
    override fun childSerializers() =
        arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
}
