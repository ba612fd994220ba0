/*
 * Converts SetUpAPIRequestBody to and from kotlinx.serialization formats, mapping four optional
 * elements named topic_type_id, topic_id, force_create and metadata. deserialize starts each local
 * at a fallback value and overwrites it for every element the decoder reports. It tracks what
 * arrived in a bit mask passed to the model's constructor. serialize delegates the field writes to
 * the model's write$Self$falcon_release inside one structure.
 */
package app.prilevio

import com.mitevel.falcon.aica.model.SetUpAPIRequestBody
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * SetUpAPIRequestBody
 */
@OptIn(InternalSerializationApi::class)
object SetUpAPIRequestBodySerializer : GeneratedSerializer<SetUpAPIRequestBody> {
    override fun deserialize(decoder: Decoder): SetUpAPIRequestBody {
        val inputStructure = decoder.beginStructure(descriptor)
        // Bits 1, 2, 4 and 8 follow indices 0 to 3. For input holding only topic_type_id and
        // force_create, seen becomes 1 or 4, which is 5.
        var seen = 0
        var topicTypeId: Int = 0
        var topicId: String? = null
        var forceCreate: Boolean = false
        var metadata: String? = null
        loop@ while (true) {
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    topicTypeId = inputStructure.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    topicId = inputStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    forceCreate = inputStructure.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // metadata may be an explicit null, and its current value is passed as the
                    // previous value for the nullable decode.
                    metadata = inputStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), metadata)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure.endStructure(descriptor)
        return SetUpAPIRequestBody(seen, topicTypeId, topicId, forceCreate, metadata, null)
    }

    override fun serialize(encoder: Encoder, value: SetUpAPIRequestBody) {
        val outputStructure = encoder.beginStructure(descriptor)
        SetUpAPIRequestBody.`write$Self$falcon_release`(value, outputStructure, descriptor)
        outputStructure.endStructure(descriptor)
    }

    /**
     * Entries line up with descriptor indices 0 to 3, and only metadata's serializer accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), String.serializer(), Boolean.serializer(), String.serializer().nullable)

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.SetUpAPIRequestBody", this, 4).apply {
            // Passing true marks each element optional, so absent keys leave the local fallbacks
            // 0, null, false and null in place.
            addElement("topic_type_id", true)
            addElement("topic_id", true)
            addElement("force_create", true)
            addElement("metadata", true)
        }
}
