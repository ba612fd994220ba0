/*
 * Converts CourseSuggestion to and from a structured encoding with kotlinx.serialization, using
 * five named elements. deserialize reads elements in whatever order the decoder yields them and
 * records each index it finds in a bit mask. It then passes that mask with the decoded values to
 * the CourseSuggestion constructor. serialize opens the structure, hands the field writing to
 * CourseSuggestion's own write method, and closes the structure.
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
public object CourseSuggestionSerializer : GeneratedSerializer<CourseSuggestion> {
    /**
     * Element indices 0 to 4 follow the addElement order. The when branches in deserialize and the
     * array in childSerializers use the same order, so reordering one means reordering all. The
     * boolean marks an element as optional: course_name and deptAndNumber may be absent, and the
     * other three are declared required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mitevel.falcon.autocomplete.CourseSuggestion", this, 5).apply {
            addElement("course_id", false)
            addElement("dept_acro", false)
            addElement("course_name", true)
            addElement("course_num", false)
            addElement("deptAndNumber", true)
        }

    override fun deserialize(decoder: Decoder): CourseSuggestion {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seen = 0
        var courseId = 0L
        var deptAcro: String? = null
        var courseName: String? = null
        var courseNum: String? = null
        var deptAndNumber: String? = null
        var reading = true
        while (reading) {
            // DECODE_DONE ends the loop, and any index outside 0 to 4 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    courseId = composite.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    deptAcro = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    courseName = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    courseNum = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    deptAndNumber = composite.decodeStringElement(descriptor, 4)
                    // Each element sets its own bit. For example, input holding course_id,
                    // dept_acro and course_num gives seen = 1 or 2 or 8 = 11, leaving bits 4 and
                    // 0x10 clear for the two optional elements.
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Elements missing from the input keep their initial values, 0L or null, and their bits
        // stay clear in seen.
        return CourseSuggestion(seen, courseId, deptAcro, courseName, courseNum, deptAndNumber, null)
    }

    override fun serialize(encoder: Encoder, value: CourseSuggestion) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // The structure is begun and ended here, so the write method only emits elements into the
        // already open composite.
        CourseSuggestion.`write$Self$falcon_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * The serializers line up with the descriptor indices: Long for course_id, then String for the
     * four text elements. One String serializer instance is reused for all four.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(Long.serializer(), stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }
}
