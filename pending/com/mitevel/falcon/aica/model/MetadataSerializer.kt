/*
 * Reads and writes Metadata as a structure of two required elements, ids and data, each delegated
 * to its own serializer: MetadataIdsSerializer for index 0 and MetadataDataSerializer for index 1.
 * deserialize dispatches on element index, so the two may arrive in any order, and it records
 * which ones were seen in a bit mask passed to the Metadata constructor. serialize opens the
 * structure, lets Metadata's write$Self$falcon_release write the fields, then closes it.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object MetadataSerializer : GeneratedSerializer<Metadata> {

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.mitevel.falcon.aica.model.Metadata",
    generatedSerializer = this,
    elementsCount = 2,
  ).apply {
    addElement("ids", false)
    addElement("data", false)
  }

  override fun deserialize(decoder: Decoder): Metadata {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var shouldDecode = true
    // Bit mask of the elements that were present in the input
    var seenProperties = 0
    var value0: Metadata.Ids? = null
    var value1: Metadata.Data? = null
    while (shouldDecode) {
      when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          value0 = compositeDecoder.decodeSerializableElement(
            descriptor,
            0,
            MetadataIdsSerializer,
            value0,
          )
          // Bit 1 marks ids; the OR keeps any bit already set for data.
          seenProperties = seenProperties or 1
        }
        1 -> {
          value1 = compositeDecoder.decodeSerializableElement(
            descriptor,
            1,
            MetadataDataSerializer,
            value1,
          )
          // Bit 2 marks data; with both present the mask is 1 or 2, which is 3, and with only data
          // it is 2.
          seenProperties = seenProperties or 2
        }
        DECODE_DONE -> shouldDecode = false
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    // Called only after DECODE_DONE, so the decoder has consumed every element before the
    // structure is closed.
    compositeDecoder.endStructure(descriptor)
    return Metadata(seenProperties, value0, value1, null)
  }

  override fun serialize(encoder: Encoder, `value`: Metadata) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    Metadata.`write$Self$falcon_release`(`value`, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Order must match the element indices in the descriptor: ids first, data second.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      MetadataIdsSerializer,
      MetadataDataSerializer,
      )
}
