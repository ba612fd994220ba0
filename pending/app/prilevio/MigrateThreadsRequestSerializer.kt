/*
 * Converts MigrateThreadsRequest to and from kotlinx.serialization formats, using a descriptor
 * with a single optional "action" string. Decoding reads elements by index until the decoder
 * reports completion, then passes a presence mask to the model's constructor. Encoding wraps the
 * model's own write$Self$falcon_release call in a beginStructure/endStructure pair.
 */
package app.prilevio

import com.mitevel.falcon.aica.model.MigrateThreadsRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * MigrateThreadsRequest
 */
@OptIn(InternalSerializationApi::class)
object MigrateThreadsRequestSerializer : GeneratedSerializer<MigrateThreadsRequest> {
    override fun deserialize(decoder: Decoder): MigrateThreadsRequest {
        val inputStructure = decoder.beginStructure(descriptor)
        // Presence mask handed to the constructor, where bit 1 means action was read. It stays 0
        // when the input has no action, which leaves action null.
        var seen = 0
        var action: String? = null
        loop@ while (true) {
            // Any index other than 0 raises UnknownFieldException. If action appears twice, the
            // later value replaces the earlier one.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    action = inputStructure.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure.endStructure(descriptor)
        return MigrateThreadsRequest(seen, action, null)
    }

    override fun serialize(encoder: Encoder, value: MigrateThreadsRequest) {
        val outputStructure = encoder.beginStructure(descriptor)
        MigrateThreadsRequest.`write$Self$falcon_release`(value, outputStructure, descriptor)
        outputStructure.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.MigrateThreadsRequest", this, 1).apply {
            addElement("action", true)
        }
}
