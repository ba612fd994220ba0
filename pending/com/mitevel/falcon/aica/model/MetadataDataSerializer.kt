/*
 * Reads and writes Metadata.Data as a structure with one required element, search_id, whose value
 * is a nullable QA handled by QASerializer. The descriptor fixes the element's name and index.
 * deserialize walks element indices until the decoder reports the end, then builds the object from
 * a presence mask and the value. serialize opens the structure, hands the field writing to
 * Metadata.Data's write$Self$falcon_release, then closes the structure.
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
import app.prilevio.QASerializer

@OptIn(InternalSerializationApi::class)
public object MetadataDataSerializer : GeneratedSerializer<Metadata.Data> {

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = "com.mitevel.falcon.aica.model.Metadata.Data",
    generatedSerializer = this,
    elementsCount = 1,
  ).apply {
    // Index 0 is search_id; false marks it as not optional in the descriptor.
    addElement("search_id", false)
  }

  override fun deserialize(decoder: Decoder): Metadata.Data {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var shouldDecode = true
    var seenProperties = 0
    var value0: QA? = null
    // Loops until DECODE_DONE; a repeated search_id is decoded again with the earlier value passed
    // in, and the last result is kept.
    while (shouldDecode) {
      when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          value0 = compositeDecoder.decodeSerializableElement(
            descriptor,
            0,
            QASerializer,
            value0,
          )
          seenProperties = 1
        }
        DECODE_DONE -> shouldDecode = false
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The mask is 1 if search_id was read and 0 otherwise, so input without search_id yields mask
    // 0 with a null value.
    return Metadata.Data(seenProperties, value0, null)
  }

  override fun serialize(encoder: Encoder, `value`: Metadata.Data) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    Metadata.Data.`write$Self$falcon_release`(`value`, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      QASerializer,
      )
}
