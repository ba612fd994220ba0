/*
 * Converts AppendRequestBody.Action to and from a three-element structure: the skill string, an
 * optional nested ids object handled by AppendRequestBodyActionIdsSerializer, and optional data
 * handled by QASerializer. Decoding reads the elements in whatever order the decoder reports them.
 * It ORs one bit per index into a mask, which goes with the values to the deserialization
 * constructor. Encoding wraps `write$Self` between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mitevel.falcon.aica.model

import app.prilevio.QASerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Serializer for AppendRequestBody.Action in the form the serialization plugin generates.
public object AppendRequestBodyActionSerializer : GeneratedSerializer<AppendRequestBody.Action> {
    /**
     * The element indexes here (0 skill, 1 ids, 2 data) must match the branches in deserialize and
     * the order in childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.AppendRequestBody.Action", this, 3).apply {
        addElement("skill", false)
        addElement("ids", true)
        addElement("data", true)
    }

    override fun deserialize(decoder: Decoder): AppendRequestBody.Action {
        val structureDecoder = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements read, handed to the deserialization constructor.
        var seen = 0
        var skill: String? = null
        var ids: AppendRequestBody.Action.Ids? = null
        var data: QA? = null
        while (continueDecoding) {
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    skill = structureDecoder.decodeStringElement(descriptor, index)
                    // Bits map to indexes as skill 1, ids 2 and data 4, so reading skill and data
                    // gives 1 or 4 = 5.
                    seen = seen or 1
                }
                1 -> {
                    // The nullable form accepts an explicit null. The value read so far is passed
                    // as the previous value.
                    ids = structureDecoder.decodeNullableSerializableElement(descriptor, index, AppendRequestBodyActionIdsSerializer, ids)
                    seen = seen or 2
                }
                2 -> {
                    data = structureDecoder.decodeNullableSerializableElement(descriptor, index, QASerializer, data)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        // Elements that never appeared reach the constructor as null with their bits clear.
        return AppendRequestBody.Action(seen, skill, ids, data, null)
    }

    override fun serialize(encoder: Encoder, value: AppendRequestBody.Action) {
        val structureEncoder = encoder.beginStructure(descriptor)
        AppendRequestBody.Action.`write$Self`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            AppendRequestBodyActionIdsSerializer.nullable,
            QASerializer.nullable
        )
    }
}
