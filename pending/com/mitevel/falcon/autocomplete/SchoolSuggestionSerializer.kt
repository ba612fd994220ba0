/*
 * Converts SchoolSuggestion to and from a structured encoding with kotlinx.serialization, using
 * two named elements. deserialize loops over element indices from the decoder, stores each value,
 * and marks its index in a bit mask. It then builds the object from the mask and the values.
 * serialize wraps SchoolSuggestion's write method between beginStructure and endStructure.
 */
package com.mitevel.falcon.autocomplete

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

@OptIn(InternalSerializationApi::class)
public object SchoolSuggestionSerializer : GeneratedSerializer<SchoolSuggestion> {
    /**
     * Both elements are declared required. Index 0 is schoolId and index 1 is schoolName, matching
     * the when branches and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mitevel.falcon.autocomplete.SchoolSuggestion", this, 2).apply {
            addElement("schoolId", false)
            addElement("schoolName", false)
        }

    override fun deserialize(decoder: Decoder): SchoolSuggestion {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seen = 0
        var schoolId = 0L
        var schoolName: String? = null
        var reading = true
        while (reading) {
            // The loop runs until DECODE_DONE, and an index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    schoolId = composite.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    schoolName = composite.decodeStringElement(descriptor, 1)
                    // If only schoolName is present, seen ends as 2 and schoolId stays at 0L.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask is passed first, so the constructor receives which elements were actually read,
        // not only their values.
        return SchoolSuggestion(seen, schoolId, schoolName, null)
    }

    override fun serialize(encoder: Encoder, value: SchoolSuggestion) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        SchoolSuggestion.`write$Self$falcon_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Order matters here: Long for schoolId at index 0, and String for schoolName at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer(), String.serializer())
}
