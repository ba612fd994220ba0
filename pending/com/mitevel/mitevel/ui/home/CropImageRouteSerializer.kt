/*
 * Converts CropImageRoute to and from kotlinx.serialization formats as a structure of three
 * required fields: uri as a string, croppingHeight as an int and preserveWidthRatio as a boolean.
 * The descriptor fixes the element indices that both directions use. deserialize accepts elements
 * in whatever order the decoder reports them and records each one in a bit mask. serialize hands
 * the field writing to the route class's own write method, called between beginStructure and
 * endStructure.
 */
package com.mitevel.mitevel.ui.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object CropImageRouteSerializer : GeneratedSerializer<CropImageRoute> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.mitevel.mitevel.ui.home.CropImageRoute",
    this,
    3,
  ).apply {
    // The indices set here (0, 1, 2) are the ones deserialize matches on, and they map to mask
    // bits 1, 2 and 4; the false flag marks each element as not optional.
    addElement("uri", false)
    addElement("croppingHeight", false)
    addElement("preserveWidthRatio", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      IntSerializer,
      BooleanSerializer,
    )

  override fun deserialize(decoder: Decoder): CropImageRoute {
    val descriptor: SerialDescriptor = this.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // One bit is set per field read. For input carrying only uri and preserveWidthRatio the mask
    // ends at 1 | 4 = 5, leaving bit 2 for croppingHeight unset.
    var bitMask0 = 0
    var croppingHeight = 0
    var preserveWidthRatio = false
    var uri: String? = null
    var reading = true
    while (reading) {
      val index: Int = input.decodeElementIndex(descriptor)
      // -1 is the decoder's end-of-structure marker; any index other than -1, 0, 1 or 2 reaches
      // the last branch and throws UnknownFieldException.
      if (index == -1) {
        reading = false
      } else if (index == 0) {
        uri = input.decodeStringElement(descriptor, 0)
        bitMask0 = bitMask0 or 1
      } else if (index == 1) {
        croppingHeight = input.decodeIntElement(descriptor, 1)
        bitMask0 = bitMask0 or 2
      } else {
        if (index != 2) throw UnknownFieldException(index)
        preserveWidthRatio = input.decodeBooleanElement(descriptor, 2)
        bitMask0 = bitMask0 or 4
      }
    }
    input.endStructure(descriptor)
    // The mask of read fields lets the constructor report missing ones
    return CropImageRoute(bitMask0, uri, croppingHeight, preserveWidthRatio, null)
  }

  override fun serialize(encoder: Encoder, value: CropImageRoute) {
    val descriptor: SerialDescriptor = this.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    CropImageRoute.`write$Self$app_release`(
      value,
      output,
      descriptor,
    )
    output.endStructure(descriptor)
  }
}
