/*
 * Reads and writes Metadata.Ids as a structure with one required element, search_id, carried as a
 * Long. deserialize collects the element by index until the decoder signals the end, then builds
 * the object from a presence mask and the value. serialize wraps the call to Metadata.Ids'
 * write$Self$falcon_release in matching begin and end structure calls, so the fields are written
 * inside one structure.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object MetadataIdsSerializer : GeneratedSerializer<Metadata.Ids> {

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.mitevel.falcon.aica.model.Metadata.Ids",
    generatedSerializer = this,
    elementsCount = 1,
  ).apply {
    addElement("search_id", false)
  }

  override fun deserialize(decoder: Decoder): Metadata.Ids {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var shouldDecode = true
    var seenProperties = 0
    // Starts at 0L so input with no search_id still yields a value: the constructor then gets mask
    // 0 and 0L.
    var value0 = 0L
    while (shouldDecode) {
      when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          value0 = compositeDecoder.decodeLongElement(descriptor, 0)
          seenProperties = 1
        }
        // Ends the loop; any index other than 0 or DECODE_DONE throws UnknownFieldException.
        DECODE_DONE -> shouldDecode = false
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    compositeDecoder.endStructure(descriptor)
    return Metadata.Ids(seenProperties, value0, null)
  }

  override fun serialize(encoder: Encoder, `value`: Metadata.Ids) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    Metadata.Ids.`write$Self$falcon_release`(`value`, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * One entry per element, in index order: index 0 uses the Long serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Long.serializer(),
      )
}
