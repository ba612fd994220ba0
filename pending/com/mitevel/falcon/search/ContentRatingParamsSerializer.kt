/*
 * Reads and writes ContentRatingParams as a kotlinx.serialization structure with four elements
 * whose indices are fixed by the descriptor. deserialize asks the decoder for element indices in
 * whatever order the input gives them. It records each decoded element as one bit in a mask, then
 * hands the mask and the values to the constructor. serialize opens a structure, lets write$Self
 * emit the fields, and closes it. childSerializers lists one serializer for each element, in the
 * same index order.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializes the [ContentRatingParams] data class. */
public object ContentRatingParamsSerializer : GeneratedSerializer<ContentRatingParams> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.ContentRatingParams", this, 4).apply {
      // Adding order fixes the indices 0 to 3 used by deserialize and childSerializers; true marks
      // the first two elements as optional, while metadata and rating are required.
      addElement("DQDbfilename", true)
      addElement("isDQ", true)
      addElement("metadata", false)
      addElement("rating", false)
    }

  override fun deserialize(decoder: Decoder): ContentRatingParams {
    // These defaults are what the constructor receives for any element missing from the input.
    var field0: Long = 0
    var field1 = false
    var field2: ContentRatingParams.Metadata? = null
    var field3: ContentRatingParams.Rating? = null

    // Bit i is set once element i is decoded; for example, input carrying only metadata and rating
    // gives 0x4 or 0x8 = 0xC.
    var bitMask = 0

    decoder.beginStructure(descriptor).also { composite ->
      field_loop@ while (true) {
        // DECODE_DONE ends the loop, and any index outside 0 to 3 throws UnknownFieldException.
        when (val index = composite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@field_loop
          0 -> {
            field0 = composite.decodeLongElement(descriptor, index = 0)
            bitMask = bitMask or 0x1
          }
          1 -> {
            field1 = composite.decodeBooleanElement(descriptor, index = 1)
            bitMask = bitMask or 0x2
          }
          2 -> {
            // The current field2 is passed as the previous value, so a repeated metadata element
            // is decoded with the earlier one in hand.
            field2 = composite.decodeSerializableElement(
              descriptor, index = 2, ContentRatingParams.Metadata.serializer(), field2
            )
            bitMask = bitMask or 0x4
          }
          3 -> {
            field3 = composite.decodeSerializableElement(
              descriptor, index = 3, ContentRatingParams.Rating.serializer(), field3
            )
            bitMask = bitMask or 0x8
          }
          else -> throw UnknownFieldException(index)
        }
      }

      // endStructure runs only after DECODE_DONE, so the decoder has consumed the whole structure.
      composite.endStructure(descriptor)
    }

    // The mask comes first, then the four values in descriptor order, then a trailing null.
    return ContentRatingParams(
      bitMask,
      field0,
      field1,
      field2,
      field3,
      null,
    )
  }

  override fun serialize(encoder: Encoder, value: ContentRatingParams) {
    encoder.beginStructure(descriptor).also { composite ->
      ContentRatingParams.`write$Self`(value, composite, descriptor)
      composite.endStructure(descriptor)
    }
  }

  /**
   * The order must match the descriptor indices, because element i is paired with serializer i.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Long.serializer(),
    Boolean.serializer(),
    ContentRatingParams.Metadata.serializer(),
    ContentRatingParams.Rating.serializer(),
  )
}
