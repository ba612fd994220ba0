/*
 * Converts CreateAppendResponse.MessageContent to and from a nine-element structure in which every
 * element is optional. Seven elements are nullable (six strings and the Int response_source_id),
 * and two are non-null Longs, message_id and input_message_id. deserialize walks the indexes the
 * decoder reports, stores each value in a local and sets bit 1 shl index in a mask. Once the
 * decoder reports -1, it closes the structure and passes the mask, all nine locals and a trailing
 * null to the deserialization constructor. serialize lets `write$Self` write the fields between
 * beginStructure and endStructure.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Serializer for CreateAppendResponse.MessageContent in the form the serialization plugin generates.
public object CreateAppendResponseMessageContentSerializer : GeneratedSerializer<CreateAppendResponse.MessageContent> {
    /**
     * The index order here fixes the bit for each key: type is index 0 (bit 1) and
     * response_source_id is index 8 (bit 0x100).
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.CreateAppendResponse.MessageContent", this, 9).apply {
        addElement("type", true)
        addElement("text", true)
        addElement("answer_source", true)
        addElement("explanation_source", true)
        addElement("message_id", true)
        addElement("input_message_id", true)
        addElement("input_message_intent", true)
        addElement("skill", true)
        addElement("response_source_id", true)
    }

    override fun deserialize(decoder: Decoder): CreateAppendResponse.MessageContent {
        val structureDecoder = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements read, handed to the deserialization constructor.
        var seen = 0
        var type: String? = null
        var text: String? = null
        var answerSource: String? = null
        var explanationSource: String? = null
        // The two Long locals start at 0L, so a missing message_id or input_message_id reaches the
        // constructor as 0L with its bit clear.
        var messageId: Long = 0L
        var inputMessageId: Long = 0L
        var inputMessageIntent: String? = null
        var skill: String? = null
        var responseSourceId: Int? = null
        while (continueDecoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // The nullable decode accepts an explicit null, which still sets the bit. The
                    // current local is passed as the previous value.
                    type = structureDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, type)
                    seen = seen or 1
                }
                1 -> {
                    text = structureDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, text)
                    seen = seen or 2
                }
                2 -> {
                    answerSource = structureDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, answerSource)
                    seen = seen or 4
                }
                3 -> {
                    explanationSource = structureDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, explanationSource)
                    seen = seen or 8
                }
                4 -> {
                    messageId = structureDecoder.decodeLongElement(descriptor, index)
                    // From index 4 on, the bits are written in hex, where 0x10 is 16 and 0x80 is
                    // 128. A message with type, message_id and skill gives 1 or 0x10 or 0x80 =
                    // 0x91, which is 145.
                    seen = seen or 0x10
                }
                5 -> {
                    inputMessageId = structureDecoder.decodeLongElement(descriptor, index)
                    seen = seen or 0x20
                }
                6 -> {
                    inputMessageIntent = structureDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, inputMessageIntent)
                    seen = seen or 0x40
                }
                7 -> {
                    skill = structureDecoder.decodeNullableSerializableElement(descriptor, index, StringSerializer, skill)
                    seen = seen or 0x80
                }
                8 -> {
                    // response_source_id is the only element decoded with IntSerializer; the other
                    // numeric elements are Longs.
                    responseSourceId = structureDecoder.decodeNullableSerializableElement(descriptor, index, IntSerializer, responseSourceId)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        // The arguments follow descriptor order, with the mask first and null last.
        return CreateAppendResponse.MessageContent(seen, type, text, answerSource, explanationSource, messageId, inputMessageId, inputMessageIntent, skill, responseSourceId, null)
    }

    override fun serialize(encoder: Encoder, value: CreateAppendResponse.MessageContent) {
        val structureEncoder = encoder.beginStructure(descriptor)
        CreateAppendResponse.MessageContent.`write$Self`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    /**
     * Entries 4 and 5 are plain LongSerializer, matching the non-null decodeLongElement calls. The
     * other seven are nullable, and all nine must stay in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer,
            LongSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable
        )
    }
}
