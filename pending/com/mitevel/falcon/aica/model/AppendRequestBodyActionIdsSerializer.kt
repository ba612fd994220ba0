/*
 * Turns AppendRequestBody.Action.Ids to and from a structure with one element, search_id, a Long.
 * deserialize loops over the element indexes the decoder reports and records each read in a bit
 * mask. It then passes the mask and the value to the class's deserialization constructor.
 * serialize opens a structure, lets `write$Self` write the fields, then closes it.
 * childSerializers supplies the element serializer that the descriptor's element at index 0 is
 * built from, so the two must keep the same order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mitevel.falcon.aica.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for AppendRequestBody.Action.Ids in the form the serialization plugin generates.
public object AppendRequestBodyActionIdsSerializer : GeneratedSerializer<AppendRequestBody.Action.Ids> {
    /**
     * The only element sits at index 0. The second argument to addElement is the optional flag, so
     * search_id is registered as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.AppendRequestBody.Action.Ids", this, 1).apply {
        addElement("search_id", false)
    }

    override fun deserialize(decoder: Decoder): AppendRequestBody.Action.Ids {
        val structureDecoder = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bit mask of the elements read, handed to the deserialization constructor.
        var seen = 0
        var searchId: Long = 0L
        while (continueDecoding) {
            // -1 marks the end of the structure, and any index other than 0 throws
            // UnknownFieldException.
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    searchId = structureDecoder.decodeLongElement(descriptor, index)
                    // A plain assignment is enough because only bit 0 exists. A repeated search_id
                    // still leaves the mask at 1 and keeps the last value read.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        // If search_id never arrived, seen is 0 and searchId is 0L when both reach the
        // constructor.
        return AppendRequestBody.Action.Ids(seen, searchId, null)
    }

    override fun serialize(encoder: Encoder, value: AppendRequestBody.Action.Ids) {
        val structureEncoder = encoder.beginStructure(descriptor)
        AppendRequestBody.Action.Ids.`write$Self`(value, structureEncoder, descriptor)
        structureEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }
}
