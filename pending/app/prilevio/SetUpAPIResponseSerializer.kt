/*
 * Converts SetUpAPIResponse to and from kotlinx.serialization formats using a descriptor with one
 * required Long element, chat_thread_id. deserialize loops over element indices until the decoder
 * signals completion, then passes a presence mask and the decoded id to the model's constructor.
 * serialize wraps the model's write$Self$falcon_release in a beginStructure/endStructure pair.
 */
package app.prilevio

import com.mitevel.falcon.aica.model.SetUpAPIResponse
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
 * SetUpAPIResponse
 */
@OptIn(InternalSerializationApi::class)
object SetUpAPIResponseSerializer : GeneratedSerializer<SetUpAPIResponse> {
    override fun deserialize(decoder: Decoder): SetUpAPIResponse {
        val inputStructure = decoder.beginStructure(descriptor)
        var seen = 0
        // Starts at 0L, which is the value the constructor receives when chat_thread_id never
        // arrives, with seen left at 0.
        var chatThreadId: Long = 0L
        loop@ while (true) {
            // Index 0 is the only known element, and any other index throws UnknownFieldException.
            // A repeated id keeps the last value.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    chatThreadId = inputStructure.decodeLongElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure.endStructure(descriptor)
        return SetUpAPIResponse(seen, chatThreadId, null)
    }

    override fun serialize(encoder: Encoder, value: SetUpAPIResponse) {
        val outputStructure = encoder.beginStructure(descriptor)
        SetUpAPIResponse.`write$Self$falcon_release`(value, outputStructure, descriptor)
        outputStructure.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer())

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.SetUpAPIResponse", this, 1).apply {
        addElement("chat_thread_id", false)
    }
}
