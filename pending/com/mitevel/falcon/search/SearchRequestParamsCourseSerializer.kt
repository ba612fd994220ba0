/*
 * Converts SearchRequestParams.Course to and from any kotlinx.serialization format under the keys
 * course_id and school_id, both optional nullable Longs. The descriptor fixes the element order,
 * and childSerializers, deserialize and serialize all use the same indices, 0 and 1. Decoding
 * records which keys arrived in a bitmask and takes the rest from a default-constructed Course.
 * Encoding skips any field equal to that default unless the encoder asks for defaults.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SearchRequestParamsCourseSerializer : GeneratedSerializer<SearchRequestParams.Course> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.SearchRequestParams.Course", this, 2).apply {
      // Index 0 here must match the 0 branch in deserialize and the index passed in serialize.
      addElement("course_id", isOptional = true)
      addElement("school_id", isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      Long.serializer().nullable,
      Long.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): SearchRequestParams.Course {
    val beginStructure = decoder.beginStructure(descriptor)

    var loop = true

    var courseId: Long? = null
    var schoolId: Long? = null


    // Bit n is set when element n was read; for input with only school_id the mask ends as 0x2.
    var bitMask0 = 0

    while (loop) {
      when (val index = beginStructure.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> loop = false

        0 -> {
          // A null in the input is kept as null and still sets the bit, so an explicit null
          // overrides the default.
          courseId = beginStructure.decodeNullableSerializableElement(descriptor, index, Long.serializer(), courseId)
          bitMask0 = bitMask0 or (1 shl index)
        }
        1 -> {
          schoolId = beginStructure.decodeNullableSerializableElement(descriptor, index, Long.serializer(), schoolId)
          bitMask0 = bitMask0 or (1 shl index)
        }
        else -> throw UnknownFieldException(index)
      }
    }

    beginStructure.endStructure(descriptor)

    // elements absent from the input keep the constructor defaults
    val defaults = SearchRequestParams.Course()

    return SearchRequestParams.Course(
      courseId = if (bitMask0 and 0x1 != 0) courseId else defaults.courseId,
      schoolId = if (bitMask0 and 0x2 != 0) schoolId else defaults.schoolId,
    )
  }

  override fun serialize(encoder: Encoder, value: SearchRequestParams.Course) {
    val beginStructure = encoder.beginStructure(descriptor)
    val defaults = SearchRequestParams.Course()

    // With a format that omits defaults, a Course whose courseId equals the default writes no
    // course_id key, and decoding then restores that same default.
    if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.courseId != defaults.courseId) {
      beginStructure.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.courseId)
    }

    if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.schoolId != defaults.schoolId) {
      beginStructure.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.schoolId)
    }

    beginStructure.endStructure(descriptor)
  }

}
